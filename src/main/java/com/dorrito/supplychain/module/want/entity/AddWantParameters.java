/*
 * Request body sent by WantModel.addReserve, in which one Entity holds the company, customer,
 * action type and the list of material lines to add. Each DetailListBean is one material line with
 * its amount, model name, colour and standard. WantModel fills CompanyId, CustomerId, ActionType
 * and DetailList, while Id and AccountDate keep the values they start with.
 */
package com.dorrito.supplychain.module.want.entity;

import java.util.List;

public class AddWantParameters {

    /**
     * Stays null until setEntity is called.
     */
    private EntityBean Entity;

    public EntityBean getEntity() {
        return Entity;
    }

    public void setEntity(EntityBean Entity) {
        this.Entity = Entity;
    }

    public static class EntityBean {

        /**
         * Id and AccountDate start as empty strings rather than null, and WantModel never sets
         * them, so requests built there carry these initial values.
         */
        private String Id = "";
        private String AccountDate = "";
        private String CompanyId;
        private String CustomerId;
        /**
         * ActionType is a plain int, so it is 0 unless set; WantModel sets it to 1 for every add
         * request.
         */
        private int ActionType;
        /**
         * setDetailList stores the caller's list instance without copying it, so that same list
         * becomes the request's detail lines, and an empty list is passed on as it is.
         */
        private List<DetailListBean> DetailList;

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public String getAccountDate() {
            return AccountDate;
        }

        public void setAccountDate(String AccountDate) {
            this.AccountDate = AccountDate;
        }

        public String getCompanyId() {
            return CompanyId;
        }

        public void setCompanyId(String CompanyId) {
            this.CompanyId = CompanyId;
        }

        public String getCustomerId() {
            return CustomerId;
        }

        public void setCustomerId(String CustomerId) {
            this.CustomerId = CustomerId;
        }

        public int getActionType() {
            return ActionType;
        }

        public void setActionType(int ActionType) {
            this.ActionType = ActionType;
        }

        public List<DetailListBean> getDetailList() {
            return DetailList;
        }

        public void setDetailList(List<DetailListBean> DetailList) {
            this.DetailList = DetailList;
        }

        public static class DetailListBean {

            /**
             * DetailId and Id start as empty strings, so a line built without setting them still
             * holds non-null values for both.
             */
            private String DetailId = "";
            private String Id = "";
            private String MaterialId;
            /**
             * Amount is an int and stays 0 when no setter call supplies a quantity.
             */
            private int Amount;

            private String ModelName;
            private String Color;

            public String getStandard() {
                return Standard;
            }

            public void setStandard(String standard) {
                Standard = standard;
            }

            private String Standard;

            public String getColor() {
                return Color;
            }

            public void setColor(String color) {
                Color = color;
            }

            public String getModelName() {
                return ModelName;
            }

            public void setModelName(String modelName) {
                ModelName = modelName;
            }

            public String getDetailId() {
                return DetailId;
            }

            public void setDetailId(String DetailId) {
                this.DetailId = DetailId;
            }

            public String getId() {
                return Id;
            }

            public void setId(String Id) {
                this.Id = Id;
            }

            public String getMaterialId() {
                return MaterialId;
            }

            public void setMaterialId(String MaterialId) {
                this.MaterialId = MaterialId;
            }

            public int getAmount() {
                return Amount;
            }

            public void setAmount(int Amount) {
                this.Amount = Amount;
            }
        }
    }
}
