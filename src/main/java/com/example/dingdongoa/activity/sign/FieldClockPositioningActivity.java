/*
 * Runs the field clock-in map screen. create reads the work-group places, clock date, clock type,
 * server time and head image from the intent, draws a circle for each place, and starts a
 * one-second timer that advances serviceTime and redraws the status label and sign button.
 * Location fixes arrive in onLocationChanged, which keeps the newest fix and shows its address. It
 * then sets isRange with AMapLocationUtil.inTheRange and centres the map on a marker built from a
 * layout holding the user's head image. Tapping sign turns the kept fix into a MobileClockModel
 * for the presenter, and updateUi shows the reply and closes the screen.
 */
package com.example.dingdongoa.activity.sign;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.dingdongoa.utils.StringUtil;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.example.dingdongoa.MyApplication;
import com.example.dingdongoa.R;
import com.example.dingdongoa.base.BaseMVPActivity;
import com.example.dingdongoa.di.component.DaggerBaseActivityComponent;
import com.example.dingdongoa.di.module.BaseActivityModule;
import com.example.dingdongoa.mvp.contract.BaseContractView;
import com.example.dingdongoa.mvp.model.base.BaseBean;
import com.example.dingdongoa.mvp.model.sign.MobileClockModel;
import com.example.dingdongoa.mvp.model.sign.WorkGroupPlaceModel;
import com.example.dingdongoa.mvp.presenter.fragment.sign.SignMainFragmentPresenter;
import com.example.dingdongoa.utils.AMapLocationUtil;
import com.example.dingdongoa.utils.DateUtil;
import com.example.dingdongoa.utils.LogUtil;
import com.example.dingdongoa.view.EditTextView;
import com.example.dingdongoa.view.GlideCircleTransform;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 外勤打卡定位页面
 */
public class FieldClockPositioningActivity extends BaseMVPActivity<SignMainFragmentPresenter> implements BaseContractView<BaseBean>, AMapLocationListener {

    @BindView(R.id.mv_afcp)
    MapView mv_afcp;

    private AMap aMap;
    private MyLocationStyle myLocationStyle;
    /**
     * Last accepted fix: null until one arrives and reset by onResume. Both map buttons test it
     * before use.
     */
    private AMapLocation aMapLocation;
    /**
     * Owns the location client, which initialize starts with this activity as listener and
     * onDestroy stops.
     */
    private AMapLocationUtil aMapLocationUtil;

    @BindView(R.id.tv_afcp_type)
    TextView tv_afcp_type;
    @BindView(R.id.tv_afcp_noOutside)
    TextView tv_afcp_noOutside;
    @BindView(R.id.tv_afcp_address)
    TextView tv_afcp_address;
    @BindView(R.id.tv_afcp_sign)
    TextView tv_afcp_sign;
    @BindView(R.id.etv_afcp_reason)
    EditTextView etv_afcp_reason;

    // 是否在考勤范围
    private boolean isRange = false;

    /**
     * Attendance places from the intent; after create it is never null, because a missing extra
     * becomes an empty list.
     */
    private List<WorkGroupPlaceModel> workGroupPlaceModels;
    /**
     * Passed unchanged into the clock request.
     */
    private String clockDate;
    private int type; //打卡类型
    private long serviceTime; //服务器时间
    private String userHead; //用户头像

