/*
 * Holds one ad code of one ad source on one position: its load, show, price, bid and cache state,
 * and its place in a loader chain and a group. Platform subclasses override loadAd and showAd and
 * report through listener, a proxy built by setListener. The proxy routes load results through
 * onLoadResult into this state and then to the group or, without one, to the outer listener. A
 * load runs startLoad, then markLoadStart, then loadAd, and ends when the proxy hears onAdLoaded
 * or onAdFailed. Synonymous fields are written together, and readers such as isLoaded OR the
 * synonymous flags.
 */
package com.talratra.guang.adcore.ad.loader;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

import unnamed.AdCacheResult;
import unnamed.AdEventListener;
import unnamed.AdListener;
import unnamed.AdLoaderGroup;
import unnamed.AdPositionLoader2;
import unnamed.AdSourceMap;
import unnamed.AdTask;
import unnamed.AdTaskFactory;
import unnamed.AdView2;
import unnamed.BannerViewContract;
import unnamed.BaseAdLoader2;
import unnamed.CascadeAdLoader;
import unnamed.Catalog;
import unnamed.DocumentSettings;
import unnamed.Listener2;
import unnamed.NativeAdData;
import unnamed.RouteFinder;
import unnamed.TextHolder;
import unnamed.ViewState;

/**
 * 一个广告的加载器：某广告源（{@link BaseAdLoader2}）在某广告位上的一个代码位。
 * 它记录加载、展示、竞价与缓存的状态，把一次加载挂进加载链（前后相连的加载器）与所属的加载组，
 * 具体的请求与展示由各平台的子类完成（{@link #loadAd()}、{@link #showAd(Activity)}）。
 * <p>
 * 调用方对同一状态使用了多个名字，这里都落到同一份状态上：字段可直接读写，
 * 方法读取时合并同义的字段。
 */
public abstract class AdLoader {

    /**
     * Values of loadStatus; isFailed counts both FAILED and TIMEOUT, and getLoadState maps any
     * other value, IDLE included, to "idle".
     */
    public static final int STATUS_IDLE = 0;
    public static final int STATUS_LOADING = 1;
    public static final int STATUS_FAILED = 3;
    public static final int STATUS_TIMEOUT = 4;
    public static final int STATUS_SUCCESS = 5;

    /** 加载成功后可展示的时长 */
    private static final int DEFAULT_CACHE_MINUTES = 30;

    // ---- 构造参数与其别名 ----
    public final Context context;
    /**
     * Both are derived from context in the constructor: both are null when context is null, and
     * fallbackContext is also null when context is not a ContextWrapper.
     */
    public final Application application;
    public final ContextWrapper fallbackContext;
    public final PositionConfigBean.PositionConfigItem positionConfigItem;
    /**
     * listener and adListener hold the same proxy from setListener, so a load result told to
     * either one goes through onLoadResult.
     */
    public AdListener listener;
    public AdListener adListener;
    /**
     * The six ViewState fields are set to one object in the constructor and are replaced together
     * by copyFor; renderAd reads viewState.
     */
    public ViewState viewState;
    public ViewState adConfig;
    public ViewState config;
    public ViewState reportInfo;
    public ViewState adContainer;
    public ViewState adCallback;
    /**
     * The four DocumentSettings fields are set together by setReport; the getters return
     * documentSettings, which starts as an empty DocumentSettings until setPositionConfig replaces
     * it.
     */
    public DocumentSettings documentSettings;
    public DocumentSettings settings;
    public DocumentSettings ruleConfig;
    public DocumentSettings timer;

    /**
     * May be null: appId is then null, sourceName comes from the config's platform, and
     * getSourceKey returns sourceName.
     */
    private final BaseAdLoader2 source;
    /**
     * Random per instance and never changed; getUuid, getLoaderId and getLoaderKey return it.
     */
    private final String uuid = UUID.randomUUID().toString();

    // ---- 广告位与代码位 ----
    public String positionId;
    /**
     * The three position fields are set together here and in copyFor; getPositionId and
     * getPlacement read positionId.
     */
    public String adPositionId;
    public String adPosition;
    public String positionType;
    /**
     * Every code-id alias takes the config's ad id, but the getters read only adId, so changing
     * another alias later does not change getAdId.
     */
    public String codeId;
    public String posId;
    public String placementId;
    public String adUnitId;
    public String slotId;
    public String slotKey;
    public String adCode;
    public String adId;
    public String appId;
    public String sourceName;
    public String slotName;
    public String requester;
    public String extra;
    public String extraParam;
    public String bidExtra;
    /** The primary code id and the load sequence that the platform's auto-switch of code ids asks for. */
    public String primeRit;
    public int adloadSeq;
    /**
     * positionId parsed as an int through parseInt: "1001" gives 1001, while null or "home" gives
     * 0.
     */
    public int adParams;
    /**
     * isServerBidding is true only when bidding is set and bidType is 5.
     */
    public int bidType;
    public int playPolicy;
    public int soundMode;
    public int muteMode;
    public boolean skipReport;

    // ---- 日志标签 ----
    public final String TAG;
    /**
     * The tag aliases copy TAG, built once from sourceName and the first positionId, e.g.
     * "AdLoader_src_12"; copyFor does not rebuild them.
     */
    public String tag;
    public String logTag;
    public String requestTag;
    public String sourceTag;

    // ---- 加载状态（同义字段，方法读取时合并） ----
    public int loadStatus = STATUS_IDLE;
    /**
     * The load flags are synonyms written together by markLoadStart, markLoaded, fail and
     * resetState; isLoaded and isLoadFinished OR them, so a subclass setting any one of them
     * counts.
     */
    public boolean loading;
    public boolean loadStarted;
    public boolean loaded;
    public boolean adLoaded;
    public boolean loadSucceeded;
    public boolean loadSuccess;
    public boolean loadDone;
    public boolean loadFinished;
    public boolean timedOut;
    /** A load was started and has not yet been told as loaded or failed (resetState and its kin leave it). */
    private boolean loadUnderway;
    public boolean expired;
    /**
     * Starts true; only isInvalid and isAdValid read it, so clearing it marks the ad invalid
     * without touching the load state.
     */
    public boolean valid = true;
    public boolean cached;
    public boolean cacheHit;
    public boolean consumed;
    public boolean bidding;
    public boolean sticky;
    /**
     * Taken from the config's getPriorityS; getPriority and getPriceLevel return it.
     */
    public int priority;

