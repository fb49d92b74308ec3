/*
 * A full-screen, non-cancelable dialog that shows the punch time and current address, collects a
 * typed reason, and passes a sign request to its listener. The constructor and updateAddress set
 * the isWifi and isRange flags from the location, the device Wi-Fi MAC and the work group's Wi-Fi
 * and place lists. onClick reads those flags to pick between a normal sign and field clocking.
 * onCreate switches the activity status bar to the dialog color and dismiss switches it back, so
 * the two calls are expected to pair up.
 */
package com.example.dingdongoa.view.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.example.dingdongoa.R;
import com.example.dingdongoa.mvp.model.sign.WorkGroupPlaceModel;
import com.example.dingdongoa.mvp.model.sign.WorkGroupWifiModel;
import com.example.dingdongoa.utils.AMapLocationUtil;
import com.example.dingdongoa.utils.DateUtil;
import com.example.dingdongoa.utils.LogUtil;
import com.example.dingdongoa.utils.StatusBarUtil;
import com.example.dingdongoa.utils.SystemUtil;
import com.example.dingdongoa.view.EditTextView;

import java.util.List;

/**
 * 是否早退提示Dialog
 */
public class IsLeaveEarlySignDialog extends AlertDialog implements View.OnClickListener {
    private Activity mActivity;//活动
    private long date;//打卡时间
    private EditTextView etv_diles_why;
    private AMapLocation aMapLocation;
    /**
     * True once the device Wi-Fi MAC equals the MAC of any configured Wi-Fi entry.
     */
    private boolean isWifi;
    /**
     * True when the location falls inside a configured place, or when the group has no Wi-Fi and
     * no places at all.
     */
    private boolean isRange;
    private String clockDate;
    private List<WorkGroupPlaceModel> workGroupPlaceModels;
    private List<WorkGroupWifiModel> workGroupWifiModels;
    private IsLeaveEarlySignDialogListener mIsLeaveEarlySignDialogListener;

    public interface IsLeaveEarlySignDialogListener {
        void toSign(AMapLocation aMapLocation, boolean isWifi, String clockDate, String reason);

        void fieldClock(List<? extends Parcelable> beans, String clockDate, boolean isWifi);

        void dismiss();
    }

    /**
     * Flags are worked out here through updateAddress, so both lists and mActivity must be
     * assigned before that call; a null location leaves both flags false.
     */
    public IsLeaveEarlySignDialog(Activity context, long date, AMapLocation aMapLocation, String clockDate, List<WorkGroupPlaceModel> workGroupPlaceModels, List<WorkGroupWifiModel> workGroupWifiModels,IsLeaveEarlySignDialogListener isLeaveEarlySignDialogListener) {
        super(context);
        this.mActivity = context;
        this.date = date;
        this.aMapLocation = aMapLocation;
        this.clockDate = clockDate;
        this.workGroupPlaceModels = workGroupPlaceModels;
        this.workGroupWifiModels = workGroupWifiModels;
        this.mIsLeaveEarlySignDialogListener = isLeaveEarlySignDialogListener;
        updateAddress(aMapLocation);
    }

