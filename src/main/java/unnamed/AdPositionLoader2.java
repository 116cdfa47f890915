/*
 * Runs one ad position's loading and showing. load() fetches the position's configuration through
 * PositionConfigLoader, and startLoaders builds the root loader group from it with AdLoaderHub and
 * resets it; the groups then report back through finishLoad, appendLog, putLoader and the
 * slot-config methods. The first finishing report while a load runs decides the result: loaded
 * when the root holds an active loader, failed otherwise. Both results reach the bound listener
 * and the added ones on the main thread. The flags, log and cached loaders are state these calls
 * share, and restartLoading or the reset methods clear parts of it before a new load.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Loads and shows the ads of one ad position: it fetches the position's configuration, builds its chain of
 * loader groups ({@link AdLoaderHub#loadAds}), starts it, and tells its listeners how it went. The groups
 * report back to it while they load (sources done, bids, cached loaders).
 */
public class AdPositionLoader2 extends AdRequestParams implements AdManager, AdTask {

    /**
     * Bits of stateFlags. applyFlags ORs them in, and they stay set until resetSlotState zeroes
     * the whole word. setPrice sets FLAG_BID_LIMIT, and FLAG_NOTIFY_EACH makes
     * AdRequestWrapper.execute tell the listeners again.
     */
    public static final int FLAG_BID_LIMIT = 4;
    public static final int FLAG_NOTIFY_EACH = 8;
    public static final int FLAG_LOAD = 128;
    public static final int FLAG_PRELOAD = 1024;

    private final Context context;
    private final TextHolder adInfo;
    private final ViewState adCallback;
    /**
     * Both dispatch methods post the listener calls here, so listeners always hear on the main
     * thread, whatever thread reports the result.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Copy-on-write, so a listener added or cleared while a dispatch walks the list does not break
     * that walk; the bound adListener is kept apart and is told first.
     */
    private final List<AdEventListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Per-slot stats created on demand by getOrCreateSlotStats; getStatInfo reads the entry under
     * the position key.
     */
    private final Map<String, AdCacheEntry> slotStats = new HashMap<>();
    /**
     * Bidding-round slot configs by placement id; resetSlotState empties it, and
     * AdRequestWrapper.isValid is true only while it holds one.
     */
    private final Map<String, RouteFinder.RouteMatch> slotConfigs = new HashMap<>();
    /**
     * Loaders the groups hand over, keyed by source or placement id; saveToCache moves one of them
     * into a shared pool.
     */
    private final Map<String, AdLoader> cachedLoaders = new HashMap<>();
    /**
     * What the groups report during a load, one line each; load() empties it, and a failed load
     * passes its text as the failure message.
     */
    private final StringBuffer log = new StringBuffer();
    private AdEventListener adListener;
    private PositionConfigBean positionConfig;
    private AdLoaderGroup root;
    private AdRequestHandler2 loadListener;
    private Activity activity;
    private String sceneTag;
    private Double price;
    private Double bidLimitEcpm;
    private DeviceInfo2 bidInfo;
    private int stateFlags;
    /**
     * True from the start of a load until a result is dispatched or the load is closed or
     * restarted; it keeps load and the pool-load methods from starting twice.
     */
    private boolean loading;
    private boolean loaded;
    /** A load has finished (loaded or failed): only then is there a result to tell again. */
    private boolean finished;
    private boolean closed;
    private boolean retrying;
    private long fetchStartTime;
    private long lastLoadTime;

    public AdPositionLoader2(Context context, TextHolder adInfo) {
        this(context, adInfo, new ViewState(), null);
    }

    public AdPositionLoader2(Context context, TextHolder adInfo, ViewState adCallback) {
        this(context, adInfo, adCallback, null);
    }

