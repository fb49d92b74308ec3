/*
 * Asks the API for the user record that belongs to the token from Manager.getUserToken, and hands
 * the returned data to the view's updateUi with code 0.
 */
package com.example.dingdongoa.mvp.presenter.fragment;

import android.content.Context;

import com.example.dingdongoa.base.RxPresenter;
import com.example.dingdongoa.di.api.AppApi;
import com.example.dingdongoa.mvp.contract.BaseContractView;
import com.example.dingdongoa.mvp.model.MobileUserModel;
import com.example.dingdongoa.mvp.model.base.BaseBean;
import com.example.dingdongoa.utils.sp.Manager;

/**
 * 我的：当前用户信息
 */
public class MyFragmentPresenter extends RxPresenter<BaseContractView> {
    private AppApi appApi;
    private Context context;

    public MyFragmentPresenter(AppApi appApi, Context context) {
        this.appApi = appApi;
        this.context = context;
    }

    public void user() {
        // The token is read when the call is made, so a token stored after this presenter was
        // built is still used.
        request(appApi.user(Manager.getUserToken(context)), new Success<MobileUserModel>() {
            @Override
            public void succeed(BaseBean<MobileUserModel> bean) {
                mView.updateUi(bean.getData(), 0);
            }
        });
    }
}
