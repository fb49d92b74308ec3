/*
 * Lets the user pick one image as a new avatar and upload it. initialize shows the current avatar
 * from the HeadUrl extra. Tapping the avatar opens the image grid for a single pick, and
 * onActivityResult stores the chosen path and shows a preview. The submit button sends that path
 * through the presenter's updateImage, and it refuses until a path has been picked. updateUi then
 * shows the returned message and closes the screen.
 */
package com.example.dingdongoa.activity.personal;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.dingdongoa.MyApplication;
import com.example.dingdongoa.R;
import com.example.dingdongoa.base.BaseConstants;
import com.example.dingdongoa.base.BaseMVPActivity;
import com.example.dingdongoa.di.component.DaggerBaseActivityComponent;
import com.example.dingdongoa.di.module.BaseActivityModule;
import com.example.dingdongoa.mvp.contract.BaseContractView;
import com.example.dingdongoa.mvp.model.base.BaseBean;
import com.example.dingdongoa.mvp.presenter.activity.personal.ModeHeadActivityPresenter;
import com.example.dingdongoa.utils.BaseUtil;
import com.example.dingdongoa.utils.StringUtil;
import com.example.dingdongoa.view.imagepicker.ImageGridActivity;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;

/**
 * 头像设置
 */
public class ModeHeadActivity extends BaseMVPActivity<ModeHeadActivityPresenter> implements BaseContractView<BaseBean> {
    @BindView(R.id.iv_amh_head)
    ImageView iv_amh_head;
    private ImagePicker imagePicker;
    /**
     * The last list the picker returned, handed back to the picker when it opens again; null
     * before the first pick.
     */
    private ArrayList<ImageItem> images = null;
    /**
     * Local path of the picked image; empty until onActivityResult sets it.
     */
    private String imagePath;

    @Override
    public void initInject() {
        super.initInject();
        DaggerBaseActivityComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .baseActivityModule(new BaseActivityModule(this))
                .build()
                .injectModeHeadActivity(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mode_head;
    }

    @Override
    protected void initialize() {
        showReturn();
        setTitle("头像设置");
        imagePicker = BaseUtil.initImagePicker();
        // The placeholder is drawn until the current avatar has loaded.
        Glide.with(this).load(getIntent().getStringExtra("HeadUrl")).placeholder(R.drawable.icon_yuan_head).into(iv_amh_head);//当前头像
    }

    @OnClick({R.id.iv_amh_head, R.id.bt_amh_submit})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_amh_head:
                // Single mode with a limit of 1 means at most one image comes back, which
                // onActivityResult reads at index 0.
                imagePicker.setMultiMode(false);
                ImagePicker.getInstance().setSelectLimit(1);
                Intent intent = new Intent(mContext, ImageGridActivity.class);
                intent.putExtra(ImageGridActivity.EXTRAS_IMAGES, images);
                // The request code must match the check in onActivityResult.
                startActivityForResult(intent, BaseConstants.REQUEST_CODE_SELECT);
                break;

            case R.id.bt_amh_submit:
                if (StringUtil.isEmpty(imagePath)) {
                    showError("请选择头像");
                    return;
                }

                mPresenter.updateImage(imagePath);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled pick or any other result code is ignored, so an earlier pick stays in place.
        if (resultCode != ImagePicker.RESULT_CODE_ITEMS) {
            return;
        }
        if (null == data) {
            return;
        }
        // Only the request code sent when the avatar was tapped is handled here.
        if (requestCode == BaseConstants.REQUEST_CODE_SELECT) {
            images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);

            // An empty list keeps the earlier path and preview.
            if (images.size() == 0) {
                return;
            }

            imagePath = images.get(0).path;
            Glide.with(this)
                    .load(imagePath)
                    .into(iv_amh_head);
        }
    }

    @Override
    public void updateUi(BaseBean t, int updateType) {
        // Whatever message the presenter returns is shown, and then the screen closes.
        showToast(t.getMsg());
        finish();
    }
}
