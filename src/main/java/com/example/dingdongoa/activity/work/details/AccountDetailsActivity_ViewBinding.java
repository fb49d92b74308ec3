/*
 * Binds AccountDetailsActivity's status text, info text, expense list, process list and operation
 * bar into its fields. It sends clicks on the agree and refuse buttons to onViewClick, which
 * decides agree or refuse by the view's id. The two buttons have no activity fields, so the
 * binding keeps them itself in order to detach their listeners in unbind. Construct once, then
 * unbind once.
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
import com.example.dingdongoa.view.MyRecyclerView;

public class AccountDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AccountDetailsActivity target;

  private View tvAadAgreeView;
  private View tvAadRefuseView;

  @UiThread
  public AccountDetailsActivity_ViewBinding(AccountDetailsActivity target) {
    // Without an explicit root, the lookup searches the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountDetailsActivity_ViewBinding(final AccountDetailsActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup fails if its id is missing or its view has another type.
    target.tv_aad_status = Utils.findRequiredViewAsType(source, R.id.tv_aad_status, "field 'tv_aad_status'", TextView.class);
    target.tv_aad_info = Utils.findRequiredViewAsType(source, R.id.tv_aad_info, "field 'tv_aad_info'", TextView.class);
    target.rv_aad_details = Utils.findRequiredViewAsType(source, R.id.rv_aad_details, "field 'rv_aad_details'", MyRecyclerView.class);
    target.rv_aad_process = Utils.findRequiredViewAsType(source, R.id.rv_aad_process, "field 'rv_aad_process'", MyRecyclerView.class);
    target.ll_aad_operation = Utils.findRequiredViewAsType(source, R.id.ll_aad_operation, "field 'll_aad_operation'", LinearLayout.class);
    // The lookup is for a listener only, so no activity field is assigned.
    view = Utils.findRequiredView(source, R.id.tv_aad_agree, "method 'onViewClick'");
    tvAadAgreeView = view;
    // The debouncing listener keeps a rapid double tap from opening two reason dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_aad_refuse, "method 'onViewClick'");
    tvAadRefuseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AccountDetailsActivity target = this.target;
    // Guards against a repeated unbind; target is nulled right after.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_aad_status = null;
    target.tv_aad_info = null;
    target.rv_aad_details = null;
    target.rv_aad_process = null;
    target.ll_aad_operation = null;

    // Each listener is cleared before its reference is dropped, since only these fields can still
    // reach the buttons.
    tvAadAgreeView.setOnClickListener(null);
    tvAadAgreeView = null;
    tvAadRefuseView.setOnClickListener(null);
    tvAadRefuseView = null;

    super.unbind();
  }
}