    // 计时
    private Timer timer;
    /**
     * Created once by startTime and cancelled in onDestroy together with timer.
     */
    private TimerTask mTask;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_field_clock_positioning;
    }

    @Override
    public void initInject() {
        super.initInject();

        // The component is built from the application component and a module wrapping this
        // activity, then injects into this activity.
        DaggerBaseActivityComponent
                .builder()
                .appComponent(MyApplication.getAppComponent())
                .baseActivityModule(new BaseActivityModule(this))
                .build()
                .injectFieldClockPositioningActivity(this);
    }

    @Override
    public void create(@Nullable Bundle savedInstanceState) {
        super.create(savedInstanceState);

        // The map view gets its lifecycle calls from this activity, and onCreate must precede
        // getMap. initialize dereferences aMap without a null check, so it relies on this
        // assignment.
        mv_afcp.onCreate(savedInstanceState);// 此方法必须调用
        if (aMap == null) {
            aMap = mv_afcp.getMap();
        }

        workGroupPlaceModels = getIntent().getParcelableArrayListExtra("workGroups");
        clockDate = getIntent().getStringExtra("clockDate");
        userHead = getIntent().getStringExtra("userHead");
        type = getIntent().getIntExtra("type", 0);
        serviceTime = getIntent().getLongExtra("serviceTime", 0);
        // A missing extra becomes an empty list, so the circle loop draws nothing and range checks
        // receive an empty list.
        if (workGroupPlaceModels == null) {
            workGroupPlaceModels = new ArrayList<>();
        }

        // The timer starts before any fix, while isRange is still false, so the labels read as a
        // field clock until a fix inside a place arrives.
        startTime(); //开始计时

        for (WorkGroupPlaceModel place : workGroupPlaceModels) {
            addCircle(place.getLatitude(), place.getLongitude(), place.getOffsetDistance());
        }

        showReturn();
        setTitle("外勤打卡");
    }


    /**
     * Draws one place as a filled circle of radius offsetDistance around its centre; without a map
     * it draws nothing.
     */
    private void addCircle(double latitude, double longitude, int offsetDistance) {

        if (null == aMap) {
            return;
        }
        LatLng center = new LatLng(latitude, longitude);
        aMap.addCircle(new CircleOptions()
                .center(center)
                .radius(offsetDistance)
                .fillColor(mContext.getResources().getColor(R.color._201890FF))
                .strokeColor(mContext.getResources().getColor(R.color._1890FF))
                .strokeWidth(3));
    }

    @Override
    protected void initialize() {


        // 地图
        myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(6); //自动定位,持续定位，但底图不会移动到中心点，只会进行缩放。
        myLocationStyle.interval(10000); //连续定位模式下，地图SDK定位完成后的间隔时间，单位为毫秒。
        myLocationStyle.strokeColor(getResources().getColor(R.color.white)); //设置定位蓝点精度圆圈的边框颜色的方法。
        myLocationStyle.strokeWidth(2); //设置定位蓝点的精度圆圈边框宽度的方法。
        myLocationStyle.showMyLocation(true); //设置是否显示定位小蓝点，用于满足只想使用定位，不想使用定位小蓝点的场景。

        aMap.setMyLocationStyle(myLocationStyle);//设置定位蓝点的Style
        aMap.getUiSettings().setMyLocationButtonEnabled(false); // 设置默认定位按钮是否显示
        aMap.getUiSettings().setZoomControlsEnabled(true);// 设置默认缩放按钮是否显示
        aMap.getUiSettings().setZoomPosition(1);// 设置缩放按钮位置
        aMap.getUiSettings().setTiltGesturesEnabled(false); // 禁止倾斜手势
        aMap.getUiSettings().setRotateGesturesEnabled(false); // 禁止旋转事件
        aMap.setMyLocationEnabled(false);// 控制定位蓝点显示的方法。
        // This wide start view lasts until the first accepted fix recentres the map at zoom 17.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(4.5f)); //移动到缩放级别

        //地图视角改变监听
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {


            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {


            }
        });


        // Loading stays visible until onLocationChanged gets a fix with an address. The location
        // client reports to this activity through AMapLocationListener.
        startLoading();
        aMapLocationUtil = new AMapLocationUtil();
        aMapLocationUtil.initAMapLocation(mContext, this);

    }


    @OnClick({R.id.iv_afcp_positioning, R.id.tv_afcp_sign})
    public void onViewClick(View v) {

        switch (v.getId()) {
            case R.id.iv_afcp_positioning: //定位
                // This uses the last accepted fix; before one there is nothing to centre on.
                if (aMapLocation == null) {
                    break;
                }
                LatLng center = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(center, 17));
                break;
            case R.id.tv_afcp_sign: //打卡
                // Without a fix there is nothing to send. onResume clears the fix, so returning to
                // the screen blocks signing until a new one arrives.
                if (aMapLocation == null) {
                    showMsg("正在定位，请稍后");
                    break;
                }

                // Coordinates are sent as decimal strings. outside is the negation of isRange as
                // last computed for a fix with an address, and reason is the trimmed note, which
                // may be empty.
                MobileClockModel clockModel = new MobileClockModel();
                clockModel.setClockDate(clockDate);
                clockModel.setLatitude(aMapLocation.getLatitude() + "");
                clockModel.setLongitude(aMapLocation.getLongitude() + "");
                clockModel.setPlace(aMapLocation.getAddress());
                clockModel.setType(type);
                clockModel.setOutside(!isRange);
                clockModel.setReason(etv_afcp_reason.getText().toString().trim());
                mPresenter.clock(clockModel);
                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mv_afcp.onDestroy();
        aMapLocationUtil.destroyAMapLocation();


        //计时器
        if (mTask != null) {
            // Cancelling stops the one-second ticks from writing to the views after destruction.
            mTask.cancel();
        }
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mv_afcp.onResume();

        startLoading();
        // Dropping the kept fix makes the next one pass the change test in onLocationChanged, so
        // the address, range and marker are redrawn after every resume.
        aMapLocation = null;


    }

    @Override
    protected void onPause() {
        super.onPause();
        mv_afcp.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mv_afcp.onSaveInstanceState(outState);
    }


    /**
     * 定位改变回调
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            // A nonzero error code is only logged, and the kept fix and the screen stay as they
            // were. On success, for example, a fix at the same latitude and longitude as one
            // already kept with an address is ignored, so repeated identical fixes do not rebuild
            // the marker.
            if (aMapLocation.getErrorCode() == 0) {
                //定位成功，位置有变化时更新，或上次定位没有地址时
                if (this.aMapLocation == null ||
                        (aMapLocation.getLatitude() != this.aMapLocation.getLatitude()
                                || aMapLocation.getLongitude() != this.aMapLocation.getLongitude())
                        || StringUtil.isEmpty(this.aMapLocation.getAddress())) {


                    // The fix is stored before the address check. With an empty address, the
                    // method returns here and loading stays visible until a fix with one comes.
                    this.aMapLocation = aMapLocation;
                    if (StringUtil.isEmpty(this.aMapLocation.getAddress())) {
                        return;
                    }
                    stopLoading();
                    tv_afcp_address.setText(this.aMapLocation.getAddress());

                    // The result drives the label colours below and the outside flag of a later
                    // clock request.
                    isRange = AMapLocationUtil.inTheRange(this.aMapLocation.getLatitude(),
                            this.aMapLocation.getLongitude(), workGroupPlaceModels);

                    if (isRange) {
                        tv_afcp_noOutside.setVisibility(View.GONE);
                        tv_afcp_type.setBackgroundColor(mContext.getResources().getColor(R.color.blue));
                        tv_afcp_type.setText("正常");
                        tv_afcp_sign.setBackgroundResource(R.drawable.bg_blue_5);
                        // serviceTime here is the intent's server time plus one second per timer
                        // tick so far.
                        tv_afcp_sign.setText(DateUtil.dateToHHmmss(serviceTime) + " 正常打卡");
                    } else {
                        tv_afcp_noOutside.setVisibility(View.VISIBLE);
                        tv_afcp_type.setBackgroundColor(mContext.getResources().getColor(R.color.green));
                        tv_afcp_type.setText("外勤");
                        tv_afcp_sign.setBackgroundResource(R.drawable.bg_green_5);
                        tv_afcp_sign.setText(DateUtil.dateToHHmmss(serviceTime) + " 外勤打卡");
                    }


                    showLocationMap(isRange ? "您已处于打卡范围" : "不在考勤范围内");
                }


            } else {
                //显示错误信息ErrCode是错误码，errInfo是错误信息，详见错误码表。
                LogUtil.e("AmapError", "location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
            }
        }
    }

    /**
     * 显示定位地图
     */
    private void showLocationMap(String title) {

        // Without a fix there is no position for the camera or marker, so nothing is drawn.
        if (aMapLocation == null) {
            return;
        }

        LatLng center = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(center, 17));


        // 加载marker
        final MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(center);
        markerOptions.visible(true);

        // The marker icon is a snapshot of this inflated layout, so its title and head image must
        // be filled in before addMapMarker renders it.
        final View view = View.inflate(mContext, R.layout.item_sign_amapwindow, null);
        TextView tv_isa_title = view.findViewById(R.id.tv_isa_title);
        tv_isa_title.setText(title);

        final ImageView iv_isa_head = view.findViewById(R.id.iv_isa_head);
        // The options give a placeholder, a GlideCircleTransform with white, and no disk caching.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.icon_yuan_head)
                .transform(new GlideCircleTransform(2, mContext.getResources().getColor(R.color.white)))
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(mContext).load(userHead).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {

                // The marker is added even when the head image fails, so the position still shows,
                // drawn with whatever the image view holds.
                addMapMarker(markerOptions, view);
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                // Returning false lets Glide set the image afterwards, but this listener runs
                // before that. The bitmap is set here so the snapshot taken in addMapMarker
                // includes it.
                iv_isa_head.setImageBitmap(drawableToBitmap(drawable));

                addMapMarker(markerOptions, view);

                return false;
            }
        }).apply(options).into(iv_isa_head);
    }


    private void addMapMarker(MarkerOptions markerOptions, View view) {
        // On-screen markers are removed first so the previous fix's marker does not remain beside
        // the new one.
        if (aMap.getMapScreenMarkers().size() > 0) {
            for (Marker marker : aMap.getMapScreenMarkers()) {
                marker.remove();
            }
        }

        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(convertViewToBitmap(view)));
        aMap.addMarker(markerOptions);
    }


    @Override
    public void updateUi(BaseBean model, int requestType) {

        // Every reply, whatever requestType, shows its message and closes the screen.
        showError(model.getMsg());
        finish();
    }

    public void startTime() {

        // The task and the timer are each created at most once, so repeated calls do not start a
        // second ticker.
        if (mTask == null) {
            mTask = new TimerTask() {
                @Override
                public void run() {
                    // Timer runs its task on a background thread, so the view updates are posted
                    // to the UI thread.
                    mContext.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Each tick adds 1000 ms and the first tick runs at once. With
                            // serviceTime S, the button shows S + 1000 right away and S + n*1000
                            // after n ticks.
                            serviceTime = serviceTime + 1000;

                            if (isRange) {
                                tv_afcp_noOutside.setVisibility(View.GONE);
                                tv_afcp_type.setBackgroundColor(mContext.getResources().getColor(R.color.blue));
                                tv_afcp_type.setText("正常");
                                tv_afcp_sign.setBackgroundResource(R.drawable.bg_blue_5);
                                tv_afcp_sign.setText(DateUtil.dateToHHmmss(serviceTime) + " 正常打卡");
                            } else {
                                tv_afcp_noOutside.setVisibility(View.VISIBLE);
                                tv_afcp_type.setBackgroundColor(mContext.getResources().getColor(R.color.green));
                                tv_afcp_type.setText("外勤");
                                tv_afcp_sign.setBackgroundResource(R.drawable.bg_green_5);
                                tv_afcp_sign.setText(DateUtil.dateToHHmmss(serviceTime) + " 外勤打卡");
                            }
                        }
                    });
                }
            };
        }

        if (timer == null) {
            timer = new Timer();
            timer.schedule(mTask, 0, 1000);
        }


    }

    /**
     * 将View转为bitmap，快照方式
     */
    public static Bitmap convertViewToBitmap(View view) {
        // The inflated view is not attached to a window, so it is measured unconstrained to its
        // natural size and laid out at that size before its drawing cache is read.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();

        return view.getDrawingCache();
    }

    /**
     * 将Drawable转为bitmap
     */
    public static final Bitmap drawableToBitmap(Drawable drawable) {
        // The bitmap takes the drawable's intrinsic size, which must be positive for createBitmap.
        // Opaque drawables use RGB_565, and all others use ARGB_8888 to keep transparency.
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
                drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        // Bounds equal to the bitmap size make draw fill it exactly.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawable.draw(canvas);
        return bitmap;
    }
}
