/*
 * Drives the attendance clock-in screen. loadPage asks the presenter for one day's clock data, and
 * updateUi fills the header and both lists from the reply, then starts a one-second timer and
 * waits for a location fix. onLocationChanged pushes each new address into the sign adapter. The
 * adapter calls back through signmainSignAdapterClick to send a clock or an update through the
 * presenter, to open the leave-early dialog, or to start a field-clock activity. These paths share
 * selectDate, serviceTime, mAMapLocation and updateLocation, and initParams must run before any
 * reply arrives because updateUi and showErrorView use attendanceActivity.
 */
package com.example.dingdongoa.fragment.sign;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.dingdongoa.utils.StringUtil;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.example.dingdongoa.MyApplication;
import com.example.dingdongoa.R;
import com.example.dingdongoa.activity.sign.AttendanceActivity;
import com.example.dingdongoa.activity.sign.FieldClockPositioningActivity;
import com.example.dingdongoa.activity.sign.FieldClockWifiActivity;
import com.example.dingdongoa.adapter.sign.SignMainSignAdapter;
import com.example.dingdongoa.adapter.sign.SignSupplementAdapter;
import com.example.dingdongoa.base.BaseApiConstants;
import com.example.dingdongoa.base.BaseMVPFragment;
import com.example.dingdongoa.di.component.DaggerBaseActivityComponent;
import com.example.dingdongoa.di.module.BaseActivityModule;
import com.example.dingdongoa.mvp.contract.BaseContractView;
import com.example.dingdongoa.mvp.model.base.BaseBean;
import com.example.dingdongoa.mvp.model.sign.MobileClockModel;
import com.example.dingdongoa.mvp.model.sign.MobileClockPageModel;
import com.example.dingdongoa.mvp.model.sign.WorkGroupPlaceModel;
import com.example.dingdongoa.mvp.model.sign.WorkGroupWifiModel;
import com.example.dingdongoa.mvp.presenter.fragment.sign.SignMainFragmentPresenter;
import com.example.dingdongoa.utils.AMapLocationUtil;
import com.example.dingdongoa.utils.DateUtil;
import com.example.dingdongoa.utils.LogUtil;
import com.example.dingdongoa.utils.SendBroadcastUtil;
import com.example.dingdongoa.utils.SystemUtil;
import com.example.dingdongoa.view.GlideCircleTransform;
import com.example.dingdongoa.view.MyRecyclerView;
import com.example.dingdongoa.view.dialog.IsLeaveEarlySignDialog;
import com.example.dingdongoa.view.dialog.NoUpdateSignDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Presenter replies arrive in updateUi keyed by an api code, and location fixes from the location
 * SDK arrive in onLocationChanged.
 */
public class SignMainFragment  extends BaseMVPFragment<SignMainFragmentPresenter> implements BaseContractView<Object>, AMapLocationListener {

    @BindView(R.id.iv_asm_userHead) ImageView iv_asm_userHead; //用户头像
    @BindView(R.id.tv_asm_userName) TextView tv_asm_userName; //用户昵称
    @BindView(R.id.tv_asm_userAccount) TextView tv_asm_userAccount; //用户账号
    @BindView(R.id.ll_asm_noClickTimeIn) LinearLayout ll_asm_noClickTimeIn; //没有可打卡的时间
    @BindView(R.id.tv_asm_noMassage) TextView tv_asm_noMassage; //没有班次时的提示信息
    @BindView(R.id.ll_asm_sign_view) LinearLayout ll_asm_sign_view; //打卡信息的外部视图
    @BindView(R.id.rv_asm_sign_supplement) MyRecyclerView rv_asm_sign_supplement; //打卡补充信息：请假等
    @BindView(R.id.rv_asm_sign) MyRecyclerView rv_asm_sign; //打卡信息

