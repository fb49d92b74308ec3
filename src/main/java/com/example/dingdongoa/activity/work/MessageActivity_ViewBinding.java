/*
 * Connects MessageActivity's layout to its fields and click handler. Four views become plain
 * fields; the select-all box becomes both a field and a click source; the mark-read and delete
 * buttons only send clicks. All three clicks go to onViewClick, which switches on the view's id.
 * unbind clears the fields and listeners and may run only once.
 */
package com.example.dingdongoa.activity.work;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.dingdongoa.R;
import com.example.dingdongoa.base.BaseActivity_ViewBinding;
import com.example.dingdongoa.view.MyRecyclerView;
import com.example.dingdongoa.view.MySmartRefreshLayout;

public class MessageActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MessageActivity target;

  /**
   * These three views are kept so that unbind can detach each listener. The read and delete
   * buttons have no activity field, so these are the only references to them.
   */
  private View cbAmeAllView;
  private View tvAmeReadView;
  private View tvAmeDeleteView;

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageActivity_ViewBinding(final MessageActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup fails when its id is missing or its view has another type, so the
    // layout must keep these ids.
    target.ll_ame_no_message = Utils.findRequiredViewAsType(source, R.id.ll_ame_no_message, "field 'll_ame_no_message'", LinearLayout.class);
    target.srl_ame = Utils.findRequiredViewAsType(source, R.id.srl_ame, "field 'srl_ame'", MySmartRefreshLayout.class);
    target.rv_ame = Utils.findRequiredViewAsType(source, R.id.rv_ame, "field 'rv_ame'", MyRecyclerView.class);
    target.ll_ame_operation = Utils.findRequiredViewAsType(source, R.id.ll_ame_operation, "field 'll_ame_operation'", LinearLayout.class);
    // The box is both assigned to the field and given a listener, so a single lookup serves both.
    view = Utils.findRequiredView(source, R.id.cb_ame_all, "field 'cb_ame_all' and method 'onViewClick'");
    target.cb_ame_all = Utils.castView(view, R.id.cb_ame_all, "field 'cb_ame_all'", CheckBox.class);
    cbAmeAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ame_read, "method 'onViewClick'");
    tvAmeReadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ame_delete, "method 'onViewClick'");
    tvAmeDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MessageActivity target = this.target;
    // Guards against a second unbind; target is nulled straight after it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_ame_no_message = null;
    target.srl_ame = null;
    target.rv_ame = null;
    target.ll_ame_operation = null;
    target.cb_ame_all = null;

    // Listeners are removed before the references are dropped, because afterwards the views could
    // no longer be reached.
    cbAmeAllView.setOnClickListener(null);
    cbAmeAllView = null;
    tvAmeReadView.setOnClickListener(null);
    tvAmeReadView = null;
    tvAmeDeleteView.setOnClickListener(null);
    tvAmeDeleteView = null;

    // The superclass is released last, the reverse of the constructor's order.
    super.unbind();
  }
}
