/*
 * Binds the single grid view of AllApprovalPeopleActivity into its mgv_aaap field and clears that
 * field again on unbind.
 */
package com.example.dingdongoa.activity.work.submit;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.example.dingdongoa.R;
import com.example.dingdongoa.base.BaseActivity_ViewBinding;
import com.example.dingdongoa.view.MyGridView;

public class AllApprovalPeopleActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AllApprovalPeopleActivity target;

  @UiThread
  public AllApprovalPeopleActivity_ViewBinding(AllApprovalPeopleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllApprovalPeopleActivity_ViewBinding(AllApprovalPeopleActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout lacks this id or the view is not a MyGridView, so the activity never
    // runs with an unbound grid.
    target.mgv_aaap = Utils.findRequiredViewAsType(source, R.id.mgv_aaap, "field 'mgv_aaap'", MyGridView.class);
  }

  @Override
  public void unbind() {
    AllApprovalPeopleActivity target = this.target;
    // Guards against unbinding twice. The target is nulled before the field, so a repeat call
    // fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mgv_aaap = null;

    super.unbind();
  }
}
