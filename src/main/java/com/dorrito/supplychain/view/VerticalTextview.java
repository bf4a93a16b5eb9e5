/*
 * Shows one line of text at a time and scrolls to the next string on a timer, upward when setAnim
 * has been called. A main-thread Handler reposts scrollTask every stillTime milliseconds.
 * currentId marks the shown entry and is shared by the task, the click listener and setTextList.
 * setText(size, padding, color) must come before startAutoScroll, because the switcher needs its
 * two TextViews before any text can be shown. Scrolling stops on detach and is not resumed
 * automatically.
 */
package com.dorrito.supplychain.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * 竖直滚动的单行文字轮播，点击回调当前条目的下标
 */
public class VerticalTextview extends TextSwitcher {
    private static final long ANIM_DURATION = 300;
    private final ArrayList<String> textList = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Delay in milliseconds between switches, read again at each repost, so a change takes effect
     * from the next one.
     */
    private long stillTime = 3000;
    /**
     * -1 means nothing has been shown yet; the first run of scrollTask moves it to 0.
     */
    private int currentId = -1;
    /**
     * Guards stopAutoScroll so that it removes callbacks only after a start.
     */
    private boolean scrolling;
    private OnItemClickListener itemClickListener;

    private final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            if (textList.isEmpty()) {
                return;
            }
            // With three entries the index runs -1, 0, 1, 2, 0 and so on.
            currentId = (currentId + 1) % textList.size();
            setText(textList.get(currentId));
            // A single entry is shown once and left in place. If the list later grows, scrolling
            // resumes only on the next startAutoScroll.
            if (textList.size() > 1) {
                handler.postDelayed(this, stillTime);
            }
        }
    };

    public VerticalTextview(Context context) {
        this(context, null);
    }

    public VerticalTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            // The range check covers a list that was replaced or emptied; right after setTextList,
            // currentId is -1, so clicks are ignored until the first entry appears.
            if (itemClickListener != null && currentId >= 0 && currentId < textList.size()) {
                itemClickListener.onItemClick(currentId);
            }
        });
    }

    /**
     * 文字大小（sp）、左右内边距（px）、颜色；只能调用一次
     */
    public void setText(final float textSize, final int padding, final int textColor) {
        // The factory builds the two TextViews the switcher alternates between.
        setFactory(() -> {
            TextView t = new TextView(getContext());
            t.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
            t.setMaxLines(1);
            t.setEllipsize(TextUtils.TruncateAt.END);
            t.setPadding(padding, 0, padding, 0);
            t.setTextColor(textColor);
            t.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            return t;
        });
    }

    public void setTextStillTime(long time) {
        stillTime = time;
    }

    /**
     * 从下往上滚动的进出动画
     */
    public void setAnim() {
        // The new line enters from one full height below its place and the old one leaves by one
        // full height upward, each over 300 ms.
        Animation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0);
        in.setDuration(ANIM_DURATION);
        Animation out = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1f);
        out.setDuration(ANIM_DURATION);
        setInAnimation(in);
        setOutAnimation(out);
    }

    public void setTextList(ArrayList<String> titles) {
        textList.clear();
        if (titles != null) {
            textList.addAll(titles);
        }
        // Restarting at -1 makes the next tick of a running scroll show entry 0 of the new list.
        currentId = -1;
    }

    public void startAutoScroll() {
        // Removing any pending post first keeps only one chain of scrollTask running, so repeated
        // starts do not speed up the scrolling.
        stopAutoScroll();
        scrolling = true;
        handler.post(scrollTask);
    }

    public void stopAutoScroll() {
        if (scrolling) {
            handler.removeCallbacks(scrollTask);
            scrolling = false;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stopping here keeps the handler from reposting to a view that is no longer shown.
        stopAutoScroll();
        super.onDetachedFromWindow();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
