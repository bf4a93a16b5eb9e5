/*
 * Binds the feedback detail activity's views to its fields and attaches two click handlers, then
 * undoes all of it in unbind. The constructor looks up every view by id under one root view and
 * fails at once if any is missing. The two clickable views are also kept in this binding so that
 * unbind can detach their listeners. unbind may run only once per binding, and a second call
 * throws.
 */
package com.dorrito.supplychain.module.feedback;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrito.supplychain.R;

public class FeedbackInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind; a null value here is what marks the bindings as
   * already cleared.
   */
  private FeedbackInfoActivity target;

  /**
   * This holds the large voucher image view, kept only so unbind can remove its listener; it is a
   * different field from target.view0.
   */
  private View view0;

  /**
   * This holds the btnZhuiwen view, kept for the same reason as view0.
   */
  private View view1;

  public FeedbackInfoActivity_ViewBinding(FeedbackInfoActivity target) {
    // With only the activity given, the window's decor view is the search root, so the layout must
    // already be set or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public FeedbackInfoActivity_ViewBinding(final FeedbackInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent under source, naming the field in the
    // message; the AsType form also checks the view's class.
    target.textview0 = Utils.findRequiredViewAsType(source, R.id.textview0, "field 'textview0'", TextView.class);
    target.view0 = Utils.findRequiredView(source, R.id.view0, "field 'view0'");
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.recyclerViewImgs = Utils.findRequiredViewAsType(source, R.id.recyclerViewImgs, "field 'recyclerViewImgs'", RecyclerView.class);
    target.groupImgs = Utils.findRequiredViewAsType(source, R.id.groupImgs, "field 'groupImgs'", Group.class);
    target.tvReply = Utils.findRequiredViewAsType(source, R.id.tvReply, "field 'tvReply'", TextView.class);
    target.groupReply = Utils.findRequiredViewAsType(source, R.id.groupReply, "field 'groupReply'", Group.class);
    target.tvZhuiwen = Utils.findRequiredViewAsType(source, R.id.tvZhuiwen, "field 'tvZhuiwen'", TextView.class);
    target.groupZhuiwen = Utils.findRequiredViewAsType(source, R.id.groupZhuiwen, "field 'groupZhuiwen'", Group.class);
    target.tvZhuiwenReply = Utils.findRequiredViewAsType(source, R.id.tvZhuiwenReply, "field 'tvZhuiwenReply'", TextView.class);
    target.groupZhuiwenReply = Utils.findRequiredViewAsType(source, R.id.groupZhuiwenReply, "field 'groupZhuiwenReply'", Group.class);
    target.layoutZhuiwen = Utils.findRequiredViewAsType(source, R.id.layoutZhuiwen, "field 'layoutZhuiwen'", LinearLayout.class);
    // This view is both a field and a click source, so it is found once as a plain View and then
    // cast, and the same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.ivVoucherImgLarge, "field 'ivVoucherImgLarge' and method 'onViewClicked'");
    target.ivVoucherImgLarge = Utils.castView(view, R.id.ivVoucherImgLarge, "field 'ivVoucherImgLarge'", ImageView.class);
    view0 = view;
    // The debouncing listener filters rapid repeat clicks; both bound views call the same
    // onViewClicked, which must tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutVoucherImgLarge = Utils.findRequiredViewAsType(source, R.id.layoutVoucherImgLarge, "field 'layoutVoucherImgLarge'", LinearLayout.class);
    // btnZhuiwen has no field in the activity; only its click is bound.
    view = Utils.findRequiredView(source, R.id.btnZhuiwen, "method 'onViewClicked'");
    view1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackInfoActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target before the fields means any later unbind call fails at the check above.
    this.target = null;

    target.textview0 = null;
    target.view0 = null;
    target.tvName = null;
    target.tvType = null;
    target.tvContent = null;
    target.recyclerViewImgs = null;
    target.groupImgs = null;
    target.tvReply = null;
    target.groupReply = null;
    target.tvZhuiwen = null;
    target.groupZhuiwen = null;
    target.tvZhuiwenReply = null;
    target.groupZhuiwenReply = null;
    target.layoutZhuiwen = null;
    target.ivVoucherImgLarge = null;
    target.layoutVoucherImgLarge = null;

    // The anonymous listeners capture target, so removing them drops the views' references back to
    // the activity.
    view0.setOnClickListener(null);
    view0 = null;
    view1.setOnClickListener(null);
    view1 = null;
  }
}
