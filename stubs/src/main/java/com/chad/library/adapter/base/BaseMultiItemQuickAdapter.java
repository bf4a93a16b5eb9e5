// Stand-in for BaseRecyclerViewAdapterHelper's BaseMultiItemQuickAdapter (library not served).
package com.chad.library.adapter.base;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

/** One layout per item type; expandable items insert or remove their shown sub items. */
public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    private final SparseIntArray layouts = new SparseIntArray();
    protected List<T> mData;

    public BaseMultiItemQuickAdapter(List<T> data) {
        mData = data == null ? new ArrayList<>() : data;
    }

    protected void addItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
    }

    protected abstract void convert(K helper, T item);

    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        return mData.get(position).getItemType();
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // This is always a plain BaseViewHolder cast to K, while the library builds the K subclass
        // itself; so here K must be BaseViewHolder itself.
        return (K) new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(layouts.get(viewType), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        convert(holder, mData.get(position));
    }

    public int expand(int position) {
        return expand(position, true);
    }

    /** Shows the item's sub items right after it; returns how many were inserted. */
    @SuppressWarnings("unchecked")
    public int expand(int position, boolean animate) {
        AbstractExpandableItem<?> item = expandableAt(position);
        if (item == null || item.isExpanded()) return 0;
        item.setExpanded(true);
        List<T> subs = (List<T>) item.getSubItems();
        int count = subs == null ? 0 : subs.size();
        if (count > 0) mData.addAll(position + 1, subs);
        if (animate) {
            notifyItemChanged(position);
            notifyItemRangeInserted(position + 1, count);
        } else {
            notifyDataSetChanged();
        }
        return count;
    }

    public int collapse(int position) {
        return collapse(position, true);
    }

    /** Removes every shown descendant of the item (collapsing them too); returns how many went. */
    public int collapse(int position, boolean animate) {
        AbstractExpandableItem<?> item = expandableAt(position);
        if (item == null || !item.isExpanded()) return 0;
        int count = Math.min(shownCount(item), mData.size() - position - 1);
        item.setExpanded(false);
        mData.subList(position + 1, position + 1 + count).clear();
        if (animate) {
            notifyItemChanged(position);
            notifyItemRangeRemoved(position + 1, count);
        } else {
            notifyDataSetChanged();
        }
        return count;
    }

    private AbstractExpandableItem<?> expandableAt(int position) {
        if (position < 0 || position >= mData.size()) return null;
        Object item = mData.get(position);
        return item instanceof AbstractExpandableItem ? (AbstractExpandableItem<?>) item : null;
    }

    private static int shownCount(AbstractExpandableItem<?> item) {
        int n = 0;
        if (item.isExpanded() && item.getSubItems() != null) {
            for (Object sub : item.getSubItems()) {
                n++;
                if (sub instanceof AbstractExpandableItem) {
                    n += shownCount((AbstractExpandableItem<?>) sub);
                    ((AbstractExpandableItem<?>) sub).setExpanded(false);
                }
            }
        }
        return n;
    }
}
