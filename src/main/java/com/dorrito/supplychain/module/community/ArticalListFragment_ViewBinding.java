/*
 * Binds three views from an inflated fragment layout into fields of an ArticalListFragment, and
 * unbind releases them. The constructor must run after the layout exists, because each lookup is
 * required and fails if its id is absent. unbind clears the same three fields and may run only
 * once.
 */
package com.dorrito.supplychain.module.community;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrito.supplychain.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class ArticalListFragment_ViewBinding implements Unbinder {
  private ArticalListFragment target;

  public ArticalListFragment_ViewBinding(ArticalListFragment target, View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ArticalListFragment target = this.target;
    // A second unbind finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;
  }
}
