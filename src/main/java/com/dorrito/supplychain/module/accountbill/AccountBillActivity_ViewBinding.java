/*
 * ButterKnife binding for AccountBillActivity. The constructor finds the RecyclerView and
 * SmartRefreshLayout by id under a root view and assigns them to the activity's fields, and unbind
 * clears them again.
 */
package com.dorrito.supplychain.module.accountbill;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrito.supplychain.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AccountBillActivity_ViewBinding implements Unbinder {
  private AccountBillActivity target;

  public AccountBillActivity_ViewBinding(AccountBillActivity target) {
    // By default the lookup root is the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AccountBillActivity_ViewBinding(AccountBillActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and its
    // message names the field given here.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AccountBillActivity target = this.target;
    // unbind works only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that any later unbind call is detected.
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;
  }
}
