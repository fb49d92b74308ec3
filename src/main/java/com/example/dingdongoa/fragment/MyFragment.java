/*
 * Shows the current user's profile page: name, username, company and department, a round avatar
 * and the app version. On each resume, when BaseParams.isMyResum is set, the profile is requested
 * from the presenter. The reply in updateUi fills the texts and stores the avatar URL in head,
 * which a tap on the avatar passes to the head screen. Other clicks open settings, the username
 * screen or a share sheet.
 */
package com.example.dingdongoa.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.example.dingdongoa.MyApplication;
import com.example.dingdongoa.R;
import com.example.dingdongoa.activity.personal.ModeHeadActivity;
import com.example.dingdongoa.activity.personal.ModeUserNameActivity;
import com.example.dingdongoa.activity.personal.SettingActivity;
import com.example.dingdongoa.base.BaseMVPFragment;
import com.example.dingdongoa.base.BaseParams;
import com.example.dingdongoa.di.component.DaggerBaseActivityComponent;
import com.example.dingdongoa.di.module.BaseActivityModule;
import com.example.dingdongoa.mvp.contract.BaseContractView;
import com.example.dingdongoa.mvp.model.MobileUserModel;
import com.example.dingdongoa.mvp.presenter.fragment.MyFragmentPresenter;
import com.example.dingdongoa.utils.SystemUtil;
import com.example.dingdongoa.utils.UMShareUtil;
import com.example.dingdongoa.view.GlideCircleTransform;

/**
 * 我的
 */
public class MyFragment extends BaseMVPFragment<MyFragmentPresenter> implements BaseContractView<MobileUserModel> {
    @BindView(R.id.tv_fm_name)
    TextView tv_fm_name;//姓名
    @BindView(R.id.tv_fm_userName)
    TextView tv_fm_userName;//用户名
    @BindView(R.id.tv_fm_dp)
    TextView tv_fm_dp;//公司及部门名称
    @BindView(R.id.iv_fm_head)
    ImageView iv_fm_head;//头像
    @BindView(R.id.tv_fm_version)
    TextView tv_fm_version;//版本

    /**
     * Avatar URL from the latest profile reply. It is null until the first reply and is sent as
     * "HeadUrl" when the avatar is tapped.
     */
    private String head;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    public void initInject() {
        super.initInject();
        DaggerBaseActivityComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .baseActivityModule(new BaseActivityModule(mActivity))
                .build()
                .injectMyFragment(this);
    }

    @Override
    protected void initialize() {
        // Set once during setup and not refreshed on resume, unlike the profile.
        tv_fm_version.setText("版本：" + SystemUtil.getVersionName(mActivity));
    }

    @Override
    public void onResume() {
        super.onResume();

        // Loading depends on a shared flag, so a resume while isMyResum is false leaves the
        // previous profile on screen.
        if (BaseParams.isMyResum) {
            mPresenter.user();//获取当前用户信息
        }
    }

    @OnClick({R.id.rl_fm_setting, R.id.ll_fm_userInfo, R.id.iv_fm_head, R.id.ll_fm_share_ontent})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.rl_fm_setting://设置
                startActivity(mActivity, SettingActivity.class, false);
                break;
            case R.id.ll_fm_userInfo://修改信息
                startActivity(mActivity, ModeUserNameActivity.class, false);
                break;
            case R.id.iv_fm_head://查看头像
                Bundle b = new Bundle();
                b.putString("HeadUrl", head);
                startActivity(mActivity, ModeHeadActivity.class, b, false);
                break;
            case R.id.ll_fm_share_ontent://分享
                // Shares a fixed download page link and a tagline through UMShareUtil.
                UMShareUtil.shareContent(mActivity, "https://app.example/sharepage/download.html", "叮咚叮咚，随时办公。");
                break;
        }
    }

    @Override
    public void updateUi(MobileUserModel model, int result) {
        // The result code is not checked, so every reply to this view is treated as the user
        // profile.
        tv_fm_name.setText(model.getName());
        tv_fm_userName.setText(model.getUsername());
        // Company and department are joined by one space; for example, "A" and "B" give "A B".
        tv_fm_dp.setText(model.getCompanyName() + " " + model.getDepartmentName());

        head = model.getHead();
        // The placeholder shows until the image loads. Disk caching is off, so each load fetches
        // the image instead of reading a stored copy.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.icon_yuan_head)
                .transform(new GlideCircleTransform(2, mContext.getResources().getColor(R.color.white)))
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(mContext).load(head).apply(options).into(iv_fm_head);
    }
}
