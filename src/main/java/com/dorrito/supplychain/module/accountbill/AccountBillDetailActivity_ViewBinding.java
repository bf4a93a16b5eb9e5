/*
 * Binds AccountBillDetailActivity's annotated view fields to views found under a root view, and
 * clears them again. The one-argument constructor uses the activity window's decor view as that
 * root. Each lookup is required, so an id missing from the layout fails while binding. unbind
 * nulls its own target reference first and then every bound field.
 */
package com.dorrito.supplychain.module.accountbill;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrito.supplychain.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AccountBillDetailActivity_ViewBinding implements Unbinder {
  private AccountBillDetailActivity target;

  public AccountBillDetailActivity_ViewBinding(AccountBillDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AccountBillDetailActivity_ViewBinding(AccountBillDetailActivity target, View source) {
    this.target = target;

    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvExpendituremoney = Utils.findRequiredViewAsType(source, R.id.tv_expendituremoney, "field 'tvExpendituremoney'", TextView.class);
    target.tvIncomemoney = Utils.findRequiredViewAsType(source, R.id.tv_incomemoney, "field 'tvIncomemoney'", TextView.class);
    target.tvBeginmoney = Utils.findRequiredViewAsType(source, R.id.tv_beginmoney, "field 'tvBeginmoney'", TextView.class);
    target.tvEndmoney = Utils.findRequiredViewAsType(source, R.id.tv_endmoney, "field 'tvEndmoney'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.tvCheck = Utils.findRequiredViewAsType(source, R.id.tvCheck, "field 'tvCheck'", TextView.class);
    // viewBottom is a plain View field, so it is looked up without a type check.
    target.viewBottom = Utils.findRequiredView(source, R.id.viewBottom, "field 'viewBottom'");
    target.tvObjection = Utils.findRequiredViewAsType(source, R.id.tvObjection, "field 'tvObjection'", TextView.class);
  }

  @Override
  public void unbind() {
    AccountBillDetailActivity target = this.target;
    // A second unbind call finds the target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.tvState = null;
    target.tvExpendituremoney = null;
    target.tvIncomemoney = null;
    target.tvBeginmoney = null;
    target.tvEndmoney = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.tvCheck = null;
    target.viewBottom = null;
    target.tvObjection = null;
  }
}
