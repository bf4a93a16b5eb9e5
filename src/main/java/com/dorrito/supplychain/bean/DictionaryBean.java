/*
 * Carries one dictionary row: an id, the stored value, its display name and an enabled flag.
 * Fields and accessors map one to one, with no checks.
 */
package com.dorrito.supplychain.bean;

/**
 * 字典实体
 */
public class DictionaryBean {
    /*id*/
    private String Id;
    //字典数据值
    private String DataValue;
    //字典数据行名称
    private String DataName;
    //启用标记
    private int EnabledMark;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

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

    /**
     * An int flag, so it reads as 0 when never set.
     */
    public int getEnabledMark() {
        return EnabledMark;
    }

    public void setEnabledMark(int enabledMark) {
        EnabledMark = enabledMark;
    }
}
