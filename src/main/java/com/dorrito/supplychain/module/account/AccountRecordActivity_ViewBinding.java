/*
 * Finds the activity's list, refresh layout and month button by id and assigns them to its fields.
 * unbind then clears those fields and can run only once.
 */
package com.dorrito.supplychain.module.account;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrito.supplychain.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AccountRecordActivity_ViewBinding implements Unbinder {
    private AccountRecordActivity target;

    public AccountRecordActivity_ViewBinding(AccountRecordActivity target) {
        // Without an explicit source view, the lookup searches the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public AccountRecordActivity_ViewBinding(AccountRecordActivity target, View source) {
        this.target = target;

        // Each lookup requires the view, and the quoted field name is used to describe the failure
        // if the view is absent or of another type.
        target.rvAccountRecord = Utils.findRequiredViewAsType(source, R.id.rv_account_record, "field 'rvAccountRecord'", RecyclerView.class);
        target.smartrefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartrefresh_layout, "field 'smartrefreshLayout'", SmartRefreshLayout.class);
        target.btnSelectDate = Utils.findRequiredViewAsType(source, R.id.btn_select_date, "field 'btnSelectDate'", Button.class);
    }

    @Override
    public void unbind() {
        AccountRecordActivity target = this.target;
        // A second call throws, since the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the activity's references to its views.
        target.rvAccountRecord = null;
        target.smartrefreshLayout = null;
        target.btnSelectDate = null;
    }
}
