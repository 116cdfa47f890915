/*
 * Plain mutable holder of one platform's credentials; bidType may be null.
 */
package com.talratra.guang.adcore.ad.loader.config;

/**
 * 一个广告源（平台）的接入配置
 */
public class AdSourceIDConfig {

    public String platform;

    public String appId;

    public String appKey;

    public String appSecret;

    public Integer bidType;
}
