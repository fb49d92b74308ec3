/*
 * Runs the work home screen: a banner, today's attendance times, a pending-approval badge, an
 * unread-message dot and a grid of function entries. Once the view is bound and the presenter
 * injected, initialize registers a broadcast receiver, sets up the function grid and calls
 * mPresenter.index(), whose IndexModel arrives through updateUi. The receiver and updateUi both go
 * through updateCount and updateSign, which read the shared counters in BaseParams and the two
 * time strings. Taps on the shortcut rows open list, message or attendance screens, and onDestroy
 * unregisters the receiver.
 */
package com.example.dingdongoa.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.dingdongoa.MyApplication;
import com.example.dingdongoa.R;
import com.example.dingdongoa.activity.matter.CcMeMatterActivity;
import com.example.dingdongoa.activity.matter.MatterListActivity;
import com.example.dingdongoa.activity.sign.AttendanceActivity;
import com.example.dingdongoa.activity.work.MessageActivity;
import com.example.dingdongoa.adapter.FunctionAdapter;
import com.example.dingdongoa.adapter.MyBannerAdapter;
import com.example.dingdongoa.base.BaseMVPFragment;
import com.example.dingdongoa.base.BaseParams;
import com.example.dingdongoa.di.component.DaggerBaseActivityComponent;
import com.example.dingdongoa.di.module.BaseActivityModule;
import com.example.dingdongoa.mvp.contract.BaseContractView;
import com.example.dingdongoa.mvp.model.work.IndexModel;
import com.example.dingdongoa.mvp.presenter.fragment.WorkFragmentPresenter;
import com.example.dingdongoa.utils.StringUtil;
import com.lany.banner.BannerView;

public class WorkFragment extends BaseMVPFragment<WorkFragmentPresenter> implements BaseContractView<IndexModel> {

    @BindView(R.id.v_fw_message)
    View v_fw_message;
    @BindView(R.id.bv_fw)
    BannerView bv_fw;
    @BindView(R.id.tv_fw_sign1)
    TextView tv_fw_sign1;
    @BindView(R.id.tv_fw_time1)
    TextView tv_fw_time1;
    @BindView(R.id.tv_fw_sign2)
    TextView tv_fw_sign2;
    @BindView(R.id.tv_fw_time2)
    TextView tv_fw_time2;
    @BindView(R.id.tv_fw_sign)
    TextView tv_fw_sign;
    @BindView(R.id.tv_fw_ismy_approval)
    TextView tv_fw_ismy_approval;
    @BindView(R.id.gv_fw_function)
    GridView gv_fw_function;

