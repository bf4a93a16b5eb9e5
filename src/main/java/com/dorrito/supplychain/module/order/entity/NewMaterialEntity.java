/*
 * Holds a top-level Cost string and MinAmount with a list of models. Each model carries quantity
 * figures, type codes, a state and a max amount as strings, a grouping flag, a sort code and its
 * own list of materials. The nesting runs from entity to Models to Materials, and each material
 * also stores a ModelId of its own. All three classes only store and return values: none checks
 * ranges, orders models by SortCode, or keeps child ids in step with their parent.
 */
package com.dorrito.supplychain.module.order.entity;

import java.util.List;

public class NewMaterialEntity {

    /**
     * Stored as a String, unlike the int and double figures elsewhere in this file, so any
     * arithmetic needs the caller to parse it first.
     */
    private String Cost;
    private int MinAmount;
    /**
     * Null until set; the getter returns the stored list itself rather than a copy.
     */
    private List<ModelsBean> Models;


    public String getCost() {
        return Cost;
    }

    public void setCost(String Cost) {
        this.Cost = Cost;
    }

    public int getMinAmount() {
        return MinAmount;
    }

    public void setMinAmount(int MinAmount) {
        this.MinAmount = MinAmount;
    }

    public List<ModelsBean> getModels() {
        return Models;
    }

    public void setModels(List<ModelsBean> Models) {
        this.Models = Models;
    }

    /**
     * Each model mixes int quantities with the string fields maxAmount and state. A MaxQty of 10
     * and a maxAmount of "10" are separate values, so setting one leaves the other unchanged.
     */
    public static class ModelsBean {

        private int DetailType;
        /**
         * MinQty, MaxQty, SuggestQty, ModelSuggestQty, PurchasedQty, TInv, ModelAmount, ModelAvail
         * and ModelUseAmount are independent ints with no bounds kept between them. MinQty 5 with
         * MaxQty 2 is accepted as is, and each reads 0 until set.
         */
        private int MaxQty;
        private int MinQty;
        private int ModelAmount;
        private int ModelAvail;
        private String ModelId;
        private String ModelName;
        private int ModelSuggestQty;
        private int ModelUseAmount;
        private int PurchasedQty;
        private int SuggestQty;
        private int TInv;
        private int Type;
        private String maxAmount;
        private String state;
        /**
         * Exposed as the groupFirst bean property through isGroupFirst() and setGroupFirst,
         * following the JavaBeans boolean form rather than the field name.
         */
        private boolean isGroupFirst;
        /**
         * Null until setMaterials; the list is shared with whoever set or read it, so changes
         * through either reference show up here.
         */
        private List<MaterialsBean> Materials;
        /**
         * Only stored here. getModels keeps whatever order the list was given in, so sorting by
         * this value is up to the caller.
         */
        private int SortCode;

        public int getSortCode() {
            return SortCode;
        }

        public void setSortCode(int sortCode) {
            SortCode = sortCode;
        }

        public boolean isGroupFirst() {
            return isGroupFirst;
        }

