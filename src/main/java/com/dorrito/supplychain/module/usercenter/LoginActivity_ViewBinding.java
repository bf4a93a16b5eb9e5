/*
 * Binds LoginActivity's views. Each constructor looks up views by id under a root view and casts
 * them into the activity's fields. Five of those views also get a debouncing click listener that
 * forwards to the activity's single onViewClicked handler. Those five views are kept here as well,
 * because unbind nulls the activity's fields but still needs the views to remove their listeners.
 * The constructor runs once after the layout is set; unbind may then be called once, and a second
 * call throws.
 */
package com.dorrito.supplychain.module.usercenter;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.dorrito.supplychain.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind checks this to reject a second call.
   */
  private LoginActivity target;

  /**
   * Kept only so unbind can clear this view's click listener; the four view fields below serve the
   * same purpose.
   */
  private View view2131296692;

  private View view2131296757;

  private View view2131296330;

  private View view2131296897;

  private View view2131296891;

  /**
   * Searches the activity's whole window, so the content view must already be set or the required
   * lookups fail.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, with the quoted field description in the message, if the id is
    // missing or the view has the wrong type.
    target.etLoginName = Utils.findRequiredViewAsType(source, R.id.et_login_name, "field 'etLoginName'", EditText.class);
    target.etLoginPwd = Utils.findRequiredViewAsType(source, R.id.et_login_pwd, "field 'etLoginPwd'", EditText.class);
    // A view that both fills a field and handles clicks is found once and then cast, so the same
    // instance gets the listener.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    view2131296692 = view;
    // All five listeners call the same onViewClicked, which has to tell the source apart by the
    // clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivLogo, "field 'ivLogo' and method 'onViewClicked'");
    target.ivLogo = Utils.castView(view, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
    view2131296757 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Fields with no click handler need only the typed lookup.
    target.ivSurprise = Utils.findRequiredViewAsType(source, R.id.ivSurprise, "field 'ivSurprise'", ImageView.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.etPwd, "field 'etPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnOpenDevelopMode, "field 'btnOpenDevelopMode' and method 'onViewClicked'");
    target.btnOpenDevelopMode = Utils.castView(view, R.id.btnOpenDevelopMode, "field 'btnOpenDevelopMode'", SuperButton.class);
    view2131296330 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.layoutSurpriseContent = Utils.findRequiredViewAsType(source, R.id.layoutSurpriseContent, "field 'layoutSurpriseContent'", LinearLayout.class);
    target.layoutSurprise = Utils.findRequiredViewAsType(source, R.id.layoutSurprise, "field 'layoutSurprise'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tvClose, "field 'tvClose' and method 'onViewClicked'");
    target.tvClose = Utils.castView(view, R.id.tvClose, "field 'tvClose'", TextView.class);
    view2131296897 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTenantTip = Utils.findRequiredViewAsType(source, R.id.tvTenantTip, "field 'tvTenantTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvForgetPassword, "field 'tvForgetPassword' and method 'onViewClicked'");
    target.tvForgetPassword = Utils.castView(view, R.id.tvForgetPassword, "field 'tvForgetPassword'", TextView.class);
    view2131296891 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated call throws at the check above.
    this.target = null;

    target.etLoginName = null;
    target.etLoginPwd = null;
    target.btnLogin = null;
    target.ivLogo = null;
    target.ivSurprise = null;
    target.etPwd = null;
    target.btnOpenDevelopMode = null;
    target.layoutSurpriseContent = null;
    target.layoutSurprise = null;
    target.tvClose = null;
    target.tvTenantTip = null;
    target.tvForgetPassword = null;

    // The listeners capture the activity, so removing them releases that reference from the views.
    view2131296692.setOnClickListener(null);
    view2131296692 = null;
    view2131296757.setOnClickListener(null);
    view2131296757 = null;
    view2131296330.setOnClickListener(null);
    view2131296330 = null;
    view2131296897.setOnClickListener(null);
    view2131296897 = null;
    view2131296891.setOnClickListener(null);
    view2131296891 = null;
  }
}
