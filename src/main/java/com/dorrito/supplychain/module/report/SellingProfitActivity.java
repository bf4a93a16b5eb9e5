/*
 * Shows a tree of report items, each with a year amount and a period amount, for one company, and
 * lets the user choose which month to view from either settled or unsettled months. Loading runs
 * as a chain of presenter callbacks. initData asks for the period list,
 * successGetIntervalshortlist stores the codes and asks for the unsettled begin date, and
 * successGetFinanceoverintervalinfo picks the default month and requests the report.
 * successGetCreatereport then turns the report into nested adapter items. The two tabs, the month
 * picker and pull-to-refresh all request the report again from the shared state isSettlement,
 * intervalCodes, smallPosition and the month text in tvDate.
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
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dorrito.baselib.base.activity.BaseMVPActivity;
import com.dorrito.supplychain.R;
import com.dorrito.supplychain.adapter.FeaturesAdapter;
import com.dorrito.supplychain.adapter.item.Level0Item;
import com.dorrito.supplychain.adapter.item.Level1Item;
import com.dorrito.supplychain.adapter.item.Level2Item;
import com.dorrito.supplychain.adapter.item.Level3Item;
import com.dorrito.supplychain.module.report.contract.SellingProfitContract;
import com.dorrito.supplychain.module.report.entity.IntervalshortEntity;
import com.dorrito.supplychain.module.report.entity.OutstandingEntity;
import com.dorrito.supplychain.module.report.entity.SellingProfitEntity;
import com.dorrito.supplychain.module.report.presenter.SellingProfitPresenter;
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
 * 销售毛利率
 */
public class SellingProfitActivity extends BaseMVPActivity<SellingProfitPresenter> implements SellingProfitContract.View, OnRefreshListener {