    /**
     * The time label shows only hours and minutes of date; a null location gives an empty address
     * label. Being non-cancelable, the dialog closes only through the close button or the
     * listener.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_is_leave_early_sign);
        StatusBarUtil.setColor(mActivity,mActivity.getResources().getColor(R.color.dialog_title_blake),0);
        StatusBarUtil.setLightStatusBar(mActivity,true);
        ((TextView) findViewById(R.id.tv_diles_time)).setText(DateUtil.dateToHHmm(date));
        ((TextView) findViewById(R.id.tv_diles_address)).setText(aMapLocation == null ? "" : aMapLocation.getAddress());
        etv_diles_why = findViewById(R.id.etv_diles_why);
        findViewById(R.id.tv_diles_toSign).setOnClickListener(this);
        findViewById(R.id.tv_diles_close).setOnClickListener(this);
        setCancelable(false);
    }

    /**
     * Callers may pass a fresher location later; null is ignored and keeps the old flags. Both
     * flags are reset first, so each call judges the new location alone.
     */
    public void updateAddress(AMapLocation aMapLocation) {
        if (aMapLocation == null) {
            return;
        }
        this.aMapLocation = aMapLocation;
        isRange = false;
        isWifi = false;
        // With nothing configured, any location is accepted; for example, two empty lists give
        // isRange true and isWifi false.
        if ((workGroupWifiModels == null || workGroupWifiModels.size() == 0)
                && (workGroupPlaceModels == null || workGroupPlaceModels.size() == 0)) {
            isRange = true;
            return;
        }
        if (workGroupWifiModels != null) {
            // The loop does not stop at the first match, so the last matching entry's name becomes
            // the address. The name is written into the passed AMapLocation object itself.
            for (WorkGroupWifiModel bean : workGroupWifiModels) {
                if (bean.getMac().equals(SystemUtil.getWifiMac(mActivity))) {
                    isWifi = true;
                    this.aMapLocation.setAddress(bean.getName());
                }
            }
        }
        // A Wi-Fi match skips the distance check; a group with only Wi-Fi entries and no match
        // ends with both flags false.
        if (!isWifi) {
            if (workGroupPlaceModels == null || workGroupPlaceModels.size() == 0) {
                return;
            }
            isRange = AMapLocationUtil.inTheRange(aMapLocation.getLatitude(), aMapLocation.getLongitude(), workGroupPlaceModels);
            LogUtil.i("SignMainActivityListViewAdapter 是否在范围内" + isRange);
        }
    }

    @Override
    public void show() {
        super.show();
        // Window attributes are set after super.show, once the window exists: full display width,
        // full height, no padding.
        getWindow().setGravity(Gravity.CENTER);
        Display d = mActivity.getWindowManager().getDefaultDisplay();  //为获取屏幕宽、高
        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        p.width = d.getWidth();
        p.height = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().getDecorView().setBackgroundColor(mActivity.getResources().getColor(R.color.dialog_title_blake));
        getWindow().setAttributes(p);     //设置生效
        // Clearing these flags lets the window take focus so the reason field can bring up the
        // keyboard.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Restores the status bar color changed in onCreate.
        StatusBarUtil.setColor(mActivity,mActivity.getResources().getColor(R.color._F2F3F7),0);
        StatusBarUtil.setLightStatusBar(mActivity,true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_diles_toSign:
                // Without a listener the tap does nothing and the dialog stays open.
                if (mIsLeaveEarlySignDialogListener == null) {
                    return;
                }
                if (isWifi || isRange) {
                    // The reason is trimmed and may be empty; the dialog is not dismissed here,
                    // which is left to the listener.
                    mIsLeaveEarlySignDialogListener.toSign(aMapLocation, isWifi, clockDate, etv_diles_why.getText().toString().trim());
                } else {
                    //没有考勤地点时改用WiFi列表
                    List<? extends Parcelable> beans = workGroupPlaceModels;
                    // The place list is sent if it has entries; otherwise the Wi-Fi list is sent
                    // and the flag becomes true, arriving in fieldClock's isWifi parameter.
                    boolean isfixed = false;
                    if (workGroupPlaceModels == null || workGroupPlaceModels.size() == 0) {
                        beans = workGroupWifiModels;
                        isfixed = true;
                    }
                    mIsLeaveEarlySignDialogListener.fieldClock(beans, clockDate, isfixed);
                }
                break;
            case R.id.tv_diles_close:
                // The dialog closes before the listener is told, so the listener sees it already
                // dismissed.
                dismiss();
                if (mIsLeaveEarlySignDialogListener != null) {
                    mIsLeaveEarlySignDialogListener.dismiss();
                }
                break;
        }
    }
}
