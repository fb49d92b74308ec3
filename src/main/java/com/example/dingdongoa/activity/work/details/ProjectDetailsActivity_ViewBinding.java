/*
 * Connects ProjectDetailsActivity's view fields and tap handlers to the views under a root, and
 * later disconnects them. The constructor looks up each view by id and stores it in the activity
 * field. Taps on agree and refuse each go through a debounced listener to onViewClick. unbind
 * clears the fields and listeners so the views no longer point back at the activity.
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

public class ProjectDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ProjectDetailsActivity target;

  /**
   * Kept only so unbind can remove their listeners.
   */
  private View tvApdAgreeView;
  private View tvApdRefuseView;

  @UiThread
  public ProjectDetailsActivity_ViewBinding(ProjectDetailsActivity target) {
    // Uses the window's decor view as the root, so ids are looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectDetailsActivity_ViewBinding(final ProjectDetailsActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted text names the field in that error.
    target.tv_apd_status = Utils.findRequiredViewAsType(source, R.id.tv_apd_status, "field 'tv_apd_status'", TextView.class);
    target.tv_apd_info = Utils.findRequiredViewAsType(source, R.id.tv_apd_info, "field 'tv_apd_info'", TextView.class);
    target.gv_apd = Utils.findRequiredViewAsType(source, R.id.gv_apd, "field 'gv_apd'", MyGridView.class);
    target.rv_apd_file = Utils.findRequiredViewAsType(source, R.id.rv_apd_file, "field 'rv_apd_file'", MyRecyclerView.class);
    target.rv_apd_process = Utils.findRequiredViewAsType(source, R.id.rv_apd_process, "field 'rv_apd_process'", MyRecyclerView.class);
    target.ll_apd_operation = Utils.findRequiredViewAsType(source, R.id.ll_apd_operation, "field 'll_apd_operation'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_apd_agree, "method 'onViewClick'");
    tvApdAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_apd_refuse, "method 'onViewClick'");
    tvApdRefuseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProjectDetailsActivity target = this.target;
    // target is cleared before anything else, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_apd_status = null;
    target.tv_apd_info = null;
    target.gv_apd = null;
    target.rv_apd_file = null;
    target.rv_apd_process = null;
    target.ll_apd_operation = null;

    // Removing the listeners drops their reference to the activity.
    tvApdAgreeView.setOnClickListener(null);
    tvApdAgreeView = null;
    tvApdRefuseView.setOnClickListener(null);
    tvApdRefuseView = null;

    super.unbind();
  }
}
