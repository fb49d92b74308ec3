/*
 * Settings screen that routes taps on five views to the password, agreement and feedback screens,
 * and handles logout. Logout has two steps: onViewClick asks the presenter to log out, and
 * updateUi then unbinds the push account. Both push callbacks clear the stored user token, remove
 * all activities tracked by AppActivityTaskManager and open LoginActivity. initInject supplies the
 * presenter through Dagger.
 */
package com.example.dingdongoa.activity.personal;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.alibaba.sdk.android.push.CommonCallback;
import com.example.dingdongoa.MyApplication;
import com.example.dingdongoa.R;
import com.example.dingdongoa.activity.LoginActivity;
import com.example.dingdongoa.activity.personal.setting.AgreementActivity;
import com.example.dingdongoa.activity.personal.setting.FeedbackActivity;
import com.example.dingdongoa.base.BaseMVPActivity;
import com.example.dingdongoa.di.component.DaggerBaseActivityComponent;
import com.example.dingdongoa.di.module.BaseActivityModule;
import com.example.dingdongoa.mvp.contract.BaseContractView;
import com.example.dingdongoa.mvp.model.base.BaseBean;
import com.example.dingdongoa.mvp.presenter.activity.personal.SettingActivityPresenter;
import com.example.dingdongoa.utils.AppActivityTaskManager;
import com.example.dingdongoa.utils.sp.Manager;

public class SettingActivity extends BaseMVPActivity<SettingActivityPresenter> implements BaseContractView<BaseBean> {


    @Override
    public void initInject() {
        // The base injection must run before this screen's component is built and asked to inject
        // the presenter.
        super.initInject();
        DaggerBaseActivityComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .baseActivityModule(new BaseActivityModule(this))
                .build()
                .injectSettingActivity(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initialize() {
        showReturn();
        setTitle("设置");
    }

    @OnClick({R.id.ll_as_modepwd, R.id.bt_as_log_out, R.id.ll_as_agreement1, R.id.ll_as_agreement2, R.id.ll_as_feedback})
    public void onViewClick(View view) {
        Intent intent;
        switch (view.getId()) {
            // The password screen is opened through the base helper; the other screens are opened
            // with plain Intents.
            case R.id.ll_as_modepwd:
                startActivity(mContext, ModePassWordActivity.class, false);
                break;
            case R.id.ll_as_agreement1:
                intent = new Intent(this, AgreementActivity.class);
                // agreementType tells AgreementActivity which page to load: 0 selects the service
                // agreement, and the second row passes 1 for the privacy policy.
                intent.putExtra("agreementType", 0);
                startActivity(intent);
                break;
            case R.id.ll_as_agreement2:
                intent = new Intent(this, AgreementActivity.class);
                intent.putExtra("agreementType", 1);
                startActivity(intent);
                break;
            case R.id.ll_as_feedback:
                startActivity(new Intent(this, FeedbackActivity.class));
                break;
            case R.id.bt_as_log_out:
                // This only starts the request; the local token and activities stay untouched
                // until updateUi runs.
                mPresenter.logout();
                break;
        }
    }

    /**
     * The reply data and key are not read; any call to updateUi leads straight to unbinding and
     * leaving.
     */
    @Override
    public void updateUi(BaseBean data, int key) {
        //解绑
        MyApplication.getInstance().getPushService().unbindAccount(new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                // Both callbacks repeat the same three steps, so the user leaves the session
                // locally even when the push service reports a failure.
                Manager.setUserToken(mContext, null);
                AppActivityTaskManager.getInstance().removeAllActivity();
                // LoginActivity is started after the tracked activities are removed.
                startActivity(mContext, LoginActivity.class, false);
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                Manager.setUserToken(mContext, null);
                AppActivityTaskManager.getInstance().removeAllActivity();
                startActivity(mContext, LoginActivity.class, false);
            }
        });
    }

}
