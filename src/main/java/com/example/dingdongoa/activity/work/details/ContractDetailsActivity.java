/*
 * Shows one contract fetched by the presenter, with its photos, attachments and approval flow, and
 * hosts helpers that AccountDetailsActivity imports as well. Approval runs in two steps: the
 * reason dialog triggers validateRefuse, and only that answer triggers passOrRefuse with the saved
 * reason and choice. The final answer shows the server text, sends the handled broadcasts and
 * closes the page. The loaded model is kept so that the title-bar button can hand it to
 * AddContractActivity for resubmission.
 */
package com.example.dingdongoa.activity.work.details;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.dingdongoa.MyApplication;
import com.example.dingdongoa.R;
import com.example.dingdongoa.activity.work.submit.AddContractActivity;
import com.example.dingdongoa.adapter.FileAdapter;
import com.example.dingdongoa.adapter.PhotoAdapter;
import com.example.dingdongoa.adapter.work.details.BaseProcessAdapter;
import com.example.dingdongoa.base.BaseApiConstants;
import com.example.dingdongoa.base.BaseConstants;
import com.example.dingdongoa.base.BaseMVPActivity;
import com.example.dingdongoa.di.component.DaggerBaseActivityComponent;
import com.example.dingdongoa.di.module.BaseActivityModule;
import com.example.dingdongoa.mvp.contract.BaseContractView;
import com.example.dingdongoa.mvp.model.work.details.MobileContractInfoModel;
import com.example.dingdongoa.mvp.presenter.activity.work.details.AboutDetailsPresenter;
import com.example.dingdongoa.utils.SendBroadcastUtil;
import com.example.dingdongoa.utils.StringUtil;
import com.example.dingdongoa.utils.sp.Manager;
import com.example.dingdongoa.view.MyGridView;
import com.example.dingdongoa.view.MyRecyclerView;
import com.example.dingdongoa.view.dialog.ReasonDialog;

/**
 * 审批详情-合同信息：the contract with its photos, files and approval flow. With a task the user
 * agrees or refuses; the applicant of a refused contract edits and resubmits it.
 */
public class ContractDetailsActivity extends BaseMVPActivity<AboutDetailsPresenter> implements BaseContractView<Object> {

    @BindView(R.id.tv_acd_status)
    TextView tv_acd_status;
    @BindView(R.id.tv_acd_info)
    TextView tv_acd_info;
    @BindView(R.id.gv_acd)
    MyGridView gv_acd;
    @BindView(R.id.rv_acd_file)
    MyRecyclerView rv_acd_file;
    @BindView(R.id.rv_acd_process)
    MyRecyclerView rv_acd_process;
    @BindView(R.id.ll_acd_operation)
    LinearLayout ll_acd_operation;

    private String processId, taskId, newsId;
    private String opinion;//同意或拒绝理由
    private boolean isAgree;
    /**
     * model is null until GETMOBILECONTRACTINFO arrives. The right button is shown only after it
     * is set, and rightClick passes it on.
     */
    private MobileContractInfoModel model;

