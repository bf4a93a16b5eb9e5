/*
 * Looks up the list, refresh layout and date button of WantRecordActivity by id and assigns them
 * to its fields. unbind sets them back to null.
 */
package com.dorrito.supplychain.module.want;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrito.supplychain.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WantRecordActivity_ViewBinding implements Unbinder {
  private WantRecordActivity target;

  public WantRecordActivity_ViewBinding(WantRecordActivity target) {
    // Without a root view, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public WantRecordActivity_ViewBinding(WantRecordActivity target, View source) {
    this.target = target;

    // Each lookup fails on a missing id or a wrong view type, naming the field.
    target.rvGoodslist = Utils.findRequiredViewAsType(source, R.id.rv_goodslist, "field 'rvGoodslist'", RecyclerView.class);
    target.smartrefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartrefresh_layout, "field 'smartrefreshLayout'", SmartRefreshLayout.class);
    target.btnSelectDate = Utils.findRequiredViewAsType(source, R.id.btn_select_date, "field 'btnSelectDate'", Button.class);
  }

  @Override
  public void unbind() {
    WantRecordActivity target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvGoodslist = null;
    target.smartrefreshLayout = null;
    target.btnSelectDate = null;
  }
}
