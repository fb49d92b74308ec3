/*
 * Loads the approval list and the copied-to-me list page by page, loads the filter options for
 * them, and marks everything read. Each call reads the access token from Manager when it is made.
 * Every answer goes to the same view, told apart by a BaseApiConstants flag. The list and filter
 * calls pass only their data; markedRead passes the whole BaseBean.
 */
package com.example.dingdongoa.mvp.presenter.activity.matter;

import android.content.Context;

import com.example.dingdongoa.base.BaseApiConstants;
import com.example.dingdongoa.base.RxPresenter;
import com.example.dingdongoa.di.api.AppApi;
import com.example.dingdongoa.mvp.contract.BaseContractView;
import com.example.dingdongoa.mvp.model.base.BaseBean;
import com.example.dingdongoa.mvp.model.base.PageBean;
import com.example.dingdongoa.mvp.model.work.MobileProcessInstanceModel;
import com.example.dingdongoa.utils.sp.Manager;
import com.example.dingdongoa.view.dialog.bean.MenuDialogItemBean;

import java.util.List;
import java.util.Map;

import io.reactivex.Flowable;

/**
 * 审批列表、抄送我的：列表（分页）、筛选条件、全部标记已读
 */
public class AboutMatterPresenter extends RxPresenter<BaseContractView> {
    /**
     * Page size sent with every getApproveList call.
     */
    public static final int PAGE_SIZE = 10;
    private AppApi appApi;
    private Context context;

    public AboutMatterPresenter(AppApi appApi, Context context) {
        this.appApi = appApi;
        this.context = context;
    }

    /**
     * type, status and isNotRead are boxed so callers may pass null. dataType and pageNum are
     * plain ints and are always sent.
     */
    public void getApproveList(Integer type, Integer status, String codeName, int dataType, Integer isNotRead, int pageNum) {
        request(appApi.getApproveList(Manager.getUserToken(context), type, status, codeName, dataType, isNotRead, pageNum, PAGE_SIZE), new Success<PageBean<MobileProcessInstanceModel>>() {
            @Override
            public void succeed(BaseBean<PageBean<MobileProcessInstanceModel>> bean) {
                mView.updateUi(bean.getData(), BaseApiConstants.GETAPPROVELIST);
            }
        });
    }

    public void getFilterConditions(int dataType) {
        // The answer maps an Integer key to a list of menu items, and the whole map is passed to
        // the view unchanged.
        request(appApi.getFilterConditions(Manager.getUserToken(context), dataType), new Success<Map<Integer, List<MenuDialogItemBean>>>() {
            @Override
            public void succeed(BaseBean<Map<Integer, List<MenuDialogItemBean>>> bean) {
                mView.updateUi(bean.getData(), BaseApiConstants.GETFILTERCONDITIONS);
            }
        });
    }

    public void markedRead() {
        // The cast to a raw Flowable lets this answer be handled through Success<Object>. The view
        // receives the whole BaseBean, not getData().
        request((Flowable) appApi.markedRead(Manager.getUserToken(context)), new Success<Object>() {
            @Override
            public void succeed(BaseBean<Object> bean) {
                mView.updateUi(bean, BaseApiConstants.MARKEDREAD);
            }
        });
    }
}
