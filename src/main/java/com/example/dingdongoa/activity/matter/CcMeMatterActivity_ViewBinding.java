/*
 * Binds CcMeMatterActivity's views by id. The constructor fills the four tab fields and wires
 * three clickable views to onViewClick, keeping those views so that unbind can detach their
 * listeners. unbind clears the activity's fields and listeners, then lets the base binding clear
 * its own, and it may run only once.
 */
package com.example.dingdongoa.activity.matter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.dingdongoa.R;
import com.example.dingdongoa.base.BaseActivity_ViewBinding;

public class CcMeMatterActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CcMeMatterActivity target;

  private View llAcmmAll;

  private View llAcmmNoRead;

  private View tvAcmmAllRead;

  @UiThread
  public CcMeMatterActivity_ViewBinding(CcMeMatterActivity target) {
    // When only the activity is given, views are searched from the window's decor view, so the
    // content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CcMeMatterActivity_ViewBinding(final CcMeMatterActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each required lookup fails with an exception naming the field or method if the id is
    // missing, instead of leaving a null behind.
    target.tv_acmm_all = Utils.findRequiredViewAsType(source, R.id.tv_acmm_all, "field 'tv_acmm_all'", TextView.class);
    target.v_acmm_all = Utils.findRequiredView(source, R.id.v_acmm_all, "field 'v_acmm_all'");
    target.tv_acmm_no_read = Utils.findRequiredViewAsType(source, R.id.tv_acmm_no_read, "field 'tv_acmm_no_read'", TextView.class);
    target.v_acmm_no_read = Utils.findRequiredView(source, R.id.v_acmm_no_read, "field 'v_acmm_no_read'");
    View view;
    view = Utils.findRequiredView(source, R.id.ll_acmm_all, "method 'onViewClick'");
    llAcmmAll = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a rapid double tap does not run onViewClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_acmm_no_read, "method 'onViewClick'");
    llAcmmNoRead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_acmm_all_read, "method 'onViewClick'");
    tvAcmmAllRead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CcMeMatterActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_acmm_all = null;
    target.v_acmm_all = null;
    target.tv_acmm_no_read = null;
    target.v_acmm_no_read = null;

    // The listeners are removed so that these views no longer hold on to the binding and the
    // activity.
    llAcmmAll.setOnClickListener(null);
    llAcmmAll = null;
    llAcmmNoRead.setOnClickListener(null);
    llAcmmNoRead = null;
    tvAcmmAllRead.setOnClickListener(null);
    tvAcmmAllRead = null;

    super.unbind();
  }
}
