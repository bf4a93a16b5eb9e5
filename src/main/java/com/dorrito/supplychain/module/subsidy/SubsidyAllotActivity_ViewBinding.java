/*
 * Binds SubsidyAllotActivity's eight @BindView fields by id through ButterKnife's Utils, binding
 * no click handlers; the activity attaches its own listeners in initView. Each lookup is required
 * and fails when its id is missing from the layout, so binding must follow setContentView. unbind
 * may run once, nulling every field so the activity no longer holds its views, and throws if
 * called again.
 */
package com.dorrito.supplychain.module.subsidy;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.dorrito.supplychain.R;

public class SubsidyAllotActivity_ViewBinding implements Unbinder {
  private SubsidyAllotActivity target;

  public SubsidyAllotActivity_ViewBinding(SubsidyAllotActivity target) {
    // Searches from the window's decor view, which covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public SubsidyAllotActivity_ViewBinding(SubsidyAllotActivity target, View source) {
    this.target = target;

    target.tvModelName = Utils.findRequiredViewAsType(source, R.id.tv_model_name, "field 'tvModelName'", SuperTextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", SuperTextView.class);
    target.tvSingleMoney = Utils.findRequiredViewAsType(source, R.id.tv_single_money, "field 'tvSingleMoney'", SuperTextView.class);
    target.tvCustomerMoney = Utils.findRequiredViewAsType(source, R.id.tv_customer_money, "field 'tvCustomerMoney'", SuperTextView.class);
    target.tvCreateDate = Utils.findRequiredViewAsType(source, R.id.tv_create_date, "field 'tvCreateDate'", SuperTextView.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", SuperTextView.class);
  }

  @Override
  public void unbind() {
    SubsidyAllotActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated call hit the exception above.
    this.target = null;

    target.tvModelName = null;
    target.tvAmount = null;
    target.tvSingleMoney = null;
    target.tvCustomerMoney = null;
    target.tvCreateDate = null;
    target.btnConfirm = null;
    target.recyclerView = null;
    target.tvRemark = null;
  }
}
