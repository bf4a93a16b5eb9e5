/*
 * Shows one reconciliation bill: a header with period, totals and state, a list of detail entries,
 * and actions to confirm the bill or object to it. initData reads reconciliationId, companyId and
 * customerId from the intent extras, and getListData asks the presenter for the header and the
 * details. Pull-to-refresh repeats that without the loading indicator. The header callback fills
 * the summary, hides the actions for state 1 or 2, and requests the credit sum that the confirm
 * dialog shows. Confirming or objecting calls modifyBillState, whose success callback updates the
 * state text and sets the activity result.
 */
package com.dorrito.supplychain.module.accountbill;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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
import com.dorrito.supplychain.module.account.AccountRecordDetailActivity;
import com.dorrito.supplychain.module.account.entity.AccountRecordEntity;
import com.dorrito.supplychain.module.accountbill.contract.AccountBillContract;
import com.dorrito.supplychain.module.accountbill.entity.AccountBillDetailsEntity;
import com.dorrito.supplychain.module.accountbill.entity.AccountBillListEntity;
import com.dorrito.supplychain.module.accountbill.presenter.AccountBillDetailsPresenter;
import com.dorrito.supplychain.utils.DateUtils;
import com.dorrito.supplychain.utils.StringUtils;
import com.dorrito.supplychain.view.ObjectionDialog;
import com.dorrito.supplychain.view.dialog.CashdepositAlertDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AccountBillDetailActivity extends BaseMVPActivity<AccountBillDetailsPresenter> implements AccountBillContract.AccountBillDetailsView, OnRefreshListener {
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_expendituremoney)
    TextView tvExpendituremoney;
    @BindView(R.id.tv_incomemoney)
    TextView tvIncomemoney;
    @BindView(R.id.tv_beginmoney)
    TextView tvBeginmoney;
    @BindView(R.id.tv_endmoney)
    TextView tvEndmoney;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tvCheck)
    TextView tvCheck;
    @BindView(R.id.viewBottom)
    View viewBottom;
    @BindView(R.id.tvObjection)
    TextView tvObjection;
    private CommonRecycleViewAdapter<AccountBillDetailsEntity.DetailBean> mAdapter;
    private AccountBillListEntity accBillListEntity;
    /**
     * Read from the intent extras in initData and passed to the presenter requests; they stay null
     * if the extras are absent.
     */
    private String reconciliationId, companyId, customerId;
    /**
     * Credit sum set by successGetSumCreditMoneyToDate and shown by the confirm dialog; it stays 0
     * until that reply arrives.
     */
    private float cashdepositMoney;
    /**
     * List handed to the adapter at creation; it is refilled on each non-empty detail reply and
     * indexed by the item click handler.
     */
    private List<AccountBillDetailsEntity.DetailBean> rowsBeans = new ArrayList<>();
    /**
     * Codes compared against the header state, the modifyBillState status and each row's bill
     * type.
     */
    private final int state0 = 0, state1 = 1, state2 = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.b_vivo_activity_account_bill_detail);
        ButterKnife.bind(this);
        setWhite(true);
    }

    @Override
    protected AccountBillDetailsPresenter createPresenter() {
        return new AccountBillDetailsPresenter();
    }

    @Override
    public void initView() {
        customActionBar.setCenterTitleText(getString(R.string.m_main_accrecbilldetails_title));

        // Only pull-to-refresh is offered; the detail list has no paging.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(this);

        //确认对账
        tvCheck.setOnClickListener(v -> new CashdepositAlertDialog()
                .setCashdepositMoney(cashdepositMoney)
                .setCallback(() -> {
                    // Status 1 with no message confirms the bill; successModifyBillState then
                    // hides the action buttons.
                    presenter.modifyBillState(reconciliationId, null, 1, companyId, customerId);
                })
                .show(getSupportFragmentManager(), "CashdepositAlertDialog"));

        //提出异议对账
        tvObjection.setOnClickListener(v -> {
            ObjectionDialog dialog = new ObjectionDialog(getContext());
            dialog.setOnConfirmClickListener(getString(R.string.m_main_common_confirm), () -> {
                // An empty objection only shows a toast and leaves the dialog open; a non-empty
                // one is sent with status 2 and the dialog closes.
                if (TextUtils.isEmpty(dialog.getMessage())) {
                    showToastShort(getString(R.string.m_main_accrecbilldetails_input_contentious));
                } else {
                    presenter.modifyBillState(reconciliationId, dialog.getMessage(), 2, companyId, customerId);
                    dialog.dismiss();
                }
            });
            dialog.show();
        });

        mAdapter = new CommonRecycleViewAdapter<AccountBillDetailsEntity.DetailBean>(getContext(), R.layout.b_vivo_listitem_account_bill_detail, rowsBeans) {
            @Override
            public void convert(ViewHolder holder, AccountBillDetailsEntity.DetailBean item, int position) {
                // The date is read as starting with yyyy-MM-dd, so characters 5 to 7 and 8 to 10
                // give month and day; a value shaped yyyy-04-15 shows 04-15. Shorter values do not
                // set the date text.
                if (item.getAccountDate().length() >= 10) {
                    holder.setText(R.id.tv_date, item.getAccountDate().substring(5, 7) + "-" + item.getAccountDate().substring(8, 10));
                }
                holder.setText(R.id.tv_income_money, StringUtils.formatMoney(item.getInMoney()));
                holder.setText(R.id.tv_expenditure_money, StringUtils.formatMoney(item.getOutMoney()));
                holder.setText(R.id.tv_balance_money, StringUtils.formatMoney(item.getEndMoney()));
                // Codes 1 and 5 share one label, as do 2 and 6; codes not listed here set no type
                // text.
                if (item.getBillType() == state0) {
                    holder.setText(R.id.tv_bill_type, getString(R.string.m_main_accrecbilldetails_xiaoshoushoukuan));
                } else if (item.getBillType() == state1) {
                    holder.setText(R.id.tv_bill_type, getString(R.string.m_main_accrecbilldetails_xiaoshouchuku));
                } else if (item.getBillType() == state2) {
                    holder.setText(R.id.tv_bill_type, getString(R.string.m_main_accrecbilldetails_xiaoshoutuihuo));
                } else if (item.getBillType() == 4) {//折扣补差
                    holder.setText(R.id.tv_bill_type, getString(R.string.m_main_accrecbilldetails_zhekoubucha));
                } else if (item.getBillType() == 5) {//销售出库
                    holder.setText(R.id.tv_bill_type, getString(R.string.m_main_accrecbilldetails_xiaoshouchuku));
                } else if (item.getBillType() == 6) {//销售退货
                    holder.setText(R.id.tv_bill_type, getString(R.string.m_main_accrecbilldetails_xiaoshoutuihuo));
                }
                // Rows alternate backgrounds: even positions use new_theme_color_fbfbfb, odd
                // positions white.
                if (position % 2 == 0) {
                    holder.itemView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.new_theme_color_fbfbfb));
                } else {
                    holder.itemView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
                }
            }
        };
        recyclerView.setAdapter(mAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setNestedScrollingEnabled(false);
        mAdapter.setOnItemClickListener((view, position) -> {
            // The position indexes rowsBeans, the list the adapter was built with. The RowsBean
            // sent to AccountRecordDetailActivity under "AccountRecordBean" carries only the bill
            // id and bill type.
            AccountBillDetailsEntity.DetailBean detailBean = rowsBeans.get(position);
            AccountRecordEntity.RowsBean bean = new AccountRecordEntity.RowsBean();
            bean.setBillId(detailBean.getBillId());
            bean.setBillType(detailBean.getBillType());
            Bundle bundle = new Bundle();
            bundle.putSerializable("AccountRecordBean", bean);
            startActivity(AccountRecordDetailActivity.class, bundle);
        });
    }

    @Override
    public void initData() {
        // With no extras the ids stay null, and the requests below still go out with them.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            reconciliationId = bundle.getString("reconciliationId");
            companyId = bundle.getString("companyId");
            customerId = bundle.getString("customerId");
        }
        // Only the first load shows the loading indicator.
        getListData(true);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Reloads both header and details. The refresh spinner is ended by finishRefresh in
        // successGetBillDetails or onError.
        getListData(false);
    }

    @Override
    public void successGetBillDetails(AccountBillDetailsEntity accountRecordEntity) {
        smartRefreshLayout.finishRefresh();
        // A null entity, a null detail list or an empty one shows the empty view instead of
        // updating the list.
        if (accountRecordEntity == null || accountRecordEntity.getDetail() == null || accountRecordEntity.getDetail().size() == 0) {
            showEmptyView();
        } else {
            rowsBeans.clear();
            rowsBeans.addAll(accountRecordEntity.getDetail());
            mAdapter.update(rowsBeans);
        }
    }

    @Override
    public void successModifyBillState(String message, int status) {
        showToastShort(getString(R.string.m_main_common_success));
        // Shows the action bar's right item again when the header has a description, as the header
        // callback does.
        if (accBillListEntity != null && !TextUtils.isEmpty(accBillListEntity.getDescription())) {
            customActionBar.setRightVisiable(true);
        }
        if (status == state1) {
            tvState.setText(getString(R.string.m_main_accrecbill_complete));
            tvObjection.setVisibility(View.GONE);
            tvCheck.setVisibility(View.GONE);
            viewBottom.setVisibility(View.GONE);
        } else if (status == state2) {
            tvState.setText(getString(R.string.m_main_accrecbill_contentious));
            tvObjection.setVisibility(View.GONE);
            tvCheck.setVisibility(View.GONE);
            viewBottom.setVisibility(View.GONE);
        }
        // The result is set after any successful status change, including codes other than 1 and
        // 2.
        setResult(AccountBillActivity.REQUEST_CODE_OK);
    }

    @Override
    public void successGetReconciliationMainByApp(AccountBillListEntity accBillListEntity) {
        this.accBillListEntity = accBillListEntity;
        if (this.accBillListEntity != null) {
            tvDate.setText(this.accBillListEntity.getIntervalName());
            tvExpendituremoney.setText(getString(R.string.m_main_accrecbill_out).concat(StringUtils.formatMoney(this.accBillListEntity.getOutMoney())));
            tvIncomemoney.setText(getString(R.string.m_main_accrecbill_in).concat(StringUtils.formatMoney(this.accBillListEntity.getInMoney())));
            tvBeginmoney.setText(getString(R.string.m_main_accrecbill_start).concat(StringUtils.formatMoney(this.accBillListEntity.getBeginMoney())));
            tvEndmoney.setText(getString(R.string.m_main_accrecbill_end).concat(StringUtils.formatMoney(this.accBillListEntity.getEndMoney())));
            if (!TextUtils.isEmpty(this.accBillListEntity.getDescription())) {
                customActionBar.setRightVisiable(true);
            }
            // States 1 and 2 hide both actions and the bottom view. State 0, and any other code,
            // keeps confirm and objection visible.
            if (this.accBillListEntity.getState() == state1) {
                tvState.setText(getString(R.string.m_main_accrecbill_complete));
                tvObjection.setVisibility(View.GONE);
                tvCheck.setVisibility(View.GONE);
                viewBottom.setVisibility(View.GONE);
            } else if (this.accBillListEntity.getState() == state0) {
                tvState.setText(getString(R.string.m_main_accrecbill_waitting));
            } else if (this.accBillListEntity.getState() == state2) {
                tvState.setText(getString(R.string.m_main_accrecbill_contentious));
                tvObjection.setVisibility(View.GONE);
                tvCheck.setVisibility(View.GONE);
                viewBottom.setVisibility(View.GONE);
            }
            // Needs a positive period and year. The period is padded to two digits (3 becomes
            // "03", 11 stays "11") and parsed as day 02 of that month in that year.
            // DateUtils.getMonthEnd of that date is passed as the cutoff for the credit sum.
            if (accBillListEntity.getFPeriod() > 0 && accBillListEntity.getFYear() > 0) {
                String period;
                if (accBillListEntity.getFPeriod() < 10) {
                    period = "0" + accBillListEntity.getFPeriod();
                } else {
                    period = String.valueOf(accBillListEntity.getFPeriod());
                }
                Date date = DateUtils.stringToDate(accBillListEntity.getFYear() + "-" + period + "-02 00:00:00", "yyyy-MM-dd HH:mm:ss");
                presenter.getSumCreditMoneyToDate(customerId, DateUtils.getMonthEnd(date));
            }
        }
    }

    @Override
    public void successGetSumCreditMoneyToDate(float money) {
        // Stored for the next time the confirm dialog opens.
        cashdepositMoney = money;
    }

    @Override
    public void onError(String message) {
        // Ends any running refresh so the spinner does not stay visible, then shows the message as
        // a long toast.
        smartRefreshLayout.finishRefresh();
        showToastLong(message);
    }

    @Override
    public Context getContext() {
        // The activity itself serves as the context for the dialogs, the adapter and the color
        // lookups.
        return this;
    }

    private void getListData(boolean showLoading) {
        if (showLoading) {
            showLoading();
        }
        // Header and details are requested one after the other, and each reply comes back through
        // its own success callback.
        presenter.getReconciliationMainByApp(reconciliationId);
        presenter.getBillDetails(companyId, customerId, reconciliationId);
    }
}
