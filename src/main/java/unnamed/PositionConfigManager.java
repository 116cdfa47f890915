/*
 * Keeps the ad placement settings for the app. It reads a global config through
 * GlobalConfigLoader, caches it in AdConfigStore and copies its values into fields on this single
 * shared instance. It also holds a product-ID-to-position-ID table that starts from a persisted
 * map or a bundled asset, and that a server list replaces once it arrives. Callers ask it whether
 * a position should be sampled, what position ID to use, which prices and bid type apply, and
 * whether ads are disabled. shouldSample, refreshIfStale, checkAndRefresh and addRequestedKey can
 * start a network catalog fetch, and the loading flag allows only one of those fetches at a time.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ResourceUtils;
import com.talratra.guang.adcore.ad.loader.config.AdProdID2PosAdIDBean;
import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;
import unnamed.GlobalConfig.PositionAdTypeConfig;
import unnamed.GlobalConfig.RiskShowConfig;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.greenrobot.eventbus.EventBus;

/**
 * Only one instance exists, built by InstanceHolder. The price, rate and flag fields are written
 * from loader callbacks and read by getters without a lock. Only the two position maps are read
 * and written under positionLock.
 */
public class PositionConfigManager {
    private static final long retryIntervalMillis = 5 * 60_000;
    /**
     * 12 h = 12 * 60 * 60,000 = 43,200,000 ms. shouldSample uses it as the age limit for the last
     * config fetch, and refreshIfStale uses it as the age limit for the last successful catalog
     * load.
     */
    private static final long refreshIntervalMillis = 12 * 60 * 60_000;
    /**
     * Position keys that shouldSample accepts without drawing a random number. This stays null
     * until applyConfig runs, and applyConfig may also set it to null from the config.
     */
    public List<String> positions;
    /**
     * A percentage threshold that shouldSample compares against a random integer from 0 to 98. It
     * is reset to 100 when the config is null or has no rate.
     */
    public int sampleRate = 100;
    /**
     * Copied as-is from the config. getMaxRetries replaces any value below 1 with 3.
     */
    public int maxRetries = 3;
    /**
     * Null means not loaded yet. getBidType retries the load on each call while it stays null, and
     * returns 1 in the meantime.
     */
    private Integer bidType;
    private boolean verifyFlag;
    /**
     * The price bounds are parsed from config strings. A failed parse keeps whatever value was
     * there before, and the getters turn a null into 1.
     */
    private BigDecimal maxPrice;
    private BigDecimal minPrice;
    /**
     * Product IDs accepted by isInWhitelist. This is replaced only when the config carries a
     * reqFreq section.
     */
    private List<String> whitelist;
    private String configName;
    /**
     * Holds -1 before any fetch, 0 after a failed fetchConfig, and an elapsedRealtime stamp after
     * a success or a skipped refresh. shouldSample refetches only when the value is at least 0 and
     * older than 12 h.
     */
    private long lastFetchTime = -1;
    /**
     * Holds -1 before any catalog load, 0 after a failure and an elapsedRealtime stamp after a
     * success. refreshIfStale treats 0 as "retry now" and ignores -1.
     */
    private long lastSuccessTime = -1;
    /**
     * Set only by block(), and nothing in this class clears it. While it is set, isDisabled
     * returns true without reading the config.
     */
    private boolean blocked;
    /**
     * Set by init when the server position fetch cannot start during initialization.
     * runPendingRefresh consumes it.
     */
    private boolean pendingRefresh = false;

