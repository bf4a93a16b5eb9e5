// Stand-in for the Android-PickerView WheelView (library not served): a NumberPicker wheel.
package com.contrarywind.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

/**
 * This is a NumberPicker here, not the library's own drawn wheel.
 */
public class WheelView extends NumberPicker {
    public enum DividerType { FILL, WRAP }

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