    @Override
    public void initInject() {
        super.initInject();
        DaggerBaseActivityComponent.builder().appComponent(MyApplication.getAppComponent())
                .baseActivityModule(new BaseActivityModule(this))
                .build().injectContractDetailsActivity(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contract_details;
    }

    @Override
    protected void initialize() {
        showReturn();
        setTitle("合同信息");
        processId = getIntent().getStringExtra("processId");
        taskId = getIntent().getStringExtra("taskId");
        newsId = getIntent().getStringExtra("newsId");
        // Only a matter waiting for this user carries a task to agree or refuse.
        ll_acd_operation.setVisibility(StringUtil.isEmpty(taskId) ? View.GONE : View.VISIBLE);
        mPresenter.getMobileContractInfo(getIntent().getStringExtra("contractCode"), processId, newsId);
    }

    @OnClick({R.id.tv_acd_agree, R.id.tv_acd_refuse})
    public void onViewClick(View view) {
        // The refuse button, or any other id, gives false.
        isAgree = R.id.tv_acd_agree == view.getId();
        new ReasonDialog(mContext, isAgree, new ReasonDialog.ConfirmListener() {
            @Override
            public void confirm(String reason) {
                opinion = reason;
                // Only validation is requested here; the answer in updateUi sends the real pass or
                // refuse.
                mPresenter.validateRefuse(processId);
            }
        }).show();
    }

    //重新编辑
    @Override
    public void rightClick() {
        super.rightClick();
        Intent intent = new Intent(mContext, AddContractActivity.class);
        // The whole model travels as an extra, so the model must be Serializable or Parcelable for
        // putExtra to accept it.
        intent.putExtra("MobileContractInfoModel", model);
        startActivity(intent);
        // This page closes, so going back from the editor skips the old details.
        finish();
    }

    @Override
    public void updateUi(Object data, int flag) {
        switch (flag) {
            case BaseApiConstants.GETMOBILECONTRACTINFO://合同信息
                // Stored for rightClick as well as used here.
                model = (MobileContractInfoModel) data;
                tv_acd_status.setText(model.getApproveStatusStr());
                tv_acd_status.setTextColor(getResources().getColor(statusColor(model.getApproveStatus())));
                tv_acd_info.setText(line("合同名称", model.getContractName()) + line("合同编号", model.getContractCode())
                        + line("合同类型", model.getContractTypeStr()) + line("付款类别", model.getPaymentCategoryStr())
                        + line("合同金额", StringUtil.doubleToString(model.getContractAmount()))
                        + line("开始时间", model.getStartTime()) + line("结束时间", model.getEndTime())
                        + line("签订时间", model.getDealTime()) + line("关联项目", model.getProjectName())
                        + line("甲方", model.getPartyA()) + line("甲方联系人", model.getPartyAContact())
                        + line("甲方电话", model.getPartyATel()) + line("乙方", model.getPartyB())
                        + line("乙方联系人", model.getPartyBContact()) + line("乙方电话", model.getPartyBTel())
                        + line("合同内容", model.getContent()) + line("申请人", model.getApplyName())
                        + line("部门", model.getCompanyName() + " " + model.getDepartmentName())
                        + "提交时间：" + model.getCreateTime());
                // Photos fill the grid and attachments fill the file list. Each gets a fresh
                // adapter on every answer, so a reload replaces the previous content.
                PhotoAdapter photoAdapter = new PhotoAdapter(mContext);
                gv_acd.setAdapter(photoAdapter);
                photoAdapter.updateUrl(model.getImageUrl());
                FileAdapter fileAdapter = new FileAdapter(mContext);
                rv_acd_file.setAdapter(fileAdapter);
                fileAdapter.updateFile(model.getAttachment());
                rv_acd_process.setAdapter(new BaseProcessAdapter(mContext, model.getProcessList()));
                // The applicant of a refused contract may change it and submit it again.
                if (2 == model.getApproveStatus() && model.getApplyId() == Manager.getUserId(mContext)) {
                    showRightButtion("重新编辑", getResources().getColor(R.color._1890FF));
                }
                // Sent once the details are on screen.
                readBroadcast(this, newsId);
                break;
            case BaseApiConstants.VALIDATEREFUSE://可以审批
                // Uses the opinion and isAgree saved when the dialog was confirmed.
                mPresenter.passOrRefuse(taskId, processId, opinion, isAgree);
                break;
            case BaseApiConstants.PASSORREFUSEISAGREE://同意或拒绝结果，或已无法审批
                // The page closes whether the text reports a result or that the matter can no
                // longer be approved.
                showToast((String) data);
                handledBroadcast(this);
                finish();
                break;
        }
    }

    static String line(String name, String value) {
        // Example: line("备注", null) gives "备注：\n", so a missing field shows an empty value rather
        // than "null".
        return name + "：" + (null == value ? "" : value) + "\n";
    }

    //审批状态 0 审批中、1 已通过、2 已拒绝、3 已撤回
    static int statusColor(int approveStatus) {
        int[] colors = {R.color.blue, R.color.green, R.color.red, R.color.yello};
        // Example: status 2 maps to R.color.red, while 4 or -1 falls outside the array and gets
        // R.color._333333 instead of throwing.
        return approveStatus >= 0 && approveStatus < colors.length ? colors[approveStatus] : R.color._333333;
    }

    /**
     * Opening a matter reads it: the message it came from (newsId) and the cc-to-me unread tab.
     */
    static void readBroadcast(BaseMVPActivity activity, String newsId) {
        // Only a page opened from a message tells MessageActivity to mark it read; the cc-to-me
        // tab is notified every time.
        if (!StringUtil.isEmpty(newsId)) {
            SendBroadcastUtil.sendMessageActivity(activity, BaseConstants.MESSAGE_READ);
        }
        SendBroadcastUtil.sendCcMeNoReadMatterFragment(activity);
    }

    /**
     * A handled task leaves the to-do tab and the 待我审批 list.
     */
    static void handledBroadcast(BaseMVPActivity activity) {
        // Both detail pages call this after the pass or refuse answer and before they finish.
        SendBroadcastUtil.sendMatterFragment(activity, BaseConstants.MATTERFRAGMENT_REMOVE);
        SendBroadcastUtil.sendMatterListActivity(activity);
    }
}
