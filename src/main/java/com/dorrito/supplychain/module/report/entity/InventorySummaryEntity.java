/*
 * Models an inventory result: the outer class carries paging counts, a cost time string and a
 * single RowsBean rather than a list, and that RowsBean holds five double totals plus a list of
 * DetailBean entries. A DetailBean can also hold a list of other DetailBean objects and an expand
 * flag, so callers can arrange entries as a tree. Nothing here builds that tree or reads the flag.
 * Every type only stores and returns what is set, with no checks or derived values.
 */
package com.dorrito.supplychain.module.report.entity;

import java.util.ArrayList;
import java.util.List;

public class InventorySummaryEntity {

    /**
     * total, records and page are ints that read 0 until set.
     */
    private int total;
    private String costtime;
    private int records;
    private int page;
    /**
     * A single object: getRows returns one RowsBean or null, never a list.
     */
    private RowsBean rows;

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

    public RowsBean getRows() {
        return rows;
    }

    public void setRows(RowsBean rows) {
        this.rows = rows;
    }

    public static class RowsBean {
        /**
         * All five totals are doubles reading 0.0 until set; nothing here recomputes them from
         * Detail, so they keep their set values even if the list changes.
         */
        private double StockRatio;
        private double SumInAmount;
        private double SumOutAmount;
        private double StartAmount;
        private double EndAmount;
        /**
         * Null until setDetail runs, unlike DetailBean.detailBeans, which starts as an empty list;
         * code that walks both levels must guard this one against null.
         */
        private List<DetailBean> Detail;

        public double getStockRatio() {
            return StockRatio;
        }

        public void setStockRatio(double stockRatio) {
            StockRatio = stockRatio;
        }

        public double getEndAmount() {
            return EndAmount;
        }

        public void setEndAmount(double endAmount) {
            EndAmount = endAmount;
        }

        public double getSumInAmount() {
            return SumInAmount;
        }

        public void setSumInAmount(double sumInAmount) {
            SumInAmount = sumInAmount;
        }

        public double getSumOutAmount() {
            return SumOutAmount;
        }

        public void setSumOutAmount(double sumOutAmount) {
            SumOutAmount = sumOutAmount;
        }

        public double getStartAmount() {
            return StartAmount;
        }

        public void setStartAmount(double startAmount) {
            StartAmount = startAmount;
        }

        public List<DetailBean> getDetail() {
            return Detail;
        }

        public void setDetail(List<DetailBean> detail) {
            Detail = detail;
        }

        /**
         * Static, so entries can exist without a RowsBean; the quantity fields differ in type,
         * with SumOutAmount, StartAmount and SumInAmount as ints and EndAmount and StockRatio as
         * doubles.
         */
        public static class DetailBean {
            private double SumOutMoney;
            /**
             * An int setter cannot take a fraction, so a quantity of 2.5 must be cast or rounded
             * by the caller before it fits here, while EndAmount keeps it as 2.5.
             */
            private int SumOutAmount;
            private double StartMoney;
            private String Code;
            private String MaterialId;
            private int StartAmount;
            private String FullName;
            private String ModelId;
            private double SumInMoney;
            private double EndMoney;
            private String Units;
            private double EndAmount;
            /**
             * A separate copy from RowsBean.StockRatio; nothing links the two values.
             */
            private double StockRatio;
            private String Color;
            private int SumInAmount;
            private String ModelName;
            private String Standard;
            /**
             * Starts false, and only setExpand changes it, so whatever toggles expansion must call
             * that setter.
             */
            private boolean isExpand;
            /**
             * Each instance starts with its own empty ArrayList, so getDetailBeans is non-null
             * unless setDetailBeans(null) is called; the list may hold further DetailBean objects
             * to any depth.
             */
            private List<DetailBean> detailBeans = new ArrayList<>();

            public boolean isExpand() {
                return isExpand;
            }

            public void setExpand(boolean expand) {
                isExpand = expand;
            }

            /**
             * Returns the live list, not a copy, so adding children through it changes this entry
             * directly.
             */
            public List<DetailBean> getDetailBeans() {
                return detailBeans;
            }

            public String getStandard() {
                return Standard;
            }

            public void setStandard(String standard) {
                Standard = standard;
            }

            /**
             * Replaces the list reference outright, so the caller's list is then shared with this
             * entry; passing null makes getDetailBeans return null.
             */
            public void setDetailBeans(List<DetailBean> detailBeans) {
                this.detailBeans = detailBeans;
            }

            public String getMaterialId() {
                return MaterialId;
            }

            public void setMaterialId(String materialId) {
                MaterialId = materialId;
            }

            public String getModelName() {
                return ModelName;
            }

            public void setModelName(String modelName) {
                ModelName = modelName;
            }

            public int getSumOutAmount() {
                return SumOutAmount;
            }

            public void setSumOutAmount(int sumOutAmount) {
                SumOutAmount = sumOutAmount;
            }

            public String getColor() {
                return Color;
            }

            public void setColor(String color) {
                Color = color;
            }

            public int getStartAmount() {
                return StartAmount;
            }

            public void setStartAmount(int startAmount) {
                StartAmount = startAmount;
            }

            public String getCode() {
                return Code;
            }

            public void setCode(String code) {
                Code = code;
            }

            public String getUnits() {
                return Units;
            }

            public void setUnits(String units) {
                Units = units;
            }

            public double getSumOutMoney() {
                return SumOutMoney;
            }

            public void setSumOutMoney(double sumOutMoney) {
                SumOutMoney = sumOutMoney;
            }

            public double getStockRatio() {
                return StockRatio;
            }

            public void setStockRatio(double stockRatio) {
                StockRatio = stockRatio;
            }

            public double getEndMoney() {
                return EndMoney;
            }

            public void setEndMoney(double endMoney) {
                EndMoney = endMoney;
            }

            public double getEndAmount() {
                return EndAmount;
            }

            public void setEndAmount(double endAmount) {
                EndAmount = endAmount;
            }

            public double getStartMoney() {
                return StartMoney;
            }

            public void setStartMoney(double startMoney) {
                StartMoney = startMoney;
            }

            public double getSumInMoney() {
                return SumInMoney;
            }

            public void setSumInMoney(double sumInMoney) {
                SumInMoney = sumInMoney;
            }

            public int getSumInAmount() {
                return SumInAmount;
            }

            public void setSumInAmount(int sumInAmount) {
                SumInAmount = sumInAmount;
            }

            public String getFullName() {
                return FullName;
            }

            public void setFullName(String fullName) {
                FullName = fullName;
            }

            public String getModelId() {
                return ModelId;
            }

            public void setModelId(String modelId) {
                ModelId = modelId;
            }
        }
    }
}
