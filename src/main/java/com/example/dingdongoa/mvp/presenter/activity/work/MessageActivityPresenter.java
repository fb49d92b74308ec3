/*
 * Serves the message-reminder screen: it loads messages page by page, marks messages read and
 * deletes them. Each call reads the stored token when made and answers the view under its own
 * BaseApiConstants flag. The list passes its PageBean data, while the two actions pass the whole
 * BaseBean.
 */
package com.example.dingdongoa.mvp.presenter.activity.work;

import android.content.Context;

import com.example.dingdongoa.base.BaseApiConstants;
import com.example.dingdongoa.base.RxPresenter;
import com.example.dingdongoa.di.api.AppApi;
import com.example.dingdongoa.mvp.contract.BaseContractView;
import com.example.dingdongoa.mvp.model.base.BaseBean;
import com.example.dingdongoa.mvp.model.base.PageBean;
import com.example.dingdongoa.mvp.model.work.MobileNewsModel;
import com.example.dingdongoa.utils.sp.Manager;

import io.reactivex.Flowable;

/**
 * 消息提醒：消息列表（分页）、标记已读、删除
 */
public class MessageActivityPresenter extends RxPresenter<BaseContractView> {
    /**
     * Page size sent with every getNewsList call.
     */
    public static final int PAGE_SIZE = 10;
    private AppApi appApi;
    private Context context;

    public MessageActivityPresenter(AppApi appApi, Context context) {
        this.appApi = appApi;
        this.context = context;
    }

    public void getNewsList(int pageNum) {
        request(appApi.getNewsList(Manager.getUserToken(context), pageNum, PAGE_SIZE), new Success<PageBean<MobileNewsModel>>() {
            @Override
            public void succeed(BaseBean<PageBean<MobileNewsModel>> bean) {
                mView.updateUi(bean.getData(), BaseApiConstants.GETNEWSLIST);
            }
        });
    }

    /**
     * ids is a single string sent as it is; any joining of several ids is done by the caller.
     */
    public void marksRead(String ids) {
        request((Flowable) appApi.new_marksRead(Manager.getUserToken(context), ids), new Success<Object>() {
            @Override
            public void succeed(BaseBean<Object> bean) {
                mView.updateUi(bean, BaseApiConstants.MARKSREAD);
            }
        });
    }

    public void deleteNews(String ids) {
        // MessageDetailsActivityPresenter uses the same endpoint with one id turned into a string,
        // and reports under the same DELETENEWS flag.
        request((Flowable) appApi.new_deleteNews(Manager.getUserToken(context), ids), new Success<Object>() {
            @Override
            public void succeed(BaseBean<Object> bean) {
                mView.updateUi(bean, BaseApiConstants.DELETENEWS);
            }
        });
    }
}
