package com.dorrito.supplychain.module.main.entity;

/**
 * 智能补货 返回实体类
 */
public class SmartReplenishmentEntity {

    /**
     * IsShowStock : int	提交补货单后是否显示供应链库存
     * Model : int	补货方式
     * 0  以自有库存为基础，结合在途订单和需求，为匹配一周的销售，计划需要采购的量（默认）
     * 1 客户需要采购量加安全库存 减去 供应链库存和在途订单
     * 2   以自有库存为基础，保持设置安全库存量
     */

    private int IsShowStock;
    /**
     * Model takes one of the values 0, 1 or 2 listed above. An unset field reads 0, which is the
     * default mode.
     */
    private int Model;

    public int getIsShowStock() {
        return IsShowStock;
    }

    public void setIsShowStock(int isShowStock) {
        IsShowStock = isShowStock;
    }

    public int getModel() {
        return Model;
    }

    public void setModel(int model) {
        Model = model;
    }
}
