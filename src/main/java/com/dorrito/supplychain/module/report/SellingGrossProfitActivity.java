/*
 * Shows a gross-profit report per goods series for one month, and lets the user sort it, expand
 * rows and change the period. Loading is a chain of presenter callbacks: the period code list
 * comes first, then the finance interval info sets smallPosition and the default month in tvDate,
 * then the report fills the header totals and dataList. tvDate's yyyy-MM text is state shared by
 * all of them: every report and detail request sends it, and setDate reads it back to seed the
 * month picker. The settled and unsettled toggles decide which side of smallPosition the picker
 * can reach. Sorting reorders dataList in place with the comparator built by updateComparator.
 */
package com.dorrito.supplychain.module.report;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.dorrito.baselib.base.activity.BaseMVPActivity;
import com.dorrito.supplychain.R;
import com.dorrito.supplychain.adapter.GoodsSeriesSellingAdapter;
import com.dorrito.supplychain.module.report.contract.SellingGrossProfitContract;
import com.dorrito.supplychain.module.report.entity.IntervalshortEntity;
import com.dorrito.supplychain.module.report.entity.OutstandingEntity;
import com.dorrito.supplychain.module.report.entity.SellingGrossProfitEntity;
import com.dorrito.supplychain.module.report.presenter.SellingGrossProfitPresenter;
import com.dorrito.supplychain.module.usercenter.entity.UserInfo;
import com.dorrito.supplychain.utils.DateStyle;
import com.dorrito.supplychain.utils.DateUtils;
import com.dorrito.supplychain.utils.SharedPreferencesUtil;
import com.dorrito.supplychain.utils.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * @ClassName: SellingGrossProfitActivity
 * @Description: 销售毛利报表
 */
