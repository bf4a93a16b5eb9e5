/*
 * Serializable page of a customer's points history, as fastjson parses it in PointHistoryModel:
 * paging figures from the response plus a list of RowsBean entries. Each entry is one record with
 * customer, company and creator fields and an Integral amount. The model asks for 15 rows per page
 * sorted by CreateDate descending, so rows holds what the server returns for that one page.
 */
package com.dorrito.supplychain.module.point.bean;

import java.io.Serializable;
import java.util.List;

public class PointListBean implements Serializable {

    private int total;
    private String costtime;
    private int records;
    private int page;
    /**
     * Null when the response carries no rows, so readers should check before iterating.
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
     * Static nested so fastjson can build each row on its own, without an enclosing PointListBean
     * instance.
     */
    public static class RowsBean  implements Serializable {

        /**
         * The ids arrive as strings, while FlowId and Integral below are ints, so a non-numeric
         * value for those two would fail parsing.
         */
        private String CompanyId;
        private String Description;
        private String CustomerCode;
        /**
         * Holds the date as text; it is the column the model asks the server to sort by, newest
         * first.
         */
        private String CreateDate;
        private String CreateUserId;
        private String CustomerName;
        private String CreateUserName;
        private String CustomerId;
        /**
         * FlowId is an int, unlike the string ids above.
         */
        private int FlowId;
        private int Integral;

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

        public String getCustomerCode() {
            return CustomerCode;
        }

        public void setCustomerCode(String customerCode) {
            CustomerCode = customerCode;
        }

        public String getCreateUserId() {
            return CreateUserId;
        }

        public void setCreateUserId(String createUserId) {
            CreateUserId = createUserId;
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

        public int getFlowId() {
            return FlowId;
        }

        public void setFlowId(int flowId) {
            FlowId = flowId;
        }

        public int getIntegral() {
            return Integral;
        }

        public void setIntegral(int integral) {
            Integral = integral;
        }

        public String getCustomerName() {
            return CustomerName;
        }

        public void setCustomerName(String customerName) {
            CustomerName = customerName;
        }
    }
}
