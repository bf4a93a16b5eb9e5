/*
 * Detail of a single rebate and compensation bill, parsed by SubsidyDetailModel.getDetail from the
 * response entity and handed to the view. It holds text fields such as the description and the
 * customer remark, integer type and state codes, and whole-number counts and amounts. It is
 * Serializable, so it can be put into an Intent or Bundle.
 */
package com.dorrito.supplychain.module.subsidy.entity;

import java.io.Serializable;

/**
 * des   : 返利补偿详情
 */

public class SubsidyDetail implements Serializable {

    private String Description;//描述
    private int Type;
    private int State;
    private String AccountDate;//创建月份
    private String CustomerRemark;//客户补充说明

    private String SeriesId;//车系
    private String ModelName;//车型
    /**
     * The count and money fields here are int, unlike the list row's CustomerMoney, which is a
     * double.
     */
    private int Amount;//大户奖数量
    private int SingleMoney;//大户分配 单金额
    private int CustomerMoney;//总金额
    private String CreateDate;//申请时间

    public String getDescription() {
        return Description;
    }

    /**
     * Unlike the other setters, this one returns the instance, so further calls can be chained
     * from it.
     */
    public SubsidyDetail setDescription(String description) {
        Description = description;
        return this;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public int getState() {
        return State;
    }

    public void setState(int state) {
        State = state;
    }

    public String getAccountDate() {
        return AccountDate;
    }

    public void setAccountDate(String accountDate) {
        AccountDate = accountDate;
    }

    public String getCustomerRemark() {
        return CustomerRemark;
    }

    public void setCustomerRemark(String customerRemark) {
        CustomerRemark = customerRemark;
    }

    public String getSeriesId() {
        return SeriesId;
    }

    public void setSeriesId(String seriesId) {
        SeriesId = seriesId;
    }

    public String getModelName() {
        return ModelName;
    }

    public void setModelName(String modelName) {
        ModelName = modelName;
    }

    public int getAmount() {
        return Amount;
    }

    public void setAmount(int amount) {
        Amount = amount;
    }

    public int getSingleMoney() {
        return SingleMoney;
    }

    public void setSingleMoney(int singleMoney) {
        SingleMoney = singleMoney;
    }

    public int getCustomerMoney() {
        return CustomerMoney;
    }

    public void setCustomerMoney(int customerMoney) {
        CustomerMoney = customerMoney;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }
}
