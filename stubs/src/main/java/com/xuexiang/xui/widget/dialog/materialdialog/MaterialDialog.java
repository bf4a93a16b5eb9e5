// Stand-in for XUI MaterialDialog (library not served): title, content, custom view, items and two buttons.
package com.xuexiang.xui.widget.dialog.materialdialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class MaterialDialog extends Dialog {
    public interface SingleButtonCallback {
        void onClick(MaterialDialog dialog, DialogAction which);
    }

    public interface ListCallback {
        void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text);
    }

    private final int pad;

    protected MaterialDialog(Builder b) {
        super(b.context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        pad = Math.round(16 * b.context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(b.context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad / 2);
        if (b.title != null) {
            TextView t = text(b.title, 18);
            t.setTypeface(Typeface.DEFAULT_BOLD);
            root.addView(t);
        }
        if (b.content != null) root.addView(text(b.content, 15));
        if (b.customView != null) {
            if (b.wrapInScroll) {
                ScrollView sv = new ScrollView(b.context);
                sv.addView(b.customView);
                root.addView(sv);
            } else {
                root.addView(b.customView);
            }
        }
        for (int i = 0; i < b.items.size(); i++) {
            final int pos = i;
            TextView item = text(b.items.get(i), 16);
            item.setOnClickListener(v -> {
                if (b.listCallback != null) b.listCallback.onSelection(this, v, pos, b.items.get(pos));
                if (b.autoDismiss) dismiss();
            });
            root.addView(item);
        }
        LinearLayout buttons = new LinearLayout(b.context);
        buttons.setGravity(Gravity.END);
        if (b.negativeText != null) buttons.addView(button(b, b.negativeText, DialogAction.NEGATIVE, b.onNegative));
        if (b.positiveText != null) buttons.addView(button(b, b.positiveText, DialogAction.POSITIVE, b.onPositive));
        root.addView(buttons);
        setContentView(root);
    }

    private TextView text(CharSequence s, int sp) {
        TextView t = new TextView(getContext());
        t.setText(s);
        t.setTextSize(sp);
        t.setPadding(0, pad / 2, 0, pad / 2);
        return t;
    }

    private TextView button(Builder b, CharSequence label, DialogAction which, SingleButtonCallback callback) {
        TextView t = text(label, 15);
        t.setPadding(pad, pad / 2, 0, pad / 2);
        t.setOnClickListener(v -> {
            if (callback != null) callback.onClick(this, which);
            if (b.autoDismiss) dismiss();
        });
        return t;
    }

    public static class Builder {
        protected final Context context;
        protected CharSequence title, content, positiveText, negativeText;
        protected View customView;
        protected boolean wrapInScroll, autoDismiss = true;
        protected final List<CharSequence> items = new ArrayList<>();
        protected ListCallback listCallback;
        protected SingleButtonCallback onPositive, onNegative;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder title(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder content(int contentRes) {
            content = context.getText(contentRes);
            return this;
        }

        public Builder content(CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder customView(View view, boolean wrapInScrollView) {
            // The public builder throws IllegalStateException when a custom view is combined with
            // content or items; this stub accepts all three and stacks them.
            customView = view;
            wrapInScroll = wrapInScrollView;
            return this;
        }

        public Builder items(Collection<?> collection) {
            items.clear();
            for (Object o : collection) items.add(String.valueOf(o));
            return this;
        }

        public Builder itemsCallback(ListCallback callback) {
            listCallback = callback;
            return this;
        }

        public Builder positiveText(int res) {
            positiveText = context.getText(res);
            return this;
        }

        public Builder negativeText(int res) {
            negativeText = context.getText(res);
            return this;
        }

        public Builder onPositive(SingleButtonCallback callback) {
            onPositive = callback;
            return this;
        }

        public Builder onNegative(SingleButtonCallback callback) {
            onNegative = callback;
            return this;
        }

        /** When false, the buttons and items leave closing to the callbacks. */
        public Builder autoDismiss(boolean dismiss) {
            autoDismiss = dismiss;
            return this;
        }

        public MaterialDialog build() {
            return new MaterialDialog(this);
        }

        public MaterialDialog show() {
            MaterialDialog dialog = build();
            dialog.show();
            return dialog;
        }
    }
}
