/*
 * Holds one bill's detail as parsed from a JSON reply: a MainBean header with creator, auditor,
 * customer, company, warehouse, dates, state and bill number, plus a list of DetailBean lines, one
 * per material with its quantity, prices, money totals and tax. The header's OutId and each line's
 * OutId carry the same value in the sample, which ties the lines to the header. In the detail
 * contract both getAccRecOrder and getDiscountinfobyapp yield this type, so one class serves both
 * requests. Values are only stored; no field is derived from another here.
 */
package com.dorrito.supplychain.module.account.entity;

import java.util.List;

/**
 * 对账单
 */
public class OrderDetailEntity{


    /**
     * Main : {"CreateDate":"2019-02-13 12:26:11","WarehouseId":"b3b2cd65-d4b2-4dad-94f2-31008a5a4f72","BillType":11,"AccountDate":"2019-02-13","CreateUserId":"98c5f51c-50e2-4867-acc0-fb31d8d34bed","Description":"","CustomerId":"7cb5fd26-8daf-4bfa-87e2-efdbbed27468","LinkUserName":"","CreateUserName":"","LinkTel":"","AuditDescription":"","OutId":"d304f247-20ab-44b8-aefa-7005aa8815b6","CompanyId":"a33bc95d-a6b8-4c86-be87-9ea06be44c8d","AuditUserName":"","LinkAddress":"","AuditDate":"2019-02-13","State":3,"CustomerLevel":"一级代理","BillNumber":"ZA1902130004"}
     * Detail : [{"Color":"黄色","MaterialId":"6505d751-534f-4f60-94ff-eb1b6bbbc490","Amount":1,"ShortName":"耳环","Standard":"20g","SellMoney":260,"Code":"3","FactoryCode":"3大类","InMoney":324.5,"FullName":"苗银耳环","SellPrice":260,"Units":"克","TaxRate":0,"OutDetailId":"b4ab98d3-4e8d-41e5-920d-ae65dfbe9077","InPrice":16.25,"OutId":"d304f247-20ab-44b8-aefa-7005aa8815b6"}]
     */

    private MainBean Main;
    /**
     * Stays null until setDetail is called, so a missing line list has to be checked before
     * iterating.
     */
    private List<DetailBean> Detail;

    public MainBean getMain() {
        return Main;
    }

    /**
     * Stores the header reference as given; Java assignment keeps the same object rather than a
     * copy.
     */
    public void setMain(MainBean Main) {
        this.Main = Main;
    }

    public List<DetailBean> getDetail() {
        return Detail;
    }

    /**
     * Stores the list reference itself, so later changes to the caller's list show through
     * getDetail.
     */
    public void setDetail(List<DetailBean> Detail) {
        this.Detail = Detail;
    }

    /**
     * Field names keep the capitalised JSON keys of the sample, so a parser that binds by field
     * name would stop filling any field that is renamed.
     */
    public static class MainBean {
        /**
         * CreateDate : 2019-02-13 12:26:11
         * WarehouseId : b3b2cd65-d4b2-4dad-94f2-31008a5a4f72
         * BillType : 11
         * AccountDate : 2019-02-13
         * CreateUserId : 98c5f51c-50e2-4867-acc0-fb31d8d34bed
         * Description :
         * CustomerId : 7cb5fd26-8daf-4bfa-87e2-efdbbed27468
         * LinkUserName :
         * CreateUserName :
         * LinkTel :
         * AuditDescription :
         * OutId : d304f247-20ab-44b8-aefa-7005aa8815b6
         * CompanyId : a33bc95d-a6b8-4c86-be87-9ea06be44c8d
         * AuditUserName :
         * LinkAddress :
         * AuditDate : 2019-02-13
         * State : 3
         * CustomerLevel : 一级代理
         * BillNumber : ZA1902130004
         */

        private String CreateDate;
        private String WarehouseId;
        /**
         * Kept as the raw int from the reply; no constant here says what each value means.
         */
        private int BillType;
        /**
         * A date-only string while CreateDate holds date and time in the sample; both stay
         * Strings, so ordering or parsing them is left to callers.
         */
        private String AccountDate;
        private String CreateUserId;
        private String Description;
        private String CustomerId;
        private String LinkUserName;
        private String CreateUserName;
        private String LinkTel;
        private String AuditDescription;
        /**
         * Same value as the OutId on each DetailBean line in the sample, linking the header to its
         * lines.
         */
        private String OutId;
        private String CompanyId;
        private String AuditUserName;
        private String LinkAddress;
        private String AuditDate;
        /**
         * Raw int as sent; the class gives no names to its values.
         */
        private int State;
        /**
         * A text label rather than a numeric code, unlike BillType and State.
         */
        private String CustomerLevel;
        private String BillNumber;



