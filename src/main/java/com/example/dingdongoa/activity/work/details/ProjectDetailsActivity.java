/*
 * Shows one project's approval record and, when a task id is given, lets the user agree or refuse
 * it. initialize reads the intent extras and asks the presenter for the project, and presenter
 * answers arrive in updateUi, told apart by their flag. A decision takes two round trips. The
 * reason dialog stores opinion and isAgree and calls validateRefuse; the VALIDATEREFUSE answer
 * then sends passOrRefuse with those stored values; the PASSORREFUSEISAGREE answer shows the
 * message, broadcasts and closes the screen. The loaded model is kept so rightClick can hand it to
 * AddProjectActivity.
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
import com.example.dingdongoa.activity.work.submit.AddProjectActivity;
import com.example.dingdongoa.adapter.FileAdapter;
import com.example.dingdongoa.adapter.PhotoAdapter;
import com.example.dingdongoa.adapter.work.details.BaseProcessAdapter;
import com.example.dingdongoa.base.BaseApiConstants;
import com.example.dingdongoa.base.BaseMVPActivity;
import com.example.dingdongoa.di.component.DaggerBaseActivityComponent;
import com.example.dingdongoa.di.module.BaseActivityModule;
import com.example.dingdongoa.mvp.contract.BaseContractView;
import com.example.dingdongoa.mvp.model.work.details.MobileProjectInfoModel;
import com.example.dingdongoa.mvp.presenter.activity.work.details.AboutDetailsPresenter;
import com.example.dingdongoa.utils.StringUtil;
import com.example.dingdongoa.utils.sp.Manager;
import com.example.dingdongoa.view.MyGridView;
import com.example.dingdongoa.view.MyRecyclerView;
import com.example.dingdongoa.view.dialog.ReasonDialog;

import static com.example.dingdongoa.activity.work.details.ContractDetailsActivity.handledBroadcast;
import static com.example.dingdongoa.activity.work.details.ContractDetailsActivity.line;
import static com.example.dingdongoa.activity.work.details.ContractDetailsActivity.readBroadcast;
import static com.example.dingdongoa.activity.work.details.ContractDetailsActivity.statusColor;

/**
 * 审批详情-项目信息：the project with its photos, files and approval flow. With a task the user
 * agrees or refuses; the applicant of a refused project edits and resubmits it.
 */
public class ProjectDetailsActivity extends BaseMVPActivity<AboutDetailsPresenter> implements BaseContractView<Object> {

    @BindView(R.id.tv_apd_status)
    TextView tv_apd_status;
    @BindView(R.id.tv_apd_info)
    TextView tv_apd_info;
    @BindView(R.id.gv_apd)
    MyGridView gv_apd;
    @BindView(R.id.rv_apd_file)
    MyRecyclerView rv_apd_file;
    @BindView(R.id.rv_apd_process)
    MyRecyclerView rv_apd_process;
    @BindView(R.id.ll_apd_operation)
    LinearLayout ll_apd_operation;

    /**
     * processId goes to every presenter call, taskId decides whether the operation bar shows and
     * is sent with passOrRefuse, and newsId is sent with the info request and marked read once the
     * record loads.
     */
    private String processId, taskId, newsId;
    private String opinion;//同意或拒绝理由
    /**
     * Set by onViewClick and read later by the VALIDATEREFUSE branch, so it must stay unchanged
     * between the two steps.
     */
    private boolean isAgree;
    /**
     * Stays null until the GETMOBILEPROJECTINFO answer arrives; the re-edit button is only shown
     * after that, so rightClick sees a loaded model.
     */
    private MobileProjectInfoModel model;

