/*
 * Binds one SalesEntity per row inside an expanded group of SalesListAdapter, using the
 * item_sales_data layout. convert shows the standard and colour only for entries under review and
 * the error remark only for failed ones, and it hides the divider under the last row.
 */
package com.dorrito.supplychain.module.sales;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrito.baselib.view.recyclerview.CommonRecycleViewAdapter;
import com.dorrito.baselib.view.recyclerview.ViewHolder;
import com.dorrito.supplychain.R;
import com.dorrito.supplychain.module.sales.entity.SalesEntity;
import com.dorrito.supplychain.module.sales.entity.SalesListData;

import java.util.List;

public class SalesDataListAdapter extends CommonRecycleViewAdapter<SalesEntity> {

    public SalesDataListAdapter(Context context, List<SalesEntity> datas) {
        super(context, R.layout.item_sales_data, datas);
    }

    @Override
    public void convert(ViewHolder holder, SalesEntity salesEntity, int position) {
        LinearLayout llStandard = holder.getView(R.id.ll_standard);
        LinearLayout llWhy = holder.getView(R.id.ll_why);
        TextView tvStandard = holder.getView(R.id.tv_standard);
        TextView tvWhy = holder.getView(R.id.tv_why);
        TextView tvImei = holder.getView(R.id.tv_imei);
        TextView tvTime = holder.getView(R.id.tv_time);
        TextView tvDealerName = holder.getView(R.id.tv_dealer_name);
        View viewLine = holder.getView(R.id.view_line);
        // mDatas is the list given to the constructor; comparing against its last index removes
        // the separator under the final row only.
        if (position == mDatas.size() - 1) {
            viewLine.setVisibility(View.GONE);
        } else {
            viewLine.setVisibility(View.VISIBLE);
        }
        if (salesEntity.getState() == SalesListData.CHECK_STATE_AUDIT) {
            llStandard.setVisibility(View.VISIBLE);
        } else {
            llStandard.setVisibility(View.GONE);
        }
        if (salesEntity.getState() == SalesListData.CHECK_STATE_FAILURE) {
            llWhy.setVisibility(View.VISIBLE);
        } else {
            llWhy.setVisibility(View.GONE);
        }
        tvStandard.setText(salesEntity.getStandard() + "  " + salesEntity.getColor());
        tvWhy.setText(salesEntity.getErrorRemark());
        String imei = salesEntity.getImei();
        // Shows a fixed run of asterisks followed by the last four characters of the IMEI; for
        // example, an IMEI ending in 1234 shows as the asterisks then 1234.
        tvImei.setText("*************" + imei.substring(imei.length() - 4));
        tvDealerName.setText(salesEntity.getDealerName());
        // Every slash in the entity's date text is replaced by a dash.
        tvTime.setText(salesEntity.getCreateDate().replace("/", "-"));
    }
}
