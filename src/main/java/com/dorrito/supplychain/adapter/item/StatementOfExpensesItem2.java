/*
 * Holds one third-level row of the expense statistics tree: a name, an amount, a yearly amount and
 * a has-children flag. It sits under a StatementOfExpensesItem1, and its inherited sub-item list
 * holds StatementOfExpensesItem3 leaves. getItemType and getLevel give the layout key and a depth
 * of 2 to StatementOfExpensesAdapter.
 */
package com.dorrito.supplychain.adapter.item;

import com.dorrito.supplychain.adapter.StatementOfExpensesAdapter;
import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Children are typed StatementOfExpensesItem3, the leaf type, which cannot expand.
 */
public class StatementOfExpensesItem2 extends AbstractExpandableItem<StatementOfExpensesItem3> implements MultiItemEntity {
    private String Name;
    private double Money;
    private double handYearMoney;
    private boolean hasChild;
    /**
     * Capitalised fields are assigned without this. The flag is stored as given and not derived
     * from children.
     */
    public StatementOfExpensesItem2(String name, double money, double handYearMoney, boolean hasChild) {
        Name = name;
        Money = money;
        this.handYearMoney = handYearMoney;
        this.hasChild = hasChild;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public double getMoney() {
        return Money;
    }

    public void setMoney(double money) {
        Money = money;
    }

    public double getHandYearMoney() {
        return handYearMoney;
    }

    public void setHandYearMoney(double handYearMoney) {
        this.handYearMoney = handYearMoney;
    }

    /**
     * Returns StatementOfExpensesAdapter's level-2 constant for this depth's layout.
     */
    @Override
    public int getItemType() {
        return StatementOfExpensesAdapter.TYPE_LEVEL_2;
    }

    public boolean isHasChild() {
        return hasChild;
    }

    public void setHasChild(boolean hasChild) {
        this.hasChild = hasChild;
    }

    /**
     * Depth 2, the last depth that can hold children.
     */
    @Override
    public int getLevel() {
        return 2;
    }
}
