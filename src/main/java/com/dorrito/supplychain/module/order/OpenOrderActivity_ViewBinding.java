/*
 * Connects OpenOrderActivity's fields to its layout: the goods category and goods lists, the total
 * and remaining amount texts with their currency-symbol labels, the cart icon and count, the
 * confirm layout and the refresh layout. The constructor resolves each id under source with a
 * typed required lookup, so a missing or mistyped view fails at bind time rather than at first
 * use. unbind is the reverse step: it nulls target, throwing if that was already done, and then
 * clears each field.
 */
package com.dorrito.supplychain.module.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrito.supplychain.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OpenOrderActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and unbind.
     */
    private OpenOrderActivity target;

    @UiThread
    public OpenOrderActivity_ViewBinding(OpenOrderActivity target) {
        // Uses the whole window as the search root, so the content view must already be set when
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OpenOrderActivity_ViewBinding(OpenOrderActivity target, View source) {
        this.target = target;

        // The quoted text names the field in the error raised when the id is absent or the view is
        // not a RecyclerView.
        target.rvGoodsClassify = Utils.findRequiredViewAsType(source, R.id.rv_goods_classify, "field 'rvGoodsClassify'", RecyclerView.class);
        target.rvGoodslist = Utils.findRequiredViewAsType(source, R.id.rv_goodslist, "field 'rvGoodslist'", RecyclerView.class);
        target.tvTotalmoney = Utils.findRequiredViewAsType(source, R.id.tv_totalmoney, "field 'tvTotalmoney'", TextView.class);
        target.ivCart = Utils.findRequiredViewAsType(source, R.id.ivCart, "field 'ivCart'", ImageView.class);
        target.tvCartNum = Utils.findRequiredViewAsType(source, R.id.tv_cartnum, "field 'tvCartNum'", TextView.class);
        target.layoutConfirm = Utils.findRequiredViewAsType(source, R.id.layoutConfirm, "field 'layoutConfirm'", RelativeLayout.class);
        target.tvClassifyName = Utils.findRequiredViewAsType(source, R.id.tv_classify_name, "field 'tvClassifyName'", TextView.class);
        target.tvRemainmoney = Utils.findRequiredViewAsType(source, R.id.tv_remainmoney, "field 'tvRemainmoney'", TextView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartrefresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.tvCurrencySymbolTotalmoney = Utils.findRequiredViewAsType(source, R.id.tvCurrencySymbolTotalmoney, "field 'tvCurrencySymbolTotalmoney'", TextView.class);
        target.tvCurrencySymbolRemainmoney = Utils.findRequiredViewAsType(source, R.id.tvCurrencySymbolRemainmoney, "field 'tvCurrencySymbolRemainmoney'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OpenOrderActivity target = this.target;
        // A second unbind finds target null and throws instead of clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, any code in the activity that touches these fields gets null.
        target.rvGoodsClassify = null;
        target.rvGoodslist = null;
        target.tvTotalmoney = null;
        target.ivCart = null;
        target.tvCartNum = null;
        target.layoutConfirm = null;
        target.tvClassifyName = null;
        target.tvRemainmoney = null;
        target.smartRefreshLayout = null;
        target.tvCurrencySymbolTotalmoney = null;
        target.tvCurrencySymbolRemainmoney = null;
    }
}
