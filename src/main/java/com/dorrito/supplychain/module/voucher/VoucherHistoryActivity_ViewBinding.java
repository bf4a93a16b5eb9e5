/*
 * Binds the history screen's list and its refresh container by id into the activity's fields. Both
 * ids are required, so a layout lacking either fails at construction. No click listeners are
 * attached, so unbind only nulls the two fields and rejects a second call.
 */
package com.dorrito.supplychain.module.voucher;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrito.supplychain.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VoucherHistoryActivity_ViewBinding implements Unbinder {
  private VoucherHistoryActivity target;

  public VoucherHistoryActivity_ViewBinding(VoucherHistoryActivity target) {
    // Searches the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public VoucherHistoryActivity_ViewBinding(VoucherHistoryActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    VoucherHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;
  }
}
