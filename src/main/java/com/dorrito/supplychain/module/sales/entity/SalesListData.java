/*
 * Holds a display row for a product, with a check state, an expand flag and its sales records, and
 * orders rows by a sort rank derived from the check state.
 */
package com.dorrito.supplychain.module.sales.entity;

import java.util.List;

public class SalesListData implements Comparable<SalesListData> {
    public static final int CHECK_STATE_SUCCEED = 0;
    public static final int CHECK_STATE_AUDIT = 1;
    public static final int CHECK_STATE_FAILURE = 2;
    private String FullName;
    private String Standard;
    private String Color;
    private int state;
    private int sortNum;
    private boolean isOpen;

    public int getSortNum() {
        return sortNum;
    }

    /**
     * Stores a rank rather than the value passed: CHECK_STATE_AUDIT gives 1, CHECK_STATE_SUCCEED
     * gives 2, and CHECK_STATE_FAILURE or any other value gives 3, so sorting puts audit rows
     * first.
     */
    public void setSortNum(int sortNum) {
        if (sortNum == CHECK_STATE_AUDIT) {
            this.sortNum = 1;
        } else if (sortNum == CHECK_STATE_SUCCEED) {
            this.sortNum = 2;
        } else {
            this.sortNum = 3;
        }
    }

    public String getFullName() {
        return FullName;
    }

    public void setFullName(String fullName) {
        FullName = fullName;
    }

    public String getStandard() {
        return Standard;
    }

    public void setStandard(String standard) {
        Standard = standard;
    }

    public String getColor() {
        return Color;
    }

    public void setColor(String color) {
        Color = color;
    }

    public List<SalesEntity> getSalesEntities() {
        return salesEntities;
    }

    public void setSalesEntities(List<SalesEntity> salesEntities) {
        this.salesEntities = salesEntities;
    }

    private List<SalesEntity> salesEntities;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    @Override
    public int compareTo(SalesListData o) {
        // Ascending by rank; the subtraction cannot overflow because ranks stay between 0 and 3,
        // with 0 only when setSortNum was never called.
        return this.sortNum - o.sortNum;
    }
}
