/*
 * Binds each @BindView field of SellingGrossProfitActivity to its view by id and clears them again
 * afterwards. The two-argument constructor does one lookup per field against a root view; the
 * one-argument form uses the activity window's decor view as that root. unbind clears the stored
 * target before the fields, so a second call throws instead of clearing twice.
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

public class SellingGrossProfitActivity_ViewBinding implements Unbinder {
  private SellingGrossProfitActivity target;

  public SellingGrossProfitActivity_ViewBinding(SellingGrossProfitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredViewAsType fails with the quoted field name when an id is missing from the layout
   * or has a different view type, so the layout and these field types must change together.
   */
  public SellingGrossProfitActivity_ViewBinding(SellingGrossProfitActivity target, View source) {
    this.target = target;

    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.rvSaleVolume = Utils.findRequiredViewAsType(source, R.id.rv_profit_statement, "field 'rvSaleVolume'", RecyclerView.class);
    target.smartRefreshShopTurnover = Utils.findRequiredViewAsType(source, R.id.smart_refresh_shop_turnover, "field 'smartRefreshShopTurnover'", SmartRefreshLayout.class);
    target.textDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'textDate'", TextView.class);
    target.tvSpread = Utils.findRequiredViewAsType(source, R.id.tvSpread, "field 'tvSpread'", TextView.class);
    target.tvSales = Utils.findRequiredViewAsType(source, R.id.tvSales, "field 'tvSales'", TextView.class);
    target.tvGrossProfit = Utils.findRequiredViewAsType(source, R.id.tvGrossProfit, "field 'tvGrossProfit'", TextView.class);
    target.tvYiJieZhang = Utils.findRequiredViewAsType(source, R.id.tvYiJieZhang, "field 'tvYiJieZhang'", TextView.class);
    target.tvWeiJieZhang = Utils.findRequiredViewAsType(source, R.id.tvWeiJieZhang, "field 'tvWeiJieZhang'", TextView.class);
    target.llDate = Utils.findRequiredViewAsType(source, R.id.llDate, "field 'llDate'", LinearLayout.class);
    target.tvModelGrossMargin = Utils.findRequiredViewAsType(source, R.id.tv_model_gross_margin, "field 'tvModelGrossMargin'", TextView.class);
    target.tvSalesSort = Utils.findRequiredViewAsType(source, R.id.tv_sales_sort, "field 'tvSalesSort'", TextView.class);
    target.tvGrossMargin = Utils.findRequiredViewAsType(source, R.id.tv_gross_margin, "field 'tvGrossMargin'", TextView.class);
  }

  @Override
  public void unbind() {
    SellingGrossProfitActivity target = this.target;
    // After this the activity's bound fields are all null, so any later callback that touches them
    // sees null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.rvSaleVolume = null;
    target.smartRefreshShopTurnover = null;
    target.textDate = null;
    target.tvSpread = null;
    target.tvSales = null;
    target.tvGrossProfit = null;
    target.tvYiJieZhang = null;
    target.tvWeiJieZhang = null;
    target.llDate = null;
    target.tvModelGrossMargin = null;
    target.tvSalesSort = null;
    target.tvGrossMargin = null;
  }
}
