/*
 * Shows the current user's notifications as a paged, pull-to-refresh list. Each row shows a date,
 * a title, shortened text and an optional cover image, and a tap opens the notification detail by
 * msgId. initData asks for page 1 and marks read type 0. pageNo and pageTotal are shared by
 * onRefresh, onLoadMore, successGetNotifyList and onError. Page 1 replaces the rows in datas,
 * later pages append to them, and a failed load-more rolls pageNo back.
 */
package com.dorrito.supplychain.module.msg;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.dorrito.baselib.base.activity.BaseMVPActivity;
import com.dorrito.baselib.view.recyclerview.CommonRecycleViewAdapter;
import com.dorrito.baselib.view.recyclerview.ViewHolder;
import com.dorrito.supplychain.R;
import com.dorrito.supplychain.module.msg.bean.NotifyBean;
import com.dorrito.supplychain.module.msg.bean.NotifyListBean;
import com.dorrito.supplychain.module.msg.contract.NotifyContract;
import com.dorrito.supplychain.module.msg.presenter.NotifyListPresenter;
import com.dorrito.supplychain.utils.MetaDataUtils;
import com.dorrito.supplychain.utils.SharedPreferencesUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class NotifyActivity extends BaseMVPActivity<NotifyListPresenter> implements
        NotifyContract.NotifyListView, OnRefreshLoadMoreListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    private CommonRecycleViewAdapter<NotifyBean> adapter;
    /**
     * The adapter holds this same list, so it is changed in place and followed by
     * notifyDataSetChanged.
     */
    private List<NotifyBean> datas = new ArrayList<>();
    /**
     * Page currently requested, 1-based; onLoadMore raises it before sending the request.
     */
    private int pageNo = 1;
    /**
     * Upper page bound from the last successful response, compared against pageNo. It stays 0
     * until data arrives, which blocks load-more.
     */
    private int pageTotal = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notify);
        ButterKnife.bind(this);
        setWhite(true);
    }

    @Override
    public void initView() {
        customActionBar.setCenterTitleText("通知");
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        adapter = new CommonRecycleViewAdapter<NotifyBean>(this, R.layout.listitem_msg_notify, datas) {
            @Override
            public void convert(ViewHolder viewHolder, NotifyBean notifyBean, int position) {
                // Turns the T separator of an ISO-style timestamp into a space for display.
                viewHolder.setText(R.id.tvDate, notifyBean.getPublicDate().replace("T", " "));
                viewHolder.setText(R.id.tvTitle, notifyBean.getTitle());
                String textContent = notifyBean.getTextContent();
                // Text longer than 40 characters is cut to its first 39 plus an ellipsis, giving
                // 40 visible characters. For example, 55 characters become 39 plus the ellipsis,
                // while exactly 40 stays whole.
                if (!TextUtils.isEmpty(textContent) && textContent.length() > 40) {
                    textContent = textContent.substring(0, 39) + "…";
                }
                viewHolder.setText(R.id.tvDescription, textContent);

                String cover = notifyBean.getCover();
                ImageView ivIcon = (ImageView) viewHolder.getView(R.id.ivIcon);
                // The cover is a relative path joined to the base URL from MetaDataUtils. The else
                // branch is needed because RecyclerView reuses holders, so a row without a cover
                // must hide an icon that an earlier row made visible.
                if (!TextUtils.isEmpty(cover)) {
                    ivIcon.setVisibility(View.VISIBLE);
                    Glide.with(NotifyActivity.this)
                            .load(MetaDataUtils.getSTART_URL() + cover)
                            .apply(RequestOptions.bitmapTransform(new RoundedCorners(SizeUtils.dp2px(10))))
                            .error(R.drawable.bg_corner4dp_f3f3f3)
                            .into(ivIcon);
                } else {
                    ivIcon.setVisibility(View.GONE);
                }
            }
        };
        adapter.setOnItemClickListener((v, position) -> {
            Bundle bundle = new Bundle();
            // Only msgId is passed; the detail screen requests the rest itself.
            bundle.putString("msgId", datas.get(position).getMsgId());
            startActivity(NotifyDetailActivity.class, bundle);
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

    }

    @Override
    public void initData() {
        presenter.getNotifyList(SharedPreferencesUtil.getUserId(), pageNo);
        // Marks read type 0 for this user when the screen first loads data.
        presenter.readMsg(SharedPreferencesUtil.getUserId(), 0);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Example: with pageTotal 2 and pageNo 2, the footer switches to no-more-data and no
        // request is made.
        if (pageNo >= pageTotal) {
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }
        pageNo++;
        presenter.getNotifyList(SharedPreferencesUtil.getUserId(), pageNo);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNo = 1;
        // pageTotal is cleared too, so load-more waits for the refreshed first page to report a
        // new total.
        pageTotal = 0;
        presenter.getNotifyList(SharedPreferencesUtil.getUserId(), pageNo);
    }

    @Override
    public void successGetNotifyList(NotifyListBean bean) {
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        hideLoading();

        // Page 1 replaces the list: datas is emptied first, and an empty or missing first page
        // shows the empty view.
        if (pageNo == 1) {
            datas.clear();
            if (bean == null || bean.getRows() == null || bean.getRows().size() == 0) {
                adapter.notifyDataSetChanged();
                showEmptyView();
                return;
            }
        }
        // A later page without rows leaves the shown list and pageTotal unchanged.
        if (bean == null || bean.getRows() == null) {
            return;
        }
        hideEmptyView();
        pageTotal = bean.getTotal();
        datas.addAll(bean.getRows());
        adapter.notifyDataSetChanged();
    }

    @Override
    protected NotifyListPresenter createPresenter() {
        return new NotifyListPresenter();
    }

    @Override
    public void onError(String msg) {
        super.onError(msg);
        // Reverses the increment from onLoadMore so that the same page is requested next time; for
        // example, a failed page 4 returns pageNo to 3.
        if (pageNo > 1) {
            pageNo--;
        }
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
    }
}
