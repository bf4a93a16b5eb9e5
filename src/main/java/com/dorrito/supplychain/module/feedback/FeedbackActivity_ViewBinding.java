/*
 * Wires FeedbackActivity's Butter Knife fields and click handling. Each annotated id is looked up
 * in the source view and cast to its field type. The submit button and the preview overlay get
 * debounced listeners that call onViewClicked. unbind reverses all of this by nulling the fields
 * and listeners, and it can run only once.
 */
package com.dorrito.supplychain.module.feedback;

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
import com.dorrito.supplychain.view.FlowRadioGroup;

public class FeedbackActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null afterwards marks the binding as released.
   */
  private FeedbackActivity target;

  /**
   * Kept so unbind can detach the listener after the matching field has been nulled.
   */
  private View tvSubmitView;

  private View layoutVoucherImgLargeView;

  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // For an activity, the whole window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws, and the message names the field.
    target.rgType = Utils.findRequiredViewAsType(source, R.id.rgType, "field 'rgType'", FlowRadioGroup.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    target.recyclerViewImgs = Utils.findRequiredViewAsType(source, R.id.recyclerViewImgs, "field 'recyclerViewImgs'", RecyclerView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    // Debouncing drops a second click that arrives right after the first, so a fast double tap on
    // submit calls onViewClicked once.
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
    FeedbackActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rgType = null;
    target.etContent = null;
    target.recyclerViewImgs = null;
    target.etPhone = null;
    target.tvSubmit = null;
    target.ivVoucherImgLarge = null;
    target.layoutVoucherImgLarge = null;

    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    layoutVoucherImgLargeView.setOnClickListener(null);
    layoutVoucherImgLargeView = null;
  }
}
