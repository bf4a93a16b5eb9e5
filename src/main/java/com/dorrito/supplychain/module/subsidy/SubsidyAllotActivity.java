/*
 * Lets the user pick which of the account's sub-customers receives a subsidy, then confirms that
 * choice with the presenter. initView reads the subsidy, its id and the list position from the
 * launching intent. It fills the summary rows, switching which ones show by subsidy type, and
 * lists the sub-customers from UserHelper as single-choice rows. The confirm button sends the
 * selected customer id with the subsidy's type and state through SubsidyAllotPresenter.
 * successDetermine reports the outcome and, on code 1, posts an update event carrying the list
 * position before closing.
 */
package com.dorrito.supplychain.module.subsidy;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allen.library.SuperTextView;
import com.dorrito.baselib.base.activity.BaseMVPActivity;
import com.dorrito.supplychain.R;
import com.dorrito.supplychain.adapter.CommonAdapter;
import com.dorrito.supplychain.adapter.ViewHolder;
import com.dorrito.supplychain.bean.MessageEvent;
import com.dorrito.supplychain.compartor.FatherAndSonCompartor;
import com.dorrito.supplychain.helper.UserHelper;
import com.dorrito.supplychain.module.main.entity.FatherAndSon;
import com.dorrito.supplychain.module.subsidy.contract.SubsidyAllotContract;
import com.dorrito.supplychain.module.subsidy.entity.SubsidyDetail;
import com.dorrito.supplychain.module.subsidy.entity.SubsidyDetermine;
import com.dorrito.supplychain.module.subsidy.presenter.SubsidyAllotPresenter;
import com.dorrito.supplychain.utils.DateStyle;
import com.dorrito.supplychain.utils.DateUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SubsidyAllotActivity extends BaseMVPActivity<SubsidyAllotPresenter> implements SubsidyAllotContract.View {

    @BindView(R.id.tv_model_name)
    SuperTextView tvModelName;
    @BindView(R.id.tv_amount)
    SuperTextView tvAmount;
    @BindView(R.id.tv_single_money)
    SuperTextView tvSingleMoney;
    @BindView(R.id.tv_customer_money)
    SuperTextView tvCustomerMoney;
    @BindView(R.id.tv_create_date)
    SuperTextView tvCreateDate;
    @BindView(R.id.tv_remark)
    SuperTextView tvRemark;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private SubsidyDetail subsidyDetail;
    private String subsidyId;
    /**
     * Row index in the calling list, forwarded in the update event; it stays -1 when the intent
     * carries none.
     */
    private int position = -1;

    /**
     * Index into dataBeans of the ticked row; it starts at 0, so the first listed customer is
     * chosen until another row is tapped.
     */
    private int selectedPosition;
    private List<ItemBean> dataBeans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subsidy_allot);
        ButterKnife.bind(this);
        setWhite(true);
    }

    @Override
    protected SubsidyAllotPresenter createPresenter() {
        return new SubsidyAllotPresenter();
    }

    @Override
    public void initView() {
        //数据获取
        subsidyDetail = (SubsidyDetail) getIntent().getSerializableExtra("subsidyDetail");
        subsidyId = getIntent().getStringExtra("subsidyId");
        position = getIntent().getIntExtra("position", -1);

        // "totalMoney" is put as an int (SubsidyDetail.getCustomerMoney()); a missing one shows as 0.
        tvCustomerMoney.setRightString(getIntent().getIntExtra("totalMoney", 0) + getString(R.string.m_main_common_money_unit));
        // Type 2 shows the model, quantity and per-unit rows and hides the remark, and every other
        // type does the reverse. Titles are set only for types 0 and 1, so any other type keeps
        // the bar's default title.
        if (subsidyDetail != null && subsidyDetail.getType() == 2) {
            customActionBar.setCenterTitleText("补差分配");
            tvCustomerMoney.setLeftString("补差总金额");
            tvModelName.setVisibility(View.VISIBLE);
            tvAmount.setVisibility(View.VISIBLE);
            tvSingleMoney.setVisibility(View.VISIBLE);
            tvRemark.setVisibility(View.GONE);
        } else {
            if (subsidyDetail != null && subsidyDetail.getType() == 0) {
                customActionBar.setCenterTitleText("返利分配");
                tvCustomerMoney.setLeftString("返利总金额");
            } else if (subsidyDetail != null && subsidyDetail.getType() == 1) {
                customActionBar.setCenterTitleText("促销返利分配");
                tvCustomerMoney.setLeftString("促销返利总金额");
            }
            tvModelName.setVisibility(View.GONE);
            tvAmount.setVisibility(View.GONE);
            tvSingleMoney.setVisibility(View.GONE);
            tvRemark.setVisibility(View.VISIBLE);
        }

        // Values are written to every row, hidden ones included; without a subsidyDetail the rows
        // keep whatever they already held.
        if (subsidyDetail != null) {
            tvModelName.setRightString(subsidyDetail.getModelName());
            tvAmount.setRightString(subsidyDetail.getAmount() + getString(R.string.piece_tai));
            tvSingleMoney.setRightString(subsidyDetail.getSingleMoney() + getString(R.string.m_main_common_money_unit));
            tvRemark.setRightString(subsidyDetail.getCustomerRemark());
            tvCreateDate.setRightString(DateUtils.switchCreateTime(subsidyDetail.getCreateDate(), DateStyle.YYYY_MM_DD_HH_MM));
        }


        List<FatherAndSon> spCustomerList = UserHelper.getSpCustomerList();
        if (spCustomerList != null) {
            // Sorts the returned list in place, in the order FatherAndSonCompartor defines, before
            // rows are built from it.
            Collections.sort(spCustomerList, new FatherAndSonCompartor());
        }
        // Each sub-customer becomes one row holding its full name and customer id; a null or empty
        // list leaves dataBeans empty.
        if (spCustomerList != null && spCustomerList.size() > 0) {
            for (FatherAndSon fatherAndSon : spCustomerList) {
                dataBeans.add(new ItemBean(fatherAndSon.getFullName(), fatherAndSon.getCustomerId()));
            }
        }

        //加载列表数据
        CommonAdapter adapter = new CommonAdapter<ItemBean>(this, R.layout.listitem_subsidy_store, dataBeans) {
            @Override
            public void convert(ViewHolder holder, ItemBean itemBean, int position) {
                holder.setText(R.id.tvName, itemBean.getName());
                if (selectedPosition == position) {
                    holder.getView(R.id.ivSelected).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.ivSelected).setVisibility(View.GONE);
                }
            }
        };
        // A tap moves the selection and redraws all rows so the old tick clears. With three rows,
        // tapping the third sets selectedPosition to 2 and only that row shows ivSelected.
        adapter.setOnItemClickListener((view, position) -> {
            selectedPosition = position;
            adapter.notifyDataSetChanged();
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        // Tapping does nothing while subsidyDetail is null or no row is listed.
        btnConfirm.setOnClickListener(v -> {
            if (subsidyDetail != null && selectedPosition < dataBeans.size()) {
                // Sends the chosen row's customer id, not the logged-in user's, together with the
                // subsidy's type and state.
                presenter.determine(subsidyId, dataBeans.get(selectedPosition).getCustomerId(), subsidyDetail.getType(), subsidyDetail.getState());
            }
        });
    }

    @Override
    public void successDetermine(SubsidyDetermine subsidyDetermine) {
        // Only code 1 counts as success; any other code leaves the screen open so the user can
        // pick again.
        if (subsidyDetermine.getCode() == 1) {
            showToastLong(getString(R.string.m_main_common_success));
            Bundle bundle = new Bundle();
            bundle.putInt("position", position);
            // The event carries the list row index received from the detail screen, so a
            // subscriber can refresh that row; -1 is sent when none was passed.
            EventBus.getDefault().post(new MessageEvent("m_main_subsidy_update_item", bundle));
            finish();
        } else {
            showToastLong(getString(R.string.m_main_common_fail));
        }
    }

    @Override
    public void initData() {

    }

    /**
     * One selectable row, holding the display name taken from FatherAndSon's full name and the
     * customer id sent on confirm; its setters return this for chaining.
     */
    private class ItemBean {
        private String name;
        private String customerId;

        public ItemBean(String name, String customerId) {
            this.name = name;
            this.customerId = customerId;
        }

        public String getName() {
            return name;
        }

        public ItemBean setName(String name) {
            this.name = name;
            return this;
        }

        public String getCustomerId() {
            return customerId;
        }

        public ItemBean setCustomerId(String customerId) {
            this.customerId = customerId;
            return this;
        }
    }


}
