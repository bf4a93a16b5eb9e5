/*
 * Connects the list activity's RecyclerView, refresh layout and two filter buttons to its fields
 * by id. unbind nulls them and drops the target, so the binding can be cleared only once.
 */
package com.dorrito.supplychain.module.subsidy;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrito.supplychain.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SubsidyListActivity_ViewBinding implements Unbinder {
  private SubsidyListActivity target;

  public SubsidyListActivity_ViewBinding(SubsidyListActivity target) {
    // Searches the window's decor view, so the activity's content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public SubsidyListActivity_ViewBinding(SubsidyListActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is missing or the view has
    // another type.
    target.rvSubsidylist = Utils.findRequiredViewAsType(source, R.id.rv_subsidylist, "field 'rvSubsidylist'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_shop_turnover, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.btnSelectDate = Utils.findRequiredViewAsType(source, R.id.btn_select_date, "field 'btnSelectDate'", Button.class);
    target.btnSelectStatus = Utils.findRequiredViewAsType(source, R.id.btn_select_status, "field 'btnSelectStatus'", Button.class);
  }

  @Override
  public void unbind() {
    SubsidyListActivity target = this.target;
    // A second unbind fails here rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSubsidylist = null;
    target.smartRefreshLayout = null;
    target.btnSelectDate = null;
    target.btnSelectStatus = null;
  }
}
