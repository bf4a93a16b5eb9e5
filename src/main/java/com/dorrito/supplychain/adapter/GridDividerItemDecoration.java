/*
 * Draws grid lines under a RecyclerView's items using the theme's list-divider drawable. Every
 * visible child gets a horizontal line just below it. A vertical line to its right is added
 * depending on where the child's wrapped position falls relative to the span count given at
 * construction.
 */
package com.dorrito.supplychain.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

public class GridDividerItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Looks up the theme's listDivider drawable.
     */
    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};

    private Drawable mDivider;

    /**
     * 每行列数
     */
    private int mSpanCount;

    public GridDividerItemDecoration(Context context, int spanCount) {
        // The attribute is read from the context's theme, and the TypedArray is recycled only
        // after the drawable has been taken out of it.
        TypedArray a = context.obtainStyledAttributes(ATTRS);
        mDivider = a.getDrawable(0);
        a.recycle();
        mSpanCount = spanCount;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);

        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            // 得到当前item下标
            int index = parent.getChildLayoutPosition(child) + 1;
            // 每行需要绘制的数量
            int divideNum = mSpanCount;
            index = index % 3;
            if (index == 0) {
                index = divideNum;
            }

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            // Bottom margin and translation are included so the line follows items while they
            // animate or are offset.
            int top = child.getBottom() + params.bottomMargin + Math.round(ViewCompat.getTranslationY(child));
            int bottom = top + mDivider.getIntrinsicHeight();
            int left = child.getRight() + params.rightMargin + Math.round(ViewCompat.getTranslationX(child));
            int right = left + mDivider.getIntrinsicHeight();

            //绘制横向分割线
            mDivider.setBounds(child.getLeft(), top, right, bottom);
            mDivider.draw(c);
            //绘制纵向分割线
            if (index < divideNum) {
                mDivider.setBounds(left, child.getTop(), right, bottom);
                mDivider.draw(c);
            }
        }


    }
}
