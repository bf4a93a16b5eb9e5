/*
 * Total rebate and compensation money for one month, parsed as a list by SubsidyListModel and used
 * to build a map from month to total for the list rows.
 */
package com.dorrito.supplychain.module.subsidy.entity;

/**
 * des   : 返利补偿合计
 */

public class SubsidyListMonths {

    private String CustomerId;
    private String Months;
    private double Money;

    public String getCustomerId() {
        return CustomerId;
    }

    public void setCustomerId(String customerId) {
        CustomerId = customerId;
    }

    public String getMonths() {
        return Months;
    }
    //例如：2019-01  1月
    public void setMonths(String months) {
        Months = months;
    }

    public double getMoney() {
        return Money;
    }

    public void setMoney(double money) {
        Money = money;
    }
}
