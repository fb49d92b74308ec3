/*
 * Shows the user's pending approval items in a pull-to-refresh list and lets each row be agreed,
 * refused or opened. Every row action first stores the row index and an action code in fields and
 * asks the presenter for a state check. Only when that reply reaches updateUi does the code either
 * open a details screen or submit the pass/refuse decision. A broadcast receiver, registered in
 * initialize and removed in onDestroy, handles new-message and removal notices. After each handled
 * item the shared counters in BaseParams are lowered and re-broadcast so other screens can update
 * their counts.
 */
package com.example.dingdongoa.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.dingdongoa.MyApplication;
import com.example.dingdongoa.R;
import com.example.dingdongoa.activity.work.details.AccountDetailsActivity;
import com.example.dingdongoa.activity.work.details.ContractDetailsActivity;
import com.example.dingdongoa.activity.work.details.ProjectDetailsActivity;
import com.example.dingdongoa.adapter.MatterAdapter;
import com.example.dingdongoa.base.BaseApiConstants;
import com.example.dingdongoa.base.BaseMVPFragment;
import com.example.dingdongoa.base.BaseParams;
import com.example.dingdongoa.di.component.DaggerBaseActivityComponent;
import com.example.dingdongoa.di.module.BaseActivityModule;
import com.example.dingdongoa.mvp.contract.BaseContractView;
import com.example.dingdongoa.mvp.model.base.BaseBean;
import com.example.dingdongoa.mvp.model.work.MobileProcessInstanceModel;
import com.example.dingdongoa.mvp.presenter.fragment.MatterFragmentPresenter;
import com.example.dingdongoa.utils.SendBroadcastUtil;
import com.example.dingdongoa.view.MyRecyclerView;
import com.example.dingdongoa.view.MySmartRefreshLayout;
import com.example.dingdongoa.view.dialog.ReasonDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 待办
 */
public class MatterFragment extends BaseMVPFragment<MatterFragmentPresenter> implements BaseContractView<Object> {
    @BindView(R.id.ll_fm_no_matter)
    LinearLayout ll_fm_no_matter;//暂无数据
    @BindView(R.id.rl_fm_newMessage)
    RelativeLayout rl_fm_newMessage;//新消息
    @BindView(R.id.tv_fm_newCount)
    TextView tv_fm_newCount;
    @BindView(R.id.srl_fm)
    MySmartRefreshLayout srl_fm;
    @BindView(R.id.rv_fm)
    MyRecyclerView rv_fm;

