/*
 * Shows a paged list of shipment totals per client, with actionType "1", fetched through the
 * presenter and filtered by a date range, an optional material and an optional client, and sorted
 * by quantity or money. initView reads the material and the dates from the intent extras, and
 * initData reads the title and companyId, builds the adapter, wires the listeners and loads page
 * 1. getData sets pageNo and asks the presenter for that page. The results come back in
 * successGetBillstatisticslist, where page 1's first row fills the total header and the remaining
 * rows fill dataList. The fields pageNo, dataList, customerId, sidx and sord hold the query state
 * shared by the drawer, the sort headers and the refresh callbacks.
 */
package com.dorrito.supplychain.module.report;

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
import com.bigkoo.pickerview.view.TimePickerView;
import com.dorrito.baselib.base.activity.BaseMVPActivity;
import com.dorrito.supplychain.R;
import com.dorrito.supplychain.adapter.CommonAdapter;
import com.dorrito.supplychain.adapter.ViewHolder;
import com.dorrito.supplychain.module.report.contract.ShipmentStatisticsContract;
import com.dorrito.supplychain.module.report.entity.ShipmentStatisticsEntity;
import com.dorrito.supplychain.module.report.presenter.ShipmentStatisticsPresenter;
import com.dorrito.supplychain.utils.DateUtils;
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
 * 客户出货统计页面
 */
