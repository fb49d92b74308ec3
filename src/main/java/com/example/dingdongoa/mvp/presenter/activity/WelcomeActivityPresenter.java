/*
 * Checks a saved access token with the server at start-up. A doOnNext step looks at each answer
 * before the success callback sees it. A TOKEN_INVALID code becomes an exception there, so request
 * routes that answer to the Failure callback instead of Success. A token that passes hands its
 * MobileCountModel to updateUi with flag 0.
 */
package com.example.dingdongoa.mvp.presenter.activity;

import android.content.Context;

import com.example.dingdongoa.base.RxPresenter;
import com.example.dingdongoa.di.api.AppApi;
import com.example.dingdongoa.mvp.contract.BaseContractView;
import com.example.dingdongoa.mvp.model.MobileCountModel;
import com.example.dingdongoa.mvp.model.base.BaseBean;

import io.reactivex.functions.Consumer;

/**
 * 启动页：校验已保存的登录凭证
 */
public class WelcomeActivityPresenter extends RxPresenter<BaseContractView> {
    private AppApi appApi;
    private Context context;

    public WelcomeActivityPresenter(AppApi appApi, Context context) {
        this.appApi = appApi;
        this.context = context;
    }

    /**
     * Every failure, a refused token (401) included, goes to showErrorView(), which clears the
     * token and opens login; the 401 is turned into an error so it does not open ExitActivity.
     */
    public void accessToken(String token) {
        request(appApi.accessToken(token).doOnNext(new Consumer<BaseBean<MobileCountModel>>() {
            @Override
            public void accept(BaseBean<MobileCountModel> bean) {
                // TOKEN_INVALID comes from RxPresenter. Throwing inside doOnNext makes RxJava
                // signal onError downstream, and request hands that to the Failure below.
                if (bean.getCode() == TOKEN_INVALID) {
                    // The server's message goes into the exception, but the Failure below ignores
                    // its msg argument.
                    throw new IllegalStateException(bean.getMsg());
                }
            }
        }), new Success<MobileCountModel>() {
            @Override
            public void succeed(BaseBean<MobileCountModel> bean) {
                mView.updateUi(bean.getData(), 0);
            }
        }, new Failure() {
            @Override
            public void failed(String msg) {
                mView.showErrorView();
            }
        });
    }
}
