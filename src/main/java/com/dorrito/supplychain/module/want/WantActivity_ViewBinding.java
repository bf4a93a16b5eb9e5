/*
 * Looks up each view that WantActivity marks with @BindView by its id and assigns it to the
 * matching field, casting it to the declared type. unbind clears those fields again and may run
 * only once.
 */
package com.dorrito.supplychain.module.want;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrito.supplychain.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WantActivity_ViewBinding implements Unbinder {
  private WantActivity target;

  public WantActivity_ViewBinding(WantActivity target) {
    // With no view given, the lookup searches the activity window's decor view, which holds the
    // whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  public WantActivity_ViewBinding(WantActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if an id is absent or of another type, and its message names
    // the field given here.
    target.rvGoodsClassify = Utils.findRequiredViewAsType(source, R.id.rv_goods_classify, "field 'rvGoodsClassify'", RecyclerView.class);
    target.rvGoodslist = Utils.findRequiredViewAsType(source, R.id.rv_goodslist, "field 'rvGoodslist'", RecyclerView.class);
    target.smartrefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartrefresh_layout, "field 'smartrefreshLayout'", SmartRefreshLayout.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    target.cvBottom = Utils.findRequiredViewAsType(source, R.id.cv_bottom, "field 'cvBottom'", CardView.class);
    target.tvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'tvGoodsNum'", TextView.class);
  }

  @Override
  public void unbind() {
    WantActivity target = this.target;
    // A second unbind throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvGoodsClassify = null;
    target.rvGoodslist = null;
    target.smartrefreshLayout = null;
    target.btnConfirm = null;
    target.cvBottom = null;
    target.tvGoodsNum = null;
  }
}
