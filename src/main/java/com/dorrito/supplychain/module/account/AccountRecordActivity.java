/*
 * Shows one month of a customer's money flow as a list, with a header on the first row of each
 * month and a day title on the first row of each day. initData reads the customer and company ids
 * from stored user info and asks the presenter for the current month's flow. The reply arrives in
 * successGetCustomerMoneyFlow, which appends the rows and runs calculate to fill mapCountBean and
 * mapMonthDay. The adapter's convert then reads both maps to decide which rows show a header or
 * title. Pull-to-refresh and the month picker both clear rows and totals, then request again with
 * endDate, and scrolling sets the month button to the first visible row's month.
 */
package com.dorrito.supplychain.module.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrito.baselib.base.activity.BaseMVPActivity;
import com.dorrito.baselib.view.recyclerview.CommonRecycleViewAdapter;
import com.dorrito.baselib.view.recyclerview.ViewHolder;
import com.dorrito.supplychain.R;
import com.dorrito.supplychain.module.account.contract.AccountRecordContract;
import com.dorrito.supplychain.module.account.entity.AccountRecordEntity;
import com.dorrito.supplychain.module.account.presenter.AccountRecordPresenter;
import com.dorrito.supplychain.module.usercenter.entity.LoginEntity;
import com.dorrito.supplychain.module.usercenter.entity.UserInfo;
import com.dorrito.supplychain.utils.DateStyle;
import com.dorrito.supplychain.utils.DateUtils;
import com.dorrito.supplychain.utils.SharedPreferencesUtil;
import com.dorrito.supplychain.utils.StringUtils;
import com.dorrito.supplychain.view.dialog.SelectTimeDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class AccountRecordActivity extends BaseMVPActivity<AccountRecordPresenter>
implements AccountRecordContract.View, OnRefreshListener {

    /**
     * ButterKnife.bind in onCreate fills these three views through
     * AccountRecordActivity_ViewBinding.
     */
    @BindView(R.id.rv_account_record)
    RecyclerView rvAccountRecord;
    @BindView(R.id.smartrefresh_layout)
    SmartRefreshLayout smartrefreshLayout;
    @BindView(R.id.btn_select_date)
    Button btnSelectDate;
    /**
     * Built over rowsBeans, and rowsBeans is passed back to update after every change, so
     * positions in rowsBeans are the positions convert and the click listener receive.
     */
    private CommonRecycleViewAdapter<AccountRecordEntity.RowsBean> mAdapter;
    private List<AccountRecordEntity.RowsBean> rowsBeans = new ArrayList<>();
    /**
     * Last day of the month on screen: set to the current month in initData and to the picked
     * month in selectData. onRefresh reuses it, so a refresh keeps the chosen month.
     */
    private String endDate;
    /**
     * customerId and companyId are read in initData and stay null when no user info is stored;
     * every request sends them as they are.
     */
    private String customerId;
    private String companyId;
    /**
     * Taken from the "currentBalance" intent extra and shown only in the header of today's month.
     */
    private String currentBalance;

    //key为月份，value为当月的收入与支出
    private HashMap<String, CountBean> mapCountBean = new HashMap<>();
    /**
     * Key is the first ten characters of createDate, the day. Value is the list position of the
     * first row in a run of that day. A later run of the same day overwrites it.
     */
    private HashMap<String, Integer> mapMonthDay = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before ButterKnife.bind, because the binding looks the views up
        // in the window's decor view and fails if they are absent.
        setContentView(R.layout.b_module_vivo_activity_acc_rec);
        ButterKnife.bind(this);
        setWhite(true);
    }

    @Override
    protected AccountRecordPresenter createPresenter() {
        return new AccountRecordPresenter();
    }

    @Override
    public void initView() {
        customActionBar.setCenterTitleText(getString(R.string.m_main_accrec_title));
        // The extras may be missing, in which case currentBalance stays null.
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        if (extras != null) {
            currentBalance = extras.getString("currentBalance");
        }
        Date date = new Date();
        // The button starts on today's year and month, until scrolling or the picker changes it.
        btnSelectDate.setText(DateUtils.dateToString(date, DateStyle.YYYY_MM_POINT_CN));
        // initAdapter must run before initEvent, which sets the item click listener on mAdapter.
        initAdapter();
        initEvent();

    }

    @Override
    public void initData() {
        // With no stored user info the request still goes out, with null ids.
        UserInfo userInfo = SharedPreferencesUtil.getSpUserinfo();
        if (userInfo != null) {
            customerId = userInfo.getCustomerId();
            LoginEntity.UserDataBean userDataBean = userInfo.getLoginDataBean();
            if (userDataBean != null) {
                companyId = userDataBean.getCompanyId();
            }
        }
        showLoading();
        //获取当月
        endDate = DateUtils.getCurrentMonthEndDate();
        // The reply comes back through successGetCustomerMoneyFlow or onError.
        presenter.getCustomerMoneyFlow(endDate, companyId, customerId);
    }

    private void initEvent() {
        //设置下拉触发刷新监听
        smartrefreshLayout.setOnRefreshListener(this);
        //选择日期
        btnSelectDate.setOnClickListener(v ->{ selectData();});
        //item点击事件
        mAdapter.setOnItemClickListener((view, position) -> {
            Bundle bundle = new Bundle();
            // The row at the clicked adapter position is handed to the detail screen under the key
            // "AccountRecordBean".
            bundle.putSerializable("AccountRecordBean", rowsBeans.get(position));
            startActivity(AccountRecordDetailActivity.class, bundle);
        });
    }




    private void initAdapter() {
        // convert replaces the "T" separator in createDate with a space and parses it, then takes
        // the month and day prefixes to look up the totals and positions that calculate stored.
        mAdapter = new CommonRecycleViewAdapter<AccountRecordEntity.RowsBean>(
                getContext(), R.layout.b_module_vivo_item_account_record, rowsBeans) {
            @Override
            public void convert(ViewHolder holder, AccountRecordEntity.RowsBean item, int position) {
                String createDate = item.getCreateDate();
                if (!TextUtils.isEmpty(createDate)) {
                    try {
                        Date date = DateUtils.parseStringToDate(createDate.replace("T", " "));
                        String monthData = DateUtils.dateToStr(date);
                        // These prefixes match the ones calculate takes from createDate.
                        String monthTime = monthData.substring(0, 7);
                        String dayTime = monthData.substring(0, 10);
                        CountBean countBean = mapCountBean.get(monthTime);
                        if (countBean == null) {
                            // With no totals for the month, the return also skips the date, title
                            // and amount views below, so this row keeps whatever the holder showed
                            // before.
                            return;
                        }
                        // Example: rows 0 to 2 in one month and rows 3 to 5 in the month before
                        // give firstPositionInMonth 0 and 3, so only positions 0 and 3 show a
                        // header.
                        if (position == 0 || position == countBean.firstPositionInMonth) {
                            View layoutHeader = holder.getView(R.id.layoutHeader);
                            layoutHeader.setVisibility(View.VISIBLE);
                            layoutHeader.setOnClickListener(v -> {

                            });

                            // setHeaderBg expects 1 to 12, so the value from getMonth is shifted
                            // by one, the same shift the scroll listener uses.
                            int month = DateUtils.getMonth(date);
                            setHeaderBg(month + 1, layoutHeader);

                            TextView tvCurrentBalance = holder.getView(R.id.tv_current_balance);
                            // The balance is shown only when the row's month prefix equals
                            // today's, so the headers of earlier months hide it.
                            if (DateUtils.dateToStr(new Date()).substring(0, 7).equals(monthTime)) {
                                tvCurrentBalance.setVisibility(View.VISIBLE);
                                tvCurrentBalance.setText(currentBalance);
                            } else {
                                tvCurrentBalance.setVisibility(View.GONE);
                            }

                            holder.setText(R.id.tvYear, "/" + DateUtils.dateToString(date, DateStyle.YYYY));
                            holder.setText(R.id.tvMonth, DateUtils.dateToString(date, DateStyle.MM));

                            // These totals are the ones calculate left for the month after its
                            // last row.
                            holder.setText(R.id.tv_total_income, StringUtils.formatMoney(countBean.income));
                            holder.setText(R.id.tv_total_expenditure, StringUtils.formatMoney(countBean.expenses));
                        } else {
                            // Hiding the header here matters because holders are reused and may
                            // still show a header from another position.
                            View layoutHeader = holder.getView(R.id.layoutHeader);
                            layoutHeader.setVisibility(View.GONE);
                        }
                        TextView tvDate = holder.getView(R.id.tvDate);
                        // Every parsed row gets its own date and time line, whether or not it
                        // starts a month or a day.
                        tvDate.setText(DateUtils.dateToString(date, DateStyle.MM_DD_HH_MM_EN_TRANSVERSE));

                        TextView tvTitle = holder.getView(R.id.tvTitle);
                        // Only the first row of a day run shows the title; for example rows 4, 5
                        // and 6 on the same day show it only at 4.
                        if (mapMonthDay != null && position == mapMonthDay.get(dayTime)) {
                            tvTitle.setVisibility(View.VISIBLE);
                            tvTitle.setText(DateUtils.getFriendlyTimeSpanByNow(date));
                        } else {
                            tvTitle.setVisibility(View.GONE);
                        }


                    } catch (ParseException e) {
                        // On a parse failure the header, date and title are left untouched, but
                        // the bill-type views below are still set.
                        e.printStackTrace();
                    }
                }
                // Types 1 and 5 show outMoney in red with one leading minus, whatever its sign.
                // Types 2 and 6 strip any minus from outMoney. Type 4 shows balancePaymentMoney in orange. Any other type
                // sets none of these views.
                if (item.getBillType() == 0) {
                    ((TextView) holder.getView(R.id.tvBillType)).setText(getString(R.string.m_main_accrec_xiaoshoushoukuan));
                    ((TextView) holder.getView(R.id.tvMoney)).setTextColor(ContextCompat.getColor(AccountRecordActivity.this, R.color.b_module_vivo_color_333333));
                    ((TextView) holder.getView(R.id.tvMoney)).setText(StringUtils.formatMoney(item.getInMoney()));
                    ((ImageView) holder.getView(R.id.ivIcon)).setImageResource(R.mipmap.ic_income);
                } else if (item.getBillType() == 1) {
                    ((TextView) holder.getView(R.id.tvBillType)).setText(getString(R.string.m_main_accrec_xiaoshouchuku));
                    ((TextView) holder.getView(R.id.tvMoney)).setTextColor(ContextCompat.getColor(AccountRecordActivity.this, R.color.b_module_vivo_color_FF0303));
                    ((TextView) holder.getView(R.id.tvMoney)).setText(
                                    "-".concat(StringUtils.formatMoney(item.getOutMoney()).replace("-", "")));
                    ((ImageView) holder.getView(R.id.ivIcon)).setImageResource(R.mipmap.ic_expenses);
                } else if (item.getBillType() == 2) {
                    ((TextView) holder.getView(R.id.tvBillType)).setText(getString(R.string.m_main_accrec_xiaoshoutuihuo));
                    ((TextView) holder.getView(R.id.tvMoney)).setTextColor(ContextCompat.getColor(AccountRecordActivity.this, R.color.b_module_vivo_color_333333));
                    ((TextView) holder.getView(R.id.tvMoney)).setText(StringUtils.formatMoney(item.getOutMoney())
                            .replace("-", ""));
                    ((ImageView) holder.getView(R.id.ivIcon)).setImageResource(R.mipmap.ic_return_goods);
                } else if (item.getBillType() == 4) {
                    ((TextView) holder.getView(R.id.tvBillType)).setText(getString(R.string.m_main_accrec_zhekoubucha));
                    ((TextView) holder.getView(R.id.tvMoney)).setTextColor(ContextCompat.getColor(AccountRecordActivity.this, R.color.b_module_vivo_color_FF9502));
                    ((TextView) holder.getView(R.id.tvMoney)).setText(StringUtils.formatMoney(item.getBalancePaymentMoney()));
                    ((ImageView) holder.getView(R.id.ivIcon)).setImageResource(R.mipmap.ic_subsidy_account_record);
                } else if (item.getBillType() == 5) {
                    ((TextView) holder.getView(R.id.tvBillType)).setText(getString(R.string.m_main_accrec_xiaoshouchuku));
                    ((TextView) holder.getView(R.id.tvMoney)).setTextColor(
                            ContextCompat.getColor(AccountRecordActivity.this, R.color.b_module_vivo_color_FF0303));
                    ((TextView) holder.getView(R.id.tvMoney)).setText(
                            "-".concat(StringUtils.formatMoney(item.getOutMoney()).replace("-", "")));
                    ((ImageView) holder.getView(R.id.ivIcon)).setImageResource(R.mipmap.ic_expenses);
                } else if (item.getBillType() == 6) {
                    ((TextView) holder.getView(R.id.tvBillType)).setText(getString(R.string.m_main_accrec_xiaoshoutuihuo));
                    ((TextView) holder.getView(R.id.tvMoney)).setTextColor(
                            ContextCompat.getColor(AccountRecordActivity.this, R.color.b_module_vivo_color_333333));
                    ((TextView) holder.getView(R.id.tvMoney)).setText(StringUtils.formatMoney(item.getOutMoney())
                            .replace("-", ""));
                    ((ImageView) holder.getView(R.id.ivIcon)).setImageResource(R.mipmap.ic_return_goods);
                }
            }
        };
        rvAccountRecord.setAdapter(mAdapter);
        // findFirstVisibleItemPosition in the scroll listener below depends on this
        // LinearLayoutManager.
        rvAccountRecord.setLayoutManager(new LinearLayoutManager(getContext()));

        // On every scroll the month button follows the first visible row, so it names the month
        // being read rather than the one picked.
        rvAccountRecord.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager lm = rvAccountRecord.getLayoutManager();
                if (lm instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) lm;
                    int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                    // The value is negative when no row is visible, such as when the list is
                    // empty.
                    if (firstVisibleItemPosition < 0) {
                        return;
                    }
                    String createDate = rowsBeans.get(firstVisibleItemPosition).getCreateDate();
                    if (!TextUtils.isEmpty(createDate)) {
                        Date  date = null;
                        // createDate may come with "/" or "-" separators, and each form gets its
                        // own pattern; the "-" form may contain the "T" separator.
                        if (createDate.contains("/")) {
                            date = DateUtils.stringToDate(createDate, DateStyle.YYYY_MM_DD_HH_MM_SS_EN);
                        } else if (createDate.contains("-")) {
                            date = DateUtils.stringToDate(createDate.replace("T", " "), DateStyle.YYYY_MM_DD_HH_MM_SS);
                        }
                        int year = DateUtils.getYear(date);
                        int month = DateUtils.getMonth(date);
                        // Shown as year.month with the month shifted by one, unlike the
                        // Chinese-style text the picker writes.
                        btnSelectDate.setText(year + "." + (month + 1));
                    }
                }
            }
        });
    }

    /**
     * Picks a background for month 1 to 12; any other value leaves the header's background
     * unchanged.
     */
    private void setHeaderBg(int month, View layoutHeader) {
        switch (month) {
            case 1:
                layoutHeader.setBackgroundResource(R.mipmap.bg_month_1);
                break;
            case 2:
                layoutHeader.setBackgroundResource(R.mipmap.bg_month_2);
                break;
            case 3:
                layoutHeader.setBackgroundResource(R.mipmap.bg_month_3);
                break;
            case 4:
                layoutHeader.setBackgroundResource(R.mipmap.bg_month_4);
                break;
            case 5:
                layoutHeader.setBackgroundResource(R.mipmap.bg_month_5);
                break;
            case 6:
                layoutHeader.setBackgroundResource(R.mipmap.bg_month_6);
                break;
            case 7:
                layoutHeader.setBackgroundResource(R.mipmap.bg_month_7);
                break;
            case 8:
                layoutHeader.setBackgroundResource(R.mipmap.bg_month_8);
                break;
            case 9:
                layoutHeader.setBackgroundResource(R.mipmap.bg_month_9);
                break;
            case 10:
                layoutHeader.setBackgroundResource(R.mipmap.bg_month_10);
                break;
            case 11:
                layoutHeader.setBackgroundResource(R.mipmap.bg_month_11);
                break;
            case 12:
                layoutHeader.setBackgroundResource(R.mipmap.bg_month_12);
                break;
            default:
                break;
        }
    }

    /**
     * Builds per-month totals and first positions, plus first-of-day positions. It expects rows of
     * the same month and day to be contiguous. Each createDate must have at least ten characters,
     * or substring throws. Index i equals the adapter position only because rowsBeans is cleared
     * before every request.
     */
    private void calculate(List<AccountRecordEntity.RowsBean> rowsBeans) {

        // beforeMonth and beforeDay hold the previous row's prefixes, so a change from one row to
        // the next marks the start of a new run.
        String beforeMonth = null;
        String beforeDay = null;
        // Running totals for the current month run, carried from row to row until the month
        // changes.
        double income = 0;
        double expenses = 0;
        int firstPositionInMonth = -1;
        for (int i = 0; i < rowsBeans.size(); i++) {
            AccountRecordEntity.RowsBean rowsBean = rowsBeans.get(i);
            String month = rowsBean.getCreateDate().substring(0, 7);
            String day = rowsBean.getCreateDate().substring(0, 10);
            // A new month resets both totals and records i as its first position.
            if (i == 0 || TextUtils.isEmpty(beforeMonth) || !beforeMonth.equals(month)) {
                income = 0;
                expenses = 0;
                firstPositionInMonth = i;
            }

            // Only the first row of each day run is put in mapMonthDay.
            if (i == 0 || TextUtils.isEmpty(beforeDay) || !beforeDay.equals(day)) {
                mapMonthDay.put(day, i);
                beforeDay = day;
            }

            // Example for one month: type 0 with inMoney 100, type 1 with outMoney -30 and type 2
            // with outMoney -20 give income 120 and expenses 30. Any other bill type adds nothing.
            if (rowsBean.getBillType() == 0) {
                if (rowsBean.getInMoney() != 0) {
                    income = income + rowsBean.getInMoney();
                }
            } else if (rowsBean.getBillType() == 1) {
                if (rowsBean.getOutMoney() != 0) {
                    expenses = expenses + Math.abs(rowsBean.getOutMoney());
                }
            } else if (rowsBean.getBillType() == 2) {
                if (rowsBean.getOutMoney() != 0) {
                    income = income + Math.abs(rowsBean.getOutMoney());
                }
            } else if (rowsBean.getBillType() == 4) {
                // balancePaymentMoney and type 0 inMoney are added with their sign; every outMoney
                // is added as an absolute value.
                if (rowsBean.getBalancePaymentMoney() != 0) {
                    income = income + rowsBean.getBalancePaymentMoney();
                }
            }else if (rowsBean.getBillType() == 5) {
                if (rowsBean.getOutMoney() != 0) {
                    expenses = expenses + Math.abs(rowsBean.getOutMoney());
                }
            }else if (rowsBean.getBillType() == 6) {
                if (rowsBean.getOutMoney() != 0) {
                    income = income + Math.abs(rowsBean.getOutMoney());
                }
            }

            // The month's entry is overwritten on each row, so after the loop it holds the totals
            // through the last row of its latest run. A month that appears again after another
            // month starts over from zero with a new first position.
            CountBean tmpCountBean = mapCountBean.get(month);
            if (tmpCountBean == null) {
                tmpCountBean = new CountBean();
            }
            tmpCountBean.income = income;
            tmpCountBean.expenses = expenses;
            tmpCountBean.firstPositionInMonth = firstPositionInMonth;

            mapCountBean.put(month, tmpCountBean);
            beforeMonth = month;
        }
    }

    private void selectData() {
        // The button reads "current month" only when both year and month match today; otherwise it
        // shows the picked year and month.
        new SelectTimeDialog().setOnTimeSelectListener((date, v) -> {
            if (DateUtils.getYear(date) == DateUtils.getYear(new Date())) {
                if (DateUtils.getMonth(date) == DateUtils.getMonth(new Date())) {
                    btnSelectDate.setText(getString(R.string.current_month));
                } else {
                    btnSelectDate.setText(DateUtils.dateToString(date, DateStyle.YYYY_MM_POINT_CN));
                }
            } else {
                btnSelectDate.setText(DateUtils.dateToString(date, DateStyle.YYYY_MM_POINT_CN));
            }
            // Rows and totals are cleared and the list redrawn before the request, so the new rows
            // start at position 0 as calculate requires.
            rowsBeans.clear();
            mAdapter.update(rowsBeans);
            mapCountBean.clear();
            // The picked month's end date becomes endDate, so a later refresh reloads this month.
            endDate = DateUtils.getMonthEnd(date);
            presenter.getCustomerMoneyFlow(endDate, companyId, customerId);
        }).show(getSupportFragmentManager(), this.toString());
    }

    @Override
    public void successGetCustomerMoneyFlow(AccountRecordEntity accountRecordEntity) {
        // Both the refresh and load-more indicators are stopped whichever gesture started the
        // request.
        smartrefreshLayout.finishRefresh();
        smartrefreshLayout.finishLoadMore();
        if (accountRecordEntity != null) {
            if (accountRecordEntity.getRows() != null && accountRecordEntity.getRows().size() > 0) {
                // New rows are appended, and only they are passed to calculate, whose indexes
                // match adapter positions because the list was emptied first.
                rowsBeans.addAll(accountRecordEntity.getRows());
                calculate(accountRecordEntity.getRows());
            }
        }
        // update runs even for an empty or null reply, so the list is redrawn either way.
        mAdapter.update(rowsBeans);

    }

    @Override
    public void onError(String msg) {
        // On error the rows stay as they were, which after a refresh or a month pick means an
        // empty list.
        smartrefreshLayout.finishRefresh();
        smartrefreshLayout.finishLoadMore();
        showToastLong(msg);
    }

    @Override
    public Context getContext() {
        // Used as the Context for the adapter and the layout manager.
        return this;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The same clearing as in selectData, but with the month kept from endDate.
        mapCountBean.clear();
        rowsBeans.clear();
        mAdapter.update(rowsBeans);
        presenter.getCustomerMoneyFlow(endDate, companyId, customerId);
    }


    /**
     * Per-month values from calculate: money in, money out, and the adapter position of the
     * month's first row.
     */
    private static class CountBean {
        private double income;
        private double expenses;
        private int firstPositionInMonth;
    }
}
