/*
 * Connects CcMeAllMatterFragment to its inflated layout. The constructor looks up each bound view
 * in source by id, failing if one is missing or of the wrong type, and stores it in the fragment's
 * fields. It also attaches debouncing click listeners to three views, all routed to onViewClick.
 * unbind reverses this by nulling the fields and detaching the listeners, and it works only once,
 * since it clears target.
 */
package com.example.dingdongoa.fragment.matter.ccme;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.dingdongoa.R;
import com.example.dingdongoa.view.MyRecyclerView;
import com.example.dingdongoa.view.MySmartRefreshLayout;

public class CcMeAllMatterFragment_ViewBinding implements Unbinder {
  private CcMeAllMatterFragment target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the fragment's
   * fields are nulled.
   */
  private View tvFcmamFilterView;
  private View ivFcmamClearView;
  private View llFcmamSearchView;

  @UiThread
  public CcMeAllMatterFragment_ViewBinding(final CcMeAllMatterFragment target, View source) {
    this.target = target;

    View view;
    target.ll_fcmam_no_examination = Utils.findRequiredViewAsType(source, R.id.ll_fcmam_no_examination, "field 'll_fcmam_no_examination'", LinearLayout.class);
    target.tv_fcmam_default = Utils.findRequiredViewAsType(source, R.id.tv_fcmam_default, "field 'tv_fcmam_default'", TextView.class);
    // This view is both a field and a click target, so it is found without a type, then cast for
    // the field and kept for the listener.
    view = Utils.findRequiredView(source, R.id.tv_fcmam_filter, "field 'tv_fcmam_filter' and method 'onViewClick'");
    target.tv_fcmam_filter = Utils.castView(view, R.id.tv_fcmam_filter, "field 'tv_fcmam_filter'", TextView.class);
    tvFcmamFilterView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the previous click has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.ll_fcmam_all = Utils.findRequiredViewAsType(source, R.id.ll_fcmam_all, "field 'll_fcmam_all'", LinearLayout.class);
    target.tv_fcmam_all = Utils.findRequiredViewAsType(source, R.id.tv_fcmam_all, "field 'tv_fcmam_all'", TextView.class);
    target.srl_fcmam = Utils.findRequiredViewAsType(source, R.id.srl_fcmam, "field 'srl_fcmam'", MySmartRefreshLayout.class);
    target.rv_fcmam = Utils.findRequiredViewAsType(source, R.id.rv_fcmam, "field 'rv_fcmam'", MyRecyclerView.class);
    // The clear and search views only take clicks, so no fragment field is set for them.
    view = Utils.findRequiredView(source, R.id.iv_fcmam_clear, "method 'onViewClick'");
    ivFcmamClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fcmam_search, "method 'onViewClick'");
    llFcmamSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CcMeAllMatterFragment target = this.target;
    // A second call throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_fcmam_no_examination = null;
    target.tv_fcmam_default = null;
    target.tv_fcmam_filter = null;
    target.ll_fcmam_all = null;
    target.tv_fcmam_all = null;
    target.srl_fcmam = null;
    target.rv_fcmam = null;

    // The listeners are detached so the views no longer hold the fragment after unbinding.
    tvFcmamFilterView.setOnClickListener(null);
    tvFcmamFilterView = null;
    ivFcmamClearView.setOnClickListener(null);
    ivFcmamClearView = null;
    llFcmamSearchView.setOnClickListener(null);
    llFcmamSearchView = null;
  }
}
