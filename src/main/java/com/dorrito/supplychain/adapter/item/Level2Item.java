/*
 * Holds one third-level row of the expandable tree: a name, a yearly amount, a monthly amount and
 * a has-children flag. It sits under a Level1Item, and its inherited sub-item list holds
 * Level3Item leaves. getItemType and getLevel report this row's layout key and its depth of 2 to
 * the adapter.
 */
package com.dorrito.supplychain.adapter.item;

import com.dorrito.supplychain.adapter.FeaturesAdapter;
import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Children are typed Level3Item, the leaf type, which has no sub-item list of its own.
 */
public class Level2Item extends AbstractExpandableItem<Level3Item>
        implements MultiItemEntity {
    private String fullName;
    private double handYearMoney;
    private double handMonthMoney;
    /**
     * Kept apart from the inherited child list. Its value depends only on what the constructor or
     * setter was given.
     */
    private boolean hasChild;
    public Level2Item(String fullName, double handYearMoney, double handMonthMoney, boolean hasChild) {
        this.fullName = fullName;
        this.handYearMoney = handYearMoney;
        this.handMonthMoney = handMonthMoney;
        this.hasChild = hasChild;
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
     * Returns the FeaturesAdapter level-2 constant, the adapter key for this depth's layout.
     */
    @Override
    public int getItemType() {
        return FeaturesAdapter.TYPE_LEVEL_2;
    }

    public boolean isHasChild() {
        return hasChild;
    }

    public void setHasChild(boolean hasChild) {
        this.hasChild = hasChild;
    }

    /**
     * Depth 2, between Level1Item at 1 and the Level3Item leaves.
     */
    @Override
    public int getLevel() {
        return 2;
    }
}
