/*
 * Binds ObjectionActivity's views by id into its fields through ButterKnife's Utils lookups, and
 * wires the submit button and the enlarged-voucher container to the activity's one onViewClicked
 * handler. Every lookup is required and fails when its id is absent, so binding must follow
 * setting the layout. unbind reverses the work once, clearing the fields and both click listeners.
 */
package com.dorrito.supplychain.module.subsidy;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrito.supplychain.R;

public class ObjectionActivity_ViewBinding implements Unbinder {
  private ObjectionActivity target;

  /**
   * Holds the submit view so unbind can still remove its listener after the activity's own field
   * has been nulled.
   */
  private View tvSubmitView;

  private View layoutVoucherImgLargeView;

  public ObjectionActivity_ViewBinding(ObjectionActivity target) {
    // Searches from the window's decor view, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public ObjectionActivity_ViewBinding(final ObjectionActivity target, View source) {
    this.target = target;

    View view;
    target.textview21 = Utils.findRequiredViewAsType(source, R.id.textview21, "field 'textview21'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    target.recyclerViewImgs = Utils.findRequiredViewAsType(source, R.id.recyclerViewImgs, "field 'recyclerViewImgs'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivVoucherImgLarge = Utils.findRequiredViewAsType(source, R.id.ivVoucherImgLarge, "field 'ivVoucherImgLarge'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layoutVoucherImgLarge, "field 'layoutVoucherImgLarge' and method 'onViewClicked'");
    target.layoutVoucherImgLarge = Utils.castView(view, R.id.layoutVoucherImgLarge, "field 'layoutVoucherImgLarge'", LinearLayout.class);
    layoutVoucherImgLargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ObjectionActivity target = this.target;
    // Because target is nulled on the first call, a second unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textview21 = null;
    target.etContent = null;
    target.recyclerViewImgs = null;
    target.tvSubmit = null;
    target.ivVoucherImgLarge = null;
    target.layoutVoucherImgLarge = null;

    // Removing the listeners drops the anonymous classes that point back to the activity, so the
    // views no longer reach it.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    layoutVoucherImgLargeView.setOnClickListener(null);
    layoutVoucherImgLargeView = null;
  }
}
