/*
 * Shows a paged list of feedback records for one company within a date range, with a side drawer
 * that holds the start and end date rows and the confirm and reset buttons. initData reads the
 * title and company id from the intent, wires the listeners, builds the adapter and asks for page
 * 1. Every request goes through getData, which sets pageNo before calling the presenter. The
 * presenter answers through successGetFeekbacklistbyapp or onError, and both read pageNo to decide
 * what to do with the list. dataList is the adapter's own backing list, so the response handler
 * updates the screen by changing that list.
 */
package com.dorrito.supplychain.module.report;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.dorrito.baselib.base.activity.BaseMVPActivity;
import com.dorrito.supplychain.R;
import com.dorrito.supplychain.adapter.CommonAdapter;
import com.dorrito.supplychain.adapter.ViewHolder;
import com.dorrito.supplychain.module.feedback.FeedbackHistoryBean;
import com.dorrito.supplychain.module.feedback.FeedbackInfoActivity;
import com.dorrito.supplychain.module.report.contract.ProblemFeedbackContract;
import com.dorrito.supplychain.module.report.presenter.ProblemFeedbackPresenter;
import com.dorrito.supplychain.module.usercenter.entity.UserInfo;
import com.dorrito.supplychain.utils.DateStyle;
import com.dorrito.supplychain.utils.DateUtils;
import com.dorrito.supplychain.utils.SharedPreferencesUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ProblemFeedbackActivity extends BaseMVPActivity<ProblemFeedbackPresenter> implements ProblemFeedbackContract.View, OnRefreshLoadMoreListener {

    @BindView(R.id.smart_refresh_shop_turnover)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.stv_start_time)
    SuperTextView stvStartTime;
    @BindView(R.id.stv_end_time)
    SuperTextView stvEndTime;
    @BindView(R.id.rv_shop_turnover)
    RecyclerView rvShopTurnover;
    @BindView(R.id.ll_material)
    LinearLayout stvMaterial;
    /**
     * Backing list handed to the adapter in initAdapter; a page-1 response replaces its contents
     * and later pages are appended to it.
     */
    private List<FeedbackHistoryBean.RowsBean> dataList = new ArrayList<>();
    private CommonAdapter<FeedbackHistoryBean.RowsBean> mAdapter;
    /**
     * 1-based page of the most recent request. It is changed before the request goes out, so the
     * response handler sees the page it asked for.
     */
    private int pageNo = 1;
    /**
     * Company filter taken from the intent extras and sent with every query.
     */
    private String companyId;


    @Override
    protected void onCreate(@androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_problem_feedback);
        ButterKnife.bind(this);
    }

    @Override
    protected ProblemFeedbackPresenter createPresenter() {
        return new ProblemFeedbackPresenter();
    }

    @Override
    public void initView() {
        customActionBar.setRightVisiable(true);
        customActionBar.setRightTextVisiable(false);
        customActionBar.setRightIconResource(R.mipmap.icon_filter);
        // The material row in the drawer is not used by this screen, so it is hidden.
        stvMaterial.setVisibility(View.GONE);
        // Default range runs from DateUtils.getLastWeekMonday() to today; the reset button writes
        // the same pair back.
        stvStartTime.setRightString(DateUtils.getDate(DateUtils.getLastWeekMonday()));
        stvEndTime.setRightString(DateUtils.getDate(new Date()));
        // The watermark with the user's full name is shown only when both the stored user info and
        // its login data are present.
        UserInfo spUserinfo = SharedPreferencesUtil.getSpUserinfo();
        if (spUserinfo != null) {
            if (spUserinfo.getLoginDataBean() != null) {
                showWatermark(spUserinfo.getLoginDataBean().getFullName());
            }
        }
    }

    @Override
    public void initData() {
        // The intent must carry "name" (used as the title) and "companyId"; getExtras returns null
        // when the intent has no extras, and the next line would then throw.
        Bundle extras = getIntent().getExtras();
        customActionBar.setCenterTitleText(extras.getString("name"));
        companyId = extras.getString("companyId");
        // initAdapter must run before the first response arrives, because the response handler
        // calls mAdapter.update.
        initEvent();
        initAdapter();
        showLoading();
        getData(true);
    }

    /**
     * Refresh resets to page 1, and load-more moves one page on. For example, a refresh sends page
     * 1 and two load-mores then send pages 2 and 3; a refresh afterwards starts again at 1.
     */
    private void getData(boolean isRefresh) {
        if (isRefresh) {
            pageNo = 1;
        } else {
            pageNo = pageNo + 1;
        }
        // The query dates are the texts currently shown in the two rows, so whatever the picker or
        // reset last wrote there is what the server receives.
        presenter.getFeekbacklistbyapp(stvStartTime.getRightString(), stvEndTime.getRightString(), companyId, pageNo);
    }

    protected void initEvent() {
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        // The filter icon in the action bar opens the drawer from the end edge.
        customActionBar.setRightClickListener(v -> drawerLayout.openDrawer(GravityCompat.END));
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        getData(false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        getData(true);
    }

    @Override
    public void onBackPressed() {
        // Back closes an open filter drawer first and only leaves the screen when the drawer is
        // already closed.
        if (drawerLayout.isDrawerOpen(GravityCompat.END)) {
            drawerLayout.closeDrawer(GravityCompat.END);
        } else {
            super.onBackPressed();
        }
    }

    private void initAdapter() {
        mAdapter = new CommonAdapter<FeedbackHistoryBean.RowsBean>(getContext(), R.layout.item_problem_feedback, dataList) {
            @Override
            public void convert(ViewHolder holder, FeedbackHistoryBean.RowsBean rowsBean, int position) {
                holder.setText(R.id.tv_item_problem_feedback_name, rowsBean.getCreateUserName());
                holder.setText(R.id.tv_item_problem_feedback_fankuileixing, rowsBean.getTypeStr());
                holder.setText(R.id.tv_item_problem_feedback_fankuishijian, DateUtils.switchCreateTime(rowsBean.getCreateDate(), DateStyle.YYYY_MM_DD_HH_MM_SS));
                holder.setText(R.id.tv_item_problem_feedback_fankuineirong, rowsBean.getContent());
                //根据是否回复显示回复状态
                if (1 == rowsBean.getState()) {
                    holder.setText(R.id.tv_item_problem_feedback_huifuzhuangtai, getString(R.string.feedback_history_reply));
                } else {
                    holder.setText(R.id.tv_item_problem_feedback_huifuzhuangtai, getString(R.string.feedback_history_unreply));
                }
                //查看详情
                holder.setOnItemClickListener(R.id.ll_item_problem_feedback_chakanxiangqing, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // The detail screen is opened with the record's feedbackId and the fixed
                        // type "report".
                        bundle.putString("feedbackId", rowsBean.getFeedbackId());
                        bundle.putString("type", "report");
                        startActivity(FeedbackInfoActivity.class, bundle);
                    }
                });
            }
        };
        rvShopTurnover.setAdapter(mAdapter);
        rvShopTurnover.setLayoutManager(new LinearLayoutManager(getContext()));

    }

    @OnClick({R.id.stv_start_time, R.id.stv_end_time, R.id.btn_confirm, R.id.btn_reset})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.stv_start_time:
                //选择开始时间
                selectData(stvStartTime);
                break;
            case R.id.stv_end_time:
                //选择结束时间
                selectData(stvEndTime);
                break;
            case R.id.btn_reset:
                //重置
                stvStartTime.setRightString(DateUtils.getDate(DateUtils.getLastWeekMonday()));
                stvEndTime.setRightString(DateUtils.getDate(new Date()));
                break;
            case R.id.btn_confirm:
                //查询
                if (stvStartTime.getRightString().compareTo(stvEndTime.getRightString()) > 0) {
                    showToastShort(getString(R.string.report_time_error));
                    return;
                }
                showLoading();
                getData(true);
                // The drawer is closed after the query is sent, so the result is visible behind
                // it.
                if (drawerLayout.isDrawerOpen(GravityCompat.END)) {
                    drawerLayout.closeDrawer(GravityCompat.END);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 选择时间
     */
    private void selectData(final SuperTextView textView) {
        // The picker writes the chosen date, formatted by DateUtils.getDate, into the row that was
        // tapped. It is attached to the activity's content view so it draws over this screen.
        TimePickerView timePickerView = new TimePickerBuilder(getContext(), (date, view) -> textView.setRightString(DateUtils.getDate(date))).setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).build();
        timePickerView.show();
    }


    @Override
    public void successGetFeekbacklistbyapp(FeedbackHistoryBean results) {
        // Both spinners are stopped because the response does not say whether it answers a refresh
        // or a load-more.
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();
        List<FeedbackHistoryBean.RowsBean> rows = results.getRows();
        // A response with null rows leaves the list and the load-more state as they were.
        if (rows != null) {
            // Only a page-1 response clears the list, and only an empty page 1 shows the no-data
            // toast; an empty later page just adds nothing.
            if (pageNo == 1) {
                if (rows.size() == 0) {
                    showToastShort(getString(R.string.no_data));
                }
                dataList.clear();
            }
            dataList.addAll(rows);
            mAdapter.update(dataList);
            // Load-more is turned off once pageNo equals the total in the response; for example,
            // with a total of 3, the response for page 3 turns it off and a refresh back to page 1
            // turns it on again.
            smartRefreshLayout.setNoMoreData(pageNo == results.getTotal());
        }
    }

    @Override
    public void onError(String msg) {
        // Passing false ends both spinners as failed. A failed later page is stepped back so the
        // next load-more asks for it again.
        if (pageNo > 1) {
            pageNo = pageNo - 1;
        }
        smartRefreshLayout.finishLoadMore(false);
        smartRefreshLayout.finishRefresh(false);
        showToastLong(msg);
    }
}
