/*
 * Sends the username and password through AppApi.login. On success it stores the returned access
 * token, the username as typed and the returned user id through Manager, then gives the
 * MobileCountModel to the view with flag 0. No Failure callback is passed, so errors go through
 * RxPresenter.request's default handling.
 */
package com.example.dingdongoa.mvp.presenter.activity;

import android.content.Context;

import com.example.dingdongoa.base.RxPresenter;
import com.example.dingdongoa.di.api.AppApi;
import com.example.dingdongoa.mvp.contract.BaseContractView;
import com.example.dingdongoa.mvp.model.MobileCountModel;
import com.example.dingdongoa.mvp.model.base.BaseBean;
import com.example.dingdongoa.utils.sp.Manager;

/**
 * 登录：保存登录凭证和账号后通知界面
 */
public class LoginActivityPresenter extends RxPresenter<BaseContractView> {
    private AppApi appApi;
    private Context context;

    public LoginActivityPresenter(AppApi appApi, Context context) {
        this.appApi = appApi;
        this.context = context;
    }

    public void login(final String username, String password) {
        request(appApi.login(username, password), new Success<MobileCountModel>() {
            @Override
            public void succeed(BaseBean<MobileCountModel> bean) {
                // Stored before updateUi. The next screen's presenters read the token from Manager
                // when they make their calls, so it must already be there.
                Manager.setUserToken(context, bean.getData().getAccessToken());
                // The account saved is the username the user typed, not a value from the answer.
                Manager.setUserAccount(context, username);
                Manager.setUserId(context, bean.getData().getUserId());
                mView.updateUi(bean.getData(), 0);
            }
        });
    }
}
