/*
 * Holds one money-receipt bill as parsed from a JSON reply: a MainBean header with audit, creation
 * and counterparty fields, and a list of DetailBean lines, each recording an amount received
 * through one account and payment way. It is the result type of getReceiveMoneyOrder in the detail
 * contract, reached from a money-flow row whose BillId is passed as the receipt id. The header's
 * ReceiveId and each line's ReceiveId tie the lines to that bill. Values are only stored; nothing
 * here sums or checks them.
 */
package com.dorrito.supplychain.module.account.entity;

import java.util.List;

public class ReceiveMoneyOrderDetailEntity {

    /**
     * Main : {"SingleTotal":"33.40","AuditDate":"2019-01-11","CompanyId":"a33bc95d-a6b8-4c86-be87-9ea06be44c8d","DiscountTotal":"0.00","ObjectId":"32e3baec-f582-4bdd-96fa-8801cbb93df9","CreateUserId":"98c5f51c-50e2-4867-acc0-fb31d8d34bed","Description":"","CreateUserName":"","UserName":"","AuditUserName":"","ObjectType":1,"BillType":1,"AccountDate":"2019-01-11","ReceiveId":"a38bffd0-2a7c-40cc-b2b5-f5fecb981194","ObjectName":"","State":3,"CreateDate":"2019-01-11 21:29:01","BillNumber":"ZA1901110004"}
     * Detail : [{"Description":"","ReceiveId":"a38bffd0-2a7c-40cc-b2b5-f5fecb981194","ReceiveDetailId":"2f699f06-f169-4fb0-88a4-94ef115eae54","AccountDate":"2019-01-11","AccountId":"dba13cea-6176-4dde-bb64-b616200dfdf0","OwnCost":0,"AccountWayId":"c31bf8d7-78a0-4363-8ec5-ea92ac3cd812","SingleTotal":"33.40","DiscountTotal":"0.00","DepartmentId":"b92271b3-e946-4366-b29c-c45cb52c7f0a","AccountWayType":5,"DiscountMoney":0,"BopName":"","BopId":"98c5f51c-50e2-4867-acc0-fb31d8d34bed","ReceiveMoney":1.65}]
     */

    private MainBean Main;
    /**
     * Stays null until setDetail runs, so check it before iterating.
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

    /**
     * Stores the list reference itself, not a copy, so later changes to the caller's list show
     * through getDetail.
     */
    public void setDetail(List<DetailBean> Detail) {
        this.Detail = Detail;
    }

    /**
     * The sample lists SingleTotal and DiscountTotal, but this class declares no fields for them,
     * so those header values are not held here.
     */
    public static class MainBean {
        /**
         * SingleTotal : 33.40
         * AuditDate : 2019-01-11
         * CompanyId : a33bc95d-a6b8-4c86-be87-9ea06be44c8d
         * DiscountTotal : 0.00
         * ObjectId : 32e3baec-f582-4bdd-96fa-8801cbb93df9
         * CreateUserId : 98c5f51c-50e2-4867-acc0-fb31d8d34bed
         * Description :
         * CreateUserName :
         * UserName :
         * AuditUserName :
         * ObjectType : 1
         * BillType : 1
         * AccountDate : 2019-01-11
         * ReceiveId : a38bffd0-2a7c-40cc-b2b5-f5fecb981194
         * ObjectName :
         * State : 3
         * CreateDate : 2019-01-11 21:29:01
         * BillNumber : ZA1901110004
         */

        private String AuditDate;
        private String CompanyId;
        private String ObjectId;
        private String CreateUserId;
        private String Description;
        private String CreateUserName;
        private String AuditUserName;
        /**
         * ObjectType, BillType and State are raw ints as sent; the class gives their values no
         * names.
         */
        private int ObjectType;
        private int BillType;
        private String AccountDate;
        /**
         * In the sample it matches the BillId and BillNumber of one AccountRecordEntity row, which
         * is how the receipt is reached from the statement.
         */
        private String ReceiveId;
        /**
         * Empty in the sample although ObjectId is set, so code showing the counterparty should
         * not rely on the name being filled.
         */
        private String ObjectName;
        private int State;
        private String CreateDate;
        private String BillNumber;



        public int getBillType() {
            return BillType;
        }

        public void setBillType(int billType) {
            BillType = billType;
        }

        public String getAuditDate() {
            return AuditDate;
        }

        public void setAuditDate(String auditDate) {
            AuditDate = auditDate;
        }

        public String getDescription() {
            return Description;
        }

        public void setDescription(String description) {
            Description = description;
        }


        public String getCompanyId() {
            return CompanyId;
        }

