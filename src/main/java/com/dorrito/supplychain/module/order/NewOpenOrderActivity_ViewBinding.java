/*
 * Binds the views of NewOpenOrderActivity's layout to its fields and later releases them. The
 * two-argument constructor looks up each view id under source, casts the view to the field's class
 * and assigns it to the activity, failing if a view is missing or has another type. The
 * one-argument form uses the activity window's decor view as source. unbind clears target first,
 * so a second call throws, and then nulls every bound field.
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

public class NewOpenOrderActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity from construction until unbind. It is null afterwards, which is how
     * unbind detects a repeated call.
     */
    private NewOpenOrderActivity target;

    @UiThread
    public NewOpenOrderActivity_ViewBinding(NewOpenOrderActivity target) {
        // The decor view is the window's root, so any id in the activity's content view can be
        // found under it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewOpenOrderActivity_ViewBinding(NewOpenOrderActivity target, View source) {
        this.target = target;

        // Each lookup takes the id, a description that is used only in the failure message, and
        // the class the view is cast to before it is assigned.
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
        NewOpenOrderActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target here drops this binding's reference to the activity and marks it as
        // unbound for any later call.
        this.target = null;

        // Nulling the fields lets the views go with the layout even while the activity object
        // lives on.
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
