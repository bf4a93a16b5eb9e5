/*
 * Holds one record with an integer Id, two strings, one AuxiliaryDataBean and a list of them, all
 * set and read through plain accessors with no checks or derived values. The single bean and the
 * list are separate fields, so setting one leaves the other untouched and nothing keeps them in
 * step. Object fields read null and Id reads 0 until a setter runs.
 */
package com.dorrito.supplychain.module.report.entity;

import java.util.List;

public  class AuxiliarywithcostdetailEntity {
    private int Id;
    private String Flex;
    private String FlexName;
    /**
     * Independent of the AuxiliaryData list below; a caller that fills only the list still gets
     * null here.
     */
    private   AuxiliaryDataBean auxiliaryDataBean;

    public AuxiliaryDataBean getAuxiliaryDataBean() {
        return auxiliaryDataBean;
    }

    public void setAuxiliaryDataBean(AuxiliaryDataBean auxiliaryDataBean) {
        this.auxiliaryDataBean = auxiliaryDataBean;
    }

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getFlex() {
        return Flex;
    }

    public void setFlex(String flex) {
        Flex = flex;
    }

    public String getFlexName() {
        return FlexName;
    }

    public void setFlexName(String flexName) {
        FlexName = flexName;
    }

    private List<AuxiliaryDataBean> AuxiliaryData;

    public List<AuxiliaryDataBean> getAuxiliaryData() {
        // Returns the stored list itself, so changes made through it show up in this object; it is
        // null until setAuxiliaryData is called.
        return AuxiliaryData;
    }

    public void setAuxiliaryData(List<AuxiliaryDataBean> auxiliaryData) {
        AuxiliaryData = auxiliaryData;
    }

    /**
     * Static, so instances are made without an enclosing AuxiliarywithcostdetailEntity;
     * EnabledMark is an int with no range check and reads 0 when never set, indistinguishable from
     * a stored 0.
     */
    public static class AuxiliaryDataBean {
        private String AuxiliaryId;
        private String AuxiliaryCode;
        private String AuxiliaryName;
        private int EnabledMark;

        public String getAuxiliaryId() {
            return AuxiliaryId;
        }

        public void setAuxiliaryId(String AuxiliaryId) {
            this.AuxiliaryId = AuxiliaryId;
        }

        public String getAuxiliaryCode() {
            return AuxiliaryCode;
        }

        public void setAuxiliaryCode(String AuxiliaryCode) {
            this.AuxiliaryCode = AuxiliaryCode;
        }

        public String getAuxiliaryName() {
            return AuxiliaryName;
        }

        public void setAuxiliaryName(String AuxiliaryName) {
            this.AuxiliaryName = AuxiliaryName;
        }

        public int getEnabledMark() {
            return EnabledMark;
        }

        public void setEnabledMark(int EnabledMark) {
            this.EnabledMark = EnabledMark;
        }
    }
}
