/*
 * Binds MyFragment's five view fields from a root view, sends four clickable views to onViewClick,
 * and undoes both in unbind. Each lookup throws at bind time if an id is missing or has the wrong
 * type. unbind can run only once: it clears target first, so a second call throws.
 */
package com.example.dingdongoa.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.dingdongoa.R;

public class MyFragment_ViewBinding implements Unbinder {
  private MyFragment target;

  private View ivFmHeadView;
  private View rlFmSettingView;
  private View llFmUserInfoView;
  private View llFmShareOntentView;

  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    target.tv_fm_name = Utils.findRequiredViewAsType(source, R.id.tv_fm_name, "field 'tv_fm_name'", TextView.class);
    target.tv_fm_userName = Utils.findRequiredViewAsType(source, R.id.tv_fm_userName, "field 'tv_fm_userName'", TextView.class);
    target.tv_fm_dp = Utils.findRequiredViewAsType(source, R.id.tv_fm_dp, "field 'tv_fm_dp'", TextView.class);
    // The avatar is both a field and a click target, so it is looked up once, cast to ImageView,
    // and the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.iv_fm_head, "field 'iv_fm_head' and method 'onViewClick'");
    target.iv_fm_head = Utils.castView(view, R.id.iv_fm_head, "field 'iv_fm_head'", ImageView.class);
    ivFmHeadView = view;
    // Every listener here forwards to the same onViewClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tv_fm_version = Utils.findRequiredViewAsType(source, R.id.tv_fm_version, "field 'tv_fm_version'", TextView.class);
    // The settings, user info and share views have no fields in the fragment; they are kept here
    // only so unbind can remove their listeners.
    view = Utils.findRequiredView(source, R.id.rl_fm_setting, "method 'onViewClick'");
    rlFmSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fm_userInfo, "method 'onViewClick'");
    llFmUserInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fm_share_ontent, "method 'onViewClick'");
    llFmShareOntentView = view;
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
    MyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so a repeat call stops at the check above.
    this.target = null;

    target.tv_fm_name = null;
    target.tv_fm_userName = null;
    target.tv_fm_dp = null;
    target.iv_fm_head = null;
    target.tv_fm_version = null;

    // Listeners are removed from the held views so that after unbind they no longer hold a
    // reference to the fragment.
    ivFmHeadView.setOnClickListener(null);
    ivFmHeadView = null;
    rlFmSettingView.setOnClickListener(null);
    rlFmSettingView = null;
    llFmUserInfoView.setOnClickListener(null);
    llFmUserInfoView = null;
    llFmShareOntentView.setOnClickListener(null);
    llFmShareOntentView = null;
  }
}
