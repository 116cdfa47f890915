/*
 * Ad types with fixed integer codes from -1 for ERROR to 7 for NOTIFICATION; getType returns the
 * code.
 */
package com.syvetor.basis.componentprovider.syh.bean;

/**
 * 广告信息中的广告类型
 */
public enum AInfoAdSourceType {
    ERROR(-1),
    OTHER(0),
    REWARD_VIDEO(1),
    FULL_VIDEO(2),
    FEED(3),
    INTERACTION(4),
    SPLASH(5),
    BANNER(6),
    NOTIFICATION(7);

    private final int type;

    AInfoAdSourceType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