public class SellingGrossProfitActivity extends BaseMVPActivity<SellingGrossProfitPresenter> implements SellingGrossProfitContract.View, OnRefreshListener {
    /**
     * These three strings are the sort keys matched by the switches in updateSort and
     * updateComparator, and they are also the plain header texts restored when another column
     * takes over the sort.
     */
    private static final String SALES_STR = "销量";//销量
    private static final String GROSS_PROFIT_MARGIN_STR = "型号毛利率";//型号毛利率
    private static final String GROSS_MARGIN_STR = "毛利";//毛利
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.rv_profit_statement)
    RecyclerView rvSaleVolume;
    @BindView(R.id.smart_refresh_shop_turnover)
    SmartRefreshLayout smartRefreshShopTurnover;
    @BindView(R.id.tvDate)
    TextView textDate;
    @BindView(R.id.tvSpread)
    TextView tvSpread;
    @BindView(R.id.tvSales)
    TextView tvSales;
    @BindView(R.id.tvGrossProfit)
    TextView tvGrossProfit;
    @BindView(R.id.tvYiJieZhang)
    TextView tvYiJieZhang;
    @BindView(R.id.tvWeiJieZhang)
    TextView tvWeiJieZhang;
    @BindView(R.id.llDate)
    LinearLayout llDate;
    @BindView(R.id.tv_model_gross_margin)
    TextView tvModelGrossMargin;
    @BindView(R.id.tv_sales_sort)
    TextView tvSalesSort;
    @BindView(R.id.tv_gross_margin)
    TextView tvGrossMargin;
    /**
     * The adapter gets this same list instance in initAdapter, so it is refilled in place with
     * clear and addAll, never replaced. The report's summary row never enters it.
     */
    private List<SellingGrossProfitEntity> dataList = new ArrayList<>();
    /**
     * Period codes in yyyyMM form, appended in server order by successGetIntervalshortlist.
     * setDate uses index 0 as one end of the picker range and the last entry as the other. The
     * click handlers and selectData return early while it is empty because they index into it.
     */
    private List<String> intervalCodes = new ArrayList<>();
    private GoodsSeriesSellingAdapter mAdapter;
    private String companyId;
    private String tenantId;
    /**
     * Kept as a field because the confirm and cancel listeners, built inside the picker's own
     * layout, must reach the picker after build returns.
     */
    private TimePickerView pvTime;
    private boolean isSettlement = true;//默认是已结账，false是未结账
    private int smallPosition;//结账过最小的期间位置（结账过还是保持固定一个时间）
    private int expandPos; //展开的位置
    /**
     * True means the next click on the sales column sorts ascending. updateSort flips it after
     * sorting and clears the other two flags, so a column chosen after a different one starts
     * descending.
     */
    private boolean isSalesSort = false;
    private boolean isGrossProfitMarginSort = false;
    private boolean isGrossMarginSort = false;
    /**
     * Built by updateComparator and used by uptateData. initData builds the sales-descending
     * comparator before any report is requested, so the first sort has one to use.
     */
    private Comparator<SellingGrossProfitEntity> comparator;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selling_gross_profit);
        // Fills the @BindView fields through SellingGrossProfitActivity_ViewBinding; the view
        // fields stay null until this runs.
        ButterKnife.bind(this);

    }

    @Override
    protected SellingGrossProfitPresenter createPresenter() {
        return new SellingGrossProfitPresenter();
    }

    @Override
    public void initView() {
        smartRefreshShopTurnover.setOnRefreshListener(this);
        smartRefreshShopTurnover.setEnableLoadMore(false);
        // The current month is only a placeholder; successGetFinanceoverintervalinfo replaces it
        // with a period taken from intervalCodes.
        tvDate.setText(DateUtils.dateToString(new Date(), DateStyle.YYYY_MM));

        // Settled is the starting mode, matching isSettlement's initial value of true.
        tvYiJieZhang.setSelected(true);
        UserInfo spUserinfo = SharedPreferencesUtil.getSpUserinfo();
        if (spUserinfo != null && spUserinfo.getLoginDataBean() != null) {
            showWatermark(spUserinfo.getLoginDataBean().getFullName());
        }

        //销量
        tvSalesSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateSort(SALES_STR);
            }
        });
        //型号毛利率
        tvModelGrossMargin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateSort(GROSS_PROFIT_MARGIN_STR);
            }
        });
        //毛利
        tvGrossMargin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateSort(GROSS_MARGIN_STR);
            }
        });
    }

    /**
     * The comparator is built from the flags as they stand before the toggle, so the sort and the
     * arrow label agree; only then is the flag flipped. Example: the first click on sales, with
     * isSalesSort false, sorts descending, shows 销量↓ and sets the flag true. The next click sorts
     * ascending, shows 销量↑ and sets the flag false.
     */
    private void updateSort(String name) {
        updateComparator(name);
        uptateData();
        switch (name) {
            //销量
            case SALES_STR:
                if (isSalesSort) {
                    tvSalesSort.setText("销量↑");
                } else {
                    tvSalesSort.setText("销量↓");
                }
                isSalesSort = !isSalesSort;
                isGrossProfitMarginSort = false;
                isGrossMarginSort = false;
                tvModelGrossMargin.setText("型号毛利率");
                tvGrossMargin.setText("毛利");
                break;
            //型号毛利率
            case GROSS_PROFIT_MARGIN_STR:
                if (isGrossProfitMarginSort) {
                    tvModelGrossMargin.setText("型号毛利率↑");
                } else {
                    tvModelGrossMargin.setText("型号毛利率↓");
                }
                isGrossProfitMarginSort = !isGrossProfitMarginSort;
                isSalesSort = false;
                isGrossMarginSort = false;
                tvSalesSort.setText("销量");
                tvGrossMargin.setText("毛利");
                break;
            //毛利
            case GROSS_MARGIN_STR:
                if (isGrossMarginSort) {
                    tvGrossMargin.setText("毛利↑");
                } else {
                    tvGrossMargin.setText("毛利↓");
                }
                isGrossMarginSort = !isGrossMarginSort;
                isSalesSort = false;
                isGrossProfitMarginSort = false;
                tvSalesSort.setText("销量");
                tvModelGrossMargin.setText("型号毛利率");
                break;
            default:
                break;
        }

    }


    /**
     * Sorts the shared list in place and hands that same list back to the adapter; mAdapter and
     * comparator must both be set before this runs.
     */
    private void uptateData() {
        Collections.sort(dataList, comparator);
        mAdapter.update(dataList);
    }

    @Override
    public void initData() {
        Bundle extras = getIntent().getExtras();
        // The extras must carry name, companyId and tenantId. companyId goes to every report call,
        // and tenantId goes only to the detail call.
        customActionBar.setCenterTitleText(extras.getString("name"));
        companyId = extras.getString("companyId");
        tenantId = extras.getString("tenantId");
        initAdapter();
        initEvent();

        showLoading();
        // isSalesSort is still false here, so the first report is ordered by sales descending; the
        // header label is left unchanged.
        updateComparator("销量");
        // Starts the load chain: the interval list, then the finance interval info, then the
        // report itself.
        presenter.getIntervalshortlist();
    }

    private void updateComparator(String sortStr) {
        // The sort flags are read when this comparator is built, so a later flag change does not
        // alter the order of later sorts until the comparator is built again.
        final boolean salesAsc = isSalesSort;
        final boolean grossProfitMarginAsc = isGrossProfitMarginSort;
        final boolean grossMarginAsc = isGrossMarginSort;
        comparator = new Comparator<SellingGrossProfitEntity>() {
            @Override
            public int compare(SellingGrossProfitEntity item1, SellingGrossProfitEntity item2) {
                // sortStr is captured from the argument, so a comparator keeps sorting by the
                // column it was built for. Any other name throws only once two items are compared.
                switch (sortStr) {
                    //销量
                    case SALES_STR:
                        if (salesAsc) {
                            // The arguments are swapped for descending order; Double.compare keeps
                            // a consistent total order, even with NaN.
                            return Double.compare(item1.getSalesVolume(), item2.getSalesVolume());
                        } else {
                            return Double.compare(item2.getSalesVolume(), item1.getSalesVolume());
                        }
                    case GROSS_PROFIT_MARGIN_STR:
                        //型号毛利率
                        if (grossProfitMarginAsc) {
                            return Double.compare(item1.getGrossMargin(), item2.getGrossMargin());
                        } else {
                            return Double.compare(item2.getGrossMargin(), item1.getGrossMargin());
                        }
                    case GROSS_MARGIN_STR:
                        //毛利
                        if (grossMarginAsc) {
                            return Double.compare(item1.getMarginMoney(), item2.getMarginMoney());
                        } else {
                            return Double.compare(item2.getMarginMoney(), item1.getMarginMoney());
                        }

                    default:
                        throw new IllegalStateException("Unexpected value: " + sortStr);
                }

            }
        };

    }

    private void initAdapter() {
        mAdapter = new GoodsSeriesSellingAdapter(getContext(), R.layout.item_selling_gross_profit, dataList);
        rvSaleVolume.setAdapter(mAdapter);
        rvSaleVolume.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    protected void initEvent() {
        llDate.setOnClickListener(v -> {
            selectData();
        });
        // Settled mode moves to the code one index past smallPosition, or stays at smallPosition
        // when that is the last code. Example: with five codes and smallPosition 2, tvDate shows
        // code 3 reformatted as yyyy-MM.
        tvYiJieZhang.setOnClickListener(v -> {
            if (intervalCodes.isEmpty()) {
                return;
            }
            tvYiJieZhang.setSelected(true);
            tvWeiJieZhang.setSelected(false);
            isSettlement = true;
            if (smallPosition < intervalCodes.size() - 1) {
                tvDate.setText(formatDateStr(intervalCodes.get(smallPosition + 1)));
            } else {
                tvDate.setText(formatDateStr(intervalCodes.get(smallPosition)));
            }
            getData(true);
        });
        tvWeiJieZhang.setOnClickListener(v -> {
            if (intervalCodes.isEmpty()) {
                return;
            }
            tvWeiJieZhang.setSelected(true);
            tvYiJieZhang.setSelected(false);
            isSettlement = false;
            // Unsettled mode shows the code at smallPosition; the max covers the -1 that indexOf
            // gives when beginDate is not in the list.
            tvDate.setText(formatDateStr(intervalCodes.get(Math.max(smallPosition, 0))));
            getData(true);
        });
        // Collapsing only clears the flag and redraws the row locally. Expanding first fetches the
        // detail for the month in tvDate and stores the row in expandPos, so the response is
        // applied to whichever row was tapped last.
        mAdapter.setExpandListener(pos -> {
            expandPos = pos;
            if (dataList.get(pos).isExpand()) {
                dataList.get(pos).setExpand(false);
                mAdapter.notifyItemChanged(pos);
            } else {
                presenter.getGrossmarginreportdetail(companyId, tenantId, dataList.get(pos).getSeriesId(), tvDate.getText().toString());
            }
        });

    }

    /**
     * The toggles, the picker and pull-to-refresh all reload through here; the period sent is
     * whatever tvDate shows at that moment.
     */
    private void getData(boolean withLoading) {
        if (withLoading) {
            showLoading();
        }
        presenter.getGrossmarginreport(companyId, tvDate.getText().toString());
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // No loading dialog, because the refresh header already shows progress; the success or
        // error callback calls finishRefresh to end it.
        getData(false);
    }

    private void selectData() {
        // setDate indexes intervalCodes, so the picker cannot open before the period list has
        // loaded.
        if (intervalCodes.isEmpty()) {
            return;
        }
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        setDate(selectedDate, startDate, endDate);

        //时间选择器
        pvTime = new TimePickerBuilder(getContext(), (date, v) -> {//选中事件回调
            // Runs when the custom confirm button calls returnData. setType enables only the year
            // and month columns, and only those two are kept before the report reloads.
            tvDate.setText(DateUtils.dateToString(date, DateStyle.YYYY_MM));
            getData(true);
        })
                .setType(new boolean[]{true, true, false, false, false, false})
                .setDate(selectedDate)//设置选中的日期
                .setRangDate(startDate, endDate)//可选范围
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView tvConfirm = v.findViewById(R.id.tv_confirm);
                        TextView tvCancle = v.findViewById(R.id.tv_cancle);
                        tvConfirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                pvTime.returnData();
                                pvTime.dismiss();
                            }
                        });
                        tvCancle.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                pvTime.dismiss();
                            }
                        });
                    }
                }).build();
        pvTime.show();

    }

    /**
     * 设置开始结束日期，当前日期
     *
     * @param selectedDate
     * @param startDate
     * @param endDate
     */
    private void setDate(Calendar selectedDate, Calendar startDate, Calendar endDate) {
        // Each yyyyMM code becomes a Calendar value: substring(0,4) is the year, substring(4,6)
        // minus one is the month, since Calendar months start at 0, and the day is fixed at 1.
        // tvDate's yyyy-MM text loses its dash first so the same offsets apply.
        String startYearMonth = intervalCodes.get(0);
        String endYearMonth = intervalCodes.get(intervalCodes.size() - 1);
        String currentYearMonth = tvDate.getText().toString().replace("-", "");
        if (isSettlement) {//已结账
            // The settled range runs from the last code to the code one past smallPosition, capped
            // at the last index; this is the same month the settled toggle selects.
            String systemAccountMonth = intervalCodes.get(Math.min(smallPosition + 1, intervalCodes.size() - 1));
            selectedDate.set(Integer.parseInt(currentYearMonth.substring(0, 4))
                    , Integer.parseInt(currentYearMonth.substring(4, 6)) - 1, 1);
            startDate.set(Integer.parseInt(endYearMonth.substring(0, 4))
                    , Integer.parseInt(endYearMonth.substring(4, 6)) - 1, 1);
            endDate.set(Integer.parseInt(systemAccountMonth.substring(0, 4))
                    , Integer.parseInt(systemAccountMonth.substring(4, 6)) - 1, 1);
        } else {
            // The unsettled range runs from the code at smallPosition, or index 0 when that is -1,
            // up to the first code.
            String systemCurrentMonth = intervalCodes.get(Math.max(smallPosition, 0));
            selectedDate.set(Integer.parseInt(currentYearMonth.substring(0, 4))
                    , Integer.parseInt(currentYearMonth.substring(4, 6)) - 1, 1);
            startDate.set(Integer.parseInt(systemCurrentMonth.substring(0, 4))
                    , Integer.parseInt(systemCurrentMonth.substring(4, 6)) - 1, 1);
            endDate.set(Integer.parseInt(startYearMonth.substring(0, 4))
                    , Integer.parseInt(startYearMonth.substring(4, 6)) - 1, 1);
        }
    }

    @Override
    public void successGetGrossmarginreport(List<SellingGrossProfitEntity> data) {
        smartRefreshShopTurnover.finishRefresh();
        // Shows the period as it reads in tvDate when the response arrives, with the dash removed.
        textDate.setText(tvDate.getText().toString().replace("-", ""));
        // The first row is the summary for the whole period. It fills the header totals and is
        // then removed, so only series rows reach the list.
        tvSpread.setText(StringUtils.formatMoney(data.get(0).getPriceGap()));
        tvSales.setText(data.get(0).getSalesVolume() + "");
        tvGrossProfit.setText(StringUtils.formatMoney(data.get(0).getMarginMoney()));
        data.remove(0);
        dataList.clear();
        dataList.addAll(data);
        // An empty report still clears the old rows and re-sorts, so the list shows empty
        // alongside the toast.
        if (dataList.size() == 0) {
            showToastShort(getString(R.string.no_data));
        }
        uptateData();
    }

    @Override
    public void successGetGrossmarginreportdetail(List<SellingGrossProfitEntity> data) {
        // An empty detail leaves the row collapsed and only shows a toast.
        if (data.size() != 0) {
            dataList.get(expandPos).setRows(data);
            dataList.get(expandPos).setExpand(true);
            mAdapter.notifyItemChanged(expandPos);
        } else {
            showToastShort(getString(R.string.report_no_products_series));
        }
    }

    @Override
    public void successGetIntervalshortlist(List<IntervalshortEntity> data) {
        // An empty list ends the chain here: the finance info and the report are never requested,
        // and intervalCodes stays empty, so the toggles and the picker do nothing.
        if (data.size() != 0) {
            for (IntervalshortEntity entity : data) {
                intervalCodes.add(entity.getCode());
            }
            presenter.getFinanceoverintervalinfo(companyId);
        }
    }

    @Override
    public void successGetFinanceoverintervalinfo(OutstandingEntity data) {
        // The first seven characters of beginDate, in yyyy-MM form, lose the dash to match the
        // yyyyMM codes. A blank beginDate stops the chain, so no report loads.
        if (!TextUtils.isEmpty(data.getData().getBeginDate())) {
            String beginDate = data.getData().getBeginDate().substring(0, 7).replace("-", "");
            smallPosition = intervalCodes.indexOf(beginDate);
            // When beginDate is not among the codes, indexOf gives -1 and this branch shows code
            // 0.
            if (smallPosition < intervalCodes.size() - 1) {
                tvDate.setText(formatDateStr(intervalCodes.get(smallPosition + 1)));
            } else {
                tvDate.setText(formatDateStr(intervalCodes.get(smallPosition)));
            }
            // First report request of the load chain; it sends the month just written to tvDate.
            presenter.getGrossmarginreport(companyId, tvDate.getText().toString());
        }
    }

    @Override
    public void onError(String msg) {
        // finishRefresh(false) ends any pending pull-to-refresh as failed; the presenter's message
        // is shown as it stands.
        smartRefreshShopTurnover.finishRefresh(false);
        showToastShort(msg);
    }

    /**
     * Turns a yyyyMM code into the yyyy-MM form that tvDate shows and the presenter receives.
     */
    private String formatDateStr(String date) {
        return DateUtils.dateToString(DateUtils.stringToDate(date, "yyyyMM"), "yyyy-MM");
    }

}
