/*
 * Feedback form. onViewClick reads the trimmed text, rejects it if blank, and otherwise wraps it
 * in a FeedbackModel for the presenter to submit. updateUi receives the reply, shows its message
 * and closes the screen. initInject wires the presenter through a freshly built Dagger component.
 */
package com.example.dingdongoa.activity.personal.setting;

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
import com.example.dingdongoa.mvp.model.other.FeedbackModel;
import com.example.dingdongoa.mvp.presenter.other.FeedbackActivityPresenter;
import com.example.dingdongoa.utils.StringUtil;
import com.example.dingdongoa.view.EditTextView;

public class FeedbackActivity extends BaseMVPActivity<FeedbackActivityPresenter> implements BaseContractView<BaseBean> {


    @BindView(R.id.etv_af_feedback)
    EditTextView etv_af_feedback;

    @Override
    public void initInject() {
        // The base injection runs before this screen's component injects its presenter.
        super.initInject();
        DaggerBaseActivityComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .baseActivityModule(new BaseActivityModule(this))
                .build()
                .injectFeedbackActivity(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initialize() {
        showReturn();
        setTitle("意见反馈");
    }

    @OnClick({R.id.bt_af_submit})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.bt_af_submit:
                String content = etv_af_feedback.getText().toString().trim();
                // Empty or whitespace-only input shows an error and sends nothing.
                if (StringUtil.isEmpty(content)) {
                    showError("请填写您的意见");
                } else {
                    // Only the content is set on the model before it reaches the presenter.
                    FeedbackModel feedback = new FeedbackModel();
                    feedback.setContent(content);
                    mPresenter.addFeedback(feedback);
                }
                break;
        }
    }

    @Override
    public void updateUi(BaseBean data, int key) {
        // The reply message is shown through showError rather than showMsg. The screen then
        // closes, whatever key is passed.
        showError(data.getMsg());
        finish();
    }

}