public class ShipmentStatisticsClientActivity extends BaseMVPActivity<ShipmentStatisticsPresenter> implements ShipmentStatisticsContract.View, OnRefreshLoadMoreListener {
    @BindView(R.id.smart_refresh_shop_turnover)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rv_shop_turnover)
    RecyclerView rvShopTurnover;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.tv_client_report)
    TextView tvClientReport;
    @BindView(R.id.stv_start_time)
    SuperTextView stvStartTime;
    @BindView(R.id.stv_end_time)
    SuperTextView stvEndTime;
    @BindView(R.id.tv_material)
    TextView stvMaterial;
    @BindView(R.id.tv_goods_report)
    TextView tvGoodsReport;
    @BindView(R.id.tv_shipment_statistics_heji_number)
    TextView tvShipmentStatisticsHejiNumber;
    @BindView(R.id.tv_shipment_statistics_heji_money)
    TextView tvShipmentStatisticsHejiMoney;
    @BindView(R.id.tvShuLiang)
    TextView tvShuLiang;
    @BindView(R.id.tvJinE)
    TextView tvJinE;
    /**
     * 1-based number of the page last requested; onError steps it back and
     * successGetBillstatisticslist compares it with getTotal() to stop load-more.
     */
    private int pageNo = 1;
    private CommonAdapter<ShipmentStatisticsEntity.RowsBean> mAdapter;
    /**
     * Shared with mAdapter as its backing list, cleared only when page 1 arrives.
     */
    private List<ShipmentStatisticsEntity.RowsBean> dataList = new ArrayList<>();
    /**
     * An empty value means no material filter; in that state the goods-report link is shown and
     * row clicks may drill down.
     */
    private String materialId = ""; // 商品ID

    /**
     * Set from the client picker result and cleared by reset, but only sent to the server on the
     * next getData call.
     */
    private String customerId = ""; // 客户ID
    private String actionType = "1"; // 数据查询类型(1表示客户统计)
    private String sidx = "Amount"; // 排序字段名（Amount 出货数量，SellMoney 出货金额)
    private String sord = "desc"; // 排序方式(ASC 升序 desc 降序)
    private String companyId;
    private String titleName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_shipment_statistics);
        ButterKnife.bind(ShipmentStatisticsClientActivity.this);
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

        // Assumes the launching intent always carries extras; a null or empty materialId is
        // normalised to "" so the presenter never receives null.
        materialId = getIntent().getExtras().getString("materialId");
        if (TextUtils.isEmpty(materialId)){
            materialId = "";
            tvGoodsReport.setVisibility(View.VISIBLE);
        }

        // A missing start date defaults to the first day of the current month, and a missing end
        // date defaults to today.
        String startTime = getIntent().getExtras().getString("startTime");
        if (TextUtils.isEmpty(startTime)){
            stvStartTime.setRightString(DateUtils.getCurrentMonthStartDate());
        }else{
            stvStartTime.setRightString(startTime);
        }

        String endTime = getIntent().getExtras().getString("endTime");
        if (TextUtils.isEmpty(endTime)){
            stvEndTime.setRightString(DateUtils.getDate(new Date()));
        }else{
            stvEndTime.setRightString(endTime);
        }

    }

    @Override
    public void initData() {
        Bundle bundle = getIntent().getExtras();
        titleName = bundle.getString("name");
        customActionBar.setCenterTitleText(titleName); //页面标题
        companyId = bundle.getString("companyId");
        // initAdapter must run before initEvent, because initEvent attaches a click listener to
        // mAdapter.
        initAdapter();
        initEvent();
        showLoading();
        getData(true);
    }

    protected void initEvent() {
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        // The filter icon opens the drawer from the end edge; onBackPressed closes it before
        // leaving the page.
        customActionBar.setRightClickListener(v -> drawerLayout.openDrawer(Gravity.END));

        // Switches to the goods report with the current date range and closes this page, so it is
        // not left behind on the back stack.
        tvGoodsReport.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("startTime",stvStartTime.getRightString());
            bundle.putString("endTime",stvEndTime.getRightString());
            bundle.putString("companyId",companyId);
            bundle.putString("name",titleName);
            startActivity(ShipmentStatisticsActivity.class,bundle);
            finish();
        });
        // Drilling into a client is allowed only when the page is not already limited to one
        // material. The new page gets the clicked row's id as "CustomerId".
        mAdapter.setOnItemClickListener((view, position) -> {
            if (!TextUtils.isEmpty(materialId)) return;
            Bundle bundle = new Bundle();
            bundle.putString("startTime",stvStartTime.getRightString());
            bundle.putString("endTime",stvEndTime.getRightString());
            bundle.putString("CustomerId",dataList.get(position).getObjectId());
            bundle.putString("companyId",companyId);
            bundle.putString("name",titleName);
            startActivity(ShipmentStatisticsActivity.class,bundle);
        });
        // Each header click re-sorts by its column and reloads from page 1; see setSort for how
        // the direction is chosen.
        tvShuLiang.setOnClickListener(view -> {
            setSort("Amount",tvShuLiang);
        });
        tvJinE.setOnClickListener(view -> {
            setSort("SellMoney",tvJinE);
        });
    }

    /**
     * A refresh restarts at page 1, while load-more increments pageNo before the request; if that
     * request fails, onError undoes the increment (2 → 3 → back to 2) so a retry asks for the same
     * page.
     */
    private void getData(boolean isRefresh) {
        if (isRefresh) {
            pageNo = 1;
        } else {
            pageNo++;
        }
        presenter.getBillstatisticslist(customerId, materialId, stvStartTime.getRightString(), stvEndTime.getRightString(), companyId, pageNo, actionType, sidx, sord);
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
        if (drawerLayout.isDrawerOpen(Gravity.END)) {
            drawerLayout.closeDrawer(Gravity.END);
        } else {
            super.onBackPressed();
        }
    }

    private void initAdapter() {
        // Binds each row's name, quantity and formatted money. The background alternates by
        // position parity: even positions get item_title and odd positions get line_color.
        mAdapter = new CommonAdapter<ShipmentStatisticsEntity.RowsBean>(getContext(), R.layout.item_shipment_statistics, dataList) {

            @Override
            public void convert(ViewHolder holder, ShipmentStatisticsEntity.RowsBean item, int position) {
                holder.setText(R.id.tv_shipment_statistics_name, item.getObjectName());
                holder.setText(R.id.tv_shipment_statistics_number,  item.getAmount()+ "");
                holder.setText(R.id.tv_shipment_statistics_money, StringUtils.formatMoney(item.getSellMoney()));
                if (position % 2 == 0) {
                    holder.itemView.setBackgroundColor(SkinCompatResources.getColor(mContext, R.color.item_title));
                } else {
                    holder.itemView.setBackgroundColor(SkinCompatResources.getColor(mContext, R.color.line_color));
                }
            }
        };
        rvShopTurnover.setAdapter(mAdapter);
        rvShopTurnover.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    /**
     * Handles the drawer controls. The date rows, reset and the client picker only change the
     * filter state, and only confirm reloads the list.
     */
    @OnClick({R.id.stv_start_time, R.id.stv_end_time, R.id.btn_reset, R.id.ll_material, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.stv_start_time:
                selectData(stvStartTime);
                break;
            case R.id.stv_end_time:
                selectData(stvEndTime);
                break;
            case R.id.btn_reset:
                // Reset restores the default date range and drops the client filter, but it does
                // not touch materialId.
                stvStartTime.setRightString(DateUtils.getCurrentMonthStartDate());
                stvEndTime.setRightString(DateUtils.getDate(new Date()));
                stvMaterial.setText("");
                customerId = "";
                break;
            case R.id.ll_material:
                // Request code 1002 is matched in onActivityResult to receive the chosen client.
                startActivityForResult(new Intent(getContext(), SearchForClientActivity.class).putExtra("companyId", (Serializable) companyId), 1002);
                break;
            case R.id.btn_confirm:
                // The two dates are compared as strings; if the start sorts after the end, a toast
                // is shown, no request is made and the drawer stays open.
                if (stvStartTime.getRightString().compareTo(stvEndTime.getRightString()) > 0) {
                    showToastShort(getString(R.string.report_time_error));
                    return;
                }
                showLoading();
                getData(true);
                // The drawer is closed only after the reload has been started.
                if (drawerLayout.isDrawerOpen(Gravity.END)) {
                    drawerLayout.closeDrawer(Gravity.END);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the client-picker result with RESULT_OK changes the filter; a cancelled pick leaves
        // customerId unchanged.
        if (requestCode == 1002) {
            if (resultCode == RESULT_OK) {
                String clientName = (String) data.getSerializableExtra("ClientName");
                // customerId is taken even when no name comes back. The label is updated only when
                // a name is present.
                customerId = (String) data.getSerializableExtra("CustomerId");
                if (clientName != null) {
                    stvMaterial.setText(clientName);
                }
            }
        }
    }

    /**
     * Both headers are reset to their base labels first, so only the active column shows an arrow.
     * Clicking the current column flips the direction, and a new column always starts descending.
     * For example, from Amount/desc, a tap on the quantity header gives Amount/ASC with "↑", and a
     * later tap on the money header gives SellMoney/desc with "↓".
     */
    private void setSort(String columnName, TextView textView) {
        tvShuLiang.setText("出货数量");
        tvJinE.setText("出货金额");
        textView.setVisibility(View.VISIBLE);
        if (TextUtils.equals(columnName, sidx)) {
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
        // sidx is assigned only after the comparison above, so that comparison sees the previous
        // column.
        sidx = columnName;
        showLoading();
        getData(true);
    }

    /**
     * Writes the picked date into the given row's right text; the list is not reloaded until
     * confirm.
     */
    private void selectData(SuperTextView startTv) {
        TimePickerBuilder builder = new TimePickerBuilder(getContext(), (date, v) -> {
            startTv.setRightString(DateUtils.getDate(date));
        });
        // Attaches the picker to the activity's content root.
        TimePickerView pvTime = builder.setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).build();
        pvTime.show();
    }

    @Override
    public void successGetBillstatisticslist(ShipmentStatisticsEntity entity) {
        // Both indicators are finished because the caller could have been either a refresh or a
        // load-more.
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();
        List<ShipmentStatisticsEntity.RowsBean> beans = entity.getRows();
        if (beans != null) {
            // On page 1 the server's first row carries the totals, so it goes to the header and is
            // removed before the rows are listed. A no-data toast means that only the total row
            // came back.
            if (pageNo == 1) {
                // 第一页的首行为合计
                tvShipmentStatisticsHejiNumber.setText(StringUtils.formNum(entity.getRows().get(0).getAmount()));
                tvShipmentStatisticsHejiMoney.setText(StringUtils.formatMoney(entity.getRows().get(0).getSellMoney()));
                beans.remove(0);
                dataList.clear();
                if (beans.size() == 0) {
                    showToastShort(getString(R.string.no_data));
                }
            }
            dataList.addAll(beans);
            mAdapter.update(dataList);
            // With getTotal() of 3, load-more is disabled once page 3 has been appended.
            smartRefreshLayout.setNoMoreData(pageNo == entity.getTotal());
        }
    }

    @Override
    public void onError(String msg) {
        // Passing false marks the refresh or load-more as failed rather than finished.
        smartRefreshLayout.finishLoadMore(false);
        smartRefreshLayout.finishRefresh(false);
        if (pageNo > 1) {
            pageNo--;
        }
        showToastShort(msg);
    }

}
