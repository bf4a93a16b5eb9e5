/*
 * Looks up the report home fragment's drop-down, company row and menu list under the given root
 * view and stores them in the fragment's fields; unbind sets those fields back to null.
 */
package com.dorrito.supplychain.module.report;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrito.supplychain.R;
import com.hnhy.ui.DropDownView;

public class HomeStatementFragment_ViewBinding implements Unbinder {
  private HomeStatementFragment target;

  public HomeStatementFragment_ViewBinding(HomeStatementFragment target, View source) {
    this.target = target;

    target.ddvStock = Utils.findRequiredViewAsType(source, R.id.ddv_stock, "field 'ddvStock'", DropDownView.class);
    target.llGongsi = Utils.findRequiredViewAsType(source, R.id.ll_gongsi, "field 'llGongsi'", LinearLayout.class);
    target.rvMenu = Utils.findRequiredViewAsType(source, R.id.rv_menu, "field 'rvMenu'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeStatementFragment target = this.target;
    // unbind may run once per binding: target is cleared right after this check, so a second call
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ddvStock = null;
    target.llGongsi = null;
    target.rvMenu = null;
  }
}
