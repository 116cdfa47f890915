/*
 * Three font sizes for news text, from small to large.
 */
package com.talratra.guang.content.base.info;

/**
 * 资讯字号
 */
public enum InfoTextSize {
    SMALL,
    NORMAL,
    LARGE
}