    // ---- 价格 ----
    public Double ecpm;
    /**
     * ecpm, ecpmValue and price are written together by updateEcpm; ecpm stays null until a price
     * arrives, and until then getEcpm falls back to the config's ecpm price.
     */
    public double ecpmValue;
    public double price;

    // ---- 加载到的广告数据（各平台用了不同的名字） ----
    public NativeAdData<?> responseData;
    /**
     * The native data aliases are never merged: getNativeAdData returns the first non-null one in
     * the order adData, responseData, adResult, presenter, wrapper, adWrapper, loadedAd.
     */
    public NativeAdData<?> adResult;
    public NativeAdData<?> presenter;
    public NativeAdData<?> wrapper;
    public NativeAdData<?> adWrapper;
    public NativeAdData<?> loadedAd;
    public NativeAdData<?> adData;

    /**
     * Null until setPositionConfig; isStrategyEnabled and isFallbackConfig are false while it is
     * null.
     */
    private PositionConfigBean positionConfig;
    private String positionKey;
    private TextHolder textHolder;
    private long timeout;
    private int loaderType;
    private boolean loadable = true;
    private boolean limitReached;
    private boolean abnormal;
    public boolean shown;
    private boolean showing;
    private boolean destroyed;
    private boolean reserved;
    /**
     * Only markCached changes it, raising it to at least 1: 0 becomes 1, while 2 stays 2.
     */
    private int cacheMode;
    private int shareCount;
    private int index;
    private int position;
    /**
     * A bit set: 4 is added on a bid win and cleared by notifyBidFail, and 8 is added on a loss; a
     * win followed by a loss gives 12.
     */
    private int bidState;
    /**
     * Null until setBidEcpm; while it is null, getBidPrice falls back to getEcpm.
     */
    private Double bidPrice;
    private String errorMessage;
    private String showError;
    private long loadStartTime;
    /**
     * Uptime in ms; it is reset to 0 when a load starts, so getLoadTime reports 0 until the load
     * ends.
     */
    private long loadEndTime;
    /**
     * Wall-clock ms of the last success, and 0 before any; isExpired measures the cache window
     * from it.
     */
    private long cacheTime;
    private Catalog.Score segment;
    private RouteFinder.RouteMatch routeMatch;
    private AdCacheResult cacheResult = new AdCacheResult();
    private AdPositionLoader2 positionLoader;
    /**
     * Held weakly so the loader does not keep a closed Activity from being collected; getActivity
     * falls back to context when it is empty.
     */
    private WeakReference<Activity> activityRef;

    /**
     * The real listener behind the proxy; onLoadResult calls it directly, because calling the
     * proxy again would loop back into onLoadResult.
     */
    private AdListener outerListener;
    /**
     * The data last drawn by renderAd, so the same data is not drawn twice; clearAd resets it.
     */
    private NativeAdData<?> renderedData;
    /**
     * next and previous form a doubly linked chain; setNext and setPrevious set one side only,
     * while pollNext and releaseChain keep both sides in step.
     */
    private AdLoader next;
    private AdLoader previous;
    /**
     * findReadyLoader checks this only after finding no ready loader in the whole chain from this
     * loader on.
     */
    private AdLoader fallback;
    /**
     * When set, load results go to the group instead of the outer listener; setGroup, attach,
     * setOwner and setLoadListener all write it.
     */
    private AdLoaderGroup group;

    /**
     * setListener runs before anything else reads listener, so listener is never null after
     * construction; a null item is replaced by an empty config, so positionConfigItem is never
     * null.
     */
    public AdLoader(Context context, BaseAdLoader2 source, PositionConfigBean.PositionConfigItem item,
                    AdListener listener, ViewState viewState, String positionId) {
        this.context = context;
        this.application = context != null ? (Application) context.getApplicationContext() : null;
        this.fallbackContext = context instanceof ContextWrapper ? (ContextWrapper) context : null;
        this.source = source;
        this.positionConfigItem = item != null ? item : new PositionConfigBean.PositionConfigItem();
        setListener(listener);
        this.viewState = viewState;
        this.adConfig = viewState;
        this.config = viewState;
        this.reportInfo = viewState;
        this.adContainer = viewState;
        this.adCallback = viewState;
        setReport(new DocumentSettings());

        this.positionId = positionId;
        this.adPositionId = positionId;
        this.adPosition = positionId;
        // The config's position type as text, e.g. 3 becomes "3".
        this.positionType = String.valueOf(positionConfigItem.getAdPositionType());
        String code = positionConfigItem.getAdId();
        this.codeId = code;
        this.posId = code;
        this.placementId = code;
        this.adUnitId = code;
        this.slotId = code;
        this.slotKey = code;
        this.adCode = code;
        this.adId = code;
        this.appId = source != null ? source.getSlotId() : null;
        this.sourceName = source != null ? source.getName() : positionConfigItem.getAdPlatform();
        this.slotName = positionConfigItem.getAdName();
        this.adParams = parseInt(positionId);
        this.priority = positionConfigItem.getPriorityS();
        // The third-party ecpm is applied only when present; otherwise ecpm stays null, so getEcpm
        // uses the config's price.
        if (positionConfigItem.getThirdEcpm() != null) {
            updateEcpm(positionConfigItem.getThirdEcpm());
        }

        // Built once, after sourceName is known; later changes to sourceName or positionId do not
        // reach it.
        this.TAG = "AdLoader_" + sourceName + "_" + positionId;
        this.tag = TAG;
        this.logTag = TAG;
        this.requestTag = TAG;
        this.sourceTag = sourceName;
    }

