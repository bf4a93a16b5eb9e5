// Stand-in for Android-PickerView's PickerOptions (library not served): the picker settings.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.contrarywind.view.WheelView;

import java.util.Calendar;

public class PickerOptions {
    public static final int TYPE_PICKER_OPTIONS = 1;
    public static final int TYPE_PICKER_TIME = 2;

    public final int pickerType;
    public Context context;
    public ViewGroup decorView;
    public int layoutRes;
    public CustomListener customListener;
    public OnTimeSelectListener timeSelectListener;
    public OnTimeSelectChangeListener timeSelectChangeListener;
    public OnOptionsSelectListener optionsSelectListener;
    /** Wheels shown: year, month, day, hours, minutes, seconds. */
    public boolean[] type = {true, true, true, false, false, false};
    public Calendar date, startDate, endDate;
    public String label_year, label_month, label_day, label_hours, label_minutes, label_seconds;
    public boolean cancelable = true;
    public boolean isCenterLabel = true;
    public int textSizeContent = 18;
    public int itemsVisibleCount = 9;
    public float lineSpacingMultiplier = 1.6f;
    public int textColorCenter = 0xFF2A2A2A, textColorOut = 0xFFA8A8A8;
    public int dividerColor = 0xFFD5D5D5, bgColorTitle = 0xFFF5F5F5;
    public WheelView.DividerType dividerType = WheelView.DividerType.FILL;

    /**
     * The library's constructor also sets layoutRes to its default options or time layout, chosen
     * by picker type; this stub leaves layoutRes at 0 until it is set.
     */
    public PickerOptions(int pickerType) {
        this.pickerType = pickerType;
    }
}
