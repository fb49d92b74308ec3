/*
 * Talks to the attendance endpoints: one call loads the clock page for a date, and two send a
 * clock model as a JSON body, to clock in or to update a clock. All three report through the
 * view's single updateUi and are told apart by the SIGNMAIN, SIGNSIGN and SIGNUPDATE codes; the
 * two sending calls share toBody and toBean.
 */
package com.example.dingdongoa.mvp.presenter.fragment.sign;

import android.content.Context;

import com.example.dingdongoa.base.BaseApiConstants;
import com.example.dingdongoa.base.RxPresenter;
import com.example.dingdongoa.di.api.AppApi;
import com.example.dingdongoa.mvp.contract.BaseContractView;
import com.example.dingdongoa.mvp.model.base.BaseBean;
import com.example.dingdongoa.mvp.model.sign.MobileClockModel;
import com.example.dingdongoa.mvp.model.sign.MobileClockPageModel;
import com.example.dingdongoa.utils.sp.Manager;
import com.google.gson.Gson;

import io.reactivex.Flowable;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 考勤打卡：获取当天的打卡页面、打卡、更新打卡。
 * 页面数据以 MobileClockPageModel 交给视图，打卡与更新打卡把服务器的回复 BaseBean 本身交给视图。
 */
public class SignMainFragmentPresenter extends RxPresenter<BaseContractView> {
    private AppApi appApi;
    private Context context;

    public SignMainFragmentPresenter(AppApi appApi, Context context) {
        this.appApi = appApi;
        this.context = context;
    }

    /**
     * 获取考勤数据，date为空字符串时由服务器取当天
     */
    public void clock(String date) {
        // This overload sits beside the MobileClockModel one, so a bare clock(null) does not
        // compile, since both accept null; cast the argument.
        request(appApi.clock(Manager.getUserToken(context), date), new Success<MobileClockPageModel>() {
            @Override
            public void succeed(BaseBean<MobileClockPageModel> bean) {
                mView.updateUi(bean.getData(), BaseApiConstants.SIGNMAIN);
            }
        });
    }

    /**
     * 打卡
     */
    public void clock(MobileClockModel mobileClockModel) {
        request(toBean(appApi.clock(Manager.getUserToken(context), toBody(mobileClockModel))), new Success<Object>() {
            @Override
            public void succeed(BaseBean<Object> bean) {
                mView.updateUi(bean, BaseApiConstants.SIGNSIGN);
            }
        });
    }

    /**
     * 更新下班打卡
     */
    public void update(MobileClockModel mobileClockModel) {
        request(toBean(appApi.update(Manager.getUserToken(context), toBody(mobileClockModel))), new Success<Object>() {
            @Override
            public void succeed(BaseBean<Object> bean) {
                mView.updateUi(bean, BaseApiConstants.SIGNUPDATE);
            }
        });
    }

    private RequestBody toBody(MobileClockModel mobileClockModel) {
        // Serializes the model's fields with a new Gson and sends them as UTF-8 JSON; a null model
        // gives the JSON text null.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(mobileClockModel));
    }

    /**
     * The clock calls are declared with a raw BaseBean; their data is not read.
     */
    @SuppressWarnings("unchecked")
    private Flowable<BaseBean<Object>> toBean(Flowable call) {
        // Erasure means nothing is checked at run time, so this cast cannot fail; it only lets
        // request take the raw call with a Success<Object>.
        return (Flowable<BaseBean<Object>>) call;
    }
}
