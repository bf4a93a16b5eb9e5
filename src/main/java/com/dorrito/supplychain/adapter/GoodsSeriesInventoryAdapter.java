/*
 * Shows an inventory summary per model in alternately coloured rows: the name, start, in, out and
 * end amounts, and a stock ratio. Tapping a row only reports its position to an
 * OnExpandSeriesListner. When an item is marked expanded and has detail entries, its row shows a
 * nested list of those entries, built with a new adapter on each bind.
 */
package com.dorrito.supplychain.adapter;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrito.supplychain.R;
import com.dorrito.supplychain.module.report.entity.InventorySummaryEntity;
import com.dorrito.supplychain.utils.StringUtils;

import java.util.List;

public class GoodsSeriesInventoryAdapter extends CommonAdapter<InventorySummaryEntity.RowsBean.DetailBean> {
    private Context mContext;
    private List<InventorySummaryEntity.RowsBean.DetailBean> mData;
    private OnExpandSeriesListner expandListener;
    private boolean visibility = true;


    public GoodsSeriesInventoryAdapter(Context context, int layoutId, List<InventorySummaryEntity.RowsBean.DetailBean> datas) {
        super(context, layoutId, datas);
        this.mContext = context;
        this.mData = datas;

    }

    @Override
    public void convert(ViewHolder holder, InventorySummaryEntity.RowsBean.DetailBean detailBean, int position) {

        holder.setText(R.id.tv_item_stock_analysis_huopin, detailBean.getModelName());
        // Parent amounts go through StringUtils.formNum, while the nested rows below print the raw
        // values.
        holder.setText(R.id.tv_item_stock_analysis_xitongkucun, StringUtils.formNum(detailBean.getStartAmount()));
        holder.setText(R.id.tv_item_stock_analysis_dingdanzhanyong, StringUtils.formNum(detailBean.getSumInAmount()));
        holder.setText(R.id.tv_item_stock_analysis_dongjiezhanyong, StringUtils.formNum(detailBean.getSumOutAmount()));
        holder.setText(R.id.tv_item_stock_analysis_fenpeizhanyong, StringUtils.formNum(detailBean.getEndAmount()));

        holder.setText(R.id.tv_item_stock_analysis_kucunzhanbi, StringUtils.forPercentage(detailBean.getStockRatio()));

        // The click handler does not change isExpand itself. It passes the bound position to the
        // listener, and nothing happens if no listener is set.
        holder.setOnItemClickListener(R.id.llItem, v -> {
            if (expandListener != null) {
                expandListener.expand(position);
            }
        });


        // Even positions (0, 2, 4, ...) use item_title and odd ones use item_lv1. Both branches
        // set a colour, so recycled rows do not keep the wrong one.
        if ((position % 2) == 0) {
            //每隔一个item改变背景色
            holder.itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.item_title));
        } else {
            //颜色交错
            holder.itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.item_lv1));
        }
        // getDetailBeans() is dereferenced directly, so it must not return null. Only an expanded
        // item with at least one detail entry shows the nested list. Every other row hides it,
        // which also hides a list left over from a recycled row.
        if (detailBean.getDetailBeans().size() > 0&&detailBean.isExpand()) {
            holder.getView(R.id.rv_goodslist).setVisibility(View.VISIBLE);
            RecyclerView rvChildList = holder.getView(R.id.rv_goodslist);
            rvChildList.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_report_box));
            // A new child adapter is made on every bind of an expanded row, and its inner position
            // counts rows within the nested list only. Each child name joins full name, colour and
            // standard with single spaces, e.g. "Shirt Red L".
            CommonAdapter childAdapter = new CommonAdapter<InventorySummaryEntity.RowsBean.DetailBean>(mContext, R.layout.item_item_inventory_summary, detailBean.getDetailBeans()) {
                @Override
                public void convert(ViewHolder holder, InventorySummaryEntity.RowsBean.DetailBean childData, int position) {
                    //设置item的数据

                    holder.setText(R.id.tv_item_stock_analysis_huopin, childData.getFullName()+" "+ childData.getColor()+" "+ childData.getStandard());
                    holder.setText(R.id.tv_item_stock_analysis_xitongkucun, "" + childData.getStartAmount());
                    holder.setText(R.id.tv_item_stock_analysis_dingdanzhanyong, "" + childData.getSumInAmount());
                    holder.setText(R.id.tv_item_stock_analysis_dongjiezhanyong, "" + childData.getSumOutAmount());
                    holder.setText(R.id.tv_item_stock_analysis_fenpeizhanyong, "" + childData.getEndAmount());
                    holder.setText(R.id.tv_item_stock_analysis_kucunzhanbi, StringUtils.forPercentage(childData.getStockRatio()));
                }
            };
            rvChildList.setAdapter(childAdapter);
            rvChildList.setLayoutManager(new LinearLayoutManager(mContext));
        }else{
            holder.getView(R.id.rv_goodslist).setVisibility(View.GONE);
        }
    }

    public void setExpandListener(OnExpandSeriesListner expandListener) {
        this.expandListener = expandListener;
    }

    public void isVisibility(boolean visibility) {
        this.visibility = visibility;
    }

    public interface OnExpandSeriesListner {
        void expand(int pos);
    }
}
