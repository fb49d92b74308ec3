/*
 * Connects a MatterListActivity to its layout. The constructor looks up each required view under a
 * root view and stores it in the activity's fields. It attaches click listeners that all forward
 * to the activity's one onViewClick method, so that method must branch on the view id. The three
 * clickable views are also kept in this object's own fields so that unbind can detach their
 * listeners. unbind undoes all of this once, leaving the activity's view fields null.
 */
package com.example.dingdongoa.activity.matter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.dingdongoa.R;
import com.example.dingdongoa.base.BaseActivity_ViewBinding;
import com.example.dingdongoa.view.MyRecyclerView;
import com.example.dingdongoa.view.MySmartRefreshLayout;

public class MatterListActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Set to null by unbind, so a null value marks the binding as already released.
     */
    private MatterListActivity target;

    /**
     * Kept only so unbind can remove the listener; the tv_aml_filter view behind this field is
     * both stored in the activity and clickable.
     */
    private View view7f090266;
    private View view7f0900f3;
    private View view7f09013b;

    @UiThread
    public MatterListActivity_ViewBinding(MatterListActivity target) {
        // With no explicit root, views are searched from the activity window's decor view, so the
        // content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MatterListActivity_ViewBinding(final MatterListActivity target, View source) {
        // The base class binds its own views first, so a view missing there fails before any
        // lookup below.
        super(target, source);

        this.target = target;

        View view;
        target.ll_aml_no_examination = Utils.findRequiredViewAsType(source, R.id.ll_aml_no_examination, "field 'll_aml_no_examination'", LinearLayout.class);
        target.tv_aml_default = Utils.findRequiredViewAsType(source, R.id.tv_aml_default, "field 'tv_aml_default'", TextView.class);
        // findRequiredView throws if the id is not found under source, so a layout without
        // tv_aml_filter fails here at construction, not later on a click.
        view = Utils.findRequiredView(source, R.id.tv_aml_filter, "field 'tv_aml_filter' and method 'onViewClick'");
        target.tv_aml_filter = Utils.castView(view, R.id.tv_aml_filter, "field 'tv_aml_filter'", TextView.class);
        view7f090266 = view;
        // A debouncing listener ignores a second click that arrives before the first has been
        // handled, so a quick double tap calls onViewClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.ll_aml_all = Utils.findRequiredViewAsType(source, R.id.ll_aml_all, "field 'll_aml_all'", LinearLayout.class);
        target.tv_aml_all = Utils.findRequiredViewAsType(source, R.id.tv_aml_all, "field 'tv_aml_all'", TextView.class);
        target.srl_aml = Utils.findRequiredViewAsType(source, R.id.srl_aml, "field 'srl_aml'", MySmartRefreshLayout.class);
        target.rv_aml = Utils.findRequiredViewAsType(source, R.id.rv_aml, "field 'rv_aml'", MyRecyclerView.class);
        // iv_aml_clear and ll_aml_search get no activity field; they are looked up only to receive
        // clicks.
        view = Utils.findRequiredView(source, R.id.iv_aml_clear, "method 'onViewClick'");
        view7f0900f3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_aml_search, "method 'onViewClick'");
        view7f09013b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MatterListActivity target = this.target;
        // A second call to unbind ends here, because the first call set target to null.
        if (null == target) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ll_aml_no_examination = null;
        target.tv_aml_default = null;
        target.tv_aml_filter = null;
        target.ll_aml_all = null;
        target.tv_aml_all = null;
        target.srl_aml = null;
        target.rv_aml = null;

        // Removing the listeners stops these views from holding a reference back to the activity.
        view7f090266.setOnClickListener(null);
        view7f090266 = null;
        view7f0900f3.setOnClickListener(null);
        view7f0900f3 = null;
        view7f09013b.setOnClickListener(null);
        view7f09013b = null;

        // Base cleanup runs last, after this class has cleared its own fields.
        super.unbind();
    }
}
