/*
 * Binds PointHistoryActivity's six view fields by id under the given root view, which defaults to
 * the window's decor view, and clears them again in unbind. Each lookup fails at once if the view
 * is missing or is not of the declared type. The layout must therefore keep these ids and widget
 * classes.
 */
package com.dorrito.supplychain.module.point;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrito.supplychain.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PointHistoryActivity_ViewBinding implements Unbinder {
  private PointHistoryActivity target;

  public PointHistoryActivity_ViewBinding(PointHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PointHistoryActivity_ViewBinding(PointHistoryActivity target, View source) {
    this.target = target;

    // The quoted field name appears in the error raised when the id is missing or the widget type
    // differs.
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tvScore, "field 'tvScore'", TextView.class);
    target.ivAdjustIntegral = Utils.findRequiredViewAsType(source, R.id.ivAdjustIntegral, "field 'ivAdjustIntegral'", ImageView.class);
    target.tvAdjustIntegral = Utils.findRequiredViewAsType(source, R.id.tvAdjustIntegral, "field 'tvAdjustIntegral'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PointHistoryActivity target = this.target;
    // unbind may run only once. target is nulled before the fields, so a second call finds it null
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to these views once the bindings are no
    // longer used.
    target.tvScore = null;
    target.ivAdjustIntegral = null;
    target.tvAdjustIntegral = null;
    target.tvTime = null;
    target.smartRefreshLayout = null;
    target.recyclerView = null;
  }
}
