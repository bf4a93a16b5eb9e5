/*
 * Wraps a response with an int Code, a Msg string and one DataBean that holds an interval id, a
 * name and begin and end dates, all through plain accessors. Nothing here checks Code or Msg, and
 * data stays null until setData runs, so readers must guard it.
 */
package com.dorrito.supplychain.module.report.entity;

public class OutstandingEntity {

    private int Code;
    private String Msg;
    private DataBean data;

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getCode() {
        return Code;
    }

    public void setCode(int code) {
        Code = code;
    }

    public static class DataBean {
        private String IntervalId;
        private String IntervalName;
        /**
         * Both dates are kept as strings; nothing here parses them or checks that BeginDate comes
         * before EndDate.
         */
        private String EndDate;
        private String BeginDate;

        public String getIntervalName() {
            return IntervalName;
        }

        public void setIntervalName(String intervalName) {
            IntervalName = intervalName;
        }

        public String getIntervalId() {
            return IntervalId;
        }

        public void setIntervalId(String intervalId) {
            IntervalId = intervalId;
        }

        public String getEndDate() {
            return EndDate;
        }

        public void setEndDate(String endDate) {
            EndDate = endDate;
        }

        public String getBeginDate() {
            return BeginDate;
        }

        public void setBeginDate(String beginDate) {
            BeginDate = beginDate;
        }
    }
}