    /**
     * The write lock is held in loadPositionsFromAssets and in the server position callback, and
     * the read lock in hasPosition and getPositionId. Readers therefore never see a half-filled
     * map while one of those writers runs.
     */
    private final ReadWriteLock positionLock = new ReentrantReadWriteLock();
    /**
     * Position IDs from the server, keyed by product ID. Once this map is non-empty, lookups use
     * it and ignore assetPositions.
     */
    private final Map<String, String> serverPositions = new HashMap<>();
    /**
     * The fallback table, filled from the persisted map or from the bundled asset. It is cleared
     * when the server map is filled.
     */
    private final Map<String, String> assetPositions = new HashMap<>();
    /**
     * Per-ad-type settings keyed by adType. applyConfig adds or overwrites entries but never
     * removes them.
     */
    private final Map<Integer, PositionAdTypeConfig> bidConfigs = new HashMap<>();
    /**
     * Marks an in-flight catalog load. fetchFromNetwork sets it with compareAndSet, and
     * onRequestSuccess or onRequestError clears it.
     */
    private final AtomicBoolean loading = new AtomicBoolean(false);
    /**
     * This set is static, so a key that has already triggered a fetch is refused for the life of
     * the process, not just for one instance.
     */
    private static final Set<String> requestedKeys = new HashSet<>();
    private final AtomicBoolean busy = new AtomicBoolean(false);

