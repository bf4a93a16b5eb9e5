// Stand-in for Android-PickerView's OptionsPickerView (library not served): a single-column wheel.
package com.bigkoo.pickerview.view;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;
import com.contrarywind.view.WheelView;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final WheelView wheel;
    private int count;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        wheel = new WheelView(options.context);
        wheelsView.addView(wheel);
    }

    public void setPicker(List<T> items) {
        count = items == null ? 0 : items.size();
        String[] texts = new String[count];
        for (int i = 0; i < count; i++) {
            T item = items.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(Math.max(0, count - 1));
        if (count > 0) wheel.setDisplayedValues(texts);
        wheel.setValue(0);
    }

    @Override
    public void returnData() {
        if (mPickerOptions.optionsSelectListener != null && count > 0) {
            // The second and third indices are always 0, because this stub has one wheel, unlike
            // the library's up to three linked columns.
            mPickerOptions.optionsSelectListener.onOptionsSelect(wheel.getValue(), 0, 0, clickView);
        }
    }
}
