/*
 * Shows a paged, sortable list of shipment statistics rows for a date range, an optional material
 * and an optional customer, with filters in a right-side drawer. initView takes the customer id
 * and date range from the launching intent, and initData reads the title and company id, wires the
 * adapter and listeners, then requests page 1. Every request goes through getData, which sets
 * pageNo and passes the current filters, sort field and sort direction to the presenter. The
 * presenter answers through successGetBillstatisticslist or onError, and both end the refresh or
 * load-more animation. On page 1 the first returned row feeds the two summary views and is dropped
 * from the list.
 */
package com.dorrito.supplychain.module.report;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
import com.dorrito.supplychain.module.report.contract.ShipmentStatisticsContract;
import com.dorrito.supplychain.module.report.entity.ShipmentStatisticsEntity;
import com.dorrito.supplychain.module.report.presenter.ShipmentStatisticsPresenter;
import com.dorrito.supplychain.module.usercenter.entity.UserInfo;
import com.dorrito.supplychain.utils.DateUtils;
import com.dorrito.supplychain.utils.SharedPreferencesUtil;
import com.dorrito.supplychain.utils.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import skin.support.content.res.SkinCompatResources;

/**
 * 出货历史统计
 */
public class ShipmentStatisticsActivity extends BaseMVPActivity<ShipmentStatisticsPresenter>
        implements ShipmentStatisticsContract.View, OnRefreshLoadMoreListener {

    @BindView(R.id.smart_refresh_shop_turnover)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rv_shop_turnover)
    RecyclerView rvShopTurnover;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    /**
     * Made visible only when no customer id was passed; tapping it opens the per-client report and
     * closes this screen.
     */
    @BindView(R.id.tv_client_report)
    TextView tvClientReport;
    @BindView(R.id.stv_start_time)
    SuperTextView stvStartTime;
    @BindView(R.id.stv_end_time)
    SuperTextView stvEndTime;
    /**
     * Shows the name of the material picked in SearchForGoodsActivity; reset clears it.
     */
    @BindView(R.id.tv_material)
    TextView stvMaterial;
    /**
     * This and the next view take their values from the first row of page 1, not from a sum over
     * dataList.
     */
    @BindView(R.id.tv_shipment_statistics_heji_number)
    TextView tvShipmentStatisticsHejiNumber;
    @BindView(R.id.tv_shipment_statistics_heji_money)
    TextView tvShipmentStatisticsHejiMoney;
    /**
     * Column headers that double as sort toggles; setSort rewrites their text to add an arrow.
     */
    @BindView(R.id.tvShuLiang)
    TextView tvShuLiang;
    @BindView(R.id.tvJinE)
    TextView tvJinE;

    /**
     * Kept so both can be forwarded to ShipmentStatisticsClientActivity.
     */
    private String titleName;
    private String companyId;
    /**
     * Page numbers start at 1: refresh resets to 1, load-more increments, and onError rolls a
     * failed load-more back.
     */
    private int pageNo = 1;
    /**
     * Backing list handed to mAdapter; it holds only data rows, so adapter positions index it
     * directly.
     */
    private List<ShipmentStatisticsEntity.RowsBean> dataList = new ArrayList<>();
    private CommonAdapter<ShipmentStatisticsEntity.RowsBean> mAdapter;
    // 选中的材质Id
    private String materialId = "";
    // 客户ID
    private String customerId = "";
    /**
     * Sent unchanged with every request; nothing in this class changes it.
     */
    private String actionType = "2";

    /**
     * setSort switches it between "Amount" and "SellMoney" and compares with TextUtils.equals, so
     * the case must match those values.
     */
    private String sidx = "Amount";//排序字段（amount 出货数量、 sellmoney 出货金额）默认为 amount
    /**
     * setSort toggles between "desc" and "ASC" and tests for "ASC" exactly.
     */
    private String sord = "desc";//排序方式（desc 降序、asc 升序）默认为 desc

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shipment_statistics);
        // Must follow setContentView so the bound ids exist in the inflated layout.
        ButterKnife.bind(this);
    }

    @Override
    protected ShipmentStatisticsPresenter createPresenter() {
        return new ShipmentStatisticsPresenter();
    }

    @Override
    public void initView() {
        customActionBar.setRightVisiable(true);
        customActionBar.setRightTextVisiable(false);
        customActionBar.setRightIconResource(R.mipmap.icon_filter);
        // 客户销售订单查看出货历史统计，点击查看客户销售订单
        customerId = getIntent().getExtras().getString("CustomerId");
        // 客户销售订单查看出货历史的时候传回来的Id是空的，默认给个空字段
        if (TextUtils.isEmpty(customerId)) {
            // Null becomes an empty string so requests never send null for the customer.
            customerId = "";
            tvClientReport.setVisibility(View.VISIBLE);
        }
        // 客户销售订单查看出货历史的时候传回来的时间段
        String startTime = getIntent().getExtras().getString("startTime");
        // Without passed dates the range defaults to the start of the current month through today,
        // the same values reset restores.
        if (TextUtils.isEmpty(startTime)) {
            stvStartTime.setRightString(DateUtils.getCurrentMonthStartDate());
        } else stvStartTime.setRightString(startTime);
        // 客户销售订单查看出货历史的时候传回来的时间段
        String endTime = getIntent().getExtras().getString("endTime");
        if (TextUtils.isEmpty(endTime)) {
            stvEndTime.setRightString(DateUtils.getDate(new Date()));
        } else stvEndTime.setRightString(endTime);

        // The watermark appears only when stored user info with login data exists.
        UserInfo spUserinfo = SharedPreferencesUtil.getSpUserinfo();
        if (spUserinfo != null && spUserinfo.getLoginDataBean() != null) {
            showWatermark(spUserinfo.getLoginDataBean().getFullName());
        }
    }

    @Override
    public void initData() {
        Bundle extras = getIntent().getExtras();
        titleName = extras.getString("name");
        customActionBar.setCenterTitleText(titleName);
        companyId = extras.getString("companyId");
        // The adapter must exist before initEvent, which attaches the item click listener to
        // mAdapter.
        initAdapter();
        initEvent();
        showLoading();
        getData(true);
    }

    protected void initEvent() {
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        // The filter drawer opens from the END edge; onBackPressed closes it before leaving.
        customActionBar.setRightClickListener(view -> drawerLayout.openDrawer(GravityCompat.END));
        // 客户出货历史报表
        tvClientReport.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("startTime", stvStartTime.getRightString());
            bundle.putString("endTime", stvEndTime.getRightString());
            bundle.putString("companyId", companyId);
            bundle.putString("name", titleName);
            startActivity(ShipmentStatisticsClientActivity.class, bundle);
            // Finishing means back from the client report skips this screen.
            finish();
        });
        mAdapter.setOnItemClickListener((view, position) -> {
            // 如果是销售订单跳过来的，不让点击
            if (!TextUtils.isEmpty(customerId)) return;
            Bundle bundle = new Bundle();
            bundle.putString("startTime", stvStartTime.getRightString());
            bundle.putString("endTime", stvEndTime.getRightString());
            // position matches dataList because the summary row was removed before rows were
            // added.
            bundle.putString("materialId", dataList.get(position).getObjectId());
            bundle.putString("companyId", companyId);
            bundle.putString("name", titleName);
            startActivity(ShipmentStatisticsClientActivity.class, bundle);
        });
        // 出货数量
        tvShuLiang.setOnClickListener(view -> setSort("Amount", tvShuLiang));
        tvJinE.setOnClickListener(view -> setSort("SellMoney", tvJinE));
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        getData(false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getData(true);
    }

    /**
     * Example: a refresh sets pageNo to 1, two load-mores make it 3, and if the third fails
     * onError sets it back to 2.
     */
    private void getData(boolean firstPage) {
        if (firstPage) {
            pageNo = 1;
        } else {
            pageNo++;
        }
        // Filters are read from the views at call time, so a date picked in the drawer applies to
        // the next request of any kind.
        presenter.getBillstatisticslist(customerId, materialId, stvStartTime.getRightString(), stvEndTime.getRightString(),
                companyId, pageNo, actionType,sidx,sord);
    }


    @Override
    public void onBackPressed() {
        // The first back press closes an open drawer; only the next one leaves.
        if (drawerLayout.isDrawerOpen(GravityCompat.END)) {
            drawerLayout.closeDrawer(GravityCompat.END);
        } else super.onBackPressed();
    }

    private void initAdapter() {
        mAdapter = new CommonAdapter<ShipmentStatisticsEntity.RowsBean>(getContext(),
                R.layout.item_shipment_statistics, dataList) {
            @Override
            public void convert(ViewHolder holder, ShipmentStatisticsEntity.RowsBean bean, int position) {
                holder.setText(R.id.tv_shipment_statistics_name, bean.getObjectName());
                holder.setText(R.id.tv_shipment_statistics_number, bean.getAmount() + "");
                holder.setText(R.id.tv_shipment_statistics_money, StringUtils.formatMoney(bean.getSellMoney()));
                // Rows alternate colors by index parity, e.g. position 0 uses item_title and
                // position 1 item_lv1; SkinCompatResources resolves them against the active skin.
                if (position % 2 == 0) {
                    holder.itemView.setBackgroundColor(SkinCompatResources.getColor(mContext, R.color.item_title));
                } else {
                    holder.itemView.setBackgroundColor(SkinCompatResources.getColor(mContext, R.color.item_lv1));
                }
            }
        };
        rvShopTurnover.setAdapter(mAdapter);
        rvShopTurnover.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @OnClick({R.id.stv_start_time, R.id.stv_end_time, R.id.btn_reset, R.id.ll_material, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.stv_start_time://开始时间
                selectData(stvStartTime);
                break;
            case R.id.stv_end_time://结束时间
                selectData(stvEndTime);
                break;
            case R.id.btn_reset://重置
                // Reset only restores the default range and clears the material; nothing is
                // reloaded until confirm.
                stvStartTime.setRightString(DateUtils.getCurrentMonthStartDate());
                stvEndTime.setRightString(DateUtils.getDate(new Date()));
                stvMaterial.setText("");
                materialId = "";
                break;
            case R.id.ll_material:
                // Request code 1002 must match the check in onActivityResult.
                startActivityForResult(new Intent(getContext(), SearchForGoodsActivity.class)
                        .putExtra("companyId", (Serializable) companyId), 1002);
                break;
            case R.id.btn_confirm:
                // The dates are compared as strings; if start sorts after end the request is
                // refused and the drawer stays open.
                if (stvStartTime.getRightString().compareTo(stvEndTime.getRightString()) > 0) {
                    showToastShort(getString(R.string.report_time_error));
                    return;
                }
                showLoading();
                getData(true);
                if (drawerLayout.isDrawerOpen(GravityCompat.END))
                    drawerLayout.closeDrawer(GravityCompat.END);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1002 && resultCode == Activity.RESULT_OK) {
            String goodsName = (String) data.getSerializableExtra("goodsName");
            // materialId takes whatever the picker returned, while the label changes only for a
            // non-null name.
            materialId = (String) data.getSerializableExtra("MaterialId");
            if (goodsName != null) {
                stvMaterial.setText(goodsName);
            }
        }
    }


    /**
     * Example: with sidx "Amount" and sord "desc", tapping the quantity header sets sord to "ASC"
     * and appends ↑; tapping the money header then sets sidx "SellMoney", sord "desc" and appends
     * ↓. Both headers are reset to plain text first, so only the tapped one shows an arrow, and
     * the list reloads from page 1.
     */
    private void setSort(String order, TextView tv) {
        tvShuLiang.setText("出货数量");
        tvJinE.setText("出货金额");
        if (TextUtils.equals(order, sidx)) {
            if (TextUtils.equals(sord, "ASC")) {
                sord = "desc";
                tv.setText(tv.getText() + "↓");
            } else {
                sord = "ASC";
                tv.setText(tv.getText() + "↑");
            }
        } else {
            sord = "desc";
            tv.setText(tv.getText() + "↓");
        }
        sidx = order;
        showLoading();
        getData(true);
    }

    /**
     * 选择时间
     */
    private void selectData(SuperTextView superTextView) {
        // The chosen date is formatted by DateUtils.getDate into the given view; the picker is
        // attached to the activity's content view.
        TimePickerView dialogAll = new TimePickerBuilder(getContext(), (date, v) -> superTextView.setRightString(DateUtils.getDate(date)))
                .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                .build();
        dialogAll.show();
    }

    @Override
    public void successGetBillstatisticslist(ShipmentStatisticsEntity entity) {
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();
        List<ShipmentStatisticsEntity.RowsBean> rows = entity.getRows();
        // A null row list leaves the current list and summaries unchanged.
        if (rows == null) return;
        if (pageNo == 1) {
            tvShipmentStatisticsHejiNumber.setText(StringUtils.formNum(entity.getRows().get(0).getAmount()));
            tvShipmentStatisticsHejiMoney.setText(StringUtils.formatMoney(entity.getRows().get(0).getSellMoney()));
            // Removing the summary row mutates the entity's own list before it is copied into
            // dataList.
            rows.remove(0);
            dataList.clear();
            // The toast fires when page 1 held only the summary row.
            if (rows.size() == 0) showToastShort(getString(R.string.no_data));
        }
        // Later pages append, since dataList is cleared only for page 1.
        dataList.addAll(rows);
        mAdapter.update(dataList);
        // getTotal is treated as a page count: with total 3, load-more stops after page 3.
        smartRefreshLayout.setNoMoreData(pageNo == entity.getTotal());
    }

    @Override
    public void onError(String msg) {
        // Rolling back lets the next load-more retry the same page; page 1 stays at 1.
        if (pageNo > 1) pageNo--;
        smartRefreshLayout.finishLoadMore(false);
        smartRefreshLayout.finishRefresh(false);
        showToastShort(msg);
    }


}
