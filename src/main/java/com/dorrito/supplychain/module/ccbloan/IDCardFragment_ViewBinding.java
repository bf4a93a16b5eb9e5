/*
 * Connects IDCardFragment's view fields to views looked up by id under a given root view. It also
 * sends clicks on the two album areas and the last and next buttons to the fragment's
 * onViewClicked. The constructor fills every field, keeping the four clickable views in private
 * fields. unbind later nulls the fragment's fields and removes those four listeners. unbind may
 * run only once per instance.
 */
package com.dorrito.supplychain.module.ccbloan;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrito.supplychain.R;

public class IDCardFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, and that is how a second unbind call is
   * detected.
   */
  private IDCardFragment target;

  /**
   * The clickable views are kept here so unbind can still reach them and detach their listeners
   * after the fragment's own fields are nulled.
   */
  private View frontAlbumView;
  private View backAlbumView;
  private View lastView;
  private View nextView;

  public IDCardFragment_ViewBinding(final IDCardFragment target, View source) {
    this.target = target;

    View view;
    target.ivSelectImgFront = Utils.findRequiredViewAsType(source, R.id.ivSelectImgFront, "field 'ivSelectImgFront'", ImageView.class);
    // The description names both the field and the click method. ButterKnife puts it in the
    // exception message when the id is absent from the root view.
    view = Utils.findRequiredView(source, R.id.layoutSelectAlbumFront, "field 'layoutSelectAlbumFront' and method 'onViewClicked'");
    target.layoutSelectAlbumFront = Utils.castView(view, R.id.layoutSelectAlbumFront, "field 'layoutSelectAlbumFront'", RelativeLayout.class);
    frontAlbumView = view;
    // The debouncing listener ignores further clicks until the one in progress has been handled,
    // so a quick double tap produces a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All four clickable views share this one method, and the fragment tells them apart by the
        // view it receives.
        target.onViewClicked(clicked);
      }
    });
    target.tvWarnFront = Utils.findRequiredViewAsType(source, R.id.tvWarnFront, "field 'tvWarnFront'", TextView.class);
    target.ivSelectImgBack = Utils.findRequiredViewAsType(source, R.id.ivSelectImgBack, "field 'ivSelectImgBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layoutSelectAlbumBack, "field 'layoutSelectAlbumBack' and method 'onViewClicked'");
    target.layoutSelectAlbumBack = Utils.castView(view, R.id.layoutSelectAlbumBack, "field 'layoutSelectAlbumBack'", RelativeLayout.class);
    backAlbumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvWarnBack = Utils.findRequiredViewAsType(source, R.id.tvWarnBack, "field 'tvWarnBack'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvIdcardNo = Utils.findRequiredViewAsType(source, R.id.tvIdcardNo, "field 'tvIdcardNo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvLast, "field 'tvLast' and method 'onViewClicked'");
    target.tvLast = Utils.castView(view, R.id.tvLast, "field 'tvLast'", TextView.class);
    lastView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNext, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tvNext, "field 'tvNext'", TextView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    IDCardFragment target = this.target;
    // A repeated unbind throws here instead of failing later on the already nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSelectImgFront = null;
    target.layoutSelectAlbumFront = null;
    target.tvWarnFront = null;
    target.ivSelectImgBack = null;
    target.layoutSelectAlbumBack = null;
    target.tvWarnBack = null;
    target.tvName = null;
    target.tvIdcardNo = null;
    target.tvLast = null;
    target.tvNext = null;

    // The anonymous listeners capture target, so they are detached so the views no longer keep the
    // fragment reachable.
    frontAlbumView.setOnClickListener(null);
    frontAlbumView = null;
    backAlbumView.setOnClickListener(null);
    backAlbumView = null;
    lastView.setOnClickListener(null);
    lastView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
