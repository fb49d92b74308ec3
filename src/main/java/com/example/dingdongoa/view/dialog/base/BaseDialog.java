/*
 * Subclasses supply the layout, fill mPresenter in initInject and must implement BaseView; the
 * presenter stays attached from onCreate until onStop.
 */
package com.example.dingdongoa.view.dialog.base;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

import com.example.dingdongoa.base.interfaces.BasePresenter;
import com.example.dingdongoa.base.interfaces.BaseView;

import javax.inject.Inject;

/**
 * A dialog with a presenter: on create it sets the layout, injects and attaches the presenter,
 * then runs initialize().
 */
public abstract class BaseDialog<T extends BasePresenter> extends Dialog {

    @Inject
    protected T mPresenter;

    public BaseDialog(Activity context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(initLayout());
        // The default initInject leaves mPresenter null, so a subclass that does not override it
        // fails on the next line; a subclass that is not a BaseView fails the cast.
        initInject();
        mPresenter.attachView((BaseView) this);
        initialize();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mPresenter.detachView();
    }

    public abstract int initLayout();

    public void initInject() {
    }

    protected abstract void initialize();
}
