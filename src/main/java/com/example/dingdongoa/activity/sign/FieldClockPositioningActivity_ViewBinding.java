/*
 * Binds the views of a FieldClockPositioningActivity into its fields and sends clicks on two views
 * to its onViewClick, and unbind undoes both. The constructor looks up each view by id under the
 * given root, and ButterKnife throws if a required view is missing. The two clickable views are
 * kept in fields so that unbind can detach their listeners. unbind may run only once, and the base
 * class bindings are released last.
 */
package com.example.dingdongoa.activity.sign;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.example.dingdongoa.R;
import com.example.dingdongoa.base.BaseActivity_ViewBinding;
import com.example.dingdongoa.view.EditTextView;

public class FieldClockPositioningActivity_ViewBinding extends BaseActivity_ViewBinding {
	private FieldClockPositioningActivity target;

	/**
	 * The clickable views are held only so unbind can remove their listeners.
	 */
	private View view7f090252;
	private View view7f0900ec;

	@UiThread
	public FieldClockPositioningActivity_ViewBinding(FieldClockPositioningActivity target) {
		// Uses the window's decor view as the root, so the ids are searched across the whole
		// window content.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public FieldClockPositioningActivity_ViewBinding(final FieldClockPositioningActivity target, View source) {
		super(target, source);

		this.target = target;

		View view;
		target.mv_afcp = Utils.findRequiredViewAsType(source, R.id.mv_afcp, "field 'mv_afcp'", MapView.class);
		target.tv_afcp_address = Utils.findRequiredViewAsType(source, R.id.tv_afcp_address, "field 'tv_afcp_address'", TextView.class);
		target.tv_afcp_noOutside = Utils.findRequiredViewAsType(source, R.id.tv_afcp_noOutside, "field 'tv_afcp_noOutside'", TextView.class);
		target.tv_afcp_type = Utils.findRequiredViewAsType(source, R.id.tv_afcp_type, "field 'tv_afcp_type'", TextView.class);
		target.etv_afcp_reason = Utils.findRequiredViewAsType(source, R.id.etv_afcp_reason, "field 'etv_afcp_reason'", EditTextView.class);
		// The sign view is both a field and a click source, so it is found once and then cast; the
		// description names both uses for the error message if it is missing.
		view = Utils.findRequiredView(source, R.id.tv_afcp_sign, "field 'tv_afcp_sign' and method 'onViewClick'");
		target.tv_afcp_sign = Utils.castView(view, R.id.tv_afcp_sign, "field 'tv_afcp_sign'", TextView.class);
		view7f090252 = view;
		// DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a fast
		// double tap reaches onViewClick once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClick(clicked);
			}
		});
		// The positioning icon has no field on the activity; only its click is wired.
		view = Utils.findRequiredView(source, R.id.iv_afcp_positioning, "method 'onViewClick'");
		view7f0900ec = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClick(clicked);
			}
		});
	}

	@Override
	public void unbind() {
		FieldClockPositioningActivity target = this.target;
		// Clearing target first makes a second unbind throw instead of clearing fields twice.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mv_afcp = null;
		target.tv_afcp_address = null;
		target.tv_afcp_noOutside = null;
		target.tv_afcp_type = null;
		target.etv_afcp_reason = null;
		target.tv_afcp_sign = null;

		// Removing the listeners stops the views from holding references back to the activity.
		view7f090252.setOnClickListener(null);
		view7f090252 = null;
		view7f0900ec.setOnClickListener(null);
		view7f0900ec = null;

		// The base binding is released after this class's own fields.
		super.unbind();
	}
}
