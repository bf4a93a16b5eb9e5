/*
 * Immutable pair of a category name and an integer type, set once in the constructor and only read
 * afterwards.
 */
package com.dorrito.supplychain.bean;

/**
 * 开单左侧商品分类：name 为分类名，type 为分类类型（0 主供 1 速补货 2 库存 3 抢光了 4 需促销）
 */
public class GoodsClassifyBean {
    private String name;
    private int type;

    public GoodsClassifyBean(String name, int type) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }
}
