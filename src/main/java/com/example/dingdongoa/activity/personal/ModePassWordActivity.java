/*
 * Changes the login password. The user types the old password and the new one twice. Tapping the
 * change button checks these inputs in a fixed order, and only a set that passes every check
 * reaches the presenter's updatePassword. updateUi then shows the returned message and closes the
 * screen.
 */
package com.example.dingdongoa.activity.personal;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.dingdongoa.MyApplication;
import com.example.dingdongoa.R;
import com.example.dingdongoa.base.BaseMVPActivity;
import com.example.dingdongoa.di.component.DaggerBaseActivityComponent;
import com.example.dingdongoa.di.module.BaseActivityModule;
import com.example.dingdongoa.mvp.contract.BaseContractView;
import com.example.dingdongoa.mvp.model.base.BaseBean;
import com.example.dingdongoa.mvp.presenter.activity.personal.ModePassWordActivityPresenter;
import com.example.dingdongoa.utils.StringUtil;
import com.example.dingdongoa.view.EditTextView;

/**
 * 修改密码
 */
public class ModePassWordActivity extends BaseMVPActivity<ModePassWordActivityPresenter> implements BaseContractView<BaseBean> {

    @BindView(R.id.etv_ampw_old)
    EditTextView etv_ampw_old;
    @BindView(R.id.etv_ampw_new)
    EditTextView etv_ampw_new;
    @BindView(R.id.etv_ampw_new1)
    EditTextView etv_ampw_new1;

    @Override
    public void initInject() {
        super.initInject();
        DaggerBaseActivityComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .baseActivityModule(new BaseActivityModule(this))
                .build()
                .injectModePassWordActivity(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mode_pass_word;
    }

    @Override
    protected void initialize() {
        showReturn();
        setTitle("修改密码");
        // Caps each input at 20 characters, the top of the 6 to 20 range the messages name; the
        // button handler checks only the lower bound.
        etv_ampw_old.setMaxLenth(20);
        etv_ampw_new.setMaxLenth(20);
        etv_ampw_new1.setMaxLenth(20);
    }

    @OnClick({R.id.bt_ampw_mode})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.bt_ampw_mode:
                String oldPass = etv_ampw_old.getText().toString().trim();
                String newPass = etv_ampw_new.getText().toString().trim();
                String newPass1 = etv_ampw_new1.getText().toString().trim();
                // Checks stop at the first failure, in this order: old length, new length,
                // confirmation present, confirmation matching. Example: an old password "abc12"
                // has 5 characters and is rejected here even if the new entries match.
                if (StringUtil.isEmpty(oldPass) || 6 > oldPass.length()) {//验证
                    showMsg("请输入6-20位旧密码");
                    return;
                } else if (StringUtil.isEmpty(newPass) || 6 > newPass.length()) {//验证
                    showMsg("请输入6-20新密码");
                    return;
                } else if (StringUtil.isEmpty(newPass1)) {//验证
                    showMsg("请确认新密码");
                } else if (!newPass.equals(newPass1)) {//验证
                    showMsg("两次新密码不一致");
                } else {

                    // Only the first new entry is sent; the confirmation is used only for the
                    // match check.
                    mPresenter.updatePassword(oldPass, newPass);
                }
                break;
        }
    }

    @Override
    public void updateUi(BaseBean t, int updateType) {
        showMsg(t.getMsg());
        finish();
    }
}
