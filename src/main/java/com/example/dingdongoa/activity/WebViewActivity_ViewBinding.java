/*
 * Finds the web view in the activity's layout, stores it in the activity's field and clears that
 * field again in unbind. The superclass binds and releases whatever BaseActivity_ViewBinding
 * covers.
 */
package com.example.dingdongoa.activity;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.example.dingdongoa.R;
import com.example.dingdongoa.base.BaseActivity_ViewBinding;

public class WebViewActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WebViewActivity target;

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target) {
    // With no explicit root, the lookup searches the window's decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
    super(target, source);

    this.target = target;

    target.wv_awv = Utils.findRequiredViewAsType(source, R.id.wv_awv, "field 'wv_awv'", WebView.class);
  }

  @Override
  public void unbind() {
    WebViewActivity target = this.target;
    // A second unbind throws. target is nulled right after this check, so the check catches any
    // repeat call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wv_awv = null;

    // The own field is cleared before the superclass releases its part, which is the reverse of
    // the constructor's order.
    super.unbind();
  }
}
