/*
 * Connects AttendanceActivity to its layout. The constructor finds each required view by id and
 * stores it in the activity's field, and it routes clicks on the two tab containers to onViewClick
 * through debounced listeners. unbind undoes all of this by clearing the fields and listeners, and
 * the nulled target makes a second call fail.
 */
package com.example.dingdongoa.activity.sign;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.dingdongoa.R;
import com.example.dingdongoa.base.BaseActivity_ViewBinding;

public class AttendanceActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AttendanceActivity target;

  /**
   * The clicked containers are kept so unbind can detach their listeners.
   */
  private View llAaSignView;
  private View llAaStatisticalView;

  @UiThread
  public AttendanceActivity_ViewBinding(AttendanceActivity target) {
    // Without an explicit root, views are searched for in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AttendanceActivity_ViewBinding(AttendanceActivity target, View source) {
    super(target, source);

    this.target = target;

    target.rl_aa_main = Utils.findRequiredViewAsType(source, R.id.rl_aa_main, "field 'rl_aa_main'", RelativeLayout.class);
    target.iv_aa_sign = Utils.findRequiredViewAsType(source, R.id.iv_aa_sign, "field 'iv_aa_sign'", ImageView.class);
    target.tv_aa_sign = Utils.findRequiredViewAsType(source, R.id.tv_aa_sign, "field 'tv_aa_sign'", TextView.class);
    target.iv_aa_statistical = Utils.findRequiredViewAsType(source, R.id.iv_aa_statistical, "field 'iv_aa_statistical'", ImageView.class);
    target.tv_aa_statistical = Utils.findRequiredViewAsType(source, R.id.tv_aa_statistical, "field 'tv_aa_statistical'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_aa_sign, "method 'onViewClick'");
    llAaSignView = view;
    // The debouncing listener filters rapid repeat taps before calling onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_aa_statistical, "method 'onViewClick'");
    llAaStatisticalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AttendanceActivity target = this.target;
    // target doubles as the bound flag: it is nulled first, so a second unbind throws instead of
    // touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_aa_main = null;
    target.iv_aa_sign = null;
    target.tv_aa_sign = null;
    target.iv_aa_statistical = null;
    target.tv_aa_statistical = null;

    llAaSignView.setOnClickListener(null);
    llAaSignView = null;
    llAaStatisticalView.setOnClickListener(null);
    llAaStatisticalView = null;

    // The base binding is released last, after this class's own views and listeners.
    super.unbind();
  }
}
