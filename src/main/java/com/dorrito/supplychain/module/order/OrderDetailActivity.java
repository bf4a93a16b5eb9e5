/*
 * Shows one order's header, item list and totals, in one of two modes chosen by the "state" int
 * extra. With state 9, initView builds a priced item adapter, and initData asks
 * OrderDetailPresenter for logistics info and the order detail, whose results arrive in
 * successGetLogisticsInfo and successGetOrderDetail. Any other state fills the screen directly
 * from a GetSaleouttoDayEntity in the extras and hides all money. Tapping the logistics row opens
 * LogisticsActivity with the stored LogisticsBean and outId.
 */
package com.dorrito.supplychain.module.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.blankj.utilcode.util.ActivityUtils;
import com.dorrito.baselib.base.activity.BaseMVPActivity;
import com.dorrito.baselib.view.recyclerview.CommonRecycleViewAdapter;
import com.dorrito.baselib.view.recyclerview.ViewHolder;
import com.dorrito.supplychain.R;
import com.dorrito.supplychain.module.logistic.LogisticsActivity;
import com.dorrito.supplychain.module.logistic.LogisticsBean;
import com.dorrito.supplychain.module.order.contract.OrderDetailContract;
import com.dorrito.supplychain.module.order.entity.GetSaleouttoDayEntity;
import com.dorrito.supplychain.module.order.entity.OrderDetailEntity;
import com.dorrito.supplychain.module.order.presenter.OrderDetailPresenter;
import com.dorrito.supplychain.utils.DateUtils;
import com.dorrito.supplychain.utils.SharedPreferencesUtil;
import com.dorrito.supplychain.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements OrderDetailContract.View. Its success callbacks and onError are where request results
 * enter this screen.
 */
