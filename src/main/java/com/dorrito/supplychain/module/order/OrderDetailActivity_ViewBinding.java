/*
 * Binds OrderDetailActivity's eight view fields and routes clicks on the logistics row to its
 * onViewClicked. The constructor looks up each id under source, failing on a missing or mismatched
 * view, and keeps the logistics view so unbind can detach its listener later. unbind marks the
 * binding cleared, nulls the fields, and then removes the click listener, so the row no longer
 * references the activity. A second unbind throws.
 */
package com.dorrito.supplychain.module.order;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.dorrito.supplychain.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; checked there to reject a second call.
     */
    private OrderDetailActivity target;

    /**
     * Kept only so unbind can remove the listener it was given.
     */
    private View layoutLogisticsView;

    @UiThread
    public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
        this.target = target;

        target.tvLogisticAddress = Utils.findRequiredViewAsType(source, R.id.tvLogisticAddress, "field 'tvLogisticAddress'", TextView.class);
        target.tvLogisticTime = Utils.findRequiredViewAsType(source, R.id.tvLogisticTime, "field 'tvLogisticTime'", TextView.class);
        target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
        target.tvCreatedate = Utils.findRequiredViewAsType(source, R.id.tv_createdate, "field 'tvCreatedate'", TextView.class);
        target.rvOrderdetialList = Utils.findRequiredViewAsType(source, R.id.rv_orderdetial_list, "field 'rvOrderdetialList'", RecyclerView.class);
        target.stvTotalmoney = Utils.findRequiredViewAsType(source, R.id.stv_totalmoney, "field 'stvTotalmoney'", SuperTextView.class);
        target.tvCommonMonet = Utils.findRequiredViewAsType(source, R.id.tvCommonMonet, "field 'tvCommonMonet'", TextView.class);
        View view;
        // This lookup is untyped because only setOnClickListener from View is needed. The quoted
        // text names the handler in the failure message.
        view = Utils.findRequiredView(source, R.id.layoutLogistics, "method 'onViewClicked'");
        layoutLogisticsView = view;
        // DebouncingOnClickListener drops a click that arrives before its re-enable, posted on the
        // main thread, has run. This keeps a quick double tap from opening LogisticsActivity
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLogisticAddress = null;
        target.tvLogisticTime = null;
        target.tvOrderNum = null;
        target.tvRemark = null;
        target.tvCreatedate = null;
        target.rvOrderdetialList = null;
        target.stvTotalmoney = null;
        target.tvCommonMonet = null;

        // The listener holds the activity through target, so it is removed before the view
        // reference is dropped.
        layoutLogisticsView.setOnClickListener(null);
        layoutLogisticsView = null;
    }
}
