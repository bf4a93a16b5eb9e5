/*
 * Holds one dealer's sales figure for the home tab's recent sales request, and Sales is an int
 * count that reads 0 until set.
 */
package com.dorrito.supplychain.module.main.entity;

public class DealersalesEntity {
    /**
     * DealerId : [string]//销售员Id：返回null
     * DealerName : [string]//销售员名称 ：返回销售组织Id
     * Sales : [int]//销售数量
     */

    private String DealerId;
    private String DealerName;
    /**
     * Being an int, an unset Sales and a real zero both read 0 and cannot be told apart.
     */
    private int Sales;

    public int getSales() {
        return Sales;
    }

    public void setSales(int Sales) {
        this.Sales = Sales;
    }
    public String getDealerId() {
        return DealerId;
    }

    public void setDealerId(String DealerId) {
        this.DealerId = DealerId;
    }

    public String getDealerName() {
        return DealerName;
    }

    public void setDealerName(String DealerName) {
        this.DealerName = DealerName;
    }
}
