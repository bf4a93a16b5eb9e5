/*
 * Holds a leaf row of the four-level tree: a name with a yearly and a monthly amount. It
 * implements only the multi-item interface and not the expandable base, so it has no children, no
 * expanded state and no has-children flag. getItemType is the only value it reports to the
 * adapter.
 */
package com.dorrito.supplychain.adapter.item;

import com.dorrito.supplychain.adapter.FeaturesAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Not expandable, so the tree can go no deeper than this type.
 */
public class Level3Item implements MultiItemEntity {
    private String fullName;
    private double handYearMoney;
    private double handMonthMoney;
    public Level3Item(String fullName, double handYearMoney, double handMonthMoney) {
        this.fullName = fullName;
        this.handYearMoney = handYearMoney;
        this.handMonthMoney = handMonthMoney;
    }

    public double getHandYearMoney() {
        return handYearMoney;
    }

    public void setHandYearMoney(double handYearMoney) {
        this.handYearMoney = handYearMoney;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public double getHandMonthMoney() {
        return handMonthMoney;
    }

    public void setHandMonthMoney(double handMonthMoney) {
        this.handMonthMoney = handMonthMoney;
    }

    /**
     * Returns the FeaturesAdapter level-3 constant, the key the adapter uses to pick the leaf
     * layout.
     */
    @Override
    public int getItemType() {
        return FeaturesAdapter.TYPE_LEVEL_3;
    }


}
