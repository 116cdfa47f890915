/*
 * Describes one ad position: its identity, its strategy and cache settings, and two lists of
 * PositionConfigItem, with waterfall ads in adConfig and bidding ads in bidConfigs. Apart from
 * getters and setters, four methods derive answers. isBidStrategy and isAutoStrategy test the
 * strategy fields, isEmpty tests both lists, and isFallLoader checks whether an AdLoader of
 * another position uses an ad id listed here. PositionConfigItem declares fields with the same
 * names as the position's, such as cpAdPosId, stgId and bidStrategyType, next to its own ad
 * fields.
 */
package com.talratra.guang.adcore.ad.data;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * 广告位配置：广告位的属性、策略，及其下的瀑布流广告与竞价广告
 */
public class PositionConfigBean {

    /**
     * The waterfall items. May be null, which isEmpty and isFallLoader treat the same as an empty
     * list.
     */
    private ArrayList<PositionConfigItem> adConfig;
    /**
     * The bidding items. null is handled the same way as for adConfig.
     */
    private ArrayList<PositionConfigItem> bidConfigs;
    /**
     * adPoolId and adPoolName are strings with no default. Nothing in this class reads them.
     */
    private String adPoolId;
    private String adPoolName;
    private String audienceId;
    /**
     * cacheEmptyAutoPush and cacheNotEmptyAutoBidding are plain flags, false unless set. This
     * class only stores them.
     */
    private boolean cacheEmptyAutoPush;
    private boolean cacheNotEmptyAutoBidding;
    /**
     * enableCache and enableCacheHighEcpmAdPool are false unless set. No logic here depends on
     * them.
     */
    private boolean enableCache;
    private boolean enableCacheHighEcpmAdPool;
    /**
     * A plain int, zero when not set. This class applies no unit or range to it.
     */
    private int intervalTime;
    /**
     * limitAdId and limitPlatform have no default list and may be null, so callers must check
     * before iterating.
     */
    private List<String> limitAdId;
    private List<String> limitPlatform;
    /**
     * limitStg is a string, and usePreStg and algStrategy are flags. All are only stored here.
     */
    private String limitStg;
    private boolean usePreStg;
    private boolean algStrategy;
    /**
     * Maps a string key to a predicted ecpm. The map may be null, and its boxed values may be null
     * too, so reading a value into a double needs a check.
     */
    private Map<String, Double> predictEcpmMap;
    private String predictId;
    /**
     * A plain int, zero when not set.
     */
    private int fillAdTargetNum;
    /**
     * bidEcpmLimit is a double, while ecpmLimit further down is an int. They are separate fields,
     * and this class compares neither with any ecpm.
     */
    private double bidEcpmLimit;
    private int showLimit;
    /**
     * configFromCache, localCacheConfig and useLocalStgReason are only stored and returned here.
     * Nothing in this class sets or reads them otherwise.
     */
    private boolean configFromCache;
    private boolean localCacheConfig;
    private String useLocalStgReason;
    /**
     * From here to bidStrategyType the fields match, by name and type, the position fields of
     * PositionConfigItem. Nothing in this class copies values between the two.
     */
    private String vAdPosId;
    private String vadPosName;
    private String stgId;
    private String stgName;
    private String crowdId;
    private String moduleId;
    private String moduleName;
    private String cpAdPosId;
    private String adPosName;
    private int adPositionType;
    private String adPositionTypeName;
    private int ecpmLimit;
    private int muted;
    private String ip;
    private String autoStrategyId;
    /**
     * autoStrategyType and bidStrategyType are both ints. Only bidStrategyType is read here, by
     * isBidStrategy, while isAutoStrategy tests autoStrategyId.
     */
    private int autoStrategyType;
    private int bidStrategyType;

    /**
     * Returns the stored list itself, not a copy, so changes made through it change this config.
     */
    public ArrayList<PositionConfigItem> getAdConfig() {
        return adConfig;
    }

    /**
     * Stores the given list as it is, null included.
     */
    public void setAdConfig(ArrayList<PositionConfigItem> adConfig) {
        this.adConfig = adConfig;
    }

