/*
 * Holds one second-level row of the expense statistics tree, with the same name, amount, yearly
 * amount and has-children flag as the top row. It sits under a StatementOfExpensesItem0 and holds
 * StatementOfExpensesItem2 rows in its inherited sub-item list. getItemType and getLevel give
 * StatementOfExpensesAdapter this row's layout key and its depth of 1.
 */
package com.dorrito.supplychain.adapter.item;

import com.dorrito.supplychain.adapter.StatementOfExpensesAdapter;
import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Children are typed StatementOfExpensesItem2, one level deeper.
 */
public class StatementOfExpensesItem1 extends AbstractExpandableItem<StatementOfExpensesItem2> implements MultiItemEntity {
    private String Name;
    private double Money;
    private double handYearMoney;
    private boolean hasChild;
    /**
     * Each argument is stored as given, including hasChild, which is not checked against the
     * sub-item list.
     */
    public StatementOfExpensesItem1(String name, double money, double handYearMoney, boolean hasChild) {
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
     * Returns StatementOfExpensesAdapter's level-1 constant, which picks this depth's layout.
     */
    @Override
    public int getItemType() {
        return StatementOfExpensesAdapter.TYPE_LEVEL_1;
    }

    public boolean isHasChild() {
        return hasChild;
    }

    public void setHasChild(boolean hasChild) {
        this.hasChild = hasChild;
    }

    /**
     * Depth 1, directly under the level-0 rows.
     */
    @Override
    public int getLevel() {
        return 1;
    }
}
