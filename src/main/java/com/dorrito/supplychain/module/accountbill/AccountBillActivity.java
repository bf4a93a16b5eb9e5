/*
 * Shows the account statements in a pull-to-refresh list and opens a statement's detail screen on
 * tap. The intent extra under EXTRAS_KEY picks the mode. Tags 1 and 3 load the current user's
 * statements with ids from shared preferences. Any other value first asks the presenter for an old
 * customer, whose ids then feed the same getBillList request. rowsBeans is shared by the adapter,
 * the click handler and the exit checks, and successGetBillList replaces its contents. In mode 3,
 * leaving is blocked by a dialog while any statement has state 0, and a REQUEST_CODE_OK result
 * from the detail screen reloads the list.
 */
package com.dorrito.supplychain.module.accountbill;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrito.baselib.base.activity.BaseMVPActivity;
import com.dorrito.baselib.view.recyclerview.CommonRecycleViewAdapter;
import com.dorrito.baselib.view.recyclerview.ViewHolder;
import com.dorrito.supplychain.R;
import com.dorrito.supplychain.module.accountbill.contract.AccountBillContract;
import com.dorrito.supplychain.module.accountbill.entity.AccountBillListEntity;
import com.dorrito.supplychain.module.accountbill.entity.OldDcustomer;
import com.dorrito.supplychain.module.accountbill.presenter.AccountBillListPresenter;
import com.dorrito.supplychain.utils.SharedPreferencesUtil;
import com.dorrito.supplychain.utils.StringUtils;
import com.dorrito.supplychain.view.dialog.NotReconciledAlertDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 对账单列表
 */
public class AccountBillActivity extends BaseMVPActivity<AccountBillListPresenter> implements AccountBillContract.AccountBillListView, OnRefreshListener {

    /**
     * Company and customer ids for every list request and for the detail screen. They are set in
     * initData for modes 1 and 3, or in successOldCustomer for the historical mode.
     */
    private String mCompanyId;
    private String mCustomerId;
    private CommonRecycleViewAdapter<AccountBillListEntity> mAdapter;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    public static final String EXTRAS_KEY = "extras_key";
    /**
     * 1.流水账详情 2.历史对账单
     */
    public static final int TAG_PAGE_ACCOUNT_BILL = 1;
    public static final int TAG_PAGE_HISTORICAL_FINANCIAL_STATEMENT = 2;
    /**
     * Mode 3 loads like mode 1 but adds the check that blocks leaving while a statement has state
     * 0.
     */
    public static final int TAG_PAGE_ACCOUNT_BILL_FROM_ALERT = 3;
    /**
     * Read from the intent in initData. Both exit paths compare it against
     * TAG_PAGE_ACCOUNT_BILL_FROM_ALERT.
     */
    private int tag;
    /**
     * Used to start the detail screen. Only the matching request code combined with
     * REQUEST_CODE_OK as the result triggers a reload.
     */
    private static final int REQUEST_CODE = 110;
    public static final int REQUEST_CODE_OK = 1110;

