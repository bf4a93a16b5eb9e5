/*
 * Binds SettingActivity's views. The language row, finger layout and switch become fields, and the
 * language and skin rows get debouncing click listeners that call onViewClicked. The skin row has
 * no field, so its view is kept only here, for unbind to clear its listener.
 */
package com.dorrito.supplychain.module.usercenter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.dorrito.supplychain.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which rejects a second call.
   */
  private SettingActivity target;

  private View view2131296826;

  private View view2131296827;

  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Throws if any required id is missing or its view has the wrong type.
   */
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.stv_language_setting, "field 'stvLanguageSetting' and method 'onViewClicked'");
    target.stvLanguageSetting = Utils.castView(view, R.id.stv_language_setting, "field 'stvLanguageSetting'", SuperTextView.class);
    view2131296827 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.layoutFinger = Utils.findRequiredViewAsType(source, R.id.layoutFinger, "field 'layoutFinger'", RelativeLayout.class);
    target.switchFinger = Utils.findRequiredViewAsType(source, R.id.switchFinger, "field 'switchFinger'", Switch.class);
    // Looked up only to attach the listener; no activity field receives it.
    view = Utils.findRequiredView(source, R.id.stv_skin_setting, "method 'onViewClicked'");
    view2131296826 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a repeated unbind throws.
    this.target = null;

    target.stvLanguageSetting = null;
    target.layoutFinger = null;
    target.switchFinger = null;

    // Removing the listeners drops their captured reference to the activity.
    view2131296827.setOnClickListener(null);
    view2131296827 = null;
    view2131296826.setOnClickListener(null);
    view2131296826 = null;
  }
}
