/*
 * Wraps one inflated row and caches its child views by id in a SparseArray, so each findViewById
 * runs once per holder; the setters look views up through getView and return this for chaining.
 */
package com.dorrito.supplychain.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class ViewHolder extends RecyclerView.ViewHolder {
    private SparseArray<View> mViews;
    private View mConvertView;
    private Context mContext;

    public ViewHolder(Context context, View itemView, ViewGroup parent) {
        super(itemView);
        mContext = context;
        mConvertView = itemView;
        mViews = new SparseArray<View>();
    }

    /**
     * Inflates with attachToRoot false because RecyclerView attaches the row itself; parent still
     * supplies layout params.
     */
    public static ViewHolder get(Context context
            , ViewGroup parent, int layoutId) {
        View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new ViewHolder(context, itemView, parent);
    }

    /**
     * The cast is unchecked, so the caller's target type decides; a wrong type fails with
     * ClassCastException at the caller. An id missing from the layout caches null, so it is
     * searched again on each call.
     */
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    public ViewHolder setText(int viewId, String text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    public ViewHolder setTextColor(int viewId, int color) {
        TextView view = getView(viewId);
        view.setTextColor(color);
        return this;
    }

    /**
     * TextView.setTextSize(float) reads the value as scaled pixels (sp).
     */
    public ViewHolder setTextSize(int viewId, int size) {
        TextView view = getView(viewId);
        view.setTextSize(size);
        return this;
    }


    /**
     * Sets only the left padding to the value given and sets top, right and bottom padding to 0,
     * replacing any padding from the layout.
     */
    public ViewHolder setTextLeftDp(int viewId, int dp) {
        TextView view = getView(viewId);
        view.setPadding(dp, 0, 0, 0);
        return this;
    }

    public ViewHolder setImageResource(int viewId, int resId) {
        ImageView view = getView(viewId);
        view.setImageResource(resId);
        return this;
    }

    public ViewHolder setOnItemClickListener(int itemViewId, View.OnClickListener listener) {
        View itemView = getView(itemViewId);
        itemView.setOnClickListener(listener);
        return this;
    }

    public ViewHolder setOnLongClickListener(int itemViewId, View.OnLongClickListener listener) {
        View itemView = getView(itemViewId);
        itemView.setOnLongClickListener(listener);
        return this;
    }

}
