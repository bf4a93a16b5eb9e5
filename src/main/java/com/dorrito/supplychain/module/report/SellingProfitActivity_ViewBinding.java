/*
 * Connects the six annotated view fields of SellingProfitActivity to the views with matching ids
 * in its layout, and sets those fields back to null on unbind.
 */
package com.dorrito.supplychain.module.report;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrito.supplychain.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SellingProfitActivity_ViewBinding implements Unbinder {
  /**
   * Set back to null by unbind, which marks the bindings as cleared.
   */
  private SellingProfitActivity target;

  public SellingProfitActivity_ViewBinding(SellingProfitActivity target) {
    // Searches from the window's decor view, so the layout must already be set; onCreate calls
    // setContentView before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public SellingProfitActivity_ViewBinding(SellingProfitActivity target, View source) {
    this.target = target;

    // Looks up each id and casts the view to the field's type; the description string names the
    // field in the error if the view is missing or has the wrong type.
    target.rvProfitStatement = Utils.findRequiredViewAsType(source, R.id.rv_profit_statement, "field 'rvProfitStatement'", RecyclerView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.llDate = Utils.findRequiredViewAsType(source, R.id.llDate, "field 'llDate'", LinearLayout.class);
    target.smartrefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_shop_turnover, "field 'smartrefreshLayout'", SmartRefreshLayout.class);
    target.tvYiJieZhang = Utils.findRequiredViewAsType(source, R.id.tvYiJieZhang, "field 'tvYiJieZhang'", TextView.class);
    target.tvWeiJieZhang = Utils.findRequiredViewAsType(source, R.id.tvWeiJieZhang, "field 'tvWeiJieZhang'", TextView.class);
  }

  @Override
  public void unbind() {
    SellingProfitActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the activity no longer holds references to these views.
    target.rvProfitStatement = null;
    target.tvDate = null;
    target.llDate = null;
    target.smartrefreshLayout = null;
    target.tvYiJieZhang = null;
    target.tvWeiJieZhang = null;
  }
}