        public String getDescription() {
            return Description;
        }

        /**
         * MainBean setters use lower-case parameter names, so the capitalised field can be
         * assigned without this.
         */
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
     * One material line of the bill. Money fields are doubles, so totals summed from them may
     * carry binary rounding error; format them before display.
     */
    public static class DetailBean {
        /**
         * Color : 黄色
         * MaterialId : 6505d751-534f-4f60-94ff-eb1b6bbbc490
         * Amount : 1
         * ShortName : 耳环
         * Standard : 20g
         * SellMoney : 260
         * Code : 3
         * FactoryCode : 3大类
         * InMoney : 324.5
         * FullName : 苗银耳环
         * SellPrice : 260
         * Units : 克
         * TaxRate : 0
         * OutDetailId : b4ab98d3-4e8d-41e5-920d-ae65dfbe9077
         * InPrice : 16.25
         * OutId : d304f247-20ab-44b8-aefa-7005aa8815b6
         * TaxMoney:0.33
         */

        private String Color;
        private String MaterialId;
        /**
         * Whole-number quantity; in the sample SellMoney 260 equals SellPrice 260 times Amount 1,
         * though the class itself never multiplies.
         */
        private int Amount;
        private String ShortName;
        private String Standard;
        private double SellMoney;
        private String Code;
        private String FactoryCode;
        /**
         * InMoney and InPrice are separate fields sent in the reply; the class does not derive one
         * from the other.
         */
        private double InMoney;
        private String FullName;
        /**
         * In the sample it equals SellMoney because Amount is 1.
         */
        private double SellPrice;
        /**
         * Unit label kept as text; nothing here converts between units.
         */
        private String Units;
        /**
         * Stored as the raw number sent, 0 in the sample; nothing here says whether it is a
         * fraction or a percentage.
         */
        private double TaxRate;
        /**
         * Key of this single line, distinct from OutId, which is shared by all lines of one bill.
         */
        private String OutDetailId;
        private double InPrice;
        private String OutId;
        /**
         * Appears only in the key list above, not in the sample's JSON example; as a double it
         * reads 0.0 when nothing has set it.
         */
        private double TaxMoney;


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

        /**
         * DetailBean setters take parameters with the field's own capitalised name, so this.Color
         * is needed to reach the field; without this. the parameter would be assigned to itself.
         */
        public void setColor(String Color) {
            this.Color = Color;
        }

        public int getAmount() {
            return Amount;
        }

        public void setAmount(int Amount) {
            this.Amount = Amount;
        }

        public String getShortName() {
            return ShortName;
        }

        public void setShortName(String ShortName) {
            this.ShortName = ShortName;
        }

        public String getStandard() {
            return Standard;
        }

        public void setStandard(String Standard) {
            this.Standard = Standard;
        }

        public double getSellMoney() {
            return SellMoney;
        }

        public void setSellMoney(double SellMoney) {
            this.SellMoney = SellMoney;
        }

        public String getCode() {
            return Code;
        }

        public void setCode(String Code) {
            this.Code = Code;
        }

        public String getUnits() {
            return Units;
        }

        public void setUnits(String Units) {
            this.Units = Units;
        }

        public String getFactoryCode() {
            return FactoryCode;
        }

        public void setFactoryCode(String FactoryCode) {
            this.FactoryCode = FactoryCode;
        }

        public double getInMoney() {
            return InMoney;
        }

        public void setInMoney(double InMoney) {
            this.InMoney = InMoney;
        }

        public String getFullName() {
            return FullName;
        }

        public void setFullName(String FullName) {
            this.FullName = FullName;
        }

        public double getSellPrice() {
            return SellPrice;
        }

        public void setSellPrice(double SellPrice) {
            this.SellPrice = SellPrice;
        }

        public double getTaxRate() {
            return TaxRate;
        }

        public void setTaxRate(double TaxRate) {
            this.TaxRate = TaxRate;
        }

        public String getOutId() {
            return OutId;
        }

        public void setOutId(String OutId) {
            this.OutId = OutId;
        }

        public double getInPrice() {
            return InPrice;
        }

        public void setInPrice(double InPrice) {
            this.InPrice = InPrice;
        }

        public String getOutDetailId() {
            return OutDetailId;
        }

        public void setOutDetailId(String OutDetailId) {
            this.OutDetailId = OutDetailId;
        }
    }
}
