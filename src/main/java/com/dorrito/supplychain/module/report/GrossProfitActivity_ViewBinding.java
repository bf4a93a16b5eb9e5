/*
 * Looks up the gross profit screen's views under a root view, stores them in the activity's
 * fields, and routes clicks on five of them to the activity's one onViewClicked handler. Each
 * clickable view is also kept in a field here so that unbind can detach its listener later. unbind
 * clears the activity's fields and these references, and it may run only once per binding. Clicks
 * pass through ButterKnife's DebouncingOnClickListener, which ignores further clicks that arrive
 * before the current one has been handled.
 */
package com.dorrito.supplychain.module.report;

import android.view.View;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.dorrito.supplychain.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GrossProfitActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, and a null value is how a repeated unbind is
   * detected.
   */
  private GrossProfitActivity target;

  /**
   * This and the next four fields hold the clickable views (start time, end time, confirm,
   * material row, reset) only so that unbind can remove their listeners.
   */
  private View view7f0a01b8;

  private View view7f0a01b6;

  private View view7f0a009a;

  private View view7f0a00e8;

  private View view7f0a00e5;

  public GrossProfitActivity_ViewBinding(GrossProfitActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public GrossProfitActivity_ViewBinding(final GrossProfitActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not found under source or the view is not of the
    // given class; the quoted text only names the field in that error.
    target.tvShuliang = Utils.findRequiredViewAsType(source, R.id.tv_shuliang, "field 'tvShuliang'", TextView.class);
    target.tvXiaoshoushouru = Utils.findRequiredViewAsType(source, R.id.tv_xiaoshoushouru, "field 'tvXiaoshoushouru'", TextView.class);
    target.tvXiaoshouchengben = Utils.findRequiredViewAsType(source, R.id.tv_xiaoshouchengben, "field 'tvXiaoshouchengben'", TextView.class);
    target.tvMaoli = Utils.findRequiredViewAsType(source, R.id.tv_maoli, "field 'tvMaoli'", TextView.class);
    target.tvMaolilv = Utils.findRequiredViewAsType(source, R.id.tv_maolilv, "field 'tvMaolilv'", TextView.class);
    target.rvShopTurnover = Utils.findRequiredViewAsType(source, R.id.rv_shop_turnover, "field 'rvShopTurnover'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_shop_turnover, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // The view is found once and cast separately because it serves both as a field value and as a
    // click source.
    view = Utils.findRequiredView(source, R.id.stv_start_time, "field 'stvStartTime' and method 'onViewClicked'");
    target.stvStartTime = Utils.castView(view, R.id.stv_start_time, "field 'stvStartTime'", SuperTextView.class);
    view7f0a01b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same handler, so the activity has to tell the views apart by
        // the id of p0.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_end_time, "field 'stvEndTime' and method 'onViewClicked'");
    target.stvEndTime = Utils.castView(view, R.id.stv_end_time, "field 'stvEndTime'", SuperTextView.class);
    view7f0a01b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.stvMaterial = Utils.findRequiredViewAsType(source, R.id.tv_material, "field 'stvMaterial'", TextView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    // The confirm button gets no activity field; this binding only attaches its click handler.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    view7f0a009a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_material, "method 'onViewClicked'");
    view7f0a00e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reset, "method 'onViewClicked'");
    view7f0a00e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GrossProfitActivity target = this.target;
    // Clearing target right after this check makes any second call fail here instead of touching
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShuliang = null;
    target.tvXiaoshoushouru = null;
    target.tvXiaoshouchengben = null;
    target.tvMaoli = null;
    target.tvMaolilv = null;
    target.rvShopTurnover = null;
    target.smartRefreshLayout = null;
    target.stvStartTime = null;
    target.stvEndTime = null;
    target.stvMaterial = null;
    target.drawerLayout = null;

    // Removing the listeners drops their references to the activity, since each anonymous listener
    // captures target.
    view7f0a01b8.setOnClickListener(null);
    view7f0a01b8 = null;
    view7f0a01b6.setOnClickListener(null);
    view7f0a01b6 = null;
    view7f0a009a.setOnClickListener(null);
    view7f0a009a = null;
    view7f0a00e8.setOnClickListener(null);
    view7f0a00e8 = null;
    view7f0a00e5.setOnClickListener(null);
    view7f0a00e5 = null;
  }
}
