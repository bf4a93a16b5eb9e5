/*
 * Looks up the activity's two password fields and its save button in a view tree, then sends save
 * clicks to onViewClicked through a debouncing listener. unbind undoes this wiring and can run
 * only once per binding.
 */
package com.dorrito.supplychain.module.usercenter;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrito.supplychain.R;

public class ForgetPasswordSubmitActivity_ViewBinding implements Unbinder {
  private ForgetPasswordSubmitActivity target;

  private View btnSave;

  public ForgetPasswordSubmitActivity_ViewBinding(ForgetPasswordSubmitActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set; onCreate
    // calls setContentView before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPasswordSubmitActivity_ViewBinding(final ForgetPasswordSubmitActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequired* throws if the id is missing or has the wrong type. The quoted field name
    // appears in that error.
    target.etNewPwd = Utils.findRequiredViewAsType(source, R.id.et_new_pwd, "field 'etNewPwd'", EditText.class);
    target.etRenewPwd = Utils.findRequiredViewAsType(source, R.id.et_renew_pwd, "field 'etRenewPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
    btnSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPasswordSubmitActivity target = this.target;
    // A second unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNewPwd = null;
    target.etRenewPwd = null;

    // Removes the click listener so the button no longer calls back into the cleared activity.
    btnSave.setOnClickListener(null);
    btnSave = null;
  }
}
