/*
 * Finds the recycler view and refresh layout by id in the fragment's inflated view and assigns
 * them to SalesFragment's annotated fields, failing if either is absent or of the wrong type.
 * unbind nulls both fields and the target, and throws IllegalStateException if it has already run.
 */
package com.dorrito.supplychain.module.sales;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrito.supplychain.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SalesFragment_ViewBinding implements Unbinder {
  private SalesFragment target;

  public SalesFragment_ViewBinding(SalesFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SalesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;
  }
}
