/*
 * Shows the user's current credit score with its latest adjustment, plus a paged list of score
 * history entries that opens PointDetailActivity when tapped. initData asks the presenter for page
 * pageNo. The reply arrives either in successGetPointsHistory, which replaces the list on page 1
 * and appends otherwise, or in onError. Pull-to-refresh resets pageNo to 1, and load-more advances
 * it while it is below pageTotal. rowsBeans is handed to the adapter and also read by the click
 * handler. It is cleared or extended in place, and each change is followed by
 * notifyDataSetChanged.
 */
package com.dorrito.supplychain.module.point;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.dorrito.baselib.base.activity.BaseMVPActivity;
import com.dorrito.baselib.view.recyclerview.CommonRecycleViewAdapter;
import com.dorrito.baselib.view.recyclerview.ViewHolder;
import com.dorrito.supplychain.R;
import com.dorrito.supplychain.adapter.RecyclerViewDivider;
import com.dorrito.supplychain.module.point.bean.CurrentPointBean;
import com.dorrito.supplychain.module.point.bean.PointListBean;
import com.dorrito.supplychain.module.point.contract.PointHistoryContract;
import com.dorrito.supplychain.module.point.presenter.PointHistoryPresenter;
import com.dorrito.supplychain.utils.DateStyle;
import com.dorrito.supplychain.utils.DateUtils;
import com.dorrito.supplychain.utils.SharedPreferencesUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的信用分 - 历史纪录
 */
public class PointHistoryActivity extends BaseMVPActivity<PointHistoryPresenter> implements PointHistoryContract.View, OnRefreshLoadMoreListener {
    @BindView(R.id.tvScore)
    TextView tvScore;
    @BindView(R.id.ivAdjustIntegral)
    ImageView ivAdjustIntegral;
    @BindView(R.id.tvAdjustIntegral)
    TextView tvAdjustIntegral;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private CurrentPointBean currentPointBean;

