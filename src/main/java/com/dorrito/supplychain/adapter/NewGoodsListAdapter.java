/*
 * Binds a two-level list: each outer row shows a model with an optional group header and a
 * max-amount label, and holds a nested RecyclerView listing that model's materials. convert runs
 * for each outer row, styles the header and amount, then builds a fresh inner CommonAdapter over
 * item.getMaterials() and attaches it with a vertical LinearLayoutManager. Each inner row is first
 * reset to its normal look, then styled by its state, and may be hidden or grayed based on stock
 * and the "intelligent" preference. Add, reduce and count taps go to the optional
 * Add2ShopcartListener with both the outer and inner positions.
 */
package com.dorrito.supplychain.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dorrito.supplychain.R;
import com.dorrito.supplychain.module.order.entity.NewMaterialEntity;
import com.dorrito.supplychain.utils.MetaDataUtils;
import com.dorrito.supplychain.utils.SharedPreferencesUtil;

import java.util.List;

public class NewGoodsListAdapter extends CommonAdapter<NewMaterialEntity.ModelsBean> {
    private Context mContext;
    /**
     * Receives add, reduce and edit-count taps from every inner row; while it is null those taps
     * do nothing.
     */
    private Add2ShopcartListener add2ShopcartListener;
    /**
     * Read while binding, so calling setAllOpenorder after rows are bound has no effect on them
     * until they are bound again.
     */
    private boolean isAllOpenorder;


