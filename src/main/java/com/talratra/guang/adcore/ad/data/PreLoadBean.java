/*
 * Preload settings: how many ads load at once, and which positions, each with a real and a virtual
 * id.
 */
package com.talratra.guang.adcore.ad.data;

import java.util.List;

/**
 * 预加载配置：同时加载的数量与要预加载的广告位
 */
public class PreLoadBean {

    public int adLoadQueueSize;

    public List<AdConfigBean> positionList;

    public static class AdConfigBean {

        public String adPosId;

        /** 虚拟广告位 id，作为缓存键 */
        public String vAdPosId;
    }
}