    @BindView(R.id.rv_profit_statement)
    RecyclerView rvProfitStatement;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.llDate)
    LinearLayout llDate;
    @BindView(R.id.smart_refresh_shop_turnover)
    SmartRefreshLayout smartrefreshLayout;
    @BindView(R.id.tvYiJieZhang)
    TextView tvYiJieZhang;
    @BindView(R.id.tvWeiJieZhang)
    TextView tvWeiJieZhang;
    private FeaturesAdapter adapter;
    /**
     * Rows shown by the adapter; successGetCreatereport points this field at a new list on each
     * report.
     */
    private List<MultiItemEntity> datas = new ArrayList<>();
    private TimePickerView pvTime;
    private String companyId;
    private String menuCode;
    /**
     * Period codes as six-digit year-and-month strings, in the order the presenter delivers them;
     * every date control does nothing until this list is non-empty.
     */
    private List<String> intervalCodes = new ArrayList<>();
    /**
     * Index in intervalCodes of the period where the unsettled range begins. Under
     * newest-first order, index + 1 is the period just before it.
     */
    private int smallPosition;
    /**
     * Chooses which tab is active and which picker range applies, and is passed to every report
     * request.
     */
    private boolean isSettlement = true;//是否已结账

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selling_profit);
        ButterKnife.bind(this);
    }

    @Override
    protected SellingProfitPresenter createPresenter() {
        return new SellingProfitPresenter();
    }


    @Override
    public void initView() {
        smartrefreshLayout.setOnRefreshListener(this);
        smartrefreshLayout.setEnableLoadMore(false); //禁用加载更多
        // Placeholder month only; successGetFinanceoverintervalinfo overwrites it once the begin
        // period is known.
        tvDate.setText(DateUtils.dateToString(new Date(), DateStyle.YYYY_MM));
        // Matches the initial isSettlement value of true.
        tvYiJieZhang.setSelected(true);
        UserInfo spUserinfo = SharedPreferencesUtil.getSpUserinfo();
        if (spUserinfo != null && spUserinfo.getLoginDataBean() != null) {
            showWatermark(spUserinfo.getLoginDataBean().getFullName());
        }
    }

    @Override
    public void initData() {
        Bundle bundle = getIntent().getExtras();
        // The launching intent must carry extras; without them bundle is null and this call throws
        // NullPointerException.
        customActionBar.setCenterTitleText(bundle.getString("name"));
        companyId = bundle.getString("companyId");
        menuCode = bundle.getString("menuCode");
        initAdapter();
        initEvent();
        showLoading();
        // Starts the load chain; the report itself is only requested after both the period list
        // and the begin date have arrived.
        presenter.getIntervalshortlist();
    }

    protected void initEvent() {
        llDate.setOnClickListener(v -> {
            selectData();
        });
        tvYiJieZhang.setOnClickListener(v -> {
            // Tapping before the period list has loaded does nothing, since every index below
            // needs entries.
            if (intervalCodes.isEmpty()) {
                return;
            }
            tvYiJieZhang.setSelected(true);
            tvWeiJieZhang.setSelected(false);
            isSettlement = true;
            // Old rows are removed first so the previous tab's figures are not shown while the new
            // report loads.
            datas.clear();
            adapter.notifyDataSetChanged();
            // Uses the same rule as successGetFinanceoverintervalinfo: open on the entry after the
            // begin period, or on the begin period itself when it is the last entry.
            if (smallPosition < intervalCodes.size() - 1) {
                tvDate.setText(formatDateStr(intervalCodes.get(smallPosition + 1)));
            } else {
                tvDate.setText(formatDateStr(intervalCodes.get(smallPosition)));
            }
            showLoading();
            presenter.getCreatereport(menuCode, isSettlement, companyId, tvDate.getText().toString());
        });
        tvWeiJieZhang.setOnClickListener(v -> {
            if (intervalCodes.isEmpty()) {
                return;
            }
            tvWeiJieZhang.setSelected(true);
            tvYiJieZhang.setSelected(false);
            isSettlement = false;
            datas.clear();
            adapter.notifyDataSetChanged();
            // The unsettled view opens on the begin period itself, or entry 0 when it is -1.
            tvDate.setText(formatDateStr(intervalCodes.get(Math.max(smallPosition, 0))));
            showLoading();
            presenter.getCreatereport(menuCode, isSettlement, companyId, tvDate.getText().toString());
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Reloads the current tab and month; finishRefresh in the success and error callbacks
        // stops the refresh spinner.
        presenter.getCreatereport(menuCode, isSettlement, companyId, tvDate.getText().toString());
    }

    private void initAdapter() {
        adapter = new FeaturesAdapter(datas);
        rvProfitStatement.setAdapter(adapter);
        rvProfitStatement.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    /**
     * 获取日期选择器后默认不同状态的数据
     *
     * @param selectedDate 默认时间的日期对象
     * @param startDate    最小时间日期对象
     * @param endDate      最大时间的日期对象
     */
    private void setDate(Calendar selectedDate, Calendar startDate, Calendar endDate) {
        // startTime is entry 0 and endTime is the last entry; defaultDate drops the dash, so text
        // like yyyy-MM becomes six digits.
        String startTime = intervalCodes.get(0);
        String endTime = intervalCodes.get(intervalCodes.size() - 1);
        String defaultDate = tvDate.getText().toString().replace("-", "");
        if (isSettlement) {
            // Clamps smallPosition + 1 to the last index. With four codes and smallPosition 1 this
            // gives index 2; with smallPosition 3 it stays 3.
            String lastDate = intervalCodes.get(Math.min(smallPosition + 1, intervalCodes.size() - 1));
            // Year comes from digits one to four and month from digits five and six, minus one
            // because Calendar months start at zero; the day is fixed at 1.
            selectedDate.set(Integer.parseInt(defaultDate.substring(0, 4)),
                    Integer.parseInt(defaultDate.substring(4, 6)) - 1, 1);
            // Settled range runs from the last code up to lastDate.
            startDate.set(Integer.parseInt(endTime.substring(0, 4)),
                    Integer.parseInt(endTime.substring(4, 6)) - 1, 1);
            endDate.set(Integer.parseInt(lastDate.substring(0, 4)),
                    Integer.parseInt(lastDate.substring(4, 6)) - 1, 1);//最大值（未结账的开始时间）
        } else {
            // Unsettled range runs from the begin period up to entry 0. With four codes and
            // smallPosition 1 that is index 1 to index 0; a smallPosition of -1 falls back to
            // index 0.
            String firstDate = intervalCodes.get(Math.max(smallPosition, 0));
            selectedDate.set(Integer.parseInt(defaultDate.substring(0, 4)),
                    Integer.parseInt(defaultDate.substring(4, 6)) - 1, 1);
            startDate.set(Integer.parseInt(firstDate.substring(0, 4)),
                    Integer.parseInt(firstDate.substring(4, 6)) - 1, 1);//最小值
            endDate.set(Integer.parseInt(startTime.substring(0, 4)),
                    Integer.parseInt(startTime.substring(4, 6)) - 1, 1);//最大值
        }
    }

    private void selectData() {
        // No range can be built without period codes.
        if (intervalCodes.isEmpty()) {
            return;
        }
        //控制时间范围(Calendar类)
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        setDate(selectedDate, startDate, endDate);
        //时间选择器
        pvTime = new TimePickerBuilder(getContext(), (date, v) -> {//选中事件回调
            tvDate.setText(DateUtils.dateToString(date, DateStyle.YYYY_MM));
            showLoading();
            presenter.getCreatereport(menuCode, isSettlement, companyId, tvDate.getText().toString());
        })
                .setType(new boolean[]{true, true, false, false, false, false})//只显示年月
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)//起始终止年月设定
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // The custom layout must contain both ids, because the click listeners are
                        // set on the returned views.
                        TextView tv_confirm = (TextView) v.findViewById(R.id.tv_confirm);
                        TextView tv_cancle = (TextView) v.findViewById(R.id.tv_cancle);
                        tv_confirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData hands the wheel selection to the builder callback,
                                // which must happen before dismiss closes the picker.
                                pvTime.returnData();
                                pvTime.dismiss();
                            }
                        });
                        tv_cancle.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvTime.dismiss();
                            }
                        });
                    }
                })
                .build();
        pvTime.show();
    }

    /**
     * Converts top-level nodes into Level0Items in their given order. The final flag is true
     * exactly when a node has a non-empty children list, and those children are attached through
     * the helpers below, up to four levels deep.
     */
    private List<MultiItemEntity> formatBeans(List<SellingProfitEntity.DetailBean> list) {
        List<MultiItemEntity> res = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            SellingProfitEntity.DetailBean bean = list.get(i);
            if (bean.getChildren() != null && bean.getChildren().size() > 0) {
                List<SellingProfitEntity.DetailBean.ChildrenBeanX> children = list.get(i).getChildren();
                res.add(attachLevel1Children(children, new Level0Item(bean.getItem(), bean.getYearMoney(), bean.getMoney(), true)));
            } else {
                res.add(new Level0Item(bean.getItem(), bean.getYearMoney(), bean.getMoney(), false));
            }
        }
        return res;
    }

    /**
     * Applies the same rule one level down, adding Level1Items and recursing only into non-empty
     * child lists.
     */
    private Level0Item attachLevel1Children(List<SellingProfitEntity.DetailBean.ChildrenBeanX> children, Level0Item parent) {
        for (int j = 0; j < children.size(); j++) {
            SellingProfitEntity.DetailBean.ChildrenBeanX childX = children.get(j);
            if (childX.getChildren() != null && childX.getChildren().size() > 0) {
                List<SellingProfitEntity.DetailBean.ChildrenBeanX.ChildrenBeanY> childrenY = childX.getChildren();
                parent.addSubItem(attachLevel2Children(childrenY, new Level1Item(childX.getItem(), childX.getYearMoney(), childX.getMoney(), true)));
            } else {
                parent.addSubItem(new Level1Item(childX.getItem(), childX.getYearMoney(), childX.getMoney(), false));
            }
        }
        return parent;
    }

    private Level1Item attachLevel2Children(List<SellingProfitEntity.DetailBean.ChildrenBeanX.ChildrenBeanY> childrenY, Level1Item parent) {
        for (int k = 0; k < childrenY.size(); k++) {
            SellingProfitEntity.DetailBean.ChildrenBeanX.ChildrenBeanY childY = childrenY.get(k);
            if (childY.getChildren() != null && childY.getChildren().size() > 0) {
                List<SellingProfitEntity.DetailBean.ChildrenBeanX.ChildrenBeanY.ChildrenBean> childrenZ = childY.getChildren();
                parent.addSubItem(attachLevel3Children(childrenZ, new Level2Item(childY.getItem(), childY.getYearMoney(), childY.getMoney(), true)));
            } else {
                parent.addSubItem(new Level2Item(childY.getItem(), childY.getYearMoney(), childY.getMoney(), false));
            }
        }
        return parent;
    }

    /**
     * Deepest level: Level3Item takes no flag, and any children of these nodes are not read.
     */
    private Level2Item attachLevel3Children(List<SellingProfitEntity.DetailBean.ChildrenBeanX.ChildrenBeanY.ChildrenBean> childrenZ, Level2Item parent) {
        for (int l = 0; l < childrenZ.size(); l++) {
            SellingProfitEntity.DetailBean.ChildrenBeanX.ChildrenBeanY.ChildrenBean childZ = childrenZ.get(l);
            parent.addSubItem(new Level3Item(childZ.getItem(), childZ.getYearMoney(), childZ.getMoney()));
        }
        return parent;
    }


    @Override
    public void onError(String message) {
        // Ends a pull-to-refresh that failed, so the spinner does not keep running.
        smartrefreshLayout.finishRefresh();
        showToastShort(message);
    }

    @Override
    public void successGetCreatereport(SellingProfitEntity sellingProfitEntity) {
        smartrefreshLayout.finishRefresh();
        // Empties the old list, then points datas at the list given to setNewData, so the clear
        // calls in the tab handlers act on the list now being shown.
        datas.clear();
        datas = formatBeans(sellingProfitEntity.getDetail());
        adapter.setNewData(datas);
        // An empty detail list still replaces the rows with nothing, and also shows a no-data
        // toast.
        if (sellingProfitEntity.getDetail().size() == 0) {
            showToastShort(getString(R.string.no_data));
        }
    }

    @Override
    public void successGetIntervalshortlist(List<IntervalshortEntity> intervals) {
        // With an empty list no further request is made, so intervalCodes stays empty and the tabs
        // and picker stay inactive.
        if (intervals.size() != 0) {
            for (IntervalshortEntity entity : intervals) {
                intervalCodes.add(entity.getCode());
            }
            // Requested only after the codes are stored, because the next callback looks the begin
            // period up in intervalCodes.
            presenter.getFinanceoverintervalinfo(companyId);
        }
    }

    @Override
    public void successGetFinanceoverintervalinfo(OutstandingEntity entity) {
        // With an empty begin date no report is requested, and smallPosition keeps its default of
        // 0.
        if (!TextUtils.isEmpty(entity.getData().getBeginDate())) {
            // Takes the first seven characters (a yyyy-MM prefix) and removes the dash so the
            // result matches the six-digit code format. beginDate must have at least seven
            // characters or substring throws.
            String lastDate = entity.getData().getBeginDate().substring(0, 7).replace("-", "");
            // indexOf returns -1 when the code is missing; then -1 < size - 1, so the entry at
            // index 0 is shown.
            smallPosition = intervalCodes.indexOf(lastDate);
            //日期选择按开始时间加一区间为准
            if (smallPosition < intervalCodes.size() - 1) {
                // With four codes and smallPosition 1, index 2 is shown; with smallPosition 3, the
                // last index, index 3 is shown.
                tvDate.setText(formatDateStr(intervalCodes.get(smallPosition + 1)));
            } else {
                tvDate.setText(formatDateStr(intervalCodes.get(smallPosition)));
            }
            presenter.getCreatereport(menuCode, isSettlement, companyId, tvDate.getText().toString());
        }
    }

    /**
     * Turns a six-digit code into yyyy-MM text; setDate later strips the dash again.
     */
    private String formatDateStr(String date) {
        return DateUtils.dateToString(DateUtils.stringToDate(date, "yyyyMM"), "yyyy-MM");
    }

}
