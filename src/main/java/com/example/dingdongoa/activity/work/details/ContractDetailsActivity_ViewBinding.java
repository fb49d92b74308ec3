/*
 * Binds ContractDetailsActivity's status and info texts, photo grid, file list, process list and
 * operation bar into its fields. It routes clicks on the agree and refuse buttons to onViewClick.
 * Those two buttons are kept only here, so unbind can remove their listeners. A second unbind
 * throws, and the superclass is bound first and released last.
 */
package com.example.dingdongoa.activity.work.details;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.dingdongoa.R;
import com.example.dingdongoa.base.BaseActivity_ViewBinding;
import com.example.dingdongoa.view.MyGridView;
import com.example.dingdongoa.view.MyRecyclerView;

public class ContractDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ContractDetailsActivity target;

  private View tvAcdAgreeView;
  private View tvAcdRefuseView;

  @UiThread
  public ContractDetailsActivity_ViewBinding(ContractDetailsActivity target) {
    // Without an explicit root, the window's decor view is searched, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContractDetailsActivity_ViewBinding(final ContractDetailsActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup fails when its id is missing or its view has another type, so the
    // layout must keep all these ids.
    target.tv_acd_status = Utils.findRequiredViewAsType(source, R.id.tv_acd_status, "field 'tv_acd_status'", TextView.class);
    target.tv_acd_info = Utils.findRequiredViewAsType(source, R.id.tv_acd_info, "field 'tv_acd_info'", TextView.class);
    target.gv_acd = Utils.findRequiredViewAsType(source, R.id.gv_acd, "field 'gv_acd'", MyGridView.class);
    target.rv_acd_file = Utils.findRequiredViewAsType(source, R.id.rv_acd_file, "field 'rv_acd_file'", MyRecyclerView.class);
    target.rv_acd_process = Utils.findRequiredViewAsType(source, R.id.rv_acd_process, "field 'rv_acd_process'", MyRecyclerView.class);
    target.ll_acd_operation = Utils.findRequiredViewAsType(source, R.id.ll_acd_operation, "field 'll_acd_operation'", LinearLayout.class);
    // The lookup is for a listener only; the activity has no field for this button.
    view = Utils.findRequiredView(source, R.id.tv_acd_agree, "method 'onViewClick'");
    tvAcdAgreeView = view;
    // The debouncing listener keeps a rapid double tap from opening two reason dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_acd_refuse, "method 'onViewClick'");
    tvAcdRefuseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ContractDetailsActivity target = this.target;
    // Stops a repeated unbind before it reaches the null fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_acd_status = null;
    target.tv_acd_info = null;
    target.gv_acd = null;
    target.rv_acd_file = null;
    target.rv_acd_process = null;
    target.ll_acd_operation = null;

    // Listeners are removed before the only references to these buttons are dropped.
    tvAcdAgreeView.setOnClickListener(null);
    tvAcdAgreeView = null;
    tvAcdRefuseView.setOnClickListener(null);
    tvAcdRefuseView = null;

    super.unbind();
  }
}
