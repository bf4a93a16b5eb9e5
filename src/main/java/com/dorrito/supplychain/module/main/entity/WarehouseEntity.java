/*
 * Models a warehouse reply: a status Code, an error Msg and one ContentBean describing a
 * warehouse. Sales outbound and requisition inbound forms use it. The outer getters expose the
 * nested bean, so callers read warehouse details through getContent().
 */
package com.dorrito.supplychain.module.main.entity;

/**
 * <p> Description：主要用于存放销售出库填领用入库 </>
 */
public class WarehouseEntity {


    /**
     * Content : {"ParentId":"String	主键","Code":"String	租户","FullName":"String	名称","CompanyId":"String	所属公司","Description":"String	备注","EnabledMark":"int	状态","IsDefaultSend":"int	销售默认"}
     * Code : int	状态码
     * Msg : String	错误信息
     */

    private ContentBean Content;
    /**
     * Status code of the reply. It is an int, so it defaults to 0 when absent.
     */
    private int Code;
    private String Msg;

    /**
     * Returns null if the reply had no Content, so callers should check before they read the
     * warehouse fields.
     */
    public ContentBean getContent() {
        return Content;
    }

    /**
     * The parameter names match the fields exactly, so these setters need this. to reach the
     * field.
     */
    public void setContent(ContentBean Content) {
        this.Content = Content;
    }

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

    /**
     * Declared static so it can be created without an outer WarehouseEntity, which a
     * reflection-based deserializer needs in order to fill it on its own.
     */
    public static class ContentBean {
        /**
         * WarehouseId : 仓库编号
         * ParentId : String	主键
         * Code : String	租户
         * FullName : String	名称
         * CompanyId : String	所属公司
         * Description : String	备注
         * EnabledMark : int	状态
         * IsDefaultSend : int	销售默认 判断logo
         */

        private String ParentId;
        private String Code;
        private String FullName;
        private String CompanyId;
        private String Description;
        private int EnabledMark;
        /**
         * The sales-default flag. Per the list above it also drives whether a logo shows, and as a
         * primitive it reads 0 when missing.
         */
        private int IsDefaultSend;
        /**
         * WarehouseId is listed first in the field list above but declared last. Field order has
         * no effect on the accessors.
         */
        private String WarehouseId;

        public String getWarehouseId() {
            return WarehouseId;
        }

        public void setWarehouseId(String warehouseId) {
            WarehouseId = warehouseId;
        }

        public String getParentId() {
            return ParentId;
        }

        public void setParentId(String ParentId) {
            this.ParentId = ParentId;
        }

        public String getCode() {
            return Code;
        }

        public void setCode(String Code) {
            this.Code = Code;
        }

        public String getFullName() {
            return FullName;
        }

        public void setFullName(String FullName) {
            this.FullName = FullName;
        }

        public String getCompanyId() {
            return CompanyId;
        }

        public void setCompanyId(String CompanyId) {
            this.CompanyId = CompanyId;
        }

        public String getDescription() {
            return Description;
        }

        public void setDescription(String Description) {
            this.Description = Description;
        }

        public int getEnabledMark() {
            return EnabledMark;
        }

        public void setEnabledMark(int EnabledMark) {
            this.EnabledMark = EnabledMark;
        }

        public int getIsDefaultSend() {
            return IsDefaultSend;
        }

        public void setIsDefaultSend(int IsDefaultSend) {
            this.IsDefaultSend = IsDefaultSend;
        }
    }
}
