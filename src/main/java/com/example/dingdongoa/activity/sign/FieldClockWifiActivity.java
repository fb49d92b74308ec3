/*
 * Screen for clocking in outside the office using the device's location and Wi-Fi. It reads the
 * group Wi-Fi list, clock date, avatar URL, clock type and a server time from the intent, then
 * shows a map while AMapLocationUtil delivers fixes to onLocationChanged. For each fix that has an
 * address, the current Wi-Fi MAC is matched against the list, which sets isWifi, may replace the
 * address, redraws the status texts and puts a marker with the user's avatar on the map. A
 * one-second timer advances the shown time and repeats the Wi-Fi check. Tapping sign builds a
 * MobileClockModel from the last fix and sends it through the presenter, and the screen closes
 * after the reply.
 */
package com.example.dingdongoa.activity.sign;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.example.dingdongoa.mvp.model.sign.WorkGroupWifiModel;
import com.example.dingdongoa.mvp.presenter.fragment.sign.SignMainFragmentPresenter;
import com.example.dingdongoa.utils.AMapLocationUtil;
import com.example.dingdongoa.utils.DateUtil;
import com.example.dingdongoa.utils.LogUtil;
import com.example.dingdongoa.utils.SystemUtil;
import com.example.dingdongoa.view.EditTextView;
import com.example.dingdongoa.view.GlideCircleTransform;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class FieldClockWifiActivity extends BaseMVPActivity<SignMainFragmentPresenter> implements BaseContractView<BaseBean>, AMapLocationListener {

	@BindView(R.id.mv_afcw)
	MapView mv_afcw;
	@BindView(R.id.tv_afcw_address)
	TextView tv_afcw_address;
	@BindView(R.id.tv_afcw_noOutside)
	TextView tv_afcw_noOutside;
	@BindView(R.id.tv_afcw_type)
	TextView tv_afcw_type;
	@BindView(R.id.etv_afcw_reason)
	EditTextView etv_afcw_reason;
	@BindView(R.id.tv_afcw_sign)
	TextView tv_afcw_sign;
	@BindView(R.id.tv_afcw_wifiName)
	TextView tv_afcw_wifiName;
	@BindView(R.id.ll_afcw_nolinkwifi)
	LinearLayout ll_afcw_nolinkwifi;

	/**
	 * Taken from the MapView once in create; every camera move and marker goes through it.
	 */
	private AMap aMap;
	private MyLocationStyle myLocationStyle;
	/**
	 * Last accepted fix. It is null until a fix arrives and is reset to null on every resume,
	 * which blocks signing and centring until the next fix.
	 */
	private AMapLocation aMapLocation;
	private AMapLocationUtil mapLocationUtil;
	/**
	 * wifiMac is the connected network's MAC, read in create and onResume, and compared with each
	 * group entry's MAC.
	 */
	private String clockDate, userHead, wifiMac;
	private List<WorkGroupWifiModel> workGroupWifiModels;
	private int type;
	private Timer timer;
	private TimerTask mTask;
	/**
	 * Milliseconds taken from the intent and raised by 1000 on each one-second tick, so the sign
	 * button shows a running clock.
	 */
	private long serviceTime;
	/**
	 * True when the current MAC matches any group entry; it chooses between a normal clock and an
	 * outside clock.
	 */
	private boolean isWifi = false;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_field_clock_wifi;
	}

	@Override
	public void initInject() {
		super.initInject();

		DaggerBaseActivityComponent.builder().appComponent(MyApplication.getAppComponent())
			.baseActivityModule(new BaseActivityModule(this))
			.build()
			.injectFieldClockWifiActivity(this);
	}

	@Override
	public void create(Bundle savedInstanceState) {
		super.create(savedInstanceState);
		// MapView needs the activity's lifecycle calls: onCreate here, and resume, pause, save and
		// destroy further down.
		mv_afcw.onCreate(savedInstanceState);

		wifiMac = SystemUtil.getWifiMac(mContext);
		if (aMap == null) {
			aMap = mv_afcw.getMap();
		}

		workGroupWifiModels = getIntent().getParcelableArrayListExtra("workGroups");
		clockDate = getIntent().getStringExtra("clockDate");
		userHead = getIntent().getStringExtra("userHead");
		type = getIntent().getIntExtra("type", 0);
		serviceTime = getIntent().getLongExtra("serviceTime", 0);

		// A missing list becomes empty, so the Wi-Fi loops need no null check.
		if (workGroupWifiModels == null) {
			workGroupWifiModels = new ArrayList<>();
		}

		// Only the first entry's name is shown, even when there are several.
		if (workGroupWifiModels.size() != 0) {
			tv_afcw_wifiName.setText(workGroupWifiModels.get(0).getName());
		}

		// The timer starts before any fix; until a fix is stored, its ticks only advance
		// serviceTime.
		startTime();
		showReturn();
		setTitle("外勤打卡");
	}

	@Override
	protected void initialize() {
		myLocationStyle = new MyLocationStyle();
		myLocationStyle.myLocationType(6);
		myLocationStyle.interval(10000);//设置连续定位模式下的定位间隔，只在连续定位模式下生效，单次定位模式下不会生效。单位为毫秒。
		myLocationStyle.strokeColor(getResources().getColor(R.color.white));// 设置圆形的边框颜色
		myLocationStyle.strokeWidth(2);//设置圆形的边框粗细
		myLocationStyle.showMyLocation(true);//设置是否显示定位小蓝点，用于满足只想使用定位，不想使用定位小蓝点的场景，设置false以后图面上不再有定位蓝点的概念，但是会持续回调位置信息。
		aMap.setMyLocationStyle(myLocationStyle);//设置定位蓝点的Style

		aMap.getUiSettings().setMyLocationButtonEnabled(false);//自带的定位按钮

		aMap.getUiSettings().setZoomControlsEnabled(true);//缩放按钮
		aMap.getUiSettings().setZoomPosition(1);//缩放按钮位置
		aMap.getUiSettings().setTiltGesturesEnabled(false);//阻止倾斜
		aMap.getUiSettings().setRotateGesturesEnabled(false);//阻止旋转
		aMap.setMyLocationEnabled(false);// 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。
		aMap.moveCamera(CameraUpdateFactory.zoomTo(4.5f));//缩放
		aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
			@Override
			public void onCameraChange(CameraPosition cameraPosition) {
			}

			@Override
			public void onCameraChangeFinish(CameraPosition cameraPosition) {

			}
		});

		// Loading stays on screen until a fix with an address reaches onLocationChanged.
		startLoading();
		mapLocationUtil = new AMapLocationUtil();
		// Registers this activity as the listener, so fixes come back through onLocationChanged;
		// onDestroy uses this object.
		mapLocationUtil.initAMapLocation(mContext, this);
	}

	@OnClick({R.id.iv_afcw_positioning, R.id.ll_afcw_nolinkwifi, R.id.tv_afcw_sign})
	public void onViewClick(View view) {
		switch (view.getId()) {
			case R.id.ll_afcw_nolinkwifi:
				// Opens the system Wi-Fi settings; when the user returns, onResume rereads the
				// MAC.
				Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
				startActivity(intent);
				break;
			case R.id.iv_afcw_positioning:
				// Nothing to centre on before a fix.
				if (aMapLocation == null) {
					break;
				}
				LatLng latLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
				aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17));
				break;
			case R.id.tv_afcw_sign:
				if (aMapLocation == null) {
					showMsg("正在定位，请稍后");
					break;
				}
				// With Wi-Fi matched, place gets a Wi-Fi prefix before the group name and outside
				// is false; otherwise place is the raw address and outside is true. Example:
				// isWifi true and address replaced by the group name Office gives place
				// 您使用WIFI打卡：Office.
				MobileClockModel clockModel = new MobileClockModel();
				clockModel.setClockDate(clockDate);
				clockModel.setLatitude(aMapLocation.getLatitude() + "");
				clockModel.setLongitude(aMapLocation.getLongitude() + "");
				clockModel.setPlace(isWifi ? "您使用WIFI打卡：" + aMapLocation.getAddress() : aMapLocation.getAddress());
				clockModel.setType(type);
				clockModel.setOutside(!isWifi);
				clockModel.setReason(etv_afcw_reason.getText().toString().trim());
				mPresenter.clock(clockModel);
				break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mv_afcw.onDestroy();
		// mapLocationUtil is created in initialize, so this relies on initialize having run.
		mapLocationUtil.destroyAMapLocation();
		// The task and the timer are both cancelled so that no tick posts UI updates after the
		// screen is gone.
		if (mTask != null) {
			mTask.cancel();
		}

		if (timer != null) {
			timer.cancel();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		mv_afcw.onResume();
		// The MAC is read again because the user may have switched networks in the Wi-Fi settings.
		wifiMac = SystemUtil.getWifiMac(mContext);

		startLoading();
		// Dropping the last fix lets the next fix pass the change check in onLocationChanged, so
		// the status and marker are redrawn and loading stops again.
		aMapLocation = null;
	}

	@Override
	protected void onPause() {
		super.onPause();
		mv_afcw.onPause();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		mv_afcw.onSaveInstanceState(outState);
	}

	@Override
	public void onLocationChanged(AMapLocation aMapLocation) {
		if (aMapLocation != null) {
			if (aMapLocation.getErrorCode() == 0) {
				// Only the first fix, a fix with changed coordinates, or one after a fix without an
				// address is handled. Repeat fixes at the same spot do nothing.
				if (this.aMapLocation == null || aMapLocation.getLatitude() != this.aMapLocation.getLatitude() || aMapLocation.getLongitude() != this.aMapLocation.getLongitude()
					|| StringUtil.isEmpty(this.aMapLocation.getAddress())) {
					this.aMapLocation = aMapLocation;//定位成功回调信息，设置相关消息

					// A fix with an empty address is still stored, and loading stays until a fix
					// with an address comes.
					if (!StringUtil.isEmpty(this.aMapLocation.getAddress())) {
						stopLoading();

						// isWifi is reset and recomputed. If several entries share the MAC, the
						// last matching name becomes the address.
						isWifi = false;
						for (WorkGroupWifiModel model : workGroupWifiModels) {
							if (model.getMac().equals(wifiMac)) {
								isWifi = true;
								this.aMapLocation.setAddress(model.getName());
							}
						}
						// Runs after aMapLocation is stored, because both steps read it.
						changeWifiUi();
						showLocationMap();
					}
				}
			} else {
				// Failed fixes are only logged; the previous fix is kept and loading stays on.
				LogUtil.e("AmapError", "location Error, ErrCode:"
					+ aMapLocation.getErrorCode() + ", errInfo:"
					+ aMapLocation.getErrorInfo());
			}
		}
	}

	private void showLocationMap() {
		// Centres on the last fix at zoom 17 and builds a marker whose icon is a rendered view
		// with the avatar; the marker is added only once Glide finishes, whether the load succeeds
		// or fails.
		if (aMapLocation == null) {
			return;
		}

		LatLng latLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
		aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17));
		final MarkerOptions markerOptions = new MarkerOptions();
		markerOptions.position(latLng);
		markerOptions.visible(true);

		final View view = View.inflate(mContext, R.layout.item_sign_amapwindow, null);

		TextView tv_isa_title = view.findViewById(R.id.tv_isa_title);
		// Title and divider are hidden, leaving only the avatar in the marker view.
		tv_isa_title.setVisibility(View.GONE);
		View line = view.findViewById(R.id.v_isa);
		line.setVisibility(View.GONE);

		final ImageView iv_isa_head = view.findViewById(R.id.iv_isa_head);

		// Placeholder while loading, GlideCircleTransform with a white colour, and no disk cache.
		RequestOptions requestOptions = new RequestOptions().placeholder(R.drawable.icon_yuan_head).transform(new GlideCircleTransform(2, mContext.getResources().getColor(R.color.white))).diskCacheStrategy(DiskCacheStrategy.NONE);//关闭缓存
		Glide.with(mContext).load(userHead)
			.listener(new RequestListener<Drawable>() {
				@Override
				public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
					// On failure the marker is still added, without the loaded avatar.
					addMapMarker(markerOptions, view);
					return false;
				}

				@Override
				public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
					// The image is set here by hand because into() applies it only after this
					// listener returns false, which is too late for the bitmap snapshot in
					// addMapMarker.
					iv_isa_head.setImageBitmap(drawableToBitmap(resource));

					addMapMarker(markerOptions, view);
					return false;
				}
			})
			.apply(requestOptions).into(iv_isa_head);
	}

	private void addMapMarker(MarkerOptions markerOptions, View view) {
		// Every on-screen marker is removed first, so each fix leaves a single marker.
		if (aMap.getMapScreenMarkers().size() > 0) {
			for (Marker marker : aMap.getMapScreenMarkers()) {
				marker.remove();
			}
		}
		// The icon is a snapshot of the view as it looks at this moment.
		markerOptions.icon(BitmapDescriptorFactory.fromBitmap(convertViewToBitmap(view)));
		aMap.addMarker(markerOptions);
	}

	@Override
	public void updateUi(BaseBean data, int requestType) {
		// Any presenter reply shows its message and closes the screen; requestType is not checked.
		showError(data.getMsg());
		finish();
	}

	public void startTime() {
		// The task and the timer are each created once; a later call leaves a running timer as it
		// is.
		if (mTask == null) {
			mTask = new TimerTask() {
				@Override
				public void run() {
					//定时器中必须在ui线程中更新数据
					mContext.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							serviceTime += 1000;

							// The Wi-Fi state is recomputed every second against the stored
							// wifiMac, which is reread only in create and onResume.
							isWifi = false;
							if (aMapLocation != null) {
								for (WorkGroupWifiModel model : workGroupWifiModels) {
									if (model.getMac().equals(wifiMac)) {
										isWifi = true;
										aMapLocation.setAddress(model.getName());
									}
								}

								// Guarded by the null check because changeWifiUi reads the fix's
								// address.
								changeWifiUi();
							}
						}
					});
				}
			};
		}

		if (timer == null) {
			timer = new Timer();
			timer.schedule(mTask, 0, 1000); // 0 毫秒后启动，间隔 1 秒后重复执行
		}
	}

	private void changeWifiUi() {
		// Callers must ensure aMapLocation is non-null, since both branches read its address. The
		// sign text is the formatted serviceTime followed by the normal or outside label, on a
		// blue or green background.
		if (isWifi) {
			tv_afcw_noOutside.setVisibility(View.GONE);
			ll_afcw_nolinkwifi.setVisibility(View.GONE);
			tv_afcw_address.setText("您已进入WIFI考勤范围：" + aMapLocation.getAddress());
			tv_afcw_address.setTextColor(mContext.getResources().getColor(R.color.green));
			tv_afcw_type.setBackgroundColor(mContext.getResources().getColor(R.color.blue));
			tv_afcw_type.setText("正常");
			tv_afcw_sign.setBackgroundResource(R.drawable.bg_blue_5);
			tv_afcw_sign.setText(DateUtil.dateToHHmmss(serviceTime) + " 正常打卡");
		} else {
			tv_afcw_address.setText(aMapLocation.getAddress());
			tv_afcw_address.setTextColor(mContext.getResources().getColor(R.color._666666));
			tv_afcw_noOutside.setVisibility(View.VISIBLE);
			ll_afcw_nolinkwifi.setVisibility(View.VISIBLE);
			tv_afcw_type.setBackgroundColor(mContext.getResources().getColor(R.color.green));
			tv_afcw_type.setText("外勤");
			tv_afcw_sign.setBackgroundResource(R.drawable.bg_green_5);
			tv_afcw_sign.setText(DateUtil.dateToHHmmss(serviceTime) + " 外勤打卡");
		}
	}

	/**
	 * 把View转化为bitmap
	 */
	public static Bitmap convertViewToBitmap(View view) {
		// Measures with unspecified specs so the view takes its natural size, lays it out at that
		// size, and returns its drawing cache.
		view.measure(View.MeasureSpec.makeMeasureSpec(0,
			View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0,
			View.MeasureSpec.UNSPECIFIED));
		view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
		view.buildDrawingCache();

		return view.getDrawingCache();
	}

	/**
	 * drawable转成bitmap
	 */
	public static final Bitmap drawableToBitmap(Drawable drawable) {
		// The bitmap takes the drawable's intrinsic size and uses ARGB_8888 unless the drawable is
		// opaque. Example: an opaque 100 by 100 drawable gives a 100 by 100 RGB_565 bitmap.
		Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
		Canvas canvas = new Canvas(bitmap);
		// Bounds cover the whole bitmap, so drawing fills it.
		drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
		drawable.draw(canvas);
		return bitmap;
	}
}
