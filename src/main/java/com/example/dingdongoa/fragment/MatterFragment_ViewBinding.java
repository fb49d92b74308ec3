/*
 * Binds MatterFragment's view fields from a root view and connects the reload button to
 * onViewClick; unbind undoes this. Each lookup by id throws at bind time if the view is missing or
 * has the wrong type. unbind clears the fields and the click listener, and it can run only once
 * because a second call throws.
 */
package com.example.dingdongoa.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.dingdongoa.R;
import com.example.dingdongoa.view.MyRecyclerView;
import com.example.dingdongoa.view.MySmartRefreshLayout;

public class MatterFragment_ViewBinding implements Unbinder {
  private MatterFragment target;

  private View tvFmRefishView;

  @UiThread
  public MatterFragment_ViewBinding(final MatterFragment target, View source) {
    this.target = target;

    View view;
    target.ll_fm_no_matter = Utils.findRequiredViewAsType(source, R.id.ll_fm_no_matter, "field 'll_fm_no_matter'", LinearLayout.class);
    target.rl_fm_newMessage = Utils.findRequiredViewAsType(source, R.id.rl_fm_newMessage, "field 'rl_fm_newMessage'", RelativeLayout.class);
    target.tv_fm_newCount = Utils.findRequiredViewAsType(source, R.id.tv_fm_newCount, "field 'tv_fm_newCount'", TextView.class);
    target.srl_fm = Utils.findRequiredViewAsType(source, R.id.srl_fm, "field 'srl_fm'", MySmartRefreshLayout.class);
    target.rv_fm = Utils.findRequiredViewAsType(source, R.id.rv_fm, "field 'rv_fm'", MyRecyclerView.class);
    // The reload view has no field in the fragment, so it is kept here only so that unbind can
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_fm_refish, "method 'onViewClick'");
    tvFmRefishView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding to onViewClick.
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
    MatterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_fm_no_matter = null;
    target.rl_fm_newMessage = null;
    target.tv_fm_newCount = null;
    target.srl_fm = null;
    target.rv_fm = null;

    tvFmRefishView.setOnClickListener(null);
    tvFmRefishView = null;
  }
}
