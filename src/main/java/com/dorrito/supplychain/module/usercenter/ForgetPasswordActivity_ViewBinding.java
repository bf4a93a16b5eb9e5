/*
 * Connects ForgetPasswordActivity's fields to its views by id and routes clicks on the get-code
 * and next views to onViewClicked. The constructor fills the target's fields and keeps both
 * clickable views so unbind() can later detach their listeners. unbind() nulls every reference and
 * may run only once.
 */
package com.dorrito.supplychain.module.usercenter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.dorrito.supplychain.R;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPasswordActivity target;

  private View tvGetCaptchaView;

  private View tvNextView;

  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    // With no source view given, lookups start from the decor view, so the activity's content must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // The required-view lookups throw when an id is missing, and the error names the field
    // involved.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etCaptcha = Utils.findRequiredViewAsType(source, R.id.etCaptcha, "field 'etCaptcha'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvGetCaptcha, "field 'tvGetCaptcha' and method 'onViewClicked'");
    target.tvGetCaptcha = Utils.castView(view, R.id.tvGetCaptcha, "field 'tvGetCaptcha'", TextView.class);
    tvGetCaptchaView = view;
    // DebouncingOnClickListener drops a click that comes right after another, in addition to the
    // activity's own fastDoubleClick check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNext, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tvNext, "field 'tvNext'", SuperButton.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    // target is nulled on the first call, so a second unbind fails at this point.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etCaptcha = null;
    target.tvGetCaptcha = null;
    target.tvNext = null;

    // Removing the listeners stops the views from holding the activity through their click
    // handlers.
    tvGetCaptchaView.setOnClickListener(null);
    tvGetCaptchaView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
