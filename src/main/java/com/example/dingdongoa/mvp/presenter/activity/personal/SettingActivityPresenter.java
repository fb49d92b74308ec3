/*
 * Logs out by sending the stored token to the server. On success the whole BaseBean goes to the
 * view with flag 0. The token, account and user id kept by Manager are not touched in this
 * presenter.
 */
package com.example.dingdongoa.mvp.presenter.activity.personal;

import android.content.Context;

import com.example.dingdongoa.base.RxPresenter;
import com.example.dingdongoa.di.api.AppApi;
import com.example.dingdongoa.mvp.contract.BaseContractView;
import com.example.dingdongoa.mvp.model.base.BaseBean;
import com.example.dingdongoa.utils.sp.Manager;

import io.reactivex.Flowable;

/**
 * 设置：退出登录
 */
public class SettingActivityPresenter extends RxPresenter<BaseContractView> {
    private AppApi appApi;
    private Context context;

    public SettingActivityPresenter(AppApi appApi, Context context) {
        this.appApi = appApi;
        this.context = context;
    }

    public void logout() {
        request((Flowable) appApi.logout(Manager.getUserToken(context)), new Success<Object>() {
            @Override
            public void succeed(BaseBean<Object> bean) {
                mView.updateUi(bean, 0);
            }
        });
    }
}
