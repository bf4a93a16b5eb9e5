/*
 * Holds one top-level row of a four-level expandable tree: a name, a yearly amount, a monthly
 * amount and a flag saying whether the row has children. The inherited expandable base keeps this
 * row's Level1Item children and its expanded state. getItemType tells the multi-type adapter which
 * layout to use, and getLevel gives the row's depth.
 */
package com.dorrito.supplychain.adapter.item;

import com.dorrito.supplychain.adapter.FeaturesAdapter;
import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * The generic argument limits children to Level1Item, so a row can only hold rows from the next
 * depth down.
 */
public class Level0Item extends AbstractExpandableItem<Level1Item>
        implements MultiItemEntity {
    private String fullName;
    private double handYearMoney;
    private double handMonthMoney;
    /**
     * Set only by the constructor and setHasChild. The shown code never syncs it with the
     * inherited sub-item list, so it holds whatever the caller passed in.
     */
    private boolean hasChild;
    public Level0Item(String fullName, double handYearMoney, double handMonthMoney, boolean hasChild) {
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
     * Returns the FeaturesAdapter level-0 constant, the key the adapter uses to pick this row's
     * layout.
     */
    @Override
    public int getItemType() {
        return FeaturesAdapter.TYPE_LEVEL_0;
    }

    public boolean isHasChild() {
        return hasChild;
    }

    public void setHasChild(boolean hasChild) {
        this.hasChild = hasChild;
    }

    /**
     * Fixed depth 0 marks the outermost level. The other rows count up: Level1Item returns 1 and
     * Level2Item returns 2.
     */
    @Override
    public int getLevel() {
        return 0;
    }
}
