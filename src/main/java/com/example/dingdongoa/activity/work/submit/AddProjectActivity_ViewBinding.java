/*
 * Connects an AddProjectActivity to the views in its layout. The constructor looks up ten views by
 * id and stores them in the activity's fields. It then attaches click handlers to four more views,
 * and every handler forwards to the activity's single onViewClick method. The four clickable views
 * are kept in the view2131… fields so that unbind can detach their listeners. The one-argument
 * constructor binds against the activity's window decor view, and unbind reverses the
 * constructor's work and may succeed only once.
 */
package com.example.dingdongoa.activity.work.submit;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.dingdongoa.R;
import com.example.dingdongoa.base.BaseActivity_ViewBinding;
import com.example.dingdongoa.view.EditTextView;
import com.example.dingdongoa.view.MoneyEditTextView;
import com.example.dingdongoa.view.MyGridView;
import com.example.dingdongoa.view.MyRecyclerView;

public class AddProjectActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind. Null afterwards marks the binding as released.
   */
  private AddProjectActivity target;

  /**
   * Held only so that unbind can remove the listener from the project-type row. The three fields
   * below do the same for the start-time row, the end-time row and the submit button.
   */
  private View view2131298183;

  private View view2131298159;

  private View view2131298109;

  private View view2131296308;

  @UiThread
  public AddProjectActivity_ViewBinding(AddProjectActivity target) {
    // Uses the decor view as the search root, so the activity's content view must already be set
    // when this runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddProjectActivity_ViewBinding(final AddProjectActivity target, View source) {
    // Lets the base binding do its own lookups before this class assigns the fields below.
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws if the id is absent from the layout or the view is not of the stated
    // class. The quoted string names the field in that error message.
    target.tv_aap_project_type_name = Utils.findRequiredViewAsType(source, R.id.tv_aap_project_type_name, "field 'tv_aap_project_type_name'", TextView.class);
    target.etv_aap_projectName = Utils.findRequiredViewAsType(source, R.id.etv_aap_projectName, "field 'etv_aap_projectName'", EditTextView.class);
    target.etv_aap_projectBudget = Utils.findRequiredViewAsType(source, R.id.etv_aap_projectBudget, "field 'etv_aap_projectBudget'", MoneyEditTextView.class);
    target.etv_aap_header = Utils.findRequiredViewAsType(source, R.id.etv_aap_header, "field 'etv_aap_header'", EditTextView.class);
    target.etv_aap_projectIntroduction = Utils.findRequiredViewAsType(source, R.id.etv_aap_projectIntroduction, "field 'etv_aap_projectIntroduction'", EditTextView.class);
    target.tv_aap_startTime = Utils.findRequiredViewAsType(source, R.id.tv_aap_startTime, "field 'tv_aap_startTime'", TextView.class);
    target.tv_aap_endTime = Utils.findRequiredViewAsType(source, R.id.tv_aap_endTime, "field 'tv_aap_endTime'", TextView.class);
    target.mgv_aap_photpView = Utils.findRequiredViewAsType(source, R.id.mgv_aap_photpView, "field 'mgv_aap_photpView'", MyGridView.class);
    target.mrv_aap_file = Utils.findRequiredViewAsType(source, R.id.mrv_aap_file, "field 'mrv_aap_file'", MyRecyclerView.class);
    target.mrv_aap_approval_process = Utils.findRequiredViewAsType(source, R.id.mrv_aap_approval_process, "field 'mrv_aap_approval_process'", MyRecyclerView.class);
    // All four click targets call the same onViewClick, which receives the clicked view and has to
    // tell the targets apart itself.
    view = Utils.findRequiredView(source, R.id.ll_aap_project_type, "method 'onViewClick'");
    view2131298183 = view;
    // The debouncing listener drops repeat clicks that arrive before the previous click has been
    // handled, so a quick double tap does not open two pickers or submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_aap_startTime, "method 'onViewClick'");
    view2131298159 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_aap_endTime, "method 'onViewClick'");
    view2131298109 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_aap_submitProjectInfo, "method 'onViewClick'");
    view2131296308 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddProjectActivity target = this.target;
    // A second unbind stops at this check, because the target is nulled just below, before any
    // field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields releases its references to the layout's views.
    target.tv_aap_project_type_name = null;
    target.etv_aap_projectName = null;
    target.etv_aap_projectBudget = null;
    target.etv_aap_header = null;
    target.etv_aap_projectIntroduction = null;
    target.tv_aap_startTime = null;
    target.tv_aap_endTime = null;
    target.mgv_aap_photpView = null;
    target.mrv_aap_file = null;
    target.mrv_aap_approval_process = null;

    // Removing the listeners drops the anonymous handlers, which capture the activity.
    view2131298183.setOnClickListener(null);
    view2131298183 = null;
    view2131298159.setOnClickListener(null);
    view2131298159 = null;
    view2131298109.setOnClickListener(null);
    view2131298109 = null;
    view2131296308.setOnClickListener(null);
    view2131296308 = null;

    // Parent cleanup runs last, the reverse of the constructor's order.
    super.unbind();
  }
}
