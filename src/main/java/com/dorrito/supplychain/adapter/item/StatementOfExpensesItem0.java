/*
 * Holds one top-level row of the expense statistics tree: a name, an amount, a yearly amount and a
 * has-children flag. The expandable base stores its StatementOfExpensesItem1 children and its
 * expanded state. The layout key comes from StatementOfExpensesAdapter rather than
 * FeaturesAdapter, so these rows belong to a separate list from the LevelNItem tree.
 */
package com.dorrito.supplychain.adapter.item;

import com.dorrito.supplychain.adapter.StatementOfExpensesAdapter;
import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 费用统计表
 * 支出统计
 */
public class StatementOfExpensesItem0 extends AbstractExpandableItem<StatementOfExpensesItem1> implements MultiItemEntity {
    /**
     * The field names start with a capital letter, so the constructor and setters assign them
     * without this, because the lower-case parameter name is a different identifier.
     */
    private String Name;
    private double Money;
    private double handYearMoney;
    private boolean hasChild;
    /**
     * The has-children flag is stored as passed in and is not derived from any sub-items added
     * later.
     */
    public StatementOfExpensesItem0(String name, double money, double handYearMoney, boolean hasChild) {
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
     * Returns StatementOfExpensesAdapter's level-0 constant, so only that adapter maps this row to
     * a layout.
     */
    @Override
    public int getItemType() {
        return StatementOfExpensesAdapter.TYPE_LEVEL_0;
    }

    public boolean isHasChild() {
        return hasChild;
    }

    public void setHasChild(boolean hasChild) {
        this.hasChild = hasChild;
    }

    /**
     * Depth 0 is the outermost row of the expense tree.
     */
    @Override
    public int getLevel() {
        return 0;
    }
}
