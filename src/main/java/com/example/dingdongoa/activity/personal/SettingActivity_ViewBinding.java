/*
 * Binds SettingActivity's five tappable views to onViewClick, giving each its own debouncing
 * listener, and unbind detaches all five. The field names differ from the ids. view2131296575
 * holds the password row and view2131296342 the logout button. view2131296572 and view2131296573
 * hold the first and second agreement rows, and view2131296574 the feedback row.
 */
package com.example.dingdongoa.activity.personal;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.dingdongoa.R;
import com.example.dingdongoa.base.BaseActivity_ViewBinding;

public class SettingActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SettingActivity target;

  private View view2131296573;

  private View view2131296572;

  private View view2131296574;

  private View view2131296575;

  private View view2131296342;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Binding against the decor view lets the lookups cover the entire window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredView throws if the layout has no such view, and the message names the method the
    // view was meant for.
    view2131296575 = Utils.findRequiredView(source, R.id.ll_as_modepwd, "method 'onViewClick'");
    // Every listener forwards to the same onViewClick, which tells the views apart by id;
    // debouncing drops rapid repeat taps.
    view2131296575.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view2131296342 = Utils.findRequiredView(source, R.id.bt_as_log_out, "method 'onViewClick'");
    view2131296342.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view2131296572 = Utils.findRequiredView(source, R.id.ll_as_agreement1, "method 'onViewClick'");
    view2131296572.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view2131296573 = Utils.findRequiredView(source, R.id.ll_as_agreement2, "method 'onViewClick'");
    view2131296573.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view2131296574 = Utils.findRequiredView(source, R.id.ll_as_feedback, "method 'onViewClick'");
    view2131296574.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // No local copy of target is kept because none of the activity's fields needs clearing; only
    // the five listeners are detached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each view's listener is removed before the field is nulled, so no view keeps a path back to
    // the activity.
    view2131296575.setOnClickListener(null);
    view2131296575 = null;
    view2131296342.setOnClickListener(null);
    view2131296342 = null;
    view2131296572.setOnClickListener(null);
    view2131296572 = null;
    view2131296573.setOnClickListener(null);
    view2131296573 = null;
    view2131296574.setOnClickListener(null);
    view2131296574 = null;

    // The parent class's bindings are released last.
    super.unbind();
  }
}
