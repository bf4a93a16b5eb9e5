/*
 * Holds one selling row with doubles for margin, price gap and margin money, an int sales volume
 * and text ids and dates. It also holds a list of further SellingGrossProfitEntity objects and an
 * expand flag, so rows can nest into a tree. Nothing here builds the tree, reads the flag or
 * derives the margin from other fields.
 */
package com.dorrito.supplychain.module.report.entity;

import java.util.ArrayList;
import java.util.List;

public class SellingGrossProfitEntity {
    private String SeriesId;

    private  double GrossMargin;

    public double getGrossMargin() {
        return GrossMargin;
    }

    public void setGrossMargin(double grossMargin) {
        GrossMargin = grossMargin;
    }

    /**
     * Returns the live list, so children added through it join this row; the list starts empty
     * rather than null unless setRows(null) is called.
     */
    public List<SellingGrossProfitEntity> getRows() {
        return rows;
    }

    public void setRows(List<SellingGrossProfitEntity> rows) {
        this.rows = rows;
    }

    /**
     * Starts false, and only setExpand changes it.
     */
    private  boolean isExpand;

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    private List<SellingGrossProfitEntity> rows = new ArrayList<>();

    private String ModelName;

    public String getModelName() {
        return ModelName;
    }

    public void setModelName(String modelName) {
        ModelName = modelName;
    }

    public String getSeriesId() {
        return SeriesId;
    }

    public void setSeriesId(String seriesId) {
        SeriesId = seriesId;
    }

    public double getPriceGap() {
        return PriceGap;
    }

    public void setPriceGap(double priceGap) {
        PriceGap = priceGap;
    }

    private double  PriceGap;
    private String AccountDate;

    public String getAccountDate() {
        return AccountDate;
    }

    public void setAccountDate(String accountDate) {
        AccountDate = accountDate;
    }

    public int getSalesVolume() {
        return SalesVolume;
    }

    public void setSalesVolume(int salesVolume) {
        SalesVolume = salesVolume;
    }

    private int SalesVolume;

    public double getMarginMoney() {
        return MarginMoney;
    }

    public void setMarginMoney(double marginMoney) {
        MarginMoney = marginMoney;
    }

    private double MarginMoney;
}
