/*
 * Looks up SelectProjectActivity's search box and project list in its layout, stores them in the
 * activity's etv_asp and mrv_asp fields, and nulls them again on unbind. The one-argument
 * constructor searches the window decor view.
 */
package com.example.dingdongoa.activity.work.submit;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.example.dingdongoa.R;
import com.example.dingdongoa.base.BaseActivity_ViewBinding;
import com.example.dingdongoa.view.EditTextView;
import com.example.dingdongoa.view.MyRecyclerView;

public class SelectProjectActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SelectProjectActivity target;

  @UiThread
  public SelectProjectActivity_ViewBinding(SelectProjectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectProjectActivity_ViewBinding(SelectProjectActivity target, View source) {
    super(target, source);

    this.target = target;

    // Both lookups throw if the id is missing or the view has a different class.
    target.etv_asp = Utils.findRequiredViewAsType(source, R.id.etv_asp, "field 'etv_asp'", EditTextView.class);
    target.mrv_asp = Utils.findRequiredViewAsType(source, R.id.mrv_asp, "field 'mrv_asp'", MyRecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectProjectActivity target = this.target;
    // A second call to unbind throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etv_asp = null;
    target.mrv_asp = null;

    // Base cleanup runs after this class has released its own fields.
    super.unbind();
  }
}
