/*
 * Lets the user type a new name and submit it. initInject builds a Dagger component that fills the
 * inherited mPresenter field. onViewClick reads the bound text field, rejects blank input, and
 * passes the name to the presenter. updateUi receives the reply, shows its message and closes the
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
import com.example.dingdongoa.mvp.presenter.activity.personal.ModeUserNameActivityPresenter;
import com.example.dingdongoa.utils.StringUtil;
import com.example.dingdongoa.view.EditTextView;

public class ModeUserNameActivity extends BaseMVPActivity<ModeUserNameActivityPresenter> implements BaseContractView<BaseBean> {
    @BindView(R.id.etv_amun_newName)
    EditTextView etv_amun_newName;


    @Override
    public void initInject() {
        // The base class's injection runs first. A fresh component is then built from the
        // application component and a module wrapping this activity, and it injects this screen.
        super.initInject();
        DaggerBaseActivityComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .baseActivityModule(new BaseActivityModule(this))
                .build()
                .injectModeUserNameActivity(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mode_user_name;
    }

    @Override
    protected void initialize() {
        showReturn();
        setTitle("修改姓名");
    }

    @OnClick({R.id.bt_amun_mode})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.bt_amun_mode:
                // Trimming makes input of only spaces count as empty, so it is rejected here and
                // no request is sent.
                String newName = etv_amun_newName.getText().toString().trim();
                if (StringUtil.isEmpty(newName)) {
                    showMsg("请输入新名称");
                } else {
                    // Submission is left entirely to the presenter; nothing on this screen changes
                    // until updateUi is called.
                    mPresenter.updateName(newName);
                }
                break;
        }
    }


    @Override
    public void updateUi(BaseBean data, int key) {
        // The screen closes as soon as the reply message is shown, whatever key is passed.
        showMsg(data.getMsg());
        finish();
    }

}
