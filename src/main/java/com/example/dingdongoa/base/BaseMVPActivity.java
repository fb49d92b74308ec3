/*
 * Gives BaseActivity the view side of a presenter contract: errors and messages appear as short
 * toasts, one LoadingDialog is made on first use and reused, and a bad-token reply opens
 * ExitActivity. create() fills mPresenter through initInject() and attaches this screen to it.
 * onDestroy() dismisses the dialog and detaches the presenter before the base class tears down.
 * The error, empty, error-view and exit callbacks each dismiss the dialog first, so a request
 * ending in any of them leaves no spinner on screen.
 */
package com.example.dingdongoa.base;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.example.dingdongoa.activity.ExitActivity;
import com.example.dingdongoa.base.interfaces.BasePresenter;
import com.example.dingdongoa.base.interfaces.BaseView;
import com.example.dingdongoa.view.dialog.LoadingDialog;

import javax.inject.Inject;

/**
 * A screen with a presenter: initInject() sets mPresenter, which is attached before initialize()
 * and detached on destroy. Screens without a presenter leave it null.
 */
public abstract class BaseMVPActivity<T extends BasePresenter> extends BaseActivity implements BaseView {

    @Inject
    protected T mPresenter;
    private LoadingDialog loadingDialog;

    @Override
    public void create(Bundle savedInstanceState) {
        super.create(savedInstanceState);
        // The default initInject() does nothing, so mPresenter stays null unless a subclass
        // injects it, and the check below then skips attaching.
        initInject();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
    }

    public void initInject() {
    }

    @Override
    public void showError(CharSequence errorMsg) {
        stopLoading();
        Toast.makeText(mContext, errorMsg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showMsg(CharSequence txt) {
        Toast.makeText(mContext, txt, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void startLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void stopLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showEmptyView() {
        stopLoading();
    }

    @Override
    public void showErrorView() {
        stopLoading();
    }

    @Override
    public void showExit() {
        stopLoading();
        startActivity(new Intent(mContext, ExitActivity.class));
    }

    @Override
    protected void onDestroy() {
        stopLoading();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }
}
