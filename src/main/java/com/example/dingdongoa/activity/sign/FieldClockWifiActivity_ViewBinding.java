/*
 * Looks up the map, address, outside-range, type, reason and WiFi views under a root view and
 * stores them in the activity's fields. Clicks on the sign button, the no-WiFi row and the
 * positioning icon all go to the activity's single onViewClick, which tells them apart by the view
 * passed in. The three clickable views are also kept here so that unbind can detach their
 * listeners. Construct once, then unbind once.
 */
package com.example.dingdongoa.activity.sign;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.example.dingdongoa.R;
import com.example.dingdongoa.base.BaseActivity_ViewBinding;
import com.example.dingdongoa.view.EditTextView;

/**
 * ButterKnife binding for the WiFi field clock screen. Everything set here is cleared again in
 * unbind.
 */
public class FieldClockWifiActivity_ViewBinding extends BaseActivity_ViewBinding {
	private FieldClockWifiActivity target;

	/**
	 * Holds the sign button so that unbind can remove its listener.
	 */
	private View view7f090253;
	/**
	 * Holds the no-WiFi row for the same reason.
	 */
	private View view7f09012e;
	/**
	 * Holds the positioning icon. The activity has no field for it, so this is the only reference
	 * the binding keeps to it.
	 */
	private View view7f0900ed;

	@UiThread
	public FieldClockWifiActivity_ViewBinding(FieldClockWifiActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public FieldClockWifiActivity_ViewBinding(final FieldClockWifiActivity target, View source) {
		super(target, source);

		this.target = target;

		View view;
		target.mv_afcw = Utils.findRequiredViewAsType(source, R.id.mv_afcw, "field 'mv_afcw'", MapView.class);
		target.tv_afcw_address = Utils.findRequiredViewAsType(source, R.id.tv_afcw_address, "field 'tv_afcw_address'", TextView.class);
		target.tv_afcw_noOutside = Utils.findRequiredViewAsType(source, R.id.tv_afcw_noOutside, "field 'tv_afcw_noOutside'", TextView.class);
		target.tv_afcw_type = Utils.findRequiredViewAsType(source, R.id.tv_afcw_type, "field 'tv_afcw_type'", TextView.class);
		target.etv_afcw_reason = Utils.findRequiredViewAsType(source, R.id.etv_afcw_reason, "field 'etv_afcw_reason'", EditTextView.class);
		// One lookup serves both the field and the listener. castView then checks that the same
		// view is a TextView and fails if it is not.
		view = Utils.findRequiredView(source, R.id.tv_afcw_sign, "field 'tv_afcw_sign' and method 'onViewClick'");
		target.tv_afcw_sign = Utils.castView(view, R.id.tv_afcw_sign, "field 'tv_afcw_sign'", TextView.class);
		view7f090253 = view;
		// The debouncing listener keeps rapid repeated taps from each reaching onViewClick.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClick(clicked);
			}
		});
		target.tv_afcw_wifiName = Utils.findRequiredViewAsType(source, R.id.tv_afcw_wifiName, "field 'tv_afcw_wifiName'", TextView.class);
		view = Utils.findRequiredView(source, R.id.ll_afcw_nolinkwifi, "field 'll_afcw_nolinkwifi' and method 'onViewClick'");
		target.ll_afcw_nolinkwifi = Utils.castView(view, R.id.ll_afcw_nolinkwifi, "field 'll_afcw_nolinkwifi'", LinearLayout.class);
		view7f09012e = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClick(clicked);
			}
		});
		// The positioning button has no field in the activity; only its listener is bound.
		view = Utils.findRequiredView(source, R.id.iv_afcw_positioning, "method 'onViewClick'");
		view7f0900ed = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClick(clicked);
			}
		});
	}

	@Override
	public void unbind() {
		FieldClockWifiActivity target = this.target;
		// Guards against a double unbind. Without it, the listener lines below would hit views
		// that are already null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mv_afcw = null;
		target.tv_afcw_address = null;
		target.tv_afcw_noOutside = null;
		target.tv_afcw_type = null;
		target.etv_afcw_reason = null;
		target.tv_afcw_sign = null;
		target.tv_afcw_wifiName = null;
		target.ll_afcw_nolinkwifi = null;

		// Each listener is removed before its reference is dropped, because after that the view
		// could no longer be reached. Removing them also means the views stop holding the
		// anonymous classes that capture target.
		view7f090253.setOnClickListener(null);
		view7f090253 = null;
		view7f09012e.setOnClickListener(null);
		view7f09012e = null;
		view7f0900ed.setOnClickListener(null);
		view7f0900ed = null;

		// The superclass releases its bindings last, mirroring the constructor, which called it
		// first.
		super.unbind();
	}
}
