/*
 * Each bound field is looked up by id in the fragment's view, with a typed cast wherever the field
 * is not a plain View. A shared array records every view that carries a click listener. unbind
 * nulls all twelve fields, then walks that same array to detach the listeners, so the array and
 * the constructor must list the same views. A second unbind throws because target is already null.
 */
package com.dorrito.supplychain.module.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.dorrito.supplychain.R;

/**
 * Binds MineFragment's fields and sends clicks on its eight entries to onViewClicked.
 */
public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  /**
   * Five views also stored as fields, plus three used only for clicks: stv_personal_info,
   * stv_aboutus and layoutScore. unbind relies on this array alone to clear their listeners.
   */
  private View[] clickViews;

  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // The description names the click method too, because this view also sits in clickViews.
    target.ivUserHeader = Utils.findRequiredViewAsType(source, R.id.iv_user_header, "field 'ivUserHeader' and method 'onViewClicked'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.stvSetting = Utils.findRequiredViewAsType(source, R.id.stv_setting, "field 'stvSetting' and method 'onViewClicked'", SuperTextView.class);
    target.stvLogOut = Utils.findRequiredViewAsType(source, R.id.stv_log_out, "field 'stvLogOut' and method 'onViewClicked'", SuperTextView.class);
    target.stvUpdatepwd = Utils.findRequiredViewAsType(source, R.id.stv_updatepwd, "field 'stvUpdatepwd' and method 'onViewClicked'", SuperTextView.class);
    // Stored as a plain View, so no type cast is checked.
    target.viewStatusBar = Utils.findRequiredView(source, R.id.viewStatusBar, "field 'viewStatusBar'");
    target.stvSwitchRoles = Utils.findRequiredViewAsType(source, R.id.stv_switch_roles, "field 'stvSwitchRoles' and method 'onViewClicked'", SuperTextView.class);
    target.llSwitchRoles = Utils.findRequiredViewAsType(source, R.id.llSwitchRoles, "field 'llSwitchRoles'", LinearLayout.class);
    target.tvMineCashdeposit = Utils.findRequiredViewAsType(source, R.id.tv_mine_cashdeposit, "field 'tvMineCashdeposit'", TextView.class);
    target.tvMineBalance = Utils.findRequiredViewAsType(source, R.id.tv_mine_balance, "field 'tvMineBalance'", TextView.class);
    target.groupScore = Utils.findRequiredViewAsType(source, R.id.groupScore, "field 'groupScore'", Group.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tvScore, "field 'tvScore'", TextView.class);

    // A new clickable entry must be added here, because both the listener loop and unbind go
    // through this array.
    clickViews = new View[] {target.stvSetting, target.stvLogOut, target.stvUpdatepwd, target.stvSwitchRoles, target.ivUserHeader,
        Utils.findRequiredView(source, R.id.stv_personal_info, "method 'onViewClicked'"),
        Utils.findRequiredView(source, R.id.stv_aboutus, "method 'onViewClicked'"),
        Utils.findRequiredView(source, R.id.layoutScore, "method 'onViewClicked'")};
    for (View view : clickViews) {
      // Each view gets its own debounced listener, and every listener passes the clicked view to
      // onViewClicked.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUserHeader = null;
    target.tvUserName = null;
    target.stvSetting = null;
    target.stvLogOut = null;
    target.stvUpdatepwd = null;
    target.viewStatusBar = null;
    target.stvSwitchRoles = null;
    target.llSwitchRoles = null;
    target.tvMineCashdeposit = null;
    target.tvMineBalance = null;
    target.groupScore = null;
    target.tvScore = null;

    // Listeners are detached through the array because three of the views have no field to reach
    // them by.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
