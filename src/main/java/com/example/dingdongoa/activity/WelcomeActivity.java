/*
 * Decides where launch goes. With no saved token it waits 1500 ms and sends the user to login
 * through showErrorView. Otherwise the presenter validates the token; on success updateUi binds
 * the push account under that token and opens MainActivity only once binding succeeds, and a
 * failed binding also goes to login. showErrorView clears the saved token before opening
 * LoginActivity, so the next launch takes the no-token path.
 */
package com.example.dingdongoa.activity;

import android.os.Handler;

import com.alibaba.sdk.android.push.CommonCallback;
import com.example.dingdongoa.MyApplication;
import com.example.dingdongoa.R;
import com.example.dingdongoa.base.BaseMVPActivity;
import com.example.dingdongoa.di.component.DaggerBaseActivityComponent;
import com.example.dingdongoa.di.module.BaseActivityModule;
import com.example.dingdongoa.mvp.contract.BaseContractView;
import com.example.dingdongoa.mvp.model.MobileCountModel;
import com.example.dingdongoa.mvp.presenter.activity.WelcomeActivityPresenter;
import com.example.dingdongoa.utils.StringUtil;
import com.example.dingdongoa.utils.sp.Manager;

public class WelcomeActivity extends BaseMVPActivity<WelcomeActivityPresenter> implements BaseContractView<MobileCountModel> {


    @Override
    protected int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    public void initInject() {
        super.initInject();
        DaggerBaseActivityComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .baseActivityModule(new BaseActivityModule(this))
                .build()
                .injectWelcomeActivity(this);
    }

    @Override
    protected void initialize() {
        if (StringUtil.isEmpty(Manager.getUserToken(mContext))) {
            //没有登录凭证，延时后跳转登录页
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    showErrorView();
                }
            }, 1500);
        } else {
            //校验已保存的登录凭证
            mPresenter.accessToken(Manager.getUserToken(mContext));
        }
    }

    @Override
    public void updateUi(MobileCountModel model, int viewIndex) {
        // The model is not read; the saved token itself serves as the push account name.
        MyApplication.getInstance().getPushService().bindAccount(Manager.getUserToken(mContext), new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                startActivity(mContext, MainActivity.class, true);
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                showToast("推送服务绑定失败");
                showErrorView();
            }
        });
    }

    @Override
    public void showErrorView() {
        // Every route through here, whether the delayed one, a push-binding failure or a call from
        // the base class, clears the token and opens login.
        super.showErrorView();
        Manager.setUserToken(mContext, "");
        startActivity(mContext, LoginActivity.class, true);
    }

}
