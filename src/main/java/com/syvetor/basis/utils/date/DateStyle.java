/*
 * Maps each style to a date pattern in SimpleDateFormat syntax, returned by getValue;
 * HH_MM_SS_MERGE has no separators, so 09:30:05 becomes 093005.
 */
package com.syvetor.basis.utils.date;

/**
 * 日期格式
 */
public enum DateStyle {
    YYYY_MM_DD("yyyy-MM-dd"),
    YYYY_MM_DD_HH_MM_SS("yyyy-MM-dd HH:mm:ss"),
    HH_MM_SS_MERGE("HHmmss");

    private final String value;

    DateStyle(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
