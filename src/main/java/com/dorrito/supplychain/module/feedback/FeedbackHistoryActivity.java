/*
 * Shows the user's earlier feedback as a paged list with pull-to-refresh and load-more, and opens
 * FeedbackInfoActivity for a tapped row. The load, refresh, load-more and error paths all share
 * the page and pageTotal fields. Each request asks the presenter for page, and onSuccessGetHistory
 * appends the returned rows to rowsBean, the same list the adapter was built on. The adapter must
 * exist before a reply arrives, since the reply handler updates it.
 */
package com.dorrito.supplychain.module.feedback;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.dorrito.baselib.base.activity.BaseMVPActivity;
import com.dorrito.baselib.view.recyclerview.CommonRecycleViewAdapter;
import com.dorrito.baselib.view.recyclerview.ViewHolder;
import com.dorrito.supplychain.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class FeedbackHistoryActivity extends BaseMVPActivity<FeedbackHistoryPresenter> implements FeedbackContract.FeedbackHistoryView, OnRefreshLoadMoreListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    private CommonRecycleViewAdapter<FeedbackHistoryBean.RowsBean> adapter;
    /**
     * Backing list shared with the adapter and read by the click listener; rows from every loaded
     * page build up here until a refresh clears it.
     */
    private List<FeedbackHistoryBean.RowsBean> rowsBean = new ArrayList<>();
    private int page = 1;
    /**
     * Copied from the response total and compared with page as a page count. It stays 0 until a
     * page with rows has loaded, so a load-more before that stops at once.
     */
    private int pageTotal = 0; // 共多页

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_feedback_history);
        ButterKnife.bind(this);
        setWhite(true);
    }

    @Override
    public void initView() {
        customActionBar.setCenterTitleText(getString(R.string.feedback_history_title));

        smartRefreshLayout.setOnRefreshLoadMoreListener(this);

        /* 初始化适配器 */
        adapter = new CommonRecycleViewAdapter<FeedbackHistoryBean.RowsBean>(getContext(), R.layout.listitem_feedback_history, rowsBean) {
            @Override
            public void convert(ViewHolder holder, FeedbackHistoryBean.RowsBean rowsBean, int position) {
                holder.setText(R.id.tvType, StringUtils.null2Length0(rowsBean.getTypeStr()));

                // Every T is replaced by a space, so a date and time joined by T are shown with a
                // space between them.
                holder.setText(R.id.tvTime, TextUtils.isEmpty(rowsBean.getCreateDate()) ? "" : rowsBean.getCreateDate().replace("T", " "));

                holder.setText(R.id.tvContent, StringUtils.null2Length0(rowsBean.getContent()));
                holder.setText(R.id.tvReply, getString(R.string.feedback_history_reply_key) + StringUtils.null2Length0(rowsBean.getReplyContent()));

                TextView tvState = holder.getView(R.id.tvState);
                // State 1 shows the replied label in orange along with the reply line; any other
                // value shows the unreplied label in red and hides the reply line.
                if (1 == rowsBean.getState()) {
                    tvState.setText(getString(R.string.feedback_history_reply));
                    tvState.setTextColor(ContextCompat.getColor(getContext(), R.color.b_module_vivo_color_ED6C00));

                    holder.getView(R.id.tvReply).setVisibility(View.VISIBLE);
                } else {
                    tvState.setText(getString(R.string.feedback_history_unreply));
                    tvState.setTextColor(Color.parseColor("#ff0000"));

                    holder.getView(R.id.tvReply).setVisibility(View.GONE);
                }
            }
        };
        adapter.setOnItemClickListener((view, position) -> {
            Bundle bundle = new Bundle();
            // FeedbackInfoActivity reads the type extra "feedback" as mark, and then hides the
            // author name and may offer a zhuiwen.
            bundle.putString("feedbackId", rowsBean.get(position).getFeedbackId());
            bundle.putString("type", "feedback");

            Intent intent = new Intent(getContext(), FeedbackInfoActivity.class);
            intent.putExtras(bundle);
            ActivityUtils.startActivity(intent);
        });

        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public void initData() {
        presenter.getHistory("", page);
    }

    @Override
    protected FeedbackHistoryPresenter createPresenter() {
        return new FeedbackHistoryPresenter();
    }

    @Override
    public void onSuccessGetHistory(FeedbackHistoryBean data) {
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        // An empty reply keeps the rows already shown and shows the empty view only for page 1;
        // page is not rolled back here.
        if(data == null || data.getRows() == null || data.getRows().size() == 0){
            if (page == 1) {
                showEmptyView();
            }
            adapter.notifyDataSetChanged();
            return;
        }

        // Example: a total of 3 lets load-more request pages 2 and 3, and at page 3 the next
        // load-more reports no more data.
        pageTotal = data.getTotal();
        rowsBean.addAll(data.getRows());
        adapter.update(rowsBean);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (page >= pageTotal) {
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
            showToastShort(getString(R.string.no_more_data));
        } else {
            ++page;
            presenter.getHistory("", page);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The list is cleared before the request so the page 1 rows are not appended after the old
        // ones.
        page = 1;
        pageTotal = 0;
        rowsBean.clear();
        adapter.notifyDataSetChanged();

        presenter.getHistory("", page);
    }

    @Override
    public void onError(String ex) {
        super.onError(ex);
        hideLoading();
        // A failed load-more gives its page back so the next load-more asks for it again.
        if (page > 1) {
            --page;
        }
        // Both indicators are finished because the failed request may have come from either
        // gesture.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
    }

    @Override
    protected void onEmptyPageClick() {
        hideEmptyView();
        page = 1;
        pageTotal = 0;
        // autoRefresh runs the refresh animation and calls onRefresh through the listener set in
        // initView, which clears the list and reloads page 1.
        smartRefreshLayout.autoRefresh();
    }
}
