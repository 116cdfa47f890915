/*
 * Content config types with their string forms: INFO is "info" and HOT_SEARCH is "hot_search".
 */
package com.talratra.guang.content.base.model;

/**
 * 内容配置的类型
 */
public enum ContentConfigType {
    INFO("info"),
    HOT_SEARCH("hot_search");

    private final String type;

    ContentConfigType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
