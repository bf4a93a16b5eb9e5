/*
 * Binds NotifyDetailActivity's view fields to the views in its layout and routes clicks on the
 * annex row to the activity's onViewClicked. The constructor does all the lookups and wiring, and
 * unbind reverses them. The target field doubles as a used-once flag: unbind clears it, so a
 * second unbind throws instead of running twice.
 */
package com.dorrito.supplychain.module.msg;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrito.supplychain.R;

public class NotifyDetailActivity_ViewBinding implements Unbinder {
    private NotifyDetailActivity target;

    /**
     * Holds the annex row so unbind can still remove its click listener after the activity's
     * layoutAnnex field has been set to null.
     */
    private View view7f0902cf;

    public NotifyDetailActivity_ViewBinding(NotifyDetailActivity target) {
        // Searches the whole window from the decor view, so the activity's content view must
        // already be set; otherwise the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    public NotifyDetailActivity_ViewBinding(final NotifyDetailActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        // The tvPublicDate field is filled from the view whose id is tvCreateDate; the quoted text
        // only names the field in the error raised when the view is missing.
        target.tvPublicDate = Utils.findRequiredViewAsType(source, R.id.tvCreateDate, "field 'tvPublicDate'", TextView.class);
        target.tvCreateUser = Utils.findRequiredViewAsType(source, R.id.tvCreateUser, "field 'tvCreateUser'", TextView.class);
        target.tvReadNum = Utils.findRequiredViewAsType(source, R.id.tvReadNum, "field 'tvReadNum'", TextView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        target.tvAnnexName = Utils.findRequiredViewAsType(source, R.id.tvAnnexName, "field 'tvAnnexName'", TextView.class);
        View view;
        // A single lookup serves both the field and the click listener, which is why the
        // description names both.
        view = Utils.findRequiredView(source, R.id.layoutAnnex, "field 'layoutAnnex' and method 'onViewClicked'");
        target.layoutAnnex = Utils.castView(view, R.id.layoutAnnex, "field 'layoutAnnex'", LinearLayout.class);
        view7f0902cf = view;
        // A debouncing listener drops repeat taps that arrive before the previous tap has been
        // handled, so onViewClicked is not run twice for a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        NotifyDetailActivity target = this.target;
        // Clearing target before anything else is what makes a second unbind call fail here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvPublicDate = null;
        target.tvCreateUser = null;
        target.tvReadNum = null;
        target.webView = null;
        target.tvAnnexName = null;
        target.layoutAnnex = null;

        // Removing the listener matters because the anonymous listener captures the activity, and
        // the view would otherwise keep it reachable.
        view7f0902cf.setOnClickListener(null);
        view7f0902cf = null;
    }
}
