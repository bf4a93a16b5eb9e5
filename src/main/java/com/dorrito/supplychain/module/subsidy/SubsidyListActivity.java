/*
 * Shows a paged list of subsidy rows for one selected month and one state filter, fetched through
 * SubsidyListPresenter. getListData sends the month's last day, the page number and the state. The
 * success callback clears the list on page 1 and appends later pages, and onError steps the page
 * back. Pull-to-refresh, a new date or a new state each restart at page 1, while load-more asks
 * for the next page. Tapping a row opens SubsidyDetailActivity with the row id and position, and
 * an EventBus message later marks that row's state as 1. initView must run before initData,
 * because initEvent uses the adapter built there.
 */
package com.dorrito.supplychain.module.subsidy;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrito.baselib.base.activity.BaseMVPActivity;
import com.dorrito.baselib.utils.Constant;
import com.dorrito.baselib.utils.LanguageUtils;
import com.dorrito.supplychain.R;
import com.dorrito.supplychain.adapter.CommonAdapter;
import com.dorrito.supplychain.adapter.ViewHolder;
import com.dorrito.supplychain.bean.MessageEvent;
import com.dorrito.supplychain.module.subsidy.contract.SubsidyListContract;
import com.dorrito.supplychain.module.subsidy.entity.SubsidyListBean;
import com.dorrito.supplychain.module.subsidy.presenter.SubsidyListPresenter;
import com.dorrito.supplychain.utils.DateStyle;
import com.dorrito.supplychain.utils.DateUtils;
import com.dorrito.supplychain.utils.StringUtils;
import com.dorrito.supplychain.view.dialog.SelectTimeDialog;
import com.dorrito.supplychain.view.dialog.SubsidyStateSelectDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 报单奖列表
 */
public class SubsidyListActivity extends BaseMVPActivity<SubsidyListPresenter> implements SubsidyListContract.View, OnRefreshListener, OnRefreshLoadMoreListener {
    /**
     * Request code passed when opening the detail screen for a row.
     */
    public static final int REQUEST_CODE = 10001;
    public static final int RESULT_CODE = 10002;

