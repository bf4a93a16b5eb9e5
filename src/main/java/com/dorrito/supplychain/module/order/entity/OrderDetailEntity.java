/*
 * Holds one document as a single Main header and a list of Detail lines. The header carries ids,
 * creator, customer level, description, bill type, audit fields, an integer state, an account date
 * and contact fields. Each line carries material naming, quantity, factory code and in/sell
 * prices, money and tax figures. All three classes only store and return values; nothing here
 * links lines to the header or computes any total.
 */
package com.dorrito.supplychain.module.order.entity;

import java.util.List;

public class OrderDetailEntity {

    /**
     * Null until setMain is called; the header is held by reference, so edits made through getMain
     * change this object directly.
     */
    private MainBean Main;
    /**
     * Null until setDetail; the getter returns the same list, not a copy.
     */
    private List<DetailBean> Detail;

    public MainBean getMain() {
        return Main;
    }

    public void setMain(MainBean Main) {
        this.Main = Main;
    }

    public List<DetailBean> getDetail() {
        return Detail;
    }

    public void setDetail(List<DetailBean> Detail) {
        this.Detail = Detail;
    }

    /**
     * The header fields are independent Strings and ints. An AuditUserName, for example, can be
     * set while AuditDate stays null, since nothing requires the audit fields to be filled
     * together.
     */
    public static class MainBean {

        private String OutId;
        private String BillNumber;
        private String CreateDate;
        private String CreateUserId;
        private String CreateUserName;
        private String CompanyId;
        private String WarehouseId;
        private String CustomerId;
        private String CustomerLevel;
        private String Description;
        /**
         * BillType and State are ints that read 0 until set, so an unset value looks the same as a
         * stored 0.
         */
        private int BillType;
        /**
         * Every date in the header (CreateDate, AuditDate, AccountDate) is a String kept as given;
         * no parsing or format check happens here.
         */
        private String AuditDate;
        private String AuditDescription;
        private String AuditUserName;
        private int State;
        private String AccountDate;
        /**
         * LinkTel, LinkUserName and LinkAddress are free-form Strings with no format check, and
         * each stays null until set.
         */
        private String LinkTel;
        private String LinkUserName;
        private String LinkAddress;

        public String getDescription() {
            return Description;
        }

        public void setDescription(String description) {
            Description = description;
        }

        public int getBillType() {
            return BillType;
        }

        public void setBillType(int billType) {
            BillType = billType;
        }

        public String getLinkAddress() {
            return LinkAddress;
        }

        public void setLinkAddress(String linkAddress) {
            LinkAddress = linkAddress;
        }

        public String getCustomerLevel() {
            return CustomerLevel;
        }

        public void setCustomerLevel(String customerLevel) {
            CustomerLevel = customerLevel;
        }

        public String getAuditDate() {
            return AuditDate;
        }

        public void setAuditDate(String auditDate) {
            AuditDate = auditDate;
        }

        public String getCompanyId() {
            return CompanyId;
        }

        public void setCompanyId(String companyId) {
            CompanyId = companyId;
        }

        public String getLinkTel() {
            return LinkTel;
        }

        public void setLinkTel(String linkTel) {
            LinkTel = linkTel;
        }

        public String getCreateUserId() {
            return CreateUserId;
        }

        public void setCreateUserId(String createUserId) {
            CreateUserId = createUserId;
        }

        public String getWarehouseId() {
            return WarehouseId;
        }

        public void setWarehouseId(String warehouseId) {
            WarehouseId = warehouseId;
        }

        public String getCustomerId() {
            return CustomerId;
        }

        public void setCustomerId(String customerId) {
            CustomerId = customerId;
        }

        public String getCreateUserName() {
            return CreateUserName;
        }

        public void setCreateUserName(String createUserName) {
            CreateUserName = createUserName;
        }

        public String getCreateDate() {
            return CreateDate;
        }

        public void setCreateDate(String createDate) {
            CreateDate = createDate;
        }

        public String getBillNumber() {
            return BillNumber;
        }

        public void setBillNumber(String billNumber) {
            BillNumber = billNumber;
        }

        public String getAuditDescription() {
            return AuditDescription;
        }

        public void setAuditDescription(String auditDescription) {
            AuditDescription = auditDescription;
        }

        public String getAuditUserName() {
            return AuditUserName;
        }

