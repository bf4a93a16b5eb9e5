/*
 * Connects PayActivity's annotated view fields to the views with matching ids and clears them
 * again on unbind. The one-argument constructor searches from the window's decor view, so it needs
 * setContentView to have run first. Every lookup is required: a missing id or a view of the wrong
 * class throws, naming the field in the message. unbind can succeed only once.
 */
package com.dorrito.supplychain.module.pay;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrito.supplychain.R;

public class PayActivity_ViewBinding implements Unbinder {
    private PayActivity target;

    public PayActivity_ViewBinding(PayActivity target) {
        // Uses the decor view as the search root, so views anywhere in the activity's content can
        // be found.
        this(target, target.getWindow().getDecorView());
    }

    public PayActivity_ViewBinding(PayActivity target, View source) {
        this.target = target;

        // The quoted description appears in the exception thrown when the view is absent or not a
        // TextView.
        target.tvCurrentBalance = Utils.findRequiredViewAsType(source, R.id.tv_current_balance, "field 'tvCurrentBalance'", TextView.class);
        target.rvMoneyList = Utils.findRequiredViewAsType(source, R.id.rv_money_list, "field 'rvMoneyList'", RecyclerView.class);
        target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
        target.llOtherMoney = Utils.findRequiredViewAsType(source, R.id.ll_other_money, "field 'llOtherMoney'", LinearLayout.class);
        target.tvWarnTip1 = Utils.findRequiredViewAsType(source, R.id.tvWarnTip1, "field 'tvWarnTip1'", TextView.class);
        target.tvWarnTip2 = Utils.findRequiredViewAsType(source, R.id.tvWarnTip2, "field 'tvWarnTip2'", TextView.class);
        target.tvWarnTip3 = Utils.findRequiredViewAsType(source, R.id.tvWarnTip3, "field 'tvWarnTip3'", TextView.class);
        target.tvWarnTip4 = Utils.findRequiredViewAsType(source, R.id.tvWarnTip4, "field 'tvWarnTip4'", TextView.class);
        target.tvWarnTip5 = Utils.findRequiredViewAsType(source, R.id.tvWarnTip5, "field 'tvWarnTip5'", TextView.class);
        target.btnPay = Utils.findRequiredViewAsType(source, R.id.btn_pay, "field 'btnPay'", Button.class);
    }

    @Override
    public void unbind() {
        PayActivity target = this.target;
        // A second unbind call throws here, because the first call has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so the guard above trips on any later call.
        this.target = null;

        target.tvCurrentBalance = null;
        target.rvMoneyList = null;
        target.etMoney = null;
        target.llOtherMoney = null;
        target.tvWarnTip1 = null;
        target.tvWarnTip2 = null;
        target.tvWarnTip3 = null;
        target.tvWarnTip4 = null;
        target.tvWarnTip5 = null;
        target.btnPay = null;
    }
}
