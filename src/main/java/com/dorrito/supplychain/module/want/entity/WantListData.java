/*
 * Response model for the want list, parsed by WantModel from the response's entity string. It
 * nests three levels: series, each holding models, each holding materials, with a cost string at
 * the top. Each series also carries a select flag and each material a count, starting at false and
 * 0, which are kept next to the parsed server fields.
 */
package com.dorrito.supplychain.module.want.entity;

import java.util.List;

public class WantListData {

    /**
     * Cost is held as text, not a number, so any arithmetic on it needs parsing by the caller.
     */
    private String Cost;
    /**
     * Series, models and materials stay null when the response omits them, so code walking the
     * tree must check each level before iterating.
     */
    private List<SeriesBean> Series;

    public String getCost() {
        return Cost;
    }

    public void setCost(String Cost) {
        this.Cost = Cost;
    }

    public List<SeriesBean> getSeries() {
        return Series;
    }

    public void setSeries(List<SeriesBean> Series) {
        this.Series = Series;
    }

    public static class SeriesBean {

        /**
         * Defaults to false on every new or parsed SeriesBean and holds a per-series on/off state
         * that changes through setSelect.
         */
        private boolean select = false;

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        private String SeriesId;
        private String SeriesName;
        private List<ModelsBean> models;

        public String getSeriesId() {
            return SeriesId;
        }

        public void setSeriesId(String SeriesId) {
            this.SeriesId = SeriesId;
        }

        public String getSeriesName() {
            return SeriesName;
        }

        public void setSeriesName(String SeriesName) {
            this.SeriesName = SeriesName;
        }

        public List<ModelsBean> getModels() {
            return models;
        }

        public void setModels(List<ModelsBean> models) {
            this.models = models;
        }

        public static class ModelsBean {

            /**
             * MaterialPath is held per model, not per material, so the materials under one model
             * have no path of their own.
             */
            private String MaterialPath;

            public String getMaterialPath() {
                return MaterialPath;
            }

            public void setMaterialPath(String materialPath) {
                MaterialPath = materialPath;
            }

            private String ModelId;
            private String ModelName;
            private List<MaterialsBean> materials;

            public String getModelId() {
                return ModelId;
            }

            public void setModelId(String ModelId) {
                this.ModelId = ModelId;
            }

            public String getModelName() {
                return ModelName;
            }

            public void setModelName(String ModelName) {
                this.ModelName = ModelName;
            }

            public List<MaterialsBean> getMaterials() {
                return materials;
            }

            public void setMaterials(List<MaterialsBean> materials) {
                this.materials = materials;
            }

            public static class MaterialsBean {

                /**
                 * Each material carries its own ModelName besides MaterialId, Standard and Color,
                 * so one entry can describe its line without reaching up to its ModelsBean.
                 */
                private String ModelName;
                private String MaterialId;
                private String Standard;
                private String Color;
                /**
                 * count starts at 0 on each MaterialsBean and changes only through setCount; it is
                 * a plain int with no range check.
                 */
                private int count;

                public String getModelName() {
                    return ModelName;
                }

                public void setModelName(String ModelName) {
                    this.ModelName = ModelName;
                }

                public int getCount() {
                    return count;
                }

                public void setCount(int count) {
                    this.count = count;
                }

                public String getMaterialId() {
                    return MaterialId;
                }

                public void setMaterialId(String MaterialId) {
                    this.MaterialId = MaterialId;
                }

                public String getStandard() {
                    return Standard;
                }

                public void setStandard(String Standard) {
                    this.Standard = Standard;
                }

                public String getColor() {
                    return Color;
                }

                public void setColor(String Color) {
                    this.Color = Color;
                }
            }
        }
    }
}
