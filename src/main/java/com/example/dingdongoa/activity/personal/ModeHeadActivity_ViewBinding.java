/*
 * Binds a ModeHeadActivity to its layout. The constructor finds the avatar image and the submit
 * button under a root view, stores the image in the activity, and sends clicks on both views to
 * the activity's onViewClick. Both views are kept in this object's fields so that unbind can
 * detach their listeners. unbind clears everything once and then passes control to the base
 * binding.
 */
package com.example.dingdongoa.activity.personal;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.dingdongoa.R;
import com.example.dingdongoa.base.BaseActivity_ViewBinding;

public class ModeHeadActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ModeHeadActivity target;

    private View view7f0900f2;
    private View view7f090053;

    @UiThread
    public ModeHeadActivity_ViewBinding(ModeHeadActivity target) {
        // The default root is the window's decor view, so the layout must be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ModeHeadActivity_ViewBinding(final ModeHeadActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // The avatar image is both stored in the activity and clickable, so one lookup serves
        // both.
        view = Utils.findRequiredView(source, R.id.iv_amh_head, "field 'iv_amh_head' and method 'onViewClick'");
        target.iv_amh_head = Utils.castView(view, R.id.iv_amh_head, "field 'iv_amh_head'", ImageView.class);
        view7f0900f2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // The submit button gets no activity field; it is looked up only to receive clicks.
        view = Utils.findRequiredView(source, R.id.bt_amh_submit, "method 'onViewClick'");
        view7f090053 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ModeHeadActivity target = this.target;
        // A second call to unbind ends here, because the first call set target to null.
        if (null == target) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.iv_amh_head = null;

        view7f0900f2.setOnClickListener(null);
        view7f0900f2 = null;
        view7f090053.setOnClickListener(null);
        view7f090053 = null;

        super.unbind();
    }
}
