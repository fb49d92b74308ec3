/*
 * Wires a CcMeNoReadMatterFragment to its inflated layout. The constructor looks up seven views
 * and stores them in the fragment's fields. It also hangs a click listener on three views, and
 * each listener forwards to target.onViewClick. unbind() reverses this: it nulls the fragment's
 * fields and detaches the listeners. It must be called at most once, because a second call throws.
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

/**
 * Finds the fragment's views in the inflated layout and routes clicks on the three clickable ids
 * to onViewClick. unbind() undoes both.
 */
public class CcMeNoReadMatterFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() takes a null here to mean the bindings
   * were already cleared.
   */
  private CcMeNoReadMatterFragment target;

  /**
   * The three clickable views are kept only so unbind() can remove their listeners.
   */
  private View tvFcmnrmFilterView;
  private View ivFcmnrmClearView;
  private View llFcmnrmSearchView;

  @UiThread
  public CcMeNoReadMatterFragment_ViewBinding(final CcMeNoReadMatterFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the quoted field when the id is absent
    // from source or the view has another type, so a layout change fails here at bind time.
    target.ll_fcmnrm_no_examination = Utils.findRequiredViewAsType(source, R.id.ll_fcmnrm_no_examination, "field 'll_fcmnrm_no_examination'", LinearLayout.class);
    target.tv_fcmnrm_default = Utils.findRequiredViewAsType(source, R.id.tv_fcmnrm_default, "field 'tv_fcmnrm_default'", TextView.class);
    // Found as a plain View first because it is both a field and a click target; castView then
    // checks the type for the field.
    view = Utils.findRequiredView(source, R.id.tv_fcmnrm_filter, "field 'tv_fcmnrm_filter' and method 'onViewClick'");
    target.tv_fcmnrm_filter = Utils.castView(view, R.id.tv_fcmnrm_filter, "field 'tv_fcmnrm_filter'", TextView.class);
    tvFcmnrmFilterView = view;
    // DebouncingOnClickListener drops clicks that arrive before its reset has run, so a fast
    // double tap reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.ll_fcmnrm_all = Utils.findRequiredViewAsType(source, R.id.ll_fcmnrm_all, "field 'll_fcmnrm_all'", LinearLayout.class);
    target.tv_fcmnrm_all = Utils.findRequiredViewAsType(source, R.id.tv_fcmnrm_all, "field 'tv_fcmnrm_all'", TextView.class);
    target.srl_fcmnrm = Utils.findRequiredViewAsType(source, R.id.srl_fcmnrm, "field 'srl_fcmnrm'", MySmartRefreshLayout.class);
    target.rv_fcmnrm = Utils.findRequiredViewAsType(source, R.id.rv_fcmnrm, "field 'rv_fcmnrm'", MyRecyclerView.class);
    // The clear icon has no field: only its click is bound, and the view is kept just for
    // unbind().
    view = Utils.findRequiredView(source, R.id.iv_fcmnrm_clear, "method 'onViewClick'");
    ivFcmnrmClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fcmnrm_search, "method 'onViewClick'");
    llFcmnrmSearchView = view;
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
    CcMeNoReadMatterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any later unbind() hits the check above.
    this.target = null;

    target.ll_fcmnrm_no_examination = null;
    target.tv_fcmnrm_default = null;
    target.tv_fcmnrm_filter = null;
    target.ll_fcmnrm_all = null;
    target.tv_fcmnrm_all = null;
    target.srl_fcmnrm = null;
    target.rv_fcmnrm = null;

    // Removing the listeners drops the anonymous objects that hold the fragment, so the views no
    // longer reference it.
    tvFcmnrmFilterView.setOnClickListener(null);
    tvFcmnrmFilterView = null;
    ivFcmnrmClearView.setOnClickListener(null);
    ivFcmnrmClearView = null;
    llFcmnrmSearchView.setOnClickListener(null);
    llFcmnrmSearchView = null;
  }
}
