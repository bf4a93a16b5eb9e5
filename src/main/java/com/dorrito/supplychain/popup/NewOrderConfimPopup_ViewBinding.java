/*
 * Connects the popup's annotated view fields and its click method to the views inside its content
 * view, and undoes that on unbind. The constructor looks up each id in source and assigns the
 * typed view into the target's field. It also attaches debouncing click listeners to the confirm
 * and clear views that call onViewClicked. Those two views are kept so that unbind can detach the
 * listeners before it nulls every field that was set.
 */
package com.dorrito.supplychain.popup;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrito.supplychain.R;

public class NewOrderConfimPopup_ViewBinding implements Unbinder {
  private NewOrderConfimPopup target;

  private View tvConfirmView;
  private View tvClearView;

  public NewOrderConfimPopup_ViewBinding(NewOrderConfimPopup target, View source) {
    this.target = target;

    // The quoted text names the field or method in the error raised when a required view is
    // missing.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvGoodsNumConfim = Utils.findRequiredViewAsType(source, R.id.tvGoodsNumConfim, "field 'tvGoodsNumConfim'", TextView.class);
    target.tvSelectedCount = Utils.findRequiredViewAsType(source, R.id.tvSelectedCount, "field 'tvSelectedCount'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tvConfirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCartmoney = Utils.findRequiredViewAsType(source, R.id.tv_cartmoney, "field 'tvCartmoney'", TextView.class);
    target.tvRemainmoney = Utils.findRequiredViewAsType(source, R.id.tv_remainmoney, "field 'tvRemainmoney'", TextView.class);
    target.tvCurrencySymbolRemainmoney = Utils.findRequiredViewAsType(source, R.id.tvCurrencySymbolRemainmoney, "field 'tvCurrencySymbolRemainmoney'", TextView.class);
    target.tvCurrencySymbolCartmoney = Utils.findRequiredViewAsType(source, R.id.tvCurrencySymbolCartmoney, "field 'tvCurrencySymbolCartmoney'", TextView.class);
    // The clear view is used only for its click, so no target field is set and only the view is
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.tvClear, "method 'onViewClicked'");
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
    NewOrderConfimPopup target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvGoodsNumConfim = null;
    target.tvSelectedCount = null;
    target.tvConfirm = null;
    target.tvCartmoney = null;
    target.tvRemainmoney = null;
    target.tvCurrencySymbolRemainmoney = null;
    target.tvCurrencySymbolCartmoney = null;

    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    tvClearView.setOnClickListener(null);
    tvClearView = null;
  }
}
