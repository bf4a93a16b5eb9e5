/*
 * Shows a refreshable list in one of two modes. It builds one adapter over a field list and sends
 * requests through OrderListFragPresenter, using the ids from the saved user info. Results come
 * back through successGetOrderList or successGetsaleouttoday, which copy them into the list that
 * the adapter and the click handlers share. A pull to refresh clears both lists and repeats the
 * request. Tapping a row opens OrderDetailActivity with the mode and either the row's outId or the
 * whole sale-out record, and a shipped or cancelled order also shows a link to LogisticsActivity.
 */
package com.dorrito.supplychain.module.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.dorrito.baselib.base.fragment.BaseMVPFragment;
import com.dorrito.baselib.view.recyclerview.CommonRecycleViewAdapter;
import com.dorrito.baselib.view.recyclerview.ViewHolder;
import com.dorrito.supplychain.R;
import com.dorrito.supplychain.adapter.RecyclerViewDivider;
import com.dorrito.supplychain.module.logistic.LogisticsActivity;
import com.dorrito.supplychain.module.order.contract.OrderListFragContract;
import com.dorrito.supplychain.module.order.entity.GetSaleouttoDayEntity;
import com.dorrito.supplychain.module.order.entity.OrderEntity;
import com.dorrito.supplychain.module.order.presenter.OrderListFragPresenter;
import com.dorrito.supplychain.module.usercenter.entity.LoginEntity;
import com.dorrito.supplychain.module.usercenter.entity.UserInfo;
import com.dorrito.supplychain.utils.SharedPreferencesUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Order list page in one of two modes, chosen by the "state" argument. 9 lists orders through
 * mAdapter; any other value lists today's sale-out records through saleOutAdapter. Only one of the two
 * adapters is created per instance.
 */
public class OrderListFragment extends BaseMVPFragment<OrderListFragPresenter> implements OrderListFragContract.View, OnRefreshListener {
    @BindView(R.id.rv_orderlist)
    RecyclerView recyclerView;
    @BindView(R.id.smartrefresh_layout)
    SmartRefreshLayout smartrefreshLayout;
    private CommonRecycleViewAdapter<OrderEntity> mAdapter;
    private CommonRecycleViewAdapter<GetSaleouttoDayEntity> saleOutAdapter;
    private List<OrderEntity> orderList = new ArrayList<>();
    private List<GetSaleouttoDayEntity> getSaleouttoDayList = new ArrayList<>();
    private String customerId;
    private String companyId;
    /**
     * Defaults to 9 but is overwritten from the arguments in initView; newInstance is the code
     * here that sets those arguments.
     */
    private int state = 9;


    @Override
    protected int getLayoutId() {
        return R.layout.b_module_vivo_fragment_order_list;
    }

