/*
 * Connects ModeUserNameActivity to its layout. The constructor finds the name field and the submit
 * button under a root view, storing the field in the activity and routing button clicks to
 * onViewClick. unbind reverses both steps, so the views stop referring to the activity.
 */
package com.example.dingdongoa.activity.personal;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.dingdongoa.R;
import com.example.dingdongoa.base.BaseActivity_ViewBinding;
import com.example.dingdongoa.view.EditTextView;

public class ModeUserNameActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ModeUserNameActivity target;

  private View view2131296341;

  @UiThread
  public ModeUserNameActivity_ViewBinding(ModeUserNameActivity target) {
    // Uses the window's decor view as the root, so the lookups search the activity's whole view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModeUserNameActivity_ViewBinding(final ModeUserNameActivity target, View source) {
    super(target, source);

    this.target = target;

    // The lookup is type-checked and throws if the layout lacks this view or holds a different
    // type.
    target.etv_amun_newName = Utils.findRequiredViewAsType(source, R.id.etv_amun_newName, "field 'etv_amun_newName'", EditTextView.class);
    view2131296341 = Utils.findRequiredView(source, R.id.bt_amun_mode, "method 'onViewClick'");
    // The debouncing listener drops rapid repeat taps, so a quick double tap submits only once.
    view2131296341.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ModeUserNameActivity target = this.target;
    // unbind may run only once; a second call fails here instead of touching fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etv_amun_newName = null;

    // Removing the listener breaks the button's reference to the anonymous listener, which itself
    // holds the activity.
    view2131296341.setOnClickListener(null);
    view2131296341 = null;

    super.unbind();
  }
}
