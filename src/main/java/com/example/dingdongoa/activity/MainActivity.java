/*
 * Hosts the four-tab home screen and its badges. A tab click goes through onViewClick to
 * showFragment, which resets all four tab icons and labels to their inactive look, highlights the
 * chosen one and calls its show method; that method hides every tagged fragment and then adds or
 * shows the chosen one in a single transaction. The to-do and notice badges are drawn from the
 * static counts in BaseParams, and a receiver registered in initialize redraws them on each
 * matching broadcast until onDestroy unregisters it. The version check through the presenter
 * starts at once when the permissions are already granted, otherwise only after a permission reply
 * with none denied, and its result comes back in updateUi.
 */
package com.example.dingdongoa.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.push.CommonCallback;
import com.example.dingdongoa.MyApplication;
import com.example.dingdongoa.R;
import com.example.dingdongoa.base.BaseMVPActivity;
import com.example.dingdongoa.base.BaseParams;
import com.example.dingdongoa.di.component.DaggerBaseActivityComponent;
import com.example.dingdongoa.di.module.BaseActivityModule;
import com.example.dingdongoa.fragment.InformFragment;
import com.example.dingdongoa.fragment.MatterFragment;
import com.example.dingdongoa.fragment.MyFragment;
import com.example.dingdongoa.fragment.WorkFragment;
import com.example.dingdongoa.mvp.contract.BaseContractView;
import com.example.dingdongoa.mvp.model.other.VersionModel;
import com.example.dingdongoa.mvp.presenter.activity.MainActivityPresenter;
import com.example.dingdongoa.utils.AppActivityTaskManager;
import com.example.dingdongoa.utils.StringUtil;
import com.example.dingdongoa.utils.SystemUtil;
import com.example.dingdongoa.utils.version.DownloadAppUtil;
import com.example.dingdongoa.view.dialog.OneButtonDialog;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseMVPActivity<MainActivityPresenter> implements BaseContractView<VersionModel> {


    /**
     * Each tab has an icon and a label here. showFragment changes the drawable and text color of
     * all four pairs, so adding a tab needs a pair here, a case there and a show method.
     */
    @BindView(R.id.iv_am_work)
    ImageView iv_am_work;
    @BindView(R.id.tv_am_work)
    TextView tv_am_work;

    @BindView(R.id.iv_am_inform)
    ImageView iv_am_inform;
    @BindView(R.id.tv_am_inform)
    TextView tv_am_inform;

    @BindView(R.id.iv_am_matter)
    ImageView iv_am_matter;
    @BindView(R.id.tv_am_matter)
    TextView tv_am_matter;

    @BindView(R.id.iv_am_my)
    ImageView iv_am_my;
    @BindView(R.id.tv_am_my)
    TextView tv_am_my;

    /**
     * The badges stay hidden unless initCount finds a count above zero.
     */
    @BindView(R.id.tv_am_noticeCount)
    TextView tv_am_noticeCount;
    @BindView(R.id.tv_am_todoCount)
    TextView tv_am_todoCount;

    /**
     * These four fields cache the fragments last found or added. hideTab looks them up again by
     * tag, so fragments restored after a recreation are hidden too, and a tab that has never been
     * opened is skipped there.
     */
    private WorkFragment workFragment;
    private InformFragment informFragment;
    private MatterFragment matterFragment;
    private MyFragment myFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initInject() {
        super.initInject();
        // Fills mPresenter, which initialize and onRequestPermissionsResult both call, so
        // injection has to be done before either of them runs.
        DaggerBaseActivityComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .baseActivityModule(new BaseActivityModule(this))
                .build()
                .injectMainActivity(this);
    }

    @Override
    protected void initialize() {
        initCount();
        // The action is the fully qualified class name, so a sender must broadcast exactly that
        // action; the receiver ignores the intent's contents and only reruns initCount.
        IntentFilter filter = new IntentFilter(MainActivity.class.getName());
        registerReceiver(chatMessageReceiver, filter);//注册接收广播

        // The work tab opens first. Because the show methods look fragments up by tag, a fragment
        // restored after a recreation is shown again rather than added a second time.
        showFragment(R.id.ll_am_work);

        // When any permission is missing, the version check waits for onRequestPermissionsResult,
        // which matches the reply by REQUEST_READ_PHONE_STATE.
        if (SystemUtil.checkPermission(mContext, permissions) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(mContext, permissions, REQUEST_READ_PHONE_STATE);
        } else {
            mPresenter.version();
        }
    }

    @OnClick({R.id.ll_am_work, R.id.rl_am_inform, R.id.rl_am_matter, R.id.ll_am_my})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ll_am_work://首页
                // BaseParams.isMyResum is a shared static flag: only the My tab sets it to true,
                // and each other tab clears it before switching.
                BaseParams.isMyResum = false;
                showFragment(R.id.ll_am_work);
                break;
            case R.id.rl_am_inform://通知
                BaseParams.isMyResum = false;
                showFragment(R.id.rl_am_inform);
                break;
            case R.id.rl_am_matter://待办
                BaseParams.isMyResum = false;
                showFragment(R.id.rl_am_matter);
                break;
            case R.id.ll_am_my://我的
                BaseParams.isMyResum = true;
                showFragment(R.id.ll_am_my);
                break;
        }
    }

    private void showWorkFragment() {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // A fragment added below uses the same tag string, so later lookups here and in hideTab
        // find it; the tag and the cast type must stay in step.
        workFragment = (WorkFragment) manager.findFragmentByTag("WorkFragment");
        // hideTab hides this fragment too when it exists. The show added after it in the same
        // transaction runs later, so the chosen fragment still ends up visible.
        hideTab(transaction);
        if (workFragment == null) {
            workFragment = new WorkFragment();
            transaction.add(R.id.rl_am_container, workFragment, "WorkFragment");
        } else {
            transaction.show(workFragment);
        }
        // commit schedules the transaction rather than running it at once, so the hide and the add
        // or show take effect together on the main thread afterwards.
        transaction.commit();
    }

    private void showInformFragment() {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        informFragment = (InformFragment) manager.findFragmentByTag("InformFragment");
        hideTab(transaction);
        if (informFragment == null) {
            informFragment = new InformFragment();
            transaction.add(R.id.rl_am_container, informFragment, "InformFragment");
        } else {
            transaction.show(informFragment);
        }
        transaction.commit();
    }

    private void showMatterFragment() {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        matterFragment = (MatterFragment) manager.findFragmentByTag("MatterFragment");
        hideTab(transaction);
        if (matterFragment == null) {
            matterFragment = new MatterFragment();
            transaction.add(R.id.rl_am_container, matterFragment, "MatterFragment");
        } else {
            transaction.show(matterFragment);
        }
        transaction.commit();
    }

    private void showMyFragment() {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        myFragment = (MyFragment) manager.findFragmentByTag("MyFragment");
        hideTab(transaction);
        if (myFragment == null) {
            myFragment = new MyFragment();
            transaction.add(R.id.rl_am_container, myFragment, "MyFragment");
        } else {
            transaction.show(myFragment);
            // Hiding and showing a fragment does not move it through onResume, so the My tab's
            // onResume is invoked by hand each time it is shown again. This happens before commit,
            // while the fragment is still hidden.
            myFragment.onResume();
        }
        transaction.commit();
    }

    /**
     * Looks up all four fragments again by tag, overwriting the cached fields, and queues a hide
     * for each one present in the manager. A tab that was never opened has no fragment yet and is
     * skipped.
     */
    private void hideTab(FragmentTransaction transaction) {
        FragmentManager manager = getSupportFragmentManager();
        workFragment = (WorkFragment) manager.findFragmentByTag("WorkFragment");
        informFragment = (InformFragment) manager.findFragmentByTag("InformFragment");
        matterFragment = (MatterFragment) manager.findFragmentByTag("MatterFragment");
        myFragment = (MyFragment) manager.findFragmentByTag("MyFragment");
        if (workFragment != null) {
            transaction.hide(workFragment);
        }
        if (informFragment != null) {
            transaction.hide(informFragment);
        }
        if (matterFragment != null) {
            transaction.hide(matterFragment);
        }
        if (myFragment != null) {
            transaction.hide(myFragment);
        }
    }

    /**
     * flag is the clicked view's id, not a tab index. An id matching no case leaves all four tabs
     * drawn inactive and shows no fragment.
     */
    private void showFragment(int flag) {
        iv_am_work.setImageResource(R.drawable.icon_work_no);
        tv_am_work.setTextColor(getResources().getColor(R.color._B6B8C4));
        iv_am_inform.setImageResource(R.drawable.icon_inform_no);
        tv_am_inform.setTextColor(getResources().getColor(R.color._B6B8C4));
        iv_am_matter.setImageResource(R.drawable.icon_matter_no);
        tv_am_matter.setTextColor(getResources().getColor(R.color._B6B8C4));
        iv_am_my.setImageResource(R.drawable.icon_my_no);
        tv_am_my.setTextColor(getResources().getColor(R.color._B6B8C4));
        switch (flag) {
            case R.id.ll_am_work:
                iv_am_work.setImageResource(R.drawable.icon_work_on);
                tv_am_work.setTextColor(getResources().getColor(R.color.blue));
                showWorkFragment();
                break;
            case R.id.rl_am_inform:
                iv_am_inform.setImageResource(R.drawable.icon_inform_on);
                tv_am_inform.setTextColor(getResources().getColor(R.color.blue));
                showInformFragment();
                break;
            case R.id.rl_am_matter:
                iv_am_matter.setImageResource(R.drawable.icon_matter_on);
                tv_am_matter.setTextColor(getResources().getColor(R.color.blue));
                showMatterFragment();
                break;
            case R.id.ll_am_my:
                iv_am_my.setImageResource(R.drawable.icon_my_on);
                tv_am_my.setTextColor(getResources().getColor(R.color.blue));
                showMyFragment();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The receiver is unregistered before super.onDestroy, pairing the registerReceiver call
        // made in initialize.
        if (chatMessageReceiver != null) {
            mContext.unregisterReceiver(chatMessageReceiver);//解除广播消息
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Example: with exitTime at 0, a press at 10000 ms is 10000 apart, so the toast is shown
        // and 10000 is stored. A second press at 11500 ms is 1500 apart, not more than 2000, so
        // every activity is removed. super is not called for Back, so the default Back handling
        // never runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                showToast("再按一次退出程序");
                exitTime = System.currentTimeMillis();
            } else {
                AppActivityTaskManager.getInstance().removeAllActivity();
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void initCount() {
        tv_am_todoCount.setVisibility(View.GONE);
        tv_am_noticeCount.setVisibility(View.GONE);
        tv_am_todoCount.setText(BaseParams.todoCount + "");
        tv_am_noticeCount.setText(BaseParams.noticeCount + "");
        if (BaseParams.todoCount > 0) {
            tv_am_todoCount.setVisibility(View.VISIBLE);
        }
        if (BaseParams.noticeCount > 0) {
            tv_am_noticeCount.setVisibility(View.VISIBLE);
        }
    }

    private BroadcastReceiver chatMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            initCount();
        }
    };

    /**
     * Because this starts at 0, the first Back press is always far more than 2000 ms from it and
     * takes the toast branch.
     */
    private long exitTime = 0;//上次按返回键的时间


    /*
     * 版本升级
     */
    @Override
    public void updateUi(VersionModel model, int viewIndex) {

        // The installed version name is compared as a string with model.getVersionCode(). Any
        // difference, whether higher or lower, together with a non-empty URL opens the update
        // dialog; "1.2.0" against "1.3.0" shows it, and equal strings do nothing. viewIndex is not
        // used.
        if (!SystemUtil.getVersionName(mContext).equals(model.getVersionCode()) && !StringUtil.isEmpty(model.getUrl())) {
            DownloadAppUtil.showUpdateVersionDialog(mContext, model.getIsForce(), model.getVersionCode(), model.getDescription(), model.getUrl());
        }
    }

    /*
     * 权限处理
     */

    private static final int REQUEST_READ_PHONE_STATE = 1201;
    /**
     * The order here must match permissionsStr entry for entry, because grantResults come back in
     * request order and the result loop pairs all three arrays by index.
     */
    private String[] permissions = new String[]{
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.INTERNET,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    /**
     * These are the labels joined into the denial dialog's text, one per entry of permissions at
     * the same index.
     */
    private String[] permissionsStr = new String[]{
            "获取手机号码、IMEI、IMSI",
            "访问网络",
            "获取定位",
            "读取设备照片、媒体内容和文件",
            "写入设备照片、媒体内容和文件",
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for any other request code go only to super.
        if (requestCode == REQUEST_READ_PHONE_STATE) {
            List<String> denyList = new ArrayList<>();//拒绝的权限
            String permissionStr = "";
            // grantResults, permissions and permissionsStr are walked by the same index i. For
            // example, if entries 0 and 4 are denied, the text becomes label 0 + "，" + label 4,
            // with no comma after the last denied entry.
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {//-1
                    // The parameter permissions hides the field of the same name, so denied names
                    // come from the reply, while the labels are still taken from the field
                    // permissionsStr.
                    denyList.add(permissions[i]);
                    if (!permissionStr.isEmpty()) {
                        permissionStr += "，";
                    }
                    permissionStr += permissionsStr[i];
                }
            }
            // If anything was denied, the dialog's single button unbinds the push account and then
            // removes every activity, on success and on failure alike, so the version check is
            // never reached. An empty grantResults array has no denials and falls through to the
            // version check.
            if (denyList.size() > 0) {//如果拒绝的权限列表不为空
                OneButtonDialog oneButtonDialog = new OneButtonDialog(mContext, "必需权限",
                        "没有" + permissionStr + "权限，此应用程序可能无法正常工作。打开应用设置的'权限管理'以修改应用权限",
                        "确定", new OneButtonDialog.ClickListenerCallBack() {
                    @Override
                    public void clickListener() {
                        MyApplication.getInstance().getPushService().unbindAccount(new CommonCallback() {
                            @Override
                            public void onSuccess(String response) {
                                AppActivityTaskManager.getInstance().removeAllActivity();
                            }

                            @Override
                            public void onFailed(String errorCode, String errorMessage) {
                                AppActivityTaskManager.getInstance().removeAllActivity();
                            }
                        });
                    }
                });
                oneButtonDialog.show();
            } else {
                mPresenter.version();
            }
        }
    }
}
