/*
 * Shows one news message, fetched by an id taken from the launching Intent, and lets the user
 * delete it. initialize reads the id and asks the presenter for the details, and rightClick asks
 * the presenter to delete the same id. Both results come back through updateUi, told apart by tag.
 * A load fills three text views and sends a read broadcast. A delete shows the server's message,
 * sends a removal broadcast and closes the screen. The presenter both paths use is supplied by the
 * Dagger injection in initInject.
 */
package com.example.dingdongoa.activity.work.message;

import android.widget.TextView;

import butterknife.BindView;

import com.example.dingdongoa.MyApplication;
import com.example.dingdongoa.R;
import com.example.dingdongoa.base.BaseApiConstants;
import com.example.dingdongoa.base.BaseMVPActivity;
import com.example.dingdongoa.di.component.DaggerBaseActivityComponent;
import com.example.dingdongoa.di.module.BaseActivityModule;
import com.example.dingdongoa.mvp.contract.BaseContractView;
import com.example.dingdongoa.mvp.model.base.BaseBean;
import com.example.dingdongoa.mvp.model.work.MobileNewsModel;
import com.example.dingdongoa.mvp.presenter.activity.work.message.MessageDetailsActivityPresenter;
import com.example.dingdongoa.utils.SendBroadcastUtil;

public class MessageDetailsActivity extends BaseMVPActivity<MessageDetailsActivityPresenter> implements BaseContractView<Object> {

    @BindView(R.id.tv_amd_title)
    TextView tv_amd_title;
    @BindView(R.id.tv_amd_time)
    TextView tv_amd_time;
    @BindView(R.id.tv_amd_message)
    TextView tv_amd_message;

    /**
     * Message id from the Intent extra "id". When the extra is absent it is 0, and that 0 is still
     * passed to the presenter for both the fetch and the delete.
     */
    private int id;

    @Override
    public void initInject() {
        super.initInject();
        // Builds the component from the application-wide component and a module wrapping this
        // activity; the injection sets mPresenter, which initialize and rightClick depend on.
        DaggerBaseActivityComponent.builder().appComponent(MyApplication.getAppComponent())
                .baseActivityModule(new BaseActivityModule(this))
                .build().injectMessageDetailsActivity(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_details;
    }

    @Override
    protected void initialize() {
        showReturn();
        setTitle("");
        showRightButtion("\u5220\u9664", mContext.getResources().getColor(R.color.yello));
        this.id = getIntent().getIntExtra("id", 0);
        // The id must be read first. The result comes back through updateUi with tag GETNEWSINFO.
        mPresenter.getNewsInfo(this.id);
    }

    @Override
    public void rightClick() {
        super.rightClick();
        // Deletes the same id that initialize loaded. The outcome arrives as tag DELETENEWS.
        mPresenter.deleteNews(this.id);
    }

    @Override
    public void updateUi(Object data, int tag) {
        // GETNEWSINFO: news details loaded, DELETENEWS: news deleted
        switch (tag){
            case BaseApiConstants.GETNEWSINFO:
                // The cast assumes the presenter delivers a MobileNewsModel for this tag; any
                // other type throws ClassCastException.
                MobileNewsModel model = (MobileNewsModel) data;
                tv_amd_title.setText(model.getTitle());
                tv_amd_time.setText("推送时间：" + model.getRemindTime());
                tv_amd_message.setText(model.getContent());
                // The read broadcast is sent only after the fields are filled, so it follows a
                // successful load.
                SendBroadcastUtil.sendMessageActivity(mContext, "Message_Read");
                break;
            case BaseApiConstants.DELETENEWS:
                BaseBean baseBean = (BaseBean) data;
                showToast(baseBean.getMsg());
                SendBroadcastUtil.sendMessageActivity(mContext, "Message_Remove");
                // finish runs after the removal broadcast and toast, closing the screen of the
                // message that was just deleted.
                finish();
                break;
                // Tags other than these two are ignored.
                default:
                    break;
        }
    }

    @Override
    public void showErrorView() {
        // Only defers to the base class; this screen adds no error handling of its own.
        super.showErrorView();
    }
}
