/*
 * Wires the upload screen's views into fields of the target activity. Clicks on the image picker,
 * the confirm button and the money-type label all go to the single onViewClicked handler, which
 * tells them apart by the clicked view. Construction finds every view by id from the given root
 * and fails at once if one is missing. unbind may then run only once; it clears the fields and
 * listeners.
 */
package com.dorrito.supplychain.module.voucher;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrito.supplychain.R;

public class UploadVoucherActivity_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; null afterwards marks the bindings as cleared.
   */
  private UploadVoucherActivity target;

  /**
   * The three clickable views are kept here separately so that unbind can still detach their
   * listeners after the activity's fields are nulled.
   */
  private View layoutSelectImgView;

  private View tvConfirmView;

  private View tvMoneyTypeView;

  public UploadVoucherActivity_ViewBinding(UploadVoucherActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public UploadVoucherActivity_ViewBinding(final UploadVoucherActivity target, View source) {
    this.target = target;

    target.ivSelectedImg = Utils.findRequiredViewAsType(source, R.id.ivSelectedImg, "field 'ivSelectedImg'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.layoutSelectImg, "field 'layoutSelectImg' and method 'onViewClicked'");
    target.layoutSelectImg = Utils.castView(view, R.id.layoutSelectImg, "field 'layoutSelectImg'", RelativeLayout.class);
    layoutSelectImgView = view;
    // The debouncing listener drops a repeat click that arrives while an earlier one is still
    // being handled, so a fast double tap on confirm yields one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvMoneyUnit = Utils.findRequiredViewAsType(source, R.id.tvMoneyUnit, "field 'tvMoneyUnit'", TextView.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.etMoney, "field 'etMoney'", EditText.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.etRemark, "field 'etRemark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvConfirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMoneyType, "field 'tvMoneyType' and method 'onViewClicked'");
    target.tvMoneyType = Utils.castView(view, R.id.tvMoneyType, "field 'tvMoneyType'", TextView.class);
    tvMoneyTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    UploadVoucherActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSelectedImg = null;
    target.layoutSelectImg = null;
    target.tvMoneyUnit = null;
    target.etMoney = null;
    target.etRemark = null;
    target.tvConfirm = null;
    target.tvMoneyType = null;

    // Removing the listeners releases the anonymous click classes, which hold the activity.
    layoutSelectImgView.setOnClickListener(null);
    layoutSelectImgView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    tvMoneyTypeView.setOnClickListener(null);
    tvMoneyTypeView = null;
  }
}
