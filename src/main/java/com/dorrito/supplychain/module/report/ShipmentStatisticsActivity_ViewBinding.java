/*
 * Binds the activity's annotated view fields and routes clicks on the start time, end time,
 * confirm, material and reset views to its onViewClicked. The constructor looks up each view by id
 * under the source view, which defaults to the window's decor view, and fails if a required view
 * is missing or of the wrong type. The clickable views are kept so that unbind can later remove
 * their listeners. unbind nulls every field it set and may run only once per binding.
 */
package com.dorrito.supplychain.module.report;

import android.view.View;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.dorrito.supplychain.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShipmentStatisticsActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null means the bindings were already cleared.
     */
    private ShipmentStatisticsActivity target;

    /**
     * These views are kept only so unbind can detach their click listeners.
     */
    private View view2131297440;
    private View view2131297433;
    private View view2131296460;
    private View view2131297062;
    private View view2131296467;

    public ShipmentStatisticsActivity_ViewBinding(ShipmentStatisticsActivity target) {
        // The decor view is used as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    public ShipmentStatisticsActivity_ViewBinding(final ShipmentStatisticsActivity target, View source) {
        this.target = target;

        View view;
        // The quoted description names the field in the exception thrown when the id is missing or
        // the view has the wrong type.
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_shop_turnover, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.rvShopTurnover = Utils.findRequiredViewAsType(source, R.id.rv_shop_turnover, "field 'rvShopTurnover'", RecyclerView.class);
        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
        target.tvClientReport = Utils.findRequiredViewAsType(source, R.id.tv_client_report, "field 'tvClientReport'", TextView.class);
        // This view is both a field and a click source, so it is found once, cast for the field
        // and then given a listener.
        view = Utils.findRequiredView(source, R.id.stv_start_time, "field 'stvStartTime' and method 'onViewClicked'");
        target.stvStartTime = Utils.castView(view, R.id.stv_start_time, "field 'stvStartTime'", SuperTextView.class);
        view2131297440 = view;
        // The debouncing listener ignores a rapid repeated click before forwarding to
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.stv_end_time, "field 'stvEndTime' and method 'onViewClicked'");
        target.stvEndTime = Utils.castView(view, R.id.stv_end_time, "field 'stvEndTime'", SuperTextView.class);
        view2131297433 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.stvMaterial = Utils.findRequiredViewAsType(source, R.id.tv_material, "field 'stvMaterial'", TextView.class);
        target.tvShipmentStatisticsHejiNumber = Utils.findRequiredViewAsType(source, R.id.tv_shipment_statistics_heji_number, "field 'tvShipmentStatisticsHejiNumber'", TextView.class);
        target.tvShipmentStatisticsHejiMoney = Utils.findRequiredViewAsType(source, R.id.tv_shipment_statistics_heji_money, "field 'tvShipmentStatisticsHejiMoney'", TextView.class);
        target.tvShuLiang = Utils.findRequiredViewAsType(source, R.id.tvShuLiang, "field 'tvShuLiang'", TextView.class);
        target.tvJinE = Utils.findRequiredViewAsType(source, R.id.tvJinE, "field 'tvJinE'", TextView.class);
        // Confirm, material and reset have no fields, only click handlers.
        view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
        view2131296460 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_material, "method 'onViewClicked'");
        view2131297062 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_reset, "method 'onViewClicked'");
        view2131296467 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ShipmentStatisticsActivity target = this.target;
        // A second unbind throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields stops the activity holding references to the views.
        target.smartRefreshLayout = null;
        target.rvShopTurnover = null;
        target.drawerLayout = null;
        target.tvClientReport = null;
        target.stvStartTime = null;
        target.stvEndTime = null;
        target.stvMaterial = null;
        target.tvShipmentStatisticsHejiNumber = null;
        target.tvShipmentStatisticsHejiMoney = null;
        target.tvShuLiang = null;
        target.tvJinE = null;

        // Removing listeners stops the views referencing the activity through the handlers.
        view2131297440.setOnClickListener(null);
        view2131297440 = null;
        view2131297433.setOnClickListener(null);
        view2131297433 = null;
        view2131296460.setOnClickListener(null);
        view2131296460 = null;
        view2131297062.setOnClickListener(null);
        view2131297062 = null;
        view2131296467.setOnClickListener(null);
        view2131296467 = null;
    }
}
