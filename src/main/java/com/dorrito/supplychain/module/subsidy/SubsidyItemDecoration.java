/*
 * Draws a group header bar above the first row of each group in a RecyclerView and keeps the
 * header of the topmost visible group pinned to the top. A callback supplies each position's group
 * title and right-hand text. getItemOffsets reserves topGap space above every row that starts a
 * group, and onDrawOver paints the bar and both texts into that space after the rows are drawn.
 * Rows whose group id is "-1" get neither space nor header.
 */
package com.dorrito.supplychain.module.subsidy;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;

public class SubsidyItemDecoration extends RecyclerView.ItemDecoration {
    private DecorationCallback callbackGroup;
    /**
     * The same height is reserved in getItemOffsets and used as the bar height in onDrawOver,
     * which keeps the two aligned.
     */
    private int topGap;//吸顶栏高度
    private Paint paint;//画笔
    private TextPaint groupTitlePaint;
    private TextPaint moneyPaint;

    public SubsidyItemDecoration(DecorationCallback callback) {
        this.callbackGroup = callback;
        paint = new Paint();
        paint.setColor(Color.parseColor("#F3F3F3"));
        groupTitlePaint = new TextPaint();
        groupTitlePaint.setAntiAlias(true);//抗锯齿
        groupTitlePaint.setTextSize(SizeUtils.dp2px(16));
        groupTitlePaint.setColor(Color.parseColor("#333333"));
        groupTitlePaint.setTextAlign(Paint.Align.LEFT);

        moneyPaint = new TextPaint();
        moneyPaint.setAntiAlias(true);//抗锯齿
        moneyPaint.setTextSize(SizeUtils.dp2px(14));
        moneyPaint.setColor(Color.parseColor("#777777"));
        moneyPaint.setTextAlign(Paint.Align.RIGHT);
        topGap = SizeUtils.dp2px(50);//dp
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        final int itemCount = state.getItemCount();
        final int childCount = parent.getChildCount();
        final int left = parent.getLeft() + parent.getPaddingLeft();
        final int right = parent.getRight() - parent.getPaddingRight();
        String preId;
        String groupId = null;
        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            final int position = parent.getChildAdapterPosition(view);
            preId = groupId;
            groupId = callbackGroup.getGroupId(position);
            // Rows sharing the previous row's group draw nothing, so only one header is drawn per
            // visible group. Rows without a date ("-1") draw none either.
            if (groupId == null || TextUtils.equals(groupId, preId) || groupId.equals("-1"))
                continue;
            // 只有是同一组的第一个才显示悬浮栏
            float viewBottom = view.getBottom();
            // The header's bottom edge sits at the row's top but never higher than topGap, which
            // pins it once the row scrolls up. For example, with topGap 150px a row at top 300
            // gets a bar from 150 to 300, and a row at top -40 gets a bar from 0 to 150.
            float textY = Math.max(topGap, view.getTop());
            if (position + 1 < itemCount) {//下一个和当前不一样移动当前
                String nextGroupId = callbackGroup.getGroupId(position + 1);
                // When the last row of a group scrolls under the pinned bar, the bar follows that
                // row's bottom upward, so the next group's header pushes it out.
                if (!groupId.equals(nextGroupId) && viewBottom < textY) {//组内最后一个view进入了header
                    textY = viewBottom;
                }
            }
            c.drawRect(left, textY - topGap, right, textY, paint);
            Paint.FontMetrics fontMetrics = groupTitlePaint.getFontMetrics();
            // Centres the text baseline in the bar. With topGap 150, font top -45 and bottom 12,
            // the text height is 57, so a bar ending at 300 puts the baseline at 300 - 46.5 - 12 =
            // 241.5.
            textY = textY - (topGap - (fontMetrics.bottom - fontMetrics.top)) / 2 - fontMetrics.bottom;
            c.drawText(groupId, left + SizeUtils.dp2px(16), textY, groupTitlePaint);
            String customerMoney = callbackGroup.getCustomerMoney(position);
            // Drawn right-aligned, because moneyPaint uses Align.RIGHT.
            c.drawText(customerMoney, right - SizeUtils.dp2px(16), textY, moneyPaint);
        }
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        final int position = parent.getChildAdapterPosition(view);
        // 设置第一个条目的上方间距
        String groupId = callbackGroup.getGroupId(position);
        // 没有日期的条目不留分组栏间距
        if (groupId.equals("-1")) return;
        if (position == 0 || isFirstInGroup(position)) {
            outRect.top = topGap;
        } else {
            outRect.top = 0;
        }
    }

    /**
     * 判断是不是组中的第一个位置
     * 根据前一个组名，判断当前是否为新的组
     */
    private boolean isFirstInGroup(int pos) {
        if (pos == 0) {
            return true;
        } else {
            String prevGroupId = callbackGroup.getGroupId(pos - 1);
            String groupId = callbackGroup.getGroupId(pos);
            // A new header starts wherever the group id differs between neighbouring rows.
            return !prevGroupId.equals(groupId);
        }
    }

    public interface DecorationCallback {
        String getCustomerMoney(int position);

        String getGroupId(int position);
    }
}