    /**
     * A null adCallback becomes an empty ViewState so later calls can read its container. The
     * position key, adInfo's text, starts as the key of every pool and the log tag; the pool-load
     * methods and setSceneTag change single ones later.
     */
    public AdPositionLoader2(Context context, TextHolder adInfo, ViewState adCallback, AdEventListener listener) {
        this.context = context;
        this.adInfo = adInfo;
        this.adCallback = adCallback == null ? new ViewState() : adCallback;
        this.adListener = listener;
        if (context instanceof Activity) {
            this.activity = (Activity) context;
            setActivity(activity);
        }
        String key = getPositionKey();
        setAdId(key);
        setAdContainer(this.adCallback.getContainer());
        setCachePoolKey(key);
        setNetworkPoolKey(key);
        setEventPoolKey(key);
        setSharedPoolKey(key);
        setLogTag(key);
    }

    // ---- identity ----

    public String getPositionKey() {
        return adInfo == null ? null : adInfo.getText();
    }

    public String getPositionId() {
        return getPositionKey();
    }

    public String getUnitId() {
        return getPositionKey();
    }

    public String getSourceId() {
        return getPositionKey();
    }

    /**
     * Uses the name from the configuration once one has been loaded, else the position key.
     */
    public String getAdPosName() {
        return positionConfig == null ? getPositionKey() : positionConfig.getAdPosName();
    }

    public String getTag() {
        return getLogTag();
    }

    public String getSlotId() {
        return getCachePoolKey();
    }

    public String getCountText() {
        return getNetworkPoolKey();
    }

    public String getSequenceText() {
        return getEventPoolKey();
    }

    public String getIndex() {
        return getSharedPoolKey();
    }

    /**
     * The scene tag also becomes the log tag, and it is passed as the request id of the next
     * startLoaders.
     */
    public void setSceneTag(String sceneTag) {
        this.sceneTag = sceneTag;
        setLogTag(sceneTag);
    }

    public int getAdType() {
        List<PositionConfigBean.PositionConfigItem> items = positionConfig == null ? null : positionConfig.getAdConfig();
        // Gives -1 when there is no configuration or no items; otherwise gives the type of the
        // first configured item only.
        return items == null || items.isEmpty() ? -1 : items.get(0).getAdType();
    }

    public String getSubType() {
        return sceneTag;
    }

    public ViewState getAdCallback() {
        return adCallback;
    }

    public AdLoaderGroup getSlotConfig() {
        return root;
    }

    public PositionConfigBean getPositionConfig() {
        return positionConfig;
    }

    // ---- listeners ----

    public AdEventListener getAdListener() {
        return adListener;
    }

    public void bindListener(AdEventListener listener) {
        this.adListener = listener;
    }

    public void addListener(AdEventListener listener) {
        listeners.add(listener);
    }

    public void setLoadListener(AdRequestHandler2 loadListener) {
        this.loadListener = loadListener;
    }

    /**
     * Marks the load done and loaded before posting, so isFinished and notifyListenerState see the
     * new state at once, even though the listeners are told later.
     */
    private void dispatchLoaded() {
        finished = true;
        loaded = true;
        loading = false;
        lastLoadTime = System.currentTimeMillis();
        mainHandler.post(() -> {
            if (adListener != null) {
                adListener.onAdLoaded();
            }
            for (AdEventListener listener : listeners) {
                listener.onAdLoaded();
            }
        });
    }

    private void dispatchFailed(String message) {
        finished = true;
        loaded = false;
        loading = false;
        mainHandler.post(() -> {
            if (adListener != null) {
                adListener.onAdFailed(message);
            }
            for (AdEventListener listener : listeners) {
                listener.onAdFailed(message);
            }
        });
    }

    /** Tells the listeners again how the last load went. */
    public void notifyListenerState() {
        // A loaded position tells success again and restamps lastLoadTime. A failed one tells
        // failure only once a load has ended, never while one runs or before the first has
        // finished.
        if (loaded) {
            dispatchLoaded();
        } else if (!loading && finished) {
            dispatchFailed(log.toString());
        }
    }

    // ---- state ----

    public void applyFlags(int flags) {
        // Flags only accumulate: OR-ing 4 into 1024 gives 1028, binary 10000000100; only
        // resetSlotState clears them.
        stateFlags |= flags;
    }

