/*
 * Hosts the attendance screen as two tabs: the sign tab is a SignMainFragment placed in
 * rl_aa_main, and the statistics tab only shows an error message and restyles the tabs. initialize
 * picks the first tab from the "isSign" extra, and later taps on either tab container go through
 * onViewClick to the matching show method. The toolbar's right button opens a date picker. The
 * picked date reloads the sign fragment and becomes the button's text. The picker starts from
 * selectDate, which is set from outside through setSelectDate.
 */
package com.example.dingdongoa.activity.sign;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.dingdongoa.R;
import com.example.dingdongoa.base.BaseMVPActivity;
import com.example.dingdongoa.fragment.sign.SignMainFragment;
import com.example.dingdongoa.utils.DateUtil;
import com.example.timeselector.timeselector.TimeSelectorView;
import com.example.timeselector.timeselector.listener.OnTimeSelectListener;

import java.util.Date;

/**
 * 考勤管理
 */
public class AttendanceActivity extends BaseMVPActivity {


    @BindView(R.id.rl_aa_main)
    RelativeLayout rl_aa_main;

    @BindView(R.id.iv_aa_sign)
    ImageView iv_aa_sign;
    @BindView(R.id.tv_aa_sign)
    TextView tv_aa_sign;

    @BindView(R.id.iv_aa_statistical)
    ImageView iv_aa_statistical;
    @BindView(R.id.tv_aa_statistical)
    TextView tv_aa_statistical;

    // 考勤打卡
    private SignMainFragment signMainFragment;

    /**
     * Starting date for the picker. In this class only setSelectDate assigns it, so picking a date
     * in rightClick leaves it unchanged.
     */
    private Date selectDate; //选中的日期

    @Override
    protected int getLayoutId() {
        return R.layout.activity_attendance;
    }

    @Override
    protected void initialize() {

        showReturn();
        // The extra defaults to true, so an intent without it opens the sign tab; when false the
        // statistics message is shown and the activity finishes at once.
        boolean isSign = getIntent().getBooleanExtra("isSign", true);
        if (isSign) {
            showSignMainFragment(); //显示打卡记录
        } else {
            showStatisticalFragment();
            finish();
        }
    }

    public void setSelectDate(Date selectDate) {
        this.selectDate = selectDate;
    }

    @Override
    public void rightClick() {
        super.rightClick();

        // Each pick reloads the sign fragment for that day and shows the date on the right button.
        // signMainFragment must already be set, which showSignMainFragment does.
        TimeSelectorView timeSelectorView = new TimeSelectorView(mContext, 1002, null, null, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {

                //刷新页面数据
                signMainFragment.loadPage(date);
                // 选择器时间
                String time = DateUtil.dateToyyyyMMDD(date.getTime());
                showRightButtion(time, getResources().getColor(R.color._666666));
            }
        });

        // With no date set from outside, the picker opens on the current time.
        timeSelectorView.showView(selectDate == null ? new Date() : selectDate);
    }

    @OnClick({R.id.ll_aa_sign, R.id.ll_aa_statistical})
    public void onViewClick(View v) {

        switch (v.getId()) {
            case R.id.ll_aa_sign: //显示打卡视图
                showSignMainFragment();
                break;
            case R.id.ll_aa_statistical: //显示统计视图
                showStatisticalFragment();
                break;
        }
    }


    /**
     * 显示打卡
     */
    private void showSignMainFragment() {

        // The fragment is looked up by tag so a returning tab or a recreated activity reuses the
        // instance the manager already holds instead of stacking a second one in rl_aa_main.
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();

        //查找当前Fragment
        this.signMainFragment = (SignMainFragment) fragmentManager.findFragmentByTag("SignMainFragment");
        //隐藏Fragment
        hideTab(ft);

        // hideTab has just hidden the found instance, and show in the same transaction reverses
        // that. So an existing fragment ends up visible, while a missing one is added under the
        // same tag.
        if (signMainFragment == null) {

            signMainFragment = new SignMainFragment();
            ft.add(R.id.rl_aa_main, signMainFragment, "SignMainFragment");
        } else {

            ft.show(signMainFragment);
        }
        // A fragment restored by the manager after recreation is a new instance too, so every
        // shown fragment is given this activity.
        signMainFragment.initParams(this);

        ft.commit();

        setTitle("考勤打卡");
        showRightButton(true);
        iv_aa_sign.setImageResource(R.drawable.icon_sign_onsign);
        tv_aa_sign.setTextColor(mContext.getResources().getColor(R.color.blue));
        iv_aa_statistical.setImageResource(R.drawable.icon_sign_nostatistical);
        tv_aa_statistical.setTextColor(mContext.getResources().getColor(R.color._B6B8C4));


    }


    /**
     * 显示统计视图
     */
    private void showStatisticalFragment() {

        showError("该功能暂未开放");

        setTitle("考勤统计");
        showRightButton(false);
        iv_aa_sign.setImageResource(R.drawable.icon_sign_nosign);
        tv_aa_sign.setTextColor(mContext.getResources().getColor(R.color._B6B8C4));
        iv_aa_statistical.setImageResource(R.drawable.icon_sign_onstatistical);
        tv_aa_statistical.setTextColor(mContext.getResources().getColor(R.color.blue));
    }


    /**
     * 隐藏所有Tab对应的Fragment
     */
    private void hideTab(FragmentTransaction ft) {
        // Hides whatever the field holds, so callers must refresh signMainFragment first; null
        // means nothing has been added yet.
        if (signMainFragment != null) {
            ft.hide(signMainFragment);
        }
    }


    /**
     * Any error view closes the activity after the base class has handled it.
     */
    @Override
    public void showErrorView() {
        super.showErrorView();
        finish();
    }
}
