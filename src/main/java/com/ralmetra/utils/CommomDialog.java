/*
 * Builds its whole layout in code in onCreate: a centred title, the message, then a row of two
 * equal-width buttons. setTitle only stores the text, so it takes effect only if called before the
 * dialog is first shown; after onCreate, a call leaves the visible title unchanged. Neither button
 * dismisses the dialog: both call the listener with the dialog and a confirm flag, and the
 * listener decides whether to close it.
 */
package com.ralmetra.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Prompt with a title, a message and cancel/confirm buttons; the listener hears which was tapped.
 */
public class CommomDialog extends Dialog {
    private final String message;
    private final OnCloseListener listener;
    /**
     * Stays null unless setTitle is called, in which case the title TextView shows empty text.
     */
    private String title;

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }

    public CommomDialog(Context context, int themeResId, String message, OnCloseListener listener) {
        super(context, themeResId);
        this.message = message;
        this.listener = listener;
    }

    /**
     * Returns this so it can be chained after the constructor, e.g. new
     * CommomDialog(...).setTitle(t).show().
     */
    public CommomDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only outside taps are blocked; the back key still cancels the dialog without calling the
        // listener.
        setCanceledOnTouchOutside(false);
        Context context = getContext();
        // 16 dp in pixels, e.g. 48 at density 3, used for the outer padding and for the space
        // above and below the message.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        TextView tvTitle = new TextView(context);
        tvTitle.setText(title);
        tvTitle.setGravity(Gravity.CENTER);
        TextView tvMessage = new TextView(context);
        tvMessage.setText(message);
        tvMessage.setPadding(0, pad, 0, pad);
        LinearLayout buttons = new LinearLayout(context);
        Button cancel = new Button(context);
        cancel.setText("取消");
        cancel.setOnClickListener(v -> listener.onClick(this, false));
        Button confirm = new Button(context);
        confirm.setText("确定");
        confirm.setOnClickListener(v -> listener.onClick(this, true));
        // A width of 0 with weight 1 splits the row evenly between the two buttons; -2 is
        // WRAP_CONTENT for the height.
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, -2, 1));
        buttons.addView(confirm, new LinearLayout.LayoutParams(0, -2, 1));
        root.addView(tvTitle);
        root.addView(tvMessage);
        root.addView(buttons);
        setContentView(root);
    }
}
