/*
 * Binds the three text views of MessageDetailsActivity to views in the layout, after the base
 * class binds its own, and clears them again in unbind.
 */
package com.example.dingdongoa.activity.work.message;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.example.dingdongoa.R;
import com.example.dingdongoa.base.BaseActivity_ViewBinding;

public class MessageDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MessageDetailsActivity target;

  @UiThread
  public MessageDetailsActivity_ViewBinding(MessageDetailsActivity target) {
    // When no source view is given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageDetailsActivity_ViewBinding(MessageDetailsActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails if the id is missing or is not a TextView, naming the field in
    // its message.
    target.tv_amd_title = Utils.findRequiredViewAsType(source, R.id.tv_amd_title, "field 'tv_amd_title'", TextView.class);
    target.tv_amd_time = Utils.findRequiredViewAsType(source, R.id.tv_amd_time, "field 'tv_amd_time'", TextView.class);
    target.tv_amd_message = Utils.findRequiredViewAsType(source, R.id.tv_amd_message, "field 'tv_amd_message'", TextView.class);
  }

  @Override
  public void unbind() {
    MessageDetailsActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_amd_title = null;
    target.tv_amd_time = null;
    target.tv_amd_message = null;

    // Base bindings are released after this class's fields, reversing the order of the
    // constructor.
    super.unbind();
  }
}
