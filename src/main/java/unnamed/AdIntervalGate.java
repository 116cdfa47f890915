/*
 * Keeps two static in-memory tables: the time of the last recorded load for each loader UUID, and
 * placement configs keyed by group id and then placement id, rebuilt from a GlobalConfig.
 * updateConfig must run before getAdInterval can return anything, because an empty config table
 * makes every lookup return null. recordLoadTime stamps a loader's UUID. canShowAd later compares
 * the time since that stamp with the interval in seconds that getAdInterval returns. hasInterval
 * runs the same lookup with logging off, and every method times itself with
 * System.currentTimeMillis.
 */
package unnamed;

import android.os.SystemClock;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 广告间隔管理器
 */
public class AdIntervalGate {

    /**
     * Tag passed to every AppLogger2.debug call in this class.
     */
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 上次加载时间记录（按广告UUID）
     */
    private static final Map<String, Long> loadTimestamps = new HashMap<>();

    /**
     * groupId -> placementId -> PlacementConfig
     */
    private static final Map<String, Map<String, GlobalConfig.PlacementConfig>>
            cachedConfigs = new HashMap<>();

    /**
     * 判断距上次记录的加载时间是否仍在配置的间隔内（未记录过时返回 false）
     */
    public static boolean canShowAd(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // Stamps come from SystemClock.elapsedRealtime in recordLoadTime, and currentTime below
        // uses the same clock, so changes to the wall clock do not shift the gap;
        // System.currentTimeMillis is used only to time this method.
        Long lastLoadTime = loadTimestamps.get(adLoader.getUuid());

        // A loader whose UUID was never recorded returns false without consulting the config.
        if (lastLoadTime == null) {
            AppLogger2.debug(
                    logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            adLoader.getUuid() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            adLoader.getGroupId() + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            long costTime = System.currentTimeMillis() - startTime;
            // Prints the elapsed milliseconds only when they exceed the fixed threshold; every
            // method in these files ends with this same check.
            if (costTime > 1709745971227L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
            return false;
        }

        Integer intervalConfig = getAdInterval(adLoader, true);
        // A missing interval becomes 0 ms, so the result is then true only if no time has passed
        // since the stamp.
        long intervalTime = intervalConfig != null ? intervalConfig * 1000L : 0;

        long currentTime = SystemClock.elapsedRealtime();
        // The bound is inclusive. Example: an interval of 30 s gives 30000 ms; with a stamp at
        // 100000 and now at 125000, the gap of 25000 is within it, so true; at 131000 the gap of
        // 31000 exceeds it, so false.
        boolean canShow = currentTime - lastLoadTime <= intervalTime;

        AppLogger2.debug(
                logTag,
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        adLoader.getUuid() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        adLoader.getGroupId() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        (currentTime - lastLoadTime) + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        intervalTime + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        canShow
        );
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1709745971227L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
        return canShow;
    }

    /**
     * 根据广告对象查询配置中的 interval（秒）
     *
     * 规则：
     * - groupId 不存在 → null
     * - placementId 不存在 → null
     * - disabled 为 false 且为兜底配置或池加载 → null
     * - 其他情况 → 返回 interval
     */
    public static Integer getAdInterval(AdLoader adLoader, boolean printLog) {
        long startTime = System.currentTimeMillis();
        // 1️⃣ 空配置保护
        if (isConfigEmpty()) {
            // printLog is false when called from hasInterval, so that lookup writes no debug
            // output.
            if (printLog) {
                AppLogger2.debug(
                        logTag,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                adLoader.getUuid()
                );
            }
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1709745971227L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
            return null;
        }

        // The group id is turned into a String to match the String keys that updateConfig stores
        // from each group's groupId.
        String groupId = String.valueOf(adLoader.getGroupId());
        // The placement key is the SDK key of the loader's source, matched against the placementId
        // of each configured placement.
        String placementId = adLoader.getSource().getSdkKey();

        // 兜底配置或池
        boolean useUniKey = adLoader.isFallbackConfig() || adLoader.isFromPool();
        // mode is 1 for fallback-config or pool loads and 0 otherwise; it matters only in step 4.
        int mode = useUniKey ? 1 : 0;

        // 2️⃣ groupId
        Map<String, GlobalConfig.PlacementConfig> placements =
                cachedConfigs.get(groupId);
        // A group that is absent or has an empty placement map yields null.
        if (placements == null || placements.size() == 0) {
            if (printLog) {
                AppLogger2.debug(
                        logTag,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                groupId + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                adLoader.getUuid()
                );
            }
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1709745971227L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
            return null;
        }
        // 3️⃣ placement
        GlobalConfig.PlacementConfig placement =
                placements.get(placementId);
        if (placement == null) {
            if (printLog) {
                AppLogger2.debug(
                        logTag,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                groupId + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                adLoader.getUuid()
                );
            }
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1709745971227L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
            return null;
        }

        // 4️⃣ 兜底配置或池加载，且 disabled 为 false
        if (!placement.disabled && mode != 0) {
            if (printLog) {
                AppLogger2.debug(
                        logTag,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                groupId + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                adLoader.getUuid()
                );
            }
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1709745971227L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
            return null;
        }

        // 5️⃣ 命中
        if (printLog) {
            AppLogger2.debug(
                    logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            groupId + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            placement.interval + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            adLoader.getPositionId()
            );
        }
        // The value is in seconds; canShowAd multiplies it by 1000.
        Integer resultInterval = placement.interval;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1709745971227L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
        return resultInterval;
    }


    /**
     * 记录满足尝试加载条件时间
     */
    public static void recordLoadTime(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        String uuid = adLoader.getUuid();
        // Overwrites any earlier stamp for the same UUID, so canShowAd measures from the latest
        // record; entries are never removed here, and updateConfig leaves them untouched.
        loadTimestamps.put(uuid, SystemClock.elapsedRealtime());
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1709745971227L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
    }

    /**
     * 更新并缓存广告配置
     */
    public static void updateConfig(GlobalConfig config) {
        long startTime = System.currentTimeMillis();
        AppLogger2.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Clearing first means a null config or null group list leaves the table empty, after
        // which getAdInterval returns null for every loader.
        cachedConfigs.clear();

        if (config == null || config.groups == null) {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1709745971227L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
            return;
        }

        List<GlobalConfig.ConfigGroup> groups = config.groups;
        for (GlobalConfig.ConfigGroup group : groups) {
            Map<String, GlobalConfig.PlacementConfig> placementsMap =
                    new HashMap<>();

            // A repeated placementId within a group keeps the last entry, and a repeated groupId
            // later in the list replaces the earlier group's whole map.
            for (GlobalConfig.PlacementConfig p : group.placements) {
                placementsMap.put(p.placementId, p);
            }
            AppLogger2.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})  + group.groupId);
            cachedConfigs.put(
                    group.groupId,
                    placementsMap
            );
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1709745971227L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
    }

    /**
     * 是否存在间隔配置
     */
    public static boolean hasInterval(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // True only when the lookup yields a non-null interval.
        boolean adInterval = getAdInterval(loader, false) != null;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1709745971227L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
        return adInterval;
    }

    /**
     * 配置是否为空
     */
    private static boolean isConfigEmpty() {
        long startTime = System.currentTimeMillis();
        // Empty until updateConfig has stored at least one group, and again after it runs with a
        // null config or group list.
        boolean b = cachedConfigs.size() == 0;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1709745971227L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
        return b;
    }
}