        public void setCompanyId(String companyId) {
            CompanyId = companyId;
        }

        public String getObjectId() {
            return ObjectId;
        }

        public void setObjectId(String objectId) {
            ObjectId = objectId;
        }

        public String getCreateUserId() {
            return CreateUserId;
        }

        public void setCreateUserId(String createUserId) {
            CreateUserId = createUserId;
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

        public String getObjectName() {
            return ObjectName;
        }

        public void setObjectName(String objectName) {
            ObjectName = objectName;
        }

        public int getObjectType() {
            return ObjectType;
        }

        public void setObjectType(int objectType) {
            ObjectType = objectType;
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

        public String getAccountDate() {
            return AccountDate;
        }

        public void setAccountDate(String accountDate) {
            AccountDate = accountDate;
        }

        public String getReceiveId() {
            return ReceiveId;
        }

        public void setReceiveId(String receiveId) {
            ReceiveId = receiveId;
        }
    }

    /**
     * One received amount; ReceiveMoney is a double, so a sum over lines may carry binary rounding
     * error and should be rounded before comparing with a total.
     */
    public static class DetailBean {
        /**
         * Description :
         * ReceiveId : a38bffd0-2a7c-40cc-b2b5-f5fecb981194
         * ReceiveDetailId : 2f699f06-f169-4fb0-88a4-94ef115eae54
         * AccountDate : 2019-01-11
         * AccountId : dba13cea-6176-4dde-bb64-b616200dfdf0
         * OwnCost : 0
         * AccountWayId : c31bf8d7-78a0-4363-8ec5-ea92ac3cd812
         * SingleTotal : 33.40
         * DiscountTotal : 0.00
         * DepartmentId : b92271b3-e946-4366-b29c-c45cb52c7f0a
         * AccountWayType : 5
         * DiscountMoney : 0
         * BopName :
         * BopId : 98c5f51c-50e2-4867-acc0-fb31d8d34bed
         * ReceiveMoney : 1.65
         */

        private String Description;
        private String ReceiveId;
        /**
         * Key of this line, while ReceiveId is shared by every line of the same receipt.
         */
        private String ReceiveDetailId;
        private String AccountId;
        private String AccountWayId;
        /**
         * Raw int as sent, with AccountWayId holding the matching record key; no constant here
         * names the values.
         */
        private int AccountWayType;
        /**
         * In the sample, 1.65 here matches that statement row's OutMoney of -1.65 with the sign
         * flipped, and that row's EndMoney rises by 1.65, from 6849.39 to 6851.04.
         */
        private double ReceiveMoney;
        private String BopName;
        /**
         * Holds the same id as the header's CreateUserId in the sample; BopName is empty there.
         */
        private String BopId;
        /**
         * The sample also lists OwnCost, DiscountMoney, AccountDate, SingleTotal and DiscountTotal
         * per line; none has a field here, so those values are not held.
         */
        private String DepartmentId;


        public double getReceiveMoney() {
            return ReceiveMoney;
        }

        /**
         * Lower-case parameter names let these setters assign the capitalised fields without this.
         */
        public void setReceiveMoney(double receiveMoney) {
            ReceiveMoney = receiveMoney;
        }

        public int getAccountWayType() {
            return AccountWayType;
        }

        public void setAccountWayType(int accountWayType) {
            AccountWayType = accountWayType;
        }

        public String getAccountId() {
            return AccountId;
        }

        public void setAccountId(String accountId) {
            AccountId = accountId;
        }

        public String getDescription() {
            return Description;
        }

        public void setDescription(String description) {
            Description = description;
        }

        public String getBopId() {
            return BopId;
        }

        public void setBopId(String bopId) {
            BopId = bopId;
        }

        public String getBopName() {
            return BopName;
        }

        public void setBopName(String bopName) {
            BopName = bopName;
        }

        public String getDepartmentId() {
            return DepartmentId;
        }

        public void setDepartmentId(String departmentId) {
            DepartmentId = departmentId;
        }

        public String getReceiveId() {
            return ReceiveId;
        }

        public void setReceiveId(String receiveId) {
            ReceiveId = receiveId;
        }

        public String getAccountWayId() {
            return AccountWayId;
        }

        public void setAccountWayId(String accountWayId) {
            AccountWayId = accountWayId;
        }

        public String getReceiveDetailId() {
            return ReceiveDetailId;
        }

        /**
         * Like every accessor in this class, it only stores or returns the field, with no check of
         * the id's format.
         */
        public void setReceiveDetailId(String receiveDetailId) {
            ReceiveDetailId = receiveDetailId;
        }
    }
}
