/*
 * Names the SimpleDateFormat patterns that the DateStyle overloads in DateUtils accept. Each
 * constant carries nothing but its pattern string.
 */
package com.dorrito.supplychain.utils;

/**
 * 日期格式：EN 为 "/" 分隔，CN 为 年月日，POINT 为 "." 分隔，TRANSVERSE 为 "-" 分隔
 */
public enum DateStyle {
    YYYY("yyyy"),
    MM("MM"),
    MM_CN("MM月"),
    YYYY_MM("yyyy-MM"),
    YYYY_MM_CN("yyyy年MM月"),
    YYYY_MM_POINT_CN("yyyy.MM"),
    YYYY_MM_DD("yyyy-MM-dd"),
    YYYY_MM_DD_CN("yyyy年MM月dd日"),
    YYYY_MM_DD_EN("yyyy/MM/dd"),
    YYYY_MM_DD_HH_MM("yyyy-MM-dd HH:mm"),
    YYYY_MM_DD_HH_MM_SS("yyyy-MM-dd HH:mm:ss"),
    YYYY_MM_DD_HH_MM_SS_EN("yyyy/MM/dd HH:mm:ss"),
    MM_DD_HH_MM_EN_TRANSVERSE("MM-dd HH:mm");

    /**
     * Package-private so that DateUtils can read it directly.
     */
    final String pattern;

    DateStyle(String pattern) {
        this.pattern = pattern;
    }
}
