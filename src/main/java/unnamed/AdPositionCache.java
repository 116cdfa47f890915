/*
 * Keeps the per-position ad caches topped up from the HighEcpmPositionConfigBean config. It
 * resolves that config from the stored copy while it is fresh, and otherwise from a network fetch
 * that falls back to the stored copy. It then starts one AdPositionLoader2 for each position whose
 * cached loader count is below its minCacheCount. startPreload runs a bulk pass: pendingItems is
 * filled, loadPending starts up to batchCount loads, and each finished load pulls the next queued
 * item. When both the queue and loadingKeys are empty, loadingFlag is cleared and a PreloadManager
 * refresh starts. After each load, onLoadResult re-checks the cache and, if it is still short,
 * posts a delayed retry whose delay grows with retryCounts through computeDuration. loadingKeys
 * marks positions with a loader in flight and preloadingKeys marks positions with a retry pending;
 * together with loadingFlag they make tryLoadPosition and the load paths skip duplicate work.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class AdPositionCache {
    /**
     * Time the most recent config resolution finished, whether by success, error or use of the
     * stored copy; every loader receives it together with fetchStartTime.
     */
    private long lastLoadTime;

    private static final String logTag = StringDecoder.decode(new byte[] {}, new byte[] {});

    /**
     * Work queue of a bulk pass. setPendingItems replaces it wholesale, loadItem removes items as
     * they start, and loadPending drops items whose cache is already full; it starts empty, so
     * processPendingQueue before any pass sees nothing queued.
     */
    private List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> pendingItems = new ArrayList<>();

    /**
     * Set at the start of each requestConfigs or fetchConfigs call, before any request goes out,
     * and handed to each loader configured afterwards.
     */
    private long fetchStartTime;

    /**
     * Set only by a successful network fetch and 0 until then, so isConfigExpired reports expired
     * on its first check in a process even when a stored bean exists.
     */
    private long lastConfigTime;

    /**
     * Position keys (the string form of the position type) that have a loader in flight; guarded
     * by lock, added once a loader is configured and removed by finishLoading from the loader
     * callbacks.
     */
    private final Set<String> loadingKeys = new HashSet<>();

    /**
     * Retries so far per position key; read through getRetryCount, which fills in 0 for missing or
     * null entries, and reset to 0 on success or when the cache is found full.
     */
    private final Map<String, Integer> retryCounts = new HashMap<>();

    /**
     * Keys with a delayed retry posted but not yet run; a synchronized set because posted
     * runnables and loader callbacks both touch it. onLoadResult and tryLoadPosition return early
     * while a key is present.
     */
    private final Set<String> preloadingKeys = Collections.synchronizedSet(new HashSet<>());

    /**
     * Covers loadingKeys only; the other collections are not guarded by it.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();

    /**
     * Each listener receives one AdInfo2 per successful load, from queued loads and single
     * preloads alike.
     */
    private final List<AdListener2<AdInfo2>> listeners = new ArrayList<>();

    /**
     * True while a bulk pass from startPreload runs; cleared with compareAndSet when the queue
     * drains with nothing in flight, when nothing needs loading, or when config resolution fails.
     * tryLoadPosition does nothing while it is set.
     */
    private final AtomicBoolean loadingFlag = new AtomicBoolean(false);

    /**
     * Stores the count a scheduled retry was created with, so the next onLoadResult adds one to it
     * and the following delay is longer.
     */
    private void putRetryCount(String positionKey, int newValue) {
        long startTime = System.currentTimeMillis();
        (retryCounts).put(positionKey, newValue);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971208L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    private boolean isLoading(String positionKey) {
        long startTime = System.currentTimeMillis();
        try {
            // The read lock lets checks run together while addLoading and removeLoading wait for
            // the write lock.
            this.lock.readLock().lock();
            return this.loadingKeys.contains(positionKey);
        } finally {
            this.lock.readLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745971209L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    /**
     * Frees the key under the write lock; removing a key that is not present leaves the set
     * unchanged.
     */
    private void removeLoading(String positionKey) {
        long startTime = System.currentTimeMillis();
        this.lock.writeLock().lock();
        try {
            this.loadingKeys.remove(positionKey);
        } finally {
            this.lock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745971209L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    /**
     * Returns the stored count, or 0 when none exists; initRetryCount runs first, so the Integer
     * unboxing never meets null.
     */
    private int getRetryCount(String positionKey) {
        long startTime = System.currentTimeMillis();
        initRetryCount(positionKey);
        int result = (retryCounts).get(positionKey);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971208L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * Body of a delayed retry posted by onLoadResult. If the cache filled in the meantime, the
     * chain ends: the count is reset and the key released. Otherwise the count is saved and the
     * key released before preloadWhenReady, so that the next load result can schedule a further,
     * longer retry in onLoadResult.
     */
    private void runPreload(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem config, String positionKey, int retryCount) {
        long startTime = System.currentTimeMillis();
        AppLogger2.debug(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + config.getAdPositionType()
                + StringDecoder.decode(new byte[] {}, new byte[] {}));
        if (hasEnoughCache(config)) {
            AppLogger2.debug(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + config.getAdPositionType()
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));

            // Resetting here makes any later shortfall start again at minDuration.
            resetRetryCount(positionKey);
            this.preloadingKeys.remove(positionKey);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745971209L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }
        // Saved before the new load starts, because onLoadResult reads this value to derive the
        // next step.
        putRetryCount(positionKey, retryCount);
        // Must be removed before the reload; while the key is present, onLoadResult would refuse
        // to schedule the next retry.
        this.preloadingKeys.remove(positionKey);
        // When PreloadManager has not started, preloadWhenReady returns at once and the chain for
        // this key stops with its count kept.
        preloadWhenReady(positionKey);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971209L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Compares the network client's countLoaders result for the position key with minCacheCount.
     * For example, 2 cached against a minimum of 3 gives false and 3 gives true; a minimum of 0 is
     * always met.
     */
    private boolean hasEnoughCache(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem config) {
        long startTime = System.currentTimeMillis();
        String key = String.valueOf(config.getAdPositionType());
        int cacheCount = AdLoaderManager2.getNetworkClient().countLoaders(key, true);
        boolean ret = cacheCount >= config.minCacheCount;
        AppLogger2.debug(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + key
                + StringDecoder.decode(new byte[] {}, new byte[] {}) + cacheCount
                + StringDecoder.decode(new byte[] {}, new byte[] {}) + config.minCacheCount);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971208L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return ret;
    }

    /**
     * Runs after each queued load finishes, through pollPending, and when loadItem skips a busy
     * position. It starts the head of the queue if there is one. Otherwise it ends the pass, but
     * only once no loader is in flight: with two loads running and an empty queue, the first
     * completion does nothing and the second clears the flag.
     */
    private void processPendingQueue() {
        long startTime = System.currentTimeMillis();
        if (!this.pendingItems.isEmpty()) {
            // loadItem removes the item from pendingItems in both of its branches, so the head
            // advances on every call.
            loadItem((this.pendingItems).get(0));
        } else if (!hasLoadingKeys()) {
            AppLogger2.debug(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}));
            // compareAndSet(true, false) clears the flag and leaves an already false flag as it
            // is.
            this.loadingFlag.compareAndSet(true, false);
            PreloadManager.getInstance().startRefresh();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971208L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Resolves the item list for callback. A stored config that has not expired is used directly
     * with no network call. Otherwise a fetch runs and, on failure, falls back to the stored copy
     * even when that copy is expired only by age. In every outcome the pool manager receives the
     * chosen bean before the callback runs.
     */
    private void requestConfigs(ResultCallback3<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>> callback) {
        long startTime = System.currentTimeMillis();
        this.fetchStartTime = System.currentTimeMillis();
        // Read before the request so that onError can still fall back to it.
        HighEcpmPositionConfigBean cachedBean = AdConfigStore.loadHighEcpmConfig();

        if (isConfigExpired(cachedBean)) {
            PositionConfigLoader.getInstance(AppSdk.getApplication())
                    .loadHighEcpmConfig(new ResultCallback3<HighEcpmPositionConfigBean>() {
                        @Override
                        public void onSuccess(HighEcpmPositionConfigBean data) {
                            long elapsed = System.currentTimeMillis();
                            handleBean(data);
                            elapsed = System.currentTimeMillis() - elapsed;
                            if (elapsed > 1709745971207L) {
                                System.out
                                        .println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                            }
                        }

                        @Override
                        public void onError(String errorMsg) {
                            long startTime = System.currentTimeMillis();
                            // lastLoadTime moves on failure but lastConfigTime does not, so the
                            // next call again sees the config as expired and goes back to the
                            // network.
                            setLastLoadTime(AdPositionCache.this, System.currentTimeMillis());
                            ErrorInfo2 info = new ErrorInfo2();
                            info.code = StringDecoder.decode(new byte[] {}, new byte[] {});
                            info.message = errorMsg;
                            ReportBuilder.uploadSerializedBean(info);
                            // cachedBean can be non-null here only when it expired by age, so a
                            // stale config is used rather than reporting an error.
                            if (cachedBean != null) {
                                AdPoolManager.getInstance().applyHighEcpmConfig(cachedBean);
                                callback.onSuccess(collectBeanItems(AdPositionCache.this, cachedBean));
                            } else {
                                callback.onError(errorMsg);
                            }
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1709745971207L) {
                                System.out.println(
                                        elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                            }
                        }

                        // Timestamps come first so isConfigExpired sees the new fetch. The bean is
                        // then applied and the callback runs, and the bean is saved only after the
                        // callback returns.
                        private void handleBean(HighEcpmPositionConfigBean data) {
                            long startTime = System.currentTimeMillis();
                            setLastConfigTime(AdPositionCache.this, System.currentTimeMillis());
                            setLastLoadTime(AdPositionCache.this, System.currentTimeMillis());
                            AdPoolManager.getInstance().applyHighEcpmConfig(data);
                            callback.onSuccess(collectBeanItems(AdPositionCache.this, data));
                            AdConfigStore.saveHighEcpmConfig(data);
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1709745971207L) {
                                System.out.println(
                                        elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                            }
                        }
                    });
        } else {
            // A config that has not expired is non-null, so it can be applied directly.
            // lastConfigTime is not touched, so the twelve-hour window still counts from the last
            // network fetch.
            this.lastLoadTime = System.currentTimeMillis();
            AdPoolManager.getInstance().applyHighEcpmConfig(cachedBean);
            callback.onSuccess(collectPositionItems(cachedBean));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971209L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Marks the key busy under the write lock; from then on, loadItem and preloadItem skip that
     * position until finishLoading frees it.
     */
    private void addLoading(String positionKey) {
        long startTime = System.currentTimeMillis();
        this.lock.writeLock().lock();
        try {
            this.loadingKeys.add(positionKey);
        } finally {
            this.lock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745971209L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    /**
     * Holder idiom: instance is created when InstanceHolder is first initialized, which the JVM
     * does once and thread-safely on first access.
     */
    public static class InstanceHolder {
        private static final AdPositionCache instance = new AdPositionCache();

        public static AdPositionCache getInstance() {
            long startTime = System.currentTimeMillis();
            AdPositionCache result = instance;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745971208L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return result;
        }
    }

    /**
     * This and the static helpers below let the anonymous callbacks reach private members; each
     * one only calls or sets the member it forwards to.
     */
    public static void finishLoading(AdPositionCache adPositionCache, String positionKey) {
        long startTime = System.currentTimeMillis();
        adPositionCache.removeLoading(positionKey);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971209L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public static void pollPending(AdPositionCache adPositionCache) {
        long startTime = System.currentTimeMillis();
        adPositionCache.processPendingQueue();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971209L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Returns the value it stored; lastConfigTime's setter follows the same pattern.
     */
    public static long setLastLoadTime(AdPositionCache adPositionCache, long lastLoadTime) {
        long startTime = System.currentTimeMillis();
        adPositionCache.lastLoadTime = lastLoadTime;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971209L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return lastLoadTime;
    }

    public static long setLastConfigTime(AdPositionCache adPositionCache, long lastConfigTime) {
        long startTime = System.currentTimeMillis();
        adPositionCache.lastConfigTime = lastConfigTime;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971209L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return lastConfigTime;
    }

    /**
     * Installs items as the queue as given, without copying, so loadPending and loadItem remove
     * from this very list and it must be mutable. The callbacks pass lists built by
     * collectPositionItems, which is always a new ArrayList.
     */
    public static List setPendingItems(AdPositionCache adPositionCache,
            List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> items) {
        long startTime = System.currentTimeMillis();
        adPositionCache.pendingItems = items;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971209L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return items;
    }

    /**
     * Hands out the flag itself, so callers can change it with compareAndSet.
     */
    public static AtomicBoolean getLoadingFlag(AdPositionCache adPositionCache) {
        long startTime = System.currentTimeMillis();
        AtomicBoolean result =
                adPositionCache.loadingFlag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971209L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public static List collectBeanItems(AdPositionCache adPositionCache,
            HighEcpmPositionConfigBean data) {
        long startTime = System.currentTimeMillis();
        List result = adPositionCache.collectPositionItems(data);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971209L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * Spreads retry delays linearly from minDuration to maxDuration over stepCount steps, in whole
     * seconds. For example, min 5, max 30 and stepCount 6 give stepSize 25 / 5 = 5: retry 1 waits
     * 5 s and retry 3 waits 15 s, while retry 7 would be 35 s and is capped at 30 s. The result is
     * returned in milliseconds, e.g. 30000.
     */
    public static int computeDuration(int retryCount,
            HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        long startTime = System.currentTimeMillis();
        // With a stepCount of 0, 1 or 2 the divisor is 1, so stepSize is the whole range and retry
        // 2 already reaches maxDuration.
        int maxStepCount = Math.max(1, item.stepCount - 1);
        int durationRange = item.maxDuration - item.minDuration;
        // Integer division drops the remainder: min 5, max 30 and stepCount 4 give stepSize 25 / 3
        // = 8, so retry 4 waits 29 s and only retry 5 is capped at 30.
        int stepSize = durationRange / maxStepCount;
        // retryCount 1 maps to minDuration; onLoadResult always passes at least 1, because stored
        // counts start at 0 and are never negative.
        int currentDuration = item.minDuration + (retryCount - 1) * stepSize;

        currentDuration = Math.min(currentDuration, item.maxDuration);

        AppLogger2.debug(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + item.minDuration
                + StringDecoder.decode(new byte[] {}, new byte[] {}) + item.maxDuration
                + StringDecoder.decode(new byte[] {}, new byte[] {}) + item.stepCount
                + StringDecoder.decode(new byte[] {}, new byte[] {}) + stepSize
                + StringDecoder.decode(new byte[] {}, new byte[] {}) + currentDuration
                + StringDecoder.decode(new byte[] {}, new byte[] {}));

        // Durations are configured in seconds; the delay is in milliseconds.
        int duration = currentDuration * 1000;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971209L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return duration;
    }

    public static void notifyListeners(AdPositionCache adPositionCache,
            AdConfig config, int positionType) {
        long startTime = System.currentTimeMillis();
        adPositionCache.dispatchToListeners(config, positionType);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971209L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public static void dispatchLoadResult(AdPositionCache adPositionCache,
            boolean success, String positionKey,
            HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        long startTime = System.currentTimeMillis();
        adPositionCache.onLoadResult(success, positionKey, item);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971209L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Starts a single out-of-queue load; used by the handleList callbacks of the single-position
     * paths.
     */
    public static void triggerPreload(AdPositionCache adPositionCache,
            HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        long startTime = System.currentTimeMillis();
        adPositionCache.preloadItem(item);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971209L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public static boolean isCacheSufficient(AdPositionCache adPositionCache,
            HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        long startTime = System.currentTimeMillis();
        boolean result = adPositionCache.hasEnoughCache(item);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971209L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public static void fillQueue(AdPositionCache adPositionCache, int batchCount) {
        long startTime = System.currentTimeMillis();
        adPositionCache.loadPending(batchCount);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971209L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Returns the one instance created by InstanceHolder.
     */
    public static AdPositionCache getInstance() {
        long startTime = System.currentTimeMillis();
        AdPositionCache result =
                InstanceHolder.getInstance();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971208L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * Sets 0 rather than removing the key, so getRetryCount returns 0 and the next retry again
     * waits minDuration.
     */
    private void resetRetryCount(String positionKey) {
        long startTime = System.currentTimeMillis();
        (retryCounts).put(positionKey, 0);
        AppLogger2.debug(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + positionKey
                + StringDecoder.decode(new byte[] {}, new byte[] {}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971208L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Starts the first batchCount loads of a bulk pass; the rest start one by one as loads finish,
     * through processPendingQueue. For example, with 5 pending items of which 1 is already full
     * and batchCount 3, the full item is dropped and three loads start. The fourth starts when one
     * of those three completes.
     */
    private void loadPending(int batchCount) {
        long startTime = System.currentTimeMillis();
        // An empty or null queue ends the pass at once: the flag is cleared and refresh starts.
        if (this.pendingItems == null || this.pendingItems.isEmpty()) {
            AppLogger2.info(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}));
            this.loadingFlag.compareAndSet(true, false);
            PreloadManager.getInstance().startRefresh();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745971208L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }

        List filledItems =
                new ArrayList<>();

        // Items whose cache is already filled need no loading.
        for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : this.pendingItems) {
            if (hasEnoughCache(item)) {
                filledItems.add(item);
            }
        }

        this.pendingItems.removeAll(filledItems);
        // When every item was already full, the pass ends the same way as with an empty queue.
        if (this.pendingItems.isEmpty()) {
            AppLogger2.info(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}));
            PreloadManager.getInstance().startRefresh();
            this.loadingFlag.compareAndSet(true, false);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745971208L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }
        // Caps the batch at the queue size; a batchCount of zero or less starts no load in the
        // loop below.
        if (this.pendingItems.size() < batchCount) {
            batchCount = this.pendingItems.size();
        }

        for (int i = 0; i < batchCount; i++) {
            // A loadItem that skips a busy position calls processPendingQueue, which can start
            // further items and empty the queue within one iteration, so the list is checked again
            // each time.
            if (this.pendingItems.isEmpty()) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709745971208L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return;
            }
            loadItem((this.pendingItems).get(0));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971208L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Treats an absent key and a key mapped to null alike, storing 0 in both cases; existing
     * non-null counts are kept.
     */
    private void initRetryCount(String positionKey) {
        long startTime = System.currentTimeMillis();
        if ((retryCounts).containsKey(positionKey)) {
            if ((retryCounts).get(positionKey) == null) {
                (retryCounts).put(positionKey, 0);
            }
        } else {
            (retryCounts).put(positionKey, 0);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971208L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Flattens poolConfigs and then errorPoolConfigs into a new list, skipping parts that are null
     * or empty. The order matters because findItemByPosition and the handleList callbacks take the
     * first match. A bean with neither part gives an empty list, and bean itself must not be null.
     */
    private List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> collectPositionItems(HighEcpmPositionConfigBean bean) {
        long startTime = System.currentTimeMillis();
        List items = new ArrayList<>();

        if (bean.poolConfigs != null && !bean.poolConfigs.isEmpty()) {
            items.addAll(bean.poolConfigs);
        }
        if (bean.errorPoolConfigs != null && !bean.errorPoolConfigs.isEmpty()) {
            items.addAll(bean.errorPoolConfigs);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971208L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return items;
    }

    /**
     * Starts one queued load, and in either branch the item leaves pendingItems. If the position
     * already has a loader in flight, the item is dropped rather than requeued, and the next item
     * is tried at once.
     */
    private void loadItem(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        long startTime = System.currentTimeMillis();

        String positionKey = String.valueOf(item.getAdPositionType());
        String adPoolId = item.getAdPoolId();

        if (isLoading(positionKey)) {
            AppLogger2.info(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + positionKey
                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + adPoolId);
            this.pendingItems.remove(item);
            // Moves straight on to the next queued item, since no completion callback will do it
            // for the dropped one.
            processPendingQueue();
        } else {
            TextHolder holder = new TextHolder(adPoolId);

            AdPositionLoader2 loader = new AdPositionLoader2(AppSdk.getApplication(), holder,
                    new ViewState());
            // Completion order matters. The key is released first, so that processPendingQueue can
            // see an idle state on the last load. The queue advances next, and only then do the
            // listeners and onLoadResult run.
            loader.bindListener(new AdEventAdapter() {
                @Override
                public void onAdLoaded() {
                    long elapsed = System.currentTimeMillis();

                    AppLogger2.info(StringDecoder.decode(new byte[] {}, new byte[] {}),
                            StringDecoder.decode(new byte[] {}, new byte[] {}) + positionKey
                            + StringDecoder.decode(new byte[] {}, new byte[] {}) + adPoolId);

                    finishLoading(AdPositionCache.this, positionKey);
                    pollPending(AdPositionCache.this);
                    // Listeners get the loader's current ad info for this position type.
                    notifyListeners(AdPositionCache.this, loader.getCurrentAdInfo(), item.getAdPositionType());
                    dispatchLoadResult(AdPositionCache.this, true, positionKey, item);
                    elapsed = System.currentTimeMillis() - elapsed;
                    if (elapsed > 1709745971206L) {
                        System.out.println(
                                elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                }

                @Override
                public void onAdFailed(String errorMsg) {
                    long elapsed = System.currentTimeMillis();

                    AppLogger2.warn(StringDecoder.decode(new byte[] {}, new byte[] {}),
                            StringDecoder.decode(new byte[] {}, new byte[] {}) + positionKey
                            + StringDecoder.decode(new byte[] {}, new byte[] {}) + adPoolId);

                    // On failure the key is released and the queue advances too, so a failing
                    // position does not stall the pass.
                    finishLoading(AdPositionCache.this, positionKey);
                    pollPending(AdPositionCache.this);
                    // A failure goes to onLoadResult, and so can schedule a retry, only when the
                    // item has ad configs or bid configs; an item with neither gets no retry.
                    List<PositionConfigBean.PositionConfigItem> adItems = item.getAdConfig();
                    List<PositionConfigBean.PositionConfigItem> cacheItems = item.getBidConfigs();
                    boolean hasConfig =
                            (adItems != null && !adItems.isEmpty()) || (cacheItems != null && !cacheItems.isEmpty());
                    if (hasConfig) {
                        dispatchLoadResult(AdPositionCache.this, false, positionKey, item);
                    }
                    elapsed = System.currentTimeMillis() - elapsed;
                    if (elapsed > 1709745971206L) {
                        System.out.println(
                                elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                }
            });

            AppLogger2.info(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + positionKey
                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + adPoolId);
            loader.setSceneTag(StringDecoder.decode(new byte[] {}, new byte[] {}) + adPoolId);
            // Passes the item together with this cache's current fetchStartTime and lastLoadTime.
            loader.setPositionConfig(item, this.fetchStartTime, this.lastLoadTime);

            // The item leaves the queue and the key is marked busy once the loader has been
            // configured.
            this.pendingItems.remove(item);
            addLoading(positionKey);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971208L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Starts a single load outside the queue, used by the retry path and the single-position
     * paths. Unlike loadItem, it leaves pendingItems alone, does not advance the queue on
     * completion and passes null where loadItem passes a ViewState. It also reports every failure
     * to onLoadResult, so failures keep feeding the retry schedule while the cache stays short.
     */
    private void preloadItem(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        long startTime = System.currentTimeMillis();
        String positionKey = String.valueOf(item.getAdPositionType());
        String adPoolId = item.getAdPoolId();
        TextHolder holder = new TextHolder(adPoolId);

        // A position already in flight is skipped without scheduling a retry; the running load's
        // own result will reach onLoadResult.
        if (isLoading(positionKey)) {
            AppLogger2.info(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + positionKey
                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + adPoolId);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745971208L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }

        AdPositionLoader2 loader = new AdPositionLoader2(AppSdk.getApplication(), holder,
                null);
        loader.bindListener(new AdEventAdapter() {
            @Override
            public void onAdLoaded() {
                long elapsed = System.currentTimeMillis();
                AppLogger2.info(StringDecoder.decode(new byte[] {}, new byte[] {}),
                        StringDecoder.decode(new byte[] {}, new byte[] {}) + adPoolId);
                // No pollPending here, because preloads are not part of the bulk queue.
                finishLoading(AdPositionCache.this, positionKey);
                notifyListeners(AdPositionCache.this, loader.getCurrentAdInfo(), item.getAdPositionType());
                dispatchLoadResult(AdPositionCache.this, true, positionKey, item);
                elapsed = System.currentTimeMillis() - elapsed;

                if (elapsed > 1709745971207L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }

            @Override
            public void onAdFailed(String errorMsg) {
                long elapsed = System.currentTimeMillis();
                AppLogger2.info(StringDecoder.decode(new byte[] {}, new byte[] {}),
                        StringDecoder.decode(new byte[] {}, new byte[] {}) + adPoolId);
                finishLoading(AdPositionCache.this, positionKey);
                // Unlike the queued path, failures always go to onLoadResult, whatever the item's
                // configs.
                dispatchLoadResult(AdPositionCache.this, false, positionKey, item);
                elapsed = System.currentTimeMillis() - elapsed;
                if (elapsed > 1709745971207L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }
        });

        AppLogger2.info(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + adPoolId);
        loader.setPositionConfig(item, this.fetchStartTime, this.lastLoadTime);
        addLoading(positionKey);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971208L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * True while any loader is in flight; processPendingQueue uses it to decide whether a bulk
     * pass is over.
     */
    private boolean hasLoadingKeys() {
        long startTime = System.currentTimeMillis();
        try {
            this.lock.readLock().lock();
            return this.loadingKeys.size() > 0;
        } finally {
            this.lock.readLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745971209L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    /**
     * Each listener gets its own AdInfo2 built from the loader's ad config and the position type.
     * listeners is a plain ArrayList iterated directly, so listeners should not be added or
     * removed from inside onAdEvent.
     */
    private void dispatchToListeners(AdConfig config, int positionType) {
        long startTime = System.currentTimeMillis();

        for (AdListener2<AdInfo2> listener : this.listeners) {
            listener.onAdEvent(new AdInfo2(config, 2, positionType));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971208L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Decides after any load whether the position needs another attempt. A success resets the
     * count; then a full cache ends things, and a retry already pending is not doubled. Otherwise
     * the count rises by one and runPreload is posted with the computed delay. For example, with
     * min 5, max 30 and stepCount 6, a first failure waits 5000 ms and a second failure, with the
     * stored count at 1, waits 10000 ms.
     */
    private void onLoadResult(boolean success, String positionKey,
            HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        long startTime = System.currentTimeMillis();
        if (success) {
            // The reset happens before the cache check, so a success that still leaves the cache
            // short schedules its retry at minDuration.
            resetRetryCount(positionKey);
        }

        if (hasEnoughCache(item)) {
            AppLogger2.debug(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + item.getAdPositionType()
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745971208L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }

        if (this.preloadingKeys.contains(positionKey)) {
            AppLogger2.warn(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + positionKey
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745971208L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }

        // Schedule another preload with a delay that grows with each retry.
        int newRetryCount = getRetryCount(positionKey) + 1;
        // computeDuration already returns milliseconds, which is what the delayed post takes.
        int delay = computeDuration(newRetryCount, item);

        AppLogger2.info(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + positionKey
                + StringDecoder.decode(new byte[] {}, new byte[] {}) + delay
                + StringDecoder.decode(new byte[] {}, new byte[] {}) + newRetryCount);
        HandlerUtils.postToMainDelayed(() -> runPreload(item, positionKey, newRetryCount), delay);
        // Marks the key so later results and tryLoadPosition skip it until runPreload removes it.
        this.preloadingKeys.add(positionKey);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971208L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Looks up a position's item in the stored config only, with no network call. An expired or
     * absent config gives null, and so does a key with no matching item.
     */
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem findItemByPosition(String positionKey) {
        long startTime = System.currentTimeMillis();
        HighEcpmPositionConfigBean cachedBean = AdConfigStore.loadHighEcpmConfig();

        // A config that has not expired is non-null, so collectPositionItems can be called on it.
        if (!isConfigExpired(cachedBean)) {

            List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> items =
                    collectPositionItems(cachedBean);

            for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : items) {
                // Keys compare as strings, so the position type is converted the same way callers
                // build the key.
                if (String.valueOf(item.getAdPositionType()).equals(positionKey)) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1709745971208L) {
                        System.out
                                .println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                    return item;
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971208L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return null;
    }

    /**
     * Decides whether positionName may use config's position type, according to the stored global
     * list. A missing config or an empty list means allowed. The first list entry with the same
     * type decides: with no exclusions the name is allowed, otherwise it must not be among
     * excludeIds. For example, type 3 with excludeIds [a, b] allows c and rejects b, and a type
     * that is not listed is allowed.
     */
    public boolean isPositionAllowed(String positionName, PositionConfigBean config) {
        long startTime = System.currentTimeMillis();
        GlobalConfig globalConfig = AdConfigStore.loadSourceList();

        if (config == null || globalConfig == null
                || globalConfig.items == null
                || globalConfig.items.size() == 0) {
            AppLogger2.warn(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745971209L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return true;
        }

        // In a test environment the whole list is written to the debug log first; this does not
        // affect the result.
        if (AppSdk.isTestEnvironment()) {
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
            for (GlobalConfig.HighEcpmConfigItem item : globalConfig.items) {
                sb.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
                sb.append(item.positionType);
                sb.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
                List<String> excludes = item.excludeIds;
                if (excludes != null) {
                    for (String exclude : excludes) {
                        sb.append(exclude);
                        sb.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                }
                sb.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            AppLogger2.debug(logTag, sb.toString());
        }

        int positionType = config.getAdPositionType();
        List<GlobalConfig.HighEcpmConfigItem> items = globalConfig.items;

        // Only the first entry with a matching type is consulted; later entries with the same type
        // are ignored.
        for (GlobalConfig.HighEcpmConfigItem item : items) {
            if (positionType == item.positionType) {
                List<String> excludes = item.excludeIds;
                if (excludes == null || excludes.isEmpty()) {
                    AppLogger2.debug(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + positionType
                            + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1709745971209L) {
                        System.out.println(
                                elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                    return true;
                }

                // A position listed in the exclusions is not allowed.
                boolean isAllowed = !item.excludeIds.contains(positionName);
                AppLogger2.debug(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + positionName
                        + StringDecoder.decode(new byte[] {}, new byte[] {}) + positionType
                        + StringDecoder.decode(new byte[] {}, new byte[] {}) + isAllowed);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709745971209L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return isAllowed;
            }
        }

        // No entry for this type means no restriction.
        AppLogger2.debug(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + positionType
                + StringDecoder.decode(new byte[] {}, new byte[] {}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971209L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return true;
    }

    /**
     * Duplicates are not filtered, so a listener added twice is called twice per load and needs
     * two removeListener calls.
     */
    public void addListener(AdListener2<AdInfo2> listener) {
        long startTime = System.currentTimeMillis();
        this.listeners.add(listener);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971208L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Returns whether the listener was present; only its first occurrence is removed.
     */
    public boolean removeListener(AdListener2<AdInfo2> listener) {
        long startTime = System.currentTimeMillis();
        boolean result = this.listeners.remove(listener);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971208L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * Relies on lastConfigTime, which only a successful network fetch sets, so a bean stored by an
     * earlier process still counts as expired until a fetch succeeds in this one.
     */
    public boolean isConfigExpired(HighEcpmPositionConfigBean cachedBean) {
        long startTime = System.currentTimeMillis();

        // Expired 12 hours after the last successful fetch, or when nothing is cached.
        boolean result = (System.currentTimeMillis() - this.lastConfigTime > 43200000L) ||
                cachedBean == null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971208L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * Starts a bulk pass: it sets loadingFlag, resolves the config through requestConfigs and
     * hands the items to loadPending in batches of batchCount. The compareAndSet only sets the
     * flag; the call goes on whatever the flag's previous value was.
     */
    public void startPreload(int batchCount) {
        long startTime = System.currentTimeMillis();
        AppLogger2.info(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}));
        this.loadingFlag.compareAndSet(false, true);
        requestConfigs(new ResultCallback3<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>>() {
            @Override
            public void onSuccess(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> data) {
                long elapsed = System.currentTimeMillis();
                handleList(data);
                elapsed = System.currentTimeMillis() - elapsed;
                if (elapsed > 1709745971206L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }

            @Override
            public void onError(String errorMsg) {
                long startTime = System.currentTimeMillis();
                AppLogger2.info(StringDecoder.decode(new byte[] {}, new byte[] {}),
                        StringDecoder.decode(new byte[] {}, new byte[] {}) + errorMsg);
                // Nothing gets queued on a config failure, so the pass ends here by clearing the
                // flag.
                getLoadingFlag(AdPositionCache.this).compareAndSet(true, false);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709745971206L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }

            // The resolved list replaces the queue before the first batch starts.
            private void handleList(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> data) {
                long startTime = System.currentTimeMillis();
                setPendingItems(AdPositionCache.this, data);
                fillQueue(AdPositionCache.this, batchCount);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709745971206L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971208L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Reloads one position key through requestConfigs, which uses the stored config while it is
     * fresh, and preloads that position's item when its cache is short. It does nothing until
     * PreloadManager has started; delayed retries come through here.
     */
    public void preloadWhenReady(String positionKey) {
        long startTime = System.currentTimeMillis();
        if (!PreloadManager.getInstance().isStarted()) {
            AppLogger2.warn(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + positionKey
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745971208L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }

        AppLogger2.info(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + positionKey);
        requestConfigs(new ResultCallback3<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>>() {
            @Override
            public void onSuccess(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> data) {
                long elapsed = System.currentTimeMillis();
                handleList(data);
                elapsed = System.currentTimeMillis() - elapsed;
                if (elapsed > 1709745971206L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }

            // Errors are only logged and no retry is posted, so a failed config resolution ends
            // the retry chain for this key.
            @Override
            public void onError(String errorMsg) {
                long startTime = System.currentTimeMillis();
                AppLogger2.info(StringDecoder.decode(new byte[] {}, new byte[] {}),
                        StringDecoder.decode(new byte[] {}, new byte[] {}) + errorMsg);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709745971206L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }

            private void handleList(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> data) {
                long startTime = System.currentTimeMillis();
                // An empty list means the key cannot be matched, so nothing is loaded.
                if (data == null || data.isEmpty()) {
                    AppLogger2.info(StringDecoder.decode(new byte[] {}, new byte[] {}),
                            StringDecoder.decode(new byte[] {}, new byte[] {}) + positionKey
                            + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1709745971206L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                    return;
                }

                // The first item with a matching key decides; an item whose cache is already full
                // is left alone and no retry is scheduled.
                for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : data) {
                    if (positionKey.equals(String.valueOf(item.getAdPositionType()))) {
                        if (!AdPositionCache.isCacheSufficient(AdPositionCache.this, item)) {
                            AdPositionCache.triggerPreload(AdPositionCache.this, item);
                        } else {
                            AppLogger2.debug(StringDecoder.decode(new byte[] {}, new byte[] {}),
                                    StringDecoder.decode(new byte[] {}, new byte[] {}) + item.getAdPositionType()
                                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1709745971206L) {
                            System.out.println(
                                    elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                        }
                        return;
                    }
                }

                AppLogger2.info(StringDecoder.decode(new byte[] {}, new byte[] {}),
                        StringDecoder.decode(new byte[] {}, new byte[] {}) + positionKey
                        + StringDecoder.decode(new byte[] {}, new byte[] {}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709745971206L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971208L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Does the same matching and preload as preloadWhenReady, but through fetchConfigs, so it
     * always goes to the network, and it has no PreloadManager check.
     */
    public void preloadPosition(String positionKey) {
        long startTime = System.currentTimeMillis();
        AppLogger2.info(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + positionKey);
        fetchConfigs(new ResultCallback3<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>>() {
            @Override
            public void onSuccess(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> data) {
                long elapsed = System.currentTimeMillis();
                handleList(data);
                elapsed = System.currentTimeMillis() - elapsed;
                if (elapsed > 1709745971207L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }

            @Override
            public void onError(String errorMsg) {
                long startTime = System.currentTimeMillis();
                AppLogger2.info(StringDecoder.decode(new byte[] {}, new byte[] {}),
                        StringDecoder.decode(new byte[] {}, new byte[] {}) + errorMsg);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709745971207L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }

            private void handleList(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> data) {
                long startTime = System.currentTimeMillis();
                if (data == null || data.isEmpty()) {
                    AppLogger2.info(StringDecoder.decode(new byte[] {}, new byte[] {}),
                            StringDecoder.decode(new byte[] {}, new byte[] {}) + positionKey
                            + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1709745971207L) {
                        System.out.println(
                                elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                    return;
                }

                for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : data) {
                    if (positionKey.equals(String.valueOf(item.getAdPositionType()))) {
                        if (!AdPositionCache.isCacheSufficient(AdPositionCache.this, item)) {
                            AdPositionCache.triggerPreload(AdPositionCache.this, item);
                        } else {
                            AppLogger2.debug(StringDecoder.decode(new byte[] {}, new byte[] {}),
                                    StringDecoder.decode(new byte[] {}, new byte[] {}) + positionKey
                                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1709745971207L) {
                            System.out.println(
                                    elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                        }
                        return;
                    }
                }

                AppLogger2.info(StringDecoder.decode(new byte[] {}, new byte[] {}),
                        StringDecoder.decode(new byte[] {}, new byte[] {}) + positionKey
                        + StringDecoder.decode(new byte[] {}, new byte[] {}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709745971207L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971208L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Always requests the config from the network, whatever its age. On failure it falls back to
     * the stored copy if there is one, and otherwise reports the error. Success updates both
     * timestamps, applies the bean and calls back, and saves the bean only after that. The stored
     * copy is read before the request, so the fallback uses what was stored at call time.
     */
    public void fetchConfigs(ResultCallback3<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>> callback) {
        long startTime = System.currentTimeMillis();
        this.fetchStartTime = System.currentTimeMillis();
        HighEcpmPositionConfigBean cachedBean = AdConfigStore.loadHighEcpmConfig();

        PositionConfigLoader.getInstance(AppSdk.getApplication()).loadHighEcpmConfig(new ResultCallback3<HighEcpmPositionConfigBean>() {
            @Override
            public void onSuccess(HighEcpmPositionConfigBean data) {
                long elapsed = System.currentTimeMillis();
                handleBean(data);
                elapsed = System.currentTimeMillis() - elapsed;
                if (elapsed > 1709745971208L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }

            @Override
            public void onError(String errorMsg) {
                long startTime = System.currentTimeMillis();
                // As in requestConfigs, only lastLoadTime moves on failure, so the config stays
                // expired for the next check.
                setLastLoadTime(AdPositionCache.this, System.currentTimeMillis());
                ErrorInfo2 info = new ErrorInfo2();
                info.code = StringDecoder.decode(new byte[] {}, new byte[] {});
                info.message = errorMsg;
                ReportBuilder.uploadSerializedBean(info);
                if (cachedBean != null) {
                    AppLogger2.info(StringDecoder.decode(new byte[] {}, new byte[] {}),
                            StringDecoder.decode(new byte[] {}, new byte[] {}));
                    AdPoolManager.getInstance().applyHighEcpmConfig(cachedBean);
                    callback.onSuccess(collectBeanItems(AdPositionCache.this, cachedBean));
                } else {
                    AppLogger2.info(StringDecoder.decode(new byte[] {}, new byte[] {}),
                            StringDecoder.decode(new byte[] {}, new byte[] {}));
                    callback.onError(errorMsg);
                }

                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709745971208L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }

            private void handleBean(HighEcpmPositionConfigBean data) {
                long startTime = System.currentTimeMillis();
                setLastConfigTime(AdPositionCache.this, System.currentTimeMillis());
                setLastLoadTime(AdPositionCache.this, System.currentTimeMillis());
                AdPoolManager.getInstance().applyHighEcpmConfig(data);
                callback.onSuccess(collectBeanItems(AdPositionCache.this, data));
                AdConfigStore.saveHighEcpmConfig(data);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709745971208L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971209L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Loads one position on demand; caller appears only in the log. It returns early while a bulk
     * pass runs, while a retry is pending for the key, or when the fresh stored config shows a
     * full cache. Otherwise it starts a network-backed preload through preloadPosition.
     */
    public void tryLoadPosition(String positionKey, String caller) {
        long startTime = System.currentTimeMillis();
        if (loadingFlag.get()) {
            AppLogger2.warn(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745971208L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }
        if (this.preloadingKeys.contains(positionKey)) {
            AppLogger2.warn(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + positionKey
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745971208L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }

        HighEcpmPositionConfigBean.HighEcpmPositionConfigItem configItem =
                findItemByPosition(positionKey);

        // Only a found item with a full cache stops here; a null item, from an expired config or
        // an unknown key, falls through to the network path.
        if (configItem != null && hasEnoughCache(configItem)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745971208L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }

        AppLogger2.debug(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + caller
                + StringDecoder.decode(new byte[] {}, new byte[] {}) + positionKey
                + StringDecoder.decode(new byte[] {}, new byte[] {}));
        // Goes through getInstance rather than this, so the shared instance performs the load.
        getInstance().preloadPosition(positionKey);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971208L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
}