    public NewGoodsListAdapter(Context context, int layoutId, List<NewMaterialEntity.ModelsBean> datas) {
        super(context, layoutId, datas);
        this.mContext = context;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * Every view touched here is set on both sides of each branch, because recycled holders keep
     * whatever visibility and text an earlier item gave them.
     */
    @Override
    public void convert(final ViewHolder holder, final NewMaterialEntity.ModelsBean item, final int position) {
        // The classify header appears only on the first row of a group, so consecutive rows of one
        // group share a single header.
        if(item.isGroupFirst()){
            holder.getView(R.id.layoutClassify).setVisibility(View.VISIBLE);
            // The type label needs both conditions: the item's type is 0 and the all-open-order
            // flag is on; for example, type 0 with the flag off hides it.
            if(item.getType() == 0 && isAllOpenorder){
                holder.getView(R.id.tvType).setVisibility(View.VISIBLE);
                holder.setText(R.id.tvType, mContext.getString(R.string.m_main_openorder_full_billing));
            }else{
                holder.getView(R.id.tvType).setVisibility(View.GONE);
            }
        }else{
            holder.getView(R.id.layoutClassify).setVisibility(View.GONE);
            holder.getView(R.id.tvType).setVisibility(View.GONE);
        }
        holder.setText(R.id.tv_classify, item.getState());
        holder.setText(R.id.tvModel, item.getModelName());
        if(!TextUtils.isEmpty(item.getMaxAmount())){
            holder.setText(R.id.tvMaxAmount, item.getMaxAmount());
            // Text color follows the amount text: gray when it equals the
            // m_main_openorder_qiangguangle string, blue when it equals m_main_openorder_xucuxiao,
            // and red for any other value such as a plain number.
            if(TextUtils.equals(mContext.getString(R.string.m_main_openorder_qiangguangle), item.getMaxAmount())){
                ((TextView) holder.getView(R.id.tvMaxAmount)).setTextColor(ContextCompat.getColor(mContext, R.color.text_color_gray));
            }else  if(TextUtils.equals(mContext.getString(R.string.m_main_openorder_xucuxiao), item.getMaxAmount())){
                ((TextView) holder.getView(R.id.tvMaxAmount)).setTextColor(ContextCompat.getColor(mContext, R.color.blue));
            }else{
                ((TextView) holder.getView(R.id.tvMaxAmount)).setTextColor(ContextCompat.getColor(mContext, R.color.red));
            }
        }else{
            // Cleared rather than left alone so a recycled row does not show the previous item's
            // amount.
            holder.setText(R.id.tvMaxAmount,"");
        }

        RecyclerView rvRecyclerView = holder.getView(R.id.RvRecyclerView);

        // A new inner adapter is created on every outer bind, and its click handlers capture this
        // outer position for the listener callbacks.
        CommonAdapter<NewMaterialEntity.ModelsBean.MaterialsBean> mCommonAdapter = new CommonAdapter<NewMaterialEntity.ModelsBean.MaterialsBean>(mContext, R.layout.item_goods_list_item, item.getMaterials()) {
            @Override
            public void convert(final ViewHolder holder, NewMaterialEntity.ModelsBean.MaterialsBean itemChild, final int positionChild) {
                // Restores the visible, black, enabled look before the state branches, since a
                // recycled inner row may still be hidden or grayed from an earlier item.
                holder.getView(R.id.rlGoodsList).setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_goods_name, itemChild.getShortName());
                // With an image path, Glide loads it from the configured start URL plus the
                // relative path and shows the square logo while loading or on error; without one,
                // the logo is set directly.
                if (!TextUtils.isEmpty(itemChild.getImg())) {
                    RequestOptions options = new RequestOptions()
                            .placeholder(R.mipmap.ic_logo_square)
                            .error(R.mipmap.ic_logo_square);
                    Glide.with(mContext)
                            .load(MetaDataUtils.getSTART_URL() + itemChild.getImg())
                            .apply(options)
                            .into((ImageView) holder.getView( R.id.iv_goodsimg));
                } else {
                    holder.setImageResource(R.id.iv_goodsimg, R.mipmap.ic_logo_square);
                }

                // Two lines in one view: the color label followed by the color, then the standard
                // label followed by the standard, e.g. label + "Red", newline, label + "L".
                holder.setText(R.id.tv_goods_size, mContext.getString(R.string.m_main_openorder_color) + itemChild.getColor() + "\n" + mContext.getString(R.string.m_main_openorder_standard) + itemChild.getStandard());
                ((TextView) holder.getView(R.id.tv_goods_name)).setTextColor(ContextCompat.getColor(mContext, R.color.text_color_black));
                ((TextView) holder.getView(R.id.tv_goods_size)).setTextColor(mContext.getResources().getColor(R.color.text_color_black));
                ((TextView) holder.getView(R.id.tv_goods_cartnum)).setTextColor(mContext.getResources().getColor(R.color.text_color_black));

                holder.setImageResource(R.id.iv_add_num, R.mipmap.icon_add_show);
                holder.setImageResource(R.id.iv_reduce_num, R.mipmap.icon_reduce_show);
                holder.getView(R.id.iv_add_num).setEnabled(true);
                holder.getView(R.id.tv_goods_num).setVisibility(View.GONE);
                // States 0, 1 and 2 show the cart count and hide or gray the row only when stock
                // is 0; state 3 does so whatever the stock, shows 0 and disables add; state 4
                // always grays, shows 0 and disables add.
                if (itemChild.getState() == 0) {
                    holder.setText(R.id.tv_goods_cartnum, String.valueOf(itemChild.getCartNum()));
                    ((TextView) holder.getView(R.id.tv_goods_num)).setTextColor(mContext.getResources().getColor(R.color.orangered));
                    if(itemChild.getInv() == 0){
                        // A stored "intelligent" value of 0 hides out-of-stock rows entirely; any
                        // other value, or the default of 1, keeps them visible but grayed.
                        if (SharedPreferencesUtil.getInstance(mContext)
                                .getIntSp("intelligent", 1) == 0) {
                            holder.getView(R.id.rlGoodsList).setVisibility(View.GONE);
                        }else{
                            setGray(holder);
                        }
                    }
                } else if (itemChild.getState() == 1) {
                    ((TextView) holder.getView(R.id.tv_goods_num)).setTextColor(mContext.getResources().getColor(R.color.orangered));
                    holder.setText(R.id.tv_goods_cartnum, String.valueOf(itemChild.getCartNum()));
                    if (itemChild.getInv() == 0) {
                        if (SharedPreferencesUtil.getInstance(mContext)
                                .getIntSp("intelligent", 1) == 0) {
                            holder.getView(R.id.rlGoodsList).setVisibility(View.GONE);
                        }else{
                            setGray(holder);
                        }
                    }
                } else if (itemChild.getState() == 2) {
                    holder.getView(R.id.tv_goods_num).setVisibility(View.GONE);
                    ((TextView) holder.getView(R.id.tv_goods_num)).setTextColor(mContext.getResources().getColor(R.color.text_color_gray));

                    holder.setText(R.id.tv_goods_cartnum, String.valueOf(itemChild.getCartNum()));
                    if (itemChild.getInv() == 0) {
                        if (SharedPreferencesUtil.getInstance(mContext)
                                .getIntSp("intelligent", 1) == 0) {
                            holder.getView(R.id.rlGoodsList).setVisibility(View.GONE);
                        }else{
                            setGray(holder);
                        }
                    }
                } else if (itemChild.getState() == 3) {
                    // Unlike states 0 to 2, there is no stock check here, so every state-3 row is
                    // hidden or grayed.
                    if (SharedPreferencesUtil.getInstance(mContext)
                            .getIntSp("intelligent", 1) == 0) {
                        holder.getView(R.id.rlGoodsList).setVisibility(View.GONE);
                    }else{
                        setGray(holder);
                    }
                    ((TextView) holder.getView(R.id.tv_goods_num)).setTextColor(mContext.getResources().getColor(R.color.text_color_gray));
                    holder.setText(R.id.tv_goods_cartnum, "0");
                    holder.getView(R.id.iv_add_num).setEnabled(false);
                }else if(itemChild.getState() == 4){
                    // State 4 is grayed regardless of the preference, so these rows are never
                    // hidden.
                    setGray(holder);
                    ((TextView) holder.getView(R.id.tv_goods_num)).setTextColor(mContext.getResources().getColor(R.color.blue));
                    holder.setText(R.id.tv_goods_cartnum, "0");
                    holder.getView(R.id.iv_add_num).setEnabled(false);
                }
                // Callbacks receive the count view so the listener can update the number it shows,
                // plus the outer and inner positions to find the material.
                holder.getView(R.id.iv_add_num).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (add2ShopcartListener != null) {
                            add2ShopcartListener.add2Shopcart(holder.getView(R.id.tv_goods_cartnum), position, positionChild);
                        }
                    }
                });
                holder.getView(R.id.iv_reduce_num).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (add2ShopcartListener != null) {
                            add2ShopcartListener.reduceShopcart(holder.getView(R.id.tv_goods_cartnum), position, positionChild);
                        }
                    }
                });
                // Tapping the count passes the clicked view itself, which is the same
                // tv_goods_cartnum view.
                holder.getView(R.id.tv_goods_cartnum).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (add2ShopcartListener != null) {
                            add2ShopcartListener.editCartNum(v, position, positionChild);
                        }
                    }
                });

            }
        };
        rvRecyclerView.setAdapter(mCommonAdapter);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    }

    /**
     * Grays name, size and count text and swaps the add icon for its alternate image; callers
     * reach it only for out-of-stock or state 3 and 4 rows.
     */
    private void setGray(ViewHolder holder) {
        ((TextView) holder.getView(R.id.tv_goods_name)).setTextColor(ContextCompat.getColor(mContext, R.color.text_color_gray));
        ((TextView) holder.getView(R.id.tv_goods_size)).setTextColor(mContext.getResources().getColor(R.color.text_color_gray));
        ((TextView) holder.getView(R.id.tv_goods_cartnum)).setTextColor(mContext.getResources().getColor(R.color.text_color_gray));
        holder.setImageResource(R.id.iv_add_num, R.mipmap.icon_add);
        holder.setImageResource(R.id.iv_reduce_num, R.mipmap.icon_reduce_show);
    }

    /**
     * Each callback gets the count view, the model's position in the outer list and the material's
     * position inside that model.
     */
    public interface Add2ShopcartListener {
        void add2Shopcart(View view, int position, int positionChild);

        void reduceShopcart(View view, int position, int positionChild);

        void editCartNum(View view, int position, int positionChild);
    }

    public void setAdd2ShopcartListener(Add2ShopcartListener add2ShopcartListener) {
        this.add2ShopcartListener = add2ShopcartListener;
    }

    public void setAllOpenorder(boolean allOpenorder) {
        isAllOpenorder = allOpenorder;
    }
}