    /**
     * The loaders tell of their result through {@link #listener}: a load or a failure updates this loader and
     * goes to its group, which decides what the position's listener hears; every other event (show, click,
     * close, reward) goes straight on to the listener given here.
     */
    public void setListener(AdListener outer) {
        // A null listener becomes an empty one, so the proxy always has a target to forward to.
        AdListener target = outer != null ? outer : new AdListener() {
        };
        // The proxy implements AdListener plus each AdListener sub-interface declared by the
        // target's class or its superclasses, so casting listener to such an interface works; the
        // set drops repeats, which Proxy rejects.
        Set<Class<?>> types = new LinkedHashSet<>();
        types.add(AdListener.class);
        for (Class<?> type = target.getClass(); type != null; type = type.getSuperclass()) {
            for (Class<?> face : type.getInterfaces()) {
                if (AdListener.class.isAssignableFrom(face)) {
                    types.add(face);
                }
            }
        }
        AdListener inner = (AdListener) Proxy.newProxyInstance(AdListener.class.getClassLoader(),
                types.toArray(new Class<?>[0]), (proxy, method, args) -> {
                    String name = method.getName();
                    // Only the no-argument onAdLoaded is taken over; an overload with arguments
                    // goes straight to the target.
                    if ("onAdLoaded".equals(name) && method.getParameterCount() == 0) {
                        onLoadResult(true, null);
                        return null;
                    }
                    if ("onAdFailed".equals(name)) {
                        // Any onAdFailed is taken over; its message is used only when the first
                        // argument is a String, and a null message makes fail fall back to the
                        // stored errorMessage.
                        onLoadResult(false, args != null && args[0] instanceof String ? (String) args[0] : null);
                        return null;
                    }
                    // Show events mark the ad shown and consumed, and are then still passed on to
                    // the target.
                    if ("onAdShowed".equals(name) || "onAdShow".equals(name) || "onAdExposure".equals(name)) {
                        shown = true;
                        showing = true;
                        consumed = true;
                    }
                    try {
                        // Unwraps the target's exception, so callers see what the target threw
                        // rather than an InvocationTargetException.
                        return method.invoke(target, args);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                });
        this.outerListener = target;
        this.listener = inner;
        this.adListener = inner;
    }

    /**
     * A failure that arrives with no load underway is dropped, so it reaches neither the group nor
     * the outer listener; a success is always handled, even when no load was started.
     */
    private void onLoadResult(boolean success, String message) {
        if (!success && !loadUnderway) {
            return; // the load has ended already: its failure was told
        }
        // Cleared before fail, so that fail, seeing no load underway and notify false, does not
        // tell the proxy again and re-enter here.
        loadUnderway = false;
        if (success) {
            markLoaded();
            onAdLoaded2(this);
            logAdInfo();
        } else if (!isFailed()) {
            fail(message != null ? message : errorMessage, false);
        }
        AdLoaderGroup owner = group;
        if (owner != null) {
            if (success) {
                // A success adds this loader to the group through onLoaderAdded; a failure calls
                // the group's doLoad with this loader.
                owner.onLoaderAdded(this);
            } else {
                owner.doLoad(this);
            }
        } else if (success) {
            // Without a group, the outer listener hears onAdLoaded, or onAdFailed with the stored
            // error message.
            outerListener.onAdLoaded();
        } else {
            outerListener.onAdFailed(errorMessage);
        }
    }

    /**
     * Returns 0 for null or non-numeric text instead of throwing.
     */
    private static int parseInt(String value) {
        try {
            return value != null ? Integer.parseInt(value) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // ======================== 由各平台实现的部分 ========================

    /** 向广告源发出请求；结果经 {@link #listener} 与本类的状态方法告知 */
    public void loadAd() {
        // The base class has no platform request: it fails at once with notify, so a load started
        // by startLoad ends and reaches the group.
        notifyLoadFailed("no loader for " + sourceName);
    }

    /** 展示已加载的广告 */
    public void showAd(Activity activity) {
    }

    /** 广告源返回的原始数据（用于上报） */
    public Object getAdInfo() throws Throwable {
        // May throw; getRawResponse turns any throwable into null.
        return null;
    }

    public AdSourceType getAdSourceType() {
        // Falls back to OTHER when the map has no type for this loader.
        AdSourceType type = AdSourceMap.resolveSourceType(this);
        return type != null ? type : AdSourceType.OTHER;
    }

    public void destroy() {
        // Marks the loader destroyed before clearing its data, which makes isReady and canLoad
        // false from now on.
        destroyed = true;
        clearAd();
    }

    public boolean isReady() {
        // Ready means loaded, still within the cache window, not consumed, and not destroyed.
        return isLoaded() && !isExpired() && !consumed && !destroyed;
    }

    public boolean canLoad() {
        // A destroyed loader cannot load, even after setLoadable(true).
        return loadable && !destroyed;
    }

    public boolean canShow() {
        return isReady();
    }

    public boolean isBidding() {
        return bidding;
    }

    public boolean isBiddingEnabled() {
        return isBidding();
    }

    public boolean isBiddingSupported() {
        return false;
    }

    public boolean supportsBidNotice() {
        return false;
    }

    public void onBidWin(AdLoader other) {
        addBidState(4);
    }

    public void onBidLoss(AdLoader other) {
        addBidState(8);
    }

    public boolean hasActivity() {
        // Also true when context itself is an Activity, through getActivity's fallback.
        return getActivity() != null;
    }

    public void bindActivity(Activity activity) {
        // Replaces any earlier binding; a null activity leaves getActivity to fall back to
        // context.
        activityRef = new WeakReference<>(activity);
    }

    public void onActivityAttached(Activity activity) {
        bindActivity(activity);
    }

    public AdView2 wrapResponse(AdView2 real) {
        return real;
    }

    public BannerViewContract wrapBidRequest(BannerViewContract rawRequest) {
        return rawRequest;
    }

    public void onAdLoading(AdLoader loader) {
        // Only sets the loading flag, unlike markLoadStart, which also starts the timer and clears
        // the last result.
        loading = true;
    }

    public void onAdLoaded2(AdLoader loader) {
        // onLoadResult calls this right after markLoaded, so an override still sees the success
        // state.
        markLoaded();
    }

    public void logAdInfo() {
    }

    // ======================== 加载 ========================

    public void start() {
        startLoad();
    }

    public void startLoad() {
        // A second call while a load runs is ignored, and the running load keeps its state.
        if (loading) {
            return;
        }
        // The load is marked as started before the canLoad check, so a refused loader fails with a
        // load underway, and that failure reaches the group.
        markLoadStart();
        if (!canLoad()) {
            notifyLoadFailed("loader cannot load");
            return;
        }
        loadAd();
    }

    public void loadNext() {
        // Starts only the next loader, whatever state this loader is in.
        AdLoader nextLoader = getNext();
        if (nextLoader != null) {
            nextLoader.startLoad();
        }
    }

    public void markLoadStart() {
        // Clears the last result so isLoaded is false during the new load; uptime is used for
        // durations because it does not jump with clock changes.
        loadUnderway = true;
        loadStarted = true;
        loading = true;
        clearLoadResult();
        loadEndTime = 0;
        loadStatus = STATUS_LOADING;
        loadStartTime = SystemClock.uptimeMillis();
    }

    /** Forgets how the last load ended: neither loaded, finished nor timed out. */
    private void clearLoadResult() {
        loaded = false;
        adLoaded = false;
        loadSucceeded = false;
        loadSuccess = false;
        loadDone = false;
        loadFinished = false;
        timedOut = false;
    }

    public void prepareLoad() {
        // Unlike prepareRequest, this also forgets shown, consumed and error state before
        // starting.
        resetLoadState();
        markLoadStart();
    }

    public void prepareRequest() {
        markLoadStart();
    }

    private void markLoaded() {
        // Does not clear loadUnderway, which onLoadResult does. cacheTime uses the wall clock for
        // the cache window, and loadEndTime uses uptime for getLoadTime.
        loading = false;
        loaded = true;
        adLoaded = true;
        loadSucceeded = true;
        loadSuccess = true;
        loadDone = true;
        loadFinished = true;
        loadStatus = STATUS_SUCCESS;
        loadEndTime = SystemClock.uptimeMillis();
        cacheTime = System.currentTimeMillis();
    }

    public void markLoadFinished() {
        // Counts as a success, not just as the end of loading.
        markLoaded();
    }

    public void finishLoad() {
        // Ends loading without a verdict: isLoadFinished turns true, while isLoaded and loadStatus
        // stay as they were.
        loading = false;
        loadDone = true;
        loadFinished = true;
        loadEndTime = SystemClock.uptimeMillis();
    }

    public void finishLoading() {
        finishLoad();
    }

    /**
     * With notify, the listener is told every time; without it, only while a load is underway,
     * which ends that load through onLoadResult.
     */
    private void fail(String message, boolean notify) {
        errorMessage = message;
        loading = false;
        loaded = false;
        adLoaded = false;
        loadSucceeded = false;
        loadSuccess = false;
        loadDone = true;
        loadFinished = true;
        // A timeout set by markTimeout stays as the status, so isTimeout and getLoadState still
        // report it.
        if (loadStatus != STATUS_TIMEOUT) {
            loadStatus = STATUS_FAILED;
        }
        loadEndTime = SystemClock.uptimeMillis();
        if ((notify || loadUnderway) && listener != null) {
            listener.onAdFailed(message);
        }
    }

    // 记录失败；加载中则结束这次加载并告知（见 fail）
    public void markLoadFailed() {
        fail(errorMessage, false);
    }

    public void markLoadFailed(String message) {
        fail(message, false);
    }

    public void setLoadFailed() {
        fail(errorMessage, false);
    }

    public void recordError(String message) {
        fail(message, false);
    }

    public void recordLoadError(String message) {
        fail(message, false);
    }

    public void recordFailure(String message) {
        fail(message, false);
    }

    public void reportError(String message) {
        fail(message, false);
    }

    public void logError(String message) {
        fail(message, false);
    }

    // 加载中记下的错误结束这次加载，否则只记下
    public void setError(String message) {
        if (loadUnderway) {
            fail(message, false);
        } else {
            errorMessage = message;
        }
    }

    public void setErrorMessage(String message) {
        setError(message);
    }

    public void setMessage(String message) {
        setError(message);
    }

    // 记录失败并告知监听者
    public void onLoadFailed(String message) {
        fail(message, true);
    }

    public void onLoadFailed() {
        fail(errorMessage, true);
    }

    public void notifyLoadFailed(String message) {
        fail(message, true);
    }

    public void notifyLoadFailed() {
        fail(errorMessage, true);
    }

    public void handleLoadFailed() {
        fail(errorMessage, true);
    }

    public void handleError(String message) {
        fail(message, true);
    }

    public void handleFailure(String message) {
        fail(message, true);
    }

    /**
     * Same as notifyLoadFailed with the fixed message "no ad".
     */
    public void handleNoAd() {
        fail("no ad", true);
    }

    public void reportFailure(String message) {
        fail(message, true);
    }

    public void markTimeout() {
        // The status is set to TIMEOUT before fail, so fail keeps it: loadStatus is 4, isFailed is
        // true and getLoadState gives "timeout".
        timedOut = true;
        loadStatus = STATUS_TIMEOUT;
        fail("timeout", false);
    }

    /**
     * Leaves the ad data, cacheTime, and the cached, bid and destroyed flags as they are; expired
     * is cleared, yet isExpired can still be true because of cacheTime.
     */
    public void resetState() {
        loading = false;
        loadStarted = false;
        clearLoadResult();
        expired = false;
        consumed = false;
        shown = false;
        showing = false;
        errorMessage = null;
        showError = null;
        loadStatus = STATUS_IDLE;
    }

    public void resetLoadState() {
        resetState();
    }

    public void resetLoadingState() {
        // Clears only the loading flag and keeps every other state.
        loading = false;
    }

    public void clearLoadState() {
        resetState();
    }

    public void clearState() {
        resetState();
    }

    /**
     * Clearing renderedData as well lets renderAd draw the same data object again after it is set
     * back.
     */
    public void clearAd() {
        responseData = null;
        adResult = null;
        presenter = null;
        wrapper = null;
        adWrapper = null;
        loadedAd = null;
        adData = null;
        renderedData = null;
    }

    public void releaseAd() {
        clearAd();
    }

    public void releaseResources() {
        clearAd();
    }

    public void cancelTask() {
        loading = false;
    }

    public void release() {
        // Because the group is detached after destroy, a late load result goes to the outer
        // listener instead.
        destroy();
        group = null;
    }

    /** 从本加载器起释放整条加载链 */
    public void releaseChain() {
        // Walks forward only: each loader is released and unlinked, with its next saved first;
        // loaders before this one keep their next pointing here.
        AdLoader loader = this;
        while (loader != null) {
            AdLoader nextLoader = loader.next;
            loader.release();
            loader.next = null;
            loader.previous = null;
            loader = nextLoader;
        }
    }

    public void setLoadStatus(int status) {
        loadStatus = status;
    }

    public int getLoadStatus() {
        return loadStatus;
    }

    public int getStatusCode() {
        return loadStatus;
    }

    public String getLoadState() {
        switch (loadStatus) {
            case STATUS_LOADING:
                return "loading";
            case STATUS_FAILED:
                return "failed";
            case STATUS_TIMEOUT:
                return "timeout";
            case STATUS_SUCCESS:
                return "loaded";
            default:
                return "idle";
        }
    }

    public String getStatus() {
        return getLoadState();
    }

    public void setLoadable(boolean loadable) {
        this.loadable = loadable;
    }

    public boolean isLoadable() {
        return loadable;
    }

    public void setLoaderType(int loaderType) {
        this.loaderType = loaderType;
    }

    public void setTimeout(long timeout) {
        this.timeout = timeout;
    }

    public void setTextHolder(TextHolder textHolder) {
        this.textHolder = textHolder;
    }

    /** The request (the position's ad slot) that this loader was made for. */
    public TextHolder getRequest() {
        return textHolder;
    }

    public void setPositionKey(String positionKey) {
        this.positionKey = positionKey;
    }

    public void setLimitReached(boolean limitReached) {
        this.limitReached = limitReached;
    }

    public void setAbnormal(boolean abnormal) {
        this.abnormal = abnormal;
    }

    public boolean isLoaded() {
        return loaded || adLoaded || loadSucceeded || loadSuccess || loadStatus == STATUS_SUCCESS;
    }

    public boolean isLoadSucceed() {
        return isLoaded();
    }

    public boolean isLoadSucceeded() {
        return isLoaded();
    }

    public boolean isLoading() {
        // Needs the loading flag and no finish; after fail or markLoaded, loading is false anyway.
        return loading && !isLoadFinished();
    }

    public boolean hasStarted() {
        return loadStarted || loading;
    }

    public boolean isLoadFinished() {
        // Also true after a failure or a timeout, since isFailed is included.
        return loadDone || loadFinished || isLoaded() || isFailed();
    }

    public boolean hasFinished() {
        return isLoadFinished();
    }

    public boolean isFinished() {
        return isLoadFinished();
    }

    public boolean isFailed() {
        return loadStatus == STATUS_FAILED || loadStatus == STATUS_TIMEOUT;
    }

    public boolean isLoadFailed() {
        return isFailed();
    }

    public boolean isTimeout() {
        return timedOut || loadStatus == STATUS_TIMEOUT;
    }

    public long getLoadTime() {
        // 0 while a load is running; e.g. a start of 1000 and an end of 1350 give 350 ms.
        return loadEndTime > 0 ? loadEndTime - loadStartTime : 0;
    }

    // ======================== 缓存与有效期 ========================

    public int getCacheMinutes() {
        // Subclasses can override this; isExpired multiplies it by 60,000 ms.
        return DEFAULT_CACHE_MINUTES;
    }

    public long getCacheTime() {
        return cacheTime;
    }

    public void setCacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
    }

    public boolean isExpired() {
        // With the default 30 minutes the window is 1,800,000 ms: an ad loaded at T expires after
        // T+1,800,000, and a cacheTime of 0 never expires by time.
        return expired || (cacheTime > 0
                && System.currentTimeMillis() - cacheTime > getCacheMinutes() * 60_000L);
    }

    public boolean isInvalid() {
        // Differs from isAdValid in that only this method also counts abnormal.
        return !valid || abnormal || isExpired();
    }

    public boolean isValid() {
        return isReady();
    }

    public boolean isAdValid() {
        return valid && !isExpired();
    }

    public boolean isAvailable() {
        return loadable && !abnormal && !limitReached;
    }

    public boolean isEnabled() {
        return loadable;
    }

    public boolean isCacheValid() {
        return isAdValid();
    }

    public void markCached() {
        cached = true;
        cacheMode = Math.max(cacheMode, 1);
    }

    public void markFullScreenCache() {
        markCached();
    }

    public void markInterstitialCache() {
        markCached();
    }

    public void markRewardCache() {
        markCached();
    }

    public boolean isCached() {
        return cached;
    }

    public boolean isFromCache() {
        // Also true for a loader taken from a shared pool (cacheHit).
        return cached || cacheHit;
    }

    public boolean hasCache() {
        // Being cached is not enough; the ad must still be ready.
        return cached && isReady();
    }

    /**
     * Takes the loader out of the shared pool that its kind names ({@link AdTaskFactory}) as its position uses it;
     * its kind is read as when the position pooled it, before it was marked cached.
     */
    public void removeFromCache() {
        // The flags are cleared first; without a bound position, only the flags change.
        cached = false;
        cacheHit = false;
        if (positionLoader != null) {
            AdTaskFactory.createLoadTask(this, positionLoader, logTag).loadAd(getReport(), this);
        }
    }

    public int getCacheMode() {
        return cacheMode;
    }

    public boolean isReserved() {
        return reserved;
    }

    public boolean isReusable() {
        // Unlike isReady, this does not require loaded and does not check destroyed.
        return cached && !consumed && !isExpired();
    }

    public boolean isTrimmable() {
        return !showing && !reserved;
    }

    public boolean needsReload() {
        // Expired loaders and failed ones, timeouts included, need a new load.
        return isExpired() || isFailed();
    }

    public String getCacheKey() {
        // Uses the virtual position id, or positionId when that id is null or empty.
        String key = positionConfigItem.getVAdPosId();
        return TextUtils.isEmpty(key) ? positionId : key;
    }

    public AdCacheResult getCacheResult() {
        return cacheResult;
    }

    public AdLoader getCacheLoader() {
        return this;
    }

    public AdLoader getLoadedLoader() {
        // Returns this loader when it is loaded, even if it is expired or consumed; otherwise
        // returns the first ready loader from here on.
        return isLoaded() ? this : findReadyLoader();
    }

    public void incrementShareCount() {
        shareCount++;
    }

    public void resetShareCount() {
        shareCount = 0;
    }

    // ======================== 展示 ========================

    /** 展示本加载器的广告（已加载时） */
    public void show(Activity activity, int style) {
        // The activity is bound even when showing fails; a loader that is not ready records a show
        // error without telling the listener.
        bindActivity(activity);
        if (!isReady()) {
            markShowFailed("not ready");
            return;
        }
        showing = true;
        showAd(activity);
        // Native data is drawn into the container after the platform show.
        if (isNativeRender()) {
            renderAd();
        }
    }

    public void doShowAd(Activity activity) {
        bindActivity(activity);
        showing = true;
    }

    public void performShow() {
        showing = true;
    }

    public void dispatchShow() {
        showing = true;
    }

    /**
     * Draws a loaded native ad into the request's container, in the view that the request makes for it
     * ({@link ViewState#getCallback()}); once per loaded ad.
     */
    public void renderAd() {
        showing = true;
        NativeAdData<?> data = getNativeAdData();
        ViewGroup container = viewState != null ? viewState.getContainer() : null;
        Listener2 viewMaker = viewState != null ? viewState.getCallback() : null;
        // Nothing is drawn without data, a container or a view maker, or when this data has
        // already been drawn.
        if (data == null || container == null || viewMaker == null || data == renderedData) {
            return;
        }
        // index selects the view for this loader, and wrapResponse lets subclasses wrap it.
        AdView2 view = wrapResponse(viewMaker.createView(index, context, container, data));
        if (view == null) {
            return;
        }
        renderedData = data;
        view.setNativeDate(data);
        ViewGroup root = view.getRootView();
        // The root is added only when it has no parent, and it then replaces whatever the
        // container held; a root already placed elsewhere is left where it is.
        if (root != null && root.getParent() == null) {
            container.removeAllViews();
            container.addView(root);
        }
    }

    public void attachHost() {
        Activity activity = getActivity();
        if (activity != null) {
            bindActivity(activity);
        }
    }

    public void attachToActivity(Activity activity) {
        bindActivity(activity);
    }

    public void bindActivity() {
        attachHost();
    }

    public void bindActivitySuper(Activity activity) {
        bindActivity(activity);
    }

    public Activity getActivity() {
        Activity activity = activityRef != null ? activityRef.get() : null;
        if (activity == null && context instanceof Activity) {
            activity = (Activity) context;
        }
        return activity;
    }

    public void notifyShown() {
        // Going through the proxy sets the same flags again and passes onAdShowed on to the outer
        // listener.
        shown = true;
        showing = true;
        consumed = true;
        if (listener != null) {
            listener.onAdShowed();
        }
    }

    public void markUsed() {
        consumed = true;
    }

    public void setConsumed(boolean consumed) {
        this.consumed = consumed;
    }

    public boolean isConsumed() {
        // A shown ad counts as consumed even after setConsumed(false) has cleared the flag.
        return consumed || shown;
    }

    public boolean isShown() {
        return shown;
    }

    public boolean isShowing() {
        return showing;
    }

    public void dismiss() {
        // Clears only showing; shown and consumed stay set.
        showing = false;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    public void markShowFailed(String message) {
        showError = message;
        // Clears showing but keeps shown and consumed.
        showing = false;
    }

    public void recordShowError(String message) {
        markShowFailed(message);
    }

    public void setShowError(String message) {
        markShowFailed(message);
    }

    public void showError(String message) {
        // During a load, a show error is taken as a load failure; otherwise it is a show failure,
        // and the listener hears onAdShowFailed.
        if (loadUnderway) {
            fail(message, false);
            return;
        }
        markShowFailed(message);
        if (listener != null) {
            listener.onAdShowFailed();
        }
    }

    public void reportImpression(String info) {
        // Sets only shown; consumed and showing stay as they were, though isConsumed now returns
        // true.
        shown = true;
    }

    public boolean isClickExhausted() {
        return false;
    }

    public boolean isShowExhausted() {
        // Reflects setLimitReached; isAvailable also turns false when the limit is reached.
        return limitReached;
    }

    // ======================== 价格与竞价 ========================

    public double getEcpm() {
        return ecpm != null ? ecpm : positionConfigItem.getEcpmPrice();
    }

    public void setEcpm(double value) {
        updateEcpm(value);
    }

    public void setEcpm(Double value) {
        updateEcpm(value);
    }

    public void setEcpmPrice(Double value) {
        updateEcpm(value);
    }

    public void updateEcpm(double value) {
        ecpm = value;
        ecpmValue = value;
        price = value;
    }

    public void updateEcpm(Double value) {
        // A null price leaves ecpm as it was.
        if (value != null) {
            updateEcpm(value.doubleValue());
        }
    }

    public void setBidEcpm(Double value) {
        // bidPrice is set even when the value is null, while ecpm keeps its old value for null.
        bidPrice = value;
        updateEcpm(value);
    }

    public double getPrice() {
        return getEcpm();
    }

    public double getSortPrice() {
        return getEcpm();
    }

    public double getCurrentEcpm() {
        return getEcpm();
    }

    public double getBidPrice() {
        return bidPrice != null ? bidPrice : getEcpm();
    }

    public boolean hasBidPrice() {
        return bidPrice != null;
    }

    public boolean hasPrice() {
        // True when any price is known, whether it was set here or given by the config as a
        // third-party ecpm.
        return ecpm != null || positionConfigItem.getThirdEcpm() != null;
    }

    public boolean isPriceValid() {
        // A price of 0 or less is invalid even when it is set.
        return hasPrice() && getEcpm() > 0;
    }

    public double getScore() {
        return getEcpm();
    }

    public String getEcpmLabel() {
        return String.valueOf(getEcpm());
    }

    public Catalog.Score getSegment() {
        return segment;
    }

    /** 自动出价策略中本广告的 ecpm 所在的区间 */
    public void setRouteSegment(RouteFinder.RouteMatch routeMatch, Catalog.Score segment) {
        this.routeMatch = routeMatch;
        this.segment = segment;
    }

    public void markBidding() {
        bidding = true;
    }

    public boolean isBidder() {
        return isBidding();
    }

    public boolean isBiddingAd() {
        return isBidding();
    }

    public boolean isClientBidding() {
        // Bidding that is not server bidding, i.e. a bidType other than 5.
        return isBidding() && !isServerBidding();
    }

    public boolean isServerBidding() {
        return bidding && bidType == 5;
    }

    public boolean hasBid() {
        return isBidding() && hasBidPrice();
    }

    public boolean isBidValid() {
        // Requires bidding and loaded; expiry is not checked.
        return isBidding() && isLoaded();
    }

    public void onBidInit() {
        markBidding();
    }

    /** 服务端竞价成功：记下出价 */
    public void handleBidSuccess(String token, Double bidPrice, String winUrl, String lossUrl) {
        // Sets bidPrice and ecpm from the bid and marks bidding; onBidInit then marks it again.
        setBidEcpm(bidPrice);
        markBidding();
        onBidInit();
    }

    public void notifyBidFail(String message) {
        // Clears the win bit and keeps the message, leaving the load state untouched.
        removeBidState(4);
        errorMessage = message;
    }

    public void reportBidLoss(AdLoader winner) {
        onBidLoss(winner);
    }

    public void reportLoss(AdLoader winner) {
        onBidLoss(winner);
    }

    public void addBidState(int state) {
        bidState |= state;
    }

    public void removeBidState(int state) {
        bidState &= ~state;
    }

    /** Whether the loader bids through the server: it then asks for a bid first and reports its win or loss. */
    public boolean isAdEnabled() {
        return isServerBidding();
    }

    public boolean isStrategyEnabled() {
        return positionConfig != null && positionConfig.isAutoStrategy();
    }

    // ======================== 配置与身份 ========================

    public BaseAdLoader2 getSource() {
        return source;
    }

    public BaseAdLoader2 getAdSource() {
        return source;
    }

    public BaseAdLoader2 getSourceInfo() {
        return source;
    }

    public BaseAdLoader2 getConfig() {
        return source;
    }

    public BaseAdLoader2 getAdConfig() {
        return source;
    }

    public void setPositionConfig(PositionConfigBean positionConfig) {
        this.positionConfig = positionConfig;
        // A null config leaves the current report settings in place.
        if (positionConfig != null) {
            setReport(DocumentSettings.fromPositionConfig(positionConfig));
        }
    }

    public PositionConfigBean getPositionConfig() {
        return positionConfig;
    }

    private void setReport(DocumentSettings report) {
        documentSettings = report;
        settings = report;
        ruleConfig = report;
        timer = report;
    }

    public DocumentSettings getReport() {
        return documentSettings;
    }

    public DocumentSettings getReportBean() {
        return documentSettings;
    }

    public DocumentSettings getReportParams() {
        return documentSettings;
    }

    public DocumentSettings getReporterInfo() {
        return documentSettings;
    }

    public DocumentSettings getStatParams() {
        return documentSettings;
    }

    /** 记录本次加载计时的统计 */
    public DocumentSettings getTracker() {
        return documentSettings;
    }

    public String getPositionId() {
        return positionId;
    }

    public String getPlacement() {
        return positionId;
    }

    public String getPositionName() {
        return positionConfigItem.getAdPosName();
    }

    public String getGroupId() {
        return positionConfigItem.getVAdPosId();
    }

    public String getPulseId() {
        return positionConfigItem.getVAdPosId();
    }

    public String getAdId() {
        return adId;
    }

    public String getAdCode() {
        return adId;
    }

    public String getAdCodeId() {
        return adId;
    }

    public String getCodeId() {
        return adId;
    }

    public String getAdUnitId() {
        return adId;
    }

    public String getUnitId() {
        return adId;
    }

    public String getPlacementId() {
        return adId;
    }

    public String getSourceId() {
        return adId;
    }

    public String getRevenueKey() {
        return adId;
    }

    public String getAppId() {
        return appId;
    }

    public String getSourceName() {
        return sourceName;
    }

    public String getSourceType() {
        return getSourceKey();
    }

    public String getSourceKey() {
        // The source's SDK key, or sourceName when there is no source.
        return source != null ? source.getSdkKey() : sourceName;
    }

    public String getName() {
        return sourceName;
    }

    public String getLoaderName() {
        return sourceName;
    }

    public String getLoaderTag() {
        return logTag;
    }

    public String getUuid() {
        return uuid;
    }

    public String getLoaderId() {
        return uuid;
    }

    public String getLoaderKey() {
        return uuid;
    }

    public String getIdentity() {
        // e.g. source "src" and ad id "a1" give "src/a1".
        return sourceName + "/" + adId;
    }

    public int getAdType() {
        return positionConfigItem.getAdType();
    }

    public int getSourceAdType() {
        return positionConfigItem.getAdType();
    }

    public int getAdPosType() {
        return positionConfigItem.getAdPositionType();
    }

    public int getPriority() {
        return priority;
    }

    public int getPriceLevel() {
        return priority;
    }

    public int getWeight() {
        return positionConfigItem.getWeightL();
    }

    public int getSubPriority() {
        return positionConfigItem.getWeightL();
    }

    public int getFallLevel() {
        // 0 only when the config's bid strategy type is 0 and the loader is not bidding; otherwise
        // 1.
        return positionConfigItem.getBidStrategyType() == 0 && !bidding ? 0 : 1;
    }

    public boolean isPrimary() {
        // The head of a chain has no previous loader; a backup is any later loader with no
        // fallback of its own.
        return previous == null;
    }

    public boolean isBackup() {
        return fallback == null && previous != null;
    }

    public boolean isPrimaryType() {
        return !isBidding();
    }

    public boolean isSecondaryType() {
        return isBidding();
    }

    public boolean isOtherParty() {
        return false;
    }

    public boolean isFallbackConfig() {
        return positionConfig != null && positionConfig.isLocalCacheConfig();
    }

    public boolean isFromPool() {
        return cacheHit;
    }

    public boolean isLazyLoad() {
        // True until the first load is started; resetState makes it true again.
        return !loadStarted;
    }

    public boolean isPreload() {
        return cached;
    }

    public boolean isWaterfall() {
        return !isBidding();
    }

    public boolean isAppendable() {
        // True for the tail of the chain.
        return next == null;
    }

    public boolean isNativeRender() {
        return getNativeAdData() != null;
    }

    /** The native ad that the platform's loader handed over, under whichever name it wrote it. */
    public NativeAdData<?> getNativeAdData() {
        NativeAdData<?>[] all = {adData, responseData, adResult, presenter, wrapper, adWrapper, loadedAd};
        for (NativeAdData<?> data : all) {
            if (data != null) {
                return data;
            }
        }
        return null;
    }

    public boolean isFullScreen() {
        return false;
    }

    public boolean isSupportClick() {
        return false;
    }

    public boolean isSupportCache() {
        return false;
    }

    public boolean isPreloadEnabled() {
        return false;
    }

    public void onResume() {
    }

    public boolean isDrawRender() {
        return false;
    }

    public boolean isValidUpdate() {
        return isReady();
    }

    public String getUserId() {
        return null;
    }

    public String getRewardUserId() {
        return getUserId();
    }

    public String getMediaExtra() {
        return extra;
    }

    public String getRewardExtra() {
        return getMediaExtra();
    }

    public String getCustomData() {
        return getMediaExtra();
    }

    public Object getRawResponse() {
        // Any throwable from getAdInfo gives null.
        try {
            return getAdInfo();
        } catch (Throwable e) {
            return null;
        }
    }

    public Object getBidResponseJson() {
        return getRawResponse();
    }

    public String getRequestInfo() {
        // e.g. "src/a1@12"; getDescription adds state and price, as in "src/a1@12 loaded
        // ecpm=3.5".
        return getIdentity() + "@" + positionId;
    }

    public String getDescription() {
        return getRequestInfo() + " " + getLoadState() + " ecpm=" + getEcpm();
    }

    public String getDetail() {
        return getDescription();
    }

    public String getDisplayInfo() {
        return getDescription();
    }

    public String getLoaderInfo() {
        return getDescription();
    }

    public TTAdNative createAdNative() {
        // Asks the SDK's ad manager for a new native loader bound to this loader's context on each
        // call.
        return TTAdSdk.getAdManager().createAdNative(context);
    }

    public AdPositionLoader2 getPositionLoader() {
        return positionLoader;
    }

    /** The position this loader loads for (the task that it runs under). */
    public AdPositionLoader2 getLoadTask() {
        return positionLoader;
    }

    public AdTask getAdTask() {
        return positionLoader;
    }

    /** The task of the group's position when another position lent this loader to it. */
    public AdTask getParentTask() {
        // Returns the group's position only when it differs from this loader's own; the same
        // position or no group gives null.
        AdPositionLoader2 owner = group != null ? group.getManager() : null;
        return owner != positionLoader ? owner : null;
    }

    /** The configuration of the group's position when another position lent this loader to it. */
    public PositionConfigBean getParentPositionConfig() {
        AdTask parent = getParentTask();
        // Null unless the parent task is an AdPositionLoader2.
        return parent instanceof AdPositionLoader2 ? ((AdPositionLoader2) parent).getPositionConfig() : null;
    }

    public void bindPosition(AdPositionLoader2 positionLoader, String positionKey) {
        this.positionLoader = positionLoader;
        this.positionKey = positionKey;
    }

    /**
     * Hands a loaded loader to the position that shows it: from now on it reports to that position, its
     * listener and its view settings.
     */
    public AdLoader copyFor(Context context, AdPositionLoader2 positionLoader, Object session, String positionId,
                            AdEventListener listener) {
        // Changes this loader in place and returns it rather than a copy; TAG and the tag aliases
        // still name the first position.
        bindPosition(positionLoader, positionId);
        this.positionId = positionId;
        this.adPositionId = positionId;
        this.adPosition = positionId;
        this.adParams = parseInt(positionId);
        // The view settings change only for a ViewState session, the listener only for a non-null
        // one, and the activity only for an Activity context.
        if (session instanceof ViewState) {
            viewState = (ViewState) session;
            adConfig = viewState;
            config = viewState;
            reportInfo = viewState;
            adContainer = viewState;
            adCallback = viewState;
        }
        if (listener != null) {
            setListener(listener);
        }
        if (context instanceof Activity) {
            bindActivity((Activity) context);
        }
        return this;
    }

    // ======================== 加载链与所属的组 ========================

    public void setNext(AdLoader next) {
        // Sets only this side of the link; the new next's previous is not changed.
        this.next = next;
    }

    public AdLoader getNext() {
        return next;
    }

    public AdLoader getNextLoader() {
        return next;
    }

    public AdLoader next() {
        return next;
    }

    /** 取出并断开后一个加载器 */
    public AdLoader pollNext() {
        // e.g. for the chain A-B-C, A.pollNext returns B, links A and C in both directions, and
        // leaves B unlinked.
        AdLoader nextLoader = next;
        if (nextLoader != null) {
            next = nextLoader.next;
            if (next != null) {
                next.previous = this;
            }
            nextLoader.next = null;
            nextLoader.previous = null;
        }
        return nextLoader;
    }

    public void setPrevious(AdLoader previous) {
        this.previous = previous;
    }

    public AdLoader getPrevious() {
        return previous;
    }

    /** 从本加载器起沿链找到第一个可展示的加载器 */
    public AdLoader findReadyLoader() {
        // Returns the first ready loader in chain order, not the best priced one.
        for (AdLoader loader = this; loader != null; loader = loader.next) {
            if (loader.isReady()) {
                return loader;
            }
        }
        // Only this loader's fallback is tried, not the fallbacks of later loaders.
        return fallback != null && fallback.isReady() ? fallback : null;
    }

    /** 链上可展示的加载器中出价最高的一个 */
    public AdLoader resolveLoader() {
        AdLoader best = null;
        for (AdLoader loader = this; loader != null; loader = loader.next) {
            // Strict greater-than keeps the earlier loader on a tie: ready prices 3, 5, 5 pick the
            // first 5.
            if (loader.isReady() && (best == null || loader.getEcpm() > best.getEcpm())) {
                best = loader;
            }
        }
        // With no ready loader in the chain, this can only return the ready fallback or null.
        return best != null ? best : findReadyLoader();
    }

    public void attachFallback(AdLoader fallback) {
        this.fallback = fallback;
    }

    public void attach(AdLoaderGroup group) {
        this.group = group;
    }

    public void setGroup(AdLoaderGroup group) {
        this.group = group;
    }

    public AdLoaderGroup getGroup() {
        return group;
    }

    public void setOwner(AdLoaderGroup owner) {
        this.group = owner;
    }

    /**
     * Null when there is no group or the group is not a CascadeAdLoader.
     */
    public CascadeAdLoader getOwner() {
        return group instanceof CascadeAdLoader ? (CascadeAdLoader) group : null;
    }

    public void setLoadListener(AdLoaderGroup loadListener) {
        this.group = loadListener;
    }

    public AdLoaderGroup getLoadListener() {
        return group;
    }

    public void setIndex(int index) {
        // renderAd passes this index to the view maker.
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public String toString() {
        return getDescription();
    }
}
