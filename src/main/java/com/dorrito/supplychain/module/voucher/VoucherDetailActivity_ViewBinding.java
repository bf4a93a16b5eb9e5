/*
 * Binds the detail screen's views by id into the activity's fields. Clicks on the thumbnail and on
 * the full-screen overlay go to onViewClicked, which uses the view id to decide whether to open or
 * close the preview. Every lookup is required, so a layout missing one of these ids fails at
 * construction. unbind clears the fields, detaches both listeners and may run only once.
 */
package com.dorrito.supplychain.module.voucher;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrito.supplychain.R;

public class VoucherDetailActivity_ViewBinding implements Unbinder {
  private VoucherDetailActivity target;

  /**
   * Kept apart from the activity fields so that unbind can still reach the clickable views to
   * remove their listeners.
   */
  private View ivVoucherView;

  private View layoutVoucherImgLargeView;

  public VoucherDetailActivity_ViewBinding(VoucherDetailActivity target) {
    // Searches from the window's decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  public VoucherDetailActivity_ViewBinding(final VoucherDetailActivity target, View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvSubmitMoney = Utils.findRequiredViewAsType(source, R.id.tvSubmitMoney, "field 'tvSubmitMoney'", TextView.class);
    target.tvConfirmMoney = Utils.findRequiredViewAsType(source, R.id.tvConfirmMoney, "field 'tvConfirmMoney'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tvRemark, "field 'tvRemark'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ivVoucher, "field 'ivVoucher' and method 'onViewClicked'");
    target.ivVoucher = Utils.castView(view, R.id.ivVoucher, "field 'ivVoucher'", ImageView.class);
    ivVoucherView = view;
    // Debounced, so a fast double tap on the thumbnail does not run the open-preview code twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvMoneyType = Utils.findRequiredViewAsType(source, R.id.tvMoneyType, "field 'tvMoneyType'", TextView.class);
    target.ivVoucherImgLarge = Utils.findRequiredViewAsType(source, R.id.ivVoucherImgLarge, "field 'ivVoucherImgLarge'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layoutVoucherImgLarge, "field 'layoutVoucherImgLarge' and method 'onViewClicked'");
    target.layoutVoucherImgLarge = Utils.castView(view, R.id.layoutVoucherImgLarge, "field 'layoutVoucherImgLarge'", LinearLayout.class);
    layoutVoucherImgLargeView = view;
    // The overlay fills the screen when visible, so a tap anywhere on it closes the preview.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    VoucherDetailActivity target = this.target;
    // target is null only after an earlier unbind, so a repeated call is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvSubmitMoney = null;
    target.tvConfirmMoney = null;
    target.tvRemark = null;
    target.ivVoucher = null;
    target.tvMoneyType = null;
    target.ivVoucherImgLarge = null;
    target.layoutVoucherImgLarge = null;

    ivVoucherView.setOnClickListener(null);
    ivVoucherView = null;
    layoutVoucherImgLargeView.setOnClickListener(null);
    layoutVoucherImgLargeView = null;
  }
}
