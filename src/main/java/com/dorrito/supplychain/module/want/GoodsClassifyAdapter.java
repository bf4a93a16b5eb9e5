/*
 * Binds each series to a tab-style row showing its name. The selected series gets the selected
 * indicator state, the TabLayoutTextSelected style and the b_module_vivo_color_ffffff background,
 * and the rest get TabLayoutText and new_theme_color_fbfbfb.
 */
package com.dorrito.supplychain.module.want;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dorrito.baselib.view.recyclerview.CommonRecycleViewAdapter;
import com.dorrito.baselib.view.recyclerview.ViewHolder;
import com.dorrito.supplychain.R;
import com.dorrito.supplychain.module.want.entity.WantListData;

import java.util.List;

public class GoodsClassifyAdapter extends CommonRecycleViewAdapter<WantListData.SeriesBean> {

    private Context mContext;

    public GoodsClassifyAdapter(Context context, int layoutId, List<WantListData.SeriesBean> datas) {
        super(context, layoutId, datas);
        mContext = context;
    }

    @Override
    public void convert(ViewHolder holder, WantListData.SeriesBean seriesBean, int position) {
        // setSelected drives the view's selected state, which any selector drawable on it shows.
        holder.getView(R.id.iv_selected).setSelected(seriesBean.isSelect());
        holder.setText(R.id.tv_tab_name, seriesBean.getSeriesName());
        // Both branches set both the text style and the background, because holders are reused and
        // a row must not keep the look of an earlier item.
        if (seriesBean.isSelect()) {
            ((TextView)holder.getView(R.id.tv_tab_name)).setTextAppearance(R.style.TabLayoutTextSelected);
            holder.getView(R.id.fl_tab).setBackgroundColor(ContextCompat.getColor(mContext, R.color.b_module_vivo_color_ffffff));
        } else {
            ((TextView)holder.getView(R.id.tv_tab_name)).setTextAppearance(R.style.TabLayoutText);
            holder.getView(R.id.fl_tab).setBackgroundColor(ContextCompat.getColor(mContext, R.color.new_theme_color_fbfbfb));
        }
    }
}
