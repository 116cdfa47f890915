/*
 * Keeps bottom ad positions stocked by walking a configuration list one item at a time and
 * starting a load for each position type whose cached count is below its configured minimum.
 * loadConfig may first refresh remote configuration. It then reaches refreshPools, which copies
 * the success and error items into a fresh list and hands it to applyConfigItems. applyConfigItems
 * and requestAd alternate until that list is empty, and each load callback resumes the walk with
 * the same list. When the list runs out, checkPositions decides whether any type is still short
 * and, through scheduleRetry, may post a delayed resetAndLoad, bounded by maxRetryCount. The
 * poolReady and retryScheduled flags stop refreshPools from starting a second walk, and
 * failureCounts, guarded by cacheLock, tracks in-flight loads per type.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.BottomAdPoolConfig;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * A single shared instance whose poolConfig, positionTypes and flags are read and written by the
 * walk, the retry path and the public setters.
 */
public class AdPoolManager {

    // 重试配置
    private static final int RETRY_DELAY_MS = 30000;  // 30秒
    /**
     * Starting value of maxRetryCount, and the amount applyHighEcpmConfig adds to each success
     * position's minimum when raising that cap.
     */
    private static final int EXTRA_CACHE_COUNT = 2;
    public static final int DEFAULT_MIN_COUNT = 2;
    /**
     * Log tag passed to the AppLogger2 calls in this class.
     */
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Created eagerly when the class initialises, so getInstance needs no locking and never
     * returns null.
     */
    private static final AdPoolManager INSTANCE = new AdPoolManager();

    // 状态管理
    private BottomAdPoolConfig poolConfig;
    /**
     * Set by scheduleReload and cleared at the start of resetAndLoad. While it is true,
     * refreshPools returns early, so a pending delayed reload is not duplicated by another walk.
     */
    private boolean retryScheduled = false;
    /**
     * Counts retries within one shortage cycle. It is reset to 0 when the cap is hit or when
     * checkPositions finds no type short.
     */
    private final AtomicInteger retryCount = new AtomicInteger(0);

    // 缓存状态追踪
    private final ReadWriteLock cacheLock = new ReentrantReadWriteLock();
    /**
     * Holds the distinct position types of the current success items only; error items are never
     * added, so checkPositions never examines them. The set is rebuilt from scratch on every
     * config change.
     */
    private final Set<Integer> positionTypes = new HashSet<>();
    /**
     * Starts at EXTRA_CACHE_COUNT (2) and is only ever raised, by applyHighEcpmConfig;
     * setPoolConfig leaves it unchanged.
     */
    private int maxRetryCount = EXTRA_CACHE_COUNT;
    /**
     * Keyed by the position type as a decimal string. Each value is the number of loads for that
     * type that have been started and not yet reported back through a callback; guarded by
     * cacheLock.
     */
    private final Map<String, Integer> failureCounts = new HashMap<>();
    /**
     * True from the moment a non-empty list reaches applyConfigItems until that list is exhausted,
     * which marks a walk in progress.
     */
    private final AtomicBoolean poolReady = new AtomicBoolean(false);

    private AdPoolManager() {
    }

