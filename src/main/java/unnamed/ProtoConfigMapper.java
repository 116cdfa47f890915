/*
 * Converts protobuf responses into the app's config models: toGlobalConfig maps a
 * GlobalConfigBeanPb.Resp into a GlobalConfig, and toPositionConfigBean maps an
 * AdConfigProto.AdConfigResp into a PositionConfigBean. Each public entry point returns null for a
 * null input and otherwise fills a new object field by field. Nested messages and repeated fields
 * are handed to private converters. Each converter also returns null on null input, and the list
 * converters build a new list with one entry per source element, in source order. Nothing is kept
 * between calls, and in a test environment toGlobalConfig also posts an asynchronous debug log of
 * its result as JSON.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.pb.AdConfigProto;
import com.talratra.guang.adcore.ad.data.pb.GlobalConfigBeanPb;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ProtoConfigMapper {

    /**
     * 将 protobuf 全局配置响应对象转换为 GlobalConfig 对象。
     * <p>
     * 该方法负责将网络响应中的配置信息转换为应用内部使用的配置模型。
     * 包括广告配置、位置配置、广告请求频率等多种配置信息的转换。
     *
     * @param resp protobuf 协议下的全局配置响应对象，包含了所有转换所需的原始配置数据。
     * @return 转换后的 GlobalConfig 对象，包含了所有应用所需的全局配置信息。
     */
    public static GlobalConfig toGlobalConfig(GlobalConfigBeanPb.Resp resp) {
        // 检查响应对象是否为空，为空则返回 null。
        if (resp == null) {
            // A null response gives null rather than an empty config, so callers have to check the
            // result before reading fields.
            return null;
        }
        GlobalConfig config = new GlobalConfig();
        // 逐一设置 GlobalConfig 对象的各个属性值。

        config.sourceId = resp.getAppSourceConfig();
        config.userMustang = resp.getUserMustang();
        config.projectId = resp.getProjectId();
        // Both prices are stored as their String.valueOf text form rather than as numbers, so
        // readers of maxPriceStr and minPriceStr must parse them back.
        config.maxPriceStr = String.valueOf(resp.getWiPrice());
        config.minPriceStr = String.valueOf(resp.getFaPrice());
        config.sampleRate = resp.getUploadRate();
        // These lists are stored exactly as the protobuf getters return them, whereas
        // convertAdReqFreq and toPositionConfigBean wrap their lists in new ArrayList copies.
        config.positionList = resp.getUploadMissPositionList();
        config.closePositions = resp.getClosePositionListList();
        config.filterEvents = resp.getFilterEventListList();
        config.bidCacheTime = resp.getBidCacheTime();
        // Every nested list or message goes through its own private converter, so a
        // NumberFormatException from convertPositionAdTypes aborts the whole call and no partial
        // config is returned.
        config.positionAdTypes = convertPositionAdTypes(resp.getPositionAdTypeConfigsList());
        // Impression limits become config groups keyed by ad position type, each holding that
        // type's per-platform limits.
        config.groups = convertImpressionLimits(resp.getImpressionLimitsList());
        config.reqFreq = convertAdReqFreq(resp.getAdReqFreqConfigDto());
        config.basePoolConfigs = convertPoolConfigs(resp.getBasePoolConfigListList());
        // Base and high pool configs share one converter, but the base result goes into
        // basePoolConfigs and the high result into items.
        config.items = convertPoolConfigs(resp.getHighPoolConfigListList());
        config.fallbackUrl = resp.getIp();
        config.ksMediaId = resp.getKsMediaId();
        config.riskShow = convertRiskShow(resp.getRiskShowEcpm());
        config.waterfallDropNum = resp.getWaterfallDropNum();
        config.parallelConfig = convertWaterfallParallel(resp.getWaterfallParallelNum());
        // maxRetries is filled from the response's bid cache limit, not from a separate retry
        // field.
        config.maxRetries = resp.getBidCacheLimit();

        config.waterfallDropNum = resp.getWaterfallDropNum();
        config.parallelConfig = convertWaterfallParallel(resp.getWaterfallParallelNum());

        // The JSON dump is built only in the test environment and runs on TaskExecutor, so it does
        // not delay the return of the config.
        if (AppContextProvider.isTestEnvironment()) {
            GlobalConfig finalConfig = config;
            // The lambda holds the same object as config, so the logged JSON shows the config's
            // state when the task runs, not when it was posted.
            TaskExecutor.post(() -> {
                Logger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})+JSON.toJSONString(finalConfig));
            });
        }


        return config;
    }

    /**
     * 将 protobuf 格式的 ImpressionLimitVO 列表转换为 ConfigGroup 列表。
     *
     * @param limits ImpressionLimitVO 列表，包含广告展示限制的配置信息。
     * @return 转换后的 ConfigGroup 列表，或者在输入为 null 时返回 null。
     */
    private static List<GlobalConfig.ConfigGroup> convertImpressionLimits(List<GlobalConfigBeanPb.ImpressionLimitVO> limits) {
        if (limits == null) {
            return null;
        }
        List<GlobalConfig.ConfigGroup> configGroups = new ArrayList<>();
        for (GlobalConfigBeanPb.ImpressionLimitVO limitVO : limits) {
            GlobalConfig.ConfigGroup configGroup = new GlobalConfig.ConfigGroup();
            // The group id is the position type in decimal text, so a type of 3 gives the group id
            // "3".
            configGroup.groupId = String.valueOf(limitVO.getAdPositionType());
            configGroup.placements = convertPlatformLimits(limitVO.getPlatformLimitsList());
            configGroups.add(configGroup);
        }
        return configGroups;
    }

    /**
     * 将 PlatformLimitVO 列表转换为 PlacementConfig 列表。
     * 该方法负责处理不同平台的广告限制配置，包括竞价限制、平台限制以及时间限制。
     *
     * @param limits PlatformLimitVO 列表，包含各个平台的限制信息。
     * @return 转换后的 PlacementConfig 列表，如果输入为 null 则返回 null。
     */
    private static List<GlobalConfig.PlacementConfig> convertPlatformLimits(List<GlobalConfigBeanPb.PlatformLimitVO> limits) {
        if (limits == null) {
            return null;
        }
        List<GlobalConfig.PlacementConfig> placements = new ArrayList<>();
        for (GlobalConfigBeanPb.PlatformLimitVO limitVO : limits) {
            GlobalConfig.PlacementConfig placement = new GlobalConfig.PlacementConfig();
            // The limited-bidding flag becomes the placement's disabled flag, and the limited
            // platform becomes its placement id.
            placement.disabled = limitVO.getLimitedBidding();
            placement.placementId = limitVO.getLimitedPlatform();
            // The narrowing (int) cast assumes the limit time fits in an int; a larger long value
            // would wrap to a different number.
            placement.interval = (int) limitVO.getLimitedTime();
            placements.add(placement);
        }
        return placements;
    }

    /**
     * 将 protobuf 格式的 PositionAdTypeConfig 列表转换为内部模型的 PositionAdTypeConfig 列表。
     * 该方法负责解析和转换广告类型配置信息。
     *
     * @param protoConfigs protobuf 格式的广告类型配置列表。
     * @return 转换后的广告类型配置列表。
     */
    private static List<GlobalConfig.PositionAdTypeConfig> convertPositionAdTypes(List<GlobalConfigBeanPb.PositionAdTypeConfig> protoConfigs) {
        if (protoConfigs == null) {
            return null;
        }
        List<GlobalConfig.PositionAdTypeConfig> configs = new ArrayList<>();
        // 遍历每个广告类型配置，转换为内部模型并添加到列表中。
        for (GlobalConfigBeanPb.PositionAdTypeConfig protoConfig : protoConfigs) {
            // The factory gives the config its default values, which the two positive-only checks
            // below leave in place when the response sends zero or a negative number.
            GlobalConfig.PositionAdTypeConfig config = GlobalConfig.PositionAdTypeConfig.create();
            try {
                // The ad type arrives as text, so "5" gives 5, while an empty or non-numeric
                // string throws.
                config.adType = Integer.parseInt(protoConfig.getAdType()); // 解析并设置广告类型。
            } catch (NumberFormatException e) {
                // The rethrow stops the loop and propagates out of toGlobalConfig, so one bad ad
                // type discards the entire global config.
                throw new RuntimeException(e); // 如果解析失败，则抛出运行时异常。
            }
            // 如果过期时间大于0，则设置过期时间。
            if (protoConfig.getExpireTime() > 0) {
                config.expireTime = protoConfig.getExpireTime();
            }
            // 如果超时时间大于0，则设置超时时间。
            if (protoConfig.getOverTime() > 0) {
                // The over time is narrowed to int before it is stored as configTimeout.
                config.configTimeout = (int) protoConfig.getOverTime();
            }
            configs.add(config);
        }
        return configs;
    }


    /**
     * 将 PoolConfig 列表转换为 HighEcpmConfigItem 列表。
     * 该方法负责处理广告位池的配置信息。
     *
     * @param poolConfigs PoolConfig 列表，包含了广告位池的配置信息。
     * @return 转换后的 HighEcpmConfigItem 列表，如果输入为 null 则返回 null。
     */
    private static List<GlobalConfig.HighEcpmConfigItem> convertPoolConfigs(List<GlobalConfigBeanPb.PoolConfig> poolConfigs) {
        if (poolConfigs == null) {
            return null;
        }
        List<GlobalConfig.HighEcpmConfigItem> items = new ArrayList<>();
        for (GlobalConfigBeanPb.PoolConfig poolConfig : poolConfigs) {
            GlobalConfig.HighEcpmConfigItem item = new GlobalConfig.HighEcpmConfigItem();
            // Each pool item takes its position type from the pool's ad type, and its excluded ids
            // from the pool's position id list.
            item.positionType = poolConfig.getAdType();
            item.poolId = poolConfig.getPoolId();
            item.excludeIds = poolConfig.getPositionIdList();
            items.add(item);
        }
        return items;
    }


    /**
     * 将 protobuf 格式的 AdReqFreqConfigDto 转换为内部使用的 AdReqFreqConfig。
     *
     * @param dto AdReqFreqConfigDto 对象，包含广告请求频率的配置信息。
     * @return 转换后的 AdReqFreqConfig 对象，包含广告请求频率的各种配置参数。
     */
    private static GlobalConfig.AdReqFreqConfig convertAdReqFreq(GlobalConfigBeanPb.AdReqFreqConfigDto dto) {
        if (dto == null) {
            return null;
        }
        GlobalConfig.AdReqFreqConfig config = new GlobalConfig.AdReqFreqConfig();
        // 设置填充率跳过率、填充用户、频率时间、频次上限、共享价格、共享状态、合并状态等配置参数。
        config.fillSkipRate = dto.getFillSkipRate();
        // The audience list is copied into a new ArrayList, so the config holds a mutable list
        // separate from the protobuf message.
        config.fillAudiences = new ArrayList<>(dto.getFillAudienceList());
        config.freqTime = dto.getFreqTime();
        config.freqAdIdCeil = dto.getFreqAdIdCeil();
        config.shareEcpm = dto.getShareEcpm();
        config.shareStatus = dto.getShareStatus();
        config.mergeStatus = dto.getMergeStatus();
        // 设置首次未显示回收状态、高价未显示回收字段、高价缓存时间、高价后端通知状态、高价未显示回收状态、出价缓存状态等。
        config.firstUnshowRecycleStatus = dto.getFirstUnshowRecycleStatus();
        // High price recycle fields are converted per entry, pairing an eCPM threshold with a
        // position type.
        config.highPriceRecycleFields = convertHighPriceFields(dto.getHighPriceUnShowRecycleFieldsList());
        // The high price cache time is narrowed to int and stored as raiseTimeoutMinutes.
        config.raiseTimeoutMinutes = (int) dto.getHighPriceCacheTime();
        config.highPriceBackendNotify = dto.getHighPriceBackendNotify();
        // The high price unshown recycle status is stored in the generic mode field.
        config.mode = dto.getHighPriceUnshowRecycleStatus();
        config.bidCacheStatus = dto.getBidCacheStatus();
        // The unused share pool positions are copied only when the response has at least one
        // entry; otherwise the field keeps whatever AdReqFreqConfig starts with, not an empty
        // list.
        if (dto.getUnusedSharePoolPositionListCount() > 0) {
            config.unusedSharePoolPositions = new ArrayList<>(dto.getUnusedSharePoolPositionListList());
        }
        config.clientBid = dto.getClientBid();
        return config;
    }

    /**
     * 将 protobuf 格式的高价回收字段列表转换为内部模型对象列表。
     *
     * @param fields protobuf 格式的高价回收字段列表。
     * @return 转换后的高价回收字段列表。
     */
    private static List<GlobalConfig.HighPriceRecycleField> convertHighPriceFields(List<GlobalConfigBeanPb.HighPriceUnShowRecycleField> fields) {
        if (fields == null) {
            return null;
        }
        List<GlobalConfig.HighPriceRecycleField> recycleFields = new ArrayList<>();
        for (GlobalConfigBeanPb.HighPriceUnShowRecycleField field : fields) {
            GlobalConfig.HighPriceRecycleField recycleField = new GlobalConfig.HighPriceRecycleField();
            recycleField.ecpmThreshold = field.getEcpm();
            // The source's position type is stored in the field named positionId.
            recycleField.positionId = field.getPositionType();
            recycleFields.add(recycleField);
        }
        return recycleFields;
    }

    /**
     * 将 RiskShowVo 对象转换为 RiskShowConfig 对象。
     * 该方法负责处理风险展示配置的转换逻辑，将 protobuf 格式的配置转换为内部使用的配置模型。
     *
     * @param ecpm RiskShowVo 对象，包含了风险展示的配置信息，如 eCPM 等。
     * @return 转换后的 RiskShowConfig 对象。
     */
    private static GlobalConfig.RiskShowConfig convertRiskShow(GlobalConfigBeanPb.RiskShowVo ecpm) {
        if (ecpm == null) {
            return null;
        }
        GlobalConfig.RiskShowConfig config = new GlobalConfig.RiskShowConfig();
        // Only the risk eCPM is carried over; no other part of RiskShowVo is read.
        config.threshold = ecpm.getRiskEcpm();
        return config;
    }

    /**
     * 将瀑布配置的并行参数从protobuf格式转换为应用内部使用的格式。
     *
     * @param parallel protobuf格式的WaterfallParallel对象，包含了各个广告平台的并行数量配置。
     * @return 转换后的WaterfallParallelConfig对象。
     */
    private static GlobalConfig.WaterfallParallelConfig convertWaterfallParallel(GlobalConfigBeanPb.WaterfallParallel parallel) {
        if (parallel == null) {
            return null;
        }
        // 创建一个新的WaterfallParallelConfig对象，用于存储转换后的并行参数配置。
        GlobalConfig.WaterfallParallelConfig config = new GlobalConfig.WaterfallParallelConfig();

        // 从protobuf对象中获取各个广告平台的并行数量，并设置到新创建的配置对象中。
        config.splashPriority = parallel.getCsjParallelNum();
        config.interstitialPriority = parallel.getGdtParallelNum();
        config.nativePriority = parallel.getBaiduParallelNum();
        config.rewardPriority = parallel.getKsParallelNum();
        config.bannerPriority = parallel.getElsePlatformParallelNum();

        // 返回转换后的配置对象。
        return config;
    }

    /**
     * 将 AdConfigResp 对象转换为 PositionConfigBean 对象。
     * 该方法负责将 protobuf 格式的广告配置响应数据转换为应用内部使用的数据模型。
     *
     * @param configResp protobuf 格式的广告配置响应数据。
     * @return 转换后的 PositionConfigBean 对象，包含了所有广告配置信息。
     */
    public static PositionConfigBean toPositionConfigBean(AdConfigProto.AdConfigResp configResp) {
        if (configResp == null) {
            return null;
        }
        PositionConfigBean config = new PositionConfigBean();

        // 转换每个广告规则配置
        if (configResp.getConfigsList() != null && configResp.getConfigsList().size() > 0) {
            ArrayList<PositionConfigBean.PositionConfigItem> configs = new ArrayList<>();
            for (AdConfigProto.AdConfigResp.AdRuleConfig adRuleConfig : configResp.getConfigsList()) {
                configs.add(convertAdRule(adRuleConfig));
            }
            config.setAdConfig(configs);
        }

        // 转换其他字段
        config.setAdPositionType(configResp.getAdPositionType());
        if (!TextUtils.isEmpty(configResp.getAdPositionTypeName())) {
            config.setAdPositionTypeName(configResp.getAdPositionTypeName());
        }
        if (!TextUtils.isEmpty(configResp.getAdPosName())) {
            config.setAdPosName(configResp.getAdPosName());
        }
        if (!TextUtils.isEmpty(configResp.getCrowdId())) {
            // The crowd id is written to both audienceId here and crowdId further down.
            config.setAudienceId(configResp.getCrowdId());
        }

        // 转换竞价配置
        if (configResp.getBidConfigsList() != null && configResp.getBidConfigsList().size() > 0) {
            ArrayList<PositionConfigBean.PositionConfigItem> bidConfigs = new ArrayList<>();
            for (AdConfigProto.AdConfigResp.AdRuleConfig ruleConfig : configResp.getBidConfigsList()) {
                bidConfigs.add(convertAdRule(ruleConfig));
            }
            config.setBidConfigs(bidConfigs);
        }

        // 转换其他配置
        config.setCacheEmptyAutoPush(configResp.getCacheAfterShow());
        config.setCacheNotEmptyAutoBidding(configResp.getPriceRatioStatus());
        if (!TextUtils.isEmpty(configResp.getCpAdPosId())) {
            config.setCpAdPosId(configResp.getCpAdPosId());
        }
        if (!TextUtils.isEmpty(configResp.getCrowdId())) {
            config.setCrowdId(configResp.getCrowdId());
        }
        config.setEnableCache(configResp.getSupportCacheStatus());
        config.setEnableCacheHighEcpmAdPool(configResp.getHighStatus());
        // The interval time is narrowed to int before it is stored.
        config.setIntervalTime((int) configResp.getIntervalTime());

        if (configResp.getLimitAdIdList() != null && configResp.getLimitAdIdList().size() > 0) {
            // Both limit lists are copied into new ArrayLists, and only when they have entries.
            config.setLimitAdId(new ArrayList<>(configResp.getLimitAdIdList()));
        }
        if (configResp.getLimitPlatformList() != null && configResp.getLimitPlatformList().size() > 0) {
            config.setLimitPlatform(new ArrayList<>(configResp.getLimitPlatformList()));
        }

        if (!TextUtils.isEmpty(configResp.getLimitStg())) {
            config.setLimitStg(configResp.getLimitStg());
        }
        // A module id of 0 is treated as unset; a value such as 42 is stored as the text "42".
        if (configResp.getModuleId() != 0) {
            config.setModuleId(String.valueOf(configResp.getModuleId()));
        }
        if (!TextUtils.isEmpty(configResp.getModuleName())) {
            config.setModuleName(configResp.getModuleName());
        }
        config.setMuted(configResp.getMuted());
        if (!TextUtils.isEmpty(configResp.getStgId())) {
            config.setStgId(configResp.getStgId());
        }
        if (!TextUtils.isEmpty(configResp.getStgName())) {
            config.setStgName(configResp.getStgName());
        }
        config.setUsePreStg(configResp.getUsePreStg());
        if (!TextUtils.isEmpty(configResp.getVrAdPosId())) {
            config.setVAdPosId(configResp.getVrAdPosId());
        }
        if (!TextUtils.isEmpty(configResp.getVrAdPosName())) {
            config.setVadPosName(configResp.getVrAdPosName());
        }

        config.setAlgStrategy(configResp.getAlgStrategy());
        // The predicted eCPM map is copied into a new HashMap only when it has at least one entry.
        if (configResp.getPredictEcpmMapMap() != null && configResp.getPredictEcpmMapCount() > 0) {
            config.setPredictEcpmMap(new HashMap<>(configResp.getPredictEcpmMapMap()));
        }
        config.setPredictId(configResp.getPredictId());
        // Math.max keeps the fill target at least 1, so 0 or a negative value becomes 1, while 3
        // stays 3.
        config.setFillAdTargetNum(Math.max(1, configResp.getFillAdTargetNum()));
        config.setBidEcpmLimit(configResp.getBidShowTargetEcpm());
        config.setAutoStrategyType(configResp.getStrategyAudienceType());
        config.setAutoStrategyId(configResp.getAutoStrategyId());
        // Unlike the other text fields, the ip is copied even when empty.
        config.setIp(configResp.getIp());
        config.setBidStrategyType(configResp.getRealTimeBidType());

        return config;
    }

    /**
     * 将广告配置规则响应转换为内部使用的广告配置项对象。
     * 该方法负责处理广告配置规则的转换逻辑，包括但不限于广告标识、名称、平台、样式、类型等信息的转换和设置。
     *
     * @param config 广告配置规则响应对象，包含广告的详细配置信息。
     * @return 转换后的广告配置项对象，包含广告的详细配置信息。
     */
    private static PositionConfigBean.PositionConfigItem convertAdRule(AdConfigProto.AdConfigResp.AdRuleConfig config) {
        // Returns null for a null rule; when the rule comes from the protobuf lists above it is an
        // element of that list.
        if (config == null) {
            return null;
        }
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();

        if (!TextUtils.isEmpty(config.getAdId())) {
            item.setAdId(config.getAdId());
        }
        if (!TextUtils.isEmpty(config.getAdName())) {
            item.setAdName(config.getAdName());
        }
        if (!TextUtils.isEmpty(config.getAdPlatform())) {
            item.setAdPlatform(config.getAdPlatform());
        }
        // An ad style of 0 counts as unset and leaves the item's default in place.
        if (config.getAdStyle() != 0) {
            item.setAdStyle(config.getAdStyle());
        }
        item.setAdType(config.getAdType());
        if (!TextUtils.isEmpty(config.getAdTypeName())) {
            item.setAdTypeName(config.getAdTypeName());
        }
        item.setOpenShare(config.getOpenShare());
        // The out sort becomes priorityS and the in sort becomes weightL, while the rule's eCPM is
        // stored as thirdEcpm.
        item.setPriorityS(config.getOutSort());
        item.setProperty(config.getProperty());
        item.setRevealEcpm(config.getRevealEcpm());
        item.setShakeStatus(config.getShakeStatus());
        item.setThirdEcpm(config.getEcpm());
        item.setUseIcon(config.getUseIcon());
        item.setWeightL(config.getInSort());
        return item;
    }
}
