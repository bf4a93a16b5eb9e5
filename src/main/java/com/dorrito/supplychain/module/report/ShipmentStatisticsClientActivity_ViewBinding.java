/*
 * Binds the activity's views: the constructor looks up each required view by id, casts it and
 * assigns it to the matching activity field. It also attaches debouncing click listeners that
 * route five views to onViewClicked. Those five views are kept in fields so that unbind can detach
 * their listeners later. unbind clears every field it set and may be called only once.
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

public class ShipmentStatisticsClientActivity_ViewBinding implements Unbinder {
  private ShipmentStatisticsClientActivity target;

  private View startTimeView;
  private View endTimeView;
  private View confirmView;
  private View materialView;
  private View resetView;

  @UiThread
  public ShipmentStatisticsClientActivity_ViewBinding(ShipmentStatisticsClientActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShipmentStatisticsClientActivity_ViewBinding(final ShipmentStatisticsClientActivity target,
      View source) {
    this.target = target;

    View view;
    // The quoted description names the field in the error raised when the id is missing or the
    // view has the wrong type.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_shop_turnover, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.rvShopTurnover = Utils.findRequiredViewAsType(source, R.id.rv_shop_turnover, "field 'rvShopTurnover'", RecyclerView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.tvClientReport = Utils.findRequiredViewAsType(source, R.id.tv_client_report, "field 'tvClientReport'", TextView.class);
    // The start and end time rows are both bound fields and click targets, so each is found once,
    // cast, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.stv_start_time, "field 'stvStartTime' and method 'onViewClicked'");
    target.stvStartTime = Utils.castView(view, R.id.stv_start_time, "field 'stvStartTime'", SuperTextView.class);
    startTimeView = view;
    // The debouncing listener drops a click that arrives while an earlier click is still pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_end_time, "field 'stvEndTime' and method 'onViewClicked'");
    target.stvEndTime = Utils.castView(view, R.id.stv_end_time, "field 'stvEndTime'", SuperTextView.class);
    endTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.stvMaterial = Utils.findRequiredViewAsType(source, R.id.tv_material, "field 'stvMaterial'", TextView.class);
    target.tvGoodsReport = Utils.findRequiredViewAsType(source, R.id.tv_goods_report, "field 'tvGoodsReport'", TextView.class);
    target.tvShipmentStatisticsHejiNumber = Utils.findRequiredViewAsType(source, R.id.tv_shipment_statistics_heji_number, "field 'tvShipmentStatisticsHejiNumber'", TextView.class);
    target.tvShipmentStatisticsHejiMoney = Utils.findRequiredViewAsType(source, R.id.tv_shipment_statistics_heji_money, "field 'tvShipmentStatisticsHejiMoney'", TextView.class);
    target.tvShuLiang = Utils.findRequiredViewAsType(source, R.id.tvShuLiang, "field 'tvShuLiang'", TextView.class);
    target.tvJinE = Utils.findRequiredViewAsType(source, R.id.tvJinE, "field 'tvJinE'", TextView.class);
    // Confirm, material picker and reset are only click targets, so they get listeners but no
    // activity field.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_material, "method 'onViewClicked'");
    materialView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reset, "method 'onViewClicked'");
    resetView = view;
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
    ShipmentStatisticsClientActivity target = this.target;
    // A second unbind fails here because target was already set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view fields so they no longer point at the old views.
    target.smartRefreshLayout = null;
    target.rvShopTurnover = null;
    target.drawerLayout = null;
    target.tvClientReport = null;
    target.stvStartTime = null;
    target.stvEndTime = null;
    target.stvMaterial = null;
    target.tvGoodsReport = null;
    target.tvShipmentStatisticsHejiNumber = null;
    target.tvShipmentStatisticsHejiMoney = null;
    target.tvShuLiang = null;
    target.tvJinE = null;

    // Removes the listeners, which capture the activity, before dropping the kept views.
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    materialView.setOnClickListener(null);
    materialView = null;
    resetView.setOnClickListener(null);
    resetView = null;
  }
}
