/*
 * Generic single-layout RecyclerView adapter: every row uses mLayoutId, ViewHolder.get creates the
 * holder, and subclasses fill it in convert with the item at that position. Click and long-click
 * listeners are set on each bound row and report the holder's current adapter position.
 */
package com.dorrito.baselib.view.recyclerview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * 通用的RecyclerView适配器，子类只需实现convert
 */
public abstract class CommonRecycleViewAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
	protected Context mContext;
	protected int mLayoutId;
	protected List<T> mDatas;
	private OnItemClickListener onItemClickListener;
	private OnLongItemClickListener onLongItemClickListener;

	public CommonRecycleViewAdapter(Context context, int layoutId, List<T> datas) {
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
		// Listeners are attached again on every bind and read the adapter's listener fields at
		// click time, so a listener set after binding still takes effect.
		holder.itemView.setOnClickListener(v -> {
			if (onItemClickListener != null) {
				// The adapter position is read at click time instead of capturing position, so
				// shifted rows report their current index; it can be RecyclerView.NO_POSITION
				// while a row is being removed.
				onItemClickListener.onItemClick(v, holder.getAdapterPosition());
			}
		});
		holder.itemView.setOnLongClickListener(v -> {
			if (onLongItemClickListener != null) {
				onLongItemClickListener.onLongItemClick(v, holder.getAdapterPosition());
				// Returning true consumes the long press so no normal click follows it; with no
				// listener it returns false and the event passes on.
				return true;
			}
			return false;
		});
		convert(holder, mDatas.get(position), position);
	}

	@Override
	public int getItemCount() {
		// A null list counts as empty, so onBindViewHolder is never called and never reads from
		// null.
		return mDatas == null ? 0 : mDatas.size();
	}

	/**
	 * 替换数据源：直接持有传入的列表（调用方常传入本适配器自己的列表，所以不能先清空再添加）
	 */
	public void update(List<T> datas) {
		mDatas = datas;
		notifyDataSetChanged();
	}

	public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
		this.onItemClickListener = onItemClickListener;
	}

	public void setonLongItemClickListener(OnLongItemClickListener onLongItemClickListener) {
		this.onLongItemClickListener = onLongItemClickListener;
	}

	public abstract void convert(ViewHolder holder, T item, int position);

	public interface OnItemClickListener {
		void onItemClick(View view, int position);
	}

	public interface OnLongItemClickListener {
		void onLongItemClick(View view, int position);
	}
}
