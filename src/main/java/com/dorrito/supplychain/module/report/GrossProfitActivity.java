/*
 * Shows a paged gross-profit report for one company between a start and an end date, optionally
 * narrowed to one material. The first page is requested when the adapter is built, pull-to-refresh
 * restarts at page 1, and load-more asks for the next page. The end drawer holds the filter, which
 * can reset, pick a material through SearchForGoodsActivity, or confirm a new search. Replies are
 * appended to dataList, which backs the adapter, and pageNo is the shared cursor that refresh and
 * confirm reset, load-more raises and a failed load-more lowers again.
 */
package com.dorrito.supplychain.module.report;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.dorrito.baselib.base.activity.BaseMVPActivity;
import com.dorrito.supplychain.R;
import com.dorrito.supplychain.adapter.CommonAdapter;
import com.dorrito.supplychain.adapter.ViewHolder;
import com.dorrito.supplychain.module.report.contract.GrossProfitContract;
import com.dorrito.supplychain.module.report.entity.GrossProfitEntity;
import com.dorrito.supplychain.module.report.presenter.GrossProfitPresenter;
import com.dorrito.supplychain.utils.DateUtils;
import com.dorrito.supplychain.utils.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class GrossProfitActivity extends BaseMVPActivity<GrossProfitPresenter> implements GrossProfitContract.View, OnRefreshLoadMoreListener {

    @BindView(R.id.stv_start_time)
    SuperTextView stvStartTime;
    @BindView(R.id.stv_end_time)
    SuperTextView stvEndTime;
    @BindView(R.id.tv_shuliang)
    TextView tvShuliang;
    @BindView(R.id.tv_xiaoshoushouru)
    TextView tvXiaoshoushouru;
    @BindView(R.id.tv_xiaoshouchengben)
    TextView tvXiaoshouchengben;
    @BindView(R.id.tv_maoli)
    TextView tvMaoli;
    @BindView(R.id.tv_maolilv)
    TextView tvMaolilv;
    @BindView(R.id.rv_shop_turnover)
    RecyclerView rvShopTurnover;
    @BindView(R.id.smart_refresh_shop_turnover)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.tv_material)
    TextView stvMaterial;
    private CommonAdapter<GrossProfitEntity.RowsBean> mAdapter;

    /**
     * Page cursor starting at 1; each request sends its current value.
     */
    private int pageNo = 1;
    private List<GrossProfitEntity.RowsBean> dataList = new ArrayList<>();
    private String companyId;
    /**
     * Empty until a material is picked, and set back to empty by the reset button.
     */
    private String materialId = "";


    @Override
    protected GrossProfitPresenter createPresenter() {
        return new GrossProfitPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gross_profit);
        ButterKnife.bind(this);
    }


    @Override
    public void initView() {
        customActionBar.setRightVisiable(true);
        customActionBar.setRightTextVisiable(false);
        customActionBar.setRightIconResource(R.mipmap.icon_filter);
        // The default range runs from the first day of the current month to today; the reset
        // button restores the same pair.
        stvStartTime.setRightString(DateUtils.getCurrentMonthStartDate());
        stvEndTime.setRightString(DateUtils.getDate(new Date()));
    }

    @Override
    public void initData() {
        Bundle bundle = getIntent().getExtras();
        customActionBar.setCenterTitleText(bundle.getString("name"));
        // companyId must be read before initAdapter, which sends the first request with it.
        companyId = bundle.getString("companyId");
        initAdapter();
        initEvent();
    }

    protected void initEvent() {
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        customActionBar.setRightClickListener(view -> drawerLayout.openDrawer(Gravity.END));
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Raised before the request, which uses the current filters; for example, after page 1 a
        // load-more asks for page 2.
        pageNo++;
        presenter.getSaleOutSumList(stvStartTime.getRightString(), stvEndTime.getRightString(), companyId, materialId, pageNo, false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Clears the no-more-data flag set when the last page arrived, then drops the shown rows
        // so page 1 starts a fresh list. The final argument is false here but true on the first
        // load and on confirm.
        smartRefreshLayout.setNoMoreData(false);
        pageNo = 1;
        dataList.clear();
        mAdapter.notifyDataSetChanged();
        presenter.getSaleOutSumList(stvStartTime.getRightString(), stvEndTime.getRightString(), companyId, materialId, pageNo, false);
    }

    @Override
    public void onBackPressed() {
        // Back closes an open filter drawer first and only leaves the screen when the drawer is
        // closed.
        if (drawerLayout.isDrawerOpen(Gravity.END)) {
            drawerLayout.closeDrawer(Gravity.END);
        } else {
            super.onBackPressed();
        }
    }

    private void initAdapter() {
        mAdapter = new CommonAdapter<GrossProfitEntity.RowsBean>(getContext(), R.layout.item_gross_profit, dataList) {
            @Override
            public void convert(ViewHolder holder, GrossProfitEntity.RowsBean item, int position) {
                holder.setText(R.id.tv_item_gross_profit_huopin, item.getShortName());
                // The quantity is set as given, while the three money values pass through
                // formatMoney and the rate gets a percent sign appended.
                holder.setText(R.id.tv_item_gross_profit_shuliang, item.getMaterialSumAmount());
                holder.setText(R.id.tv_item_gross_profit_xiaoshoushouru, StringUtils.formatMoney(item.getSEInMoney()));
                holder.setText(R.id.tv_item_gross_profit_xiaoshouchengben, StringUtils.formatMoney(item.getSECostMoney()));
                holder.setText(R.id.tv_item_gross_profit_maoli, StringUtils.formatMoney(item.getSEProfit()));
                holder.setText(R.id.tv_item_gross_profit_maolilv, item.getSEProfitLV() + "%");

                // Even positions take item_title and odd ones line_color, so positions 0 and 2
                // share one color while 1 and 3 share the other.
                if (position % 2 == 0) {
                    //隔行换色
                    holder.itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.item_title));
                } else {
                    holder.itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.line_color));
                }
            }
        };
        rvShopTurnover.setAdapter(mAdapter);
        rvShopTurnover.setLayoutManager(new LinearLayoutManager(getContext()));
        // First request, sent once the adapter exists so the reply has somewhere to go.
        presenter.getSaleOutSumList(stvStartTime.getRightString(), stvEndTime.getRightString(), companyId, materialId, pageNo, true);
    }


    @OnClick({R.id.stv_start_time, R.id.stv_end_time, R.id.btn_reset, R.id.ll_material, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.stv_start_time:
                selectData(stvStartTime);
                break;
            case R.id.stv_end_time:
                selectData(stvEndTime);
                break;
            // Reset only restores the filter fields; it sends no request until confirm is pressed.
            case R.id.btn_reset:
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
                // The two date texts are compared as strings. A start that sorts after the end
                // stops here with a toast, keeping the drawer open and the old results.
                if (stvStartTime.getRightString().compareTo(stvEndTime.getRightString()) > 0) {
                    showToastShort("结束时间不能早于开始时间");
                    return;
                }
                // Starts over at page 1 with an emptied list, then closes the drawer if it is
                // open.
                pageNo = 1;
                dataList.clear();
                mAdapter.notifyDataSetChanged();
                presenter.getSaleOutSumList(stvStartTime.getRightString(), stvEndTime.getRightString(), companyId, materialId, pageNo, true);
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
        if (requestCode == 1002 && resultCode == Activity.RESULT_OK) {
            String goodsName = (String) data.getSerializableExtra("goodsName");
            // materialId is replaced whenever the result is OK, while the label changes only when
            // a goods name came back.
            materialId = (String) data.getSerializableExtra("MaterialId");
            if (goodsName != null) {
                stvMaterial.setText(goodsName);
            }
        }
    }

    private void selectData(SuperTextView superTextView) {

        // The chosen date is written, formatted by DateUtils.getDate, into the right text of
        // whichever field was tapped. The picker is attached to the activity's content view.
        TimePickerView pickerView = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                superTextView.setRightString(DateUtils.getDate(date));
            }
        }).setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).build();
        pickerView.show();
    }


    @Override
    public void successGetSaleOutSumList(GrossProfitEntity data) {
        // Both are finished because the reply may answer either a refresh or a load-more.
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();
        // A reply with null rows changes nothing on screen.
        if (data.getRows() != null) {
            this.dataList.addAll(data.getRows());
            if (this.dataList.size() == 0) {
                showToastShort("暂无数据");
            }
            mAdapter.update(this.dataList);
            // When the page just loaded equals total, load-more is turned off; for example, with
            // total 3 the reply to page 3 sets no-more-data.
            if (pageNo == data.getTotal()) {
                smartRefreshLayout.setNoMoreData(true);
            }
        }
    }

    @Override
    public void onError(String errorMessage) {
        // A failed load more steps the page back so the same page is requested again.
        if (smartRefreshLayout.isLoading() && pageNo > 1) {
            pageNo--;
        }
        // Both spinners stop in a failed state, whichever one was running.
        smartRefreshLayout.finishLoadMore(false);
        smartRefreshLayout.finishRefresh(false);
        showToastLong(errorMessage);
    }
}
