/*
 * Points the activity's recyclerView and smartRefreshLayout fields at views from its layout, and
 * sets them back to null on unbind. The one-argument constructor searches the window's decor view.
 * unbind may run only once, because a second call finds target already null and throws.
 */
package com.dorrito.supplychain.module.msg;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrito.supplychain.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MsgFeedbackActivity_ViewBinding implements Unbinder {
    private MsgFeedbackActivity target;

    public MsgFeedbackActivity_ViewBinding(MsgFeedbackActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MsgFeedbackActivity_ViewBinding(MsgFeedbackActivity target, View source) {
        this.target = target;

        // Each lookup is required: a missing id or a view of the wrong type fails here rather than
        // leaving the field null.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        MsgFeedbackActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.recyclerView = null;
        target.smartRefreshLayout = null;
    }
}
