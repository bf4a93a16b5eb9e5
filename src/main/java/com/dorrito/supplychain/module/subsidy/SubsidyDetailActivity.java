/*
 * Shows one subsidy record and lets the user confirm it or raise an objection. initData requests
 * the record by id from SubsidyDetailPresenter, and later resumes request it again.
 * successGetDetail caches the record and fills the amount, dates, state text, icon and the
 * optional model and objection-reply cards. Confirming opens SubsidyAllotActivity when the account
 * has more than one sub-customer; otherwise it asks for confirmation and submits under the
 * logged-in customer id, and successDetermine posts a list-update event on success. The objection
 * row opens ObjectionActivity for a result, and that result is passed back to this screen's
 * caller.
 */
package com.dorrito.supplychain.module.subsidy;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allen.library.SuperTextView;
import com.dorrito.baselib.base.activity.BaseMVPActivity;
import com.dorrito.supplychain.R;
import com.dorrito.supplychain.bean.MessageEvent;
import com.dorrito.supplychain.helper.UserHelper;
import com.dorrito.supplychain.module.main.entity.FatherAndSon;
import com.dorrito.supplychain.module.subsidy.contract.SubsidyDetailContract;
import com.dorrito.supplychain.module.subsidy.entity.SubsidyDetail;
import com.dorrito.supplychain.module.subsidy.entity.SubsidyDetermine;
import com.dorrito.supplychain.module.subsidy.presenter.SubsidyDetailPresenter;
import com.dorrito.supplychain.utils.DateStyle;
import com.dorrito.supplychain.utils.DateUtils;
import com.dorrito.supplychain.utils.SharedPreferencesUtil;
import com.dorrito.supplychain.view.WarnTipDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SubsidyDetailActivity extends BaseMVPActivity<SubsidyDetailPresenter> implements SubsidyDetailContract.View {

    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.svYouYiyi)
    SuperTextView svYouYiyi;//有异议
    @BindView(R.id.tv_model_name)
    SuperTextView tvModelName;
    @BindView(R.id.tv_amount)
    SuperTextView tvAmount;
    @BindView(R.id.tv_single_money)
    SuperTextView tvSingleMoney;
    @BindView(R.id.tv_customer_money)
    SuperTextView tvCustomerMoney;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.iv_status_ic)
    ImageView ivStatusIc;//状态图标
    @BindView(R.id.tv_time)
    SuperTextView tvTime;
    @BindView(R.id.tv_create_date)
    SuperTextView tvCreateDate;
    @BindView(R.id.tv_remark)
    SuperTextView tvRemark;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.cardViewOrder)
    CardView cardViewOrder;
    @BindView(R.id.cv_model_info)
    CardView cvModelInfo;
    @BindView(R.id.cv_yiyi)
    CardView cvYiyi;
    @BindView(R.id.svYiyiReply)
    SuperTextView svYiyiReply;
    @BindView(R.id.cv_yiyi_reply)
    CardView cvYiyiReply;
    private String subsidyId;

    private SubsidyDetail subsidyDetail;
    /**
     * Label tables indexed directly by subsidy state and type in successGetDetail, so those values
     * must fall within the array lengths.
     */
    private String[] stateStrs;
    private String[] stateTypeStrs;
    private String[] titleStrs;
    //状态图标
    private int[] statusIc = new int[]{R.mipmap.ic_jinggao, R.mipmap.ic_jinggao, R.mipmap.ic_shibai, R.mipmap.ic_yiyi, R.mipmap.ic_queren, R.mipmap.ic_jinggao};

    /**
     * Row index in the calling list, passed on in the update event or to SubsidyAllotActivity.
     */
    private int position = -1;
    /**
     * Lets onResume skip the first resume and refetch only on later ones.
     */
    private boolean firstResume = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subsidy_detail);
        ButterKnife.bind(this);
        setWhite(true);
    }

    @Override
    protected SubsidyDetailPresenter createPresenter() {
        return new SubsidyDetailPresenter();
    }

    @Override
    public void initView() {
        stateStrs = getResources().getStringArray(R.array.subsidy_state_str);
        stateTypeStrs = getResources().getStringArray(R.array.subsidy_type_str);
        titleStrs = getResources().getStringArray(R.array.subsidy_detail_type_str);
        subsidyId = getIntent().getStringExtra("subsidyId");
        // A missing "position" (the message screen sends none) stays -1, so no list row is touched.
        position = getIntent().getExtras().getInt("position", -1);
    }

    @Override
    public void initData() {
        initEvent();
        presenter.getDetail(subsidyId);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The first load is left to initData. Returning from ObjectionActivity or any other screen
        // reloads the record, so a changed state is shown.
        if (!firstResume) {
            presenter.getDetail(subsidyId);
        }
        firstResume = false;
    }

    protected void initEvent() {
        // Passes the cached subsidy and its id; onActivityResult does not check request code
        // 10001.
        svYouYiyi.setOnSuperTextViewClickListener(superTextView -> {
            Bundle bundle = new Bundle();
            bundle.putSerializable("subsidyDetail", subsidyDetail);
            bundle.putString("subsidyId", subsidyId);
            startActivityForResult(ObjectionActivity.class, bundle, 10001);
        });

        btnConfirm.setOnClickListener(view -> {
            // With more than one sub-customer, the user picks a recipient on SubsidyAllotActivity,
            // which gets customerMoney as totalMoney plus the list position. This screen finishes,
            // so closing the allot screen does not return here. With one or no sub-customers, a
            // dialog confirms and submit uses the logged-in customer.
            List<FatherAndSon> spCustomerList = UserHelper.getSpCustomerList();
            if (spCustomerList != null && spCustomerList.size() > 1) {
                Intent intent = new Intent(this, SubsidyAllotActivity.class);
                intent.putExtra("subsidyDetail", subsidyDetail);
                intent.putExtra("subsidyId", subsidyId);
                intent.putExtra("totalMoney", subsidyDetail.getCustomerMoney());
                intent.putExtra("position", position);
                startActivity(intent);
                finish();
            } else {
                showPostDialog();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any child that returns SubsidyListActivity.RESULT_CODE has that code relayed to this
        // screen's caller, whatever the request code.
        if (resultCode == SubsidyListActivity.RESULT_CODE) {
            setResult(SubsidyListActivity.RESULT_CODE);
        }
    }

    private void submit() {
        // Sends the logged-in user's own customer id with the cached subsidy's state and type, so
        // successGetDetail must have run first.
        presenter.determine(subsidyId, SharedPreferencesUtil.getSpUserinfo().getCustomerId(), subsidyDetail.getState(), subsidyDetail.getType());
    }

    private void showPostDialog() {
        WarnTipDialog messageDialog = new WarnTipDialog(getContext());
        messageDialog.setMessage(getString(R.string.m_main_common_submit_confirm));
        messageDialog.setCanceledOnTouchOutside(false);
        // Only the confirm button submits; the cancel button gets no action, and touches outside
        // do not dismiss the dialog.
        messageDialog.setOnConfirmClickListener(getString(R.string.m_main_common_confirm), () -> submit());
        messageDialog.setOnCancelClickListener(getString(R.string.m_main_common_wait_a_minute), null);
        messageDialog.show();
    }

    @Override
    public void successDetermine(SubsidyDetermine subsidyDetermine) {
        // On code 1 the list row at position is told to update and the screen closes; any other
        // code only shows the failure toast.
        if (subsidyDetermine.getCode() == 1) {
            showToastLong(getString(R.string.m_main_common_success));
            Bundle bundle = new Bundle();
            bundle.putInt("position", position);
            EventBus.getDefault().post(new MessageEvent("m_main_subsidy_update_item", bundle));
            finish();
        } else {
            showToastLong(getString(R.string.m_main_common_fail));
        }
    }

    @Override
    public void successGetDetail(SubsidyDetail subsidyDetail) {
        // Cached here because the objection, allot and submit actions all read this field.
        this.subsidyDetail = subsidyDetail;
        tvRemark.setRightString(subsidyDetail.getCustomerRemark());
        tvTime.setRightString(DateUtils.switchCreateTime(subsidyDetail.getAccountDate(), DateStyle.YYYY_MM_DD));
        tvCreateDate.setRightString(DateUtils.switchCreateTime(subsidyDetail.getCreateDate(), DateStyle.YYYY_MM_DD_HH_MM));
        tvCustomerMoney.setRightString(subsidyDetail.getCustomerMoney() + getString(R.string.m_main_common_money_unit));

        if (subsidyDetail.getType() == 2) {
            cvModelInfo.setVisibility(View.VISIBLE);
        } else {
            cvModelInfo.setVisibility(View.GONE);
        }

        // The confirm button and the objection card appear only while the state is 0.
        if (subsidyDetail.getState() == 0) {
            cvYiyi.setVisibility(View.VISIBLE);
            btnConfirm.setVisibility(View.VISIBLE);
        } else {
            btnConfirm.setVisibility(View.GONE);
            cvYiyi.setVisibility(View.GONE);
        }

        // Types other than 0, 1 and 2 keep the previous title.
        if (subsidyDetail.getType() == 0) {
            customActionBar.setCenterTitleText("返利详情");
        } else if (subsidyDetail.getType() == 1) {
            customActionBar.setCenterTitleText("促销返利详情");
        } else if (subsidyDetail.getType() == 2) {
            customActionBar.setCenterTitleText("补差详情");
        }
        // Type and state pick their labels. For example, type 2 with state 4 shows the third type
        // label, a dash and the fifth state label, next to the fifth icon.
        tvState.setText(stateTypeStrs[subsidyDetail.getType()] + "-" + stateStrs[subsidyDetail.getState()]);
        ivStatusIc.setImageResource(statusIc[subsidyDetail.getState()]);

        int state = subsidyDetail.getState();
        if (state == 0) {
            cvYiyi.setVisibility(View.VISIBLE);
            btnConfirm.setVisibility(View.VISIBLE);
        } else {
            btnConfirm.setVisibility(View.GONE);
            cvYiyi.setVisibility(View.GONE);
        }
        // State 4 gets a leading plus: a customerMoney of 150 shows as +150, while any other state
        // shows 150.
        if (state == 4) {
            tvMoney.setText("+" + subsidyDetail.getCustomerMoney());
        } else {
            tvMoney.setText(String.valueOf(subsidyDetail.getCustomerMoney()));
        }
        tvModelName.setRightString(subsidyDetail.getModelName());
        tvAmount.setRightString(subsidyDetail.getAmount() + getString(R.string.piece_tai));
        tvSingleMoney.setRightString(subsidyDetail.getSingleMoney() + getString(R.string.m_main_common_money_unit));

        //异议内容
        if (!TextUtils.isEmpty(subsidyDetail.getDescription())) {
            cvYiyiReply.setVisibility(View.VISIBLE);
            svYiyiReply.setRightString(subsidyDetail.getDescription());
        } else {
            cvYiyiReply.setVisibility(View.GONE);
        }
    }

}
