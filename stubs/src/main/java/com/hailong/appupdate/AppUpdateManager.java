// Stand-in for the app-update dialog library (not served): shows the notes; confirm opens the apk URL.
package com.hailong.appupdate;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AppUpdateManager {
    private AppUpdateManager(Builder b) {
        Context ctx = b.context;
        int pad = Math.round(16 * ctx.getResources().getDisplayMetrics().density);
        Dialog dialog = new Dialog(ctx);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(!b.force);
        LinearLayout root = new LinearLayout(ctx);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        if (b.topResId != 0) {
            ImageView top = new ImageView(ctx);
            top.setImageResource(b.topResId);
            root.addView(top);
        }
        TextView notes = new TextView(ctx);
        notes.setPadding(pad, pad, pad, pad);
        notes.setText(b.content == null ? "" : String.join("\n", b.content));
        root.addView(notes, new LinearLayout.LayoutParams(-1, -2));
        TextView confirm = new TextView(ctx);
        confirm.setText("立即更新");
        confirm.setGravity(Gravity.CENTER);
        confirm.setPadding(pad, pad / 2, pad, pad / 2);
        if (b.confirmBgResource != 0) confirm.setBackgroundResource(b.confirmBgResource);
        confirm.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(b.apkUrl));
            if (!(ctx instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ctx.startActivity(intent);
            if (!b.force) dialog.dismiss();
        });
        root.addView(confirm);
        if (!b.force) {
            ImageView cancel = new ImageView(ctx);
            cancel.setPadding(pad, pad, pad, pad);
            if (b.cancelBgResource != 0) cancel.setImageResource(b.cancelBgResource);
            cancel.setContentDescription("cancel");
            cancel.setOnClickListener(v -> dialog.dismiss());
            root.addView(cancel);
        }
        dialog.setContentView(root);
        dialog.show();
    }

    public static class Builder {
        private final Context context;
        private boolean force;
        private String apkUrl;
        private String[] content;
        private int topResId, confirmBgResource, cancelBgResource;

        public Builder(Context context) {
            this.context = context;
        }

        /** A forced update has no cancel and cannot be dismissed. */
        public Builder updateForce(boolean force) {
            this.force = force;
            return this;
        }

        public Builder apkUrl(String url) {
            apkUrl = url;
            return this;
        }

        public Builder updateContent(String[] lines) {
            content = lines;
            return this;
        }

        public Builder topResId(int res) {
            topResId = res;
            return this;
        }

        public Builder confirmBgResource(int res) {
            confirmBgResource = res;
            return this;
        }

        public Builder cancelBgResource(int res) {
            cancelBgResource = res;
            return this;
        }

        /** Shows the update dialog. */
        public AppUpdateManager build() {
            return new AppUpdateManager(this);
        }
    }
}