    public ArrayList<PositionConfigItem> getBidConfigs() {
        return bidConfigs;
    }

    public void setBidConfigs(ArrayList<PositionConfigItem> bidConfigs) {
        this.bidConfigs = bidConfigs;
    }

    public String getAdPoolId() {
        return adPoolId;
    }

    public void setAdPoolId(String adPoolId) {
        this.adPoolId = adPoolId;
    }

    public String getAdPoolName() {
        return adPoolName;
    }

    public void setAdPoolName(String adPoolName) {
        this.adPoolName = adPoolName;
    }

    public String getAudienceId() {
        return audienceId;
    }

    public void setAudienceId(String audienceId) {
        this.audienceId = audienceId;
    }

    public boolean isCacheEmptyAutoPush() {
        return cacheEmptyAutoPush;
    }

    public void setCacheEmptyAutoPush(boolean cacheEmptyAutoPush) {
        this.cacheEmptyAutoPush = cacheEmptyAutoPush;
    }

    public boolean isCacheNotEmptyAutoBidding() {
        return cacheNotEmptyAutoBidding;
    }

    public void setCacheNotEmptyAutoBidding(boolean cacheNotEmptyAutoBidding) {
        this.cacheNotEmptyAutoBidding = cacheNotEmptyAutoBidding;
    }

    public boolean isEnableCache() {
        return enableCache;
    }

    public void setEnableCache(boolean enableCache) {
        this.enableCache = enableCache;
    }

    public boolean isEnableCacheHighEcpmAdPool() {
        return enableCacheHighEcpmAdPool;
    }

    public void setEnableCacheHighEcpmAdPool(boolean enableCacheHighEcpmAdPool) {
        this.enableCacheHighEcpmAdPool = enableCacheHighEcpmAdPool;
    }

    public int getIntervalTime() {
        return intervalTime;
    }

    public void setIntervalTime(int intervalTime) {
        this.intervalTime = intervalTime;
    }

    /**
     * Returns the stored list, which may be null.
     */
    public List<String> getLimitAdId() {
        return limitAdId;
    }

    public void setLimitAdId(List<String> limitAdId) {
        this.limitAdId = limitAdId;
    }

    public List<String> getLimitPlatform() {
        return limitPlatform;
    }

    public void setLimitPlatform(List<String> limitPlatform) {
        this.limitPlatform = limitPlatform;
    }

    public String getLimitStg() {
        return limitStg;
    }

    public void setLimitStg(String limitStg) {
        this.limitStg = limitStg;
    }

    public boolean isUsePreStg() {
        return usePreStg;
    }

    public void setUsePreStg(boolean usePreStg) {
        this.usePreStg = usePreStg;
    }

    public boolean isAlgStrategy() {
        return algStrategy;
    }

    public void setAlgStrategy(boolean algStrategy) {
        this.algStrategy = algStrategy;
    }

    /**
     * Returns the stored map, not a copy, and may be null.
     */
    public Map<String, Double> getPredictEcpmMap() {
        return predictEcpmMap;
    }

    public void setPredictEcpmMap(Map<String, Double> predictEcpmMap) {
        this.predictEcpmMap = predictEcpmMap;
    }

    public String getPredictId() {
        return predictId;
    }

    public void setPredictId(String predictId) {
        this.predictId = predictId;
    }

    public int getFillAdTargetNum() {
        return fillAdTargetNum;
    }

    public void setFillAdTargetNum(int fillAdTargetNum) {
        this.fillAdTargetNum = fillAdTargetNum;
    }

    public double getBidEcpmLimit() {
        return bidEcpmLimit;
    }

    public void setBidEcpmLimit(double bidEcpmLimit) {
        this.bidEcpmLimit = bidEcpmLimit;
    }

    public int getShowLimit() {
        return showLimit;
    }

    public void setShowLimit(int showLimit) {
        this.showLimit = showLimit;
    }

    public boolean isConfigFromCache() {
        return configFromCache;
    }

    public void setConfigFromCache(boolean configFromCache) {
        this.configFromCache = configFromCache;
    }

    public boolean isLocalCacheConfig() {
        return localCacheConfig;
    }

