/*
 * Connects MainActivity's views to its fields and sends clicks on the four tab containers to
 * onViewClick; unbind undoes both. Each lookup uses a required-view helper that throws when the id
 * is missing from the layout or the view has another class, and the description string names the
 * field or method in that error. The four clickable tab views are kept in fields only so unbind
 * can detach their listeners.
 */
package com.example.dingdongoa.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.dingdongoa.R;
import com.example.dingdongoa.base.BaseActivity_ViewBinding;

public class MainActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MainActivity target;

  private View llAmWorkView;
  private View rlAmInformView;
  private View rlAmMatterView;
  private View llAmMyView;

  /**
   * Binds against the window's decor view, so the activity's layout must already be set or the
   * required lookups throw.
   */
  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.iv_am_work = Utils.findRequiredViewAsType(source, R.id.iv_am_work, "field 'iv_am_work'", ImageView.class);
    target.tv_am_work = Utils.findRequiredViewAsType(source, R.id.tv_am_work, "field 'tv_am_work'", TextView.class);
    target.iv_am_inform = Utils.findRequiredViewAsType(source, R.id.iv_am_inform, "field 'iv_am_inform'", ImageView.class);
    target.tv_am_inform = Utils.findRequiredViewAsType(source, R.id.tv_am_inform, "field 'tv_am_inform'", TextView.class);
    target.iv_am_matter = Utils.findRequiredViewAsType(source, R.id.iv_am_matter, "field 'iv_am_matter'", ImageView.class);
    target.tv_am_matter = Utils.findRequiredViewAsType(source, R.id.tv_am_matter, "field 'tv_am_matter'", TextView.class);
    target.iv_am_my = Utils.findRequiredViewAsType(source, R.id.iv_am_my, "field 'iv_am_my'", ImageView.class);
    target.tv_am_my = Utils.findRequiredViewAsType(source, R.id.tv_am_my, "field 'tv_am_my'", TextView.class);
    target.tv_am_noticeCount = Utils.findRequiredViewAsType(source, R.id.tv_am_noticeCount, "field 'tv_am_noticeCount'", TextView.class);
    target.tv_am_todoCount = Utils.findRequiredViewAsType(source, R.id.tv_am_todoCount, "field 'tv_am_todoCount'", TextView.class);
    // The debouncing listener drops a second click that arrives before the first one's frame is
    // posted, so a double tap does not run onViewClick twice.
    view = Utils.findRequiredView(source, R.id.ll_am_work, "method 'onViewClick'");
    llAmWorkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_am_inform, "method 'onViewClick'");
    rlAmInformView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_am_matter, "method 'onViewClick'");
    rlAmMatterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_am_my, "method 'onViewClick'");
    llAmMyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // target is cleared first, so a second unbind throws instead of detaching things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_am_work = null;
    target.tv_am_work = null;
    target.iv_am_inform = null;
    target.tv_am_inform = null;
    target.iv_am_matter = null;
    target.tv_am_matter = null;
    target.iv_am_my = null;
    target.tv_am_my = null;
    target.tv_am_noticeCount = null;
    target.tv_am_todoCount = null;

    // Listeners are removed from the kept views so they no longer reach the activity after
    // unbinding; super.unbind then runs last for the base bindings.
    llAmWorkView.setOnClickListener(null);
    llAmWorkView = null;
    rlAmInformView.setOnClickListener(null);
    rlAmInformView = null;
    rlAmMatterView.setOnClickListener(null);
    rlAmMatterView = null;
    llAmMyView.setOnClickListener(null);
    llAmMyView = null;

    super.unbind();
  }
}