    private SignMainSignAdapter signMainSignAdapter; //打卡列表
    private SignSupplementAdapter signSupplementAdapter; //请假信息
    /**
     * Set only by initParams and null until then.
     */
    private AttendanceActivity attendanceActivity; //所在页面
    /**
     * When null, the presenter is asked with an empty date string. After each SIGNMAIN reply it is
     * replaced by the date the server returned.
     */
    private Date selectDate; //当前查询时间
    /**
     * The last fix whose address was handed to the adapter; each new fix is compared with it to
     * detect movement.
     */
    private AMapLocation mAMapLocation; //当前的位置
    private AMapLocationUtil aMapLocationUtil = new AMapLocationUtil();
    /**
     * Set true after a page load, on reposition or when the coordinates change, and cleared once a
     * fix with a non-empty address has been delivered.
     */
    private boolean updateLocation = false; //是否更新地理位置
    private boolean clickTimeIn = false; //是否可以点击相应的时间进入：没有排班和未来不能点击
    /**
     * In milliseconds; each timer tick adds 1000, so it follows the server clock between reloads
     * without another request.
     */
    private long serviceTime; //服务器时间
    private String userHead; //用户头像
    /**
     * Timer and task are created once by startTime, survive reloads, and are cancelled only in
     * onDestroy.
     */
    private Timer timer;
    private TimerTask mTask;

    private IsLeaveEarlySignDialog isLeaveEarlySignDialog; //是否早退未打卡对话框

    public void initParams(AttendanceActivity attendanceActivity){
        this.attendanceActivity = attendanceActivity;
    }