    @Override
    public void initInject() {
        super.initInject();
        DaggerBaseActivityComponent.builder().appComponent(MyApplication.getAppComponent())
                .baseActivityModule(new BaseActivityModule(this))
                .build().injectProjectDetailsActivity(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_details;
    }

    @Override
    protected void initialize() {
        showReturn();
        setTitle("项目信息");
        processId = getIntent().getStringExtra("processId");
        taskId = getIntent().getStringExtra("taskId");
        newsId = getIntent().getStringExtra("newsId");
        // Without a task id the agree and refuse buttons are hidden, so the screen is read-only.
        ll_apd_operation.setVisibility(StringUtil.isEmpty(taskId) ? View.GONE : View.VISIBLE);
        // projectCode is only needed for this request, so it is read straight from the intent and
        // not stored.
        mPresenter.getMobileProjectInfo(getIntent().getStringExtra("projectCode"), processId, newsId);
    }

    @OnClick({R.id.tv_apd_agree, R.id.tv_apd_refuse})
    public void onViewClick(View view) {
        // Any view other than the agree button, which here means the refuse button, gives false.
        isAgree = R.id.tv_apd_agree == view.getId();
        new ReasonDialog(mContext, isAgree, new ReasonDialog.ConfirmListener() {
            @Override
            public void confirm(String reason) {
                opinion = reason;
                // The decision is not sent here; validateRefuse checks the process first, and its
                // VALIDATEREFUSE answer in updateUi triggers passOrRefuse.
                mPresenter.validateRefuse(processId);
            }
        }).show();
    }

    //重新编辑
    @Override
    public void rightClick() {
        super.rightClick();
        Intent intent = new Intent(mContext, AddProjectActivity.class);
        intent.putExtra("MobileProjectInfoModel", model);
        startActivity(intent);
        // Closing this screen leaves the edit screen in its place on the back stack.
        finish();
    }

    @Override
    public void updateUi(Object data, int flag) {
        switch (flag) {
            case BaseApiConstants.GETMOBILEPROJECTINFO://项目信息
                model = (MobileProjectInfoModel) data;
                tv_apd_status.setText(model.getApproveStatusStr());
                tv_apd_status.setTextColor(getResources().getColor(statusColor(model.getApproveStatus())));
                // Each row comes from ContractDetailsActivity.line; the department row joins
                // company and department names with a space, and the submit time is appended as
                // plain text after the last line() row.
                tv_apd_info.setText(line("项目名称", model.getProjectName()) + line("项目编号", model.getProjectCode())
                        + line("项目类型", model.getProjectTypeStr()) + line("项目预算", model.getProjectBudget())
                        + line("负责人", model.getHeader()) + line("开始时间", model.getStartTime())
                        + line("结束时间", model.getEndTime()) + line("项目简介", model.getProjectIntroduction())
                        + line("申请人", model.getApplyName())
                        + line("部门", model.getCompanyName() + " " + model.getDepartmentName())
                        + "提交时间：" + model.getCreateTime());
                PhotoAdapter photoAdapter = new PhotoAdapter(mContext);
                gv_apd.setAdapter(photoAdapter);
                photoAdapter.updateUrl(model.getImageUrl());
                FileAdapter fileAdapter = new FileAdapter(mContext);
                rv_apd_file.setAdapter(fileAdapter);
                fileAdapter.updateFile(model.getAttachment());
                // Adapters are built anew on each info answer.
                rv_apd_process.setAdapter(new BaseProcessAdapter(mContext, model.getProcessList()));
                // The applicant of a refused project may change it and submit it again.
                if (2 == model.getApproveStatus() && model.getApplyId() == Manager.getUserId(mContext)) {
                    showRightButtion("重新编辑", getResources().getColor(R.color._1890FF));
                }
                // The related message is marked read only after the record has been shown.
                readBroadcast(this, newsId);
                break;
            case BaseApiConstants.VALIDATEREFUSE://可以审批
                // Uses the opinion and isAgree saved when the dialog was confirmed.
                mPresenter.passOrRefuse(taskId, processId, opinion, isAgree);
                break;
            case BaseApiConstants.PASSORREFUSEISAGREE://同意或拒绝结果，或已无法审批
                // Here data is the server's message text, and the broadcast tells other screens
                // the task was handled before this one closes.
                showToast((String) data);
                handledBroadcast(this);
                finish();
                break;
        }
    }
}
