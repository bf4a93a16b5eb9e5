/*
 * Holds one interval record as three strings and two ints with plain accessors and no checks;
 * FYear and FPeriod read 0 until set, so an unset year or period cannot be told from a stored 0.
 */
package com.dorrito.supplychain.module.report.entity;

public class IntervalshortEntity {

    private String IntervalId;
    private String Code;
    private String FullName;
    private int FYear;
    private int FPeriod;

    public String getIntervalId() {
        return IntervalId;
    }

    public void setIntervalId(String IntervalId) {
        this.IntervalId = IntervalId;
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

    public int getFYear() {
        return FYear;
    }

    public void setFYear(int FYear) {
        this.FYear = FYear;
    }

    public int getFPeriod() {
        return FPeriod;
    }

    public void setFPeriod(int FPeriod) {
        this.FPeriod = FPeriod;
    }
}