    @Override
    public void initInject() {
        super.initInject();
        // Builds the component from the application component and a module wrapping mActivity,
        // then injects the presenter into mPresenter.
        DaggerBaseActivityComponent.builder().appComponent(MyApplication.getAppComponent()).baseActivityModule(new BaseActivityModule(this.mActivity)).build().injectSignMainFragment(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign_main;
    }

    @Override
    protected void initialize() {
        // The adapters must exist before loadPage runs, because loadPage calls signMainSignAdapter
        // directly.
        signMainSignAdapter = new SignMainSignAdapter(mContext,signmainSignAdapterClick);
        signSupplementAdapter = new SignSupplementAdapter(mContext);
        rv_asm_sign_supplement.setAdapter(signSupplementAdapter);
        rv_asm_sign.setAdapter(signMainSignAdapter);
        // Registers this fragment as the listener, so fixes begin arriving in onLocationChanged.
        aMapLocationUtil.initAMapLocation(mActivity,this);
        loadPage(selectDate);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume can run before initialize has created the adapters, and loadPage would fail on
        // a null adapter.
        if (null!=signMainSignAdapter && null!=signSupplementAdapter) {
            loadPage(selectDate);
        }
    }

    /**
     * 加载页面
     */
    public void loadPage(Date selectDate){
        this.selectDate = selectDate;
        // Stays false until a reply with shifts or leave entries arrives, which keeps
        // clickTimeIn() inert while loading or on a rest day.
        this.clickTimeIn = false;
        // Gives the adapter the current Wi-Fi MAC so its Wi-Fi check uses the network the device
        // is on now.
        signMainSignAdapter.updateWifi(SystemUtil.getWifiMac(mActivity));
        ll_asm_noClickTimeIn.setVisibility(View.GONE);
        ll_asm_sign_view.setVisibility(View.VISIBLE);
        mPresenter.clock(null==this.selectDate?"":DateUtil.dateToyyyyMMDD(selectDate.getTime()));
    }

    @Override
    public void updateUi(Object data,int apiCode) {
        switch (apiCode) {
            case BaseApiConstants.SIGNMAIN:
                MobileClockPageModel mobileClockPageModel = (MobileClockPageModel) data;
                // No disk cache, so a changed head image is fetched again instead of read from
                // disk; the placeholder shows until the load finishes.
                RequestOptions options = new RequestOptions().placeholder(R.drawable.icon_yuan_head).transform(new GlideCircleTransform(2,mContext.getResources().getColor(R.color.white))).diskCacheStrategy(DiskCacheStrategy.NONE);
                userHead = mobileClockPageModel.getHead();
                Glide.with(mContext).load(userHead).apply(options).into(iv_asm_userHead);
                tv_asm_userName.setText(mobileClockPageModel.getName());
                tv_asm_userAccount.setText(mobileClockPageModel.getUserName());
                // Taking the server's date means later reloads and the clickTimeIn() comparison
                // use the day actually shown, even when the request carried an empty date.
                selectDate = new Date(DateUtil.yyyyMMDDToDate(mobileClockPageModel.getDate()));
                attendanceActivity.setSelectDate(selectDate);
                attendanceActivity.showRightButtion(mobileClockPageModel.getDate(),getResources().getColor(R.color._666666));
                serviceTime = mobileClockPageModel.getServiceTime();
                // With no leave entries and no clock entries, only the rest message is shown. The
                // lists keep their old data and the timer is not started.
                if (0 == mobileClockPageModel.getLeaveOvertimeInfos().size() && 0 == mobileClockPageModel.getMobileClockModels().size()){
                    ll_asm_noClickTimeIn.setVisibility(View.VISIBLE);
                    tv_asm_noMassage.setText("今天没有安排班次，休息一下吧！");
                    ll_asm_sign_view.setVisibility(View.GONE);
                }else {
                    clickTimeIn = true;
                    signSupplementAdapter.updateDate(mobileClockPageModel.getLeaveOvertimeInfos());
                    signMainSignAdapter.updateDate(mobileClockPageModel.getMobileClockModels(),mobileClockPageModel.getWifis(),mobileClockPageModel.getPlaces(),selectDate,serviceTime);
                    SendBroadcastUtil.sendWorkFragment(mContext,mobileClockPageModel.getOnWorkTime(),mobileClockPageModel.getOffWorkTime());
                    // Safe to repeat on every reload because startTime creates the timer only
                    // once; only serviceTime is reset from the reply.
                    startTime();//开始计时
                    // The loading indicator and updateLocation stay set until onLocationChanged
                    // delivers a fix that has an address.
                    startLoading();
                    updateLocation = true;
                }
                break;
            case BaseApiConstants.SIGNSIGN:
            // After a clock or an update, the server message is shown and the day is reloaded so
            // the list shows the new state.
            case BaseApiConstants.SIGNUPDATE:
                showError(((BaseBean)data).getMsg());
                loadPage(selectDate);
                break;
        }
    }

    @Override
    public void showErrorView() {
        super.showErrorView();
        // The activity's error view is used only when no date has been loaded yet; otherwise just
        // the fragment's error view is shown.
        if (null==this.selectDate) attendanceActivity.showErrorView();
    }

    /**
     * 定位SDK定位监听
     * @param aMapLocation  定位信息
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (null != aMapLocation) {
            // The first fix becomes the baseline, so the comparison below is false for it.
            if (null == mAMapLocation) mAMapLocation = aMapLocation;
            // Exact comparison of the double values: any change in latitude or longitude asks for
            // a new delivery.
            if (aMapLocation.getLatitude()!=mAMapLocation.getLatitude() || aMapLocation.getLongitude()!=mAMapLocation.getLongitude()) {
                startLoading();
                updateLocation = true;
            }
            if (0 == aMapLocation.getErrorCode()) {
                // A fix with no address is ignored, and loading stays on until a later fix carries
                // one.
                if (updateLocation && !StringUtil.isEmpty(aMapLocation.getAddress())) {
                    stopLoading();
                    if (null!=signMainSignAdapter) signMainSignAdapter.updateLocation(aMapLocation);
                    if (null!=isLeaveEarlySignDialog && isLeaveEarlySignDialog.isShowing()) isLeaveEarlySignDialog.updateAddress(aMapLocation);
                    // The delivered fix becomes the new baseline for movement checks and for the
                    // address shown by NoUpdateSignDialog.
                    mAMapLocation = aMapLocation;
                    updateLocation = false;
                }
            } else {
                // On error the fix is only logged; loading is not stopped and updateLocation keeps
                // its value.
                LogUtil.e("AmapError", "location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
            }
        }
    }

    /**
     * 开始计时
     */
    public void startTime(){
        // Created lazily once; later calls reuse the same task.
        if (null == mTask){
            mTask = new TimerTask() {
                @Override
                public void run() {
                    // The timer thread must not touch views, so each tick is posted to the UI
                    // thread, where serviceTime is also changed.
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            serviceTime +=1000;
                            if (null!=signMainSignAdapter && null!=rv_asm_sign)signMainSignAdapter.updateTime(serviceTime,rv_asm_sign);
                        }
                    });
                }
            };
        }
        if (null==timer) {
            timer = new Timer();
            // First tick has no delay: with serviceTime at 1,000,000 the adapter sees 1,001,000 at
            // once, then 1,002,000 one second later.
            timer.schedule(mTask, 0, 1000);
        }
    }

    /**
     * 清除计时器
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both are cancelled so no tick posts work to a destroyed activity; the location client is
        // released after them.
        if (null!=mTask) mTask.cancel();
        if (null!=this.timer) timer.cancel();
        aMapLocationUtil.destroyAMapLocation();
    }

    /**
     * Callbacks from the sign list, which turn its clicks into presenter requests, dialogs or
     * field-clock screens.
     */
    private SignMainSignAdapter.SignmainSignAdapterClick signmainSignAdapterClick = new SignMainSignAdapter.SignmainSignAdapterClick() {
        @Override
        public void reposition() {
            // Refreshes the Wi-Fi MAC and asks for the next addressed fix to be pushed to the
            // adapter.
            signMainSignAdapter.updateWifi(SystemUtil.getWifiMac(mActivity));
            updateLocation = true;
            startLoading();
        }

        @Override
        public void updateSign(String clockDate, int id, boolean canUpdate, boolean inRange) {
            // Only an allowed update is sent; otherwise a dialog shows the address of the last
            // stored fix.
            if (canUpdate){
                MobileClockModel mobileClockModel = new MobileClockModel();
                mobileClockModel.setClockDate(clockDate);
                mobileClockModel.setId(id);
                // Marked outside whenever the adapter reports it is not in range. The type is
                // fixed at 2 for updates.
                mobileClockModel.setOutside(!inRange);
                mobileClockModel.setType(2);
                mPresenter.update(mobileClockModel);
            }else {
                new NoUpdateSignDialog(mActivity,mAMapLocation == null ? "" : mAMapLocation.getAddress()).show();
            }
        }

        @Override
        public void sign(AMapLocation aMapLocation, final boolean useWifi, final String clockDate, int clockType, final List<WorkGroupPlaceModel> workGroupModelList, final List<WorkGroupWifiModel> workGroupWifiModelList, boolean isLeaveEarly) {
            // Only clock type 2 flagged as leave-early goes through the dialog, which collects a
            // reason. Every other clock is sent at once.
            if (2==clockType && isLeaveEarly){
                // Keeping the dialog in a field lets onLocationChanged update its address while it
                // is showing.
                SignMainFragment.this.isLeaveEarlySignDialog = new IsLeaveEarlySignDialog(SignMainFragment.this.mActivity, serviceTime, aMapLocation, clockDate, workGroupModelList, workGroupWifiModelList, new IsLeaveEarlySignDialog.IsLeaveEarlySignDialogListener() {
                    @Override
                    public void dismiss() {
                        // Clears the reference when the dialog closes, so location updates stop
                        // going to it.
                        SignMainFragment.this.isLeaveEarlySignDialog = null;
                    }

                    @Override
                    public void toSign(AMapLocation aMapLocation, boolean useWifi, String clockDate, String reason) {
                        MobileClockModel mobileClockModel = new MobileClockModel();
                        mobileClockModel.setClockDate(clockDate);
                        mobileClockModel.setLatitude(aMapLocation.getLatitude()+"");
                        mobileClockModel.setLongitude(aMapLocation.getLongitude()+"");
                        // Wi-Fi clocks get a prefix before the address; the same rule applies in
                        // the direct branch below.
                        mobileClockModel.setPlace(useWifi?"您使用WIFI打卡："+aMapLocation.getAddress():aMapLocation.getAddress());
                        mobileClockModel.setType(2);
                        mobileClockModel.setReason(reason);
                        mobileClockModel.setOutside(false);
                        mPresenter.clock(mobileClockModel);

                        SignMainFragment.this.isLeaveEarlySignDialog.dismiss();
                        SignMainFragment.this.isLeaveEarlySignDialog = null;
                    }

                    @Override
                    public void fieldClock(List<? extends Parcelable> workGroupModelList, String clockDate, boolean useWifi) {
                        Bundle bundle = new Bundle();
                        // The list must be an ArrayList at run time, since the cast throws
                        // otherwise.
                        bundle.putParcelableArrayList("workGroups", (ArrayList<? extends Parcelable>) workGroupModelList);
                        bundle.putString("clockDate", clockDate);
                        bundle.putInt("type", 2);
                        bundle.putLong("serviceTime", serviceTime);
                        bundle.putString("userHead", userHead);
                        if (useWifi){
                            startActivity(mActivity,FieldClockWifiActivity.class,bundle,false);

                            SignMainFragment.this.isLeaveEarlySignDialog.dismiss();
                            SignMainFragment.this.isLeaveEarlySignDialog = null;
                        }else {
                            startActivity(mActivity,FieldClockPositioningActivity.class,bundle,false);

                            SignMainFragment.this.isLeaveEarlySignDialog.dismiss();
                            SignMainFragment.this.isLeaveEarlySignDialog = null;
                        }
                    }
                });
                SignMainFragment.this.isLeaveEarlySignDialog.show();
            }else {
                MobileClockModel mobileClockModel = new MobileClockModel();
                mobileClockModel.setClockDate(clockDate);
                mobileClockModel.setLatitude(aMapLocation.getLatitude()+"");
                mobileClockModel.setLongitude(aMapLocation.getLongitude()+"");
                mobileClockModel.setPlace(useWifi?"您使用WIFI打卡："+aMapLocation.getAddress():aMapLocation.getAddress());
                mobileClockModel.setType(clockType);
                mobileClockModel.setOutside(false);
                mPresenter.clock(mobileClockModel);
            }
        }

        @Override
        public void fieldClock(List<? extends Parcelable> workGroupModelList, String clockDate,int type, boolean useWifi) {
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("workGroups", (ArrayList<? extends Parcelable>) workGroupModelList);
            bundle.putString("clockDate", clockDate);
            bundle.putInt("type", type);
            bundle.putLong("serviceTime", serviceTime);
            bundle.putString("userHead", userHead);
            if (useWifi){
                startActivity(mActivity,FieldClockWifiActivity.class,bundle,false);
            }else {
                startActivity(mActivity,FieldClockPositioningActivity.class,bundle,false);
            }
        }

        @Override
        public void clickTimeIn() {
            if (clickTimeIn) {
                // Day strings of the ticking server time and the loaded date are compared. With
                // the server on day D and selectDate on D+1 they differ, so the future-day message
                // is shown. selectDate is non-null here because clickTimeIn is set only after a
                // SIGNMAIN reply.
                if (DateUtil.dateToyyyyMMDD(serviceTime).equals(DateUtil.dateToyyyyMMDD(selectDate.getTime()))) {
                    ll_asm_noClickTimeIn.setVisibility(View.GONE);
                    ll_asm_sign_view.setVisibility(View.VISIBLE);
                }else {
                    ll_asm_noClickTimeIn.setVisibility(View.VISIBLE);
                    tv_asm_noMassage.setText("时间还没到，现在不能打未来的卡哦！");
                    ll_asm_sign_view.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public void reload() {
            loadPage(selectDate);
        }
    };
}
