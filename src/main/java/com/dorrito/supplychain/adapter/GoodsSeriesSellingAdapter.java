/*
 * Binds each series gross-profit row into a list item, formats its money and percentage fields,
 * and stripes backgrounds by position. When a row is marked expanded and has child rows, it also
 * fills a nested vertical list with those children using a simpler binding. A tap only reports the
 * item's position to the registered listener. The adapter never changes the expanded flag itself,
 * so the caller must toggle the entity and ask for a rebind before the nested list appears or
 * hides.
 */
package com.dorrito.supplychain.adapter;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrito.supplychain.R;
import com.dorrito.supplychain.module.report.entity.SellingGrossProfitEntity;
import com.dorrito.supplychain.utils.StringUtils;

import java.util.List;

/**
 * 商品系列毛利Adapter
 */

public class GoodsSeriesSellingAdapter extends CommonAdapter<SellingGrossProfitEntity> {

    private Context mContext;
    private List<SellingGrossProfitEntity> mData;
    private OnExpandSeriesListner expandListener;
    private boolean visibility = true;

    public GoodsSeriesSellingAdapter(Context context, int layoutID, List<SellingGrossProfitEntity> data) {
        super(context, layoutID, data);
        mContext = context;
        mData = data;
    }

    @Override
    public void convert(final ViewHolder holder, final SellingGrossProfitEntity entity, final int position) {

        holder.setText(R.id.tvXingHao, entity.getModelName());
        holder.setText(R.id.tvRiQi, entity.getAccountDate());
        // A price gap of exactly 0 shows "-" instead of a formatted zero.
        if (entity.getPriceGap() == 0) {
            holder.setText(R.id.tvJiaCha, "-");
        } else {
            holder.setText(R.id.tvJiaCha, StringUtils.formatMoney(entity.getPriceGap()));
        }
        // The margin is treated as a fraction and scaled to a percent, so 0.253 becomes 25.3 and
        // displays as the formatted value plus "%"; only a stored zero gives "-".
        double grossMargin = entity.getGrossMargin() * 100;
        if (grossMargin == 0) {
            holder.setText(R.id.tvXingHaoMaoLi, "-");
        } else {
            holder.setText(R.id.tvXingHaoMaoLi, StringUtils.formatMoney(grossMargin) + "%");
        }
        holder.setText(R.id.tvXiaoLiang, entity.getSalesVolume() + "");
        holder.setText(R.id.tvMaoLi, StringUtils.formatMoney(entity.getMarginMoney()));

        // With no listener set, taps are ignored. The position passed on is the one captured when
        // this item was bound.
        holder.setOnItemClickListener(R.id.llItem, view -> {
            if (expandListener != null) {
                expandListener.expand(position);
            }
        });

        // Both colors are set on every bind, because recycled holders would otherwise keep the
        // previous row's stripe.
        if (position % 2 == 0) {
            holder.itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.item_title));
        } else {
            holder.itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.item_lv1));
        }

        // getRows() must not be null, since size() is called on it. The else branch hides the
        // nested list so that a recycled holder that was expanded shows no stale children.
        if (entity.getRows().size() > 0 && entity.isExpand()) {
            final RecyclerView rv_goodslist = holder.getView(R.id.rv_goodslist);
            rv_goodslist.setVisibility(View.VISIBLE);
            rv_goodslist.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_report_box));
            // A fresh inner adapter is built on every bind over the entity's own rows. Unlike the
            // parent row, child rows show a zero price gap as a formatted number and have no
            // margin-percentage column.
            CommonAdapter<SellingGrossProfitEntity> cc = new CommonAdapter<SellingGrossProfitEntity>(mContext, R.layout.item_item_report_salevolume, entity.getRows()) {
                @Override
                public void convert(ViewHolder holder, SellingGrossProfitEntity kv, final int position) {
                    holder.setText(R.id.tvXingHao, kv.getModelName());
                    holder.setText(R.id.tvRiQi, kv.getAccountDate());
                    holder.setText(R.id.tvJiaCha, StringUtils.formatMoney(kv.getPriceGap()));
                    holder.setText(R.id.tvXiaoLiang, kv.getSalesVolume() + "");
                    holder.setText(R.id.tvMaoLi, StringUtils.formatMoney(kv.getMarginMoney()));
                }
            };
            rv_goodslist.setAdapter(cc);
            rv_goodslist.setLayoutManager(new LinearLayoutManager(mContext));
        } else {
            holder.getView(R.id.rv_goodslist).setVisibility(View.GONE);
        }
    }

    /**
     * Replaces any earlier listener; passing null turns tap reporting off.
     */
    public void setExpandListener(OnExpandSeriesListner expandListener) {
        this.expandListener = expandListener;
    }

    public void isVisibility(boolean visibility) {
        this.visibility = visibility;
    }

    /**
     * Receives the adapter position of the tapped series item.
     */
    public interface OnExpandSeriesListner {
        void expand(int position);
    }
}
