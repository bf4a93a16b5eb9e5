/*
 * Lets the user pick a top-up amount from a grid of six preset amounts or type one, then opens
 * WebPayActivity with that amount. The grid click listener, the text field's focus listener and
 * the debounced pay button share two fields: payMoney and selectPos. Choosing a preset sets both
 * fields. Focusing the text field switches to custom mode, setting selectPos to -1 and payMoney to
 * 0. In custom mode the button parses the typed text before it checks the amount. initView and
 * initData use the views bound in onCreate, so they must run after ButterKnife.bind.
 */
package com.dorrito.supplychain.module.pay;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ClickUtils;
import com.dorrito.baselib.base.activity.BaseActivity;
import com.dorrito.supplychain.R;
import com.dorrito.supplychain.adapter.PayMoneyAdapter;
import com.dorrito.supplychain.utils.NineGridDivider;
import com.dorrito.supplychain.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 支付
 */
public class PayActivity extends BaseActivity {

    @BindView(R.id.tv_current_balance)
    TextView tvCurrentBalance;
    @BindView(R.id.rv_money_list)
    RecyclerView rvMoneyList;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.ll_other_money)
    LinearLayout llOtherMoney;
    @BindView(R.id.tvWarnTip1)
    TextView tvWarnTip1;
    @BindView(R.id.tvWarnTip2)
    TextView tvWarnTip2;
    @BindView(R.id.tvWarnTip3)
    TextView tvWarnTip3;
    @BindView(R.id.tvWarnTip4)
    TextView tvWarnTip4;
    @BindView(R.id.tvWarnTip5)
    TextView tvWarnTip5;
    @BindView(R.id.btn_pay)
    Button btnPay;

    /**
     * Only displayed. It is read from the "currentBalanceD" extra and stays 0 when no extras
     * arrive.
     */
    private double currentBalanceD;
    /**
     * Starts equal to money[0] while selectPos is 0, so pressing pay without touching anything
     * sends 1000.
     */
    private double payMoney = 1000;
    /**
     * Index-aligned with the labels built in initMoneyList. For example, grid position 3 shows "1"
     * plus the wan unit and pays money[3] = 10000. The two lists must be reordered together.
     */
    private double[] money = {1000, 3000, 5000, 10000, 15000, 20000};
    /**
     * Grid position of the chosen preset, or -1 while the user is entering a custom amount in
     * etMoney.
     */
    private int selectPos = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_vivo_activity_pay);
        ButterKnife.bind(this);
    }

    @Override
    public Context getContext() {
        return this;
    }


    @Override
    public void initView() {
        Bundle extras = getIntent().getExtras();
        // Without extras the balance view keeps whatever text the layout gives it.
        if (extras != null) {
            currentBalanceD = extras.getDouble("currentBalanceD");
            tvCurrentBalance.setText(StringUtils.formatMoney(currentBalanceD));
        }


        customActionBar.setCenterTitleText(getString(R.string.m_main_pay_title));
        tvWarnTip1.setText(Html.fromHtml(getString(R.string.m_main_pay_warntip_1)));
        tvWarnTip2.setText(Html.fromHtml(getString(R.string.m_main_pay_warntip_2)));
        tvWarnTip3.setText(Html.fromHtml(getString(R.string.m_main_pay_warntip_3)));
        tvWarnTip4.setText(Html.fromHtml(getString(R.string.m_main_pay_warntip_4)));
        tvWarnTip5.setText(Html.fromHtml(getString(R.string.m_main_pay_warntip_5)));
        // Debouncing drops rapid repeat taps, so a double tap does not start two payment pages.
        ClickUtils.applySingleDebouncing(btnPay, view -> {
            // Only custom mode reads the text field; in preset mode payMoney already holds
            // money[selectPos].
            if (selectPos == -1) {
                try {
                    payMoney = Double.parseDouble(etMoney.getText().toString().trim());
                } catch (NumberFormatException e) {
                    // Empty or non-numeric input, such as "" or "abc", becomes 0 so it falls into
                    // the prompt below.
                    payMoney = 0;
                }
            }
            // Catches both unparsable input and typed zero ("0" or "0.00"), and also custom mode
            // with nothing entered.
            if (payMoney == 0) {
                showToastLong(getString(R.string.m_main_pay_input_tip));
                return;
            }
            //进入支付网页
            Bundle bundle = new Bundle();
            // WebPayActivity.initData reads this same "payMoney" key.
            bundle.putDouble("payMoney", payMoney);
            startActivity(WebPayActivity.class, bundle);
        });
    }

    @Override
    public void initData() {
        initMoneyList();
    }


    @Override
    public void onError(String msg) {
        showToastLong(msg);
    }

    private void initMoneyList() {
        List<String> rvList = new ArrayList<>();
        // Label order must match the money array, because the click listener looks up
        // money[position].
        rvList.add("1000" + getString(R.string.m_main_common_money_unit));
        rvList.add("3000" + getString(R.string.m_main_common_money_unit));
        rvList.add("5000" + getString(R.string.m_main_common_money_unit));
        rvList.add("1" + getString(R.string.m_main_common_money_wan));
        rvList.add("1.5" + getString(R.string.m_main_common_money_wan));
        rvList.add("2" + getString(R.string.m_main_common_money_wan));


        PayMoneyAdapter payMoneyAdapter = new PayMoneyAdapter(getContext(), R.layout.item_money, rvList);
        rvMoneyList.setAdapter(payMoneyAdapter);
        rvMoneyList.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // The divider is given 3, which matches the grid's span count set on the line above.
        rvMoneyList.addItemDecoration(new NineGridDivider(getContext(), 3, 24, 13, ContextCompat.getColor(getContext(), R.color.b_module_vivo_color_ffffff)));

        payMoneyAdapter.setOnItemClickListener((view, position) -> {
            // Clears any custom text and moves focus to the list. Moving focus off etMoney means
            // the next tap on the field fires its focus-gained branch again and returns to custom
            // mode.
            etMoney.setText("");
            rvMoneyList.requestFocus();
            selectPos = position;
            payMoneyAdapter.setSelected(position);
            payMoney = money[position];

        });
        // Only gaining focus resets the selection. Losing focus, which the grid click itself
        // triggers, changes nothing, so the preset chosen just after is kept.
        etMoney.setOnFocusChangeListener((view, b) -> {
            if (b) {
                payMoney = 0;
                selectPos = -1;
                payMoneyAdapter.setSelected(selectPos);
            }
        });
    }
}
