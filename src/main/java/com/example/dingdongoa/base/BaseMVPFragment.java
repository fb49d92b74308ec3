/*
 * Gives fragments the same toast, loading-dialog and exit behaviour as the MVP activity base,
 * using the host activity as the Context. mActivity and mContext are set in onAttach(), which runs
 * before onCreateView(), so layout setup, initInject() and initialize() can rely on them. Teardown
 * in onDestroy() runs in reverse order: it dismisses the dialog, detaches the presenter and then
 * clears the ButterKnife bindings.
 */
package com.example.dingdongoa.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.example.dingdongoa.activity.ExitActivity;
import com.example.dingdongoa.base.interfaces.BasePresenter;
import com.example.dingdongoa.base.interfaces.BaseView;
import com.example.dingdongoa.view.dialog.LoadingDialog;

import javax.inject.Inject;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * A tab with a presenter: inflates getLayoutId(), binds the views, injects and attaches the
 * presenter, then runs initialize().
 */
public abstract class BaseMVPFragment<T extends BasePresenter> extends Fragment implements BaseView {

    @Inject
    protected T mPresenter;
    protected Activity mActivity;
    protected Context mContext;
    private Unbinder unbinder;
    private LoadingDialog loadingDialog;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Here getActivity() returns the host. mContext is the same object, so toasts and the
        // subclasses' receivers use the activity rather than the application context.
        mActivity = getActivity();
        mContext = mActivity;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        initInject();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        // initialize() runs after binding and attaching, so a subclass may read bound views and
        // call mPresenter inside it.
        initialize();
        return view;
    }

    protected abstract int getLayoutId();

    protected abstract void initialize();

    public void initInject() {
    }

    public void startActivity(Activity activity, Class<?> cls, boolean finish) {
        startActivity(activity, cls, null, finish);
    }

    /**
     * Starts cls from the given activity and copies bundle into the intent's extras when it is not
     * null. When finish is true, the calling activity closes right after, so pressing back does
     * not return to it.
     */
    public void startActivity(Activity activity, Class<?> cls, Bundle bundle, boolean finish) {
        Intent intent = new Intent(activity, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivity(intent);
        if (finish) {
            activity.finish();
        }
    }

    public void showToast(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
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
            // The dialog is built from mActivity, so startLoading() depends on onAttach() having
            // run.
            loadingDialog = new LoadingDialog(mActivity);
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
        mActivity.startActivity(new Intent(mActivity, ExitActivity.class));
    }

    @Override
    public void onDestroy() {
        stopLoading();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }
}