    private CommonRecycleViewAdapter<PointListBean.RowsBean> adapter;
    /**
     * pageNo is the 1-based page last requested. pageTotal comes from the reply's total and is
     * compared with pageNo, so the code treats it as a page count.
     */
    private int pageNo = 1, pageTotal = 0;
    private List<PointListBean.RowsBean> rowsBeans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_point_history);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        customActionBar.setVisibility(View.GONE);
        findViewById(R.id.layoutBack).setOnClickListener(v -> finish());

        // This may be null, in which case the header stays unfilled. The same object is forwarded
        // to every detail screen opened from the list.
        currentPointBean = (CurrentPointBean) getIntent().getSerializableExtra("currentPointBean");
        if (currentPointBean != null) {
            tvScore.setText(String.valueOf(currentPointBean.getIntegral()));

            String modifyDate = currentPointBean.getModifyDate().replace("T", " ");
            tvTime.setText("更新于" + DateUtils.dateToString(TimeUtils.string2Date(modifyDate), DateStyle.YYYY_MM_DD_CN));

            int adjustIntegral = currentPointBean.getAdjustIntegral();
            tvAdjustIntegral.setText(String.valueOf(adjustIntegral));
            // Zero counts as an increase: 0 gets the up icon and the default text colour, while -3
            // turns red and gets the down icon.
            if (adjustIntegral >= 0) {
                ivAdjustIntegral.setImageResource(R.mipmap.ic_increase);
            } else {
                tvAdjustIntegral.setTextColor(ContextCompat.getColor(getContext(), R.color.red));
                ivAdjustIntegral.setImageResource(R.mipmap.ic_decrease);
            }
        }

        // 明细列表适配器
        adapter = new CommonRecycleViewAdapter<PointListBean.RowsBean>(this, R.layout.listitem_point_history, rowsBeans) {
            @Override
            public void convert(ViewHolder holder, PointListBean.RowsBean item, int position) {
                holder.setText(R.id.tvInfo, item.getDescription());

                if (item.getIntegral() >= 0) {
                    holder.setTextColor(R.id.tvIntegral, ContextCompat.getColor(PointHistoryActivity.this.getContext(), R.color.colorPrimary));
                } else {
                    holder.setTextColor(R.id.tvIntegral, ContextCompat.getColor(PointHistoryActivity.this.getContext(), R.color.red));
                }
                holder.setText(R.id.tvIntegral, String.valueOf(item.getIntegral()));

                String createDate = item.getCreateDate();
                // createDate may carry fractional seconds. After the T becomes a space, only the
                // first 19 characters (yyyy-MM-dd HH:mm:ss) are kept, so the default parse pattern
                // matches. For example, a 23-character value ending in .123 is cut to 19.
                if (!TextUtils.isEmpty(createDate)) {
                    createDate = createDate.replace("T", " ");
                    if (createDate.length() > 19) {
                        createDate = createDate.substring(0, 19);
                    }
                    holder.setText(R.id.tvDate, DateUtils.dateToString(TimeUtils.string2Date(createDate), DateStyle.YYYY_MM_DD));
                } else {
                    // Set explicitly because recycled holders would otherwise keep showing an
                    // earlier row's date.
                    holder.setText(R.id.tvDate, "");
                }
            }
        };
        adapter.setOnItemClickListener((view, position) -> {
            // position indexes rowsBeans directly. This matches the adapter because every change
            // to the list is followed by notifyDataSetChanged.
            PointListBean.RowsBean rowsBean = rowsBeans.get(position);

            Bundle bundle = new Bundle();
            bundle.putSerializable("currentPointBean", currentPointBean);
            bundle.putSerializable("rowsBean", rowsBean);
            startActivity(PointDetailActivity.class, bundle);
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new RecyclerViewDivider(this, LinearLayoutManager.VERTICAL,
                SizeUtils.dp2px(1), ContextCompat.getColor(this, R.color.new_theme_color_fbfbfb)));
        recyclerView.setAdapter(adapter);

        smartRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void initData() {
        getListData();
    }

    /**
     * 获取明细列表数据
     */
    private void getListData() {
        // This showLoading is matched by hideLoading in successGetPointsHistory.
        showLoading();
        // Each request is identified by the page number plus the stored customer and company ids.
        presenter.getPointsHistory(pageNo, SharedPreferencesUtil.getCustomerId(), SharedPreferencesUtil.getCompanyId());
    }

    @Override
    public void successGetPointsHistory(PointListBean pointListBean) {
        hideLoading();

        // Both are finished because the reply does not record whether a refresh or a load-more
        // started it.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();

        // A null reply only stops the indicators, leaving the current list and pageTotal as they
        // were.
        if (pointListBean == null) {
            return;
        }

        // Page 1 replaces the list. An empty first page shows the empty view and leaves pageTotal
        // unchanged, so when pageTotal is 0 (as after onRefresh), load-more then reports that
        // there is no more data.
        if (pageNo == 1) {
            rowsBeans.clear();
            if (pointListBean.getRows() == null || pointListBean.getRows().size() == 0) {
                adapter.notifyDataSetChanged();
                showEmptyView();
                return;
            }
        }
        hideEmptyView();

        pageTotal = pointListBean.getTotal();
        // Later pages are appended. For example, with a total of 3, pages 2 and 3 are added after
        // page 1, and a fourth load-more is refused.
        rowsBeans.addAll(pointListBean.getRows());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onError(String msg) {
        super.onError(msg);
        // A failed load-more gives its page back, so the next load-more asks for it again.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        // Page 1 is never decremented, so a failed refresh keeps pageNo at 1.
        if (pageNo > 1) {
            pageNo--;
        }
    }

    @Override
    protected PointHistoryPresenter createPresenter() {
        return new PointHistoryPresenter();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // For example, at pageNo 2 with pageTotal 3 this requests page 3. At pageNo 3 the footer
        // is marked as having no more data and a toast appears.
        if (pageNo < pageTotal) {
            pageNo++;
            getListData();
        } else {
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
            showToastShort(getString(R.string.no_more_data));
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // pageTotal is reset too, so load-more stays refused until the refreshed first page
        // reports a total.
        pageNo = 1;
        pageTotal = 0;
        getListData();
    }
}
