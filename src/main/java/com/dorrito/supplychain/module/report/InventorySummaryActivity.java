/*
 * Shows a paged, sortable inventory summary report for one company over a date range, with an
 * end-side filter drawer (start date, end date, one material) and rows that expand to show a
 * breakdown. initData reads the title and companyId from the launching intent and wires the list
 * and listeners, then asks for page 1. Every reload goes through getData, which sends the dates,
 * companyId, modelId, page, sort column sidx and direction sord to the presenter. Replies arrive
 * in successGetStockanalysisreportlistbymodel or onError: page 1 replaces the totals and dataList,
 * while later pages append. dataList is shared with the adapter, so it is changed in place and the
 * adapter is then notified.
 */
package com.dorrito.supplychain.module.report;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.dorrito.baselib.base.activity.BaseMVPActivity;
import com.dorrito.supplychain.R;
import com.dorrito.supplychain.adapter.GoodsSeriesInventoryAdapter;
import com.dorrito.supplychain.module.report.contract.InventorySummaryContract;
import com.dorrito.supplychain.module.report.entity.InventorySummaryEntity;
import com.dorrito.supplychain.module.report.presenter.InventorySummaryPresenter;
import com.dorrito.supplychain.module.usercenter.entity.UserInfo;
import com.dorrito.supplychain.utils.DateUtils;
import com.dorrito.supplychain.utils.SharedPreferencesUtil;
import com.dorrito.supplychain.utils.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * @desction : 进销存汇总
 */