    /**
     * Created in initialize and refilled by updateUi, so initialize must run before the first
     * updateUi or this is still null.
     */
    private FunctionAdapter functionAdapter;
    /**
     * Replaced by a new adapter on every updateUi rather than updated in place.
     */
    private MyBannerAdapter myBannerAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_work;
    }

    @Override
    public void initInject() {
        super.initInject();
        // Builds a component from the app component and an activity module and injects this
        // fragment, which sets mPresenter; initialize calls mPresenter.index(), so this injection
        // has to happen first.
        DaggerBaseActivityComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .baseActivityModule(new BaseActivityModule(mActivity))
                .build()
                .injectWorkFragment(WorkFragment.this);
    }

    /**
     * Dispatches on the "Token" extra; tokens other than the two handled are ignored. Every
     * broadcast must carry a Token, since a switch on a null String throws NullPointerException.
     */
    private BroadcastReceiver chatMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent data) {
            String token = data.getStringExtra("Token");
            switch (token) {
                case "WorkFragment_UpdateCount":
                    updateCount();
                    break;
                case "WorkFragment_UpdateSign":
                    // Either time may be absent; updateSign shows the "no attendance group" state
                    // only when both are empty by StringUtil.isEmpty.
                    String onWorkTime = data.getStringExtra("onWorkTime");
                    String offWorkTime = data.getStringExtra("offWorkTime");
                    updateSign(onWorkTime, offWorkTime);
                    break;
            }
        }
    };

    @Override
    protected void initialize() {
        // The action is the fully qualified class name, so a sender must broadcast with exactly
        // that action to reach this receiver.
        IntentFilter intentFilter = new IntentFilter(WorkFragment.class.getName());
        mContext.registerReceiver(chatMessageReceiver, intentFilter);

        functionAdapter = new FunctionAdapter(mActivity);
        gv_fw_function.setAdapter(functionAdapter);
        // The adapter both supplies the cells and handles their clicks.
        gv_fw_function.setOnItemClickListener(functionAdapter);

        // The result is delivered through updateUi, the BaseContractView callback this fragment
        // implements for IndexModel.
        mPresenter.index();
    }

    @OnClick({R.id.rl_fw_message,R.id.ll_fw_send,R.id.rl_fw_ismy_approval,
            R.id.ll_fw_my_approval,R.id.ll_fw_cc,R.id.tv_fw_sign})
    public void onViewClick(View v){
        Bundle bundle=new Bundle();
        switch (v.getId()) {
            case R.id.rl_fw_message://信息
                startActivity(mActivity, MessageActivity.class,false);
                break;
            case R.id.ll_fw_send://我发起的
                bundle.putString("TitleName", "我发起的");
                bundle.putInt("dataType", 1);
                startActivity(mActivity, MatterListActivity.class,bundle,false);
                break;
            case R.id.rl_fw_ismy_approval://待我审批
                bundle.putString("TitleName", "待我审批");
                bundle.putInt("dataType", 2);
                startActivity(mActivity, MatterListActivity.class,bundle,false);
                break;
            case R.id.ll_fw_my_approval://我审批的
                bundle.putString("TitleName", "我审批的");
                bundle.putInt("dataType", 3);
                startActivity(mActivity, MatterListActivity.class,bundle,false);
                break;
            case R.id.ll_fw_cc://抄送我的
                bundle.putString("TitleName", "抄送我的");
                bundle.putInt("dataType", 4);
                startActivity(mActivity, CcMeMatterActivity.class,bundle,false);
                break;
            case R.id.tv_fw_sign://考勤
                // Marks the attendance screen as opened for signing in.
                bundle.putBoolean("isSign", true);
                startActivity(mActivity, AttendanceActivity.class,bundle,false);
                break;
        }
    }

    @Override
    public void updateUi(IndexModel response, int requestType) {
        // Badges come from BaseParams, not from the response, so they show whatever the counters
        // hold at this moment.
        updateCount();

        myBannerAdapter = new MyBannerAdapter(mActivity, response.getBanners());
        bv_fw.setAdapter(myBannerAdapter);

        // Same rule as in updateSign: false only when both times are empty. For example, on-work
        // "09:00" and off-work "" gives true. The function grid gets this flag separately.
        boolean isshowSign = !(StringUtil.isEmpty(response.getOffWorkTime()) && StringUtil.isEmpty(response.getOnWorkTime()));

        updateSign(response.getOnWorkTime(),response.getOffWorkTime());

        functionAdapter.updateData(response.getFunctions(), isshowSign);
    }

    /**
     * Every view is first made visible and its text reset, and only then hidden again if both
     * times are empty. Without the reset, a view hidden by an earlier empty call would stay hidden
     * after times arrive. With both times empty, the sign button and the time views are hidden and
     * tv_fw_sign1 shows the placeholder text instead of the label.
     */
    private void updateSign(String onWorkTime, String offWorkTime) {
        boolean isShow = !(StringUtil.isEmpty(onWorkTime) && StringUtil.isEmpty(offWorkTime));

        tv_fw_sign.setVisibility(View.VISIBLE);
        tv_fw_time1.setVisibility(View.VISIBLE);
        tv_fw_sign2.setVisibility(View.VISIBLE);
        tv_fw_time2.setVisibility(View.VISIBLE);

        tv_fw_sign1.setText("上班：");
        tv_fw_time1.setText(onWorkTime);
        tv_fw_time2.setText(offWorkTime);

        if (!isShow) {
            tv_fw_sign.setVisibility(View.GONE);
            tv_fw_sign1.setText("暂无考勤组");
            tv_fw_time1.setVisibility(View.GONE);
            tv_fw_sign2.setVisibility(View.GONE);
            tv_fw_time2.setVisibility(View.GONE);
        }
    }

    /**
     * Both badges start hidden and are shown only for a count above zero. For example, myTaskCount
     * 3 shows "3", while 0 sets the text "0" but leaves it hidden. newsCount only toggles the dot
     * and is never shown as a number.
     */
    private void updateCount() {
        v_fw_message.setVisibility(View.GONE);
        tv_fw_ismy_approval.setVisibility(View.GONE);

        tv_fw_ismy_approval.setText("" + BaseParams.myTaskCount);
        if (BaseParams.newsCount > 0) {
            v_fw_message.setVisibility(View.VISIBLE);
        }

        if (BaseParams.myTaskCount > 0) {
            tv_fw_ismy_approval.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        // The field is set at declaration and never reassigned, so this test always passes.
        // Unregistering a receiver that was never registered throws IllegalArgumentException, so
        // this relies on initialize having run.
        if (chatMessageReceiver != null) {
            mContext.unregisterReceiver(chatMessageReceiver);
        }
        super.onDestroy();
    }
}
