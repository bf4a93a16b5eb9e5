/*
 * Connects a SearchForGoodsActivity to the search box, search button and result list under a root
 * view, and clears those references on unbind. The single-argument constructor uses the activity's
 * decor view as the root.
 */
package com.dorrito.supplychain.module.report;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrito.supplychain.R;

public class SearchForGoodsActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null.
   */
  private SearchForGoodsActivity target;

  @UiThread
  public SearchForGoodsActivity_ViewBinding(SearchForGoodsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchForGoodsActivity_ViewBinding(SearchForGoodsActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing under source or the view has an unexpected type.
    target.etSearchForGoodsEdtext = Utils.findRequiredViewAsType(source, R.id.et_search_for_goods_edtext, "field 'etSearchForGoodsEdtext'", EditText.class);
    target.tvSearchForGoodsSearch = Utils.findRequiredViewAsType(source, R.id.tv_search_for_goods_search, "field 'tvSearchForGoodsSearch'", TextView.class);
    target.rvSearchForGoodsList = Utils.findRequiredViewAsType(source, R.id.rv_search_for_goods_list, "field 'rvSearchForGoodsList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchForGoodsActivity target = this.target;
    // Calling unbind twice throws, because the target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Unbinding clears the activity's three view fields.
    target.etSearchForGoodsEdtext = null;
    target.tvSearchForGoodsSearch = null;
    target.rvSearchForGoodsList = null;
  }
}
