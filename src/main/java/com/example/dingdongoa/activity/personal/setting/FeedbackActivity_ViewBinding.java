/*
 * Connects FeedbackActivity to its layout. The constructor stores the feedback text field in the
 * activity and sends submit-button clicks to onViewClick. unbind clears the field and detaches the
 * listener, and may run only once.
 */
package com.example.dingdongoa.activity.personal.setting;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.dingdongoa.R;
import com.example.dingdongoa.base.BaseActivity_ViewBinding;
import com.example.dingdongoa.view.EditTextView;

public class FeedbackActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FeedbackActivity target;

  private View view2131296337;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // Searches the window's decor view when no root is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    super(target, source);

    this.target = target;

    // A type-checked lookup that throws if the view is missing or is not an EditTextView.
    target.etv_af_feedback = Utils.findRequiredViewAsType(source, R.id.etv_af_feedback, "field 'etv_af_feedback'", EditTextView.class);
    view2131296337 = Utils.findRequiredView(source, R.id.bt_af_submit, "method 'onViewClick'");
    // Debouncing drops rapid repeat taps, so one quick double tap sends a single feedback request.
    view2131296337.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etv_af_feedback = null;

    // Removing the listener drops the button's reference to the activity before the parent
    // bindings are released.
    view2131296337.setOnClickListener(null);
    view2131296337 = null;

    super.unbind();
  }
}
