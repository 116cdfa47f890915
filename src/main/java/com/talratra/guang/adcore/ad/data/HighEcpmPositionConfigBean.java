/*
 * Groups four public lists, all null until filled: high-ecpm pool items, error-pool items of the
 * same type, and the success and error items of BottomAdPoolConfig.
 */
package com.talratra.guang.adcore.ad.data;

import java.util.List;

/**
 * 高价广告池配置：要预先缓存的池（正常池与出错时的池）及兜底池
 */
public class HighEcpmPositionConfigBean {

    public List<HighEcpmPositionConfigItem> poolConfigs;

    public List<HighEcpmPositionConfigItem> errorPoolConfigs;

    public List<BottomAdPoolConfig.SuccessPositionConfigItem> bottomAdPoolConfigs;

    public List<BottomAdPoolConfig.ErrorPositionConfigItem> errorBottomAdPoolConfigs;

    /**
     * 一个高价池：最少缓存数，及重试间隔在 minDuration~maxDuration 秒之间分 stepCount 步递增
     */
    public static class HighEcpmPositionConfigItem extends PositionConfigBean {

        /**
         * The count and the durations are plain ints, zero when not set. Nothing here checks their
         * ranges or that minDuration is at most maxDuration.
         */
        public int minCacheCount;

        public int stepCount;

        public int minDuration;

        public int maxDuration;
    }
}
