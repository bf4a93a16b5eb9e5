/*
 * Draws each SalesListData group as a card showing its state label, entry count and product
 * details, which expands in place into a nested list of its SalesEntity items. convert picks
 * colours and backgrounds from the open flag and the state. A tap on the card flips the open flag
 * on the data object and redraws that row, so expansion state lives in the data rather than in the
 * view holder.
 */
package com.dorrito.supplychain.module.sales;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrito.baselib.utils.AntiRepeatClickListener;
import com.dorrito.baselib.view.recyclerview.CommonRecycleViewAdapter;
import com.dorrito.baselib.view.recyclerview.ViewHolder;
import com.dorrito.supplychain.R;
import com.dorrito.supplychain.module.sales.entity.SalesListData;

import java.util.List;

public class SalesListAdapter extends CommonRecycleViewAdapter<SalesListData> {
    /**
     * Labels are indexed directly by state value, so the sales_state_str array needs an entry for
     * every state that can arrive.
     */
    private String[] stateStr;
    private Context mContext;

    public SalesListAdapter(Context context, List<SalesListData> datas) {
        super(context, R.layout.item_sales, datas);
        stateStr = context.getResources().getStringArray(R.array.sales_state_str);
        mContext = context;
    }

    @Override
    public void convert(ViewHolder holder, SalesListData data, int position) {
        CardView cvOpen = holder.getView(R.id.cv_open);
        TextView tvCount = holder.getView(R.id.tv_count);
        TextView tvStateStr = holder.getView(R.id.tv_state_str);
        TextView tvFullName = holder.getView(R.id.tv_full_name);
        TextView tvStandard = holder.getView(R.id.tv_standard);
        TextView tvAudit = holder.getView(R.id.tv_audit);
        ImageView ivOpen = holder.getView(R.id.iv_open);
        View viewLine = holder.getView(R.id.view_line);
        RecyclerView recyclerView = holder.getView(R.id.recycler_view);
        int state = data.getState();
        boolean open = data.isOpen();
        // Groups under review hide the name and standard and show the tv_audit text instead; a
        // review group from SalesFragment can mix several products under one key.
        if (state == SalesListData.CHECK_STATE_AUDIT) {
            tvAudit.setVisibility(View.VISIBLE);
            tvFullName.setVisibility(View.GONE);
            tvStandard.setVisibility(View.GONE);
        } else {
            tvAudit.setVisibility(View.GONE);
            tvFullName.setVisibility(View.VISIBLE);
            tvStandard.setVisibility(View.VISIBLE);
        }
        // Expanded cards use white text on a background chosen by state: blue for succeeded,
        // yellow for under review and gray for anything else. Collapsed cards use dark and gray
        // text on a white background and hide the child list.
        if (open) {
            ivOpen.setImageResource(R.mipmap.ic_arrow_down_white);
            tvCount.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            tvStateStr.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            tvFullName.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            tvStandard.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            tvAudit.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            viewLine.setBackgroundResource(R.color.white);
            if (state == SalesListData.CHECK_STATE_SUCCEED) {
                cvOpen.setBackgroundResource(R.drawable.bg_btn_sales_blue);
            } else if (state == SalesListData.CHECK_STATE_AUDIT) {
                cvOpen.setBackgroundResource(R.drawable.bg_btn_sales_yellow);
            } else {
                cvOpen.setBackgroundResource(R.drawable.bg_btn_sales_gray);
            }
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            ivOpen.setImageResource(R.mipmap.ic_arrow_right_black);
            tvCount.setTextColor(ContextCompat.getColor(mContext, R.color.baselib_color_333333));
            tvAudit.setTextColor(ContextCompat.getColor(mContext, R.color.baselib_color_333333));
            tvStateStr.setTextColor(ContextCompat.getColor(mContext, R.color.new_theme_color_aaaaaa));
            tvFullName.setTextColor(ContextCompat.getColor(mContext, R.color.baselib_color_333333));
            tvStandard.setTextColor(ContextCompat.getColor(mContext, R.color.new_theme_color_aaaaaa));
            viewLine.setBackgroundResource(R.color.new_theme_color_aaaaaa);
            cvOpen.setBackgroundResource(R.drawable.bg_btn_sales_white);
            recyclerView.setVisibility(View.GONE);
        }
        tvStandard.setText(data.getStandard() + "  " + data.getColor());
        tvFullName.setText(data.getFullName());
        // The count is the number of entities in the group.
        tvCount.setText(String.valueOf(data.getSalesEntities().size()));
        tvStateStr.setText(stateStr[state]);
        cvOpen.setOnClickListener(new AntiRepeatClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // open is the value captured at bind time; flipping it and calling
                // notifyItemChanged rebinds the row, which then reads the new flag.
                data.setOpen(!open);
                notifyItemChanged(position);
            }
        });
        // A new layout manager and child adapter are made on every bind, so a recycled holder
        // always shows this group's own entities.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(new SalesDataListAdapter(mContext, data.getSalesEntities()));
    }
}
