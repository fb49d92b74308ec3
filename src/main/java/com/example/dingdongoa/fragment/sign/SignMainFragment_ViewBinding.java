/*
 * Connects SignMainFragment's ButterKnife fields to its views. The constructor looks up each of
 * the eight ids in the given root view and assigns the typed view to the matching field, and
 * unbind clears the same eight fields.
 */
package com.example.dingdongoa.fragment.sign;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.dingdongoa.R;
import com.example.dingdongoa.view.MyRecyclerView;

public class SignMainFragment_ViewBinding implements Unbinder {
  private SignMainFragment target;

  @UiThread
  public SignMainFragment_ViewBinding(SignMainFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or its view has a different type; the
    // quoted string names the field in that error.
    target.iv_asm_userHead = Utils.findRequiredViewAsType(source, R.id.iv_asm_userHead, "field 'iv_asm_userHead'", ImageView.class);
    target.tv_asm_userName = Utils.findRequiredViewAsType(source, R.id.tv_asm_userName, "field 'tv_asm_userName'", TextView.class);
    target.tv_asm_userAccount = Utils.findRequiredViewAsType(source, R.id.tv_asm_userAccount, "field 'tv_asm_userAccount'", TextView.class);
    target.ll_asm_noClickTimeIn = Utils.findRequiredViewAsType(source, R.id.ll_asm_noClickTimeIn, "field 'll_asm_noClickTimeIn'", LinearLayout.class);
    target.tv_asm_noMassage = Utils.findRequiredViewAsType(source, R.id.tv_asm_noMassage, "field 'tv_asm_noMassage'", TextView.class);
    target.ll_asm_sign_view = Utils.findRequiredViewAsType(source, R.id.ll_asm_sign_view, "field 'll_asm_sign_view'", LinearLayout.class);
    target.rv_asm_sign_supplement = Utils.findRequiredViewAsType(source, R.id.rv_asm_sign_supplement, "field 'rv_asm_sign_supplement'", MyRecyclerView.class);
    target.rv_asm_sign = Utils.findRequiredViewAsType(source, R.id.rv_asm_sign, "field 'rv_asm_sign'", MyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignMainFragment target = this.target;
    // Only the first unbind succeeds, because target is nulled right after the check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the fragment's view references means the fields are null after unbind, so any later
    // use of them fails instead of touching stale views.
    target.iv_asm_userHead = null;
    target.tv_asm_userName = null;
    target.tv_asm_userAccount = null;
    target.ll_asm_noClickTimeIn = null;
    target.tv_asm_noMassage = null;
    target.ll_asm_sign_view = null;
    target.rv_asm_sign_supplement = null;
    target.rv_asm_sign = null;
  }
}
