/*
 * Fills ArticalDetailActivity's eight view fields by looking up ids under a root view, and unbind
 * sets them back to null. The one-argument constructor uses the window's decor view as the root,
 * so it only works after the content view has been set. A second call to unbind throws.
 */
package com.dorrito.supplychain.module.community;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrito.supplychain.R;
import com.dorrito.supplychain.view.ProgressWebView;

public class ArticalDetailActivity_ViewBinding implements Unbinder {
  private ArticalDetailActivity target;

  public ArticalDetailActivity_ViewBinding(ArticalDetailActivity target) {
    // The decor view contains the layout only after setContentView, and every lookup here is
    // required.
    this(target, target.getWindow().getDecorView());
  }

  public ArticalDetailActivity_ViewBinding(ArticalDetailActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvReadNum = Utils.findRequiredViewAsType(source, R.id.tvReadNum, "field 'tvReadNum'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.webViewContent = Utils.findRequiredViewAsType(source, R.id.webViewContent, "field 'webViewContent'", ProgressWebView.class);
    target.ivPraise = Utils.findRequiredViewAsType(source, R.id.ivPraise, "field 'ivPraise'", ImageView.class);
    target.layoutPraise = Utils.findRequiredViewAsType(source, R.id.layoutPraise, "field 'layoutPraise'", LinearLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", ProgressWebView.class);
    target.tvPraise = Utils.findRequiredViewAsType(source, R.id.tvPraise, "field 'tvPraise'", TextView.class);
  }

  @Override
  public void unbind() {
    ArticalDetailActivity target = this.target;
    // Only the first unbind clears the fields; any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvReadNum = null;
    target.tvDate = null;
    target.webViewContent = null;
    target.ivPraise = null;
    target.layoutPraise = null;
    target.webView = null;
    target.tvPraise = null;
  }
}
