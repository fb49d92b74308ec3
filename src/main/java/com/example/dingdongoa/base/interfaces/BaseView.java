/*
 * Callbacks a presenter uses to drive a screen: messages, loading indicator, empty and error
 * states, and exit.
 */
package com.example.dingdongoa.base.interfaces;

public interface BaseView<T> {


    void showError(CharSequence errorMsg);

    void showMsg(CharSequence txt);

    void startLoading();

    void stopLoading();

    void showEmptyView();

    void showErrorView();

    void showExit();

}
