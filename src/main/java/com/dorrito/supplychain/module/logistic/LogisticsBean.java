/*
 * Serializable holder for a waybill's track list, so it can travel in Intent or Bundle extras.
 * Each DataBean is one track point with a waybill code, a description and a time string.
 */
package com.dorrito.supplychain.module.logistic;

import java.io.Serializable;
import java.util.List;

/**
 * 物流信息：data 为物流轨迹，从早到晚排列
 */
public class LogisticsBean implements Serializable {

    /**
     * Null until set, so callers must check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String WaybillCode;//运单号
        private String OpeRemark;//轨迹描述
        private String OpeTime;//时间 yyyy-MM-dd HH:mm:ss

        public String getWaybillCode() {
            return WaybillCode;
        }

        public void setWaybillCode(String WaybillCode) {
            this.WaybillCode = WaybillCode;
        }

        public String getOpeRemark() {
            return OpeRemark;
        }

        public void setOpeRemark(String OpeRemark) {
            this.OpeRemark = OpeRemark;
        }

        public String getOpeTime() {
            return OpeTime;
        }

        public void setOpeTime(String OpeTime) {
            this.OpeTime = OpeTime;
        }
    }
}