    public void setLocalCacheConfig(boolean localCacheConfig) {
        this.localCacheConfig = localCacheConfig;
    }

    public String getUseLocalStgReason() {
        return useLocalStgReason;
    }

    public void setUseLocalStgReason(String useLocalStgReason) {
        this.useLocalStgReason = useLocalStgReason;
    }

    public String getVAdPosId() {
        return vAdPosId;
    }

    public void setVAdPosId(String vAdPosId) {
        this.vAdPosId = vAdPosId;
    }

    public String getVadPosName() {
        return vadPosName;
    }

    public void setVadPosName(String vadPosName) {
        this.vadPosName = vadPosName;
    }

    public String getStgId() {
        return stgId;
    }

    public void setStgId(String stgId) {
        this.stgId = stgId;
    }

    public String getStgName() {
        return stgName;
    }

    public void setStgName(String stgName) {
        this.stgName = stgName;
    }

    public String getCrowdId() {
        return crowdId;
    }

    public void setCrowdId(String crowdId) {
        this.crowdId = crowdId;
    }

    public String getModuleId() {
        return moduleId;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public String getCpAdPosId() {
        return cpAdPosId;
    }

    public void setCpAdPosId(String cpAdPosId) {
        this.cpAdPosId = cpAdPosId;
    }

    public String getAdPosName() {
        return adPosName;
    }

    public void setAdPosName(String adPosName) {
        this.adPosName = adPosName;
    }

    public int getAdPositionType() {
        return adPositionType;
    }

    public void setAdPositionType(int adPositionType) {
        this.adPositionType = adPositionType;
    }

    public String getAdPositionTypeName() {
        return adPositionTypeName;
    }

    public void setAdPositionTypeName(String adPositionTypeName) {
        this.adPositionTypeName = adPositionTypeName;
    }

    public int getEcpmLimit() {
        return ecpmLimit;
    }

    public void setEcpmLimit(int ecpmLimit) {
        this.ecpmLimit = ecpmLimit;
    }

    public int getMuted() {
        return muted;
    }

    public void setMuted(int muted) {
        this.muted = muted;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getAutoStrategyId() {
        return autoStrategyId;
    }

    public void setAutoStrategyId(String autoStrategyId) {
        this.autoStrategyId = autoStrategyId;
    }

    public int getAutoStrategyType() {
        return autoStrategyType;
    }

    public void setAutoStrategyType(int autoStrategyType) {
        this.autoStrategyType = autoStrategyType;
    }

    public int getBidStrategyType() {
        return bidStrategyType;
    }

    public void setBidStrategyType(int bidStrategyType) {
        this.bidStrategyType = bidStrategyType;
    }

    /** 实时竞价策略 */
    public boolean isBidStrategy() {
        // Any positive type counts, while zero, the default, and negatives do not. For example,
        // bidStrategyType 2 gives true and 0 gives false.
        return bidStrategyType > 0;
    }

    /** 自动（冷启动）出价策略 */
    public boolean isAutoStrategy() {
        // true for any non-empty id, even one made of spaces. null and the empty string give
        // false.
        return !TextUtils.isEmpty(autoStrategyId);
    }

    /** 别的广告位的广告而代码位也在本广告位的瀑布流或竞价配置中（兜底广告） */
    public boolean isFallLoader(AdLoader loader) {
        // A null loader, or a loader without its own config, is never a fall loader.
        PositionConfigBean own = loader == null ? null : loader.getPositionConfig();
        // A loader of this same position, judged by cpAdPosId, is not a fall loader. Two null ids
        // count as equal here and also give false.
        if (own == null || TextUtils.equals(own.getCpAdPosId(), cpAdPosId)) {
            return false;
        }
        // Scans the waterfall items first, then the bidding items, and stops at the first ad id
        // match. For example, a loader whose own config has cpAdPosId B and whose ad id is 1001,
        // checked against position A whose bidConfigs list 1001, gives true. The same loader
        // checked against position B gives false.
        for (List<PositionConfigItem> items : Arrays.asList(adConfig, bidConfigs)) {
            // A null list is replaced by an empty one, so its loop runs zero times.
            for (PositionConfigItem item : items == null ? Collections.<PositionConfigItem>emptyList() : items) {
                // The match is by ad id only, with no check of platform or any other field. A null
                // item id matches a null loader id.
                if (TextUtils.equals(item.getAdId(), loader.getAdId())) {
                    return true;
                }
            }
        }
        return false;
    }

    /** 既无瀑布流广告也无竞价广告 */
    public boolean isEmpty() {
        // true only when both lists are null or empty. One item in either list makes it false.
        return (adConfig == null || adConfig.isEmpty()) && (bidConfigs == null || bidConfigs.isEmpty());
    }

    /**
     * 广告位下的一个广告（某平台的一个代码位），带有所属广告位的属性
     */
    public static class PositionConfigItem {

        /**
         * The ad id, compared in isFallLoader and used in the show count key.
         */
        private String adId;
        private String adName;
        /**
         * adPlatform is a string, and adStyle and adType are ints, zero when not set. This class
         * only stores them.
         */
        private String adPlatform;
        private int adStyle;
        private int adType;
        private String adTypeName;
        private boolean openShare;
        /**
         * priorityS and weightL are plain ints, zero when not set. Nothing in this class orders or
         * picks items by them.
         */
        private int priorityS;
        private int weightL;
        private String property;
        private boolean revealEcpm;
        private boolean shakeStatus;
        /**
         * A boxed Double, so a missing value stays null. getEcpmPrice turns null into 0.
         */
        private Double thirdEcpm;
        private boolean useIcon;
        private String adProductID;
        /**
         * Forms the show count key together with adId.
         */
        private String adPositionID;
        /**
         * Zero or less makes getRecordShowCountKey return null.
         */
        private int maxShowCount;
        /**
         * From here on the fields share their names with the position fields of
         * PositionConfigBean, so an item can hold its position's ids and strategy next to its own.
         * This class does not fill or compare them.
         */
        private String vAdPosId;
        private String vadPosName;
        private String stgId;
        private String stgName;
        private String crowdId;
        private String moduleId;
        private String moduleName;
        private String cpAdPosId;
        private String adPosName;
        private int adPositionType;
        private String adPositionTypeName;
        private int ecpmLimit;
        private int muted;
        private String ip;
        private String autoStrategyId;
        private int autoStrategyType;
        private int bidStrategyType;

        public String getAdId() {
            return adId;
        }

        public void setAdId(String adId) {
            this.adId = adId;
        }

        public String getAdName() {
            return adName;
        }

        public void setAdName(String adName) {
            this.adName = adName;
        }

        public String getAdPlatform() {
            return adPlatform;
        }

        public void setAdPlatform(String adPlatform) {
            this.adPlatform = adPlatform;
        }

        public int getAdStyle() {
            return adStyle;
        }

        public void setAdStyle(int adStyle) {
            this.adStyle = adStyle;
        }

        public int getAdType() {
            return adType;
        }

        public void setAdType(int adType) {
            this.adType = adType;
        }

        public String getAdTypeName() {
            return adTypeName;
        }

        public void setAdTypeName(String adTypeName) {
            this.adTypeName = adTypeName;
        }

        public boolean isOpenShare() {
            return openShare;
        }

        public void setOpenShare(boolean openShare) {
            this.openShare = openShare;
        }

        public int getPriorityS() {
            return priorityS;
        }

        public void setPriorityS(int priorityS) {
            this.priorityS = priorityS;
        }

        public int getWeightL() {
            return weightL;
        }

        public void setWeightL(int weightL) {
            this.weightL = weightL;
        }

        public String getProperty() {
            return property;
        }

        public void setProperty(String property) {
            this.property = property;
        }

        public boolean isRevealEcpm() {
            return revealEcpm;
        }

        public void setRevealEcpm(boolean revealEcpm) {
            this.revealEcpm = revealEcpm;
        }

        public boolean isShakeStatus() {
            return shakeStatus;
        }

        public void setShakeStatus(boolean shakeStatus) {
            this.shakeStatus = shakeStatus;
        }

        /**
         * May return null. Callers that need a number can use getEcpmPrice instead.
         */
        public Double getThirdEcpm() {
            return thirdEcpm;
        }

        public void setThirdEcpm(Double thirdEcpm) {
            this.thirdEcpm = thirdEcpm;
        }

        public boolean isUseIcon() {
            return useIcon;
        }

        public void setUseIcon(boolean useIcon) {
            this.useIcon = useIcon;
        }

        public String getAdProductID() {
            return adProductID;
        }

        public void setAdProductID(String adProductID) {
            this.adProductID = adProductID;
        }

        public String getAdPositionID() {
            return adPositionID;
        }

        public void setAdPositionID(String adPositionID) {
            this.adPositionID = adPositionID;
        }

        public int getMaxShowCount() {
            return maxShowCount;
        }

        public void setMaxShowCount(int maxShowCount) {
            this.maxShowCount = maxShowCount;
        }

        public String getVAdPosId() {
            return vAdPosId;
        }

        public void setVAdPosId(String vAdPosId) {
            this.vAdPosId = vAdPosId;
        }

        public String getVadPosName() {
            return vadPosName;
        }

        public void setVadPosName(String vadPosName) {
            this.vadPosName = vadPosName;
        }

        public String getStgId() {
            return stgId;
        }

        public void setStgId(String stgId) {
            this.stgId = stgId;
        }

        public String getStgName() {
            return stgName;
        }

        public void setStgName(String stgName) {
            this.stgName = stgName;
        }

        public String getCrowdId() {
            return crowdId;
        }

        public void setCrowdId(String crowdId) {
            this.crowdId = crowdId;
        }

        public String getModuleId() {
            return moduleId;
        }

        public void setModuleId(String moduleId) {
            this.moduleId = moduleId;
        }

        public String getModuleName() {
            return moduleName;
        }

        public void setModuleName(String moduleName) {
            this.moduleName = moduleName;
        }

        public String getCpAdPosId() {
            return cpAdPosId;
        }

        public void setCpAdPosId(String cpAdPosId) {
            this.cpAdPosId = cpAdPosId;
        }

        public String getAdPosName() {
            return adPosName;
        }

        public void setAdPosName(String adPosName) {
            this.adPosName = adPosName;
        }

        public int getAdPositionType() {
            return adPositionType;
        }

        public void setAdPositionType(int adPositionType) {
            this.adPositionType = adPositionType;
        }

        public String getAdPositionTypeName() {
            return adPositionTypeName;
        }

        public void setAdPositionTypeName(String adPositionTypeName) {
            this.adPositionTypeName = adPositionTypeName;
        }

        public int getEcpmLimit() {
            return ecpmLimit;
        }

        public void setEcpmLimit(int ecpmLimit) {
            this.ecpmLimit = ecpmLimit;
        }

        public int getMuted() {
            return muted;
        }

        public void setMuted(int muted) {
            this.muted = muted;
        }

        public String getIp() {
            return ip;
        }

        public void setIp(String ip) {
            this.ip = ip;
        }

        public String getAutoStrategyId() {
            return autoStrategyId;
        }

        public void setAutoStrategyId(String autoStrategyId) {
            this.autoStrategyId = autoStrategyId;
        }

        public int getAutoStrategyType() {
            return autoStrategyType;
        }

        public void setAutoStrategyType(int autoStrategyType) {
            this.autoStrategyType = autoStrategyType;
        }

        public int getBidStrategyType() {
            return bidStrategyType;
        }

        public void setBidStrategyType(int bidStrategyType) {
            this.bidStrategyType = bidStrategyType;
        }

        /** 配置的 ecpm，未配置为 0 */
        public double getEcpmPrice() {
            // A set value comes back unboxed, so 12.5 stays 12.5, and null gives 0.0. A missing
            // ecpm therefore looks the same as a configured 0.
            return thirdEcpm != null ? thirdEcpm : 0d;
        }

        /** 有展示次数上限时，统计本广告展示次数的键 */
        public String getRecordShowCountKey() {
            // With maxShowCount 3, adPositionID P1 and adId 1001 the key is P1_1001, and with
            // maxShowCount 0 it is null. A null id appears as the text null inside the key.
            return maxShowCount > 0 ? adPositionID + "_" + adId : null;
        }
    }
}