    /**
     * The same list instance is given to the adapter and is only changed in place. Click positions
     * therefore index exactly the rows the adapter shows.
     */
    private List<AccountBillListEntity> rowsBeans = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.b_vivo_activity_account_bill_list);
        ButterKnife.bind(this);
        setWhite(true);
    }


    @Override
    public void initView() {
        customActionBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In mode 3 the first statement with state 0 shows the dialog and returns, so the
                // screen stays open. An empty list, or one with no state 0, falls through to
                // finish.
                if (tag == TAG_PAGE_ACCOUNT_BILL_FROM_ALERT) {
                    for (AccountBillListEntity entity : rowsBeans) {
                        if (entity.getState() == 0) {
                            NotReconciledAlertDialog notReconciledAlertDialog = new NotReconciledAlertDialog();
                            notReconciledAlertDialog.show(getSupportFragmentManager(), "NotReconciledAlertDialog");
                            return;
                        }
                    }
                }
                finish();
            }
        });
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setEnableLoadMore(false);

        mAdapter = new CommonRecycleViewAdapter<AccountBillListEntity>(getContext(), R.layout.b_vivo_listitem_account_bill_list, rowsBeans) {
            @Override
            public void convert(ViewHolder holder, AccountBillListEntity data, int position) {
                holder.setText(R.id.tv_bill_date, data.getIntervalName());
                // Each amount line is a localized label followed by the value formatted with
                // StringUtils.formatMoney.
                holder.setText(R.id.tv_bill_start_money, getString(R.string.m_main_accrecbill_start) + StringUtils.formatMoney(data.getBeginMoney()));
                holder.setText(R.id.tv_bill_end_money, getString(R.string.m_main_accrecbill_end) + StringUtils.formatMoney(data.getEndMoney()));
                holder.setText(R.id.tv_bill_income_money, getString(R.string.m_main_accrecbill_in) + StringUtils.formatMoney(data.getInMoney()));
                holder.setText(R.id.tv_bill_expenditure_money, getString(R.string.m_main_accrecbill_out) + StringUtils.formatMoney(data.getOutMoney()));

                // States 1, 0 and 2 get their own status strings; any other state leaves the
                // status text as it was.
                if (data.getState() == 1) {
                    holder.setText(R.id.tv_bill_status, getString(R.string.m_main_accrecbill_complete));
                } else if (data.getState() == 0) {
                    holder.setText(R.id.tv_bill_status, getString(R.string.m_main_accrecbill_waitting));
                } else if (data.getState() == 2) {
                    holder.setText(R.id.tv_bill_status, getString(R.string.m_main_accrecbill_contentious));
                }
            }
        };
        recyclerView.setAdapter(mAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The detail screen receives the tapped statement's reconciliationId plus the current
        // company and customer ids. It is started for a result so that a confirmation there can
        // trigger a reload.
        mAdapter.setOnItemClickListener(((View view, int position) -> {
            //防止快速点击
            if (!fastDoubleClick()) {
                Bundle bundle = new Bundle();
                String reconciliationId = rowsBeans.get(position).getReconciliationId();
                bundle.putString("reconciliationId", reconciliationId);
                bundle.putString("companyId", mCompanyId);
                bundle.putString("customerId", mCustomerId);
                startActivityForResult(AccountBillDetailActivity.class, bundle, REQUEST_CODE);
            }
        }));
    }

    @Override
    public void initData() {
        showLoading();
        // A missing key reads as 0, which matches neither 1 nor 3, so that case loads the
        // historical statement.
        tag = getIntent().getIntExtra(EXTRAS_KEY, 0);
        if (tag == TAG_PAGE_ACCOUNT_BILL || tag == TAG_PAGE_ACCOUNT_BILL_FROM_ALERT) {
            customActionBar.setCenterTitleText(getString(R.string.m_main_accrecbill_title));
            // In these modes the ids come straight from shared preferences, so the list request
            // can go out at once.
            mCompanyId = SharedPreferencesUtil.getCompanyId();
            mCustomerId = SharedPreferencesUtil.getCustomerId();
            presenter.getBillList(mCompanyId, mCustomerId);
        } else {
            //历史对账单
            presenter.getOldCustomer();
            customActionBar.setCenterTitleText(getString(R.string.historical_statement));
        }
    }

    @Override
    protected AccountBillListPresenter createPresenter() {
        return new AccountBillListPresenter();
    }


    @Override
    public void successGetBillList(List<AccountBillListEntity> entityList) {
        // The refresh indicator stops whether or not the list is empty.
        smartRefreshLayout.finishRefresh();
        // Clearing before filling makes each load replace the rows rather than append. A null or
        // empty result leaves an empty list and shows the empty view.
        rowsBeans.clear();

        if (entityList == null || entityList.size() == 0) {
            mAdapter.update(rowsBeans);
            showEmptyView();
        } else {
            rowsBeans.addAll(entityList);
            mAdapter.update(rowsBeans);
        }
    }

    @Override
    public void successOldCustomer(OldDcustomer dcustomer) {
        // If no old customer comes back, the ids keep their previous values, which are null on
        // first load, and the list request is still sent.
        if (dcustomer != null) {
            mCustomerId = dcustomer.getCustomerId();
            mCompanyId = dcustomer.getCompanyId();
        }
        presenter.getBillList(mCompanyId, mCustomerId);
    }

    @Override
    public void onError(String msg) {
        // Errors stop the refresh indicator and show the message as a long toast; rows already
        // shown stay unchanged.
        smartRefreshLayout.finishRefresh();
        showToastLong(msg);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh reuses the ids stored last. In historical mode it therefore reloads the
        // old customer's statements without calling getOldCustomer again.
        presenter.getBillList(mCompanyId, mCustomerId);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other results, such as leaving the detail screen without confirming, leave the list as
        // it is.
        if (requestCode == REQUEST_CODE && resultCode == REQUEST_CODE_OK) {
            presenter.getBillList(mCompanyId, mCustomerId);
        }
    }

    @Override
    public void onBackPressed() {
        // This is the same check as the action bar's left button, so both ways of leaving are
        // blocked alike in mode 3.
        if (tag == AccountBillActivity.TAG_PAGE_ACCOUNT_BILL_FROM_ALERT) {
            for (AccountBillListEntity entity : rowsBeans) {
                if (entity.getState() == 0) {
                    NotReconciledAlertDialog notReconciledAlertDialog = new NotReconciledAlertDialog();
                    notReconciledAlertDialog.show(getSupportFragmentManager(), "NotReconciledAlertDialog");
                    return;
                }
            }
        }

        super.onBackPressed();
    }
}
