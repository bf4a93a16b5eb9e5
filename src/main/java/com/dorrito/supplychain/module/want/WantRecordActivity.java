/*
 * Lists the reservation records for one month and lets the user choose another month. selectMonth
 * holds the month as a YYYY_MM string and is passed to WantRecordPresenter on every load, both
 * from initData and from pull-to-refresh. successGetData replaces the list contents, and onError
 * only stops the loading indicators and shows the message.
 */
package com.dorrito.supplychain.module.want;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.dorrito.baselib.base.activity.BaseMVPActivity;
import com.dorrito.baselib.utils.AntiRepeatClickListener;
import com.dorrito.supplychain.R;
import com.dorrito.supplychain.module.want.contract.WantRecordContract;
import com.dorrito.supplychain.module.want.entity.WantRecordListData;
import com.dorrito.supplychain.module.want.presenter.WantRecordPresenter;
import com.dorrito.supplychain.utils.DateStyle;
import com.dorrito.supplychain.utils.DateUtils;
import com.dorrito.supplychain.view.dialog.SelectTimeDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class WantRecordActivity extends BaseMVPActivity<WantRecordPresenter> implements WantRecordContract.View, OnRefreshListener {
    @BindView(R.id.rv_goodslist)
    RecyclerView rvGoodslist;
    @BindView(R.id.smartrefresh_layout)
    SmartRefreshLayout smartrefreshLayout;
    @BindView(R.id.btn_select_date)
    Button btnSelectDate;

    /**
     * RecordsAdapter holds this same list, so it is cleared and refilled rather than replaced.
     */
    private List<WantRecordListData> goodsList = new ArrayList<>();
    private RecordsAdapter recordsListAdapter;
    /**
     * Month sent to the server, in DateStyle.YYYY_MM form; initView sets it to the current month.
     */
    private String selectMonth;//筛选月

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_want_revord);
        ButterKnife.bind(this);
        setWhite(true);
    }

    @Override
    protected WantRecordPresenter createPresenter() {
        return new WantRecordPresenter();
    }

    @Override
    public void initView() {
        customActionBar.setCenterTitleText(getString(R.string.want_record));
        smartrefreshLayout.setEnableLoadMore(false);
        smartrefreshLayout.setOnRefreshListener(this);
        initAdapter();

        // Captured once when initView runs, and used as "now" when the chosen month is labelled.
        Date date = Calendar.getInstance().getTime();
        btnSelectDate.setOnClickListener(new AntiRepeatClickListener() {
            @Override
            protected void onSingleClick(View v) {
                new SelectTimeDialog().setOnTimeSelectListener(new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date selectDate, View v) {
                        // The query value is set first, so the initData call below uses the new
                        // month.
                        selectMonth = DateUtils.dateToString(selectDate, DateStyle.YYYY_MM);
                        //如果是同一年 就显示几月 不同一年显示xxxx年xx月
                        if (DateUtils.getYear(selectDate) == DateUtils.getYear(date)) {
                            if (DateUtils.getMonth(selectDate) == DateUtils.getMonth(date)) {
                                btnSelectDate.setText(getString(R.string.current_month));
                            } else
                                btnSelectDate.setText(DateUtils.dateToString(selectDate, DateStyle.MM_CN));
                        } else
                            btnSelectDate.setText(DateUtils.dateToString(selectDate, DateStyle.YYYY_MM_CN));
                        //触发查询
                        initData();
                    }
                }).show(WantRecordActivity.this.getSupportFragmentManager(), WantRecordActivity.this.toString());

            }
        });

        // The default filter is the current month, matching the button's default label.
        selectMonth = DateUtils.dateToString(date, DateStyle.YYYY_MM);

    }

    private void initAdapter() {
        recordsListAdapter = new RecordsAdapter(getContext(), goodsList);
        rvGoodslist.setAdapter(recordsListAdapter);
        rvGoodslist.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public void initData() {
        showLoading();
        // Loading stays visible until successGetData or onError hides it.
        presenter.getData(selectMonth);
    }

    @Override
    public void onError(String msg) {
        hideLoading();
        smartrefreshLayout.finishRefresh();
        showToastLong(msg);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        initData();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void successGetData(List<WantRecordListData> data) {
        hideLoading();
        smartrefreshLayout.finishRefresh();
        // The whole list is replaced, so records from a previously chosen month never remain.
        goodsList.clear();
        goodsList.addAll(data);
        recordsListAdapter.notifyDataSetChanged();
    }
}
