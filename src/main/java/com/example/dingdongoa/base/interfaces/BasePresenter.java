/*
 * Presenter contract: attachView binds a view, detachView releases it.
 */
package com.example.dingdongoa.base.interfaces;

public interface BasePresenter<T extends BaseView> {

    void attachView(T view);

    void detachView();
}
