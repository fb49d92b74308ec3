/*
 * Connects AddContractActivity's form fields and tap handlers to the views under a root, and later
 * disconnects them. The constructor assigns 19 activity fields by id. It also puts a debounced
 * listener on seven tappable views, and all of them call the same onViewClick, so that method must
 * tell them apart by view id. unbind reverses every step: it clears the target, nulls each field
 * and removes each listener, and the base class clears its own bindings last.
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
import com.example.dingdongoa.view.MoneyEditTextView;
import com.example.dingdongoa.view.MyGridView;
import com.example.dingdongoa.view.MyRecyclerView;

public class AddContractActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Null after unbind; its value doubles as the already-unbound check.
   */
  private AddContractActivity target;

  /**
   * Each of these seven fields holds one tappable view only so unbind can remove its listener;
   * which view goes into which field is set by the assignments in the constructor.
   */
  private View view2131296506;

  private View view2131296481;

  private View view2131296483;

  private View view2131296488;

  private View view2131296490;

  private View view2131296492;

  private View view2131296500;

  @UiThread
  public AddContractActivity_ViewBinding(AddContractActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddContractActivity_ViewBinding(final AddContractActivity target, View source) {
    // The base class binds its own views first, before this class fills in the contract form
    // fields.
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view is not of the named
    // class; the quoted text names the field in that error.
    target.mgv_aac_photpView = Utils.findRequiredViewAsType(source, R.id.mgv_aac_photpView, "field 'mgv_aac_photpView'", MyGridView.class);
    target.etv_aac_contractName = Utils.findRequiredViewAsType(source, R.id.etv_aac_contractName, "field 'etv_aac_contractName'", EditTextView.class);
    // The amount view must be a MoneyEditTextView, not a plain EditTextView, or the type check
    // fails.
    target.etv_aac_money = Utils.findRequiredViewAsType(source, R.id.etv_aac_money, "field 'etv_aac_money'", MoneyEditTextView.class);
    target.tv_aac_ACapital = Utils.findRequiredViewAsType(source, R.id.tv_aac_ACapital, "field 'tv_aac_ACapital'", TextView.class);
    target.etv_aac_partyA = Utils.findRequiredViewAsType(source, R.id.etv_aac_partyA, "field 'etv_aac_partyA'", EditTextView.class);
    target.etv_aac_partyAContact = Utils.findRequiredViewAsType(source, R.id.etv_aac_partyAContact, "field 'etv_aac_partyAContact'", EditTextView.class);
    target.etv_aac_partyATel = Utils.findRequiredViewAsType(source, R.id.etv_aac_partyATel, "field 'etv_aac_partyATel'", EditTextView.class);
    target.etv_aac_partyB = Utils.findRequiredViewAsType(source, R.id.etv_aac_partyB, "field 'etv_aac_partyB'", EditTextView.class);
    target.etv_aac_partyBContact = Utils.findRequiredViewAsType(source, R.id.etv_aac_partyBContact, "field 'etv_aac_partyBContact'", EditTextView.class);
    target.etv_aac_partyBTel = Utils.findRequiredViewAsType(source, R.id.etv_aac_partyBTel, "field 'etv_aac_partyBTel'", EditTextView.class);
    target.etv_aac_content = Utils.findRequiredViewAsType(source, R.id.etv_aac_content, "field 'etv_aac_content'", EditTextView.class);
    target.tv_aac_select_project = Utils.findRequiredViewAsType(source, R.id.tv_aac_select_project, "field 'tv_aac_select_project'", TextView.class);
    target.tv_aac_contract_type = Utils.findRequiredViewAsType(source, R.id.tv_aac_contract_type, "field 'tv_aac_contract_type'", TextView.class);
    target.tv_aac_maney_type = Utils.findRequiredViewAsType(source, R.id.tv_aac_maney_type, "field 'tv_aac_maney_type'", TextView.class);
    target.tv_aac_contract_startTime = Utils.findRequiredViewAsType(source, R.id.tv_aac_contract_startTime, "field 'tv_aac_contract_startTime'", TextView.class);
    target.tv_aac_contract_endTime = Utils.findRequiredViewAsType(source, R.id.tv_aac_contract_endTime, "field 'tv_aac_contract_endTime'", TextView.class);
    target.tv_aac_contract_time = Utils.findRequiredViewAsType(source, R.id.tv_aac_contract_time, "field 'tv_aac_contract_time'", TextView.class);
    target.mrv_aac_approval_process = Utils.findRequiredViewAsType(source, R.id.mrv_aac_approval_process, "field 'mrv_aac_approval_process'", MyRecyclerView.class);
    target.mrv_aac_file = Utils.findRequiredViewAsType(source, R.id.mrv_aac_file, "field 'mrv_aac_file'", MyRecyclerView.class);
    // The submit button and the six rows below all send their taps to onViewClick with the tapped
    // view as the argument.
    view = Utils.findRequiredView(source, R.id.bt_aac_submitProjectInfo, "method 'onViewClick'");
    view2131296506 = view;
    // DebouncingOnClickListener ignores taps that arrive before the re-enable step it posts to the
    // main thread after a handled tap has run, so a quick double tap does not call onViewClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_aac_contract_type, "method 'onViewClick'");
    view2131296481 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_aac_maney_type, "method 'onViewClick'");
    view2131296483 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_aac_contract_startTime, "method 'onViewClick'");
    view2131296488 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_aac_contract_endTime, "method 'onViewClick'");
    view2131296490 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_aac_contract_time, "method 'onViewClick'");
    view2131296492 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_aac_select_project, "method 'onViewClick'");
    view2131296500 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddContractActivity target = this.target;
    // target is nulled before the fields, so calling unbind again throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is set back to null here, so the activity holds no view
    // after unbind.
    target.mgv_aac_photpView = null;
    target.etv_aac_contractName = null;
    target.etv_aac_money = null;
    target.tv_aac_ACapital = null;
    target.etv_aac_partyA = null;
    target.etv_aac_partyAContact = null;
    target.etv_aac_partyATel = null;
    target.etv_aac_partyB = null;
    target.etv_aac_partyBContact = null;
    target.etv_aac_partyBTel = null;
    target.etv_aac_content = null;
    target.tv_aac_select_project = null;
    target.tv_aac_contract_type = null;
    target.tv_aac_maney_type = null;
    target.tv_aac_contract_startTime = null;
    target.tv_aac_contract_endTime = null;
    target.tv_aac_contract_time = null;
    target.mrv_aac_approval_process = null;
    target.mrv_aac_file = null;

    // Listeners are removed before their views are forgotten, so the views stop calling into the
    // activity.
    view2131296506.setOnClickListener(null);
    view2131296506 = null;
    view2131296481.setOnClickListener(null);
    view2131296481 = null;
    view2131296483.setOnClickListener(null);
    view2131296483 = null;
    view2131296488.setOnClickListener(null);
    view2131296488 = null;
    view2131296490.setOnClickListener(null);
    view2131296490 = null;
    view2131296492.setOnClickListener(null);
    view2131296492 = null;
    view2131296500.setOnClickListener(null);
    view2131296500 = null;

    // The base class unbinds last, mirroring the constructor, where it binds first.
    super.unbind();
  }
}
