/*
 * Draws coloured gaps between the cells of a grid RecyclerView. getItemOffsets reserves horizontal
 * and vertical space around each item, and onDraw fills that space with rectangles in the colour
 * given to the constructor. Both gap sizes arrive in dp and are converted to pixels once, at
 * construction. getItemOffsets casts the layout manager to GridLayoutManager, so the decoration
 * works only on grids.
 */
package com.dorrito.supplychain.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;

public class NineGridDivider extends RecyclerView.ItemDecoration {
    // item的横向间隔
    private int mWidth;
    // item的纵向间隔
    private int mHeight;
    // 画笔
    private Paint mPaint;
    // 每一行的个数
    private int mSpanCount;
    // divider
    private Drawable mDivider;
    // 使用系统提供的分割线
    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};

    /**
     * spanCount：每一行的个数
     * horizontalDividerWidth：item的横向间隔
     * heightDividerHeight：item的纵向间隔
     * color：divider颜色
     */
    public NineGridDivider(Context context, int spanCount, int horizontalDividerWidth, int heightDividerHeight, int color) {
        // 使用系统提供的分割线
        TypedArray array = context.obtainStyledAttributes(ATTRS);
        mDivider = array.getDrawable(0);
        array.recycle();

        mSpanCount = spanCount;

        //将 dp 转成 px
        mWidth = SizeUtils.dp2px(horizontalDividerWidth);
        mHeight = SizeUtils.dp2px(heightDividerHeight);

        // 初始化画笔
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // 设置画笔颜色
        mPaint.setColor(color);
        // 将画笔样式设置为填充
        mPaint.setStyle(Paint.Style.FILL);
    }




    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            // 获取每一个itemView
            View child = parent.getChildAt(i);

            // 当前itemView在布局中的位置
            int position = (parent.getChildLayoutPosition(child) + 1) % 3;
            if (position == 0) {
                position = mSpanCount;
            }

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            // Edges include margins and the current translation, so the strips follow items while
            // they animate.
            final int top = child.getBottom() + params.bottomMargin + Math.round(ViewCompat.getTranslationY(child));
            final int bottom = top + mHeight;
            final int left = child.getRight() + params.rightMargin + Math.round(ViewCompat.getTranslationX(child));
            final int right = left + mWidth;

            if (mPaint != null) {
                // A child whose position is below mSpanCount gets a vertical strip on its right,
                // running from its top to mHeight below its bottom; any other child gets a
                // horizontal strip underneath, from its left edge to mWidth past its right edge.
                if (position < mSpanCount) {
                    c.drawRect(left, child.getTop(), left + mWidth, bottom, mPaint);
                } else {
                    c.drawRect(child.getLeft(), top,  right, bottom, mPaint);
                }
            }
        }
    }

    @Override
    public void
    getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        GridLayoutManager gridLayoutManager = (GridLayoutManager) parent.getLayoutManager();
        int parentViewPosition = parent.getChildAdapterPosition(view);

        int spanCount = gridLayoutManager.getSpanCount();

        GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) view.getLayoutParams();

        // Only items in the first span group get a top gap, so rows are not separated by twice
        // mHeight; every item gets a bottom gap.
        if (gridLayoutManager.getSpanSizeLookup().getSpanGroupIndex(parentViewPosition, spanCount) == 0) {
            outRect.top = mHeight;
        }
        outRect.bottom = mHeight;

        if (layoutParams.getSpanSize() == spanCount) {  //item占据整行
            outRect.left = outRect.right = mWidth;
        } else {  //item未占据整行
            // Splits the gaps so that each cell's left plus right equals (spanCount + 1) * mWidth
            // / spanCount, which keeps all columns the same width. With 3 spans and mWidth 30,
            // span indexes 0, 1 and 2 get left/right of 30/10, 20/20 and 10/30. Every inner gap
            // and both outer edges then come to 30.
            outRect.left = (int) ((float)(spanCount - layoutParams.getSpanIndex()) / spanCount * mWidth);
            outRect.right = (int) ((float) (spanCount + 1) * mWidth / spanCount - outRect.left);
        }
    }

}
