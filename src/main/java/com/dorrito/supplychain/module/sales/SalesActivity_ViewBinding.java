/*
 * Fills SalesActivity's four annotated view fields by finding each id in a root view and casting
 * it, and fails if a view is missing or of the wrong type. The one-argument constructor uses the
 * window's decor view as that root. unbind nulls the fields and the stored target, and a second
 * call throws IllegalStateException.
 */
package com.dorrito.supplychain.module.sales;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrito.supplychain.R;
import com.google.android.material.tabs.TabLayout;

public class SalesActivity_ViewBinding implements Unbinder {
  private SalesActivity target;

  public SalesActivity_ViewBinding(SalesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SalesActivity_ViewBinding(SalesActivity target, View source) {
    this.target = target;

    target.tlSales = Utils.findRequiredViewAsType(source, R.id.tl_sales, "field 'tlSales'", TabLayout.class);
    target.vpSales = Utils.findRequiredViewAsType(source, R.id.vp_sales, "field 'vpSales'", ViewPager.class);
    target.btnSelectDate = Utils.findRequiredViewAsType(source, R.id.btn_select_date, "field 'btnSelectDate'", Button.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
  }

  @Override
  public void unbind() {
    SalesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlSales = null;
    target.vpSales = null;
    target.btnSelectDate = null;
    target.tvCount = null;
  }
}
