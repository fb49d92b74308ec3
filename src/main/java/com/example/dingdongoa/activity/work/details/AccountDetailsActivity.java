/*
 * Shows one payment application, fetched by the presenter from the payment code, process id and
 * news id in the intent. It uses ContractDetailsActivity's shared helpers to build the info lines,
 * colour the status and send broadcasts. Approval takes two requests in order: confirming the
 * reason dialog asks the presenter to validate the process, and only the VALIDATEREFUSE answer
 * sends the actual pass or refuse with the stored reason and choice. The final answer shows the
 * returned text, notifies the lists and closes the page.
 */
package com.example.dingdongoa.activity.work.details;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.dingdongoa.MyApplication;
import com.example.dingdongoa.R;
import com.example.dingdongoa.adapter.work.details.AccuntDetailsAdapter;
import com.example.dingdongoa.adapter.work.details.BaseProcessAdapter;
import com.example.dingdongoa.base.BaseApiConstants;
import com.example.dingdongoa.base.BaseMVPActivity;
import com.example.dingdongoa.di.component.DaggerBaseActivityComponent;
import com.example.dingdongoa.di.module.BaseActivityModule;
import com.example.dingdongoa.mvp.contract.BaseContractView;
import com.example.dingdongoa.mvp.model.work.details.MobilePaymentInfoModel;
import com.example.dingdongoa.mvp.presenter.activity.work.details.AboutDetailsPresenter;
import com.example.dingdongoa.utils.StringUtil;
import com.example.dingdongoa.view.MyRecyclerView;
import com.example.dingdongoa.view.dialog.ReasonDialog;

import static com.example.dingdongoa.activity.work.details.ContractDetailsActivity.handledBroadcast;
import static com.example.dingdongoa.activity.work.details.ContractDetailsActivity.line;
import static com.example.dingdongoa.activity.work.details.ContractDetailsActivity.readBroadcast;
import static com.example.dingdongoa.activity.work.details.ContractDetailsActivity.statusColor;

/**
 * 审批详情-付款申请：the payment with its expense lines and approval flow. With a task the user
 * agrees or refuses.
 */
public class AccountDetailsActivity extends BaseMVPActivity<AboutDetailsPresenter> implements BaseContractView<Object> {

    @BindView(R.id.tv_aad_status)
    TextView tv_aad_status;
    @BindView(R.id.tv_aad_info)
    TextView tv_aad_info;
    @BindView(R.id.rv_aad_details)
    MyRecyclerView rv_aad_details;
    @BindView(R.id.rv_aad_process)
    MyRecyclerView rv_aad_process;
    @BindView(R.id.ll_aad_operation)
    LinearLayout ll_aad_operation;

    /**
     * An empty taskId hides the agree/refuse bar, and a non-empty newsId makes the page report its
     * message as read.
     */
    private String processId, taskId, newsId;
    private String opinion;//同意或拒绝理由
    /**
     * Records which button was chosen. It is kept, together with opinion, until the validate
     * answer arrives, because the second request needs both.
     */
    private boolean isAgree;

    @Override
    public void initInject() {
        super.initInject();
        DaggerBaseActivityComponent.builder().appComponent(MyApplication.getAppComponent())
                .baseActivityModule(new BaseActivityModule(this))
                .build().injectAccountDetailsActivity(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_details;
    }

    @Override
    protected void initialize() {
        showReturn();
        setTitle("付款申请");
        processId = getIntent().getStringExtra("processId");
        taskId = getIntent().getStringExtra("taskId");
        newsId = getIntent().getStringExtra("newsId");
        // Uses the same rule as the contract page: a matter with no task shows no agree/refuse
        // bar.
        ll_aad_operation.setVisibility(StringUtil.isEmpty(taskId) ? View.GONE : View.VISIBLE);
        mPresenter.getMobilePaymentInfo(getIntent().getStringExtra("paymentCode"), processId, newsId);
    }

    @OnClick({R.id.tv_aad_agree, R.id.tv_aad_refuse})
    public void onViewClick(View view) {
        // The refuse button, or any other id, gives false.
        isAgree = R.id.tv_aad_agree == view.getId();
        new ReasonDialog(mContext, isAgree, new ReasonDialog.ConfirmListener() {
            @Override
            public void confirm(String reason) {
                opinion = reason;
                // Validation comes first. passOrRefuse is sent only from updateUi, once
                // VALIDATEREFUSE comes back.
                mPresenter.validateRefuse(processId);
            }
        }).show();
    }

    @Override
    public void updateUi(Object data, int flag) {
        switch (flag) {
            case BaseApiConstants.GETMOBILEPAYMENTINFO://付款信息
                MobilePaymentInfoModel model = (MobilePaymentInfoModel) data;
                tv_aad_status.setText(model.getApproveStatusStr());
                // statusColor maps statuses 0 to 3 to a colour resource and anything else to
                // _333333.
                tv_aad_status.setTextColor(getResources().getColor(statusColor(model.getApproveStatus())));
                // Each line is the label, a full-width colon, the value (or "" when null) and a
                // newline. The closing submit-time entry has no newline.
                tv_aad_info.setText(line("付款编号", model.getPaymentCode()) + line("关联项目", model.getProjectName())
                        + line("付款总额", StringUtil.doubleToString(model.getAmount()))
                        + line("收款人", model.getPayee()) + line("开户行", model.getBank())
                        + line("银行账号", model.getBankAccount()) + line("备注", model.getRemark())
                        + line("申请人", model.getApplyName())
                        + line("部门", model.getCompanyName() + " " + model.getDepartmentName())
                        + "提交时间：" + model.getCreateTime());
                // A new adapter is created for every answer, so a repeated load replaces the
                // expense lines instead of appending to them.
                AccuntDetailsAdapter accuntDetailsAdapter = new AccuntDetailsAdapter(mContext);
                rv_aad_details.setAdapter(accuntDetailsAdapter);
                accuntDetailsAdapter.updateDate(model.getPaymentDetailList());
                rv_aad_process.setAdapter(new BaseProcessAdapter(mContext, model.getProcessList()));
                // Sent only after the data is shown, so the message counts as read only once its
                // details have loaded.
                readBroadcast(this, newsId);
                break;
            case BaseApiConstants.VALIDATEREFUSE://可以审批
                // Uses the opinion and isAgree saved when the dialog was confirmed.
                mPresenter.passOrRefuse(taskId, processId, opinion, isAgree);
                break;
            case BaseApiConstants.PASSORREFUSEISAGREE://同意或拒绝结果，或已无法审批
                // Here data is the server's text, and the page closes whatever that text reports.
                showToast((String) data);
                handledBroadcast(this);
                finish();
                break;
        }
    }
}