    /**
     * Marks a preload and starts loading; when a load already runs, load() returns at once and
     * only the flag is set.
     */
    public void applyDefaultFlags() {
        applyFlags(FLAG_PRELOAD);
        load();
    }

    public void applyFlags128() {
        applyFlags(FLAG_LOAD);
        load();
    }

    public boolean isFlag4Set() {
        return (stateFlags & FLAG_BID_LIMIT) != 0;
    }

    public boolean isStateBit8() {
        return (stateFlags & FLAG_NOTIFY_EACH) != 0;
    }

    public boolean isStateBit1024() {
        return (stateFlags & FLAG_PRELOAD) != 0;
    }

    public String getStateFlagsBinary() {
        return Integer.toBinaryString(stateFlags);
    }

    public int getAdStateCode() {
        return stateFlags;
    }

    public boolean isLoading() {
        return loading;
    }

    @Override
    public String getTaskName() {
        return getPositionKey();
    }

    @Override
    public boolean isFinished() {
        // Finished means an ad has loaded and no new load is under way; a failed load is not
        // finished.
        return loaded && !loading;
    }

    @Override
    public boolean isCanceled() {
        return closed;
    }

    public boolean isRetrying() {
        return retrying;
    }

    @Override
    public boolean isClosed() {
        return closed;
    }

    public boolean isEnabled() {
        return !closed;
    }

    public boolean isCacheEnabled() {
        return positionConfig != null && positionConfig.isEnableCache();
    }

    /**
     * Clears the flags, retry and close state and the slot configs, but keeps the cached loaders,
     * stats, log and loaded state.
     */
    public void resetSlotState() {
        stateFlags = 0;
        retrying = false;
        closed = false;
        slotConfigs.clear();
    }

    public AdCacheEntry getOrCreateSlotStats(String slotId) {
        AdCacheEntry entry = slotStats.get(slotId);
        if (entry == null) {
            entry = new AdCacheEntry();
            slotStats.put(slotId, entry);
        }
        return entry;
    }

    public Object getStatInfo() {
        return slotStats.get(getPositionKey());
    }

    public void appendLog(String text) {
        log.append(text).append('\n');
    }

