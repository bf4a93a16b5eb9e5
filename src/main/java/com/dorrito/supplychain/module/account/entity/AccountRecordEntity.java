/*
 * Holds one page of a customer's money-flow statement as parsed from a JSON reply: paging counters
 * plus a list of RowsBean rows, one per bill that moved the balance. Each row carries its opening
 * balance, money in, money out and closing balance together with the BillId and BillNumber that
 * identify the bill. The BillId is what a detail query for that row takes. The class does no
 * computing of its own; it only holds what the reply contained.
 */
package com.dorrito.supplychain.module.account.entity;

import java.io.Serializable;
import java.util.List;

public class AccountRecordEntity {

    /**
     * total : 33.39
     * costtime : 9
     * records : 3
     * page : 1
     * rows : [{"CreateDate":"2019-01-11 21:29:01","AccountDate":"2019-01-11","Code":"","FullName":"","BillType":24,"BeginMoney":6849.69,"InMoney":0,"OutMoney":0.3,"Description":"净数对帐：出货单据","EndMoney":6849.39,"BillId":"3d578307-fa10-4860-b9cf-a19d82889124","BillNumber":"ZA1901110003"},{"CreateDate":"2019-01-11 21:29:01","AccountDate":"2019-01-11","Code":"","FullName":"","BillType":24,"BeginMoney":6837.9,"InMoney":0,"OutMoney":0.3,"Description":"净数对帐：出货单据","EndMoney":6837.6,"BillId":"b2738617-c9d6-40be-b44c-7aa8d77e5ef1","BillNumber":"ZA1901110005"},{"CreateDate":"2019-01-11 21:29:01","AccountDate":"2019-01-11","Code":"","FullName":"","BillType":24,"BeginMoney":6849.39,"InMoney":0,"OutMoney":-1.65,"Description":"净数对帐：出货单据","EndMoney":6851.04,"BillId":"a38bffd0-2a7c-40cc-b2b5-f5fecb981194","BillNumber":"ZA1901110004"}]
     */

    private int total;
    private String costtime;
    private int records;
    private int page;
    /**
     * Stays null until setRows is called, so callers should check it before iterating.
     */
    private List<RowsBean> rows;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public String getCosttime() {
        return costtime;
    }

    public void setCosttime(String costtime) {
        this.costtime = costtime;
    }

    public int getRecords() {
        return records;
    }

    public void setRecords(int records) {
        this.records = records;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Serializable, unlike the outer class, so a single row can be serialized on its own; all its
     * fields are Strings or primitives, so nothing further needs to implement Serializable.
     */
    public static class RowsBean  implements Serializable {
        /**
         * CreateDate : 2019-01-11 21:29:01
         * AccountDate : 2019-01-11
         * Code :
         * FullName :
         * BillType : 24
         * BeginMoney : 6849.69
         * InMoney : 0
         * OutMoney : 0.3
         * Description : 净数对帐：出货单据
         * EndMoney : 6849.39
         * BillId : 3d578307-fa10-4860-b9cf-a19d82889124
         * BillNumber : ZA1901110003
         */

        private String CreateDate;
        private String AccountDate;
        private String Code;
        private String FullName;
        private int BillType;
        /**
         * In the sample rows, EndMoney = BeginMoney + InMoney - OutMoney: 6849.69 + 0 - 0.3 =
         * 6849.39, and a negative OutMoney raises the balance, 6849.39 - (-1.65) = 6851.04; the
         * class stores the four values as sent and checks none of this.
         */
        private double BeginMoney;
        private double InMoney;
        private double OutMoney;
        private String Description;
        private double EndMoney;
        /**
         * Key of the bill behind this row; it is the id a caller passes on to fetch that bill's
         * detail, for example as receiveId in getReceiveMoneyOrder.
         */
        private String BillId;
        private String BillNumber;
        /**
         * Absent from the sample rows; as a double it reads 0.0 whenever nothing has set it.
         */
        private double BalancePaymentMoney;//回款金额

        public String getCreateDate() {
            return CreateDate;
        }

        /**
         * Returns this so calls can be chained; the other setters of this class return void.
         */
        public RowsBean setCreateDate(String createDate) {
            CreateDate = createDate;
            return this;
        }

        public int getBillType() {
            return BillType;
        }

        public void setBillType(int billType) {
            BillType = billType;
        }

        public double getEndMoney() {
            return EndMoney;
        }

        public void setEndMoney(double endMoney) {
            EndMoney = endMoney;
        }

        public String getDescription() {
            return Description;
        }

        public void setDescription(String description) {
            Description = description;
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

        public String getBillId() {
            return BillId;
        }

        public void setBillId(String billId) {
            BillId = billId;
        }

        public String getAccountDate() {
            return AccountDate;
        }

        public void setAccountDate(String accountDate) {
            AccountDate = accountDate;
        }

        public double getBeginMoney() {
            return BeginMoney;
        }

        public void setBeginMoney(double beginMoney) {
            BeginMoney = beginMoney;
        }

        public double getOutMoney() {
            return OutMoney;
        }

        public void setOutMoney(double outMoney) {
            OutMoney = outMoney;
        }

        public String getCode() {
            return Code;
        }

        public void setCode(String code) {
            Code = code;
        }

        public String getBillNumber() {
            return BillNumber;
        }

        public void setBillNumber(String billNumber) {
            BillNumber = billNumber;
        }

        public double getBalancePaymentMoney() {
            return BalancePaymentMoney;
        }

        public void setBalancePaymentMoney(double balancePaymentMoney) {
            BalancePaymentMoney = balancePaymentMoney;
        }
    }
}
