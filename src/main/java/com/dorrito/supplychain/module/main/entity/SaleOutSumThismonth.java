/*
 * Holds this month's running totals for sales outbound orders: an integer count and a money sum.
 */
package com.dorrito.supplychain.module.main.entity;

/**
 * 本月累计销售出库单
 */
public class SaleOutSumThismonth {
    private int SumAmount;
    private double SumMoney;

    public int getSumAmount() {
        return SumAmount;
    }

    public void setSumAmount(int sumAmount) {
        SumAmount = sumAmount;
    }

    public double getSumMoney() {
        return SumMoney;
    }

    public void setSumMoney(double sumMoney) {
        SumMoney = sumMoney;
    }
}
