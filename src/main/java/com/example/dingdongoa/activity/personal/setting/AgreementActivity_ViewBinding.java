/*
 * Looks up the WebView under the given root view and stores it in the activity's wv_ag field;
 * unbind clears that field.
 */
package com.example.dingdongoa.activity.personal.setting;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.example.dingdongoa.R;
import com.example.dingdongoa.base.BaseActivity_ViewBinding;

public class AgreementActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AgreementActivity target;

  @UiThread
  public AgreementActivity_ViewBinding(AgreementActivity target) {
    // With no explicit root, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgreementActivity_ViewBinding(AgreementActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout has no view with this id or if that view is not a WebView.
    target.wv_ag = Utils.findRequiredViewAsType(source, R.id.wv_ag, "field 'wv_ag'", WebView.class);
  }

  @Override
  public void unbind() {
    AgreementActivity target = this.target;
    // A second unbind fails here rather than clearing an activity reference that is already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wv_ag = null;

    super.unbind();
  }
}
