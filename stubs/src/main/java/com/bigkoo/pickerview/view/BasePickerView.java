// Stand-in for Android-PickerView's BasePickerView (library not served): shows the picker over decorView.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

/**
 * An overlay holding the title part (the custom layout, or cancel/confirm buttons) and the wheels.
 * The wheels go into the custom layout's ViewGroup with id "timepicker" / "optionspicker", else below it.
 */
public abstract class BasePickerView {
    protected final PickerOptions mPickerOptions;
    protected final FrameLayout rootView;
    protected final LinearLayout wheelsView;
    protected View clickView;

    protected BasePickerView(PickerOptions options) {
        mPickerOptions = options;
        rootView = new FrameLayout(options.context);
        rootView.setBackgroundColor(options.decorView == null ? 0x60000000 : Color.TRANSPARENT);
        rootView.setOnClickListener(v -> {
            if (mPickerOptions.cancelable) dismiss();
        });
        LinearLayout content = new LinearLayout(options.context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        content.setClickable(true);
        wheelsView = new LinearLayout(options.context);
        wheelsView.setGravity(Gravity.CENTER);
        ViewGroup wheelsParent = content;
        if (options.layoutRes != 0) {
            View custom = LayoutInflater.from(options.context).inflate(options.layoutRes, content, false);
            content.addView(custom);
            String holderName = options.pickerType == PickerOptions.TYPE_PICKER_TIME ? "timepicker" : "optionspicker";
            View holder = custom.findViewById(options.context.getResources().getIdentifier(holderName, "id", options.context.getPackageName()));
            if (holder instanceof ViewGroup) wheelsParent = (ViewGroup) holder;
            if (options.customListener != null) options.customListener.customLayout(custom);
        } else {
            LinearLayout bar = new LinearLayout(options.context);
            bar.setBackgroundColor(options.bgColorTitle);
            bar.addView(button("取消", v -> dismiss()), new LinearLayout.LayoutParams(0, -2, 1f));
            TextView ok = button("确定", v -> {
                clickView = v;
                returnData();
                dismiss();
            });
            ok.setGravity(Gravity.END);
            bar.addView(ok, new LinearLayout.LayoutParams(0, -2, 1f));
            content.addView(bar);
        }
        wheelsParent.addView(wheelsView, new LinearLayout.LayoutParams(-1, -2));
        rootView.addView(content, new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));
    }

    private TextView button(String text, View.OnClickListener l) {
        TextView t = new TextView(mPickerOptions.context);
        int pad = Math.round(12 * t.getResources().getDisplayMetrics().density);
        t.setPadding(pad, pad, pad, pad);
        t.setText(text);
        t.setOnClickListener(l);
        return t;
    }

    /** Reports the current selection to the select listener. */
    public abstract void returnData();

    public void show() {
        if (isShowing()) return;
        ViewGroup parent = mPickerOptions.decorView;
        if (parent == null) parent = ((Activity) mPickerOptions.context).findViewById(android.R.id.content);
        parent.addView(rootView, new ViewGroup.LayoutParams(-1, -1));
    }

    public void dismiss() {
        // Removes the overlay at once, whereas the library first plays an exit animation.
        if (isShowing()) ((ViewGroup) rootView.getParent()).removeView(rootView);
    }

    public boolean isShowing() {
        return rootView.getParent() != null;
    }
}
