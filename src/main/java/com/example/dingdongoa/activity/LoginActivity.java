/*
 * Login screen. It pre-fills the saved account, caps both fields at 20 characters and, on first
 * run, asks the user to accept a security agreement. The login button checks that account and
 * password are at least 6 characters, then calls the presenter. The presenter reports back through
 * updateUi, which binds the push account before moving on. initInject must have set mPresenter
 * before any click reaches onViewClick.
 */
package com.example.dingdongoa.activity;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.push.CommonCallback;
import com.example.dingdongoa.MyApplication;
import com.example.dingdongoa.R;
import com.example.dingdongoa.base.BaseMVPActivity;
import com.example.dingdongoa.di.component.DaggerBaseActivityComponent;
import com.example.dingdongoa.di.module.BaseActivityModule;
import com.example.dingdongoa.mvp.contract.BaseContractView;
import com.example.dingdongoa.mvp.presenter.activity.LoginActivityPresenter;
import com.example.dingdongoa.utils.AppActivityTaskManager;
import com.example.dingdongoa.utils.StringUtil;
import com.example.dingdongoa.utils.sp.Manager;
import com.example.dingdongoa.view.EditTextView;
import com.example.dingdongoa.view.dialog.SecurityProtocolsDialog;

/**
 * Implementing BaseContractView lets the injected presenter call updateUi on this activity.
 */
public class LoginActivity extends BaseMVPActivity<LoginActivityPresenter> implements BaseContractView<Object> {

    @BindView(R.id.etv_al_number)
    EditTextView etv_al_number;
    @BindView(R.id.etv_al_pwd)
    EditTextView etv_al_pwd;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initInject() {
        super.initInject();
        // Builds an activity-level component on top of the app-wide one. injectLoginActivity sets
        // mPresenter through LoginActivity_MembersInjector.
        DaggerBaseActivityComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .baseActivityModule(new BaseActivityModule(this))
                .build()
                .injectLoginActivity(this);
    }

    @Override
    protected void initialize() {

        // A null saved account becomes empty text instead of being passed to setText.
        etv_al_number.setText(Manager.getUserAccount(mContext)==null?"":Manager.getUserAccount(mContext));
        // The 20-character cap here and the 6-character minimum checked in onViewClick give the
        // 6–20 range that the messages state.
        etv_al_number.setMaxLenth(20);
        etv_al_pwd.setMaxLenth(20);
        // Accepting clears the first-run flag so the dialog is not shown again. Declining closes
        // every tracked activity and leaves the flag set, so the dialog appears again on the next
        // launch.
        if (Manager.isFirst(mContext)){
            SecurityProtocolsDialog securityProtocolsDialog = new SecurityProtocolsDialog(this, new SecurityProtocolsDialog.ClickListenerCallBack() {
                @Override
                public void clickListener(boolean agree) {
                    if (agree){
                        Manager.setFirst(mContext,false);
                    }else {
                        AppActivityTaskManager.getInstance().removeAllActivity();
                    }
                }
            });
            securityProtocolsDialog.show();
        }
    }

    @OnClick({R.id.bt_al_login})
    public void onViewClick(View view) {
        if (view.getId() == R.id.bt_al_login) {
            String number = etv_al_number.getText().toString().trim();
            String pwd = etv_al_pwd.getText().toString().trim();
            // Lengths are measured after trimming. For example, "  abc12  " becomes "abc12", which
            // has length 5 and is rejected. The account is checked first, so only one message is
            // shown.
            if (StringUtil.isEmpty(number) ||  6 > number.length()) {
                showMsg("请输入6-20位账号");
                return;
            } else if (StringUtil.isEmpty(pwd) || 6 > pwd.length()) {
                showMsg("请输入6-20位密码");
                return;
            } else {
                // Nothing changes here; the result arrives later through updateUi.
                mPresenter.login(number, pwd);
            }
        }
    }

    /**
     * data and type are ignored. Any call binds the push account to the stored user token.
     * MainActivity opens only if binding succeeds; otherwise the user stays here with a toast.
     */
    @Override
    public void updateUi(Object data, int type) {
        // Binds with the stored token from Manager, not the account typed on screen.
        MyApplication.getInstance().getPushService().bindAccount(Manager.getUserToken(mContext), new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                startActivity(mContext, MainActivity.class, true);
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                showToast("推送服务绑定失败");
            }
        });
    }
}