public class InventorySummaryActivity extends BaseMVPActivity<InventorySummaryPresenter>
        implements OnRefreshLoadMoreListener, InventorySummaryContract.View {

    @BindView(R.id.smart_refresh_shop_turnover)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rv_shop_turnover)
    RecyclerView rvShopTurnover;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.stv_start_time)
    SuperTextView stvStartTime;
    @BindView(R.id.stv_end_time)
    SuperTextView stvEndTime;
    @BindView(R.id.tv_material)
    TextView stvMaterial;
    @BindView(R.id.tv_qichu)
    TextView tvQichu;
    @BindView(R.id.tv_ruku)
    TextView tvRuku;
    @BindView(R.id.tv_chuku)
    TextView tvChuku;
    @BindView(R.id.tv_jiecun)
    TextView tvJiecun;
    @BindView(R.id.tv_zhanbi)
    TextView tvZhanbi;

    @BindView(R.id.tvQiChuTitle)
    TextView tvQiChuTitle;
    @BindView(R.id.tvRuKuTitle)
    TextView tvRuKuTitle;
    @BindView(R.id.tvChuKuTitle)
    TextView tvChuKuTitle;
    @BindView(R.id.tvJieCunTitle)
    TextView tvJieCunTitle;
    @BindView(R.id.tvZhanBiTitle)
    TextView tvZhanBiTitle;

    /**
     * Built over dataList in initAdapter; every change to dataList must be followed by a notify
     * call on it.
     */
    private GoodsSeriesInventoryAdapter mAdapter;

    /**
     * 1-based page of the latest list request: getData resets it to 1 or increments it, and
     * onError steps it back after a failed load-more.
     */
    private int pageNo = 1;
    /**
     * Row index of the latest expand request, read when the breakdown reply arrives; a second tap
     * before that reply replaces it.
     */
    private int expandPos;

    private List<InventorySummaryEntity.RowsBean.DetailBean> dataList = new ArrayList<>();
    private String companyId;
    /**
     * Empty means no material filter; set from the SearchForGoodsActivity result and cleared by
     * reset.
     */
    private String modelId = "";
    /**
     * Sort column and direction sent with every page; setSort changes both, and they start as
     * EndAmount descending.
     */
    private String sidx = "EndAmount";
    private String sord = "desc";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inventory_summary);
        // Must follow setContentView so the bound ids exist in the inflated layout.
        ButterKnife.bind(this);
    }


    @Override
    protected InventorySummaryPresenter createPresenter() {
        return new InventorySummaryPresenter();
    }

    @Override
    public void initView() {
        customActionBar.setRightVisiable(true);
        customActionBar.setRightTextVisiable(false);
        customActionBar.setRightIconResource(R.mipmap.icon_filter);
        setDate();
    }

    /**
     * Sets the default range to completed days only. If today is not the 1st, the start is
     * DateUtils' current-month start and the end is yesterday; e.g. on the 15th the end is the
     * 14th. On the 1st the current month has no completed day, so the range covers all of last
     * month: from the 1st of March, the start becomes 1 February and the end is moved to that
     * month's actual last day, 28 or 29.
     */
    private void setDate() {
        Calendar calendar = Calendar.getInstance();
        if (calendar.get(Calendar.DATE) == 1) {
            calendar.add(Calendar.MONTH, -1);
            stvStartTime.setRightString(DateUtils.getDate(calendar.getTime()));
            calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
            stvEndTime.setRightString(DateUtils.getDate(calendar.getTime()));
        } else {
            stvStartTime.setRightString(DateUtils.getCurrentMonthStartDate());
            calendar.add(Calendar.DATE, -1);
            stvEndTime.setRightString(DateUtils.getDate(calendar.getTime()));
        }

        // The watermark shows the stored user's full name, and only when stored user info with
        // login data exists.
        UserInfo userInfo = SharedPreferencesUtil.getSpUserinfo();
        if (userInfo != null && userInfo.getLoginDataBean() != null) {
            showWatermark(userInfo.getLoginDataBean().getFullName());
        }
    }


    @Override
    public void initData() {
        // The extras must carry "name" for the title and "companyId" for every request.
        Bundle bundle = getIntent().getExtras();
        customActionBar.setCenterTitleText(bundle.getString("name"));
        companyId = bundle.getString("companyId");
        initAdapter();
        initEvent();

        showLoading();
        getData(true);
    }

    @SuppressLint("SetTextI18n")
    protected void initEvent() {
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);

        customActionBar.setRightClickListener(view -> drawerLayout.openDrawer(Gravity.END));

        // Collapsing is local and immediate. Expanding asks the presenter for the row's breakdown
        // by its modelId within the current dates, and the row only turns expanded once a
        // non-empty reply arrives.
        mAdapter.setExpandListener(pos -> {
            expandPos = pos;
            if (dataList.get(pos).isExpand()) {
                dataList.get(pos).setExpand(false);
                mAdapter.notifyItemChanged(pos);
            } else
                presenter.getStockanalysisreportlistbymaterial(stvStartTime.getRightString(), stvEndTime.getRightString(),
                        companyId, dataList.get(pos).getModelId());
        });

        // Each header sorts by the server column name passed here; the same column names are used
        // for sidx.
        tvQiChuTitle.setOnClickListener(v -> setSort("StartAmount", tvQiChuTitle));
        tvRuKuTitle.setOnClickListener(v -> setSort("SumInAmount", tvRuKuTitle));
        tvChuKuTitle.setOnClickListener(v -> setSort("SumOutAmount", tvChuKuTitle));
        tvJieCunTitle.setOnClickListener(v -> setSort("EndAmount", tvJieCunTitle));
        tvZhanBiTitle.setOnClickListener(v -> setSort("StockRatio", tvZhanBiTitle));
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
        // Back first closes an open filter drawer and only leaves the screen when it is already
        // closed.
        if (drawerLayout.isDrawerOpen(Gravity.END))
            drawerLayout.closeDrawer(Gravity.END);
        else
            super.onBackPressed();
    }

    private void initAdapter() {
        mAdapter = new GoodsSeriesInventoryAdapter(getContext(), R.layout.item_inventory_summary, dataList);
        rvShopTurnover.setAdapter(mAdapter);
        rvShopTurnover.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.stv_start_time, R.id.stv_end_time, R.id.ll_material, R.id.btn_confirm, R.id.btn_reset})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.stv_start_time:
                selectData(stvStartTime);
                break;
            case R.id.stv_end_time:
                selectData(stvEndTime);
                break;
            // Reset restores the default dates and clears the material filter without reloading;
            // the new filters apply only when confirm is pressed.
            case R.id.btn_reset:
                setDate();
                stvMaterial.setText("");
                modelId = "";
                break;
            case R.id.ll_material:
                // Request code 1002 must match the check in onActivityResult.
                startActivityForResult(new Intent(getContext(), SearchForGoodsActivity.class).putExtra("companyId", (Serializable) companyId), 1002);
                break;
            case R.id.btn_confirm:
                String startTime = stvStartTime.getRightString();
                String endTime = stvEndTime.getRightString();
                // Both dates are parsed as yyyy-MM-dd, and a start later than the end is rejected
                // with a toast; equal dates pass.
                if (DateUtils.stringToDate(startTime, "yyyy-MM-dd").getTime() - DateUtils.stringToDate(endTime, "yyyy-MM-dd").getTime() > 0) {
                    showToastShort("结束时间不能早于开始时间");
                    return;
                }

                showLoading();
                getData(true);
                if (drawerLayout.isDrawerOpen(Gravity.END))
                    drawerLayout.closeDrawer(Gravity.END);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // modelId takes the returned MaterialId even when no goodsName comes back, and in that
        // case the label keeps its old text.
        if (requestCode == 1002 && resultCode == Activity.RESULT_OK) {
            String goodsName = (String) data.getSerializableExtra("goodsName");
            modelId = (String) data.getSerializableExtra("MaterialId");
            if (goodsName != null)
                stvMaterial.setText(goodsName);
        }
    }

    /**
     * Clears the arrows from all five headers so only the tapped one shows one. Tapping the
     * current column flips the direction, and a new column always starts descending. E.g. from
     * EndAmount desc, tapping tvJieCunTitle gives ASC with ↑, tapping it again gives desc with ↓,
     * and then tapping tvQiChuTitle gives StartAmount desc with ↓. Page 1 is then reloaded.
     */
    @SuppressLint("SetTextI18n")
    private void setSort(String sordStr, TextView textView) {
        tvQiChuTitle.setText("期初数量");
        tvRuKuTitle.setText("入库数量");
        tvChuKuTitle.setText("出库数量");
        tvJieCunTitle.setText("结存数量");
        tvZhanBiTitle.setText("库存占比");

        if (TextUtils.equals(sordStr, sidx)) {
            if (TextUtils.equals(sord, "ASC")) {
                sord = "desc";
                textView.setText(textView.getText() + "↓");
            } else {
                sord = "ASC";
                textView.setText(textView.getText() + "↑");
            }
        } else {
            sord = "desc";
            textView.setText(textView.getText() + "↓");
        }
        sidx = sordStr;
        getData(true);
    }

    private void getData(boolean isRefresh) {
        if (isRefresh)
            pageNo = 1;
        else
            pageNo++;
        // Dates are read from the drawer fields at call time, so load-more uses whatever is shown
        // there, even if confirm was not pressed.
        presenter.getStockanalysisreportlistbymodel(stvStartTime.getRightString(),
                stvEndTime.getRightString(), companyId, modelId, pageNo, sidx, sord);
    }

    /**
     * Writes the picked date, formatted by DateUtils.getDate, into the given field only; nothing
     * reloads until confirm is pressed.
     */
    private void selectData(SuperTextView superTextView) {
        new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                superTextView.setRightString(DateUtils.getDate(date));
            }
        })
                .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                .build()
                .show();
    }

    @Override
    public void onError(String msg) {
        // Rolls back the page only when a load-more failed past page 1, so the next load-more asks
        // for the same page again.
        if (smartRefreshLayout.isLoading() && pageNo > 1)
            pageNo--;
        smartRefreshLayout.finishLoadMore(false);
        smartRefreshLayout.finishRefresh(false);
        showToastShort(msg);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void successGetStockanalysisreportlistbymodel(InventorySummaryEntity inventorySummaryEntity) {
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();
        InventorySummaryEntity.RowsBean rowsBean = inventorySummaryEntity.getRows();
        List<InventorySummaryEntity.RowsBean.DetailBean> data = rowsBean.getDetail();
        if (pageNo == 1) {
            tvQichu.setText(StringUtils.formNum(rowsBean.getStartAmount()));
            tvRuku.setText(StringUtils.formNum(rowsBean.getSumInAmount()));
            tvChuku.setText(StringUtils.formNum(rowsBean.getSumOutAmount()));
            tvJiecun.setText(StringUtils.formNum(rowsBean.getEndAmount()));
            tvZhanbi.setText("100%");
            dataList.clear();
            if (data.size() == 0)
                showToastShort(getString(R.string.no_data));
        }
        dataList.addAll(data);
        mAdapter.notifyDataSetChanged();

        // Load-more stops once pageNo equals the response total, so total is compared as a page
        // count.
        smartRefreshLayout.setNoMoreData(pageNo == inventorySummaryEntity.getTotal());
    }

    @Override
    public void successGetStockanalysisreportlistbymaterial(InventorySummaryEntity inventorySummaryEntity) {
        // An empty breakdown leaves the row collapsed and shows a toast instead.
        if (inventorySummaryEntity.getRows().getDetail().size() != 0) {
            dataList.get(expandPos).setDetailBeans(inventorySummaryEntity.getRows().getDetail());
            dataList.get(expandPos).setExpand(true);
            mAdapter.notifyItemChanged(expandPos);
        } else
            showToastShort(getString(R.string.report_no_products_series));

    }

}
