package com.example.dingdongoa.base;

import com.example.dingdongoa.base.interfaces.BasePresenter;
import com.example.dingdongoa.base.interfaces.BaseView;
import com.example.dingdongoa.mvp.model.base.BaseBean;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Holds the attached view and the running requests; detachView() drops both.
 */
public class RxPresenter<T extends BaseView> implements BasePresenter<T> {

    /** The server's code for a request it carried out. */
    public static final int SUCCESS = 200;
    /** The server's code for a missing or expired token. */
    public static final int TOKEN_INVALID = 401;

    protected T mView;
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    @Override
    public void attachView(T view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        this.mView = null;
        mCompositeDisposable.clear();
    }

    /**
     * Sends a request off the main thread and answers on it: a carried-out request goes to
     * success, a refused one to showError with the server's message, a bad token to showExit and
     * a failed connection to failure.
     */
    protected <D> void request(Flowable<BaseBean<D>> call, final Success<D> success) {
        request(call, success, new Failure() {
            @Override
            public void failed(String msg) {
                mView.showError(msg);
            }
        });
    }

    protected <D> void request(Flowable<BaseBean<D>> call, final Success<D> success, final Failure failure) {
        mCompositeDisposable.add(call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseBean<D>>() {
                    @Override
                    public void accept(BaseBean<D> bean) {
                        if (bean.getCode() == SUCCESS) {
                            success.succeed(bean);
                        } else if (bean.getCode() == TOKEN_INVALID) {
                            mView.showExit();
                        } else {
                            failure.failed(bean.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        mView.showErrorView();
                    }
                }));
    }

    public interface Success<D> {
        void succeed(BaseBean<D> bean);
    }

    public interface Failure {
        void failed(String msg);
    }
}
