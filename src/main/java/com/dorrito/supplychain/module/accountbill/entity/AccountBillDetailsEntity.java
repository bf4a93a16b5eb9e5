/*
 * Holds one reconciliation statement's detail as Model.getBillDetails delivers it to
 * AccountBillDetailsView.successGetBillDetails: a single MainBean header with the period's totals,
 * customer, company and state, plus a list of DetailBean lines. Both nested classes only store
 * values, with no logic. Every getter returns the stored value and every setter overwrites it, so
 * keeping the totals consistent with the lines is left to whoever fills them. Unset fields keep
 * Java defaults: 0 for numbers, and null for strings, Main and Detail.
 */
package com.dorrito.supplychain.module.accountbill.entity;

import java.util.List;

public class AccountBillDetailsEntity {

    /**
     * Null until setMain is called, so a view that reads getMain().getState() depends on the
     * header having been filled first.
     */
    private MainBean Main;

    /**
     * Also null until it is set. A statement whose list was never assigned looks different from an
     * empty one, so code that iterates getDetail() should check for null and not only for size
     * zero.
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
     * Header of the statement. Many of its fields repeat those of AccountBillListEntity, which
     * getReconciliationMainByApp returns instead of this class. CompanyId, CompanyName,
     * CreateUserId and IntervalId exist only here.
     */
    public static class MainBean {
        /**
         * Opening, closing, outgoing and incoming amounts are stored separately, and EndMoney is
         * not derived here. With BeginMoney 500.0, InMoney 200.0 and OutMoney 50.0, the object
         * still reports whatever EndMoney was set, or 0.0 if none was.
         */
        private double BeginMoney;
        private double EndMoney;
        private double OutMoney;
        /**
         * FPeriod and FYear are ints, so an unset period or year reads as 0 rather than null.
         */
        private int FPeriod;
        private double InMoney;
        private String Description;
        
        private String SaleOrgName;
        //业务员名称
        private String CreateUserName;
        //额度
        private double CreditMoney;
        /**
         * The setter parameter differs from the field only in case, so the bare assignment still
         * targets the field. setCompanyId and setSaleOrgName follow the same pattern.
         */
        public String getDescription() {
            return Description;
        }
        public void setDescription(String description) {
            Description = description;
        }
        /**
         * Reads CompanyId, which is declared further down. Java lets methods use fields declared
         * after them, so moving these accessors or the field does not change behaviour.
         */
        public String getCompanyId() {
            return CompanyId;
        }
        public void setCompanyId(String companyId) {
            CompanyId = companyId;
        }

        private int FYear;
        private String CreateUserId;
        private String CompanyId;
        private String CustomerId;
        private String IntervalId;
        private String CustomerName;
        private String SaleOrgId;
        private String CompanyName;
        private String ReconciliationId;
        /**
         * The meaning of each int value of State is not defined in this class. modifyBillState
         * sends a new int state, and the details view receives one back through
         * successModifyBillState.
         */
        private int State;
        private double BalancePaymentMoney;

        public int getFYear() {
            return FYear;
        }

        public void setFYear(int FYear) {
            this.FYear = FYear;
        }

        public String getCreateUserId() {
            return CreateUserId;
        }

        public void setCreateUserId(String CreateUserId) {
            this.CreateUserId = CreateUserId;
        }

        public String getIntervalId() {
            return IntervalId;
        }

        public void setIntervalId(String IntervalId) {
            this.IntervalId = IntervalId;
        }

        public String getCustomerId() {
            return CustomerId;
        }

        public void setCustomerId(String CustomerId) {
            this.CustomerId = CustomerId;
        }

        public double getBeginMoney() {
            return BeginMoney;
        }

        public void setBeginMoney(double BeginMoney) {
            this.BeginMoney = BeginMoney;
        }

        public double getOutMoney() {
            return OutMoney;
        }

        public void setOutMoney(double OutMoney) {
            this.OutMoney = OutMoney;
        }

        public String getCreateUserName() {
            return CreateUserName;
        }

        public void setCreateUserName(String CreateUserName) {
            this.CreateUserName = CreateUserName;
        }

        public String getCompanyName() {
            return CompanyName;
        }

        public void setCompanyName(String CompanyName) {
            this.CompanyName = CompanyName;
        }

        public double getEndMoney() {
            return EndMoney;
        }

        public void setEndMoney(double EndMoney) {
            this.EndMoney = EndMoney;
        }

        /**
         * Stored as a double, while getSumCreditMoneyToDate delivers a float to
         * successGetSumCreditMoneyToDate. Comparing the two widens the float to a double, which
         * can show small rounding differences.
         */
        public double getCreditMoney() {
            return CreditMoney;
        }

        public void setCreditMoney(double CreditMoney) {
            this.CreditMoney = CreditMoney;
        }

        public String getSaleOrgId() {
            return SaleOrgId;
        }

        public void setSaleOrgId(String SaleOrgId) {
            this.SaleOrgId = SaleOrgId;
        }

