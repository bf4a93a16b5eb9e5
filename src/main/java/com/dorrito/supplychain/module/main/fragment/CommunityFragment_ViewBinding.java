/*
 * Connects CommunityFragment's three view fields to views found in the given source view, and
 * clears them again on unbind.
 */
package com.dorrito.supplychain.module.main.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.booking.rtlviewpager.RtlViewPager;
import com.dorrito.supplychain.R;
import com.google.android.material.tabs.TabLayout;

public class CommunityFragment_ViewBinding implements Unbinder {
  private CommunityFragment target;

  /**
   * A missing view, or one of the wrong type, makes these lookups fail at once, with the field
   * name in the error message.
   */
  public CommunityFragment_ViewBinding(CommunityFragment target, View source) {
    this.target = target;

    target.viewStatusBar = Utils.findRequiredView(source, R.id.viewStatusBar, "field 'viewStatusBar'");
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", RtlViewPager.class);
  }

  @Override
  public void unbind() {
    CommunityFragment target = this.target;
    // A second unbind throws, because the target was already cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewStatusBar = null;
    target.tabLayout = null;
    target.vpContent = null;
  }
}
