/*
 * Binds orderable goods rows: an optional category header, a name, an image, colour and size text,
 * a stock count and a cart quantity with add, reduce and edit controls. Clicks on those controls
 * go, with the row's position, to an Add2ShopcartListener. That listener owns any change to the
 * cart, and the adapter itself only displays getCartNum.
 */
package com.dorrito.supplychain.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dorrito.baselib.view.recyclerview.CommonRecycleViewAdapter;
import com.dorrito.supplychain.R;
import com.dorrito.supplychain.module.order.entity.MaterialEntity;
import com.dorrito.supplychain.utils.MetaDataUtils;

import java.util.List;

public class GoodsListAdapter extends CommonRecycleViewAdapter<MaterialEntity.RowsBean> {
    private Context mContext;
    private Add2ShopcartListener add2ShopcartListener;

    public GoodsListAdapter(Context context, int layoutId, List<MaterialEntity.RowsBean> datas) {
        super(context, layoutId, datas);
        this.mContext = context;
    }

    @Override
    public void onBindViewHolder(com.dorrito.baselib.view.recyclerview.ViewHolder holder, int position, List<Object> partialChanges) {
        super.onBindViewHolder(holder, position, partialChanges);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void convert(com.dorrito.baselib.view.recyclerview.ViewHolder holder, MaterialEntity.RowsBean entity, int position) {
        // The category header is shown only on items flagged as first of their group, so a run of
        // items sharing a category shows its title once.
        if(entity.isGroupFirst()){
            holder.getView(R.id.layoutClassify).setVisibility(View.VISIBLE);
        }else{
            holder.getView(R.id.layoutClassify).setVisibility(View.GONE);
        }
        holder.setText(R.id.tv_classify, entity.getClassifyName());
        holder.setText(R.id.tv_goods_name, entity.getShortName());
        // With an image path, Glide loads it appended to the base URL from MetaDataUtils and shows
        // the logo while loading and on failure. Without a path, the pending request is cleared
        // first, so a load started for a recycled row's earlier item cannot overwrite the logo set
        // next.
        if (!TextUtils.isEmpty(entity.getImg())) {
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.mipmap.ic_logo_square)
                    .error(R.mipmap.ic_logo_square);
            Glide.with(mContext).load(MetaDataUtils.getSTART_URL()+entity.getImg()).apply(requestOptions).into((ImageView) holder.getView(R.id.iv_goodsimg));

        } else {
            Glide.with(mContext).clear((ImageView) holder.getView(R.id.iv_goodsimg));
            holder.setImageResource(R.id.iv_goodsimg, R.mipmap.ic_logo_square);
        }
        // Colour and size go on two lines: the colour label plus e.g. "Red", a line break, then
        // the size label plus e.g. "L". The text colours that follow are reset on every bind.
        holder.setText(R.id.tv_goods_size, mContext.getString(R.string.m_main_openorder_color) + entity.getColor() + "\n" + mContext.getString(R.string.m_main_openorder_standard) + entity.getStandard());
        ((TextView) holder.getView(R.id.tv_goods_name)).setTextColor(ContextCompat.getColor(mContext, R.color.text_color_black));
        ((TextView) holder.getView(R.id.tv_goods_size)).setTextColor(mContext.getResources().getColor(R.color.text_color_black));
        // Like the text colours above, the cart-number background and the add button's enabled
        // state are reset on every bind, so a recycled row does not keep changes made to its views
        // earlier.
        holder.getView(R.id.tv_goods_cartnum).setBackgroundColor(mContext.getResources().getColor(R.color.white));
        holder.getView(R.id.iv_add_num).setEnabled(true);

        // The count is made visible first because the branch below hides it for high stock, and a
        // recycled view could still be hidden.
        holder.getView(R.id.tv_goods_num).setVisibility(View.VISIBLE);
        // Counts below 99999 are shown after their label in orange red. At 99999 and above the
        // count view is hidden, though its text and colour are still set.
        if (entity.getNowAmount() < 99999) {
            holder.setText(R.id.tv_goods_num, mContext.getString(R.string.m_main_openorder_zhuangong_count) + entity.getNowAmount());
            ((TextView) holder.getView(R.id.tv_goods_num)).setTextColor(mContext.getResources().getColor(R.color.orangered));
            holder.setText(R.id.tv_goods_cartnum, entity.getCartNum()+"");
        } else {
            holder.setText(R.id.tv_goods_num, mContext.getString(R.string.m_main_openorder_kucun_count_));
            holder.getView(R.id.tv_goods_num).setVisibility(View.GONE);
            ((TextView) holder.getView(R.id.tv_goods_num)).setTextColor(mContext.getResources().getColor(R.color.text_color_gray));
            holder.setText(R.id.tv_goods_cartnum, entity.getCartNum()+"");
        }
        // The listeners capture the position given to this bind and pass the cart-number view, so
        // the listener can update that text directly. editCartNum gets that same view as the
        // clicked view v.
        holder.getView(R.id.iv_add_num).setOnClickListener(v -> {
            if (add2ShopcartListener != null) {
                add2ShopcartListener.add2Shopcart(holder.getView(R.id.tv_goods_cartnum),  position);
            }
        });

        holder.getView(R.id.iv_reduce_num).setOnClickListener(v -> {
            if (add2ShopcartListener != null) {
                add2ShopcartListener.reduceShopcart(holder.getView(R.id.tv_goods_cartnum), position);
            }
        });

        holder.getView(R.id.tv_goods_cartnum).setOnClickListener(v -> {
            if (add2ShopcartListener != null) {
                add2ShopcartListener.editCartNum(v, position);
            }
        });


    }
    /**
     * Callbacks for the three cart controls, each given the cart-number view and the bound
     * position.
     */
    public interface Add2ShopcartListener{
        void add2Shopcart(View view, int position);
        void reduceShopcart(View view, int position);
        void editCartNum(View view, int position);
    }

    public void setAdd2ShopcartListener(Add2ShopcartListener add2ShopcartListener) {
        this.add2ShopcartListener = add2ShopcartListener;
    }


}
