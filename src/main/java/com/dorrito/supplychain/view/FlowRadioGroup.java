/*
 * Lays out the radio buttons left to right and wraps a child onto a new row when it would pass the
 * right edge. onMeasure applies that wrap test to compute the content size: each row's width is
 * the sum of its children's widths plus margins, and each row's height is the height of its
 * tallest child. onLayout repeats the same test against the actual width to place each child.
 * Every child's layout params are cast to MarginLayoutParams, which RadioGroup's own LayoutParams
 * extend.
 */
package com.dorrito.supplychain.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

/**
 * FlowRadioGroup,自动换行RadioGroup.
 */
public class FlowRadioGroup extends RadioGroup {

    public FlowRadioGroup(Context context) {
        super(context);
    }

    public FlowRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthsize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightsize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        // Children are measured against the group's full specs. Their measured sizes are read
        // below, with margins added by hand.
        measureChildren(widthMeasureSpec, heightMeasureSpec);

        int width = 0;
        int height = 0;
        int childCount = getChildCount();
        int lineWidth = 0;
        int lineHeight = 0;
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            ViewGroup.MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            // The margins count toward the row. With widthsize 300, padding 10+10, a row already
            // at 200 and a 100-wide child, the test gives 320 > 300, so the child starts a new
            // row.
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;

            //当前行要超出总宽度，checkButton另起一行
            if (lineWidth + childWidth + getPaddingLeft()
                    + getPaddingRight() > widthsize) {
                // The finished row is committed before it is reset. The new row opens with just
                // this child's width and height.
                width = Math.max(lineWidth, width);//选择一个宽度大的
                height += lineHeight;

                lineWidth = childWidth;
                lineHeight = child.getMeasuredHeight() + lp.topMargin
                        + lp.bottomMargin;

            } else {//当前行可以容纳下checkButton
                lineWidth += childWidth;
                lineHeight = Math.max(lineHeight, child.getMeasuredHeight()
                        + lp.topMargin + lp.bottomMargin);//选择一个高度最大的
            }
            // A row's height is only added when the next row starts, so the last row is added
            // here. With no children, width and height stay 0 and only padding remains.
            if (i == childCount - 1) {
                height += lineHeight;
                width = Math.max(lineWidth, width);
            }
        }

        width = width + getPaddingLeft() + getPaddingRight();
        height = height + getPaddingTop() + getPaddingBottom();

        // EXACTLY uses the given size. AT_MOST and UNSPECIFIED use the content size as computed,
        // without clamping to the spec.
        setMeasuredDimension(widthMode == MeasureSpec.EXACTLY ? widthsize
                : width, heightMode == MeasureSpec.EXACTLY ? heightsize : height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = getChildCount();
        int childLeft = getPaddingLeft();
        int childTop = getPaddingTop();

        int lineHeight = 0;

        for(int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            //获取child的宽高
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();

            // r - l is this group's own width. The test mirrors onMeasure, but childLeft already
            // includes the left padding.
            if(childLeft + lp.leftMargin + childWidth + lp.rightMargin +
                    getPaddingRight() > r - l){//超出宽度，换行
                // The row starts over at the left padding. It moves down by the height of the
                // tallest child in the previous row.
                childLeft = getPaddingLeft();
                childTop += lineHeight;
                //重置行高
                lineHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            } else {
                //累加行高
                lineHeight = Math.max(lineHeight, childHeight + lp.topMargin + lp.bottomMargin);
            }

            //子view的position
            int fromLeft = childLeft + lp.leftMargin;
            int fromTop = childTop + lp.topMargin;

            //设置View的显示位置
            child.layout(fromLeft, fromTop, fromLeft + childWidth, fromTop + childHeight);
            // The next child starts after this child's right margin.
            childLeft += lp.leftMargin + childWidth + lp.rightMargin;

        }
    }
}
