/*
 * Sends a new display name with the stored token and hands the whole BaseBean to the view with
 * flag 0 on success. The name is sent exactly as given, with no trimming or empty check here.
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
 * 修改姓名
 */
public class ModeUserNameActivityPresenter extends RxPresenter<BaseContractView> {
    private AppApi appApi;
    private Context context;

    public ModeUserNameActivityPresenter(AppApi appApi, Context context) {
        this.appApi = appApi;
        this.context = context;
    }

    public void updateName(String newName) {
        request((Flowable) appApi.updateName(Manager.getUserToken(context), newName), new Success<Object>() {
            @Override
            public void succeed(BaseBean<Object> bean) {
                mView.updateUi(bean, 0);
            }
        });
    }
}