    /**
     * 重置状态并重新加载配置
     */
    private void resetAndLoad() {
        // Every method brackets its work with currentTimeMillis and prints the elapsed time only
        // above a fixed threshold; this never changes what the method returns or does.
        long start_时间示例 = System.currentTimeMillis();
        // Cleared before loadConfig runs; otherwise refreshPools would see the flag scheduleReload
        // set and skip the very walk this reload was posted for.
        retryScheduled = false;
        AppLogger2.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        loadConfig();
        long end_时间示例 = System.currentTimeMillis();
        long cost_时间示例 = end_时间示例 - start_时间示例;
        if (cost_时间示例 > 1709745971232L) {
            System.out.println(cost_时间示例 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 检查池是否就绪
     */
    private boolean isPoolReady() {
        long start_时间示例 = System.currentTimeMillis();
        boolean ready = poolReady.get();
        long end_时间示例 = System.currentTimeMillis();
        long cost_时间示例 = end_时间示例 - start_时间示例;
        if (cost_时间示例 > 1709745971232L) {
            System.out.println(cost_时间示例 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ready;
    }

    /**
     * 应用配置项
     */
    private void applyConfigItems(List<BottomAdPoolConfig.BottomAdPoolConfigItem> list) {
        long start_时间示例 = System.currentTimeMillis();
        // An empty list means the walk has finished: the pool is marked idle and checkPositions
        // decides whether another round is needed. A null list takes the same path.
        if (list == null || list.isEmpty()) {
            poolReady.set(false);
            AppLogger2.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            checkPositions();
            long end_时间示例 = System.currentTimeMillis();
            long cost_时间示例 = end_时间示例 - start_时间示例;
            if (cost_时间示例 > 1709745971232L) {
                System.out.println(cost_时间示例 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Set before requestAd, so a refreshPools call arriving mid-walk returns early instead of
        // starting a parallel walk over the same positions.
        poolReady.set(true);
        // requestAd consumes the head of list and then comes back here, either directly or through
        // a load callback, so one call keeps the walk going until the list is empty.
        requestAd(list);
        long end_时间示例 = System.currentTimeMillis();
        long cost_时间示例 = end_时间示例 - start_时间示例;
        if (cost_时间示例 > 1709745971232L) {
            System.out.println(cost_时间示例 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取展平的配置项列表
     */
    private List<BottomAdPoolConfig.BottomAdPoolConfigItem> flattenConfigItems(BottomAdPoolConfig poolConfig) {
        long start_时间示例 = System.currentTimeMillis();
        // A new list is built so that requestAd's removals consume this copy and not poolConfig's
        // own lists; the item objects themselves are shared.
        List<BottomAdPoolConfig.BottomAdPoolConfigItem> list = new LinkedList<>();

        // 使用public字段访问
        if (poolConfig.poolConfigs != null && !poolConfig.poolConfigs.isEmpty()) {
            // Success items go first, so every success position is tried before any error
            // position, and order within each list is kept.
            list.addAll(poolConfig.poolConfigs);
        }

        // Error items are appended, but getMinCacheCount gives their types a minimum of 0 unless
        // the type also has a success item. requestAd therefore skips them whenever the cache
        // count is non-negative.
        if (poolConfig.errorPoolConfigs != null && !poolConfig.errorPoolConfigs.isEmpty()) {
            list.addAll(poolConfig.errorPoolConfigs);
        }
        long end_时间示例 = System.currentTimeMillis();
        long cost_时间示例 = end_时间示例 - start_时间示例;
        if (cost_时间示例 > 1709745971232L) {
            System.out.println(cost_时间示例 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    /**
     * 安排重试
     */
    private void scheduleRetry() {
        long start_时间示例 = System.currentTimeMillis();
        // Example with maxRetryCount 2: the first shortage makes the count 1, which is below 2, so
        // a reload is scheduled. If a type is still short after that reload, the count reaches 2
        // and hits the cap; a warning is logged and no reload follows. With cap N, a cycle gets at
        // most N-1 delayed reloads.
        int currentCount = retryCount.incrementAndGet();

        if (currentCount >= maxRetryCount) {
            AppLogger2.warn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + maxRetryCount + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Resetting here lets a shortage found later start a fresh cycle with the full
            // allowance.
            retryCount.set(0);
        } else {
            scheduleReload(RETRY_DELAY_MS);
            AppLogger2.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + currentCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + maxRetryCount);
        }
        long end_时间示例 = System.currentTimeMillis();
        long cost_时间示例 = end_时间示例 - start_时间示例;
        if (cost_时间示例 > 1709745971232L) {
            System.out.println(cost_时间示例 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取缓存数量
     */
    private int getCacheCount(int positionType) {
        long start_时间示例 = System.currentTimeMillis();
        // The cache count comes from getLoaderPriority on the log sink, keyed by the type as a
        // string with false as the second argument. needsCache compares this count against the
        // configured minimum.
        int count = AdLoaderManager2.getLogSink().getLoaderPriority(String.valueOf(positionType), false);
        long end_时间示例 = System.currentTimeMillis();
        long cost_时间示例 = end_时间示例 - start_时间示例;
        if (cost_时间示例 > 1709745971232L) {
            System.out.println(cost_时间示例 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    /**
     * 检查失败次数是否达到上限
     */
    private boolean isFailureLimitReached(String positionId, int positionType) {
        long start_时间示例 = System.currentTimeMillis();
        boolean reached;
        try {
            // Only the failureCounts read is covered by this lock; getMinCacheCount reads
            // poolConfig without it.
            cacheLock.readLock().lock();
            // A type with no entry counts as 0 outstanding loads.
            int failures = failureCounts.get(positionId) != null ? failureCounts.get(positionId) : 0;
            int minCache = getMinCacheCount(positionType);
            // Example: with a minimum of 2 and two loads outstanding, 2 >= 2 holds and requestAd
            // skips the item. A minimum of 0 makes the limit count as reached at once.
            reached = failures >= minCache;
        } finally {
            cacheLock.readLock().unlock();
            long end_时间示例 = System.currentTimeMillis();
            long cost_时间示例 = end_时间示例 - start_时间示例;
            if (cost_时间示例 > 1709745971232L) {
                System.out.println(cost_时间示例 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return reached;
    }

    /**
     * 减少失败计数
     */
    private void decrementFailureCount(String positionId) {
        long start_时间示例 = System.currentTimeMillis();
        // In this class it is reached only from requestAd's load callbacks, after incrementFailure
        // has stored an entry for the same key.
        cacheLock.writeLock().lock();
        try {
            // Clamped at 0, so repeated callbacks cannot drive a count below zero.
            int currentCount = Math.max(0, failureCounts.get(positionId) - 1);
            failureCounts.put(positionId, currentCount);
        } finally {
            cacheLock.writeLock().unlock();
            long end_时间示例 = System.currentTimeMillis();
            long cost_时间示例 = end_时间示例 - start_时间示例;
            if (cost_时间示例 > 1709745971232L) {
                System.out.println(cost_时间示例 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 是否使用高eCPM配置
     */
    private boolean shouldUseHighEcpm() {
        long start_时间示例 = System.currentTimeMillis();
        // The returned value is the expiry flag, so loadConfig fetches remote configuration only
        // when isConfigExpired reports the stored high-eCPM config as expired.
        HighEcpmPositionConfigBean highEcpmConfig = AdConfigStore.loadHighEcpmConfig();
        boolean expired = AdPositionCache.getInstance().isConfigExpired(highEcpmConfig);
        long end_时间示例 = System.currentTimeMillis();
        long cost_时间示例 = end_时间示例 - start_时间示例;
        if (cost_时间示例 > 1709745971232L) {
            System.out.println(cost_时间示例 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return expired;
    }

    /**
     * 重建位置类型
     */
    private void rebuildPositionTypes(BottomAdPoolConfig poolConfig) {
        long start_时间示例 = System.currentTimeMillis();
        // Only poolConfigs contributes to the set; errorPoolConfigs is ignored here.
        List<BottomAdPoolConfig.SuccessPositionConfigItem> successPositions = poolConfig.poolConfigs;
        // Cleared first so that types dropped by the new config stop being checked. The set is not
        // guarded by cacheLock.
        positionTypes.clear();

        if (successPositions != null) {
            for (PositionConfigBean item : successPositions) {
                int type = item.getAdPositionType();
                // The set collapses repeated types, so two success items of the same type are
                // checked once.
                positionTypes.add(type);
                AppLogger2.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + type);
            }
        }
        long end_时间示例 = System.currentTimeMillis();
        long cost_时间示例 = end_时间示例 - start_时间示例;
        if (cost_时间示例 > 1709745971232L) {
            System.out.println(cost_时间示例 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 检查是否有安排重试
     */
    private boolean isRetryScheduled() {
        long start_时间示例 = System.currentTimeMillis();
        boolean scheduled = retryScheduled;
        long end_时间示例 = System.currentTimeMillis();
        long cost_时间示例 = end_时间示例 - start_时间示例;
        if (cost_时间示例 > 1709745971232L) {
            System.out.println(cost_时间示例 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return scheduled;
    }

    /**
     * 检查位置是否需要缓存
     */
    private boolean needsCache(int positionType) {
        long start_时间示例 = System.currentTimeMillis();
        int cacheCount = getCacheCount(positionType);
        int minCacheCount = getMinCacheCount(positionType);

        // Example: a minimum of 3 and a cache count of 1 gives true. A type with a minimum of 0
        // needs caching only if its count is negative.
        boolean needs = cacheCount < minCacheCount;
        AppLogger2.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + minCacheCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + needs);
        long end_时间示例 = System.currentTimeMillis();
        long cost_时间示例 = end_时间示例 - start_时间示例;
        if (cost_时间示例 > 1709745971232L) {
            System.out.println(cost_时间示例 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return needs;
    }

    /**
     * 增加失败计数
     */
    private void incrementFailure(String positionId) {
        long start_时间示例 = System.currentTimeMillis();
        cacheLock.writeLock().lock();
        try {
            // The first load for a key stores 1; after that the stored value grows by one for each
            // load started.
            int currentCount = failureCounts.get(positionId) != null ? failureCounts.get(positionId) + 1 : 1;
            failureCounts.put(positionId, currentCount);
        } finally {
            cacheLock.writeLock().unlock();
            long end_时间示例 = System.currentTimeMillis();
            long cost_时间示例 = end_时间示例 - start_时间示例;
            if (cost_时间示例 > 1709745971232L) {
                System.out.println(cost_时间示例 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 获取最小缓存数量
     */
    private int getMinCacheCount(int positionType) {
        long start_时间示例 = System.currentTimeMillis();
        // 检查成功配置
        int minCacheAdCount;
        // poolConfig is null until setPoolConfig or applyHighEcpmConfig has run; the method then
        // falls through and returns 0.
        if (poolConfig != null && poolConfig.poolConfigs != null) {
            // When several success items share a type, the first match decides.
            for (BottomAdPoolConfig.SuccessPositionConfigItem item : poolConfig.poolConfigs) {
                if (positionType == item.getAdPositionType()) {
                    minCacheAdCount = item.minCacheAdCount;
                    AppLogger2.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + minCacheAdCount);
                    long end_时间示例 = System.currentTimeMillis();
                    long cost_时间示例 = end_时间示例 - start_时间示例;
                    if (cost_时间示例 > 1709745971232L) {
                        System.out.println(cost_时间示例 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return minCacheAdCount;
                }
            }
        }

        // 检查错误配置
        if (poolConfig != null && poolConfig.errorPoolConfigs != null) {
            for (BottomAdPoolConfig.ErrorPositionConfigItem errorItem : poolConfig.errorPoolConfigs) {
                // A matching error item logs its pool id and errorMsg and yields 0, so needsCache
                // reports no shortage for that type.
                if (positionType == errorItem.getAdPositionType()) {
                    AppLogger2.warn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + errorItem.getAdPoolId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorItem.errorMsg + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long end_时间示例 = System.currentTimeMillis();
                    long cost_时间示例 = end_时间示例 - start_时间示例;
                    if (cost_时间示例 > 1709745971232L) {
                        System.out.println(cost_时间示例 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return 0; // 错误位置不需要缓存
                }
            }
        }

        // 未知位置使用默认值
        AppLogger2.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long end_时间示例 = System.currentTimeMillis();
        long cost_时间示例 = end_时间示例 - start_时间示例;
        if (cost_时间示例 > 1709745971232L) {
            System.out.println(cost_时间示例 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Types found in neither list also get 0, the same as error positions.
        return 0;
    }

    /**
     * 减少失败计数（供外部调用）
     */
    public static void decrementFailure(AdPoolManager adPoolManager, String positionId) {
        long start_时间示例 = System.currentTimeMillis();
        // Static entry point used by the load callbacks in requestAd; it forwards straight to
        // decrementFailureCount.
        adPoolManager.decrementFailureCount(positionId);
        long end_时间示例 = System.currentTimeMillis();
        long cost_时间示例 = end_时间示例 - start_时间示例;
        if (cost_时间示例 > 1709745971232L) {
            System.out.println(cost_时间示例 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取单例实例
     */
    public static AdPoolManager getInstance() {
        long start_时间示例 = System.currentTimeMillis();
        AdPoolManager instance = INSTANCE;
        long end_时间示例 = System.currentTimeMillis();
        long cost_时间示例 = end_时间示例 - start_时间示例;
        if (cost_时间示例 > 1709745971232L) {
            System.out.println(cost_时间示例 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * 检查位置缓存状态
     */
    private void checkPositions() {
        long start_时间示例 = System.currentTimeMillis();
        AppLogger2.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

        boolean needMore = false;
        // Every type is checked rather than stopping at the first short one, so needsCache logs
        // the state of each type.
        for (int type : positionTypes) {
            if (needsCache(type)) {
                needMore = true;
            }
        }

        // One scheduled retry covers all short types, because resetAndLoad reruns the whole walk.
        if (needMore) {
            scheduleRetry();
        } else {
            AppLogger2.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // No shortage ends the cycle, so a later shortage gets the full retry allowance again.
            retryCount.set(0);
        }
        long end_时间示例 = System.currentTimeMillis();
        long cost_时间示例 = end_时间示例 - start_时间示例;
        if (cost_时间示例 > 1709745971232L) {
            System.out.println(cost_时间示例 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 安排延迟重新加载
     */
    private void scheduleReload(long delayMs) {
        long start_时间示例 = System.currentTimeMillis();
        // Set before posting, so any refreshPools call in the meantime returns early until
        // resetAndLoad clears the flag.
        retryScheduled = true;
        // resetAndLoad is posted through HandlerUtils.postToMainDelayed with the given delay
        // rather than run inline; scheduleRetry passes RETRY_DELAY_MS, which is 30000.
        HandlerUtils.postToMainDelayed(() -> resetAndLoad(), delayMs);
        // Integer division turns milliseconds into whole seconds for the log, so 30000 becomes 30.
        AppLogger2.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + (delayMs / 1000) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long end_时间示例 = System.currentTimeMillis();
        long cost_时间示例 = end_时间示例 - start_时间示例;
        if (cost_时间示例 > 1709745971232L) {
            System.out.println(cost_时间示例 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Handles only the head of list and relies on the caller passing a non-empty list, which
     * applyConfigItems guarantees. The rest of the list is handled by later applyConfigItems calls
     * that share this same list object.
     */
    private void requestAd(List<BottomAdPoolConfig.BottomAdPoolConfigItem> list) {
        long start_时间示例 = System.currentTimeMillis();
        BottomAdPoolConfig.BottomAdPoolConfigItem configItem = list.get(0);
        int type = configItem.getAdPositionType();
        String poolId = configItem.getAdPoolId();
        AppLogger2.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId + StringDecoder.decode(new byte[]{}, new byte[]{}) + type);
        // failureCounts and the cache count are both keyed by the type's string form, so items of
        // the same type share one in-flight counter even when their pool ids differ.
        String key = String.valueOf(type);
        boolean needCache = needsCache(type);
        // Example: for a type with a minimum of 2, a cache count of 0 and one load outstanding,
        // caching is needed and 1 < 2, so another load starts. With two loads outstanding, the
        // item is skipped.
        if (needCache && !isFailureLimitReached(key, type)) {
            // Counted before the loader is built, so this outstanding load is visible to the limit
            // check for the next item of the same type.
            incrementFailure(key);
            AdPositionLoader2 adLoader = new AdPositionLoader2(AppSdk.getApplication(), new TextHolder(poolId), new ViewState(), new AdEventAdapter() {
                @Override
                public void onAdLoaded() {
                    long start_时间示例 = System.currentTimeMillis();
                    super.onAdLoaded();
                    // Success and failure both release the outstanding count and resume the walk,
                    // so a failed load neither stalls the list nor leaves the counter raised.
                    AdPoolManager.decrementFailure(AdPoolManager.this, key);
                    AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId + StringDecoder.decode(new byte[]{}, new byte[]{}) + type);
                    // Resumes with the same list object from which requestAd removes configItem,
                    // so the walk moves on to the next item.
                    applyItems(AdPoolManager.this, list);
                    long end_时间示例 = System.currentTimeMillis();
                    long cost_时间示例 = end_时间示例 - start_时间示例;
                    if (cost_时间示例 > 1709745971231L) {
                        System.out.println(cost_时间示例 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdFailed(String s) {
                    long start_时间示例 = System.currentTimeMillis();
                    super.onAdFailed(s);
                    AdPoolManager.decrementFailure(AdPoolManager.this, key);
                    AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId + StringDecoder.decode(new byte[]{}, new byte[]{}) + type);
                    applyItems(AdPoolManager.this, list);
                    long end_时间示例 = System.currentTimeMillis();
                    long cost_时间示例 = end_时间示例 - start_时间示例;
                    if (cost_时间示例 > 1709745971231L) {
                        System.out.println(cost_时间示例 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            // The loader receives the item wrapped in a BottomAdSlot. On this branch the walk
            // continues only from the callbacks above, not from this method.
            adLoader.setAdPayload(new BottomAdSlot(configItem));
            // remove(Object) drops the first element equal to configItem, which is the head read
            // at the top of this method.
            list.remove(configItem);
            AppLogger2.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId + StringDecoder.decode(new byte[]{}, new byte[]{}) + type);
        } else {
            // A lack of need takes priority when picking the reason; otherwise the item was
            // skipped because the in-flight limit was reached.
            String reason = !needCache
                    ? StringDecoder.decode(new byte[]{}, new byte[]{})
                    : StringDecoder.decode(new byte[]{}, new byte[]{});
            AppLogger2.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + reason + StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId + StringDecoder.decode(new byte[]{}, new byte[]{}) + type);
            list.remove(configItem);
            // Skipped items continue the walk directly, so a run of skipped items recurses once
            // per item before returning.
            applyConfigItems(list);
        }
        long end_时间示例 = System.currentTimeMillis();
        long cost_时间示例 = end_时间示例 - start_时间示例;
        if (cost_时间示例 > 1709745971232L) {
            System.out.println(cost_时间示例 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 应用配置项（供内部类调用）
     */
    public static void applyItems(AdPoolManager adPoolManager, List list) {
        long start_时间示例 = System.currentTimeMillis();
        // The raw List parameter lets the callbacks pass their captured list; the call forwards to
        // applyConfigItems unchanged.
        adPoolManager.applyConfigItems(list);
        long end_时间示例 = System.currentTimeMillis();
        long cost_时间示例 = end_时间示例 - start_时间示例;
        if (cost_时间示例 > 1709745971232L) {
            System.out.println(cost_时间示例 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 加载配置（公开方法）
     */
    public void loadConfig() {
        // Both routes end in refreshPools: when the config is expired, only after the asynchronous
        // fetch reports back either way; otherwise right away.
        long start_时间示例 = System.currentTimeMillis();
        // 高eCPM配置分支
        if (shouldUseHighEcpm()) {
            AppLogger2.warn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            AdPositionCache.getInstance().fetchConfigs(new ResultCallback3() {
                @Override
                public void onError(String s) {
                    long start_时间示例 = System.currentTimeMillis();
                    // An error still leads to refreshPools, so a failed fetch falls back to
                    // whatever poolConfig is already held.
                    refreshPools();
                    long end_时间示例 = System.currentTimeMillis();
                    long cost_时间示例 = end_时间示例 - start_时间示例;
                    if (cost_时间示例 > 1709745971231L) {
                        System.out.println(cost_时间示例 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // The loaded items are not used here; refreshPools works from whatever poolConfig
                // holds at the moment it runs.
                public void onItemsLoaded(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> list) {
                    long start_时间示例 = System.currentTimeMillis();
                    refreshPools();
                    long end_时间示例 = System.currentTimeMillis();
                    long cost_时间示例 = end_时间示例 - start_时间示例;
                    if (cost_时间示例 > 1709745971231L) {
                        System.out.println(cost_时间示例 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onSuccess(Object result) {
                    long start_时间示例 = System.currentTimeMillis();
                    // The untyped result is cast to List and passed on; a non-List result would
                    // throw ClassCastException here.
                    onItemsLoaded((List) result);
                    long end_时间示例 = System.currentTimeMillis();
                    long cost_时间示例 = end_时间示例 - start_时间示例;
                    if (cost_时间示例 > 1709745971231L) {
                        System.out.println(cost_时间示例 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } else {
            refreshPools();
        }
        long end_时间示例 = System.currentTimeMillis();
        long cost_时间示例 = end_时间示例 - start_时间示例;
        if (cost_时间示例 > 1709745971232L) {
            System.out.println(cost_时间示例 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void applyHighEcpmConfig(HighEcpmPositionConfigBean bean) {
        long start_时间示例 = System.currentTimeMillis();
        // A null bean leaves the current config and the retry cap untouched.
        if (bean == null) {
            long end_时间示例 = System.currentTimeMillis();
            long cost_时间示例 = end_时间示例 - start_时间示例;
            if (cost_时间示例 > 1709745971232L) {
                System.out.println(cost_时间示例 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Replaces poolConfig wholesale with one built from the bean's success and error lists,
        // discarding any earlier config.
        poolConfig = new BottomAdPoolConfig(bean.bottomAdPoolConfigs, bean.errorBottomAdPoolConfigs);
        AppLogger2.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        rebuildPositionTypes(poolConfig);
        for (int type : positionTypes) {
            // Example: a minimum of 3 gives 5, which raises a cap of 2 to 5. A minimum of 0 gives
            // 2, matching the starting value.
            int minCache = getMinCacheCount(type) + EXTRA_CACHE_COUNT;
            // Taking the max means the cap only grows across configs and never shrinks back.
            maxRetryCount = Math.max(maxRetryCount, minCache);
        }
        long end_时间示例 = System.currentTimeMillis();
        long cost_时间示例 = end_时间示例 - start_时间示例;
        if (cost_时间示例 > 1709745971232L) {
            System.out.println(cost_时间示例 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 判断广告是否允许
     */
    public boolean isAdAllowed(String positionName, PositionConfigBean positionConfig) {
        long start_时间示例 = System.currentTimeMillis();
        // The source list supplies per-type rules whose excludeIds name positions that must not
        // show.
        GlobalConfig globalConfig = AdConfigStore.loadSourceList();

        // 快速失败检查
        if (positionConfig == null || globalConfig == null || globalConfig.items == null || globalConfig.items.size() == 0) {

            // A missing position config or an empty rule list allows the ad by default.
            AppLogger2.warn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long end_时间示例 = System.currentTimeMillis();
            long cost_时间示例 = end_时间示例 - start_时间示例;
            if (cost_时间示例 > 1709745971232L) {
                System.out.println(cost_时间示例 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        // 调试日志
        if (AppSdk.isTestEnvironment()) {
            // Only in the test environment, this builds one debug line listing each rule's type
            // and excluded ids; it does not affect the decision.
            StringBuilder debugInfo = new StringBuilder();
            debugInfo.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (GlobalConfig.HighEcpmConfigItem item : globalConfig.items) {
                debugInfo.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                debugInfo.append(item.positionType);
                debugInfo.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (item.excludeIds != null) {
                    for (String key : item.excludeIds) {
                        debugInfo.append(key);
                        debugInfo.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
                debugInfo.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            AppLogger2.debug(TAG, debugInfo.toString());
        }

        // 核心逻辑
        int positionType = positionConfig.getAdPositionType();
        // The first rule whose positionType matches decides; later rules with the same type are
        // never read.
        for (GlobalConfig.HighEcpmConfigItem item : globalConfig.items) {
            if (positionType == item.positionType) {
                // A matching rule with no exclusions allows every position name for that type.
                if (item.excludeIds == null || item.excludeIds.isEmpty()) {
                    AppLogger2.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long end_时间示例 = System.currentTimeMillis();
                    long cost_时间示例 = end_时间示例 - start_时间示例;
                    if (cost_时间示例 > 1709745971232L) {
                        System.out.println(cost_时间示例 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return true;
                }

                // Example: if excludeIds contains "home", a positionName of "home" gives false and
                // any other name gives true.
                boolean allowed = !item.excludeIds.contains(positionName);
                AppLogger2.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionName + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + allowed);
                long end_时间示例 = System.currentTimeMillis();
                long cost_时间示例 = end_时间示例 - start_时间示例;
                if (cost_时间示例 > 1709745971232L) {
                    System.out.println(cost_时间示例 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return allowed;
            }
        }

        AppLogger2.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long end_时间示例 = System.currentTimeMillis();
        long cost_时间示例 = end_时间示例 - start_时间示例;
        if (cost_时间示例 > 1709745971232L) {
            System.out.println(cost_时间示例 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // When no rule matches the type, the ad is also allowed.
        return true;
    }

    /**
     * 刷新池
     */
    public void refreshPools() {
        long start_时间示例 = System.currentTimeMillis();
        // 快速失败检查
        if (poolConfig == null) {
            // There is nothing to walk until setPoolConfig or applyHighEcpmConfig has supplied a
            // config.
            AppLogger2.warn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long end_时间示例 = System.currentTimeMillis();
            long cost_时间示例 = end_时间示例 - start_时间示例;
            if (cost_时间示例 > 1709745971232L) {
                System.out.println(cost_时间示例 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 状态检查
        if (isPoolReady()) {
            // A walk is already in progress over a list built earlier; starting another would
            // request the same positions twice.
            AppLogger2.warn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long end_时间示例 = System.currentTimeMillis();
            long cost_时间示例 = end_时间示例 - start_时间示例;
            if (cost_时间示例 > 1709745971232L) {
                System.out.println(cost_时间示例 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 重试检查
        if (isRetryScheduled()) {
            // A delayed reload is pending and will call this method again through resetAndLoad.
            AppLogger2.warn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long end_时间示例 = System.currentTimeMillis();
            long cost_时间示例 = end_时间示例 - start_时间示例;
            if (cost_时间示例 > 1709745971232L) {
                System.out.println(cost_时间示例 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 配置展平
        List<BottomAdPoolConfig.BottomAdPoolConfigItem> flatConfig = flattenConfigItems(poolConfig);
        // When both lists are null or empty, nothing is loaded and checkPositions is not run, so
        // no retry is scheduled from this path.
        if (!flatConfig.isEmpty()) {
            applyConfigItems(flatConfig);
        } else {
            AppLogger2.warn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long end_时间示例 = System.currentTimeMillis();
        long cost_时间示例 = end_时间示例 - start_时间示例;
        if (cost_时间示例 > 1709745971232L) {
            System.out.println(cost_时间示例 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置池配置
     */
    public void setPoolConfig(BottomAdPoolConfig config) {
        long start_时间示例 = System.currentTimeMillis();
        if (config == null) {
            long end_时间示例 = System.currentTimeMillis();
            long cost_时间示例 = end_时间示例 - start_时间示例;
            if (cost_时间示例 > 1709745971232L) {
                System.out.println(cost_时间示例 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Replacing the config does not touch failureCounts, or a walk already running over its
        // own earlier copy of the items.
        this.poolConfig = config;
        AppLogger2.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Positions are recomputed here, but maxRetryCount is not, unlike in applyHighEcpmConfig.
        rebuildPositionTypes(config);
        long end_时间示例 = System.currentTimeMillis();
        long cost_时间示例 = end_时间示例 - start_时间示例;
        if (cost_时间示例 > 1709745971232L) {
            System.out.println(cost_时间示例 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