        public void setAuditUserName(String auditUserName) {
            AuditUserName = auditUserName;
        }

        public int getState() {
            return State;
        }

        public void setState(int state) {
            State = state;
        }

        public String getLinkUserName() {
            return LinkUserName;
        }

        public void setLinkUserName(String linkUserName) {
            LinkUserName = linkUserName;
        }

        public String getOutId() {
            return OutId;
        }

        public void setOutId(String outId) {
            OutId = outId;
        }

        public String getAccountDate() {
            return AccountDate;
        }

        public void setAccountDate(String accountDate) {
            AccountDate = accountDate;
        }
    }

    /**
     * Each line stores its own OutId. Nothing keeps it equal to the header's OutId, so a line
     * whose OutId differs from Main.getOutId() is held without complaint.
     */
    public static class DetailBean {

        /**
         * OutDetailId and OutId are plain Strings with no uniqueness check, so two lines may carry
         * the same OutDetailId.
         */
        private String OutDetailId;
        private String OutId;
        private String MaterialId;
        private String FullName;
        private String ShortName;
        private String Code;
        private String Standard;
        private String Color;
        private String Units;
        /**
         * An int quantity, while the price and money fields are doubles, so a fractional quantity
         * cannot be stored here.
         */
        private int Amount;
        private String FactoryCode;
        /**
         * InMoney and InPrice are stored separately, as are SellMoney and SellPrice, and none is
         * computed from Amount. Amount 3 with SellPrice 2.5 leaves SellMoney at whatever was set,
         * not 7.5.
         */
        private double InMoney;
        private double InPrice;
        private double SellPrice;
        private double SellMoney;
        /**
         * TaxRate and TaxMoney are also independent: a TaxRate of 0.1 with a SellMoney of 100.0
         * does not fill TaxMoney with 10.0; that value must be set on its own.
         */
        private double TaxRate;
        private double TaxMoney;

        /**
         * The double fields start at 0.0, so a line that was never given figures reads the same as
         * one with stored zeros.
         */
        public double getTaxMoney() {
            return TaxMoney;
        }

        public void setTaxMoney(double taxMoney) {
            TaxMoney = taxMoney;
        }

        public String getMaterialId() {
            return MaterialId;
        }

        public void setMaterialId(String materialId) {
            MaterialId = materialId;
        }

        public String getColor() {
            return Color;
        }

        public void setColor(String color) {
            Color = color;
        }

        public int getAmount() {
            return Amount;
        }

        public void setAmount(int amount) {
            Amount = amount;
        }

        public String getShortName() {
            return ShortName;
        }

        public void setShortName(String shortName) {
            ShortName = shortName;
        }

        public String getStandard() {
            return Standard;
        }

        public void setStandard(String standard) {
            Standard = standard;
        }

        public double getSellMoney() {
            return SellMoney;
        }

        public void setSellMoney(double sellMoney) {
            SellMoney = sellMoney;
        }

        public String getCode() {
            return Code;
        }

        public void setCode(String code) {
            Code = code;
        }

        public String getUnits() {
            return Units;
        }

        public void setUnits(String units) {
            Units = units;
        }

        public String getFactoryCode() {
            return FactoryCode;
        }

        public void setFactoryCode(String factoryCode) {
            FactoryCode = factoryCode;
        }

        public double getInMoney() {
            return InMoney;
        }

        public void setInMoney(double inMoney) {
            InMoney = inMoney;
        }

        public String getFullName() {
            return FullName;
        }

        public void setFullName(String fullName) {
            FullName = fullName;
        }

        public double getSellPrice() {
            return SellPrice;
        }

        public void setSellPrice(double sellPrice) {
            SellPrice = sellPrice;
        }

        public double getTaxRate() {
            return TaxRate;
        }

        public void setTaxRate(double taxRate) {
            TaxRate = taxRate;
        }

        public String getOutId() {
            return OutId;
        }

        public void setOutId(String outId) {
            OutId = outId;
        }

        public double getInPrice() {
            return InPrice;
        }

        public void setInPrice(double inPrice) {
            InPrice = inPrice;
        }

        public String getOutDetailId() {
            return OutDetailId;
        }

        public void setOutDetailId(String outDetailId) {
            OutDetailId = outDetailId;
        }
    }
}
