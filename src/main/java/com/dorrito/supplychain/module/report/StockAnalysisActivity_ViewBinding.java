/*
 * Binds fourteen views of the stock analysis screen to the activity's fields by id through
 * ButterKnife's Utils lookups. It sets no click handlers; the activity attaches its own listeners
 * after binding. unbind clears every one of those fields and can succeed only once.
 */
package com.dorrito.supplychain.module.report;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrito.supplychain.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StockAnalysisActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets it to null so that a second call is detected.
   */
  private StockAnalysisActivity target;

  /**
   * Searches the window's decor view, so the ids are resolved anywhere in the activity's view
   * tree.
   */
  public StockAnalysisActivity_ViewBinding(StockAnalysisActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StockAnalysisActivity_ViewBinding(StockAnalysisActivity target, View source) {
    this.target = target;

    // Every lookup is required and typed. A missing id, or a view of another class, throws
    // IllegalStateException with the field name in the message, so the layout and the fields must
    // stay in step.
    target.rvShopTurnover = Utils.findRequiredViewAsType(source, R.id.rv_shop_turnover, "field 'rvShopTurnover'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_shop_turnover, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.tvStockAnalysisXitongkucun = Utils.findRequiredViewAsType(source, R.id.tv_stock_analysis_xitongkucun, "field 'tvStockAnalysisXitongkucun'", TextView.class);
    target.tvStockAnalysisDingdanzhanyong = Utils.findRequiredViewAsType(source, R.id.tv_stock_analysis_dingdanzhanyong, "field 'tvStockAnalysisDingdanzhanyong'", TextView.class);
    target.tvStockAnalysisDongjiezhanyong = Utils.findRequiredViewAsType(source, R.id.tv_stock_analysis_dongjiezhanyong, "field 'tvStockAnalysisDongjiezhanyong'", TextView.class);
    target.tvStockAnalysisFenpeizhanyong = Utils.findRequiredViewAsType(source, R.id.tv_stock_analysis_fenpeizhanyong, "field 'tvStockAnalysisFenpeizhanyong'", TextView.class);
    target.tvStockAnalysisShijikeyong = Utils.findRequiredViewAsType(source, R.id.tv_stock_analysis_shijikeyong, "field 'tvStockAnalysisShijikeyong'", TextView.class);
    target.tvItemStockAnalysisKucunzhanbi = Utils.findRequiredViewAsType(source, R.id.tv_item_stock_analysis_kucunzhanbi, "field 'tvItemStockAnalysisKucunzhanbi'", TextView.class);
    target.tvXiTongTiTle = Utils.findRequiredViewAsType(source, R.id.tvXiTongTiTle, "field 'tvXiTongTiTle'", TextView.class);
    target.tvDingDanTitle = Utils.findRequiredViewAsType(source, R.id.tvDingDanTitle, "field 'tvDingDanTitle'", TextView.class);
    target.tvDongJieTitle = Utils.findRequiredViewAsType(source, R.id.tvDongJieTitle, "field 'tvDongJieTitle'", TextView.class);
    target.tvFenPeiTitle = Utils.findRequiredViewAsType(source, R.id.tvFenPeiTitle, "field 'tvFenPeiTitle'", TextView.class);
    target.tvShiJiTitle = Utils.findRequiredViewAsType(source, R.id.tvShiJiTitle, "field 'tvShiJiTitle'", TextView.class);
    target.tvKuCunTitle = Utils.findRequiredViewAsType(source, R.id.tvKuCunTitle, "field 'tvKuCunTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    StockAnalysisActivity target = this.target;
    // The check runs before target is cleared, so only the first unbind gets past it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views. No listeners were set here,
    // so nothing else needs detaching.
    target.rvShopTurnover = null;
    target.smartRefreshLayout = null;
    target.tvStockAnalysisXitongkucun = null;
    target.tvStockAnalysisDingdanzhanyong = null;
    target.tvStockAnalysisDongjiezhanyong = null;
    target.tvStockAnalysisFenpeizhanyong = null;
    target.tvStockAnalysisShijikeyong = null;
    target.tvItemStockAnalysisKucunzhanbi = null;
    target.tvXiTongTiTle = null;
    target.tvDingDanTitle = null;
    target.tvDongJieTitle = null;
    target.tvFenPeiTitle = null;
    target.tvShiJiTitle = null;
    target.tvKuCunTitle = null;
  }
}
