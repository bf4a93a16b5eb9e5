/*
 * Shows a multi-level expense report for one company and menu category. The report is filtered by
 * month, by settled or unsettled mode, by an account level range and by optional auxiliary values
 * picked in a right-side drawer. Loading runs as a chain of presenter callbacks: the interval list
 * fills intervalCodes, the finance info sets smallPosition and the shown month, and the auxiliary
 * filter list fills the drawer. Only then is the report requested. Every report request reads its
 * month from tvDate's text and its levels from the two level rows, so those views act as shared
 * state. Results are turned into a four-level expandable tree of item types for the adapter.
 */
package com.dorrito.supplychain.module.report;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dorrito.baselib.base.activity.BaseMVPActivity;
import com.dorrito.baselib.view.recyclerview.CommonRecycleViewAdapter;
import com.dorrito.baselib.view.recyclerview.ViewHolder;
import com.dorrito.supplychain.R;
import com.dorrito.supplychain.adapter.StatementOfExpensesAdapter;
import com.dorrito.supplychain.adapter.item.StatementOfExpensesItem0;
import com.dorrito.supplychain.adapter.item.StatementOfExpensesItem1;
import com.dorrito.supplychain.adapter.item.StatementOfExpensesItem2;
import com.dorrito.supplychain.adapter.item.StatementOfExpensesItem3;
import com.dorrito.supplychain.module.report.contract.StatementOfExpensesContract;
import com.dorrito.supplychain.module.report.entity.AuxiliarywithcostdetailEntity;
import com.dorrito.supplychain.module.report.entity.IntervalshortEntity;
import com.dorrito.supplychain.module.report.entity.OutstandingEntity;
import com.dorrito.supplychain.module.report.entity.StatementOfExpensesEntity;
import com.dorrito.supplychain.module.report.presenter.StatementOfExpensesPresenter;
import com.dorrito.supplychain.module.usercenter.entity.UserInfo;
import com.dorrito.supplychain.utils.DateStyle;
import com.dorrito.supplychain.utils.DateUtils;
import com.dorrito.supplychain.utils.SharedPreferencesUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 封装说明:费用统计
 */