    /**
     * Created in initialize() with clickListener, so row actions reach the callbacks below; it is
     * refilled through updateData after every change to mList.
     */
    private MatterAdapter matterAdapter;
    /**
     * Null until the first TODOLIST result arrives. checkMatter(), updateUi(PASSORREFUSEISAGREE) and
     * showErrorView() all assume it has been loaded.
     */
    private List<MobileProcessInstanceModel> mList;
    /**
     * Read in updateUi(VALIDATEREFUSE): code 3 opens a details screen, while codes 1 and 2 submit
     * passOrRefuse with agree set to (code == 1).
     */
    private int operationCode;//操作类型：1、同意，2、拒绝，3、点击
    private int mPosition;//当前操作下标
    /**
     * Set by agree() and refuse() from the reason typed in their dialog.
     */
    private String opinion;//同意或拒绝意见

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_matter;
    }

    @Override
    public void initInject() {
        super.initInject();
        // Builds a component for the hosting activity and injects this fragment, which sets
        // mPresenter; initialize() and every handler below call it.
        DaggerBaseActivityComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .baseActivityModule(new BaseActivityModule(mActivity))
                .build()
                .injectMatterFragment(this);
    }

    @Override
    protected void initialize() {
        // The action is this class's full name, so senders must use exactly that string.
        IntentFilter intentFilter = new IntentFilter(MatterFragment.class.getName());
        // Pairs with unregisterReceiver in onDestroy, so notices are handled for as long as the
        // fragment lives.
        mContext.registerReceiver(chatMessageReceiver, intentFilter);

        // Records in shared state that this fragment has been set up.
        BaseParams.matterFragmentCreat = true;
        //下拉刷新
        srl_fm.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                srl_fm.finishRefresh(1000);
                mPresenter.toDoList();
            }
        });

        matterAdapter = new MatterAdapter(mContext, clickListener);
        rv_fm.setAdapter(matterAdapter);

        mPresenter.toDoList();
    }

    @OnClick({R.id.tv_fm_refish})
    public void onViewClick(View view) {
        switch (view.getId()) {
            // Retry sends the same request as pull-to-refresh.
            case R.id.tv_fm_refish://重新加载
                mPresenter.toDoList();
                break;
        }
    }

    /**
     * The result code picks the reply: TODOLIST is the to-do list, PASSORREFUSEISAGREE the pass/refuse
     * outcome, VALIDATEREFUSE the status check that routes the pending tap.
     */
    @Override
    public void updateUi(Object data, int result) {
        switch (result) {
            case BaseApiConstants.TODOLIST://待办列表
                // A null reply becomes an empty list, so checkMatter and the adapter never receive
                // null.
                if (null == data) {
                    mList = new ArrayList<>();
                } else {
                    mList = (List<MobileProcessInstanceModel>) data;
                }

                // Clearing the shared new-message ids before checkNewMessage means a full reload
                // always hides the new-message banner.
                BaseParams.getTodoCountIds().clear();
                checkNewMessage();
                checkMatter();
                matterAdapter.updateData(mList);
                break;
            case BaseApiConstants.PASSORREFUSEISAGREE://同意或拒绝结果
                BaseBean baseBean = (BaseBean) data;
                // Removes the row that was just acted on, using the index saved when the action
                // started.
                mList.remove(mPosition);
                checkMatter();
                matterAdapter.updateData(mList);
                // Each handled item lowers both shared counters by one and notifies the main
                // activity and the work fragment so they can refresh.
                BaseParams.todoCount--;
                SendBroadcastUtil.sendMainActivity(mContext);
                BaseParams.myTaskCount--;
                SendBroadcastUtil.sendWorkFragment(mContext);

                showToast(baseBean.getMsg());
                break;
            case BaseApiConstants.VALIDATEREFUSE://查询当前状态
                // mPosition and operationCode were set by the callback that started this check, so
                // this reply continues that same action.
                MobileProcessInstanceModel model = mList.get(mPosition);
                if (3 == operationCode) {//点击
                    // The type picks the screen: 1 is project, 2 is contract, 3 is account. Each
                    // screen gets the business code under its own key, plus processId and taskId.
                    // Any other type opens nothing. Example: clickItem(4) on a type-2 row opens
                    // ContractDetailsActivity for row 4.
                    if (1 == model.getType()) {
                        Intent intent = new Intent(mContext, ProjectDetailsActivity.class);
                        intent.putExtra("projectCode", model.getBusinessCode());
                        intent.putExtra("processId", model.getProcessId());
                        intent.putExtra("taskId", model.getTaskId());
                        mContext.startActivity(intent);
                    } else if (2 == model.getType()) {
                        Intent intent = new Intent(mContext, ContractDetailsActivity.class);
                        intent.putExtra("contractCode", model.getBusinessCode());
                        intent.putExtra("processId", model.getProcessId());
                        intent.putExtra("taskId", model.getTaskId());
                        mContext.startActivity(intent);
                    } else if (3 == model.getType()) {
                        Intent intent = new Intent(mContext, AccountDetailsActivity.class);
                        intent.putExtra("paymentCode", model.getBusinessCode());
                        intent.putExtra("processId", model.getProcessId());
                        intent.putExtra("taskId", model.getTaskId());
                        mContext.startActivity(intent);
                    }

                } else {//同意或拒绝
                    // The last argument is true only for agree (code 1), so a refuse sends false
                    // together with the typed opinion; the outcome returns as PASSORREFUSEISAGREE.
                    mPresenter.passOrRefuse(model.getTaskId(), model.getProcessId(), opinion, 1 == operationCode);
                }
                break;
        }
    }

    private void checkNewMessage() {
        // The banner shows the number of ids in the shared set. For example, 3 ids show "3", and
        // an empty set hides the banner.
        if (BaseParams.getTodoCountIds().size() > 0) {
            rl_fm_newMessage.setVisibility(View.VISIBLE);
            tv_fm_newCount.setText(BaseParams.getTodoCountIds().size() + "");
        } else {
            rl_fm_newMessage.setVisibility(View.GONE);
        }
    }

    @Override
    public void showErrorView() {
        // Runs the base error handling, then drops the row at mPosition and refreshes the empty
        // view and the adapter.
        super.showErrorView();
        mList.remove(mPosition);
        checkMatter();
        matterAdapter.updateData(mList);
    }

    private void checkMatter() {
        // Resets to hidden first, so the empty view is visible only while mList has no rows.
        ll_fm_no_matter.setVisibility(View.GONE);
        if (mList.size() == 0) {
            ll_fm_no_matter.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Every action stores the row and the action code, then checks the process state. The real
     * work continues in updateUi(VALIDATEREFUSE).
     */
    private MatterAdapter.ClickListener clickListener = new MatterAdapter.ClickListener() {
        @Override
        public void agree(int postion) {
            mPosition = postion;
            operationCode = 1;
            // The flag passed to ReasonDialog is true here and false in refuse(). On confirm, the
            // typed reason is stored as opinion before the state check is sent.
            ReasonDialog dialog = new ReasonDialog(mActivity, true, new ReasonDialog.ConfirmListener() {
                @Override
                public void confirm(String reason) {
                    opinion = reason;
                    MobileProcessInstanceModel model = mList.get(mPosition);
                    mPresenter.validateRefuse(model.getProcessId());
                }
            });
            dialog.show();
        }

        @Override
        public void refuse(int postion) {
            mPosition = postion;
            operationCode = 2;
            ReasonDialog dialog = new ReasonDialog(mActivity, false, new ReasonDialog.ConfirmListener() {
                @Override
                public void confirm(String reason) {
                    opinion = reason;
                    MobileProcessInstanceModel model = mList.get(mPosition);
                    mPresenter.validateRefuse(model.getProcessId());
                }
            });
            dialog.show();
        }

        @Override
        public void clickItem(int postion) {
            mPosition = postion;
            // Opening a row shows no dialog and sets no opinion; the check's reply is routed by
            // operationCode 3.
            operationCode = 3;
            MobileProcessInstanceModel model = mList.get(mPosition);
            mPresenter.validateRefuse(model.getProcessId());
        }
    };

    // 广播接收器
    private BroadcastReceiver chatMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Every notice arrives under the same action, so the "Token" string extra selects the
            // case, and a notice without that extra is ignored.
            String result = intent.getStringExtra("Token");
            if (null == result) {
                return;
            }
            switch (result) {
                case "MatterFragment_newMessage":
                    // Only redraws the banner from the shared id set; the list is not reloaded.
                    checkNewMessage();
                    break;
                case "MatterFragment_Remove":
                    // Guards against a list that is not loaded yet. The matter may have been
                    // handled from another list, so the rows are fetched again, not removed by
                    // mPosition.
                    if (null == mList) {
                        break;
                    }
                    mPresenter.toDoList();
                    BaseParams.todoCount--;
                    SendBroadcastUtil.sendMainActivity(mContext);
                    BaseParams.myTaskCount--;
                    SendBroadcastUtil.sendWorkFragment(mContext);
                    break;
            }
        }
    };

    @Override
    public void onDestroy() {
        // 注销广播
        if (null != chatMessageReceiver) {
            // Runs before super.onDestroy(), undoing the registerReceiver call in initialize().
            mContext.unregisterReceiver(chatMessageReceiver);
        }

        super.onDestroy();
    }
}
