/*
 * Assigns each bound view field of the activity from a view found by id under a root view, and
 * clears those fields again on unbind. The one-argument constructor uses the window's decor view
 * as the root, so it finds the views of the layout set in onCreate. The lookups therefore have to
 * run after that layout is set.
 */
package com.dorrito.supplychain.module.account;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.dorrito.supplychain.R;

public class AccountRecordDetailActivity_ViewBinding implements Unbinder {
  private AccountRecordDetailActivity target;

  public AccountRecordDetailActivity_ViewBinding(AccountRecordDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AccountRecordDetailActivity_ViewBinding(AccountRecordDetailActivity target, View source) {
    this.target = target;

    // Each lookup finds the id under source and casts the view to the field's type. The quoted
    // field name identifies the field in the exception raised when the view is missing or of
    // another type.
    target.ivStatusIc = Utils.findRequiredViewAsType(source, R.id.iv_status_ic, "field 'ivStatusIc'", ImageView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tvTotalCount, "field 'tvTotalCount'", SuperTextView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tvTotalMoney, "field 'tvTotalMoney'", SuperTextView.class);
    target.tvBillNo = Utils.findRequiredViewAsType(source, R.id.tvBillNo, "field 'tvBillNo'", SuperTextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tvRemark, "field 'tvRemark'", SuperTextView.class);
    target.tvCreateDate = Utils.findRequiredViewAsType(source, R.id.tvCreateDate, "field 'tvCreateDate'", SuperTextView.class);
    target.layoutItemHearContainer = Utils.findRequiredViewAsType(source, R.id.layoutItemHearContainer, "field 'layoutItemHearContainer'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AccountRecordDetailActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views.
    target.ivStatusIc = null;
    target.tvState = null;
    target.tvMoney = null;
    target.tvTotalCount = null;
    target.tvTotalMoney = null;
    target.tvBillNo = null;
    target.tvRemark = null;
    target.tvCreateDate = null;
    target.layoutItemHearContainer = null;
    target.recyclerView = null;
  }
}
