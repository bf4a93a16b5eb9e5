// Stand-in for SuperButton (text button drawn on a rounded solid shape; library not served).
package com.allen.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.dorrito.supplychain.R;

public class SuperButton extends AppCompatTextView {
    private final GradientDrawable shape = new GradientDrawable();

    public SuperButton(Context context) {
        this(context, null);
    }

    public SuperButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuperButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        setClickable(true);
        // Only corner radius and solid colour are read here; the SuperButton library also supports
        // strokes, gradients and pressed-state colours.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SuperButton, defStyleAttr, 0);
        shape.setCornerRadius(a.getDimension(R.styleable.SuperButton_sCornersRadius, 0));
        if (a.hasValue(R.styleable.SuperButton_sSolidColor)) {
            setShapeSolidColor(a.getColor(R.styleable.SuperButton_sSolidColor, 0));
        }
        a.recycle();
    }

    public SuperButton setShapeSolidColor(int color) {
        shape.setColor(color);
        setBackground(shape);
        return this;
    }
}
