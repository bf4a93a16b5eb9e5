/*
 * Binds each model of a series to a row with the model name, the standard of its first material
 * and a rounded image. Taps on the select button are reported to an optional listener with the
 * row's adapter position.
 */
package com.dorrito.supplychain.module.want;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dorrito.baselib.utils.AntiRepeatClickListener;
import com.dorrito.baselib.view.recyclerview.CommonRecycleViewAdapter;
import com.dorrito.baselib.view.recyclerview.ViewHolder;
import com.dorrito.supplychain.R;
import com.dorrito.supplychain.module.want.entity.WantListData;
import com.dorrito.supplychain.utils.CornersTransform;
import com.dorrito.supplychain.utils.MetaDataUtils;

import java.util.List;

public class GoodsListAdapter extends CommonRecycleViewAdapter<WantListData.SeriesBean.ModelsBean> {

    private Context mContext;
    /**
     * Stays null until setOnItemChildClickListener is called; taps made before then are ignored.
     */
    private OnItemChildClickListener onItemChildClickListener;
    public GoodsListAdapter(Context context, int layoutId, List<WantListData.SeriesBean.ModelsBean> datas) {
        super(context, layoutId, datas);
        mContext = context;
    }

    @Override
    public void convert(ViewHolder holder, WantListData.SeriesBean.ModelsBean modelsBean, int position) {
        ((TextView) holder.getView(R.id.tv_model_name)).setText(modelsBean.getModelName());
        ((TextView) holder.getView(R.id.tv_goods_name)).setText(modelsBean.getMaterials().get(0).getStandard());
        // A new listener is set on every bind, so the position it reports is the one captured at
        // bind time. AntiRepeatClickListener routes clicks through onSingleClick.
        holder.getView(R.id.btn_select).setOnClickListener(new AntiRepeatClickListener() {
            @Override
            protected void onSingleClick(View v) {
                if (onItemChildClickListener != null) {
                    onItemChildClickListener.onItemChildClick(v, position);
                }
            }
        });

        // The material path is relative; it is appended to MetaDataUtils.getSTART_URL() to form
        // the full image address.
        String imgUrl = modelsBean.getMaterialPath();
        // The square logo is both the placeholder and the error image, and CornersTransform(15)
        // rounds the corners when it can be applied.
        RequestOptions requestOptions = new RequestOptions().placeholder(R.mipmap.ic_logo_square).error(R.mipmap.ic_logo_square).optionalTransform(new CornersTransform(15));
        // TextUtils.isEmpty treats null and "" alike, so either one loads the logo resource
        // directly without a network request.
        if (!TextUtils.isEmpty(imgUrl)) {
            Glide.with(mContext).load(MetaDataUtils.getSTART_URL() + imgUrl).apply(requestOptions).into((ImageView) holder.getView(R.id.iv_goodsimg));
        } else {
            Glide.with(mContext).load(R.mipmap.ic_logo_square).apply(requestOptions).into((ImageView) holder.getView(R.id.iv_goodsimg));
        }
    }

    public void setOnItemChildClickListener(OnItemChildClickListener mOnItemChildClickListener) {
        this.onItemChildClickListener = mOnItemChildClickListener;
    }

    /**
     * The view passed back is the select button itself, not the whole row.
     */
    public interface OnItemChildClickListener {
        void onItemChildClick(View view, int position);
    }
}
