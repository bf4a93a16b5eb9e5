/*
 * Connects a BusinessLicenseFragment to its inflated layout. The constructor looks up each
 * required view under source and stores it in the fragment's fields. It also routes clicks on the
 * album-selection layout and the next button to the fragment's onViewClicked. unbind undoes this
 * by clearing the fragment's view fields and both click listeners, and it can succeed only once
 * per binding.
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

public class BusinessLicenseFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the binding as released, so a
   * second unbind throws instead of clearing twice.
   */
  private BusinessLicenseFragment target;

  /**
   * Kept only so unbind can remove the click listener from the album-selection layout.
   */
  private View view7f0902e9;

  /**
   * Kept only so unbind can remove the click listener from the next button.
   */
  private View view7f090577;

  public BusinessLicenseFragment_ViewBinding(final BusinessLicenseFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from source or the view has a different
    // type; the quoted text names the field in that error.
    target.ivSelectImg = Utils.findRequiredViewAsType(source, R.id.ivSelectImg, "field 'ivSelectImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layoutSelectAlbum, "field 'layoutSelectAlbum' and method 'onViewClicked'");
    target.layoutSelectAlbum = Utils.castView(view, R.id.layoutSelectAlbum, "field 'layoutSelectAlbum'", RelativeLayout.class);
    view7f0902e9 = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWarn = Utils.findRequiredViewAsType(source, R.id.tvWarn, "field 'tvWarn'", TextView.class);
    target.tvCreditCode = Utils.findRequiredViewAsType(source, R.id.tvCreditCode, "field 'tvCreditCode'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tvCompanyName, "field 'tvCompanyName'", TextView.class);
    target.tvLegalPersonName = Utils.findRequiredViewAsType(source, R.id.tvLegalPersonName, "field 'tvLegalPersonName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvNext, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tvNext, "field 'tvNext'", TextView.class);
    view7f090577 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BusinessLicenseFragment target = this.target;
    // Stops a second unbind, which would otherwise null fields that may already belong to a newer
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSelectImg = null;
    target.layoutSelectAlbum = null;
    target.tvWarn = null;
    target.tvCreditCode = null;
    target.tvCompanyName = null;
    target.tvLegalPersonName = null;
    target.tvNext = null;

    // Removing the listeners drops the anonymous classes' captured reference to target, so the
    // views no longer hold the fragment.
    view7f0902e9.setOnClickListener(null);
    view7f0902e9 = null;
    view7f090577.setOnClickListener(null);
    view7f090577 = null;
  }
}
