/*
 * Holds one goods record as five strings and an int, each read and written through plain accessors
 * with no checks; the strings read null until set.
 */
package com.dorrito.supplychain.module.report.entity;

public class SearchForGoodsEntity {

    private String MaterialId;
    private String Code;
    private String FullName;
    private String Standard;
    private String Color;
    /**
     * Reads 0 until set, so an unset mark cannot be told from a stored 0, and no range is
     * enforced.
     */
    private int EnabledMark;

    public String getMaterialId() {
        return MaterialId;
    }

    public void setMaterialId(String MaterialId) {
        this.MaterialId = MaterialId;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public String getFullName() {
        return FullName;
    }

    public void setFullName(String FullName) {
        this.FullName = FullName;
    }

    public String getStandard() {
        return Standard;
    }

    public void setStandard(String Standard) {
        this.Standard = Standard;
    }

    public String getColor() {
        return Color;
    }

    public void setColor(String Color) {
        this.Color = Color;
    }

    public int getEnabledMark() {
        return EnabledMark;
    }

    public void setEnabledMark(int EnabledMark) {
        this.EnabledMark = EnabledMark;
    }
}
