// Stand-in for AlphaTabView (bottom-tab item; library not served): a centred text view.
package com.yinglan.alphatabs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

public class AlphaTabView extends AppCompatTextView {
    public AlphaTabView(Context context) {
        this(context, null);
    }

    public AlphaTabView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Only text attributes apply; the library's tab icon attributes and alpha fading are absent
     * here.
     */
    public AlphaTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
    }
}
