/*
 * Connects InventorySummaryActivity's fields to views in its layout and routes clicks on five
 * views to onViewClicked, then undoes both in unbind. The two-argument constructor looks up each
 * id under source, and the quoted field or method text is used in the failure report if a view is
 * missing or of the wrong type. Each clickable view is kept in its own field so unbind can later
 * remove its listener. Clicks go through DebouncingOnClickListener, which ButterKnife uses to drop
 * rapid repeat clicks.
 */
package com.dorrito.supplychain.module.report;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.dorrito.supplychain.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InventorySummaryActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind nulls it, which marks the bindings as cleared.
   */
  private InventorySummaryActivity target;

  /**
   * Holds the start-date view only so unbind can detach its click listener; the other view fields
   * hold the other clickable views for the same reason.
   */
  private View view7f0904a0;

  private View view7f090499;

  private View view7f0900cc;

  private View view7f090326;

  private View view7f0900d3;

  @UiThread
  public InventorySummaryActivity_ViewBinding(InventorySummaryActivity target) {
    // Uses the window's decor view as the search root, so every id must be somewhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InventorySummaryActivity_ViewBinding(final InventorySummaryActivity target, View source) {
    this.target = target;

    View view;
    target.rvShopTurnover = Utils.findRequiredViewAsType(source, R.id.rv_shop_turnover, "field 'rvShopTurnover'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_shop_turnover, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    // The start and end date views are both fields and click sources, so each is found as a plain
    // View, cast for the field, then given a listener.
    view = Utils.findRequiredView(source, R.id.stv_start_time, "field 'stvStartTime' and method 'onViewClicked'");
    target.stvStartTime = Utils.castView(view, R.id.stv_start_time, "field 'stvStartTime'", SuperTextView.class);
    view7f0904a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_end_time, "field 'stvEndTime' and method 'onViewClicked'");
    target.stvEndTime = Utils.castView(view, R.id.stv_end_time, "field 'stvEndTime'", SuperTextView.class);
    view7f090499 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.stvMaterial = Utils.findRequiredViewAsType(source, R.id.tv_material, "field 'stvMaterial'", TextView.class);
    target.tvQichu = Utils.findRequiredViewAsType(source, R.id.tv_qichu, "field 'tvQichu'", TextView.class);
    target.tvRuku = Utils.findRequiredViewAsType(source, R.id.tv_ruku, "field 'tvRuku'", TextView.class);
    target.tvChuku = Utils.findRequiredViewAsType(source, R.id.tv_chuku, "field 'tvChuku'", TextView.class);
    target.tvJiecun = Utils.findRequiredViewAsType(source, R.id.tv_jiecun, "field 'tvJiecun'", TextView.class);
    target.tvZhanbi = Utils.findRequiredViewAsType(source, R.id.tv_zhanbi, "field 'tvZhanbi'", TextView.class);
    target.tvQiChuTitle = Utils.findRequiredViewAsType(source, R.id.tvQiChuTitle, "field 'tvQiChuTitle'", TextView.class);
    target.tvRuKuTitle = Utils.findRequiredViewAsType(source, R.id.tvRuKuTitle, "field 'tvRuKuTitle'", TextView.class);
    target.tvChuKuTitle = Utils.findRequiredViewAsType(source, R.id.tvChuKuTitle, "field 'tvChuKuTitle'", TextView.class);
    target.tvJieCunTitle = Utils.findRequiredViewAsType(source, R.id.tvJieCunTitle, "field 'tvJieCunTitle'", TextView.class);
    target.tvZhanBiTitle = Utils.findRequiredViewAsType(source, R.id.tvZhanBiTitle, "field 'tvZhanBiTitle'", TextView.class);
    // Confirm, the material row and reset only route clicks; the activity keeps no field for them.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    view7f0900cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_material, "method 'onViewClicked'");
    view7f090326 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reset, "method 'onViewClicked'");
    view7f0900d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InventorySummaryActivity target = this.target;
    // A second unbind throws instead of running again, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvShopTurnover = null;
    target.smartRefreshLayout = null;
    target.drawerLayout = null;
    target.stvStartTime = null;
    target.stvEndTime = null;
    target.stvMaterial = null;
    target.tvQichu = null;
    target.tvRuku = null;
    target.tvChuku = null;
    target.tvJiecun = null;
    target.tvZhanbi = null;
    target.tvQiChuTitle = null;
    target.tvRuKuTitle = null;
    target.tvChuKuTitle = null;
    target.tvJieCunTitle = null;
    target.tvZhanBiTitle = null;

    // Removing the listeners drops the anonymous listeners, and with them their references to the
    // activity.
    view7f0904a0.setOnClickListener(null);
    view7f0904a0 = null;
    view7f090499.setOnClickListener(null);
    view7f090499 = null;
    view7f0900cc.setOnClickListener(null);
    view7f0900cc = null;
    view7f090326.setOnClickListener(null);
    view7f090326 = null;
    view7f0900d3.setOnClickListener(null);
    view7f0900d3 = null;
  }
}