    @BindView(R.id.rv_subsidylist)
    RecyclerView rvSubsidylist;
    @BindView(R.id.smart_refresh_shop_turnover)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.btn_select_date)
    Button btnSelectDate;
    @BindView(R.id.btn_select_status)
    Button btnSelectStatus;

    private String[] selecatStatusStr;//选项卡文字
    private String[] statusStr;//状态
    private String[] type;//报单奖和补偿金

    private CommonAdapter<SubsidyListBean.RowsBean> mAdapter;
    private List<SubsidyListBean.RowsBean> mData = new ArrayList<>();
    /**
     * Current page: it is 1 after any refresh, raised by load-more and lowered again on failure.
     */
    private int pageNo = 1;
    /**
     * State filter sent with every request. It starts at 9 and is replaced by whatever value the
     * state dialog reports.
     */
    private int state = 9;
    private Date selectDate;
    private SubsidyStateSelectDialog subsidyStateSelectDialog;

    /**
     * Status icons indexed by a row's state; states outside 0 to 5 leave the icon as it was.
     */
    private int[] statusIc = {
            R.mipmap.ic_jinggao,
            R.mipmap.ic_jinggao,
            R.mipmap.ic_shibai,
            R.mipmap.ic_yiyi,
            R.mipmap.ic_queren,
            R.mipmap.ic_jinggao
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subsidy_list);
        ButterKnife.bind(this);
        setWhite(true);
        selecatStatusStr = getResources().getStringArray(R.array.subsidy_selecat_state_str);
        statusStr = getResources().getStringArray(R.array.subsidy_state_str);
        type = getResources().getStringArray(R.array.subsidy_type_str);
        // Registered here and unregistered in onDestroy, so update messages reach the list only
        // while the activity exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected SubsidyListPresenter createPresenter() {
        return new SubsidyListPresenter();
    }

    @Override
    public void initView() {
        initTitle();
        // Defaults the month filter to today, so the first request covers the current month.
        selectDate = new Date();
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        mAdapter = new CommonAdapter<SubsidyListBean.RowsBean>(getContext(), R.layout.item_subsidy, mData) {

            @Override
            public void convert(ViewHolder holder, SubsidyListBean.RowsBean subsidyListBean, int position) {
                TextView tvStatus = holder.getView(R.id.tv_status);
                TextView tvTitle = holder.getView(R.id.tv_title);
                TextView tvTime = holder.getView(R.id.tv_time);
                TextView tvMoney = holder.getView(R.id.tv_money);
                TextView tvMoneyBig = holder.getView(R.id.tv_money_big);
                ImageView ivStatusIc = holder.getView(R.id.iv_status_ic);
                int state = subsidyListBean.getState();
                // Title and icon are set only when the state indexes their arrays, so an unknown
                // state does not throw here.
                if (state < statusStr.length) {
                    tvTitle.setText(type[subsidyListBean.getType()] + "-" + statusStr[state]);
                }
                if (state < statusIc.length) {
                    ivStatusIc.setImageResource(statusIc[state]);
                }
                tvTime.setText(DateUtils.switchCreateTime(subsidyListBean.getAccountDate(), DateStyle.YYYY_MM_DD));
                String money = StringUtils.formatMoney(subsidyListBean.getCustomerMoney());
                tvMoney.setText(money);
                // Only state 0 shows the status label, and only state 4 repeats the amount in
                // large text with a plus sign.
                if (state == 0) {
                    tvStatus.setVisibility(View.VISIBLE);
                } else {
                    tvStatus.setVisibility(View.GONE);
                }
                if (state == 4) {
                    tvMoneyBig.setText("+" + money);
                    tvMoneyBig.setVisibility(View.VISIBLE);
                } else {
                    tvMoneyBig.setVisibility(View.GONE);
                }
            }
        };
        rvSubsidylist.addItemDecoration(new SubsidyItemDecoration(new SubsidyItemDecoration.DecorationCallback() {
            @Override
            public String getGroupId(int position) {
                // Rows are grouped by account date formatted to year and month, in Chinese style
                // when the app language is simplified Chinese. Rows without a date return "-1",
                // which the decoration treats as having no group.
                String accountDate = mData.get(position).getAccountDate();
                if (!TextUtils.isEmpty(accountDate)) {
                    return DateUtils.switchCreateTime(accountDate, Constant.LANGUAGE_CHINESE_SIMPLIFIED == LanguageUtils.getCurrentLanguage(SubsidyListActivity.this) ? DateStyle.YYYY_MM_CN : DateStyle.YYYY_MM);
                }
                return "-1";
            }

            @Override
            public String getCustomerMoney(int position) {
                SubsidyListBean.RowsBean rowsBean = mData.get(position);
                // The header's right-hand text uses the row's total amount, prefixed by the income
                // label and the currency symbol.
                return getString(R.string.m_main_accrec_income) + " " + getString(R.string.money_symbol) + rowsBean.getTotalAmount();
            }
        }));
        rvSubsidylist.setLayoutManager(new LinearLayoutManager(getContext()));
        rvSubsidylist.setAdapter(mAdapter);
    }

    private void initTitle() {
        customActionBar.setCenterTitleText(getString(R.string.rebates_title));
        subsidyStateSelectDialog = new SubsidyStateSelectDialog().setWantSelectListener(new SubsidyStateSelectDialog.OnStateSelectListener() {
            @Override
            public void onSelectListener(int position, int state) {
                // Stores the picked state, shows the label at the picked position and reloads from
                // page 1.
                SubsidyListActivity.this.state = state;
                btnSelectStatus.setText(selecatStatusStr[position]);
                getListData(true);
            }
        });
    }

    @Override
    public void initData() {
        showLoading();
        getListData(true);
        initEvent();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    protected void initEvent() {
        mAdapter.setOnItemClickListener((view, position) -> {
            if (!fastDoubleClick()) {
                Bundle bundle = new Bundle();
                bundle.putString("subsidyId", mData.get(position).getId());
                bundle.putInt("position", position);
                startActivityForResult(SubsidyDetailActivity.class, bundle, REQUEST_CODE);
            }
        });
        btnSelectDate.setOnClickListener(view -> {
            SelectTimeDialog selectTimeDialog = new SelectTimeDialog();
            selectTimeDialog.setOnTimeSelectListener((date, v) -> {
                selectDate = date;
                int selectYear = DateUtils.getYear(date);
                int currentYear = DateUtils.getYear(new Date());
                // The button reads the current-month text only when both year and month match
                // today; any other date shows the formatted year and month.
                if (selectYear == currentYear) {
                    int selectMonth = DateUtils.getMonth(date);
                    int currentMonth = DateUtils.getMonth(new Date());
                    if (selectMonth == currentMonth) {//日期为为当前月份
                        btnSelectDate.setText(getString(R.string.current_month));
                    } else {
                        btnSelectDate.setText(DateUtils.dateToString(date, DateStyle.YYYY_MM_POINT_CN));
                    }
                } else {
                    btnSelectDate.setText(DateUtils.dateToString(date, DateStyle.YYYY_MM_POINT_CN));
                }
                showLoading();
                getListData(true);
            }).show(getSupportFragmentManager(), SubsidyListActivity.this.toString());
        });
        btnSelectStatus.setOnClickListener(view -> subsidyStateSelectDialog.show(getSupportFragmentManager(), SubsidyListActivity.this.toString()));
    }

    private void getListData(boolean refresh) {
        if (refresh) {
            pageNo = 1;
        } else {
            pageNo++;
        }
        // The request always carries the last day of the selected month, formatted yyyy-MM-dd, so
        // a date picked mid-month is sent as that month's final day.
        presenter.getRebateandcompensationdatapage(DateUtils.dateToString(DateUtils.getMonthEndDate(selectDate), "yyyy-MM-dd"), pageNo, state);
    }

    @Override
    public void successGetRebateandcompensationdatapage(SubsidyListBean data) {
        // Both loaders are stopped because this one callback answers both refresh and load-more
        // requests.
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();
        // Only the first page replaces the data, and only an empty first page shows the no-data
        // toast.
        if (pageNo == 1) {
            mData.clear();
            if (data.getRows().size() == 0) {
                showToastShort(getString(R.string.no_data));
            }
        }
        // Load-more is turned off once the current page number equals the total the response
        // reports.
        smartRefreshLayout.setNoMoreData(pageNo == data.getTotal());
        mData.addAll(data.getRows());
        mAdapter.update(mData);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        if (messageEvent != null && "m_main_subsidy_update_item".equals(messageEvent.getMessage())) {
            Bundle bundle = messageEvent.getBundle();
            if (bundle != null) {
                int position = bundle.getInt("position");
                // Bundle.getInt returns 0 when "position" is missing, so such a message updates
                // the first row.
                if (position >= 0) {
                    // Sets the row's state to 1 and redraws just that row, without reloading the
                    // list.
                    mData.get(position).setState(1);
                    mAdapter.notifyItemChanged(position);
                }
            }
        }
    }

    @Override
    public void onError(String err) {
        hideLoading();
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        // Rolls back the page that a failed load-more raised, so the next load-more asks for the
        // same page again. For example, a failure on page 3 leaves pageNo at 2, while a failed
        // refresh stays at 1.
        if (pageNo > 1) {
            pageNo--;
        }
        showToastLong(err);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        getListData(false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        getListData(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
