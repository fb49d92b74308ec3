/*
 * ButterKnife binding. It finds the two EditTextView fields and the login button under a root
 * view, and routes debounced button clicks to onViewClick. unbind reverses this, then lets the
 * base binding unbind.
 */
package com.example.dingdongoa.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.dingdongoa.R;
import com.example.dingdongoa.base.BaseActivity_ViewBinding;
import com.example.dingdongoa.view.EditTextView;

public class LoginActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LoginActivity target;

  private View loginButton;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the view is missing or of another type; the quoted text names the field in that
    // error.
    target.etv_al_number = Utils.findRequiredViewAsType(source, R.id.etv_al_number, "field 'etv_al_number'", EditTextView.class);
    target.etv_al_pwd = Utils.findRequiredViewAsType(source, R.id.etv_al_pwd, "field 'etv_al_pwd'", EditTextView.class);
    View view;
    loginButton = view = Utils.findRequiredView(source, R.id.bt_al_login, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second call to unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etv_al_number = null;
    target.etv_al_pwd = null;
    // Removing the listener stops the button from keeping a reference to the activity after
    // unbinding.
    loginButton.setOnClickListener(null);
    loginButton = null;

    super.unbind();
  }
}
