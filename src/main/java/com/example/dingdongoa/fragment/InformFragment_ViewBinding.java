/*
 * Wires InformFragment's bound fields and click handler to the inflated layout. The constructor
 * finds each view by id and casts it to the field's type. For the edit text, the select-all box
 * and the mark-read button, it installs a listener that forwards to onViewClick(). unbind() nulls
 * the fields and removes the listeners so the fragment and its views can be released, and it may
 * run once per binding.
 */
package com.example.dingdongoa.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.dingdongoa.R;
import com.example.dingdongoa.view.MyRecyclerView;
import com.example.dingdongoa.view.MySmartRefreshLayout;

public class InformFragment_ViewBinding implements Unbinder {
  private InformFragment target;

  private View tvFiEditView;
  private View cbFiAllView;
  private View tvFiReadView;

  @UiThread
  public InformFragment_ViewBinding(final InformFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the field and method when the id is
    // missing from the layout, so a renamed view fails at bind time.
    view = Utils.findRequiredView(source, R.id.tv_fi_edit, "field 'tv_fi_edit' and method 'onViewClick'");
    target.tv_fi_edit = Utils.castView(view, R.id.tv_fi_edit, "field 'tv_fi_edit'", TextView.class);
    tvFiEditView = view;
    // DebouncingOnClickListener ignores a click that comes before its posted reset has run, so a
    // fast double tap reaches onViewClick() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.ll_fi_no_inform = Utils.findRequiredViewAsType(source, R.id.ll_fi_no_inform, "field 'll_fi_no_inform'", LinearLayout.class);
    target.ll_fi_newMessage = Utils.findRequiredViewAsType(source, R.id.ll_fi_newMessage, "field 'll_fi_newMessage'", LinearLayout.class);
    target.tv_fi_newCount = Utils.findRequiredViewAsType(source, R.id.tv_fi_newCount, "field 'tv_fi_newCount'", TextView.class);
    target.srl_fi = Utils.findRequiredViewAsType(source, R.id.srl_fi, "field 'srl_fi'", MySmartRefreshLayout.class);
    target.rv_fi = Utils.findRequiredViewAsType(source, R.id.rv_fi, "field 'rv_fi'", MyRecyclerView.class);
    target.ll_fi_operation = Utils.findRequiredViewAsType(source, R.id.ll_fi_operation, "field 'll_fi_operation'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.cb_fi_all, "field 'cb_fi_all' and method 'onViewClick'");
    target.cb_fi_all = Utils.castView(view, R.id.cb_fi_all, "field 'cb_fi_all'", CheckBox.class);
    cbFiAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // tv_fi_read has a click handler but no field. Its view is kept in tvFiReadView so that
    // unbind() can remove the listener.
    view = Utils.findRequiredView(source, R.id.tv_fi_read, "method 'onViewClick'");
    tvFiReadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InformFragment target = this.target;
    // A second unbind() throws rather than passing silently, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_fi_edit = null;
    target.ll_fi_no_inform = null;
    target.ll_fi_newMessage = null;
    target.tv_fi_newCount = null;
    target.srl_fi = null;
    target.rv_fi = null;
    target.ll_fi_operation = null;
    target.cb_fi_all = null;

    tvFiEditView.setOnClickListener(null);
    tvFiEditView = null;
    cbFiAllView.setOnClickListener(null);
    cbFiAllView = null;
    tvFiReadView.setOnClickListener(null);
    tvFiReadView = null;
  }
}
