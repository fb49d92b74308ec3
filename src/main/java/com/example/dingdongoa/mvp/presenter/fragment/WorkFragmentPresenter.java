/*
 * Loads the work tab's home data with the saved token, copies the task and news counts into static
 * fields of BaseParams, then passes the whole IndexModel to the view with code 0.
 */
package com.example.dingdongoa.mvp.presenter.fragment;

import android.content.Context;

import com.example.dingdongoa.base.BaseParams;
import com.example.dingdongoa.base.RxPresenter;
import com.example.dingdongoa.di.api.AppApi;
import com.example.dingdongoa.mvp.contract.BaseContractView;
import com.example.dingdongoa.mvp.model.base.BaseBean;
import com.example.dingdongoa.mvp.model.work.IndexModel;
import com.example.dingdongoa.utils.sp.Manager;

/**
 * 工作tab：首页数据
 */
public class WorkFragmentPresenter extends RxPresenter<BaseContractView<IndexModel>> {
    private AppApi appApi;
    private Context context;

    public WorkFragmentPresenter(AppApi appApi, Context context) {
        this.appApi = appApi;
        this.context = context;
    }

    public void index() {
        request(appApi.index(Manager.getUserToken(context)), new Success<IndexModel>() {
            @Override
            public void succeed(BaseBean<IndexModel> bean) {
                // The badges read these counts, so they are stored before the view redraws.
                BaseParams.myTaskCount = bean.getData().getMyTaskCount();
                // These static fields keep the last counts app-wide until another reply overwrites
                // them; getData is dereferenced before updateUi, so a null getData throws here,
                // before the view is updated.
                BaseParams.newsCount = bean.getData().getNewsCount();
                mView.updateUi(bean.getData(), 0);
            }
        });
    }
}
