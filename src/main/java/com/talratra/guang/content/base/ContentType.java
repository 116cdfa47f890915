/*
 * Two content kinds: UNKNOWN and Baidu news (INFO_BAIDU).
 */
package com.talratra.guang.content.base;

/**
 * 内容类型
 */
public enum ContentType {
    UNKNOWN,
    INFO_BAIDU
}
