/*
 * Connects a ProblemFeedbackActivity to the views under a root view: it fills the six view fields
 * and gives the two date rows and the confirm and reset buttons click listeners that all call
 * onViewClicked. The single-argument constructor uses the activity's decor view as the root.
 * unbind takes all of this apart, and it may be called only once.
 */
package com.dorrito.supplychain.module.report;

import android.view.View;
import android.widget.LinearLayout;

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

public class ProblemFeedbackActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private ProblemFeedbackActivity target;

  /**
   * The clickable views are kept here so that unbind can remove their listeners; the two buttons
   * have no field on the activity, so these are the only references to them.
   */
  private View view7f0904a0;

  private View view7f090499;

  private View view7f0900cc;

  private View view7f0900d3;

  @UiThread
  public ProblemFeedbackActivity_ViewBinding(ProblemFeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProblemFeedbackActivity_ViewBinding(final ProblemFeedbackActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing under source or the view has another
    // type, so a layout without these views fails at bind time.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_shop_turnover, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    view = Utils.findRequiredView(source, R.id.stv_start_time, "field 'stvStartTime' and method 'onViewClicked'");
    target.stvStartTime = Utils.castView(view, R.id.stv_start_time, "field 'stvStartTime'", SuperTextView.class);
    view7f0904a0 = view;
    // The debouncing listener drops a click that arrives while an earlier click is still being
    // handled, so a double tap does not open two pickers.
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
    target.rvShopTurnover = Utils.findRequiredViewAsType(source, R.id.rv_shop_turnover, "field 'rvShopTurnover'", RecyclerView.class);
    target.stvMaterial = Utils.findRequiredViewAsType(source, R.id.ll_material, "field 'stvMaterial'", LinearLayout.class);
    // The confirm and reset buttons are looked up only to attach the listener, since the activity
    // has no field for them.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    view7f0900cc = view;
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
    ProblemFeedbackActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views after unbinding.
    target.smartRefreshLayout = null;
    target.drawerLayout = null;
    target.stvStartTime = null;
    target.stvEndTime = null;
    target.rvShopTurnover = null;
    target.stvMaterial = null;

    // The listeners are removed so that the views no longer hold the activity through the
    // anonymous listener classes.
    view7f0904a0.setOnClickListener(null);
    view7f0904a0 = null;
    view7f090499.setOnClickListener(null);
    view7f090499 = null;
    view7f0900cc.setOnClickListener(null);
    view7f0900cc = null;
    view7f0900d3.setOnClickListener(null);
    view7f0900d3 = null;
  }
}
