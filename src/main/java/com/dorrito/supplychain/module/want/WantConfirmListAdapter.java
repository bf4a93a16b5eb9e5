/*
 * Adapter for the lines in the reservation confirmation list. It shows each line's model name, its
 * colour and standard, and its amount. It forwards taps on the minus and plus buttons, with the
 * row position, to one listener.
 */
package com.dorrito.supplychain.module.want;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dorrito.baselib.view.recyclerview.CommonRecycleViewAdapter;
import com.dorrito.baselib.view.recyclerview.ViewHolder;
import com.dorrito.supplychain.R;
import com.dorrito.supplychain.module.want.entity.AddWantParameters;

import java.util.List;

public class WantConfirmListAdapter extends CommonRecycleViewAdapter<AddWantParameters.EntityBean.DetailListBean> {

    private OnItemChildClickListener onItemChildClickListener;

    public WantConfirmListAdapter(Context context, List<AddWantParameters.EntityBean.DetailListBean> datas) {
        // The row layout is fixed, so callers pass only the context and the list of lines.
        super(context, R.layout.item_want_confirm, datas);
    }

    @Override
    public void convert(ViewHolder holder, AddWantParameters.EntityBean.DetailListBean item, int position) {
        TextView goodsTitle = holder.getView(R.id.tv_goods_name);
        goodsTitle.setText(item.getModelName());

        TextView color = holder.getView(R.id.tv_detail);
        // Colour and standard share one view, separated by four spaces.
        color.setText(item.getColor() + "    " + item.getStandard());

        TextView etcount = holder.getView(R.id.et_count);
        etcount.setText(String.valueOf(item.getAmount()));

        View btnSubtract = holder.getView(R.id.btn_subtract);
        // The position is captured when the row is bound; after an insert or removal it stays
        // stale until the row is bound again.
        btnSubtract.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps on either button do nothing.
                if (onItemChildClickListener != null) {
                    onItemChildClickListener.subtract(position);
                }
            }
        });

        View btnAdd = holder.getView(R.id.btn_add);
        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemChildClickListener != null) {
                    onItemChildClickListener.add(position);
                }
            }
        });
    }

    /**
     * The adapter itself changes no amounts; the listener must update the line and refresh the
     * list.
     */
    public interface OnItemChildClickListener {

        void subtract(int position);

        void add(int position);

    }

    public void setOnItemChildClickListener(OnItemChildClickListener onItemChildClickListener) {
        this.onItemChildClickListener = onItemChildClickListener;
    }
}
