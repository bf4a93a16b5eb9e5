/*
 * Wires the expenses statement activity's views to its fields through ButterKnife's Utils lookups.
 * Six clickable views are routed to the activity's single onViewClicked handler, which must tell
 * them apart by the clicked view. All binding happens once in the constructor. unbind reverses it
 * by nulling the activity's fields and detaching every listener set here; a second call fails.
 */
package com.dorrito.supplychain.module.report;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.dorrito.supplychain.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StatementOfExpensesActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, and that is how a second unbind call is
   * detected.
   */
  private StatementOfExpensesActivity target;

  /**
   * The clickable views are held here only so unbind can remove their listeners. llDateView and
   * btnResetView are the only references this class keeps to those two views.
   */
  private View btnConfirmView;

  private View stvStartLevelView;

  private View stvEndLevelView;

  private View tvMoreView;

  private View llDateView;

  private View btnResetView;

  /**
   * Uses the window's decor view as the root, so each id is searched across the activity's whole
   * view tree. The content must already be set, or the required lookups fail.
   */
  public StatementOfExpensesActivity_ViewBinding(StatementOfExpensesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StatementOfExpensesActivity_ViewBinding(final StatementOfExpensesActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the field when the id is absent
    // from source. A layout missing any of these views therefore fails here at bind time, not
    // later with a null field.
    target.rvProfitStatement = Utils.findRequiredViewAsType(source, R.id.rv_profit_statement, "field 'rvProfitStatement'", RecyclerView.class);
    target.smartrefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_shop_turnover, "field 'smartrefreshLayout'", SmartRefreshLayout.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.rvStatementOfExpenses = Utils.findRequiredViewAsType(source, R.id.rvStatementOfExpenses, "field 'rvStatementOfExpenses'", RecyclerView.class);
    // The view is fetched untyped once, then cast for the field and also kept for listener
    // removal. castView throws IllegalStateException if the view is not a Button.
    view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btnConfirm, "field 'btnConfirm'", Button.class);
    btnConfirmView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive before it re-enables, then
    // forwards the click to onViewClicked with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.stvStartLevel, "field 'stvStartLevel' and method 'onViewClicked'");
    target.stvStartLevel = Utils.castView(view, R.id.stvStartLevel, "field 'stvStartLevel'", SuperTextView.class);
    stvStartLevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.stvEndLevel, "field 'stvEndLevel' and method 'onViewClicked'");
    target.stvEndLevel = Utils.castView(view, R.id.stvEndLevel, "field 'stvEndLevel'", SuperTextView.class);
    stvEndLevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvYiJieZhang = Utils.findRequiredViewAsType(source, R.id.tvYiJieZhang, "field 'tvYiJieZhang'", TextView.class);
    target.tvWeiJieZhang = Utils.findRequiredViewAsType(source, R.id.tvWeiJieZhang, "field 'tvWeiJieZhang'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvMore, "field 'tvMore' and method 'onViewClicked'");
    target.tvMore = Utils.castView(view, R.id.tvMore, "field 'tvMore'", TextView.class);
    tvMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // llDate and btnReset are bound only for clicks. The activity has no field for them, so the
    // lookup message names only the method.
    view = Utils.findRequiredView(source, R.id.llDate, "method 'onViewClicked'");
    llDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnReset, "method 'onViewClicked'");
    btnResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    StatementOfExpensesActivity target = this.target;
    // target is nulled right after this check, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvProfitStatement = null;
    target.smartrefreshLayout = null;
    target.drawerLayout = null;
    target.rvStatementOfExpenses = null;
    target.btnConfirm = null;
    target.stvStartLevel = null;
    target.stvEndLevel = null;
    target.tvDate = null;
    target.tvYiJieZhang = null;
    target.tvWeiJieZhang = null;
    target.tvMore = null;

    // The anonymous listeners capture the activity, so clearing them stops these views from
    // keeping it reachable.
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    stvStartLevelView.setOnClickListener(null);
    stvStartLevelView = null;
    stvEndLevelView.setOnClickListener(null);
    stvEndLevelView = null;
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
    llDateView.setOnClickListener(null);
    llDateView = null;
    btnResetView.setOnClickListener(null);
    btnResetView = null;
  }
}
