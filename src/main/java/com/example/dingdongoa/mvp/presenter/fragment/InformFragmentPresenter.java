/*
 * Backs the notice tab: it loads notices page by page and marks given notices read. Both calls
 * read the stored token when made. The list passes its PageBean data under GETNOTICELIS, and
 * mark-read passes the whole BaseBean under NOTICE_MARKSREAD. These calls use the notice
 * endpoints, not the message endpoints used by MessageActivityPresenter.
 */
package com.example.dingdongoa.mvp.presenter.fragment;

import android.content.Context;

import com.example.dingdongoa.base.BaseApiConstants;
import com.example.dingdongoa.base.RxPresenter;
import com.example.dingdongoa.di.api.AppApi;
import com.example.dingdongoa.mvp.contract.BaseContractView;
import com.example.dingdongoa.mvp.model.base.BaseBean;
import com.example.dingdongoa.mvp.model.base.PageBean;
import com.example.dingdongoa.mvp.model.inform.MobileNoticeModel;
import com.example.dingdongoa.utils.sp.Manager;

import io.reactivex.Flowable;

/**
 * 通知tab：通知列表（分页）、标记已读
 */
public class InformFragmentPresenter extends RxPresenter<BaseContractView> {
    /**
     * Page size sent with every getNoticeList call.
     */
    public static final int PAGE_SIZE = 10;
    private AppApi appApi;
    private Context context;

    public InformFragmentPresenter(AppApi appApi, Context context) {
        this.appApi = appApi;
        this.context = context;
    }

    public void getNoticeList(int pageNum) {
        request(appApi.getNoticeList(Manager.getUserToken(context), pageNum, PAGE_SIZE), new Success<PageBean<MobileNoticeModel>>() {
            @Override
            public void succeed(BaseBean<PageBean<MobileNoticeModel>> bean) {
                mView.updateUi(bean.getData(), BaseApiConstants.GETNOTICELIS);
            }
        });
    }

    public void marksRead(String ids) {
        // ids is sent as one string, just as given by the caller.
        request((Flowable) appApi.notice_marksRead(Manager.getUserToken(context), ids), new Success<Object>() {
            @Override
            public void succeed(BaseBean<Object> bean) {
                mView.updateUi(bean, BaseApiConstants.NOTICE_MARKSREAD);
            }
        });
    }
}
