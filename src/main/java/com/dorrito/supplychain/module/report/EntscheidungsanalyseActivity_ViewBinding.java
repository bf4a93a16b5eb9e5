/*
 * ButterKnife binding that sets the activity's rvSecondaryMenu from its view tree and clears it on
 * unbind.
 */
package com.dorrito.supplychain.module.report;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrito.supplychain.R;

public class EntscheidungsanalyseActivity_ViewBinding implements Unbinder {
  private EntscheidungsanalyseActivity target;

  public EntscheidungsanalyseActivity_ViewBinding(EntscheidungsanalyseActivity target) {
    // Without a source view, the window's decor view is searched, so setContentView must have run
    // first.
    this(target, target.getWindow().getDecorView());
  }

  public EntscheidungsanalyseActivity_ViewBinding(EntscheidungsanalyseActivity target, View source) {
    this.target = target;

    target.rvSecondaryMenu = Utils.findRequiredViewAsType(source, R.id.rvSecondaryMenu, "field 'rvSecondaryMenu'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EntscheidungsanalyseActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSecondaryMenu = null;
  }
}
