/*
 * Lists the ad sources this module adapts, each holding a fixed integer target code and a
 * version-name string; every constant currently carries code 1 and name "1.0.0".
 */
package com.talratra.guang.adcore.ad.loader;

/**
 * 广告源 SDK 及本模块适配的版本
 */
public enum AdVersion {
    CSJ(1, "1.0.0"),
    GDT(1, "1.0.0"),
    KuaiShou(1, "1.0.0"),
    MOBVISTA(1, "1.0.0"),
    BAIDU(1, "1.0.0"),
    Sigmob(1, "1.0.0"),
    Vloveplay(1, "1.0.0"),
    MUSTANG(1, "1.0.0"),
    CSJMediation(1, "1.0.0"),
    TopOn(1, "1.0.0"),
    Bingomobi(1, "1.0.0"),
    OPPO(1, "1.0.0"),
    VIVO(1, "1.0.0"),
    TANX(1, "1.0.0"),
    ZJ(1, "1.0.0");

    /**
     * Both fields are final and set only by the constructor, so each constant's values never
     * change.
     */
    private final int targetCode;
    private final String targetName;

    AdVersion(int targetCode, String targetName) {
        this.targetCode = targetCode;
        this.targetName = targetName;
    }

    public int getTargetCode() {
        return targetCode;
    }

    public String getTargetName() {
        return targetName;
    }
}
