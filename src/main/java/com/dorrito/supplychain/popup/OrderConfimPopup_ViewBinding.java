/*
 * Connects OrderConfimPopup's text views and list to views found by id in the source, and routes
 * clicks on tvConfirm and tvClear to the popup's onViewClicked. The two clickable views are kept
 * in fields so unbind can remove their listeners. unbind also nulls every popup field and may be
 * called only once.
 */
package com.dorrito.supplychain.popup;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrito.supplychain.R;

public class OrderConfimPopup_ViewBinding implements Unbinder {
  private OrderConfimPopup target;

  /**
   * Kept only so unbind can detach the click listener.
   */
  private View tvConfirmView;
  private View tvClearView;

  public OrderConfimPopup_ViewBinding(OrderConfimPopup target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvGoodsNumConfim = Utils.findRequiredViewAsType(source, R.id.tvGoodsNumConfim, "field 'tvGoodsNumConfim'", TextView.class);
    target.tvSelectedCount = Utils.findRequiredViewAsType(source, R.id.tvSelectedCount, "field 'tvSelectedCount'", TextView.class);
    View view;
    // Lookup and cast are separate steps so the same found view can also get a click listener.
    view = Utils.findRequiredView(source, R.id.tvConfirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    // A debouncing listener drops rapid repeat taps, and onViewClicked receives the clicked view
    // so it can tell confirm from clear.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each lookup fails immediately if its id is missing from the layout.
    target.tvCartmoney = Utils.findRequiredViewAsType(source, R.id.tv_cartmoney, "field 'tvCartmoney'", TextView.class);
    target.tvRemainmoney = Utils.findRequiredViewAsType(source, R.id.tv_remainmoney, "field 'tvRemainmoney'", TextView.class);
    target.tvCurrencySymbolRemainmoney = Utils.findRequiredViewAsType(source, R.id.tvCurrencySymbolRemainmoney, "field 'tvCurrencySymbolRemainmoney'", TextView.class);
    target.tvCurrencySymbolCartmoney = Utils.findRequiredViewAsType(source, R.id.tvCurrencySymbolCartmoney, "field 'tvCurrencySymbolCartmoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvClear, "field 'tvClear' and method 'onViewClicked'");
    target.tvClear = Utils.castView(view, R.id.tvClear, "field 'tvClear'", TextView.class);
    tvClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderConfimPopup target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvGoodsNumConfim = null;
    target.tvSelectedCount = null;
    target.tvClear = null;
    target.tvConfirm = null;
    target.tvCartmoney = null;
    target.tvRemainmoney = null;
    target.tvCurrencySymbolRemainmoney = null;
    target.tvCurrencySymbolCartmoney = null;

    // The listeners are removed so the views no longer reference the popup after unbind.
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    tvClearView.setOnClickListener(null);
    tvClearView = null;
  }
}
