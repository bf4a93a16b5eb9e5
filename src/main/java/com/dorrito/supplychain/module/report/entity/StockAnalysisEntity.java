/*
 * Holds one paged result of stock amounts. The top level carries paging counters, a timing string
 * and a single RowsBean. RowsBean holds summary amounts and a Detail list of DetailBean rows, each
 * with identifiers, descriptive strings and amounts. DetailBean also carries isExpand and a
 * detailBeans list of further DetailBean objects, so rows can nest to any depth, unlike the fixed
 * four-level trees elsewhere in this package. The classes only store and return values; no amount,
 * ratio or count is computed here.
 */
package com.dorrito.supplychain.module.report.entity;

import java.util.ArrayList;
import java.util.List;

public class StockAnalysisEntity {

    /**
     * total, records and page are plain ints with no relation enforced between them, and all
     * default to 0.
     */
    private int total;
    /**
     * costtime is a String, not a number, and is never parsed here.
     */
    private String costtime;
    private int records;
    private int page;
    /**
     * A single RowsBean, not a list. It is null until setRows is called, so readers must check it
     * before reaching the summary or Detail.
     */
    private RowsBean rows;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total=total;
    }

    public String getCosttime() {
        return costtime;
    }

    public void setCosttime(String costtime) {
        this.costtime=costtime;
    }

    public int getRecords() {
        return records;
    }

    public void setRecords(int records) {
        this.records=records;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page=page;
    }

    public RowsBean getRows() {
        return rows;
    }

    public void setRows(RowsBean rows) {
        this.rows=rows;
    }

    public static class RowsBean {

        /**
         * Summary amounts are stored exactly as given. StockRatio is not derived from the other
         * amounts here, so changing an amount leaves the ratio as it was.
         */
        private double StockRatio;
        private double BillUseAmount;
        private double DistributeUseAmount;
        private double SysteamAmount;
        private double DistributeAmount;
        private double NowAmount;
        /**
         * Null until set, unlike detailBeans inside each row, which starts as an empty list.
         */
        private List<DetailBean> Detail;

        public double getStockRatio() {
            return StockRatio;
        }

        public void setStockRatio(double StockRatio) {
            this.StockRatio=StockRatio;
        }

        public double getBillUseAmount() {
            return BillUseAmount;
        }

        public void setBillUseAmount(double BillUseAmount) {
            this.BillUseAmount=BillUseAmount;
        }

        public double getDistributeUseAmount() {
            return DistributeUseAmount;
        }

        public void setDistributeUseAmount(double DistributeUseAmount) {
            this.DistributeUseAmount=DistributeUseAmount;
        }

        public double getSysteamAmount() {
            return SysteamAmount;
        }

        /**
         * The parameter differs only in case, so the assignment writes the field SysteamAmount.
         */
        public void setSysteamAmount(double systeamAmount) {
            SysteamAmount=systeamAmount;
        }

        public double getDistributeAmount() {
            return DistributeAmount;
        }

        public void setDistributeAmount(double DistributeAmount) {
            this.DistributeAmount=DistributeAmount;
        }

        public double getNowAmount() {
            return NowAmount;
        }

        public void setNowAmount(double NowAmount) {
            this.NowAmount=NowAmount;
        }

        public List<DetailBean> getDetail() {
            return Detail;
        }

        public void setDetail(List<DetailBean> Detail) {
            this.Detail=Detail;
        }

        /**
         * One detail row. Unlike the capitalized fields, isExpand and detailBeans are named in
         * lower case, and detailBeans gets a non-null default here.
         */
        public static class DetailBean {

            private double BillUseAmount;
            private String Code;
            private double DistributeUseAmount;

            private String FullName;
            private double NowAmount;
            private String Color;
            private String MaterialId;
            private String Standard;
            private double SysteamAmount;
            private String Units;
            private double StockRatio;
            private String FactoryCode;
            private double DistributeAmount;
            /**
             * Defaults to false.
             */
            private boolean isExpand;
            /**
             * Starts as an empty ArrayList, so rows can be added without a null check, but
             * setDetailBeans can still replace it with null. Elements are DetailBean, so nesting
             * can repeat to any depth; a row placed inside its own list would make a recursive
             * walk never end.
             */
            private List<DetailBean> detailBeans = new ArrayList<>();
            private String ModelId;
            private String ModelName;

            public String getModelId() {
                return ModelId;
            }

            public void setModelId(String modelId) {
                ModelId = modelId;
            }

            public String getModelName() {
                return ModelName;
            }

            public void setModelName(String modelName) {
                ModelName = modelName;
            }

            /**
             * Under JavaBeans naming, isExpand() and setExpand(boolean) form a property called
             * expand, not isExpand, so bean-based tools see it under that name.
             */
            public boolean isExpand() {
                return isExpand;
            }

            public void setExpand(boolean expand) {
                isExpand = expand;
            }

            /**
             * Returns the live list, not a copy, so edits through it change this row's nested
             * rows.
             */
            public List<DetailBean> getDetailBeans() {
                return detailBeans;
            }

            public void setDetailBeans(List<DetailBean> detailBeans) {
                this.detailBeans = detailBeans;
            }

            public String getMaterialId() {
                return MaterialId;
            }

            public void setMaterialId(String materialId) {
                MaterialId=materialId;
            }

            public String getColor() {
                return Color;
            }

            public void setColor(String color) {
                Color=color;
            }

            public double getBillUseAmount() {
                return BillUseAmount;
            }

            public void setBillUseAmount(double BillUseAmount) {
                this.BillUseAmount=BillUseAmount;
            }

            public String getStandard() {
                return Standard;
            }

            public void setStandard(String standard) {
                Standard=standard;
            }

            public double getDistributeUseAmount() {
                return DistributeUseAmount;
            }

            public void setDistributeUseAmount(double DistributeUseAmount) {
                this.DistributeUseAmount=DistributeUseAmount;
            }

            public double getSysteamAmount() {
                return SysteamAmount;
            }

            /**
             * The parameter differs only in case, so the assignment writes the field.
             */
            public void setSysteamAmount(double systeamAmount) {
                SysteamAmount=systeamAmount;
            }

            public String getCode() {
                return Code;
            }

            public void setCode(String Code) {
                this.Code=Code;
            }

            public String getUnits() {
                return Units;
            }

            public void setUnits(String units) {
                Units=units;
            }

            public double getNowAmount() {
                return NowAmount;
            }

            public void setNowAmount(double NowAmount) {
                this.NowAmount=NowAmount;
            }

            public double getStockRatio() {
                return StockRatio;
            }

            public void setStockRatio(double StockRatio) {
                this.StockRatio=StockRatio;
            }

            public String getFactoryCode() {
                return FactoryCode;
            }

            public void setFactoryCode(String FactoryCode) {
                this.FactoryCode=FactoryCode;
            }

            public String getFullName() {
                return FullName;
            }

            public void setFullName(String FullName) {
                this.FullName=FullName;
            }

            public double getDistributeAmount() {
                return DistributeAmount;
            }

            public void setDistributeAmount(double DistributeAmount) {
                this.DistributeAmount=DistributeAmount;
            }
        }
    }
}
