/*
 * Binds each reserved goods entry of a record to a row with a rounded image, the model name,
 * colour and standard joined by two spaces, and the amount prefixed with "x". For example, an
 * amount of 3 shows "x3".
 */
package com.dorrito.supplychain.module.want;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dorrito.baselib.view.recyclerview.CommonRecycleViewAdapter;
import com.dorrito.baselib.view.recyclerview.ViewHolder;
import com.dorrito.supplychain.R;
import com.dorrito.supplychain.module.want.entity.WantRecordListData;
import com.dorrito.supplychain.utils.CornersTransform;
import com.dorrito.supplychain.utils.MetaDataUtils;

import java.util.List;

public class RecordsGoodsAdapter extends CommonRecycleViewAdapter<WantRecordListData.ReserveInfosBean> {

    /**
     * mContext used in convert is not declared here, so it comes from CommonRecycleViewAdapter.
     */
    public RecordsGoodsAdapter(Context context, List<WantRecordListData.ReserveInfosBean> datas) {
        super(context, R.layout.item_record_goods, datas);
    }

    @Override
    public void convert(ViewHolder holder, WantRecordListData.ReserveInfosBean reserveInfosBean, int position) {
        // The path is relative to MetaDataUtils.getSTART_URL() and is used the same way as in
        // GoodsListAdapter.
        String imgUrl = reserveInfosBean.getMaterialPath();
        // Placeholder and error image are both the square logo, with corners rounded by
        // CornersTransform(15) when it applies.
        RequestOptions requestOptions = new RequestOptions().placeholder(R.mipmap.ic_logo_square).error(R.mipmap.ic_logo_square).optionalTransform(new CornersTransform(15));
        // An empty or null path skips the network and loads the logo resource instead.
        if (!TextUtils.isEmpty(imgUrl)) {
            Glide.with(mContext).load(MetaDataUtils.getSTART_URL() + imgUrl).apply(requestOptions).into((ImageView) holder.getView(R.id.iv_goodsimg));
        } else {
            // Loading the logo explicitly replaces whatever image a reused holder last showed.
            Glide.with(mContext).load(R.mipmap.ic_logo_square).apply(requestOptions).into((ImageView) holder.getView(R.id.iv_goodsimg));
        }
        ((TextView) holder.getView(R.id.tv_goods_name)).setText(reserveInfosBean.getModelName());
        ((TextView) holder.getView(R.id.tv_model_name)).setText(reserveInfosBean.getColor() + "  " + reserveInfosBean.getStandard());
        ((TextView) holder.getView(R.id.tv_count)).setText("x" + reserveInfosBean.getAmount());
    }
}
