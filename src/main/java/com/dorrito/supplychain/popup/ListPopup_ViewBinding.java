/*
 * Binds ListPopup's recyclerView from the source view on construction and clears it on unbind.
 * findRequiredViewAsType fails if the id is missing or the view has another type, and a second
 * unbind throws IllegalStateException.
 */
package com.dorrito.supplychain.popup;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrito.supplychain.R;

public class ListPopup_ViewBinding implements Unbinder {
  private ListPopup target;

  public ListPopup_ViewBinding(ListPopup target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ListPopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