    /**
     * Reads the stored config on every call. It returns false when there is no config or no
     * reqFreq section.
     */
    public static boolean isConfigEnabled() {
        long startTime = System.currentTimeMillis();
        GlobalConfig config = AdConfigStore.loadSourceList();
        if (config != null && config.reqFreq != null) {
            boolean enabled = config.reqFreq.enabled;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1709745971254L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return enabled;
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709745971254L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Copies a config into the fields, or resets positions and sampleRate when the config is null.
     * In that null case the other fields keep their earlier values. The SessionChecker event is
     * posted in both cases, so subscribers may receive a null config.
     */
    private void applyConfig(GlobalConfig config) {
        long startTime = System.currentTimeMillis();
        if (config != null) {
            this.positions = config.positionList;
            // A missing sampleRate becomes 100, which makes shouldSample accept every draw.
            this.sampleRate = config.sampleRate != null ? config.sampleRate : 100;
            // Without a reqFreq section, the whitelist and verifyFlag from an earlier config
            // remain in effect.
            if (config.reqFreq != null) {
                this.whitelist = config.reqFreq.whitelist;
                this.verifyFlag = config.reqFreq.verifyFlag;
            }
            // The two values are parsed one after the other inside one try. For example, min "0.5"
            // with max "abc" stores 0.5 for minPrice, then throws on maxPrice, which keeps its
            // previous value. A null string throws before either value is set.
            try {
                this.minPrice = new BigDecimal(config.minPriceStr);
                this.maxPrice = new BigDecimal(config.maxPriceStr);
            } catch (Exception ignored) {
            }
            final String sourceId = config.sourceId;
            this.configName = config.configName;
            // An empty or null sourceId skips the whole source reload, so bidType is not refreshed
            // either.
            if (!TextUtils.isEmpty(sourceId)) {
                AdConfigStore.saveSourceId(sourceId);
                // The cached source-ID configs are cleared before the sources are reloaded, so
                // that loadBidType then reads configs for the new sourceId. If
                // loadConfiguredSources throws, loadBidType is skipped and the error is swallowed.
                AdSourceIdConfigManager.clear();
                try {
                    SourceManager.requireInstance().loadConfiguredSources();
                    this.loadBidType();
                } catch (Exception ignored) {
                }
            }
            // Entries are merged into bidConfigs. An ad type missing from the new list keeps its
            // old entry.
            if (config.positionAdTypes != null && !config.positionAdTypes.isEmpty()) {
                for (PositionAdTypeConfig positionAdTypeConfig : config.positionAdTypes) {
                    this.bidConfigs.put(positionAdTypeConfig.adType, positionAdTypeConfig);
                }
            }
            AdIntervalGate.updateConfig(config);
            // Stored unchecked here. Zero or negative values are handled in getMaxRetries.
            this.maxRetries = config.maxRetries;
        } else {
            this.positions = new ArrayList<>();
            this.sampleRate = 100;
        }

        // Posted after the fields are updated, so subscribers that read this manager see the new
        // values.
        EventBus.getDefault().post(new SessionChecker(config));

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709745971254L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs on TaskExecutor. It reads an asset as JSON and parses it into beans. A parse error is
     * printed and leaves the map unchanged. For duplicate productIDs, the last entry in the array
     * wins.
     */
    private void loadPositionsFromAssets() {
        long startTime = System.currentTimeMillis();
        String json = ResourceUtils.readAssets2String(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (json != null) {
            List<AdProdID2PosAdIDBean> list = null;
            try {
                list = JSON.parseArray(json, AdProdID2PosAdIDBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (list != null) {
                this.positionLock.writeLock().lock();
                try {
                    for (int i = 0; i < list.size(); i++) {
                        AdProdID2PosAdIDBean bean = list.get(i);
                        this.assetPositions.put(bean.productID, bean.positionId);
                    }
                } finally {
                    this.positionLock.writeLock().unlock();
                }
            }
        }

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709745971255L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A non-empty persisted map is merged in synchronously and the assets are skipped. Otherwise
     * the asset read is posted to run later, so lookups made right after this call may find no
     * entries.
     */
    private void loadPositions() {
        long startTime = System.currentTimeMillis();
        Map<String, String> map = AdConfigStore.loadExtraMap();
        if (map != null && !map.isEmpty()) {
            this.assetPositions.putAll(map);
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1709745971254L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        TaskExecutor.post(this::loadPositionsFromAssets);

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709745971254L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the ratio from the stored reqFreq section, which may itself be null. It returns null
     * when there is no config or no reqFreq.
     */
    public static Double getConfigDouble() {
        long startTime = System.currentTimeMillis();
        GlobalConfig config = AdConfigStore.loadSourceList();
        if (config != null && config.reqFreq != null) {
            Double ratio = config.reqFreq.ratio;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1709745971254L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ratio;
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709745971254L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Leaves bidType unchanged when no source config is found, so an earlier value survives.
     */
    private void loadBidType() {
        long startTime = System.currentTimeMillis();
        AdSourceIDConfig adSourceIDConfig = AdSourceIdConfigManager.getInstance()
                .getConfig(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (adSourceIDConfig != null) {
            this.bidType = adSourceIDConfig.bidType;
        }

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709745971254L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The loading flag is cleared first, so a later fetchFromNetwork can start again. The success
     * stamp makes refreshIfStale wait 12 h before the next load.
     */
    private void onRequestSuccess(Catalog entry) {
        long startTime = System.currentTimeMillis();
        if (AppLogger2.getEnabled()) {
            AppLogger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + AutoStrategyParser.serialize(entry));
        }
        this.loading.set(false);
        AdConfigStore.saveDefaultEntry(entry);
        this.lastSuccessTime = SystemClock.elapsedRealtime();

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709745971255L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The timing stats record a start time now. The callback fills in the end time and a priority
     * (0 on success, -1 on error) before logging them through ReportBuilder.
     */
    private void fetchPositionsFromServer() {
        long startTime = System.currentTimeMillis();
        DocumentSettings finalTimingStats = new DocumentSettings();
        finalTimingStats.setStartTimeValue(SystemClock.uptimeMillis());
        PositionConfigLoader.getInstance(AppSdk.getApplication()).loadProdIdConfigs(new ResultCallback3() {
            public void onLoaded(List<AdProdID2PosAdIDBean> positionBeans) {
                long startTime = System.currentTimeMillis();
                // An empty list leaves both maps as they are and logs no timing, so the asset or
                // persisted table stays in use.
                if (positionBeans.isEmpty()) {
                    long duration = System.currentTimeMillis() - startTime;
                    if (duration > 1709745971254L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                finalTimingStats.setLastLoadTime(SystemClock.uptimeMillis());
                finalTimingStats.setPriority(0);
                ReportBuilder.logTiming(finalTimingStats);
                // New entries are added on top of earlier server entries, because serverPositions
                // is not cleared first. Keys that the server dropped therefore remain.
                PositionConfigManager.this.positionLock.writeLock().lock();
                try {
                    for (int i = 0; i < positionBeans.size(); i++) {
                        AdProdID2PosAdIDBean bean = positionBeans.get(i);
                        PositionConfigManager.this.serverPositions.put(bean.productID, bean.positionId);
                    }

                    if (!PositionConfigManager.this.serverPositions.isEmpty()) {
                        // Both steps happen under the same write lock as the puts, so readers see
                        // either the old state or the full server map. The saved map is the one
                        // loadPositions restores on the next start.
                        PositionConfigManager.this.assetPositions.clear();
                        AdConfigStore.saveExtraMap(PositionConfigManager.this.serverPositions);
                    }
                } finally {
                    PositionConfigManager.this.positionLock.writeLock().unlock();
                    long duration = System.currentTimeMillis() - startTime;
                    if (duration > 1709745971254L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }

            @Override
            public void onError(String s) {
                long startTime = System.currentTimeMillis();
                // Priority -1 marks the failed load in the timing log. Neither map is touched.
                finalTimingStats.setPriority(-1);
                finalTimingStats.setLastLoadTime(SystemClock.uptimeMillis());
                ReportBuilder.logTiming(finalTimingStats);

                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1709745971254L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSuccess(Object o) {
                long startTime = System.currentTimeMillis();
                // The result is cast to a list of beans. A payload of any other type throws a
                // ClassCastException here.
                onLoaded((List<AdProdID2PosAdIDBean>) o);
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1709745971254L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709745971254L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Delegates to the holder class. The JVM creates the instance on first use and runs that class
     * initialization once, even with several threads calling.
     */
    public static PositionConfigManager getInstance() {
        long startTime = System.currentTimeMillis();
        PositionConfigManager instance = InstanceHolder.getInstance();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709745971254L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    public static class InstanceHolder {
        private static final PositionConfigManager instance = new PositionConfigManager();

        private InstanceHolder() {
        }

        public static PositionConfigManager getInstance() {
            long startTime = System.currentTimeMillis();
            PositionConfigManager result = InstanceHolder.instance;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1709745971254L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Setting lastSuccessTime to 0 makes refreshIfStale retry on its next call, for example on the
     * next shouldSample call, instead of waiting 12 h.
     */
    private void onRequestError(VolleyError error) {
        long startTime = System.currentTimeMillis();
        AppLogger2.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
        this.loading.set(false);
        this.lastSuccessTime = 0;

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709745971255L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * For example, a success at elapsedRealtime 1,000,000 followed by a check at 44,200,001 gives
     * a difference of 43,200,001. That is more than 43,200,000, so a load starts. A value of -1
     * never starts one here.
     */
    private void refreshIfStale() {
        long startTime = System.currentTimeMillis();
        if (this.lastSuccessTime == 0 || (this.lastSuccessTime > 0 && SystemClock.elapsedRealtime() - this.lastSuccessTime > refreshIntervalMillis)) {
            AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.fetchFromNetwork();
        }

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709745971255L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Unknown ad types get the default from PositionAdTypeConfig.getConfigValue instead of null.
     */
    public PositionAdTypeConfig getSourceConfig(int adType) {
        long startTime = System.currentTimeMillis();
        if (this.bidConfigs.containsKey(adType)) {
            PositionAdTypeConfig result = this.bidConfigs.get(adType);
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1709745971254L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        PositionAdTypeConfig result = PositionAdTypeConfig.getConfigValue();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709745971254L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns false for a null or empty ID, and also when no whitelist or an empty whitelist is
     * loaded. Only a loaded, non-empty list can return true.
     */
    public boolean isInWhitelist(String productId) {
        long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(productId)) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1709745971255L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.whitelist != null && this.whitelist.size() > 0) {
            boolean flag = this.whitelist.contains(productId);
            AppLogger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + productId + StringDecoder.decode(new byte[]{}, new byte[]{}) + flag);
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1709745971255L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return flag;
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709745971255L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * The default of 1 is written into the field, so it remains until a config with a parsable
     * minPriceStr replaces it.
     */
    public BigDecimal getMinPrice() {
        long startTime = System.currentTimeMillis();
        if (this.minPrice == null) {
            this.minPrice = BigDecimal.valueOf(1);
        }
        BigDecimal result = this.minPrice;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709745971254L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isVerifyFlag() {
        long startTime = System.currentTimeMillis();
        boolean result = this.verifyFlag;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709745971255L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns "" when no config is stored. A stored config with no URL returns its null value.
     */
    public String getServerUrl() {
        long startTime = System.currentTimeMillis();
        GlobalConfig config = AdConfigStore.loadSourceList();
        String url = config != null ? config.serverUrl : "";
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709745971255L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return url;
    }

    /**
     * Loads the global config asynchronously. On success the config is applied first and then
     * saved, so the store and the fields hold the same config.
     */
    public void fetchConfig() {
        long startTime = System.currentTimeMillis();
        GlobalConfigLoader.getInstance(AppSdk.getApplication()).load(new ResultCallback3() {
            public void onLoaded(GlobalConfig config) {
                long startTime = System.currentTimeMillis();
                PositionConfigManager.this.applyConfig(config);
                AdConfigStore.saveSourceList(config);
                // Stamping the fetch time stops shouldSample from refetching for the next 12 h.
                PositionConfigManager.this.lastFetchTime = SystemClock.elapsedRealtime();
                if (config.reqFreq != null) {
                    // The timed values are handed to AdTimingHelper only when the config has a
                    // reqFreq section.
                    AdTimingHelper.submitTimed(config.reqFreq.timedA, config.reqFreq.timedB,
                        config.reqFreq.timedC, config.reqFreq.timedList);
                }
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1709745971253L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onError(String s) {
                long startTime = System.currentTimeMillis();
                // On failure the last stored config is applied, or the defaults if none is stored.
                // lastFetchTime becomes 0, so once the device has been up for more than 12 h,
                // every shouldSample call starts fetchConfig again.
                GlobalConfig config = AdConfigStore.loadSourceList();
                PositionConfigManager.this.applyConfig(config);
                PositionConfigManager.this.lastFetchTime = 0;
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1709745971253L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSuccess(Object o) {
                long startTime = System.currentTimeMillis();
                onLoaded((GlobalConfig) o);
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1709745971253L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709745971254L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The two skip checks run only when the stored config is enabled and the app is not in the
     * test environment. Each skip stamps lastFetchTime as if a fetch had happened. Any other path
     * starts a catalog load.
     */
    public void checkAndRefresh() {
        long startTime = System.currentTimeMillis();
        if (AdConfigStore.isConfigEnabled() && !AppSdk.isTestEnvironment()) {
            Calendar cal = Calendar.getInstance();
            int hour = cal.get(Calendar.HOUR_OF_DAY);
            int minute = cal.get(Calendar.MINUTE);
            // Skip the refresh during the first minutes after midnight on matching devices
            if (DeviceInfo4.isManufacturerMatchOne() && hour == 0 && minute >= 0 && minute <= 10) {
                AppLogger2.debug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                this.lastFetchTime = SystemClock.elapsedRealtime();
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1709745971255L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            long lastRefreshStamp = MmkvFactory.getStore(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // 2 h = 7,200,000 ms. A stamp saved one hour ago gives 3,600,000, which is under the
            // limit, so the load is skipped. A zero or negative stamp falls through to the load.
            if (lastRefreshStamp > 0 && System.currentTimeMillis() - lastRefreshStamp < 2 * 60 * 60_000) {
                AppLogger2.debug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                this.lastFetchTime = SystemClock.elapsedRealtime();
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1709745971255L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }

        this.fetchFromNetwork();

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709745971255L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The checks run in order: one fixed key, keys already requested, an in-flight load, then no
     * network. The key is recorded only after all of them pass, so a key refused while offline or
     * while a load is running can succeed on a later call.
     */
    public synchronized void addRequestedKey(String key) {
        long startTime = System.currentTimeMillis();
        // One fixed key never triggers a load.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(key)) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1709745971255L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (requestedKeys.contains(key)) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1709745971255L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (this.loading.get()) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1709745971255L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (!DeviceInfo4.isNetworkConnected(AppSdk.getApplication())) {
            AppLogger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1709745971255L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        AppLogger2.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}));
        requestedKeys.add(key);
        this.fetchFromNetwork();

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709745971255L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void onIdle() {
        long startTime = System.currentTimeMillis();

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709745971255L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * May start fetchConfig or a catalog load as a side effect, and then decides. Keys listed in
     * positions return true. Any other key returns true when the random draw is below sampleRate.
     */
    public boolean shouldSample(String positionKey) {
        long startTime = System.currentTimeMillis();
        // A value of -1 (never fetched) does not trigger a fetch here. Only a past fetch older
        // than 12 h does, and so does 0 once the device has been up more than 12 h.
        if (this.lastFetchTime >= 0 && SystemClock.elapsedRealtime() - this.lastFetchTime > refreshIntervalMillis) {
            this.fetchConfig();
        }

        this.refreshIfStale();

        if (this.positions != null && this.positions.contains(positionKey)) {
            AppLogger2.debug(ReportBuilder.TAG, positionKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1709745971254L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        Random random = new Random();
        // nextInt(99) yields 0 to 98. With sampleRate 30, 30 of the 99 values pass. With 100,
        // every draw passes. With 0, none do.
        int i = random.nextInt(99);
        System.out.println(i);
        AppLogger2.debug(ReportBuilder.TAG, positionKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.sampleRate);

        if (i < this.sampleRate) {
            AppLogger2.debug(ReportBuilder.TAG, positionKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1709745971254L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        AppLogger2.debug(ReportBuilder.TAG, positionKey + StringDecoder.decode(new byte[]{}, new byte[]{}));

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709745971254L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }
    /**
     * A stored config updated less than 30 minutes ago (1,800,000 ms) is applied without a network
     * call. A missing or older config, or the test environment, goes through fetchConfig.
     */
    public void loadConfig() {
        long startTime = System.currentTimeMillis();
        this.busy.set(true);
        GlobalConfig config = AdConfigStore.loadSourceList();
        if (config != null && !AppSdk.isTestEnvironment()) {
            long updateTime = AdConfigStore.getLastUpdateTime();
            // An update time of 0 or below means no usable stamp, so the code fetches.
            if (updateTime > 0 && System.currentTimeMillis() - updateTime < 30 * 60 * 1000) {
                this.busy.set(false);
                this.applyConfig(config);
                this.lastFetchTime = SystemClock.elapsedRealtime();
                AppLogger2.debug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1709745971255L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        this.busy.set(false);
        this.fetchConfig();

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709745971255L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public boolean isAutoSwitch() {
        long startTime = System.currentTimeMillis();
        GlobalConfig config = AdConfigStore.loadSourceList();
        if (config != null && config.reqFreq != null) {
            boolean autoSwitch = config.reqFreq.autoSwitch;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1709745971254L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return autoSwitch;
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709745971254L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }
    /**
     * block() takes priority. After that, the stored config's disabled flag decides, and false is
     * returned when no config or no reqFreq section exists.
     */
    public boolean isDisabled() {
        long startTime = System.currentTimeMillis();
        if (this.blocked) {
            AppLogger2.info(ReportBuilder.TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1709745971254L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        GlobalConfig config = AdConfigStore.loadSourceList();
        if (config != null && config.reqFreq != null) {
            boolean disabled = config.reqFreq.disabled;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1709745971254L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return disabled;
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709745971254L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }
    /**
     * Source IDs are reloaded and the position table is loaded before any server fetch is
     * scheduled. With scheduling disabled, no server position fetch is started or queued.
     */
    public void init() {
        long startTime = System.currentTimeMillis();
        AdSourceIdConfigManager.reload();
        this.loadPositions();
        if (AppSdk.getConfig().isScheduleEnabled()) {
            if (AppSdk.isInitializing() && !AppSdk.getConfig().isPrefetchDisabled()) {
                // During initialization with prefetch allowed, the server fetch runs on the main
                // thread 3,000 ms later. Otherwise it waits for runPendingRefresh.
                HandlerUtils.postToMainDelayed(this::fetchPositionsFromServer, 3000);
            } else {
                this.pendingRefresh = true;
            }
        }

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709745971254L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Tries loadBidType when no value is cached, and falls back to 1 if that still finds nothing.
     */
    public int getBidType() {
        long startTime = System.currentTimeMillis();
        if (this.bidType == null) {
            this.loadBidType();
        }
        if (this.bidType == null) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1709745971254L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 1;
        }
        int bidType = this.bidType;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709745971254L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bidType;
    }
    /**
     * The read lock lets several lookups run together while blocking the writers. The server map
     * is used once it is non-empty, otherwise the asset map.
     */
    public boolean hasPosition(String productId) {
        long startTime = System.currentTimeMillis();
        this.positionLock.readLock().lock();
        try {
            final Map<String, String> map = this.serverPositions == null || this.serverPositions.isEmpty() ? this.assetPositions : this.serverPositions;
            if (map == null) {
                return false;
            }
            return map.containsKey(productId);
        } finally {
            this.positionLock.readLock().unlock();
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1709745971254L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
    /**
     * For example, a config value of 0 gives 3, while 5 gives 5.
     */
    public int getMaxRetries() {
        long startTime = System.currentTimeMillis();
        int retries = this.maxRetries;
        if (retries < 1) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1709745971255L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 3;
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709745971255L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retries;
    }
    /**
     * Returns null when no config is stored or the config has no riskShow section.
     */
    public RiskShowConfig getExtraConfig() {
        long startTime = System.currentTimeMillis();
        GlobalConfig config = AdConfigStore.loadSourceList();
        RiskShowConfig extraConfig = config != null ? config.riskShow : null;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709745971255L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return extraConfig;
    }
    /**
     * The flag is cleared before the task is posted, so repeated calls after one deferral start at
     * most one fetch.
     */
    public void runPendingRefresh() {
        long startTime = System.currentTimeMillis();
        if (this.pendingRefresh) {
            this.pendingRefresh = false;
            HandlerUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    long startTime = System.currentTimeMillis();
                    PositionConfigManager.this.fetchPositionsFromServer();
                    long duration = System.currentTimeMillis() - startTime;
                    if (duration > 1709745971253L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709745971254L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Returns "" when no config is stored, just as getServerUrl does.
     */
    public String getFallbackUrl() {
        long startTime = System.currentTimeMillis();
        GlobalConfig config = AdConfigStore.loadSourceList();
        String fallbackUrl = config != null ? config.fallbackUrl : "";
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709745971255L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fallbackUrl;
    }
    /**
     * compareAndSet lets only one caller start a load. Other callers return immediately until a
     * callback clears the flag.
     */
    public void fetchFromNetwork() {
        long startTime = System.currentTimeMillis();
        if (this.loading.compareAndSet(false, true)) {
            AppLogger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            CacheStore2.getInstance().loadFromFile(this::onRequestSuccess, this::onRequestError);
        }

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709745971255L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Once called, isDisabled returns true for the life of this instance.
     */
    public void block() {
        long startTime = System.currentTimeMillis();
        this.blocked = true;

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709745971255L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * The default of 1 is stored in the field, the same way getMinPrice does it.
     */
    public BigDecimal getMaxPrice() {
        long startTime = System.currentTimeMillis();
        if (this.maxPrice == null) {
            this.maxPrice = BigDecimal.valueOf(1);
        }
        BigDecimal result = this.maxPrice;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709745971254L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    /**
     * Falls back to the product ID itself. For example, "p1" mapped to "" or not mapped at all
     * returns "p1", while "p1" mapped to "x9" returns "x9".
     */
    public String getPositionId(String productId) {
        long startTime = System.currentTimeMillis();
        this.positionLock.readLock().lock();
        try {
            final Map<String, String> map = this.serverPositions == null || this.serverPositions.isEmpty() ? this.assetPositions : this.serverPositions;
            if (map != null && map.containsKey(productId)) {
                String positionId = map.get(productId);
                if (!TextUtils.isEmpty(positionId)) {
                    return positionId;
                }
            }
            return productId;
        } finally {
            this.positionLock.readLock().unlock();
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1709745971254L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
    /**
     * Null until applyConfig runs with a config. It is overwritten on each such run, even with
     * null.
     */
    public String getConfigName() {
        long startTime = System.currentTimeMillis();
        String name = this.configName;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709745971254L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return name;
    }

    /**
     * Private, so the only instance is the one InstanceHolder creates.
     */
    private PositionConfigManager() {
    }
}
