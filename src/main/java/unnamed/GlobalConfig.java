/*
 * A plain mutable holder whose public fields and nested types carry groups, per-placement options,
 * per-ad-type loader settings, high-eCPM pools, request-frequency switches, the risk threshold,
 * waterfall priorities and the view state. Nothing is validated or synchronized here, so readers
 * must check lists and boxed fields for null. getInstance reads the store each time it is called.
 */
package unnamed;

import java.util.List;

/**
 * 全局广告配置：由 {@link ProtoConfigMapper} 从服务器的 protobuf 响应转换而来，
 * 以 JSON 形式保存在 {@link AdConfigStore}，各字段也可直接由 JSON 配置填入。
 */
public class GlobalConfig {

    public String sourceId;
    public boolean userMustang;
    public String projectId;
    public String configName;
    public String maxPriceStr;
    public String minPriceStr;
    /**
     * Boxed, so null means the rate was never set, which is not the same as 0.
     */
    public Integer sampleRate;
    public List<String> positionList;
    public List<String> closePositions;
    public List<String> filterEvents;
    public long bidCacheTime;
    public List<PositionAdTypeConfig> positionAdTypes;
    public List<ConfigGroup> groups;
    public AdReqFreqConfig reqFreq;
    public List<HighEcpmConfigItem> basePoolConfigs;
    public List<HighEcpmConfigItem> items;
    public String fallbackUrl;
    public String serverUrl;
    public String ksMediaId;
    public RiskShowConfig riskShow;
    public int waterfallDropNum;
    public WaterfallParallelConfig parallelConfig;
    public int maxRetries;
    public int extraCount;
    public int enableStatus;
    public List<String> sources;
    public ViewStateConfig viewState;
    public boolean jsonBidding;

    /** 当前保存的配置；尚无配置时为默认配置。 */
    public static GlobalConfig getInstance() {
        // Reads the store on every call and caches nothing, so two calls can return different
        // objects; keep the returned object if a stable view is needed.
        GlobalConfig config = AdConfigStore.loadSourceList();
        // With nothing stored, every field holds its Java default: null references and lists, 0
        // for numbers and false for flags.
        return config != null ? config : new GlobalConfig();
    }

    public boolean useJsonBidding() {
        return jsonBidding;
    }

    public static class ConfigGroup {
        public String groupId;
        public List<PlacementConfig> placements;
    }

    public static class PlacementConfig {
        public String placementId;
        public boolean disabled;
        /**
         * Boxed: null means no interval was given for this placement.
         */
        public Integer interval;
    }

    public static class PositionAdTypeConfig {
        public int adType;
        public int loaderType;
        public long expireTime;
        public int configTimeout;

        public static PositionAdTypeConfig create() {
            return new PositionAdTypeConfig();
        }

        /** 没有该广告类型的配置时使用的默认配置。 */
        public static PositionAdTypeConfig getConfigValue() {
            // Returns a new all-default instance on each call, so a caller may change it without
            // affecting anyone else.
            return create();
        }
    }

    public static class HighEcpmConfigItem {
        public int positionType;
        public String poolId;
        public List<String> excludeIds;
    }

    public static class AdReqFreqConfig {
        public boolean enabled;
        public boolean disabled;
        public boolean autoSwitch;
        public boolean verifyFlag;
        /**
         * Boxed like sampleRate: null means unset, as opposed to 0.0.
         */
        public Double ratio;
        public List<String> whitelist;
        public int mode;
        public int raiseTimeoutMinutes;
        public int timedA;
        public int timedB;
        public int timedC;
        public List<String> timedList;
        public double fillSkipRate;
        public List<String> fillAudiences;
        public long freqTime;
        public int freqAdIdCeil;
        public double shareEcpm;
        public int shareStatus;
        public int mergeStatus;
        public int firstUnshowRecycleStatus;
        public List<HighPriceRecycleField> highPriceRecycleFields;
        public int highPriceBackendNotify;
        public int bidCacheStatus;
        public List<String> unusedSharePoolPositions;
        public int clientBid;
    }

    public static class HighPriceRecycleField {
        public int positionId;
        public double ecpmThreshold;
    }

    public static class RiskShowConfig {
        public double threshold;
    }

    public static class WaterfallParallelConfig {
        public int splashPriority;
        public int interstitialPriority;
        public int nativePriority;
        public int rewardPriority;
        public int bannerPriority;
    }

    public static class ViewStateConfig {
        public int status;
    }
}
