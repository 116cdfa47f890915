/*
 * One privacy-list entry: two category fields and the text that explains them.
 */
package com.talratra.guang.pack.bean;

/**
 * 隐私清单中的一项：收集类别与说明
 */
public class PrivacyConfigBean {

    public String categoryIn;
    public String categoryOut;
    public String content;
}
