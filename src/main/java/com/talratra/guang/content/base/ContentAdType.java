/*
 * Names the content kinds a content callback can belong to.
 */
package com.talratra.guang.content.base;

/**
 * 内容回调所属的内容类型
 */
public enum ContentAdType {
    INFO,
    XIAOMAN,
    JU_XIANG_WAN
}
