/*
 * Backs the project, contract and reimbursement submit forms. It loads type dictionaries and the
 * project list, looks up the approval chain for the current conditions, and submits finished
 * forms. Models are turned into JSON request bodies with Gson. The three submits share one helper
 * that reports the whole answer under a flag for each form. One counter per lookup drops answers
 * that are no longer the latest.
 */
package com.example.dingdongoa.mvp.presenter.activity.work.submit;

import android.content.Context;

import com.example.dingdongoa.base.BaseApiConstants;
import com.example.dingdongoa.base.RxPresenter;
import com.example.dingdongoa.di.api.AppApi;
import com.example.dingdongoa.mvp.contract.BaseContractView;
import com.example.dingdongoa.mvp.model.base.BaseBean;
import com.example.dingdongoa.mvp.model.work.details.ApproveProcessModel;
import com.example.dingdongoa.mvp.model.work.details.MobileContractInfoModel;
import com.example.dingdongoa.mvp.model.work.details.MobilePaymentInfoModel;
import com.example.dingdongoa.mvp.model.work.details.MobileProjectInfoModel;
import com.example.dingdongoa.mvp.model.work.submit.MobileDictModel;
import com.example.dingdongoa.mvp.model.work.submit.MobileProcessConditionsModel;
import com.example.dingdongoa.mvp.model.work.submit.MobileProjectDictModel;
import com.example.dingdongoa.utils.sp.Manager;
import com.google.gson.Gson;

import java.util.List;

import io.reactivex.Flowable;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 提交申请（项目、合同、报销）及选择项目
 */
public class AboutSubmitPresenter extends RxPresenter<BaseContractView> {
    private AppApi appApi;
    private Context context;
    /**
     * The approval chain and the project list are asked again on every keystroke; only the answer
     * to the latest request is shown, so a late answer for older text cannot replace it.
     */
    private int approveProcessSeq;
    /**
     * A separate counter for getProjectDict, so a project search and an approval lookup never
     * discard each other's answers.
     */
    private int projectDictSeq;

    public AboutSubmitPresenter(AppApi appApi, Context context) {
        this.appApi = appApi;
        this.context = context;
    }

    //获取分类数据
    public void getTypeDict(int type) {
        // type is sent as its decimal string, for example 2 becomes "2".
        request(appApi.getTypeDict(Manager.getUserToken(context), String.valueOf(type)), new Success<List<MobileDictModel>>() {
            @Override
            public void succeed(BaseBean<List<MobileDictModel>> bean) {
                mView.updateUi(bean.getData(), BaseApiConstants.GETTYPEDICT);
            }
        });
    }

    //获取项目数据，codeName 为空时获取全部
    public void getProjectDict(String codeName) {
        // The number is taken before sending. If calls 3 and 4 are both in flight and the answer
        // to 3 arrives after 4 was sent, then seq (3) differs from projectDictSeq (4), and that
        // answer is dropped.
        final int seq = ++projectDictSeq;
        request(appApi.getProjectDict(Manager.getUserToken(context), codeName), new Success<List<MobileProjectDictModel>>() {
            @Override
            public void succeed(BaseBean<List<MobileProjectDictModel>> bean) {
                // Only successful answers are filtered. Failures are not passed to a Failure here
                // and go through request's default handling.
                if (seq == projectDictSeq) {
                    mView.updateUi(bean.getData(), BaseApiConstants.GETPROJECTDICT);
                }
            }
        });
    }

    //查询审批流程
    public void getApproveProcess(MobileProcessConditionsModel model) {
        final int seq = ++approveProcessSeq;
        // The conditions go as a JSON body. For example, new MobileProcessConditionsModel(3,
        // "1200") becomes {"type":3,"value":"1200"}.
        request(appApi.getApproveProcess(Manager.getUserToken(context), toBody(model)), new Success<List<ApproveProcessModel>>() {
            @Override
            public void succeed(BaseBean<List<ApproveProcessModel>> bean) {
                if (seq == approveProcessSeq) {
                    // Same check as in getProjectDict: only the answer to the latest request
                    // reaches the view.
                    mView.updateUi(bean.getData(), BaseApiConstants.GETAPPROVEPROCESS);
                }
            }
        });
    }

    //提交项目
    public void submitProjectInfo(MobileProjectInfoModel model) {
        submit(appApi.submitProjectInfo(Manager.getUserToken(context), toBody(model)), BaseApiConstants.SUBMITPROJECTINFO);
    }

    //提交合同
    public void submitContractInfo(MobileContractInfoModel model) {
        submit(appApi.submitContractInfo(Manager.getUserToken(context), toBody(model)), BaseApiConstants.SUBMITCONTRACTINFO);
    }

    //提交报销
    public void submitPaymentInfo(MobilePaymentInfoModel model) {
        submit(appApi.submitPaymentInfo(Manager.getUserToken(context), toBody(model)), BaseApiConstants.SUBMITPAYMENTINFO);
    }

    /**
     * The view reads the server's message from the whole answer.
     */
    private void submit(Flowable<BaseBean> call, final int flag) {
        // The raw cast lets any BaseBean answer go through Success<Object>.
        request((Flowable) call, new Success<Object>() {
            @Override
            public void succeed(BaseBean<Object> bean) {
                mView.updateUi(bean, flag);
            }
        });
    }

    private RequestBody toBody(Object model) {
        // A new Gson is made for each call. With Gson's defaults, null fields are left out of the
        // JSON.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(model));
    }
}
