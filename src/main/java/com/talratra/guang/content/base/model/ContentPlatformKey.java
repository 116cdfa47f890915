/*
 * Access credentials for one content platform, held as public mutable fields with no accessors or
 * checks.
 */
package com.talratra.guang.content.base.model;

/**
 * 内容平台的接入密钥
 */
public class ContentPlatformKey {

    @ContentPlatform
    public String platform;

    @ContentPlatformType
    public String platformType;

    public String appId;

    public String appKey;

    public String appPartner;

    public String appWebKey;

    public String appSecureKey;
}
