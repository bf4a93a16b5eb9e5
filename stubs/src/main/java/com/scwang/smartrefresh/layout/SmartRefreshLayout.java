// Stand-in for SmartRefreshLayout (pull-to-refresh / load-more container; library not served).
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/** Holds its content; a pull down at the top refreshes, a pull up at the bottom loads more. */
public class SmartRefreshLayout extends LinearLayout implements RefreshLayout {
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true, enableLoadMore = true, noMoreData, refreshing, loading;
    private final int slop;
    private float downY;
    private int pull; // 1 = pulling down (refresh), -1 = pulling up (load more)

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        slop = ViewConfiguration.get(context).getScaledTouchSlop() * 3;
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        refreshListener = listener;
        loadMoreListener = listener;
        return this;
    }

    @Override public RefreshLayout setEnableRefresh(boolean enabled) { enableRefresh = enabled; return this; }

    @Override public RefreshLayout setEnableLoadMore(boolean enabled) { enableLoadMore = enabled; return this; }

    @Override public RefreshLayout setNoMoreData(boolean noMore) { noMoreData = noMore; return this; }

    @Override public RefreshLayout finishRefresh() { return finishRefresh(true); }

    /**
     * The success flag is ignored: the library tells its header whether the refresh failed, while
     * this stub only clears the flag.
     */
    @Override public RefreshLayout finishRefresh(boolean success) { refreshing = false; return this; }

    @Override public RefreshLayout finishLoadMore() { return finishLoadMore(true); }

    @Override public RefreshLayout finishLoadMore(boolean success) { loading = false; return this; }

    @Override public RefreshLayout finishLoadMoreWithNoMoreData() { loading = false; noMoreData = true; return this; }

    public boolean isRefreshing() { return refreshing; }

    public boolean isLoading() { return loading; }

    /** Starts a refresh as if pulled; a refresh clears the no-more-data state. */
    @Override
    public boolean autoRefresh() {
        if (!enableRefresh || refreshing || refreshListener == null) return false;
        refreshing = true;
        noMoreData = false;
        // The listener runs at once on this thread; the library first animates the header open and
        // calls onRefresh afterwards.
        refreshListener.onRefresh(this);
        return true;
    }

    @Override
    public boolean autoLoadMore() {
        if (!enableLoadMore || noMoreData || loading || refreshing || loadMoreListener == null) return false;
        loading = true;
        loadMoreListener.onLoadMore(this);
        return true;
    }

    private boolean childCanScroll(int direction) {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).canScrollVertically(direction)) return true;
        }
        return false;
    }

    private void track(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            pull = 0;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = ev.getY() - downY;
            pull = dy > slop && enableRefresh && !childCanScroll(-1) ? 1
                    : dy < -slop && enableLoadMore && !childCanScroll(1) ? -1 : 0;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        track(ev);
        return pull != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        track(ev);
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_UP && pull != 0) {
            if (pull > 0) autoRefresh(); else autoLoadMore();
        }
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) pull = 0;
        return true;
    }
}
