/*
 * Holds one feedback type entry, parsed by fastjson from the "Feedback" data dictionary list, with
 * a display name, a value and an enabled mark.
 */
package com.dorrito.supplychain.module.feedback;

public class FeedbackTypeBean {
    private String DataName;
    private String DataValue;

    /**
     * EnabledMark is a primitive int, so it is 0 when the entry omits it.
     */
    private int EnabledMark;

    public String getDataValue() {
        return DataValue;
    }

    public void setDataValue(String dataValue) {
        DataValue = dataValue;
    }

    public String getDataName() {
        return DataName;
    }

    public void setDataName(String dataName) {
        DataName = dataName;
    }

    public int getEnabledMark() {
        return EnabledMark;
    }

    public void setEnabledMark(int enabledMark) {
        EnabledMark = enabledMark;
    }
}
