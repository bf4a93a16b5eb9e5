/*
 * Holds one second-level row of the expandable tree, with the same fields as Level0Item: a name, a
 * yearly amount, a monthly amount and a has-children flag. It sits under a Level0Item and holds
 * Level2Item rows in the inherited sub-item list. getItemType and getLevel give the layout key and
 * the depth that the adapter reads.
 */
package com.dorrito.supplychain.adapter.item;

import com.dorrito.supplychain.adapter.FeaturesAdapter;
import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Children are typed Level2Item, so nesting always goes one level deeper.
 */
public class Level1Item extends AbstractExpandableItem<Level2Item>
        implements MultiItemEntity {
    private String fullName;
    private double handYearMoney;
    private double handMonthMoney;
    /**
     * Taken as given from the constructor or setter and never worked out from the inherited
     * sub-item list.
     */
    private boolean hasChild;
    public Level1Item(String fullName, double handYearMoney, double handMonthMoney, boolean hasChild) {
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
     * Returns the FeaturesAdapter level-1 constant, so this row gets its own layout, separate from
     * the parent and child rows.
     */
    @Override
    public int getItemType() {
        return FeaturesAdapter.TYPE_LEVEL_1;
    }

    public boolean isHasChild() {
        return hasChild;
    }

    public void setHasChild(boolean hasChild) {
        this.hasChild = hasChild;
    }

    /**
     * Depth 1, one step below Level0Item's 0.
     */
    @Override
    public int getLevel() {
        return 1;
    }
}
