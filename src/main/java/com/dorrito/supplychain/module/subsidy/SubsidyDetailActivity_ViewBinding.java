/*
 * Connects the layout's views to the view fields of a SubsidyDetailActivity and later releases
 * them. The constructor looks up each view by id inside a source view and stores it on the target.
 * unbind nulls the same fields and drops the target, so it can succeed only once per binding.
 * Binding must happen after the activity's content view is set, or the lookups find nothing.
 */
package com.dorrito.supplychain.module.subsidy;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.dorrito.supplychain.R;

public class SubsidyDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind and is null afterwards, which is how a second unbind is
   * detected.
   */
  private SubsidyDetailActivity target;

  public SubsidyDetailActivity_ViewBinding(SubsidyDetailActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up in the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public SubsidyDetailActivity_ViewBinding(SubsidyDetailActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when the id is absent or the view has a
    // different class, so a layout missing any of these views stops binding at once.
    target.ivStatusIc = Utils.findRequiredViewAsType(source, R.id.iv_status_ic, "field 'ivStatusIc'", ImageView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", SuperTextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", SuperTextView.class);
    target.cardViewOrder = Utils.findRequiredViewAsType(source, R.id.cardViewOrder, "field 'cardViewOrder'", CardView.class);
    target.tvModelName = Utils.findRequiredViewAsType(source, R.id.tv_model_name, "field 'tvModelName'", SuperTextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", SuperTextView.class);
    target.tvSingleMoney = Utils.findRequiredViewAsType(source, R.id.tv_single_money, "field 'tvSingleMoney'", SuperTextView.class);
    target.tvCustomerMoney = Utils.findRequiredViewAsType(source, R.id.tv_customer_money, "field 'tvCustomerMoney'", SuperTextView.class);
    target.tvCreateDate = Utils.findRequiredViewAsType(source, R.id.tv_create_date, "field 'tvCreateDate'", SuperTextView.class);
    target.cvYiyi = Utils.findRequiredViewAsType(source, R.id.cv_yiyi, "field 'cvYiyi'", CardView.class);
    target.cvModelInfo = Utils.findRequiredViewAsType(source, R.id.cv_model_info, "field 'cvModelInfo'", CardView.class);
    target.cvYiyiReply = Utils.findRequiredViewAsType(source, R.id.cv_yiyi_reply, "field 'cvYiyiReply'", CardView.class);
    target.svYiyiReply = Utils.findRequiredViewAsType(source, R.id.svYiyiReply, "field 'svYiyiReply'", SuperTextView.class);
    target.svYouYiyi = Utils.findRequiredViewAsType(source, R.id.svYouYiyi, "field 'svYouYiyi'", SuperTextView.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
  }

  @Override
  public void unbind() {
    SubsidyDetailActivity target = this.target;
    // A second call fails here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field keeps the activity from holding views after it is unbound, so any field
    // added to the constructor needs a matching line here.
    target.ivStatusIc = null;
    target.tvState = null;
    target.tvMoney = null;
    target.tvRemark = null;
    target.tvTime = null;
    target.cardViewOrder = null;
    target.tvModelName = null;
    target.tvAmount = null;
    target.tvSingleMoney = null;
    target.tvCustomerMoney = null;
    target.tvCreateDate = null;
    target.cvYiyi = null;
    target.cvModelInfo = null;
    target.cvYiyiReply = null;
    target.svYiyiReply = null;
    target.svYouYiyi = null;
    target.btnConfirm = null;
  }
}
