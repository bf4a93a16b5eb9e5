/*
 * Lombok generates the getters and setters, including getRows, which MsgFragment reads for the
 * notification line.
 */
package com.dorrito.supplychain.module.msg.bean;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * One page of notifications; total is the page count, as in MsgFeedbackBean.
 */
@Getter
@Setter
public class NotifyListBean {

    private int total;
    private String costtime;
    private int records;
    private int page;
    private List<NotifyBean> rows;
}
