/*
 * Shows each reservation record with its bill number, a time taken from its first reserve entry,
 * and a nested list of its goods. That inner list is drawn by RecordsGoodsAdapter inside the row's
 * rv_goods RecyclerView.
 */
package com.dorrito.supplychain.module.want;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrito.baselib.view.recyclerview.CommonRecycleViewAdapter;
import com.dorrito.baselib.view.recyclerview.ViewHolder;
import com.dorrito.supplychain.R;
import com.dorrito.supplychain.module.want.entity.WantRecordListData;

import java.util.List;

public class RecordsAdapter extends CommonRecycleViewAdapter<WantRecordListData> {

    private Context mContext;

    public RecordsAdapter(Context context, List<WantRecordListData> datas) {
        // The row layout is fixed here, so callers pass only a context and data.
        super(context, R.layout.item_went_record_list, datas);
        mContext = context;
    }

    @Override
    public void convert(ViewHolder holder, WantRecordListData wantRecordListData, int position) {
        RecyclerView rvGoods = holder.getView(R.id.rv_goods);
        TextView tvNumber = holder.getView(R.id.tv_number);
        TextView tvTime = holder.getView(R.id.tv_time);
        tvNumber.setText(wantRecordListData.getBillNumber());
        List<WantRecordListData.ReserveInfosBean> goodsList = wantRecordListData.getReserveInfos();
        // With no entries the time text is left untouched.
        if (goodsList.size() >=1) {
            // The timestamp is reformatted by replacing every "/" with "-" and every "T" with two
            // spaces, so "x/yTz" becomes "x-y  z".
            tvTime.setText(goodsList.get(0).getCreateDate().replace("/", "-").replace("T", "  "));
        }
        // A new inner adapter and layout manager are created on each bind, so the nested list
        // always shows the current record's entries.
        rvGoods.setAdapter(new RecordsGoodsAdapter(mContext, wantRecordListData.getReserveInfos()));
        rvGoods.setLayoutManager(new LinearLayoutManager(mContext));
    }
}
