/*
 * A SuperButton whose solid shape color can come from a skin-aware color resource. The constructor
 * reads a resource id from the SuperButton attributes, and if one is present, it resolves the
 * color through SkinCompatResources. This happens only at construction, because applySkin is
 * empty.
 */
package com.dorrito.supplychain.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.allen.library.SuperButton;
import com.dorrito.supplychain.R;

import skin.support.content.res.SkinCompatResources;
import skin.support.widget.SkinCompatHelper;
import skin.support.widget.SkinCompatSupportable;

public class SkinCompatSuperButton extends SuperButton implements SkinCompatSupportable {

    /**
     * 0x20000000 serves as the sentinel for "no resource id given", both as the attribute default
     * and in the comparison below.
     */
    private int solidColor = 0x20000000;

    public SkinCompatSuperButton(Context context) {
        this(context, null);
    }

    public SkinCompatSuperButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SkinCompatSuperButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SuperButton);
        // Index 22 of the SuperButton styleable is read as a resource id. When the attribute is
        // absent, the sentinel is returned.
        solidColor = typedArray.getResourceId(22, 0x20000000);
        // The TypedArray is recycled only after every read from it.
        typedArray.recycle();
        applySolidColorResource();
    }

    private void applySolidColorResource() {
        solidColor = SkinCompatHelper.checkResourceId(solidColor);
        // A sentinel value means no resource was given, and the color SuperButton set from the
        // attributes stays.
        if (solidColor != 0x20000000) {
            super.setShapeSolidColor(SkinCompatResources.getColor(getContext(), solidColor));
        }
    }

    @Override
    public void applySkin() {
    }
}
