/*
 * Shows goods categories by name with one row marked as selected. setSelected stores the new index
 * and rebinds every row so that the highlight moves.
 */
package com.dorrito.supplychain.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dorrito.baselib.view.recyclerview.CommonRecycleViewAdapter;
import com.dorrito.supplychain.R;
import com.dorrito.supplychain.bean.GoodsClassifyBean;

import java.util.List;

import skin.support.content.res.SkinCompatResources;

public class GoodsClassifyAdapter extends CommonRecycleViewAdapter<GoodsClassifyBean> {

    private Context mContext;
    /**
     * Index of the highlighted row. It starts at 0, so the first category is highlighted before
     * any call to setSelected.
     */
    private int selected = 0;
    public GoodsClassifyAdapter(Context context, int layoutId, List<GoodsClassifyBean> datas) {
        super(context, layoutId, datas);
        this.mContext = context;

    }

    public void setSelected(int selected) {
        this.selected = selected;
        // notifyDataSetChanged rebinds all rows, which both clears the old highlight and draws the
        // new one.
        notifyDataSetChanged();
    }

    @Override
    public void convert(com.dorrito.baselib.view.recyclerview.ViewHolder holder, GoodsClassifyBean goodsClassifyEntity, int position) {
        holder.setText(R.id.tv_classify_name,goodsClassifyEntity.getName());
        // Both branches set all three views because holders are recycled and would otherwise keep
        // the previous row's colours. Selected colours come from SkinCompatResources, so they
        // follow the active skin, while unselected colours are fixed resources.
        if(selected==position){
            holder.getView(R.id.viewIsSelected).setBackgroundColor(SkinCompatResources.getColor(mContext,R.color.colorPrimary));
            ((TextView)holder.getView(R.id.tv_classify_name)).setTextColor(SkinCompatResources.getColor(mContext,R.color.colorPrimary));
            holder.getView(R.id.fl_tab).setBackgroundColor(ContextCompat.getColor(mContext, R.color.b_module_vivo_color_ffffff));
        }else{
            holder.getView(R.id.viewIsSelected).setBackgroundColor(ContextCompat.getColor(mContext, R.color.b_module_vivo_colorBg));
            ((TextView)holder.getView(R.id.tv_classify_name)).setTextColor(ContextCompat.getColor(mContext, R.color.b_module_vivo_color_333333));
            holder.getView(R.id.fl_tab).setBackgroundColor(ContextCompat.getColor(mContext, R.color.b_module_vivo_colorBg));
        }
    }
}
