// Stand-in for BaseRecyclerViewAdapterHelper's AbstractExpandableItem (library not served).
package com.chad.library.adapter.base.entity;

import java.util.ArrayList;
import java.util.List;

/** A tree row that holds its sub rows and whether they are shown. */
public abstract class AbstractExpandableItem<T> {
    protected boolean mExpandable = false;
    protected List<T> mSubItems;

    public boolean isExpanded() {
        return mExpandable;
    }

    public void setExpanded(boolean expanded) {
        mExpandable = expanded;
    }

    public List<T> getSubItems() {
        return mSubItems;
    }

    public void addSubItem(T subItem) {
        if (mSubItems == null) mSubItems = new ArrayList<>();
        mSubItems.add(subItem);
    }

    public abstract int getLevel();
}
