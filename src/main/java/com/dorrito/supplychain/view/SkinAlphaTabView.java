/*
 * An AlphaTabView whose background follows the skin-support library. A SkinCompatBackgroundHelper
 * reads the background attributes at construction and reapplies them whenever applySkin is called.
 */
package com.dorrito.supplychain.view;

import android.content.Context;
import android.util.AttributeSet;

import com.yinglan.alphatabs.AlphaTabView;

import skin.support.widget.SkinCompatBackgroundHelper;
import skin.support.widget.SkinCompatSupportable;

public class SkinAlphaTabView extends AlphaTabView implements SkinCompatSupportable {

    private SkinCompatBackgroundHelper skinCompatBackgroundHelper ;
    public SkinAlphaTabView(Context context) {
        // Both shorter constructors chain down to the three-argument one, so the helper is created
        // on every path.
        this(context, null);
    }

    public SkinAlphaTabView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SkinAlphaTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        skinCompatBackgroundHelper = new SkinCompatBackgroundHelper(this);
        skinCompatBackgroundHelper.loadFromAttributes(attrs, defStyleAttr);
    }
    @Override
    public void applySkin() {
        // Without a helper there is nothing to reapply, so the call does nothing.
        if(skinCompatBackgroundHelper != null){
            skinCompatBackgroundHelper.applySkin();
        }
    }
}
