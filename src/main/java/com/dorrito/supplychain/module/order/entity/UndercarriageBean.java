/*
 * Holds a reply of an int Code, a Msg string and a list of material entries, each with an id,
 * code, name, color, standard and short name as Strings. Values are only stored and returned.
 */
package com.dorrito.supplychain.module.order.entity;

import java.util.List;

public class UndercarriageBean {

    /**
     * Reads 0 until set, so a code that was never given cannot be told apart from a stored 0.
     */
    private int Code;
    private String Msg;
    /**
     * Unlike Code and Msg, this field is lowercase data; it is null until setData, and getData
     * returns the stored list itself.
     */
    private List<DataBean> data;

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Entries are not checked for repeats, so the list may hold two entries with the same
     * MaterialId.
     */
    public static class DataBean {

        private String MaterialId;
        private String MaterialCode;
        private String MaterialName;
        private String Color;
        private String Standard;
        private String ShortName;

        public String getMaterialId() {
            return MaterialId;
        }

        public void setMaterialId(String MaterialId) {
            this.MaterialId = MaterialId;
        }

        public String getMaterialCode() {
            return MaterialCode;
        }

        public void setMaterialCode(String MaterialCode) {
            this.MaterialCode = MaterialCode;
        }

        public String getMaterialName() {
            return MaterialName;
        }

        public void setMaterialName(String MaterialName) {
            this.MaterialName = MaterialName;
        }

        public String getColor() {
            return Color;
        }

        public void setColor(String Color) {
            this.Color = Color;
        }

        public String getStandard() {
            return Standard;
        }

        public void setStandard(String Standard) {
            this.Standard = Standard;
        }

        public String getShortName() {
            return ShortName;
        }

        public void setShortName(String ShortName) {
            this.ShortName = ShortName;
        }
    }
}
