/*
 * Backs the approval detail screens for contracts, projects and payments. Each of the three loads
 * sends a code, the process id and a news id with the stored token, and hands the typed detail
 * model to the view under its own flag. validateRefuse checks whether a matter can still be
 * handled before any action. passOrRefuse then sends the decision and passes only the server's
 * message on. Every call reads the token from Manager when it is made.
 */
package com.example.dingdongoa.mvp.presenter.activity.work.details;

import android.content.Context;

import com.example.dingdongoa.base.BaseApiConstants;
import com.example.dingdongoa.base.RxPresenter;
import com.example.dingdongoa.di.api.AppApi;
import com.example.dingdongoa.mvp.contract.BaseContractView;
import com.example.dingdongoa.mvp.model.base.BaseBean;
import com.example.dingdongoa.mvp.model.work.details.MobileContractInfoModel;
import com.example.dingdongoa.mvp.model.work.details.MobilePaymentInfoModel;
import com.example.dingdongoa.mvp.model.work.details.MobileProjectInfoModel;
import com.example.dingdongoa.utils.sp.Manager;

import io.reactivex.Flowable;

/**
 * 审批详情（合同、项目、付款）：获取详情、审批前的验证、同意/拒绝
 */
public class AboutDetailsPresenter extends RxPresenter<BaseContractView> {
    private AppApi appApi;
    private Context context;

    public AboutDetailsPresenter(AppApi appApi, Context context) {
        this.appApi = appApi;
        this.context = context;
    }

    public void getMobileContractInfo(String contractCode, String processId, String newsId) {
        request(appApi.getMobileContractInfo(Manager.getUserToken(context), contractCode, processId, newsId), new Success<MobileContractInfoModel>() {
            @Override
            public void succeed(BaseBean<MobileContractInfoModel> bean) {
                mView.updateUi(bean.getData(), BaseApiConstants.GETMOBILECONTRACTINFO);
            }
        });
    }

    public void getMobileProjectInfo(String projectCode, String processId, String newsId) {
        request(appApi.getMobileProjectInfo(Manager.getUserToken(context), projectCode, processId, newsId), new Success<MobileProjectInfoModel>() {
            @Override
            public void succeed(BaseBean<MobileProjectInfoModel> bean) {
                mView.updateUi(bean.getData(), BaseApiConstants.GETMOBILEPROJECTINFO);
            }
        });
    }

    public void getMobilePaymentInfo(String paymentCode, String processId, String newsId) {
        request(appApi.getMobilePaymentInfo(Manager.getUserToken(context), paymentCode, processId, newsId), new Success<MobilePaymentInfoModel>() {
            @Override
            public void succeed(BaseBean<MobilePaymentInfoModel> bean) {
                mView.updateUi(bean.getData(), BaseApiConstants.GETMOBILEPAYMENTINFO);
            }
        });
    }

    /**
     * A matter that can no longer be handled ends like a handled one: the server's message, and
     * the screen closes.
     */
    public void validateRefuse(String processId) {
        request((Flowable) appApi.validateRefuse(Manager.getUserToken(context), processId), new Success<Object>() {
            @Override
            public void succeed(BaseBean<Object> bean) {
                // On success only the data part goes to the view, under VALIDATEREFUSE.
                mView.updateUi(bean.getData(), BaseApiConstants.VALIDATEREFUSE);
            }
        }, new Failure() {
            @Override
            public void failed(String msg) {
                // The message string takes the place that passOrRefuse fills with bean.getMsg(),
                // so the view handles both the same way under one flag.
                mView.updateUi(msg, BaseApiConstants.PASSORREFUSEISAGREE);
            }
        });
    }

    public void passOrRefuse(String taskId, String processId, String opinion, boolean isAgree) {
        // isAgree true sends "1" and false sends "2"; opinion is sent as given.
        request((Flowable) appApi.passOrRefuse(Manager.getUserToken(context), taskId, processId, opinion, isAgree ? "1" : "2"), new Success<Object>() {
            @Override
            public void succeed(BaseBean<Object> bean) {
                // Only the message goes to the view, as a String. MatterFragmentPresenter passes
                // the whole BaseBean for the same call.
                mView.updateUi(bean.getMsg(), BaseApiConstants.PASSORREFUSEISAGREE);
            }
        });
    }
}