        public void setGroupFirst(boolean groupFirst) {
            isGroupFirst = groupFirst;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getMaxAmount() {
            return maxAmount;
        }

        public void setMaxAmount(String maxAmount) {
            this.maxAmount = maxAmount;
        }

        public String getModelName() {
            return ModelName;
        }

        public void setModelName(String modelName) {
            ModelName = modelName;
        }

        public int getDetailType() {
            return DetailType;
        }

        public void setDetailType(int DetailType) {
            this.DetailType = DetailType;
        }

        public int getMaxQty() {
            return MaxQty;
        }

        public void setMaxQty(int MaxQty) {
            this.MaxQty = MaxQty;
        }

        public int getMinQty() {
            return MinQty;
        }

        public void setMinQty(int MinQty) {
            this.MinQty = MinQty;
        }

        public int getModelAmount() {
            return ModelAmount;
        }

        public void setModelAmount(int ModelAmount) {
            this.ModelAmount = ModelAmount;
        }

        public int getModelAvail() {
            return ModelAvail;
        }

        public void setModelAvail(int ModelAvail) {
            this.ModelAvail = ModelAvail;
        }

        public String getModelId() {
            return ModelId;
        }

        public void setModelId(String ModelId) {
            this.ModelId = ModelId;
        }

        public int getModelSuggestQty() {
            return ModelSuggestQty;
        }

        public void setModelSuggestQty(int ModelSuggestQty) {
            this.ModelSuggestQty = ModelSuggestQty;
        }

        public int getModelUseAmount() {
            return ModelUseAmount;
        }

        public void setModelUseAmount(int ModelUseAmount) {
            this.ModelUseAmount = ModelUseAmount;
        }

        public int getPurchasedQty() {
            return PurchasedQty;
        }

        public void setPurchasedQty(int PurchasedQty) {
            this.PurchasedQty = PurchasedQty;
        }

        public int getSuggestQty() {
            return SuggestQty;
        }

        public void setSuggestQty(int SuggestQty) {
            this.SuggestQty = SuggestQty;
        }

        public int getTInv() {
            return TInv;
        }

        public void setTInv(int TInv) {
            this.TInv = TInv;
        }

        public int getType() {
            return Type;
        }

        public void setType(int Type) {
            this.Type = Type;
        }

        public List<MaterialsBean> getMaterials() {
            return Materials;
        }

        public void setMaterials(List<MaterialsBean> Materials) {
            this.Materials = Materials;
        }

        /**
         * ModelId here is a separate value. Nothing ties it to the enclosing ModelsBean, so a
         * material may hold a different ModelId from the model whose list contains it.
         */
        public static class MaterialsBean {
            /**
             * An int here, whereas ModelsBean.state is a String, so the two cannot be compared
             * without converting one side.
             */
            private int state;
            private String Code;
            private String Color;
            private String FullName;
            private String Img;
            private int Inv;
            private String MaterialId;
            private String ModelId;
            /**
             * A double stored unrounded. It, Inv and cartNum are not checked against each other,
             * so a cartNum above Inv is kept as given.
             */
            private double SellPrice;
            private String ShortName;
            private String Standard;
            private String Units;
            private int cartNum;

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }

            public String getCode() {
                return Code;
            }

            public void setCode(String Code) {
                this.Code = Code;
            }

            public String getColor() {
                return Color;
            }

            public void setColor(String Color) {
                this.Color = Color;
            }

            public String getFullName() {
                return FullName;
            }

            public void setFullName(String FullName) {
                this.FullName = FullName;
            }

            public String getImg() {
                return Img;
            }

            public void setImg(String Img) {
                this.Img = Img;
            }

            public int getInv() {
                return Inv;
            }

            public void setInv(int Inv) {
                this.Inv = Inv;
            }

            public String getMaterialId() {
                return MaterialId;
            }

            public void setMaterialId(String MaterialId) {
                this.MaterialId = MaterialId;
            }

            public String getModelId() {
                return ModelId;
            }

            public void setModelId(String ModelId) {
                this.ModelId = ModelId;
            }

            public double getSellPrice() {
                return SellPrice;
            }

            public void setSellPrice(double SellPrice) {
                this.SellPrice = SellPrice;
            }

            public String getShortName() {
                return ShortName;
            }

            public void setShortName(String ShortName) {
                this.ShortName = ShortName;
            }

            public String getStandard() {
                return Standard;
            }

            public void setStandard(String Standard) {
                this.Standard = Standard;
            }

            public String getUnits() {
                return Units;
            }

            public void setUnits(String Units) {
                this.Units = Units;
            }

            public int getCartNum() {
                return cartNum;
            }

            public void setCartNum(int cartNum) {
                this.cartNum = cartNum;
            }
        }
    }
}
