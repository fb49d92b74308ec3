/*
 * Binds a ModePassWordActivity to its layout. The constructor finds the three password boxes under
 * a root view and stores them in the activity. It sends the change button's clicks to the
 * activity's onViewClick. The button is kept in this object's field so that unbind can detach its
 * listener. unbind clears everything once and then passes control to the base binding.
 */
package com.example.dingdongoa.activity.personal;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.dingdongoa.R;
import com.example.dingdongoa.base.BaseActivity_ViewBinding;
import com.example.dingdongoa.view.EditTextView;

public class ModePassWordActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ModePassWordActivity target;

    private View view7f090054;

    @UiThread
    public ModePassWordActivity_ViewBinding(ModePassWordActivity target) {
        // The default root is the window's decor view, so the layout must be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ModePassWordActivity_ViewBinding(final ModePassWordActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.etv_ampw_old = Utils.findRequiredViewAsType(source, R.id.etv_ampw_old, "field 'etv_ampw_old'", EditTextView.class);
        target.etv_ampw_new = Utils.findRequiredViewAsType(source, R.id.etv_ampw_new, "field 'etv_ampw_new'", EditTextView.class);
        target.etv_ampw_new1 = Utils.findRequiredViewAsType(source, R.id.etv_ampw_new1, "field 'etv_ampw_new1'", EditTextView.class);
        view = Utils.findRequiredView(source, R.id.bt_ampw_mode, "method 'onViewClick'");
        view7f090054 = view;
        // The listener is debounced, so a rapid double tap sends at most one password change.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ModePassWordActivity target = this.target;
        // A second call to unbind ends here, because the first call set target to null.
        if (null == target) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.etv_ampw_old = null;
        target.etv_ampw_new = null;
        target.etv_ampw_new1 = null;

        view7f090054.setOnClickListener(null);
        view7f090054 = null;

        super.unbind();
    }
}