    // ---- prices ----

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
        // A set price also turns on the bid-limit flag, which stays on until resetSlotState.
        applyFlags(FLAG_BID_LIMIT);
    }

    @Override
    public Double getBidLimitEcpm() {
        // An explicit limit wins; otherwise the configuration's limit counts only when above zero,
        // so a configured limit of 0 gives null.
        return bidLimitEcpm != null ? bidLimitEcpm
                : positionConfig != null && positionConfig.getBidEcpmLimit() > 0 ? positionConfig.getBidEcpmLimit() : null;
    }

    /** Whether a loader's price is below the position's bidding limit. */
    public boolean isEcpmBelowLimit(Activity activity, AdLoader loader) {
        // A missing loader counts as below. With a limit of 20.0, a loader at 15.0 is below and
        // one at 20.0 is not; with no limit, any loader passes.
        Double limit = getBidLimitEcpm();
        return loader == null || limit != null && loader.getEcpm() < limit;
    }

    public boolean interceptShow(Activity activity, AdLoader loader) {
        return isEcpmBelowLimit(activity, loader);
    }

    // ---- configuration of the slots of a bidding round ----

    public void applySlotConfig(String placementId, RouteFinder.RouteMatch info) {
        slotConfigs.put(placementId, info);
    }

    public boolean hasSlotConfig(String placementId) {
        return slotConfigs.containsKey(placementId);
    }

    public void removeSlotConfig(String placementId) {
        slotConfigs.remove(placementId);
    }

    public boolean isSlotFilled(String placementId) {
        return cachedLoaders.containsKey(placementId);
    }

    /**
     * Preloads a high-price pool's position ({@link AdPositionCache}) with the pool's own configuration: its bidding
     * ads are kept under the pool's position type, where the cache counts them.
     */
    public void setPositionConfig(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem config, long fetchStartTime, long lastLoadTime) {
        // Ignored while a load runs. The network pool key becomes the pool's position type, so
        // saveToCache later puts bidding loaders under that type rather than the position key;
        // type 3 gives the key "3".
        if (loading) {
            return;
        }
        loading = true;
        this.fetchStartTime = fetchStartTime;
        this.lastLoadTime = lastLoadTime;
        applyFlags(FLAG_PRELOAD);
        setNetworkPoolKey(String.valueOf(config.getAdPositionType()));
        startLoaders(config);
    }

    // ---- loaders the groups keep with it ----

    public void putLoader(String key, AdLoader loader) {
        cachedLoaders.put(key, loader);
    }

    /** Hands the position a loader that another request has loaded for it. */
    public void setLoader(AdLoader loader) {
        putLoader(getPositionKey(), loader);
    }

    public void cacheLoader(String key, AdLoader loader) {
        putLoader(key, loader);
    }

    public AdLoader findLoader(String key, String placementId, int index) {
        // The key is tried first, and the placement id only when nothing is kept under the key.
        AdLoader loader = cachedLoaders.get(key);
        return loader != null ? loader : cachedLoaders.get(placementId);
    }

    public AdLoader pickLoader(boolean remove, boolean checkValid) {
        // Takes whatever entry the hash map yields first, so which loader comes back is not
        // defined when several are kept. Returning right after the removal means the iteration
        // never goes on past the change.
        for (Map.Entry<String, AdLoader> entry : cachedLoaders.entrySet()) {
            if (remove) {
                cachedLoaders.remove(entry.getKey());
            }
            return entry.getValue();
        }
        return null;
    }

    public void removeLoader(String placementId, Object loader) {
        cachedLoaders.remove(placementId);
    }

    public void removeCached(String sourceId) {
        cachedLoaders.remove(sourceId);
    }

    /**
     * Hands the loader that the chain keeps under the source to the shared pool that its kind names, under this
     * position's key of that pool: the pool that {@link AdTaskFactory#createLoadTask} takes it out of again.
     */
    public void saveToCache(String sourceId) {
        // Nothing happens when the chain keeps no loader under the source, or when that loader
        // already counts as cached.
        AdLoader loader = cachedLoaders.get(sourceId);
        if (loader == null || loader.isCached()) {
            return;
        }
        // Kinds are tested in this order, so a loader that is both bidding and preload goes to the
        // network pool. Each pool gets this position's key for it: the network pool key, the event
        // pool key, the shared pool key, or the ad position name for the rest.
        if (loader.isBidding()) {
            AdLoaderManager2.getNetworkClient().addLoader(getCountText(), loader);
        } else if (loader.isPreload()) {
            AdLoaderManager2.getEventSink().addLoader(getSequenceText(), loader);
        } else if (loader.isWaterfall()) {
            AdLoaderManager2.getLogSink().putLoader(getIndex(), loader);
        } else {
            AdLoaderManager2.getRequestFactory().storeLoader(getAdPosName(), loader);
        }
    }

    public AdLoader getActiveLoader() {
        return root == null ? null : root.getActiveLoader();
    }

    /**
     * Null when the chain has no active loader; the label is the price as text, so 12.5 becomes
     * "12.5".
     */
    public AdConfig getCurrentAdInfo() {
        AdLoader loader = getActiveLoader();
        if (loader == null) {
            return null;
        }
        AdConfig info = new AdConfig();
        info.setEcpm(loader.getEcpm());
        info.setAdUnitId(loader.getAdId());
        info.setPlacementId(loader.getPositionId());
        info.setSourceName(loader.getSourceName());
        info.setLabel(String.valueOf(loader.getEcpm()));
        return info;
    }

    // ---- loading ----

    /** Fetches the position's configuration and starts its loaders; the listeners hear how it went. */
    public void load() {
        // A second call while a load runs does nothing. Reopening, clearing the log and checking
        // the key all come before any fetch, so a missing key fails through dispatchFailed, which
        // also clears loading.
        if (loading) {
            return;
        }
        loading = true;
        closed = false;
        log.setLength(0);
        String key = getPositionKey();
        if (key == null || key.isEmpty()) {
            dispatchFailed("no ad position");
            return;
        }
        fetchStartTime = System.currentTimeMillis();
        // The config callback either builds the chain or logs the error and fails the load; on the
        // fetch path these are the two ways loading is cleared.
        StatsRecord record = StatsRecord.builder().withLabel(key).withHeader(new AdConfig3() {
            @Override
            public void onConfigLoaded(PositionConfigBean config) {
                startLoaders(config);
            }

            @Override
            public void onError(int code, String message) {
                appendLog(message);
                dispatchFailed(message);
            }
        }).build();
        PositionConfigLoader.getInstance(context).fetchPositionConfig(record);
    }

    private void startLoaders(PositionConfigBean config) {
        // A null configuration, or a chain that AdLoaderHub cannot build, ends the load as failed.
        // Otherwise the configuration is kept for getAdPosName, getAdType and the bid limit, and
        // the new root group is reset.
        if (config == null) {
            dispatchFailed("no ad configuration");
            return;
        }
        positionConfig = config;
        AdLoaderHub.LoadParams params = new AdLoaderHub.LoadParams();
        params.positionKey = getPositionKey();
        params.context = context;
        params.positionConfig = config;
        params.sceneConfig = this;
        params.adSlot = adInfo;
        params.requestId = sceneTag;
        root = AdLoaderHub.loadAds(params);
        if (root == null) {
            dispatchFailed("no ad source");
            return;
        }
        root.onReset();
    }

    /** Loads the ads of a bottom ad pool with the pool's own configuration, kept under the pool's position type. */
    public void setAdPayload(BottomAdSlot slot) {
        // Same guard as load. The shared pool key becomes the slot item's position type, which is
        // the key saveToCache uses for waterfall loaders.
        if (loading) {
            return;
        }
        loading = true;
        setSharedPoolKey(String.valueOf(slot.getItem().getAdPositionType()));
        startLoaders(slot.getItem());
    }

    // ---- the loads that the preload scheduler ({@link ConfigService}) starts ----

    /** A position loader of the same position, page, listener and flags that has not loaded yet. */
    public static AdPositionLoader2 copy(AdPositionLoader2 source) {
        // The copy shares the context, ad info, callback and bound listener and takes the flags
        // and scene tag, but not the added listeners, configuration, chain or cached loaders.
        AdPositionLoader2 copy = new AdPositionLoader2(source.context, source.adInfo, source.adCallback, source.adListener);
        copy.stateFlags = source.stateFlags;
        copy.sceneTag = source.sceneTag;
        return copy;
    }

    public void applyFlags256() {
        applyFlags(256);
        load();
    }

    public void applyFlags512() {
        applyFlags(512);
        load();
    }

    /** Preloads the position afresh for the key its cache pool keeps it under. */
    public void resetState2() {
        resetSlotState();
        applyDefaultFlags();
    }

    /** Preloads afresh, telling the listeners of each result. */
    public void resetAndLoad() {
        resetSlotState();
        applyFlags(FLAG_NOTIFY_EACH | FLAG_PRELOAD);
        restartLoading();
    }

    /** Loads afresh, telling the listeners of each result. */
    public void resetState() {
        resetSlotState();
        applyFlags(FLAG_NOTIFY_EACH);
        restartLoading();
    }

    /** Loads again with the flags it has. */
    public void reloadWithFlagB() {
        restartLoading();
    }

    /** The bid of a cached ad that this position's next bidding round starts from. */
    public void setConfig(DeviceInfo2 bidInfo) {
        this.bidInfo = bidInfo;
    }

    public void restartLoading() {
        // The old chain is destroyed first and loading is cleared; otherwise load() would return
        // at once on its guard.
        if (root != null) {
            root.destroy();
            root = null;
        }
        loading = false;
        load();
    }

    public void requestPreload(String placementId) {
        applyFlags(FLAG_PRELOAD);
        restartLoading();
    }

    /**
     * Closes the position and drops its chain. finished and the log stay, so a later
     * notifyListenerState still reports the old failure.
     */
    public void postInitTask() {
        closed = true;
        if (root != null) {
            root.destroy();
            root = null;
        }
        loading = false;
        loaded = false;
    }

    /**
     * Unlike postInitTask, this also clears the added listeners; the bound adListener stays.
     */
    public void recycle() {
        postInitTask();
        listeners.clear();
    }

    /**
     * Leaves the chain in place but clears loading, so finishLoad ignores any later report from
     * it.
     */
    public void closeAd() {
        closed = true;
        loading = false;
    }

    // ---- what the groups report ----

    public void recordLoaderStart(String placementId) {
        appendLog(placementId);
    }

    public void onRouteChecked(String placementId, boolean hasRoute) {
        appendLog(placementId + ":" + hasRoute);
    }

    public void updateState(String placementId, boolean ready) {
        appendLog(placementId + ":" + ready);
    }

    public void onSourceLoaded(String sourceId) {
        finishLoad(sourceId);
    }

    public void notifyLoadResult(String sourceId) {
        finishLoad(sourceId);
    }

    @Override
    public void markFinished(String sourceId) {
        finishLoad(sourceId);
    }

    /** A source has finished: the position has loaded if its chain now holds an ad. */
    public void finishLoad(String placementId) {
        // Only the first report after a load starts counts, since each dispatch clears loading;
        // sources that finish later change nothing.
        if (!loading) {
            return;
        }
        if (getActiveLoader() != null) {
            dispatchLoaded();
        } else {
            dispatchFailed(log.toString());
        }
    }

    // ---- showing ----

    public void show(Activity activity, ViewState viewState) {
        loadWithCallback(activity, viewState);
    }

    public void loadAd(Activity activity) {
        requestAd(activity, -1);
    }

    public void loadWithCallback(Activity activity, ViewState viewState) {
        // A container given with the view state replaces both the callback's and the request
        // params' container before showing.
        if (viewState != null && viewState.getContainer() != null) {
            adCallback.setContainer(viewState.getContainer());
            setAdContainer(viewState.getContainer());
        }
        requestAd(activity, -1);
    }

    /**
     * A passed activity replaces the stored one. With a ready chain the ad is shown at the index,
     * which is -1 from the callers here. While a load runs nothing happens; otherwise the
     * listeners hear a failure.
     */
    public void requestAd(Activity activity, int index) {
        if (activity != null) {
            this.activity = activity;
            setActivity(activity);
        }
        if (root != null && root.isReady()) {
            root.showAd(this.activity, index);
        } else if (!loading) {
            dispatchFailed("no ad ready");
        }
    }

    /** Hands the bid results of a position to its listeners and its groups. */
    public static final class AdRequestWrapper {

        private final AdPositionLoader2 loader;

        public AdRequestWrapper(AdPositionLoader2 loader) {
            this.loader = loader;
        }

        /**
         * Valid only once at least one slot config has been recorded.
         */
        public boolean isValid() {
            return loader != null && !loader.slotConfigs.isEmpty();
        }

        public void addRequestInfo(RouteFinder.RouteMatch info) {
            // Configs are keyed by the route match's name, so a later one with the same name
            // replaces the earlier one.
            if (loader != null && info != null) {
                loader.applySlotConfig(info.name, info);
            }
        }

        public void execute() {
            // Tells the last result again only when FLAG_NOTIFY_EACH is set.
            if (loader != null && loader.isStateBit8()) {
                loader.notifyListenerState();
            }
        }
    }

    /** Tells a position's listeners of bidding prices. */
    public static final class AdEventDispatcher {

        private final AdPositionLoader2 loader;

        public AdEventDispatcher(AdPositionLoader2 loader) {
            this.loader = loader;
        }

        /**
         * Setting the price also sets FLAG_BID_LIMIT; the log line reads
         * placement:price:unlockType.
         */
        public void updateBidPrice(double price, String placementId, String unlockType) {
            if (loader != null) {
                loader.setPrice(price);
                loader.appendLog(placementId + ":" + price + ":" + unlockType);
            }
        }

        /**
         * Empties the added listeners only; the bound adListener still hears results.
         */
        public void clearListeners() {
            if (loader != null) {
                loader.listeners.clear();
            }
        }
    }
}
