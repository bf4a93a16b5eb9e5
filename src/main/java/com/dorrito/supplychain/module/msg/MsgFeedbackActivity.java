/*
 * Shows the current user's feedback and communication records as a paged, pull-to-refresh list,
 * and opens a detail screen for a tapped row. initData requests page 1 and marks read type 1.
 * onRefresh resets to page 1, and onLoadMore advances pageNo. successGetFeedbackList replaces the
 * rows held in datas for page 1 and appends them for later pages, and the adapter renders that
 * list directly. pageNo and pageTotal are shared between the paging callbacks and the result
 * handlers. onError rolls pageNo back so that a failed page can be requested again.
 */
package com.dorrito.supplychain.module.msg;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrito.baselib.base.activity.BaseMVPActivity;
import com.dorrito.baselib.view.recyclerview.CommonRecycleViewAdapter;
import com.dorrito.baselib.view.recyclerview.ViewHolder;
import com.dorrito.supplychain.R;
import com.dorrito.supplychain.module.feedback.FeedbackInfoActivity;
import com.dorrito.supplychain.module.msg.bean.MsgFeedbackBean;
import com.dorrito.supplychain.module.msg.contract.MsgFeedbackContract;
import com.dorrito.supplychain.module.msg.presenter.FeedbackListPresenter;
import com.dorrito.supplychain.module.subsidy.SubsidyDetailActivity;
import com.dorrito.supplychain.utils.SharedPreferencesUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class MsgFeedbackActivity extends BaseMVPActivity<FeedbackListPresenter> implements
        MsgFeedbackContract.FeedbackListView, OnRefreshLoadMoreListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    private CommonRecycleViewAdapter<MsgFeedbackBean.RowsBean> adapter;
    /**
     * The adapter holds this same list, so it is changed in place and followed by
     * notifyDataSetChanged.
     */
    private List<MsgFeedbackBean.RowsBean> datas = new ArrayList<>();
    /**
     * Page currently requested, 1-based; onLoadMore raises it before the request goes out.
     */
    private int pageNo = 1;
    /**
     * Upper page bound from the last successful response. It stays 0 until data arrives, so
     * load-more stops at once before the first page loads.
     */
    private int pageTotal = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notify);
        // Binding must come after setContentView so that the bound ids exist in the inflated
        // layout.
        ButterKnife.bind(this);
        setWhite(true);
    }

    @Override
    public void initView() {
        customActionBar.setCenterTitleText("沟通反馈");
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        adapter = new CommonRecycleViewAdapter<MsgFeedbackBean.RowsBean>(this, R.layout.listitem_msg_feedback, datas) {
            @Override
            public void convert(ViewHolder viewHolder, MsgFeedbackBean.RowsBean rowsBean, int position) {
                // Turns the T separator of an ISO-style timestamp into a space for display.
                viewHolder.setText(R.id.tvDate, rowsBean.getCreateDate().replace("T", " "));
                viewHolder.setText(R.id.tvTitle, rowsBean.getTitle());
                viewHolder.setText(R.id.tvDescription, rowsBean.getContent());
            }
        };
        adapter.setOnItemClickListener((v, position) -> {
            MsgFeedbackBean.RowsBean bean = datas.get(position);
            if (bean == null) {
                return;
            }
            // Type 0 opens the subsidy detail and type 1 opens the feedback detail, each passing
            // the row's sourceId. Any other type ignores the tap.
            if (bean.getCommunicationType() == 0) {
                Bundle bundle = new Bundle();
                bundle.putString("subsidyId", bean.getSourceId());
                startActivity(SubsidyDetailActivity.class, bundle);
            } else if (bean.getCommunicationType() == 1) {
                Bundle bundle = new Bundle();
                bundle.putString("feedbackId", datas.get(position).getSourceId());
                bundle.putString("type", "feedback");
                startActivity(FeedbackInfoActivity.class, bundle);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        presenter.getFeedbackList(SharedPreferencesUtil.getUserId(), pageNo);
        presenter.readMsg(SharedPreferencesUtil.getUserId(), 1);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Example: with pageTotal 3 and pageNo 3, the footer switches to no-more-data and no
        // request is sent.
        if (pageNo >= pageTotal) {
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }
        pageNo++;
        presenter.getFeedbackList(SharedPreferencesUtil.getUserId(), pageNo);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // pageTotal is cleared too, so load-more stays blocked until the refreshed first page
        // reports a new total.
        pageNo = 1;
        pageTotal = 0;
        presenter.getFeedbackList(SharedPreferencesUtil.getUserId(), pageNo);
    }

    @Override
    protected FeedbackListPresenter createPresenter() {
        return new FeedbackListPresenter();
    }

    @Override
    public void successGetFeedbackList(MsgFeedbackBean bean) {
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        hideLoading();
        // Page 1 replaces the list: datas is emptied first, and an empty or missing first page
        // shows the empty view instead of rows.
        if (pageNo == 1) {
            datas.clear();
            if (bean == null || bean.getRows() == null || bean.getRows().size() == 0) {
                adapter.notifyDataSetChanged();
                showEmptyView();
                return;
            }
        }
        // A later page without rows leaves the existing list and pageTotal untouched.
        if (bean == null || bean.getRows() == null) {
            return;
        }
        hideEmptyView();
        pageTotal = bean.getTotal();
        datas.addAll(bean.getRows());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onError(String msg) {
        super.onError(msg);
        // Undoes the increment from onLoadMore so that the next load-more asks for the same page
        // again; for example, a failed page 3 sets pageNo back to 2. Page 1 is left as it is.
        if (pageNo > 1) {
            pageNo--;
        }
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
    }
}
