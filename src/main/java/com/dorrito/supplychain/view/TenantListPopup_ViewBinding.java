/*
 * Binds TenantListPopup's recyclerView field to the view with id recyclerView inside the given
 * source view. Construction fails if that view is missing or of another type. unbind clears both
 * the field and its own target, so a second unbind throws.
 */
package com.dorrito.supplychain.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrito.supplychain.R;

public class TenantListPopup_ViewBinding implements Unbinder {
  private TenantListPopup target;

  public TenantListPopup_ViewBinding(TenantListPopup target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TenantListPopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
