/*
 * Connects a ConfirmFragment to its inflated layout. The constructor stores each required view in
 * the fragment's fields and routes clicks on the back and confirm buttons to the fragment's
 * onViewClicked. unbind undoes this by clearing those fields and both listeners, and it can
 * succeed only once per binding.
 */
package com.dorrito.supplychain.module.ccbloan;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrito.supplychain.R;

public class ConfirmFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value means the binding is already
   * released, so a second unbind throws.
   */
  private ConfirmFragment target;

  /**
   * Kept only so unbind can remove the back button's click listener.
   */
  private View view7f090564;

  /**
   * Kept only so unbind can remove the confirm button's click listener.
   */
  private View view7f090542;

  public ConfirmFragment_ViewBinding(final ConfirmFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from source or the view has another type;
    // the quoted text names the field in that error.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.tvCreditCode = Utils.findRequiredViewAsType(source, R.id.tvCreditCode, "field 'tvCreditCode'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tvCompanyName, "field 'tvCompanyName'", TextView.class);
    target.tvLegalPersonName = Utils.findRequiredViewAsType(source, R.id.tvLegalPersonName, "field 'tvLegalPersonName'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvIdcardNo = Utils.findRequiredViewAsType(source, R.id.tvIdcardNo, "field 'tvIdcardNo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvLast, "field 'tvLast' and method 'onViewClicked'");
    target.tvLast = Utils.castView(view, R.id.tvLast, "field 'tvLast'", TextView.class);
    view7f090564 = view;
    // The debouncing listener ignores repeat clicks until the current one has been handled, so a
    // double tap on confirm calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvConfirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
    view7f090542 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ConfirmFragment target = this.target;
    // Stops a second unbind from running on an already released fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.tvCreditCode = null;
    target.tvCompanyName = null;
    target.tvLegalPersonName = null;
    target.tvName = null;
    target.tvIdcardNo = null;
    target.tvLast = null;
    target.tvConfirm = null;

    // Removing the listeners drops the anonymous classes' captured reference to target, so the
    // buttons no longer keep the fragment reachable.
    view7f090564.setOnClickListener(null);
    view7f090564 = null;
    view7f090542.setOnClickListener(null);
    view7f090542 = null;
  }
}
