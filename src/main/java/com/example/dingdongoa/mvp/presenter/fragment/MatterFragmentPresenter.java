package com.example.dingdongoa.mvp.presenter.fragment;

import android.content.Context;

import com.example.dingdongoa.base.BaseApiConstants;
import com.example.dingdongoa.base.RxPresenter;
import com.example.dingdongoa.di.api.AppApi;
import com.example.dingdongoa.mvp.contract.BaseContractView;
import com.example.dingdongoa.mvp.model.base.BaseBean;
import com.example.dingdongoa.mvp.model.work.MobileProcessInstanceModel;
import com.example.dingdongoa.utils.sp.Manager;

import java.util.List;

import io.reactivex.Flowable;

/**
 * 待办tab：待办列表、审批前的验证、同意/拒绝
 */
public class MatterFragmentPresenter extends RxPresenter<BaseContractView> {
    private AppApi appApi;
    private Context context;

    public MatterFragmentPresenter(AppApi appApi, Context context) {
        this.appApi = appApi;
        this.context = context;
    }

    public void toDoList() {
        // No page number or size is sent, unlike the other list calls.
        request(appApi.toDoList(Manager.getUserToken(context)), new Success<List<MobileProcessInstanceModel>>() {
            @Override
            public void succeed(BaseBean<List<MobileProcessInstanceModel>> bean) {
                mView.updateUi(bean.getData(), BaseApiConstants.TODOLIST);
            }
        });
    }

    /**
     * A matter that can no longer be handled is reported with the server's message and then
     * showErrorView(), which drops its row.
     */
    public void validateRefuse(String processId) {
        request((Flowable) appApi.validateRefuse(Manager.getUserToken(context), processId), new Success<Object>() {
            @Override
            public void succeed(BaseBean<Object> bean) {
                // Only the data part goes to the view, under VALIDATEREFUSE.
                mView.updateUi(bean.getData(), BaseApiConstants.VALIDATEREFUSE);
            }
        }, new Failure() {
            @Override
            public void failed(String msg) {
                // The message is shown first, then the view's showErrorView runs.
                mView.showError(msg);
                mView.showErrorView();
            }
        });
    }

    public void passOrRefuse(String taskId, String processId, String opinion, boolean isAgree) {
        // isAgree true sends "1" and false sends "2"; opinion is sent as given.
        request((Flowable) appApi.passOrRefuse(Manager.getUserToken(context), taskId, processId, opinion, isAgree ? "1" : "2"), new Success<Object>() {
            @Override
            public void succeed(BaseBean<Object> bean) {
                mView.updateUi(bean, BaseApiConstants.PASSORREFUSEISAGREE);
            }
        });
    }
}
