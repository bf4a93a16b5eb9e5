/*
 * Holds a leaf row of the expense statistics tree: a name, an amount and a yearly amount. It
 * implements only the multi-item interface, so it has no children, no has-children flag and no
 * expanded state. getItemType is the only value it gives StatementOfExpensesAdapter.
 */
package com.dorrito.supplychain.adapter.item;

import com.dorrito.supplychain.adapter.StatementOfExpensesAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Not based on the expandable base, so this is the deepest level of the expense tree.
 */
public class StatementOfExpensesItem3 implements MultiItemEntity {
    private String Name;
    private double Money;
    private double handYearMoney;
    public StatementOfExpensesItem3(String name, double money, double handYearMoney) {
        Name = name;
        Money = money;
        this.handYearMoney = handYearMoney;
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
     * Returns StatementOfExpensesAdapter's level-3 constant, which picks the leaf layout.
     */
    @Override
    public int getItemType() {
        return StatementOfExpensesAdapter.TYPE_LEVEL_3;
    }
}
