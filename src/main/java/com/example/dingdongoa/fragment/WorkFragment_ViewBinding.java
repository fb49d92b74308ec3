/*
 * Binds WorkFragment to its layout. The constructor looks up each annotated view in the root view,
 * assigns it to the fragment's field and wires six views so that taps call onViewClick; unbind
 * undoes all of this exactly once. The private view fields exist only so that unbind can detach
 * the listeners it attached.
 */
package com.example.dingdongoa.fragment;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.dingdongoa.R;
import com.lany.banner.BannerView;

public class WorkFragment_ViewBinding implements Unbinder {
  private WorkFragment target;

  /**
   * Each holds one click-bound view until unbind; the names are used as they stand.
   */
  private View view2131296937;

  private View view2131296700;

  private View view2131296599;

  private View view2131296699;

  private View view2131296598;

  private View view2131296596;

  @UiThread
  public WorkFragment_ViewBinding(final WorkFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups throw IllegalStateException, naming the field, when the id is missing from
    // the layout, so a layout change breaks binding at once.
    target.v_fw_message = Utils.findRequiredView(source, R.id.v_fw_message, "field 'v_fw_message'");
    target.bv_fw = Utils.findRequiredViewAsType(source, R.id.bv_fw, "field 'bv_fw'", BannerView.class);
    target.tv_fw_sign1 = Utils.findRequiredViewAsType(source, R.id.tv_fw_sign1, "field 'tv_fw_sign1'", TextView.class);
    target.tv_fw_time1 = Utils.findRequiredViewAsType(source, R.id.tv_fw_time1, "field 'tv_fw_time1'", TextView.class);
    target.tv_fw_sign2 = Utils.findRequiredViewAsType(source, R.id.tv_fw_sign2, "field 'tv_fw_sign2'", TextView.class);
    target.tv_fw_time2 = Utils.findRequiredViewAsType(source, R.id.tv_fw_time2, "field 'tv_fw_time2'", TextView.class);
    // tv_fw_sign is both a field and a click target, so it is found once, cast to TextView and
    // then given its listener.
    view = Utils.findRequiredView(source, R.id.tv_fw_sign, "field 'tv_fw_sign' and method 'onViewClick'");
    target.tv_fw_sign = Utils.castView(view, R.id.tv_fw_sign, "field 'tv_fw_sign'", TextView.class);
    view2131296937 = view;
    // DebouncingOnClickListener drops rapid repeat taps; every bound view sends the tap to
    // onViewClick, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tv_fw_ismy_approval = Utils.findRequiredViewAsType(source, R.id.tv_fw_ismy_approval, "field 'tv_fw_ismy_approval'", TextView.class);
    target.gv_fw_function = Utils.findRequiredViewAsType(source, R.id.gv_fw_function, "field 'gv_fw_function'", GridView.class);
    // Views with a click binding but no field are kept only in this class, for later detaching.
    view = Utils.findRequiredView(source, R.id.rl_fw_message, "method 'onViewClick'");
    view2131296700 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fw_send, "method 'onViewClick'");
    view2131296599 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_fw_ismy_approval, "method 'onViewClick'");
    view2131296699 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fw_my_approval, "method 'onViewClick'");
    view2131296598 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fw_cc, "method 'onViewClick'");
    view2131296596 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkFragment target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views so that a call reentering during cleanup also fails the check
    // above.
    this.target = null;

    target.v_fw_message = null;
    target.bv_fw = null;
    target.tv_fw_sign1 = null;
    target.tv_fw_time1 = null;
    target.tv_fw_sign2 = null;
    target.tv_fw_time2 = null;
    target.tv_fw_sign = null;
    target.tv_fw_ismy_approval = null;
    target.gv_fw_function = null;

    // Removing the listeners drops the anonymous classes' reference to the fragment, so the views
    // no longer keep it reachable.
    view2131296937.setOnClickListener(null);
    view2131296937 = null;
    view2131296700.setOnClickListener(null);
    view2131296700 = null;
    view2131296599.setOnClickListener(null);
    view2131296599 = null;
    view2131296699.setOnClickListener(null);
    view2131296699 = null;
    view2131296598.setOnClickListener(null);
    view2131296598 = null;
    view2131296596.setOnClickListener(null);
    view2131296596 = null;
  }
}
