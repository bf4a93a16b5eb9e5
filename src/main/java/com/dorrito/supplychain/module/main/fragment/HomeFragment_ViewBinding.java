/*
 * Binds the views of a HomeFragment layout to that fragment's fields and routes taps on eight
 * views to its single onViewClicked method, following ButterKnife's Unbinder contract. The
 * constructor looks up each view in source by resource id, casts it to the field's type and
 * assigns it. It also keeps every clickable view in one of the view7f... fields. unbind reverses
 * this: it clears the fragment's fields, detaches every click listener and drops the held views,
 * and it may run only once per binding.
 */
package com.dorrito.supplychain.module.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrito.supplychain.R;
import com.dorrito.supplychain.view.VerticalTextview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * target is non-null from construction until unbind, and unbind treats a null target as proof that
 * the bindings were already cleared.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Each view7f... field keeps one clickable view whose listener was set in the constructor, so
   * unbind can detach it without searching source again.
   */
  private View view7f090677;

  private View view7f090647;

  private View view7f0902b5;

  private View view7f0902e2;

  private View view7f0902e4;

  private View view7f0902ce;

  private View view7f090628;

  private View view7f0902e1;

  /**
   * source is the root that is searched. Every lookup is required, so a missing id or a view of
   * the wrong class throws an exception whose message carries the quoted field and method
   * description.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.ivUserHeader = Utils.findRequiredViewAsType(source, R.id.iv_user_header, "field 'ivUserHeader'", ImageView.class);
    // A view that is both a field and a click target is found once, cast for the field, stored for
    // unbind and then given a listener.
    view = Utils.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName' and method 'onViewClicked'");
    target.tvUserName = Utils.castView(view, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    view7f090677 = view;
    // DebouncingOnClickListener ignores further taps until the current one has been handled, so a
    // quick double tap reaches onViewClicked once. The tapped view is passed on as p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_remain_money, "field 'tvRemainMoney' and method 'onViewClicked'");
    target.tvRemainMoney = Utils.castView(view, R.id.tv_remain_money, "field 'tvRemainMoney'", TextView.class);
    view7f090647 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_show_hide_account, "field 'ivShowHideAccount' and method 'onViewClicked'");
    target.ivShowHideAccount = Utils.castView(view, R.id.iv_show_hide_account, "field 'ivShowHideAccount'", ImageView.class);
    view7f0902b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views bound only as fields get no listener and need no view7f... field.
    target.rlScrollmsg = Utils.findRequiredViewAsType(source, R.id.rl_scrollmsg, "field 'rlScrollmsg'", RelativeLayout.class);
    target.tvScrollMessage = Utils.findRequiredViewAsType(source, R.id.tv_scroll_message, "field 'tvScrollMessage'", VerticalTextview.class);
    view = Utils.findRequiredView(source, R.id.layoutPay, "field 'layoutPay' and method 'onViewClicked'");
    target.layoutPay = Utils.castView(view, R.id.layoutPay, "field 'layoutPay'", LinearLayout.class);
    view7f0902e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutQueryOrder, "field 'layoutQueryOrder' and method 'onViewClicked'");
    target.layoutQueryOrder = Utils.castView(view, R.id.layoutQueryOrder, "field 'layoutQueryOrder'", LinearLayout.class);
    view7f0902e4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutAccountFlow, "field 'layoutAccountFlow' and method 'onViewClicked'");
    target.layoutAccountFlow = Utils.castView(view, R.id.layoutAccountFlow, "field 'layoutAccountFlow'", LinearLayout.class);
    view7f0902ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTotalOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_total_order_count, "field 'tvTotalOrderCount'", TextView.class);
    target.tvTotalOrderMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_order_money, "field 'tvTotalOrderMoney'", TextView.class);
    target.rvMenu = Utils.findRequiredViewAsType(source, R.id.rv_menu, "field 'rvMenu'", RecyclerView.class);
    target.smartrefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartrefresh_layout, "field 'smartrefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_msg_more, "field 'tvMsgMore' and method 'onViewClicked'");
    target.tvMsgMore = Utils.castView(view, R.id.tv_msg_more, "field 'tvMsgMore'", TextView.class);
    view7f090628 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRebateDifference = Utils.findRequiredViewAsType(source, R.id.tv_rebate_difference, "field 'tvRebateDifference'", TextView.class);
    target.tvRechargeAmount = Utils.findRequiredViewAsType(source, R.id.tv_recharge_amount, "field 'tvRechargeAmount'", TextView.class);
    target.tvMonthSales = Utils.findRequiredViewAsType(source, R.id.tv_month_sales, "field 'tvMonthSales'", AppCompatTextView.class);
    // layoutOpenOrder is bound for clicks only. The fragment has no field for it, so unbind has
    // nothing to null for it but still removes its listener.
    view = Utils.findRequiredView(source, R.id.layoutOpenOrder, "method 'onViewClicked'");
    view7f0902e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target into a local before the null check lets the method clear this.target first
    // and still reach the fragment's fields.
    HomeFragment target = this.target;
    // A second call fails here instead of touching views that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the fragment holds no views after unbind. Using one of them
    // afterwards gives a NullPointerException.
    target.ivUserHeader = null;
    target.tvUserName = null;
    target.tvRemainMoney = null;
    target.ivShowHideAccount = null;
    target.rlScrollmsg = null;
    target.tvScrollMessage = null;
    target.layoutPay = null;
    target.layoutQueryOrder = null;
    target.layoutAccountFlow = null;
    target.tvTotalOrderCount = null;
    target.tvTotalOrderMoney = null;
    target.rvMenu = null;
    target.smartrefreshLayout = null;
    target.tvMsgMore = null;
    target.tvRebateDifference = null;
    target.tvRechargeAmount = null;
    target.tvMonthSales = null;

    // Each anonymous listener holds the fragment as target, so setting the listener to null breaks
    // the link from the view back to the fragment. The view reference is then dropped.
    view7f090677.setOnClickListener(null);
    view7f090677 = null;
    view7f090647.setOnClickListener(null);
    view7f090647 = null;
    view7f0902b5.setOnClickListener(null);
    view7f0902b5 = null;
    view7f0902e2.setOnClickListener(null);
    view7f0902e2 = null;
    view7f0902e4.setOnClickListener(null);
    view7f0902e4 = null;
    view7f0902ce.setOnClickListener(null);
    view7f0902ce = null;
    view7f090628.setOnClickListener(null);
    view7f090628 = null;
    view7f0902e1.setOnClickListener(null);
    view7f0902e1 = null;
  }
}
