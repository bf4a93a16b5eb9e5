/*
 * Binds each series stock-analysis entry into a list item, showing system stock, the occupied
 * amounts, actual available stock and stock ratio, and alternates background colors by position.
 * An entry that is flagged expanded and has detail beans gets a nested vertical list of those
 * beans. A tap only hands the position to the registered listener. The adapter never toggles the
 * expanded flag, so the caller must change the entity and trigger a rebind before the nested list
 * shows or hides. Parent and child rows share the same bean type but format their numbers
 * differently.
 */
package com.dorrito.supplychain.adapter;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrito.supplychain.R;
import com.dorrito.supplychain.module.report.entity.StockAnalysisEntity;
import com.dorrito.supplychain.utils.StringUtils;

import java.util.List;

/**
 * 商品系列库存分析Adapter
 */
public class GoodsSeriesStockAdapter extends CommonAdapter<StockAnalysisEntity.RowsBean.DetailBean> {

    private Context mContext;
    private List<StockAnalysisEntity.RowsBean.DetailBean> mData;
    private OnExpandSeriesListner expandListener;
    private boolean visibility = true;

    public GoodsSeriesStockAdapter(Context context, int layoutID, List<StockAnalysisEntity.RowsBean.DetailBean> data) {
        super(context, layoutID, data);
        mContext = context;
        mData = data;
    }

    @Override
    public void convert(final ViewHolder holder, final StockAnalysisEntity.RowsBean.DetailBean entity, final int position) {
        holder.setText(R.id.tv_item_stock_analysis_huopin, entity.getModelName());
        // Parent amounts go through StringUtils.formNum, while child rows print the raw values by
        // string concatenation.
        holder.setText(R.id.tv_item_stock_analysis_xitongkucun, StringUtils.formNum(entity.getSysteamAmount()));
        holder.setText(R.id.tv_item_stock_analysis_dingdanzhanyong, StringUtils.formNum(entity.getBillUseAmount()));
        holder.setText(R.id.tv_item_stock_analysis_dongjiezhanyong, StringUtils.formNum(entity.getDistributeUseAmount()));
        holder.setText(R.id.tv_item_stock_analysis_fenpeizhanyong, StringUtils.formNum(entity.getDistributeAmount()));
        holder.setText(R.id.tv_item_stock_analysis_shijikeyong, StringUtils.formNum(entity.getNowAmount()));
        // Both levels format the ratio with forPercentage, so this column looks the same in parent
        // and child rows.
        holder.setText(R.id.tv_item_stock_analysis_kucunzhanbi, StringUtils.forPercentage(entity.getStockRatio()));

        // Taps are ignored when no listener is registered. The listener gets the position captured
        // when this item was bound.
        holder.setOnItemClickListener(R.id.llItem, view -> {
            if (expandListener != null) {
                expandListener.expand(position);
            }
        });

        // Even positions use item_title and odd positions use item_lv1. Both are set on every bind
        // so recycled holders do not keep an old stripe.
        if (position % 2 == 0) {
            holder.itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.item_title));
        } else {
            holder.itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.item_lv1));
        }

        // getDetailBeans() must not be null, since size() is called on it. When the entry is
        // collapsed or has no details, the else branch hides the nested list so a recycled holder
        // shows no leftover children.
        if (entity.getDetailBeans().size() > 0 && entity.isExpand()) {
            final RecyclerView rv_goodslist = holder.getView(R.id.rv_goodslist);
            rv_goodslist.setVisibility(View.VISIBLE);
            rv_goodslist.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_report_box));
            // A new inner adapter is created on each bind, backed directly by this entry's detail
            // list.
            CommonAdapter<StockAnalysisEntity.RowsBean.DetailBean> cc = new CommonAdapter<StockAnalysisEntity.RowsBean.DetailBean>(mContext, R.layout.item_item_stock_analysis, entity.getDetailBeans()) {
                @Override
                public void convert(ViewHolder holder, StockAnalysisEntity.RowsBean.DetailBean kv, final int position) {
                    // The child label joins full name, color and standard with single spaces. A
                    // null field prints as the text "null" through string concatenation.
                    holder.setText(R.id.tv_item_stock_analysis_huopin, kv.getFullName() + " " + kv.getColor() + " " + kv.getStandard());
                    holder.setText(R.id.tv_item_stock_analysis_xitongkucun, kv.getSysteamAmount() + "");
                    holder.setText(R.id.tv_item_stock_analysis_dingdanzhanyong, kv.getBillUseAmount() + "");
                    holder.setText(R.id.tv_item_stock_analysis_dongjiezhanyong, kv.getDistributeUseAmount() + "");
                    holder.setText(R.id.tv_item_stock_analysis_fenpeizhanyong, kv.getDistributeAmount() + "");
                    holder.setText(R.id.tv_item_stock_analysis_shijikeyong, kv.getNowAmount() + "");
                    holder.setText(R.id.tv_item_stock_analysis_kucunzhanbi, StringUtils.forPercentage(kv.getStockRatio()));
                }
            };
            rv_goodslist.setAdapter(cc);
            rv_goodslist.setLayoutManager(new LinearLayoutManager(mContext));
        } else {
            holder.getView(R.id.rv_goodslist).setVisibility(View.GONE);
        }
    }

    /**
     * Replaces any earlier listener; null stops tap reporting.
     */
    public void setExpandListener(OnExpandSeriesListner expandListener) {
        this.expandListener = expandListener;
    }

    public void isVisibility(boolean visibility) {
        this.visibility = visibility;
    }

    /**
     * Receives the adapter position of the tapped stock entry.
     */
    public interface OnExpandSeriesListner {
        void expand(int position);
    }
}
