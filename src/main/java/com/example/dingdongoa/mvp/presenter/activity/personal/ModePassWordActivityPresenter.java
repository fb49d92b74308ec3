/*
 * Sends the old and new password with the stored token to change the password. The presenter
 * applies no checks of its own to either value. On success the whole BaseBean goes to the view
 * with flag 0.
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
 * 修改密码
 */
public class ModePassWordActivityPresenter extends RxPresenter<BaseContractView> {
    private AppApi appApi;
    private Context context;

    public ModePassWordActivityPresenter(AppApi appApi, Context context) {
        this.appApi = appApi;
        this.context = context;
    }

    public void updatePassword(String oldPassword, String newPassword) {
        // The raw Flowable cast lets the answer be handled as BaseBean<Object>.
        request((Flowable) appApi.updatePassword(Manager.getUserToken(context), oldPassword, newPassword), new Success<Object>() {
            @Override
            public void succeed(BaseBean<Object> bean) {
                mView.updateUi(bean, 0);
            }
        });
    }
}
