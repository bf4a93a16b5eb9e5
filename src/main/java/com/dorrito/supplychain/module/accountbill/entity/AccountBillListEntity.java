/*
 * Carries one reconciliation statement's summary. It serves both as a row that Model.getBillList
 * hands to AccountBillListView.successGetBillList and as the single summary that
 * getReconciliationMainByApp delivers to the details view. Besides plain accessors, it implements
 * Android's Parcelable. writeToParcel writes all twenty fields, and the Parcel constructor, called
 * through CREATOR, reads them back, so an instance can be passed through a Parcel and rebuilt.
 * Both methods must list the fields in the same order with the same types.
 */
package com.dorrito.supplychain.module.accountbill.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 *Project:SupplyChain
 *Description:对账单列表model
 */

public class AccountBillListEntity implements Parcelable {

    /**
     * Fields are declared in the same order that writeToParcel and the Parcel constructor use,
     * which makes a field missed on one side easier to spot.
     */
    private String ReconciliationId;
    private String IntervalName;
    private int FYear;
    private int FPeriod;
    private String CustomerId;
    private String CustomerName;
    private String SaleOrgId;
    private String SaleOrgName;
    private int State;
    private double BeginMoney;
    private double InMoney;
    private double OutMoney;
    private double BalancePaymentMoney;
    private double EndMoney;
    private double CreditMoney;
    private String Description;
    private String CreateUserName;
    /**
     * CreateDate and AuditDate are plain strings. They pass through the parcel as written, with no
     * parsing.
     */
    private String CreateDate;
    private String AuditDate;
    private String AuditUserName;

    public String getReconciliationId() {
        return ReconciliationId;
    }

    public void setReconciliationId(String ReconciliationId) {
        this.ReconciliationId = ReconciliationId;
    }

    public String getIntervalName() {
        return IntervalName;
    }

    public void setIntervalName(String IntervalName) {
        this.IntervalName = IntervalName;
    }

    public int getFYear() {
        return FYear;
    }

    public void setFYear(int FYear) {
        this.FYear = FYear;
    }

    public int getFPeriod() {
        return FPeriod;
    }

    public void setFPeriod(int FPeriod) {
        this.FPeriod = FPeriod;
    }

    public String getCustomerId() {
        return CustomerId;
    }

    public void setCustomerId(String CustomerId) {
        this.CustomerId = CustomerId;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    public void setCustomerName(String CustomerName) {
        this.CustomerName = CustomerName;
    }

    public String getSaleOrgId() {
        return SaleOrgId;
    }

    public void setSaleOrgId(String SaleOrgId) {
        this.SaleOrgId = SaleOrgId;
    }

    public String getSaleOrgName() {
        return SaleOrgName;
    }

    public void setSaleOrgName(String SaleOrgName) {
        this.SaleOrgName = SaleOrgName;
    }

    public int getState() {
        return State;
    }

    public void setState(int State) {
        this.State = State;
    }

    public double getBeginMoney() {
        return BeginMoney;
    }

    public void setBeginMoney(double BeginMoney) {
        this.BeginMoney = BeginMoney;
    }

    public double getInMoney() {
        return InMoney;
    }

    public void setInMoney(double InMoney) {
        this.InMoney = InMoney;
    }

    public double getOutMoney() {
        return OutMoney;
    }

    public void setOutMoney(double OutMoney) {
        this.OutMoney = OutMoney;
    }

    public double getBalancePaymentMoney() {
        return BalancePaymentMoney;
    }

    public void setBalancePaymentMoney(double BalancePaymentMoney) {
        this.BalancePaymentMoney = BalancePaymentMoney;
    }

    public double getEndMoney() {
        return EndMoney;
    }

    public void setEndMoney(double EndMoney) {
        this.EndMoney = EndMoney;
    }

    public double getCreditMoney() {
        return CreditMoney;
    }

    public void setCreditMoney(double CreditMoney) {
        this.CreditMoney = CreditMoney;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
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

    public String getAuditDate() {
        return AuditDate;
    }

    public void setAuditDate(String auditDate) {
        AuditDate = auditDate;
    }

    public String getAuditUserName() {
        return AuditUserName;
    }

    public void setAuditUserName(String auditUserName) {
        AuditUserName = auditUserName;
    }

    /**
     * Leaves every field at its default, 0 for numbers and null for strings, for code that builds
     * an entity through the setters.
     */
    public AccountBillListEntity() {
        super();
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. A Parcel holds no field names,
     * so a swap between two fields of the same type goes unnoticed. If InMoney and OutMoney were
     * swapped on one side only, a bill written with InMoney 100.0 and OutMoney 40.0 would come
     * back as 40.0 and 100.0. Reading an int where a double was written misreads every value after
     * it.
     */
    protected AccountBillListEntity(Parcel in) {
        ReconciliationId = in.readString();
        IntervalName = in.readString();
        FYear = in.readInt();
        FPeriod = in.readInt();
        CustomerId = in.readString();
        CustomerName = in.readString();
        SaleOrgId = in.readString();
        SaleOrgName = in.readString();
        State = in.readInt();
        BeginMoney = in.readDouble();
        InMoney = in.readDouble();
        OutMoney = in.readDouble();
        BalancePaymentMoney = in.readDouble();
        EndMoney = in.readDouble();
        CreditMoney = in.readDouble();
        Description = in.readString();
        CreateUserName = in.readString();
        CreateDate = in.readString();
        AuditDate = in.readString();
        AuditUserName = in.readString();
    }

    /**
     * Android looks up this public static field named CREATOR to rebuild instances. newArray
     * returns an array whose slots are all null.
     */
    public static final Creator<AccountBillListEntity> CREATOR = new Creator<AccountBillListEntity>() {
        @Override
        public AccountBillListEntity createFromParcel(Parcel in) {
            return new AccountBillListEntity(in);
        }

        @Override
        public AccountBillListEntity[] newArray(int size) {
            return new AccountBillListEntity[size];
        }
    };

    /**
     * Returns 0 because the entity holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is not used, and every field is written unconditionally. writeString accepts null, so
     * a missing name or date comes back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ReconciliationId);
        dest.writeString(IntervalName);
        dest.writeInt(FYear);
        dest.writeInt(FPeriod);
        dest.writeString(CustomerId);
        dest.writeString(CustomerName);
        dest.writeString(SaleOrgId);
        dest.writeString(SaleOrgName);
        dest.writeInt(State);
        dest.writeDouble(BeginMoney);
        dest.writeDouble(InMoney);
        dest.writeDouble(OutMoney);
        dest.writeDouble(BalancePaymentMoney);
        dest.writeDouble(EndMoney);
        dest.writeDouble(CreditMoney);
        dest.writeString(Description);
        dest.writeString(CreateUserName);
        dest.writeString(CreateDate);
        dest.writeString(AuditDate);
        dest.writeString(AuditUserName);

    }
}