    @Override
    public void initView() {
        customActionBar.setVisibility(View.GONE);
        smartrefreshLayout.setOnRefreshListener(this);
        // Only pull-to-refresh is used: each request returns the whole list, so there is no
        // paging.
        smartrefreshLayout.setEnableLoadMore(false);
        // Read before branching, because the value picks which adapter is built and later which
        // request initData and onRefresh send.
        state = getArguments().getInt("state");
        if (state == 9) {
            mAdapter = new CommonRecycleViewAdapter<OrderEntity>(getContext(), R.layout.b_module_vivo_listitem_orderlist, orderList) {
                @Override
                public void convert(ViewHolder holder, final OrderEntity entity, int i) {
                    String accountDate = entity.getAccountDate();
                    // Keeps the first 10 characters, so a value shaped like "yyyy-MM-dd HH:mm:ss"
                    // shows only its date part; null, empty or values of 10 or fewer characters
                    // are shown unchanged.
                    holder.setText(R.id.tv_order_time, !TextUtils.isEmpty(entity.getAccountDate()) && accountDate.length() > 10 ? accountDate.substring(0, 10) : accountDate);
                    holder.setText(R.id.tv_order_count, getString(R.string.m_main_orderlist_goodscount) + String.format(entity.getAmount()));
                    holder.setText(R.id.tv_order_money, getString(R.string.m_main_orderlist_money) + String.format(entity.getSellMoney()));
                    holder.setText(R.id.tv_order_no, getString(R.string.m_main_orderlist_delivery_no) + String.format(entity.getBillNumber()));
                    // Each branch sets both the status text and the logistics link's visibility
                    // because row holders are reused, and a skipped setting would keep the
                    // previous row's value. State 0 hides the link, 1 and -1 show it, and any
                    // other value shows no status and hides it.
                    if (entity.getState() == 0) {
                        holder.setText(R.id.tv_order_status, getString(R.string.m_main_orderlist_type_wait));
                        holder.getView(R.id.tvLogistic).setVisibility(View.GONE);
                    } else if (entity.getState() == 1) {
                        holder.setText(R.id.tv_order_status, getString(R.string.m_main_orderlist_type_delivery));
                        holder.getView(R.id.tvLogistic).setVisibility(View.VISIBLE);
                    } else if (entity.getState() == -1) {
                        holder.setText(R.id.tv_order_status, getString(R.string.m_main_orderlist_type_cancel));
                        holder.getView(R.id.tvLogistic).setVisibility(View.VISIBLE);
                    } else {
                        holder.setText(R.id.tv_order_status, "");
                        holder.getView(R.id.tvLogistic).setVisibility(View.GONE);
                    }


                    // The logistics page receives only this order's outId.
                    holder.setOnItemClickListener(R.id.tvLogistic, view -> {
                        Intent intent = new Intent(mContext, LogisticsActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("outId", entity.getOutId());
                        intent.putExtras(bundle);
                        ActivityUtils.startActivity(intent);
                    });
                }
            };
            recyclerView.setAdapter(mAdapter);
            // position indexes orderList, the same list the adapter shows, so both must always
            // hold the same rows.
            mAdapter.setOnItemClickListener((view, position) -> {
                Intent intent = new Intent(getContext(), OrderDetailActivity.class);
                intent.putExtra("state", state);
                // In order mode the detail screen gets the mode and the outId as intent extras.
                intent.putExtra("outId", orderList.get(position).getOutId());
                startActivity(intent);
            });
        } else {
            saleOutAdapter = new CommonRecycleViewAdapter<GetSaleouttoDayEntity>(getContext(), R.layout.b_module_vivo_listitem_orderlist, getSaleouttoDayList) {
                @Override
                public void convert(ViewHolder holder, GetSaleouttoDayEntity entity, int i) {
                    String createDate = entity.getCreateDate();
                    // Same 10-character date cut as the order row, applied to the creation date.
                    holder.setText(R.id.tv_order_time, !TextUtils.isEmpty(entity.getCreateDate()) && createDate.length() > 10 ? createDate.substring(0, 10) : createDate);
                    // Sale-out rows set only time, count and number; this adapter never writes the
                    // money and status views of the shared row layout.
                    holder.setText(R.id.tv_order_count, getString(R.string.m_main_orderlist_goodscount) + entity.getAmount());
                    holder.setText(R.id.tv_order_no, getString(R.string.m_main_orderlist_delivery_no) + String.format(entity.getBillNumber()));
                }
            };
            recyclerView.setAdapter(saleOutAdapter);
            saleOutAdapter.setOnItemClickListener((view, position) -> {
                Bundle bundle = new Bundle();
                bundle.putInt("state", state);
                // Passes the whole record as Serializable, so in this mode the detail page gets
                // the data directly instead of an outId.
                bundle.putSerializable("getSaleouttoDayList", getSaleouttoDayList.get(position));
                startActivity(OrderDetailActivity.class, bundle);
            });
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // A 5 dp gap, converted to pixels for the screen density, drawn in the background color
        // between rows.
        recyclerView.addItemDecoration(new RecyclerViewDivider(getContext(), LinearLayoutManager.VERTICAL, SizeUtils.dp2px(5), ContextCompat.getColor(getContext(), R.color.bg_color)));
    }


    @Override
    public void initData() {
        // Both ids come from the saved user info. If it or its login data is missing, no request
        // is sent and the ids stay null for any later refresh.
        UserInfo userInfo = SharedPreferencesUtil.getSpUserinfo();
        if (userInfo != null) {
            customerId = userInfo.getCustomerId();
            LoginEntity.UserDataBean loginDataBean = userInfo.getLoginDataBean();
            if (loginDataBean != null) {
                companyId = loginDataBean.getCompanyId();
                if (state == 9) {
                    // state is sent as text, so mode 9 becomes "9".
                    presenter.getOrderList(customerId, companyId, state + "");
                } else {
                    presenter.getsaleouttoday(customerId, companyId);
                }

            }
        }

    }

    /**
     * Puts the mode under "state", the key that initView reads.
     */
    public static OrderListFragment newInstance(int state) {
        Bundle bundle = new Bundle();
        bundle.putInt("state", state);
        OrderListFragment fragment = new OrderListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Clears the rows before requesting so that old data isn't shown or clicked while the
        // reload runs. Only the adapter for the current mode exists, hence the null checks.
        if (orderList != null) {
            orderList.clear();
            if (mAdapter != null) mAdapter.notifyDataSetChanged();
        }
        if (getSaleouttoDayList != null) {
            getSaleouttoDayList.clear();
            if (saleOutAdapter != null) saleOutAdapter.notifyDataSetChanged();
        }
        if (state == 9) {
            presenter.getOrderList(customerId, companyId, state + "");
        } else {
            presenter.getsaleouttoday(customerId, companyId);
        }
    }

    @Override
    protected void onEmptyPageClick() {
        hideEmptyView();
        // autoRefresh starts the refresh animation, which calls onRefresh and so sends the request
        // again.
        smartrefreshLayout.autoRefresh();
    }

    @Override
    protected OrderListFragPresenter createPresenter() {
        return new OrderListFragPresenter();
    }

    @Override
    public void successGetOrderList(List<OrderEntity> getOrderListEntity) {
        // Stopped first so the spinner ends whether the result is empty or not.
        smartrefreshLayout.finishRefresh();
        if (getOrderListEntity == null || getOrderListEntity.size() == 0) {
            // On an empty result the list keeps what it held, which after a refresh is nothing.
            showEmptyView();
        } else {
            hideEmptyView();
            orderList.clear();
            // Copied into orderList rather than replacing the field, because the adapter and the
            // click listener hold that same list.
            for (OrderEntity entity : getOrderListEntity) {
                orderList.add(entity);
            }
            mAdapter.update(orderList);

        }
    }

    @Override
    public void successGetsaleouttoday(List<GetSaleouttoDayEntity> getSaleouttoDayEntity) {
        smartrefreshLayout.finishRefresh();
        if (getSaleouttoDayEntity == null || getSaleouttoDayEntity.size() == 0) {
            showEmptyView();
        } else {
            hideEmptyView();
            getSaleouttoDayList.clear();
            for (GetSaleouttoDayEntity entity : getSaleouttoDayEntity) {
                getSaleouttoDayList.add(entity);
            }
            // saleOutAdapter exists only when state is not 9, the only mode that requests sale-out data.
            saleOutAdapter.update(getSaleouttoDayList);

        }
    }

    @Override
    public void onError(String error) {
        // The view may already be unbound, since the binding sets it to null, when a late error
        // arrives.
        if (smartrefreshLayout != null) smartrefreshLayout.finishRefresh();
        showToastLong(error);
    }

}
