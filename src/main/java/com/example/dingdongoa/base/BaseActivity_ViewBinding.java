/*
 * Binds a BaseActivity's title-bar return icon, title text and right-hand text to its fields, and
 * clears them on unbind. All three lookups are optional, so an activity whose layout lacks one of
 * these views gets null in that field instead of an error.
 */
package com.example.dingdongoa.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.dingdongoa.R;

public class BaseActivity_ViewBinding implements Unbinder {
  private BaseActivity target;

  @UiThread
  public BaseActivity_ViewBinding(BaseActivity target) {
    // The window's decor view is the search root, so the whole activity content is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseActivity_ViewBinding(BaseActivity target, View source) {
    this.target = target;

    target.iv_bt_return = Utils.findOptionalViewAsType(source, R.id.iv_bt_return, "field 'iv_bt_return'", ImageView.class);
    target.tv_bt_title = Utils.findOptionalViewAsType(source, R.id.tv_bt_title, "field 'tv_bt_title'", TextView.class);
    target.tv_bt_right = Utils.findOptionalViewAsType(source, R.id.tv_bt_right, "field 'tv_bt_right'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseActivity target = this.target;
    // A second unbind fails here, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_bt_return = null;
    target.tv_bt_title = null;
    target.tv_bt_right = null;
  }
}
