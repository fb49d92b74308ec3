/*
 * Loads one message by id and deletes it. Both calls turn the int id into its decimal string,
 * because the API methods take ids as strings. Delete reports the whole BaseBean under DELETENEWS,
 * the same flag the message list uses.
 */
package com.example.dingdongoa.mvp.presenter.activity.work.message;

import android.content.Context;

import com.example.dingdongoa.base.BaseApiConstants;
import com.example.dingdongoa.base.RxPresenter;
import com.example.dingdongoa.di.api.AppApi;
import com.example.dingdongoa.mvp.contract.BaseContractView;
import com.example.dingdongoa.mvp.model.base.BaseBean;
import com.example.dingdongoa.mvp.model.work.MobileNewsModel;
import com.example.dingdongoa.utils.sp.Manager;

import io.reactivex.Flowable;

/**
 * 消息详情：获取、删除
 */
public class MessageDetailsActivityPresenter extends RxPresenter<BaseContractView> {
    private AppApi appApi;
    private Context context;

    public MessageDetailsActivityPresenter(AppApi appApi, Context context) {
        this.appApi = appApi;
        this.context = context;
    }

    public void getNewsInfo(int id) {
        // For example, id 42 is sent as "42".
        request(appApi.getNewsInfo(Manager.getUserToken(context), String.valueOf(id)), new Success<MobileNewsModel>() {
            @Override
            public void succeed(BaseBean<MobileNewsModel> bean) {
                mView.updateUi(bean.getData(), BaseApiConstants.GETNEWSINFO);
            }
        });
    }

    public void deleteNews(int id) {
        request((Flowable) appApi.new_deleteNews(Manager.getUserToken(context), String.valueOf(id)), new Success<Object>() {
            @Override
            public void succeed(BaseBean<Object> bean) {
                mView.updateUi(bean, BaseApiConstants.DELETENEWS);
            }
        });
    }
}
