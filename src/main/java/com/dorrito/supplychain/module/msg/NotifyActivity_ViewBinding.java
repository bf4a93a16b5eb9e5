/*
 * Points NotifyActivity's recyclerView and smartRefreshLayout fields at views found under a root
 * view, and sets them back to null on unbind. The one-argument constructor uses the window's decor
 * view as that root. unbind works once, and a second call throws because target is already null.
 */
package com.dorrito.supplychain.module.msg;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrito.supplychain.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NotifyActivity_ViewBinding implements Unbinder {
    private NotifyActivity target;

    public NotifyActivity_ViewBinding(NotifyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public NotifyActivity_ViewBinding(NotifyActivity target, View source) {
        this.target = target;

        // Each lookup is required, so a missing id or a mismatched view type fails here instead of
        // leaving the field null.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        NotifyActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before nulling the fields is what makes a repeated unbind throw.
        this.target = null;

        target.recyclerView = null;
        target.smartRefreshLayout = null;
    }
}
