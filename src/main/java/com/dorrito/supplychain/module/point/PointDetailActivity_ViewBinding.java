/*
 * Connects PointDetailActivity's view fields to its layout. The constructor finds each view by id
 * under the given root and stores it in the matching field. The root defaults to the window's
 * decor view. A lookup fails if a view is missing or has another type. unbind clears the fields
 * again.
 */
package com.dorrito.supplychain.module.point;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrito.supplychain.R;

public class PointDetailActivity_ViewBinding implements Unbinder {
  private PointDetailActivity target;

  public PointDetailActivity_ViewBinding(PointDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PointDetailActivity_ViewBinding(PointDetailActivity target, View source) {
    this.target = target;

    // The description string names the field in the error raised when that id is missing or has
    // the wrong type.
    target.layoutBack = Utils.findRequiredViewAsType(source, R.id.layoutBack, "field 'layoutBack'", LinearLayout.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tvScore, "field 'tvScore'", TextView.class);
    target.tvScoreTotal = Utils.findRequiredViewAsType(source, R.id.tvScoreTotal, "field 'tvScoreTotal'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", TextView.class);
  }

  @Override
  public void unbind() {
    PointDetailActivity target = this.target;
    // unbind may run only once. A second call throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutBack = null;
    target.tvScore = null;
    target.tvScoreTotal = null;
    target.tvTime = null;
    target.tvDescription = null;
  }
}