public class OrderDetailActivity extends BaseMVPActivity<OrderDetailPresenter> implements OrderDetailContract.View {
    @BindView(R.id.tvLogisticAddress)
    TextView tvLogisticAddress;
    @BindView(R.id.tvLogisticTime)
    TextView tvLogisticTime;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_createdate)
    TextView tvCreatedate;
    @BindView(R.id.rv_orderdetial_list)
    RecyclerView rvOrderdetialList;
    @BindView(R.id.stv_totalmoney)
    SuperTextView stvTotalmoney;
    @BindView(R.id.tvCommonMonet)
    TextView tvCommonMonet;
    /**
     * Built only when state is 9. It is the adapter that successGetOrderDetail updates.
     */
    private CommonRecycleViewAdapter<OrderDetailEntity.DetailBean> adapter;
    /**
     * Built only when state is not 9. It is the adapter that initData updates from the passed
     * entity.
     */
    private CommonRecycleViewAdapter<GetSaleouttoDayEntity.ItemsBean> saleOutItemAdapter;
    /**
     * Backing list for adapter. successGetOrderDetail appends the returned rows to it, and no code
     * here clears it.
     */
    private List<OrderDetailEntity.DetailBean> rowsBeanList = new ArrayList<>();
    private List<GetSaleouttoDayEntity.ItemsBean> saleOutItems = new ArrayList<>();
    /**
     * The value 9 selects the presenter-backed detail mode. Any other value, including the 0 that
     * getInt gives when the extra is absent, selects the sale-out mode.
     */
    private int state;
    /**
     * Read from the extras. A null or empty value makes the logistics click do nothing.
     */
    private String outId;
    /**
     * Set only when a logistics response passes the checks in successGetLogisticsInfo. The click
     * handler treats null as no information.
     */
    private LogisticsBean logisticsBean;
    /**
     * Read in both modes but used only when state is not 9. It is null if the extra was not
     * passed.
     */
    private GetSaleouttoDayEntity getSaleouttoDayList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bind must follow setContentView because the binding searches the window's decor view,
        // which holds these views only after the layout is set.
        setContentView(R.layout.b_module_vivo_activity_order_detail);
        ButterKnife.bind(this);

    }

    @Override
    protected OrderDetailPresenter createPresenter() {
        return new OrderDetailPresenter();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void initView() {
        customActionBar.setCenterTitleText(getString(R.string.m_main_order_title));
        Bundle extras = getIntent().getExtras();
        // The same extra is read again in initData, so both methods see the same mode.
        state = extras.getInt("state");
        if (state == 9) {
            adapter = new CommonRecycleViewAdapter<OrderDetailEntity.DetailBean>(getContext(), R.layout.b_module_vivo_item_order_detail, rowsBeanList) {
                @Override
                public void convert(ViewHolder holder, OrderDetailEntity.DetailBean itemsBean, final int position) {
                    // Name, color and standard are joined by single spaces, with a null or empty
                    // part written as an empty string. For example, name "A", no color and
                    // standard "B" give "A  B" with two spaces.
                    holder.setText(R.id.tv_goods_name, (TextUtils.isEmpty(itemsBean.getFullName()) ? "" : itemsBean.getFullName()) + " " + (TextUtils.isEmpty(itemsBean.getColor()) ? "" : itemsBean.getColor()) + " " + (TextUtils.isEmpty(itemsBean.getStandard()) ? "" : itemsBean.getStandard()));
                    holder.setText(R.id.tv_goods_num, String.valueOf(itemsBean.getAmount()));
                    holder.setText(R.id.tv_goods_money, StringUtils.formatMoney(itemsBean.getSellMoney()));
                    // Rows alternate backgrounds by adapter position: 0, 2, 4 use colorBg and 1,
                    // 3, 5 use white.
                    if (position % 2 == 0) {
                        holder.itemView.setBackgroundColor(ContextCompat.getColor(OrderDetailActivity.this.getContext(), R.color.b_module_vivo_colorBg));
                    } else {
                        holder.itemView.setBackgroundColor(ContextCompat.getColor(OrderDetailActivity.this.getContext(), R.color.b_module_vivo_color_ffffff));
                    }
                }
            };
            rvOrderdetialList.setAdapter(adapter);
        } else {
            // No money is shown in this mode: the common-money label is hidden here, and each
            // row's money text is hidden in convert.
            tvCommonMonet.setVisibility(View.GONE);
            saleOutItemAdapter = new CommonRecycleViewAdapter<GetSaleouttoDayEntity.ItemsBean>(getContext(), R.layout.b_module_vivo_item_order_detail, saleOutItems) {
                @Override
                public void convert(ViewHolder holder, GetSaleouttoDayEntity.ItemsBean itemsBean, final int position) {
                    holder.setText(R.id.tv_goods_name, (TextUtils.isEmpty(itemsBean.getFullName()) ? "" : itemsBean.getFullName()) + " " + (TextUtils.isEmpty(itemsBean.getColor()) ? "" : itemsBean.getColor()) + " " + (TextUtils.isEmpty(itemsBean.getStandard()) ? "" : itemsBean.getStandard()));
                    holder.setText(R.id.tv_goods_num, String.valueOf(itemsBean.getAmount()));
                    holder.getView(R.id.tv_goods_money).setVisibility(View.GONE);
                    if (position % 2 == 0) {
                        holder.itemView.setBackgroundColor(ContextCompat.getColor(OrderDetailActivity.this.getContext(), R.color.b_module_vivo_colorBg));
                    } else {
                        holder.itemView.setBackgroundColor(ContextCompat.getColor(OrderDetailActivity.this.getContext(), R.color.b_module_vivo_color_ffffff));
                    }
                }
            };
            rvOrderdetialList.setAdapter(saleOutItemAdapter);
        }
        // The list is vertical in both modes.
        rvOrderdetialList.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    /**
     * initView must have run first, because saleOutItemAdapter is created there and is used below.
     */
    @Override
    public void initData() {
        Bundle extras = getIntent().getExtras();
        state = extras.getInt("state");
        outId = extras.getString("outId");
        // getSerializable returns null when the extra is missing, which the else branch checks
        // before use.
        getSaleouttoDayList = (GetSaleouttoDayEntity) extras.getSerializable("getSaleouttoDayList");
        if (state == 9) {
            presenter.getLogisticsInfo(outId);
            // The company and customer ids come from stored preferences and are sent along with
            // outId.
            presenter.getOrderDetail(outId, SharedPreferencesUtil.getCompanyId(), SharedPreferencesUtil.getCustomerId());
        } else {
            if (getSaleouttoDayList != null) {
                tvOrderNum.setText(getString(R.string.m_main_order_orderno) + getSaleouttoDayList.getBillNumber());
                // In this mode the remark line shows only its label, and no description is read
                // from the entity.
                tvRemark.setText(getString(R.string.m_main_order_orderremark));
                tvCreatedate.setText(getString(R.string.m_main_order_ordertime) + DateUtils.dealDateFormat(getSaleouttoDayList.getCreateDate()));
                List<GetSaleouttoDayEntity.ItemsBean> detail = getSaleouttoDayList.getItems();
                // A null or empty item list leaves the count text and the list as they were.
                if (detail != null && detail.size() > 0) {
                    // The count is the sum of the item amounts; for example, amounts 2 and 3 give
                    // 5. No money total is computed in this mode.
                    int num = 0;
                    for (int i = 0; i < detail.size(); i++) {
                        num = num + detail.get(i).getAmount();
                        saleOutItems.add(detail.get(i));
                    }
                    stvTotalmoney.setLeftString(getString(R.string.m_main_order_total_count) + num);
                    // update receives saleOutItems, the same list the adapter was created with.
                    saleOutItemAdapter.update(saleOutItems);
                }
            }
        }
    }

    @Override
    public void onError(String msg) {

    }

    @Override
    public void successGetOrderDetail(OrderDetailEntity collectEntity) {
        // A null result shows the empty view and leaves the header and list untouched.
        if (collectEntity == null) {
            showEmptyView();
            return;
        }
        OrderDetailEntity.MainBean main = collectEntity.getMain();
        // Without a main part, the three header texts keep whatever the layout set.
        if (main != null) {
            tvOrderNum.setText(getString(R.string.m_main_order_orderno) + main.getBillNumber());
            tvRemark.setText(getString(R.string.m_main_order_orderremark) + (TextUtils.isEmpty(main.getDescription()) ? "" : main.getDescription()));
            tvCreatedate.setText(getString(R.string.m_main_order_ordertime) + DateUtils.dealDateFormat(main.getCreateDate()));
        }
        List<OrderDetailEntity.DetailBean> detail = collectEntity.getDetail();
        if (detail != null && detail.size() > 0) {
            // The money total adds getSellMoney for each row without multiplying by amount, so
            // sellMoney is used as a row total. For example, rows (10.5, amount 2) and (4.5,
            // amount 3) give 15.0 and a count of 5.
            double remainmoney = 0.00;
            int num = 0;
            for (int i = 0; i < detail.size(); i++) {
                remainmoney = remainmoney + detail.get(i).getSellMoney();
                num = num + detail.get(i).getAmount();
                rowsBeanList.add(detail.get(i));
            }
            // The right side shows the label, then the stored currency symbol (or nothing if it is
            // empty), then the formatted total. The left side shows the label and the count.
            stvTotalmoney.setRightString(getString(R.string.m_main_order_total_money) + (TextUtils.isEmpty(SharedPreferencesUtil.getCurrencySymbol()) ? "" : SharedPreferencesUtil.getCurrencySymbol()) + StringUtils.formatMoney(remainmoney));
            stvTotalmoney.setLeftString(getString(R.string.m_main_order_total_count) + num);
            adapter.update(rowsBeanList);
        }
    }

    @Override
    public void successGetLogisticsInfo(List<LogisticsBean> logisticsBean) {
        // The response is used only if it is a list of exactly one LogisticsBean with a non-empty
        // data list. A null or empty list, a longer list, or a null entry shows the no-message
        // text and leaves the logisticsBean field as it was.
        if (logisticsBean == null || logisticsBean.size() != 1 || logisticsBean.get(0) == null || logisticsBean.get(0).getData() == null || logisticsBean.get(0).getData().size() == 0) {
            tvLogisticAddress.setText(getString(R.string.m_main_order_nomsg));
            return;
        }
        this.logisticsBean = logisticsBean.get(0);
        // The last entry of the data list supplies the remark and time shown on this screen.
        LogisticsBean.DataBean dataBeanList = this.logisticsBean.getData().get(this.logisticsBean.getData().size() - 1);
        if (dataBeanList != null) {
            tvLogisticAddress.setText(com.blankj.utilcode.util.StringUtils.null2Length0(dataBeanList.getOpeRemark()));
            // The time view is made visible only here, once a usable entry exists.
            tvLogisticTime.setVisibility(View.VISIBLE);
            // The T between the date and time parts becomes a space. A null or empty time shows as
            // empty text.
            tvLogisticTime.setText(com.blankj.utilcode.util.StringUtils.null2Length0(TextUtils.isEmpty(dataBeanList.getOpeTime()) ? "" : dataBeanList.getOpeTime().replace("T", " ")));
        }
    }

    @OnClick({R.id.layoutLogistics})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layoutLogistics:
                // Without an outId the click is ignored, and no toast is shown.
                if (TextUtils.isEmpty(outId)) {
                    return;
                }
                // This covers a logistics request that has not returned yet or returned nothing
                // usable, since the field stays null in both cases.
                if (logisticsBean == null || logisticsBean.getData() == null || logisticsBean.getData().size() == 0) {
                    showToastShort(getString(R.string.m_main_order_nomsg));
                    return;
                }
                Intent intent = new Intent(getContext(), LogisticsActivity.class);
                Bundle bundle = new Bundle();
                // LogisticsActivity receives the whole bean and the outId under these two keys.
                bundle.putSerializable("logisticsBean", logisticsBean);
                bundle.putString("outId", outId);
                intent.putExtras(bundle);
                ActivityUtils.startActivity(intent);
                break;
        }
    }
}
