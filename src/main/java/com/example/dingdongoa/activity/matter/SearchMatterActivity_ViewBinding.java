/*
 * Binds a SearchMatterActivity to its layout. The constructor finds the edit box, the refresh
 * layout and the list under a root view, stores them in the activity, and sends the search icon's
 * clicks to the activity's onViewClick. The icon is kept in this object's field so that unbind can
 * detach its listener. unbind clears everything once and then passes control to the base binding.
 */
package com.example.dingdongoa.activity.matter;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.dingdongoa.R;
import com.example.dingdongoa.base.BaseActivity_ViewBinding;
import com.example.dingdongoa.view.EditTextView;
import com.example.dingdongoa.view.MyRecyclerView;
import com.example.dingdongoa.view.MySmartRefreshLayout;

public class SearchMatterActivity_ViewBinding extends BaseActivity_ViewBinding {
    private SearchMatterActivity target;

    private View view7f0900f4;

    @UiThread
    public SearchMatterActivity_ViewBinding(SearchMatterActivity target) {
        // The default root is the window's decor view, so the layout must be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchMatterActivity_ViewBinding(final SearchMatterActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.etv_asm = Utils.findRequiredViewAsType(source, R.id.etv_asm, "field 'etv_asm'", EditTextView.class);
        target.srl_asm = Utils.findRequiredViewAsType(source, R.id.srl_asm, "field 'srl_asm'", MySmartRefreshLayout.class);
        target.rv_asm = Utils.findRequiredViewAsType(source, R.id.rv_asm, "field 'rv_asm'", MyRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_asm, "method 'onViewClick'");
        view7f0900f4 = view;
        // The listener is debounced, so a rapid second tap on the search icon does not start a
        // second request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SearchMatterActivity target = this.target;
        // A second call to unbind ends here, because the first call set target to null.
        if (null == target) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.etv_asm = null;
        target.srl_asm = null;
        target.rv_asm = null;

        view7f0900f4.setOnClickListener(null);
        view7f0900f4 = null;

        super.unbind();
    }
}
