/*
 * Kinds of news entry: ad, info, image, video or unknown.
 */
package com.talratra.guang.content.base.info;

/**
 * 资讯条目类型
 */
public enum InfoType {
    Ad,
    INFO,
    IMAGE,
    VIDEO,
    UNKNOWN
}
