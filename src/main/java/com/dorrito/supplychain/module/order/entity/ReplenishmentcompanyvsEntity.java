/*
 * Holds three ints, Model, MinAmount and LowerAmount, with plain accessors. None is checked
 * against another, so a LowerAmount above MinAmount is stored as is, and each reads 0 until set.
 */
package com.dorrito.supplychain.module.order.entity;

public class ReplenishmentcompanyvsEntity {

    private int Model;
    private int MinAmount;
    private int LowerAmount;

    public int getModel() {
        return Model;
    }

    public void setModel(int Model) {
        this.Model = Model;
    }

    public int getMinAmount() {
        return MinAmount;
    }

    public void setMinAmount(int MinAmount) {
        this.MinAmount = MinAmount;
    }

    public int getLowerAmount() {
        return LowerAmount;
    }

    public void setLowerAmount(int LowerAmount) {
        this.LowerAmount = LowerAmount;
    }
}
