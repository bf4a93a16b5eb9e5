// Stand-in for the Android-PickerView wheel's IPickerViewData (library not served).
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
