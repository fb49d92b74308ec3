/*
 * Sends a feedback model to the API as a JSON body with the saved token, and passes the server's
 * whole BaseBean, not its data, to the view with code 0.
 */
package com.example.dingdongoa.mvp.presenter.other;

import android.content.Context;

import com.example.dingdongoa.base.RxPresenter;
import com.example.dingdongoa.di.api.AppApi;
import com.example.dingdongoa.mvp.contract.BaseContractView;
import com.example.dingdongoa.mvp.model.base.BaseBean;
import com.example.dingdongoa.mvp.model.other.FeedbackModel;
import com.example.dingdongoa.utils.sp.Manager;
import com.google.gson.Gson;

import io.reactivex.Flowable;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 意见反馈：以JSON提交
 */
public class FeedbackActivityPresenter extends RxPresenter<BaseContractView> {
    private AppApi appApi;
    private Context context;

    public FeedbackActivityPresenter(AppApi appApi, Context context) {
        this.appApi = appApi;
        this.context = context;
    }

    public void addFeedback(FeedbackModel feedback) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(feedback));
        // The raw Flowable cast drops the call's element type so it fits request with a
        // Success<Object>; it is unchecked and cannot fail at run time.
        request((Flowable) appApi.addFeedback(Manager.getUserToken(context), body), new Success<Object>() {
            @Override
            public void succeed(BaseBean<Object> bean) {
                mView.updateUi(bean, 0);
            }
        });
    }
}
