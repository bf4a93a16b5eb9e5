/*
 * Shows a list of money amounts as selectable chips where exactly one index is highlighted,
 * starting at 0; setSelected stores the new index and redraws every row, so the old highlight
 * clears and the new one appears in a single pass.
 */
package com.dorrito.supplychain.adapter;

import android.content.Context;
import android.widget.TextView;

import com.dorrito.baselib.view.recyclerview.CommonRecycleViewAdapter;
import com.dorrito.supplychain.R;

import java.util.List;

import skin.support.content.res.SkinCompatResources;

public class PayMoneyAdapter extends CommonRecycleViewAdapter<String> {
    private List<String> mList;
    private Context mContext;
    private int selected = 0;

    public PayMoneyAdapter(Context context, int layoutId, List<String> datas) {
        super(context, layoutId, datas);
        mContext = context;
        mList = datas;
    }

    public void setSelected(int selected) {
        this.selected = selected;
        notifyDataSetChanged();
    }

    @Override
    public void convert(com.dorrito.baselib.view.recyclerview.ViewHolder holder, String item, final int position) {
        holder.setText(R.id.item_tv_money, mList.get(position));
        // The selected row uses the skin-aware primary color via SkinCompatResources, so it
        // follows the active skin; other rows use a fixed gray-black color and the normal
        // background.
        if (selected == position) {
            holder.getView(R.id.item_tv_money).setBackgroundResource(R.drawable.tv_bg_selected);
            ((TextView) holder.getView(R.id.item_tv_money)).setTextColor(SkinCompatResources.getColor(mContext, R.color.colorPrimary));
        } else {
            holder.getView(R.id.item_tv_money).setBackgroundResource(R.drawable.tv_bg_normal);
            ((TextView) holder.getView(R.id.item_tv_money)).setTextColor(mContext.getResources().getColor(R.color.m_main_color_333333));
        }
    }
}
