// Stand-in for Android-PickerView's TimePickerView (library not served): one wheel per shown date field.
package com.bigkoo.pickerview.view;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final WheelView[] wheels = new WheelView[6];
    private final Calendar start, end, initial;

    public TimePickerView(PickerOptions options) {
        super(options);
        start = options.startDate != null ? options.startDate : yearStart(1900);
        end = options.endDate != null ? options.endDate : yearStart(2101);
        initial = clamp(options.date != null ? (Calendar) options.date.clone() : Calendar.getInstance());
        String[] labels = {options.label_year, options.label_month, options.label_day,
                options.label_hours, options.label_minutes, options.label_seconds};
        // Months, days and times always span their full range, even in the first and last year,
        // whereas the library narrows them to the start and end dates; here a choice out of range
        // is only clamped when read.
        int[][] ranges = {{start.get(Calendar.YEAR), end.get(Calendar.YEAR)}, {1, 12}, {1, 31}, {0, 23}, {0, 59}, {0, 59}};
        for (int i = 0; i < 6; i++) {
            if (options.type == null || i >= options.type.length || !options.type[i]) continue;
            WheelView w = new WheelView(options.context);
            w.setMinValue(ranges[i][0]);
            w.setMaxValue(ranges[i][1]);
            w.setValue(initial.get(FIELDS[i]) + (i == 1 ? 1 : 0));
            String label = labels[i] == null ? "" : labels[i], pattern = i == 0 ? "%d" : "%02d";
            w.setFormatter(value -> String.format(pattern, value) + label);
            w.setOnValueChangedListener((picker, oldVal, newVal) -> onWheelChanged());
            wheels[i] = w;
            wheelsView.addView(w);
        }
    }

    private static Calendar yearStart(int year) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, 0, 1);
        return c;
    }

    private Calendar clamp(Calendar c) {
        if (c.before(start)) return (Calendar) start.clone();
        if (c.after(end)) return (Calendar) end.clone();
        return c;
    }

    private Date selected() {
        Calendar c = (Calendar) initial.clone();
        int day = wheels[2] != null ? wheels[2].getValue() : c.get(Calendar.DAY_OF_MONTH);
        c.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < 6; i++) {
            if (i != 2 && wheels[i] != null) c.set(FIELDS[i], wheels[i].getValue() - (i == 1 ? 1 : 0));
        }
        c.set(Calendar.DAY_OF_MONTH, Math.min(day, c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        return clamp(c).getTime();
    }

    private void onWheelChanged() {
        if (wheels[2] != null) {
            Calendar c = Calendar.getInstance();
            c.setTime(selected());
            wheels[2].setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
        }
        if (mPickerOptions.timeSelectChangeListener != null) {
            mPickerOptions.timeSelectChangeListener.onTimeSelectChanged(selected());
        }
    }

    @Override
    public void returnData() {
        if (mPickerOptions.timeSelectListener != null) {
            mPickerOptions.timeSelectListener.onTimeSelect(selected(), clickView);
        }
    }
}
