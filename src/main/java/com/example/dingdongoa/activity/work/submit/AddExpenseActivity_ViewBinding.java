/*
 * ButterKnife view binding for AddExpenseActivity. The constructor looks up eight views by id in
 * the source view and writes them into the activity's fields. It also routes clicks on three views
 * to the activity's onViewClick. unbind reverses both steps and then lets the base binding clear
 * its own part, so an instance can be unbound only once.
 */
package com.example.dingdongoa.activity.work.submit;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.dingdongoa.R;
import com.example.dingdongoa.base.BaseActivity_ViewBinding;
import com.example.dingdongoa.view.EditTextView;
import com.example.dingdongoa.view.MyRecyclerView;

/**
 * Keeps the bound activity and the three clicked views so unbind can later null the fields and
 * detach the listeners it added.
 */
public class AddExpenseActivity_ViewBinding extends BaseActivity_ViewBinding {
    private AddExpenseActivity target;

    private View view7f09012b;
    private View view7f09012a;
    private View view7f09004f;

    @UiThread
    public AddExpenseActivity_ViewBinding(AddExpenseActivity target) {
        // With no explicit root, the window's decor view is searched, so every id below must exist
        // somewhere in the activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddExpenseActivity_ViewBinding(final AddExpenseActivity target, View source) {
        // The base binding runs first, so fields it handles are already bound before this subclass
        // adds its own.
        super(target, source);

        this.target = target;

        // One local is reused for each click target; each is also copied into its own field
        // because unbind needs all three later.
        View view;
        // findRequiredViewAsType throws if the id is absent or the view is not of the given class,
        // and the quoted text names the field in that error.
        target.tv_aae_select_project = Utils.findRequiredViewAsType(source, R.id.tv_aae_select_project, "field 'tv_aae_select_project'", TextView.class);
        target.mrv_aae = Utils.findRequiredViewAsType(source, R.id.mrv_aae, "field 'mrv_aae'", MyRecyclerView.class);
        target.tv_aae_money = Utils.findRequiredViewAsType(source, R.id.tv_aae_money, "field 'tv_aae_money'", TextView.class);
        target.etv_aae_payee = Utils.findRequiredViewAsType(source, R.id.etv_aae_payee, "field 'etv_aae_payee'", EditTextView.class);
        target.etv_aae_bank = Utils.findRequiredViewAsType(source, R.id.etv_aae_bank, "field 'etv_aae_bank'", EditTextView.class);
        target.etv_aae_bankAccount = Utils.findRequiredViewAsType(source, R.id.etv_aae_bankAccount, "field 'etv_aae_bankAccount'", EditTextView.class);
        target.etv_aae_remark = Utils.findRequiredViewAsType(source, R.id.etv_aae_remark, "field 'etv_aae_remark'", EditTextView.class);
        target.mrv_aae_approval_process = Utils.findRequiredViewAsType(source, R.id.mrv_aae_approval_process, "field 'mrv_aae_approval_process'", MyRecyclerView.class);
        // The project selector row, the add-expense row and the submit button all share one
        // handler, and onViewClick tells them apart by view id.
        view = Utils.findRequiredView(source, R.id.ll_aae_select_project, "method 'onViewClick'");
        view7f09012b = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double
        // tap reaches onViewClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_aae_add_expense, "method 'onViewClick'");
        view7f09012a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_aae_submitPaymentInfo, "method 'onViewClick'");
        view7f09004f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AddExpenseActivity target = this.target;
        // A second unbind fails here, because target was nulled by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the rest of the teardown makes any later or re-entrant unbind hit
        // the check above.
        this.target = null;

        target.tv_aae_select_project = null;
        target.mrv_aae = null;
        target.tv_aae_money = null;
        target.etv_aae_payee = null;
        target.etv_aae_bank = null;
        target.etv_aae_bankAccount = null;
        target.etv_aae_remark = null;
        target.mrv_aae_approval_process = null;

        // The anonymous listeners capture target, so detaching them keeps the views from holding
        // the activity after unbind.
        view7f09012b.setOnClickListener(null);
        view7f09012b = null;
        view7f09012a.setOnClickListener(null);
        view7f09012a = null;
        view7f09004f.setOnClickListener(null);
        view7f09004f = null;

        // The base binding is released last, after this class has cleared everything it set.
        super.unbind();
    }
}
