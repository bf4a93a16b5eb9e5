/*
 * Single-layout RecyclerView adapter: ViewHolder.get creates every row from mLayoutId and
 * subclasses fill it in convert. A row click reports the holder's current adapter position to the
 * optional listener.
 */
package com.dorrito.supplychain.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * 通用 RecyclerView 适配器，子类实现 convert；数据为 null 时没有条目
 */
public abstract class CommonAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    protected Context mContext;
    protected int mLayoutId;
    protected List<T> mDatas;
    private OnItemClickListener onItemClickListener;

    public CommonAdapter(Context context, int layoutId, List<T> datas) {
        mContext = context;
        mLayoutId = layoutId;
        mDatas = datas;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return ViewHolder.get(mContext, parent, mLayoutId);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Set on every bind; the listener field is read at click time, so a listener set later
        // still works.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // The position is looked up at click time, so it stays correct after items move;
                // it may be RecyclerView.NO_POSITION during a removal.
                onItemClickListener.onItemClick(v, holder.getAdapterPosition());
            }
        });
        // position is always below getItemCount, so mDatas is not null when this runs.
        convert(holder, mDatas.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    /**
     * 直接持有传入的列表并刷新（调用方常传入本适配器自己的列表）
     */
    public void update(List<T> datas) {
        // Passing the adapter's own list works because nothing is cleared first; the reference is
        // simply replaced and every row is bound again.
        mDatas = datas;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public abstract void convert(ViewHolder holder, T item, int position);

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