public class StatementOfExpensesActivity extends BaseMVPActivity<StatementOfExpensesPresenter>
        implements StatementOfExpensesContract.View, OnRefreshListener {
    @BindView(R.id.smart_refresh_shop_turnover)
    SmartRefreshLayout smartrefreshLayout;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tvYiJieZhang)
    TextView tvYiJieZhang;
    @BindView(R.id.tvWeiJieZhang)
    TextView tvWeiJieZhang;
    @BindView(R.id.tvMore)
    TextView tvMore;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.btnConfirm)
    Button btnConfirm;
    @BindView(R.id.stvStartLevel)
    SuperTextView stvStartLevel;
    @BindView(R.id.stvEndLevel)
    SuperTextView stvEndLevel;
    @BindView(R.id.rvStatementOfExpenses)
    RecyclerView rvStatementOfExpenses;
    @BindView(R.id.rv_profit_statement)
    RecyclerView rvProfitStatement;

    /**
     * Adapter for the expandable report tree; its rows come from mData.
     */
    private StatementOfExpensesAdapter mAdapter;
    /**
     * Top-level report rows; replaced by each successful report load.
     */
    private List<MultiItemEntity> mData = new ArrayList<>();
    private CommonRecycleViewAdapter<AuxiliarywithcostdetailEntity> mAdapterAuxiliary;
    /**
     * Drawer filter list. Each entry carries its option list (getAuxiliaryData) and the option
     * picked so far (getAuxiliaryDataBean), which is null when nothing is picked.
     */
    private List<AuxiliarywithcostdetailEntity> auxiliaryFilters = new ArrayList<>();
    /**
     * Filters sent with report requests. They are rebuilt only when Confirm is pressed, so picks
     * and resets in the drawer have no effect on requests until then.
     */
    private List<AuxiliarySelectInfosBean> auxiliarySelectInfosBeans = new ArrayList<>();
    /**
     * Accounting interval codes in the order the server returned them; setDate and formatDateStr
     * parse each as "yyyyMM". The list is empty until the interval list arrives, and the month
     * controls ignore taps while it is empty.
     */
    private List<String> intervalCodes = new ArrayList<>();
    /**
     * Index of the finance begin month within intervalCodes. It is set by the finance info
     * callback and used to pick the shown month and the picker range.
     */
    private int smallPosition;
    /**
     * Choices for both level pickers, filled with "1" to "4" in initData; the chosen strings are
     * later parsed as ints for requests.
     */
    private List<String> levels;
    //是否已结账
    private boolean isSettlement = true;
    /**
     * companyId, category and date come from the launching intent's extras.
     */
    private String companyId;
    private String category;
    private String date;
    /**
     * Set only when a date extra is present; after each report load it picks which top-level row
     * to expand.
     */
    private String code;

    /**
     * One applied auxiliary filter as sent with report requests: the filter's id and flex plus the
     * id of the chosen option. Built on Confirm, and only for filters that have an option picked.
     */
    public class AuxiliarySelectInfosBean {
        private int Id;
        private String AuxiliaryId;
        private String Flex;

        public int getId() {
            return Id;
        }

        public void setId(int id) {
            Id = id;
        }

        public String getAuxiliaryId() {
            return AuxiliaryId;
        }

        public void setAuxiliaryId(String auxiliaryId) {
            AuxiliaryId = auxiliaryId;
        }

        public String getFlex() {
            return Flex;
        }

        public void setFlex(String flex) {
            Flex = flex;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_statement_of_expenses);
        // Binding must follow setContentView, since the bound views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
    }

    @Override
    protected StatementOfExpensesPresenter createPresenter() {
        return new StatementOfExpensesPresenter();
    }

    @Override
    public void initView() {
        // Defaults to the current month; the finance info callback later replaces it with a month
        // from intervalCodes.
        tvDate.setText(DateUtils.dateToString(new Date(), DateStyle.YYYY_MM));
        // Settled is the initial mode, matching isSettlement's default of true.
        tvYiJieZhang.setSelected(true);
        UserInfo userInfo = SharedPreferencesUtil.getSpUserinfo();
        // The watermark is shown only when stored user info with login data exists.
        if (userInfo != null && userInfo.getLoginDataBean() != null) {
            showWatermark(userInfo.getLoginDataBean().getFullName());
        }
    }

    @Override
    public void initData() {
        Bundle bundle = getIntent().getExtras();
        customActionBar.setCenterTitleText(bundle.getString("name"));
        companyId = bundle.getString("companyId");
        category = bundle.getString("menuCode");
        date = bundle.getString("date");
        // A passed date only sets the shown month and code; when the finance info brings a begin
        // date, that callback sets tvDate again.
        if (!TextUtils.isEmpty(date)) {
            code = bundle.getString("code");
            tvDate.setText(date);
        }
        levels = new ArrayList<>();
        levels.add("1");
        levels.add("2");
        levels.add("3");
        levels.add("4");

        initAdapter();
        initEvent();
        // Starts the load chain; the next step runs in successGetIntervalshortlist.
        presenter.getIntervalshortlist();
    }

    protected void initEvent() {
        smartrefreshLayout.setOnRefreshListener(this);
        // Only pull-to-refresh is used; the report is not paged.
        smartrefreshLayout.setEnableLoadMore(false);

        //已结账
        tvYiJieZhang.setOnClickListener(v -> {
            // Needed because the month shown below is read from intervalCodes by index.
            if (intervalCodes.isEmpty()) {
                return;
            }
            tvYiJieZhang.setSelected(true);
            tvWeiJieZhang.setSelected(false);
            isSettlement = true;
            mData.clear();
            mAdapter.notifyDataSetChanged();
            // Same choice as the finance info callback: the interval after smallPosition when one
            // exists, else smallPosition itself. With smallPosition -1 (begin month not found)
            // this picks entry 0.
            if (smallPosition < intervalCodes.size() - 1) {
                tvDate.setText(formatDateStr(intervalCodes.get(smallPosition + 1)));
            } else {
                tvDate.setText(formatDateStr(intervalCodes.get(smallPosition)));
            }
            // Requests with the full current filter state: mode, the shown month as "yyyy-MM",
            // both levels and the last confirmed auxiliary filters.
            presenter.getCostdetailreportwithauxiliary(isSettlement, companyId, category, tvDate.getText().toString().trim(),
                    Integer.parseInt(stvStartLevel.getRightString()), Integer.parseInt(stvEndLevel.getRightString()), auxiliarySelectInfosBeans, true);
        });

        //未结账
        tvWeiJieZhang.setOnClickListener(v -> {
            if (intervalCodes.isEmpty()) {
                return;
            }
            tvWeiJieZhang.setSelected(true);
            tvYiJieZhang.setSelected(false);
            isSettlement = false;
            mData.clear();
            mAdapter.notifyDataSetChanged();
            // Unsettled shows the interval at smallPosition itself, or entry 0 when it is -1.
            tvDate.setText(formatDateStr(intervalCodes.get(Math.max(smallPosition, 0))));
            presenter.getCostdetailreportwithauxiliary(isSettlement, companyId, category, tvDate.getText().toString().trim(),
                    Integer.parseInt(stvStartLevel.getRightString()), Integer.parseInt(stvEndLevel.getRightString()), auxiliarySelectInfosBeans, true);
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Rows are cleared first so stale data is not shown while the request runs; finishRefresh
        // is called in the success or error callback.
        mData.clear();
        mAdapter.notifyDataSetChanged();
        presenter.getCostdetailreportwithauxiliary(isSettlement, companyId, category, tvDate.getText().toString().trim(),
                Integer.parseInt(stvStartLevel.getRightString()), Integer.parseInt(stvEndLevel.getRightString()), auxiliarySelectInfosBeans,true);
    }

    private void initAdapter() {
        // Each row shows a filter's name and its picked option, or an empty right text when none
        // is picked; tapping opens that filter's option picker.
        mAdapterAuxiliary = new CommonRecycleViewAdapter<AuxiliarywithcostdetailEntity>(getContext(),
                R.layout.item_auxiliary, auxiliaryFilters) {
            @Override
            public void convert(ViewHolder holder, AuxiliarywithcostdetailEntity itemData, int i) {
                SuperTextView superTextView = holder.getView(R.id.stvCondition);
                superTextView.setLeftString(auxiliaryFilters.get(i).getFlexName());
                if (auxiliaryFilters.get(i).getAuxiliaryDataBean() != null) {
                    superTextView.setRightString(auxiliaryFilters.get(i).getAuxiliaryDataBean().getAuxiliaryName());
                } else {
                    superTextView.setRightString("");
                }
                // i is the bound position, so the click edits auxiliaryFilters at that index.
                superTextView.setOnClickListener(v -> setParameter(superTextView, i));
            }
        };
        rvStatementOfExpenses.setAdapter(mAdapterAuxiliary);
        rvStatementOfExpenses.setLayoutManager(new LinearLayoutManager(getContext()));

        mAdapter = new StatementOfExpensesAdapter(mData);
        rvProfitStatement.setAdapter(mAdapter);
        rvProfitStatement.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @OnClick({R.id.llDate, R.id.stvStartLevel, R.id.stvEndLevel, R.id.btnReset, R.id.btnConfirm,R.id.tvMore})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llDate:
                selectData();
                break;
            case R.id.stvStartLevel:
                selectLevel(stvStartLevel, levels);
                break;
            case R.id.stvEndLevel:
                selectLevel(stvEndLevel, levels);
                break;
            case R.id.btnReset:
                // Reset restores the full level range 1 to 4 and clears every picked auxiliary
                // option. It sends no request and leaves the applied filters unchanged until
                // Confirm.
                stvStartLevel.setRightString("1");
                stvEndLevel.setRightString("4");
                for (int i = 0; i < auxiliaryFilters.size(); i++) {
                    auxiliaryFilters.get(i).setAuxiliaryDataBean(null);
                }
                mAdapterAuxiliary.update(auxiliaryFilters);
                break;
            case R.id.btnConfirm:
                // Rebuilds the applied filter list from scratch, so a filter whose pick was
                // cleared is dropped.
                auxiliarySelectInfosBeans.clear();
                for (int i = 0; i < auxiliaryFilters.size(); i++) {
                    if (auxiliaryFilters.get(i).getAuxiliaryDataBean() != null) {
                        AuxiliarySelectInfosBean auxiliarySelectInfosBean = new AuxiliarySelectInfosBean();
                        auxiliarySelectInfosBean.setId(auxiliaryFilters.get(i).getId());
                        auxiliarySelectInfosBean.setFlex(auxiliaryFilters.get(i).getFlex());
                        auxiliarySelectInfosBean.setAuxiliaryId(auxiliaryFilters.get(i).getAuxiliaryDataBean().getAuxiliaryId());
                        auxiliarySelectInfosBeans.add(auxiliarySelectInfosBean);
                    }
                }
                // Unlike the other request paths, mData is not cleared first, so the old rows stay
                // until the result replaces them.
                presenter.getCostdetailreportwithauxiliary(isSettlement, companyId, category, tvDate.getText().toString().trim(),
                        Integer.parseInt(stvStartLevel.getRightString()), Integer.parseInt(stvEndLevel.getRightString()), auxiliarySelectInfosBeans, true);
                if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
                    drawerLayout.closeDrawer(Gravity.RIGHT);
                }
                break;
            case R.id.tvMore:
                drawerLayout.openDrawer(Gravity.RIGHT);
                break;
            default:
                break;
        }
    }

    /**
     * Builds the tree. Each top-level entity becomes an Item0, marked expandable only when it has
     * children, and its children are attached before it is added. Example: an entity with two
     * children yields one Item0 holding two Item1 sub items; an entity with null or empty children
     * yields a plain Item0.
     */
    private List<MultiItemEntity> formatBeans(List<StatementOfExpensesEntity> beans) {
        List<MultiItemEntity> listData = new ArrayList<>();
        for (int i = 0; i < beans.size(); i++) {
            StatementOfExpensesEntity bean = beans.get(i);
            //这里是第一级的数据
            StatementOfExpensesItem0 pt = new StatementOfExpensesItem0(bean.getFullName(), bean.getMoney(), bean.getYearMoney(), false);
            if (bean.getChildIds() != null && bean.getChildIds().size() > 0) {
                pt = new StatementOfExpensesItem0(bean.getFullName(), bean.getMoney(), bean.getYearMoney(), true);
                //先填充子项数据，再绑定到父项
                attachLevel1Children(bean.getChildIds(), pt);
            }
            listData.add(pt);
        }
        return listData;
    }

    /**
     * Adds one Item1 per child to parent, filling each child's own sub items first when it has
     * any; returns the same parent.
     */
    private StatementOfExpensesItem0 attachLevel1Children(List<StatementOfExpensesEntity.ChildIdsBeanX> levelChildren,
                                                          StatementOfExpensesItem0 parent) {

        for (int j = 0; j < levelChildren.size(); j++) {
            StatementOfExpensesEntity.ChildIdsBeanX bean = levelChildren.get(j);
            StatementOfExpensesItem1 st = new StatementOfExpensesItem1(bean.getFullName(), bean.getMoney(), bean.getYearMoney(), false);
            if (bean.getChildIds() != null && bean.getChildIds().size() > 0) {
                st = new StatementOfExpensesItem1(bean.getFullName(), bean.getMoney(), bean.getYearMoney(), true);
                attachLevel2Children(bean.getChildIds(), st);
            }
            parent.addSubItem(st);
        }

        return parent;
    }

    /**
     * Third level: one Item2 per entry, expandable only when it has children, which become Item3
     * rows.
     */
    private StatementOfExpensesItem1 attachLevel2Children(List<StatementOfExpensesEntity.ChildIdsBeanX.ChildIdsBeanY> childrenList,
                                                          StatementOfExpensesItem1 parent) {

        for (int k = 0; k < childrenList.size(); k++) {
            StatementOfExpensesEntity.ChildIdsBeanX.ChildIdsBeanY itemChild3 = childrenList.get(k);
            StatementOfExpensesItem2 st2 = new StatementOfExpensesItem2(itemChild3.getFullName(), itemChild3.getMoney(), itemChild3.getYearMoney(), false);
            if (itemChild3.getChildIds() != null && itemChild3.getChildIds().size() > 0) {
                st2 = new StatementOfExpensesItem2(itemChild3.getFullName(), itemChild3.getMoney(), itemChild3.getYearMoney(), true);
                attachLevel3Children(itemChild3.getChildIds(), st2);
            }
            parent.addSubItem(st2);
        }
        return parent;
    }

    /**
     * Fourth and deepest level: every entry becomes an Item3 leaf with no expandable flag, and any
     * further children are not read.
     */
    private StatementOfExpensesItem2 attachLevel3Children(List<StatementOfExpensesEntity.ChildIdsBeanX.ChildIdsBeanY.ChildIdsBean> childrenList,
                                                          StatementOfExpensesItem2 parent) {

        for (int k = 0; k < childrenList.size(); k++) {
            StatementOfExpensesEntity.ChildIdsBeanX.ChildIdsBeanY.ChildIdsBean itemChild4 = childrenList.get(k);
            StatementOfExpensesItem3 st3 = new StatementOfExpensesItem3(itemChild4.getFullName(), itemChild4.getMoney(), itemChild4.getYearMoney());
            parent.addSubItem(st3);
        }
        return parent;
    }

    private void selectData() {
        // setDate reads intervalCodes by index, so the picker cannot open before the interval list
        // has loaded.
        if (intervalCodes.isEmpty()) {
            return;
        }
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Fills all three calendars from tvDate and intervalCodes for the current mode.
        setDate(selectedDate, startDate, endDate);

        // 时间选择器，只显示年月
        TimePickerView pvTime = new TimePickerBuilder(getContext(), (date, v) -> {
            tvDate.setText(DateUtils.dateToString(date, DateStyle.YYYY_MM));
            mData.clear();
            mAdapter.notifyDataSetChanged();
            presenter.getCostdetailreportwithauxiliary(isSettlement, companyId, category, tvDate.getText().toString().trim(),
                    Integer.parseInt(stvStartLevel.getRightString()), Integer.parseInt(stvEndLevel.getRightString()), auxiliarySelectInfosBeans, true);
        })
                .setType(new boolean[]{true, true, false, false, false, false})
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .build();
        pvTime.show();
    }

    /**
     * Both pickers require intervalCodes to be non-empty and every code to be "yyyyMM".
     * Settled limits the range to the last code through the code at smallPosition + 1. Unsettled
     * limits it to the code at smallPosition through the first code.
     */
    private void setDate(Calendar selectedDate, Calendar startDate, Calendar endDate) {
        String beginDate = intervalCodes.get(0);
        String endingDate = intervalCodes.get(intervalCodes.size() - 1);
        // The shown month without dashes. For example "2024-01" becomes "202401", which is parsed
        // as year 2024, Calendar month 0, day 1.
        String financeDate = tvDate.getText().toString().replace("-", "");
        if (isSettlement) {
            // Clamped so a smallPosition at the last index stays in range; -1 becomes entry 0.
            // Example: codes ["202403","202402","202401"] with smallPosition 1 give startingDate
            // "202401", so the range runs from "202401" to "202401".
            String startingDate = intervalCodes.get(Math.min(smallPosition + 1, intervalCodes.size() - 1));
            selectedDate.set(Integer.parseInt(financeDate.substring(0, 4)), Integer.parseInt(financeDate.substring(4, 6)) - 1, 1);
            startDate.set(Integer.parseInt(endingDate.substring(0, 4)), Integer.parseInt(endingDate.substring(4, 6)) - 1, 1);
            endDate.set(Integer.parseInt(startingDate.substring(0, 4)), Integer.parseInt(startingDate.substring(4, 6)) - 1, 1);
        } else {
            // Unsettled example with the same codes: startingDate is "202402", so the range runs
            // from 202402 to the first code, 202403.
            String startingDate = intervalCodes.get(Math.max(smallPosition, 0));
            selectedDate.set(Integer.parseInt(financeDate.substring(0, 4)), Integer.parseInt(financeDate.substring(4, 6)) - 1, 1);
            startDate.set(Integer.parseInt(startingDate.substring(0, 4)), Integer.parseInt(startingDate.substring(4, 6)) - 1, 1);
            endDate.set(Integer.parseInt(beginDate.substring(0, 4)), Integer.parseInt(beginDate.substring(4, 6)) - 1, 1);
        }
    }

    private void selectLevel(SuperTextView textView, List<String> options1Items) {
        //选项选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> textView.setRightString(options1Items.get(options1))).build();
        pvOptions.setPicker(options1Items);//添加数据
        pvOptions.show();
    }

    private void setParameter(SuperTextView textView, int position) {
        // Option names are listed in the same order as the options, so the picked index selects
        // both the text and the bean.
        List<AuxiliarywithcostdetailEntity.AuxiliaryDataBean> auxiliaryDataBeans = auxiliaryFilters.get(position).getAuxiliaryData();
        List<String> parameterList = new ArrayList<>();
        for (int i = 0; i < auxiliaryDataBeans.size(); i++) {
            parameterList.add(auxiliaryDataBeans.get(i).getAuxiliaryName());
        }
        //选项选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            textView.setRightString(parameterList.get(options1));
            // Stores the pick on the filter itself; it is applied only when Confirm rebuilds
            // auxiliarySelectInfosBeans.
            auxiliaryFilters.get(position).setAuxiliaryDataBean(auxiliaryDataBeans.get(options1));
        }).build();
        pvOptions.setPicker(parameterList);//添加数据
        pvOptions.show();
    }

    @Override
    public void successGetIntervalshortlist(List<IntervalshortEntity> intervalshortEntityList) {
        // With no intervals the chain stops here and no report is requested.
        if (intervalshortEntityList.size() == 0) {
            return;
        }
        for (IntervalshortEntity entity : intervalshortEntityList) {
            intervalCodes.add(entity.getCode());
        }
        // Next step of the load chain, handled in successGetFinanceoverintervalinfo.
        presenter.getFinanceoverintervalinfo(companyId);
    }

    @Override
    public void successGetFinanceoverintervalinfo(OutstandingEntity outstandingEntity) {
        // Without a begin date the chain stops here, so the drawer filters and the report are not
        // loaded.
        if (!TextUtils.isEmpty(outstandingEntity.getData().getBeginDate())) {
            // The server date uses a 'T' separator, which is replaced so it parses with the space
            // pattern. For example "2024-02-01T00:00:00" becomes "202402".
            String financeDate = DateUtils.dateToString(DateUtils.stringToDate(outstandingEntity.getData().getBeginDate().
                    replace("T", " "), "yyyy-MM-dd HH:mm:ss"), "yyyyMM");
            // indexOf returns -1 when the month is not in intervalCodes; the branch below then
            // shows entry 0.
            smallPosition = intervalCodes.indexOf(financeDate);
            // Example: with codes ["202403","202402","202401"] and smallPosition 1, index 2 is
            // shown as "2024-01"; with smallPosition 2 there is no later entry, so index 2 itself
            // is shown.
            if (smallPosition < intervalCodes.size() - 1) {
                tvDate.setText(formatDateStr(intervalCodes.get(smallPosition + 1)));
            } else {
                tvDate.setText(formatDateStr(intervalCodes.get(smallPosition)));
            }
            // Next step: the auxiliary filter list, handled in successGetAuxiliarywithcostdetail.
            presenter.getAuxiliarywithcostdetail(companyId, category, false);
        }
    }

    /**
     * Turns an interval code such as "202401" into the shown form "2024-01".
     */
    private String formatDateStr(String dateStr) {
        return DateUtils.dateToString(DateUtils.stringToDate(dateStr, "yyyyMM"), "yyyy-MM");
    }

    @Override
    public void successGetAuxiliarywithcostdetail(List<AuxiliarywithcostdetailEntity> auxiliarywithcostdetailEntityList) {
        // Appends to the list the drawer adapter renders, so entries accumulate if this callback
        // runs more than once.
        auxiliaryFilters.addAll(auxiliarywithcostdetailEntityList);
        mAdapterAuxiliary.update(auxiliaryFilters);
        // Last step of the load chain: the first report request. Auxiliary filters apply here only
        // if Confirm was already pressed.
        presenter.getCostdetailreportwithauxiliary(isSettlement, companyId, category, tvDate.getText().toString().trim(),
                Integer.parseInt(stvStartLevel.getRightString()), Integer.parseInt(stvEndLevel.getRightString()),
                auxiliarySelectInfosBeans, true);
    }

    @Override
    public void successGetCostdetailreportwithauxiliary(List<StatementOfExpensesEntity> statementOfExpensesEntityList) {
        smartrefreshLayout.finishRefresh();
        // mData now refers to the new list, so later clear() calls act on the rows just set.
        mData = formatBeans(statementOfExpensesEntityList);
        mAdapter.setNewData(mData);
        // When the launch passed a code equal to one of three fixed names, the top-level row at
        // index 0, 1 or 2 is expanded, by its position in the result.
        if (TextUtils.equals("销售费用", code)) {
            mAdapter.expand(0);
        } else if (TextUtils.equals("管理费用", code)) {
            mAdapter.expand(1);
        } else if (TextUtils.equals("财务费用", code)) {
            mAdapter.expand(2);
        }
        // An empty result still replaces the rows and also shows a no-data toast.
        if(mData.size()==0){
            showToastShort(getString(R.string.no_data));
        }
    }

    @Override
    public void onError(String msg) {
        // Ends the refresh marked as failed and shows the presenter's message.
        smartrefreshLayout.finishRefresh(false);
        showToastShort(msg);
    }

}
