// Stand-in for SuperTextView (row view with left/right text and an optional checkbox; library not served).
package com.allen.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrito.supplychain.R;

public class SuperTextView extends LinearLayout {
    private final TextView leftView, rightView;
    private final CheckBox checkBox;

    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = Math.round(12 * getResources().getDisplayMetrics().density);
        if (getPaddingLeft() == 0 && getPaddingRight() == 0) setPadding(pad, getPaddingTop(), pad, getPaddingBottom());
        leftView = new TextView(context);
        rightView = new TextView(context);
        rightView.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        checkBox = new CheckBox(context);
        checkBox.setVisibility(GONE);
        addView(leftView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(rightView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(checkBox, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        if (attrs != null) {
            // Only the left and right text attributes are read here, unlike the library, which
            // also reads its other attributes such as center text, icons and the right view type.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SuperTextView);
            leftView.setText(a.getText(R.styleable.SuperTextView_sLeftTextString));
            rightView.setText(a.getText(R.styleable.SuperTextView_sRightTextString));
            a.recycle();
        }
    }

    public interface OnSuperTextViewClickListener {
        void onClickListener(SuperTextView superTextView);
    }

    public SuperTextView setOnSuperTextViewClickListener(OnSuperTextViewClickListener listener) {
        setOnClickListener(v -> listener.onClickListener(this));
        return this;
    }

    public SuperTextView setLeftString(CharSequence text) {
        leftView.setText(text);
        return this;
    }

    public SuperTextView setRightString(CharSequence text) {
        rightView.setText(text);
        return this;
    }

    public String getRightString() {
        return rightView.getText().toString();
    }

    public CheckBox getCheckBox() {
        return checkBox;
    }

    public SuperTextView setCbChecked(boolean checked) {
        checkBox.setChecked(checked);
        return this;
    }

    /** Shows the checkbox at the right end and reports its changes. */
    public SuperTextView setCheckBoxCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        // Calling this is what shows the checkbox in this stub; in the library, the right view
        // type attribute decides whether the checkbox appears.
        checkBox.setVisibility(View.VISIBLE);
        checkBox.setOnCheckedChangeListener(listener);
        return this;
    }
}