        public String getReconciliationId() {
            return ReconciliationId;
        }

        public void setReconciliationId(String ReconciliationId) {
            this.ReconciliationId = ReconciliationId;
        }

        public int getState() {
            return State;
        }

        public void setState(int State) {
            this.State = State;
        }

        public double getInMoney() {
            return InMoney;
        }

        public void setInMoney(double InMoney) {
            this.InMoney = InMoney;
        }

        public int getFPeriod() {
            return FPeriod;
        }

        public void setFPeriod(int FPeriod) {
            this.FPeriod = FPeriod;
        }

        public String getCustomerName() {
            return CustomerName;
        }

        public void setCustomerName(String CustomerName) {
            this.CustomerName = CustomerName;
        }

        public double getBalancePaymentMoney() {
            return BalancePaymentMoney;
        }

        public void setBalancePaymentMoney(double BalancePaymentMoney) {
            this.BalancePaymentMoney = BalancePaymentMoney;
        }

        public String getSaleOrgName() {
            return SaleOrgName;
        }

        public void setSaleOrgName(String saleOrgName) {
            SaleOrgName = saleOrgName;
        }
    }

    /**
     * One line of the statement. Its ReconciliationId is not checked against the one in MainBean.
     * It carries its own BeginMoney, EndMoney, InMoney and OutMoney next to product fields such as
     * Code, Color, Standard and SellPrice.
     */
    public static class DetailBean {
        /**
         * The meaning of each BillType value is not defined in this class; it is stored and
         * returned unchanged.
         */
        private int BillType;
        /**
         * Amount is an int while SellPrice is a double, so getAmount() * getSellPrice() yields a
         * double. For example, Amount 3 and SellPrice 12.5 give 37.5. No line total is stored in
         * this class.
         */
        private int Amount;
        private String BillNumber;
        private String ReconciliationDetailId;
        private String ReconciliationId;
        private String BillId;
        /**
         * Kept as a String, so any parsing or ordering by date happens outside this class.
         */
        private String AccountDate;
        private double BalancePaymentMoney;
        
        //额外的数据
        private double BeginMoney;
        private double EndMoney;
        private double OutMoney;
        private double InMoney;
        
        //产品型号
        private String Description;
        private String Units;

        private double SellPrice;
        private String Color;
        private String Standard;
        private String Code;
        
        

        //名称
        private String FullName;
        //简称
        private String ShortName;
        private String FactoryCode;

        public int getBillType() {
            return BillType;
        }

        public void setBillType(int BillType) {
            this.BillType = BillType;
        }

        public String getDescription() {
            return Description;
        }
        public void setDescription(String description) {
            Description = description;
        }
        public int getAmount() {
            return Amount;
        }

        public void setAmount(int Amount) {
            this.Amount = Amount;
        }

        public double getBeginMoney() {
            return BeginMoney;
        }

        public void setBeginMoney(double BeginMoney) {
            this.BeginMoney = BeginMoney;
        }

        public double getOutMoney() {
            return OutMoney;
        }

        public void setOutMoney(double OutMoney) {
            this.OutMoney = OutMoney;
        }

        public String getBillNumber() {
            return BillNumber;
        }

        public void setBillNumber(String BillNumber) {
            this.BillNumber = BillNumber;
        }

        public double getEndMoney() {
            return EndMoney;
        }

        public void setEndMoney(double EndMoney) {
            this.EndMoney = EndMoney;
        }

        public String getReconciliationId() {
            return ReconciliationId;
        }

        public void setReconciliationId(String ReconciliationId) {
            this.ReconciliationId = ReconciliationId;
        }

        public double getInMoney() {
            return InMoney;
        }

        public void setInMoney(double InMoney) {
            this.InMoney = InMoney;
        }

        public String getBillId() {
            return BillId;
        }

        public void setBillId(String BillId) {
            this.BillId = BillId;
        }

        public double getSellPrice() {
            return SellPrice;
        }

        public void setSellPrice(double SellPrice) {
            this.SellPrice = SellPrice;
        }

        public String getAccountDate() {
            return AccountDate;
        }

        public void setAccountDate(String AccountDate) {
            this.AccountDate = AccountDate;
        }

        public double getBalancePaymentMoney() {
            return BalancePaymentMoney;
        }

        public void setBalancePaymentMoney(double BalancePaymentMoney) {
            this.BalancePaymentMoney = BalancePaymentMoney;
        }

        public String getReconciliationDetailId() {
            return ReconciliationDetailId;
        }

        public void setReconciliationDetailId(String ReconciliationDetailId) {
            this.ReconciliationDetailId = ReconciliationDetailId;
        }

        public String getColor() {
            return Color;
        }

        public void setColor(String Color) {
            this.Color = Color;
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

        public String getFullName() {
            return FullName;
        }

        public void setFullName(String FullName) {
            this.FullName = FullName;
        }
    }
}
