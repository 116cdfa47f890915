/*
 * Tracks the load lifecycle of one ad position in a single mutable HttpResult record and sends it
 * to AdLog at three stages: summary, request and detailed result. recordRequest, gated by the
 * config's showClose flag, calls ensureLoaded. That may mint a new UUID auth token through
 * finishLoading before dispatching to performLoad, which fills in timing, cached slot values,
 * retry count and queue index, and then reports the request. onLoadSuccess and onLoadError write
 * the outcome and pass to processAdRequest, which computes a result code from the AdLoaderGroup
 * parent chain. Unless a 500 is held back once per slot, it clears the loaded and requesting flags
 * and reports details through notifyLoaded.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoadController {
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_RETRY = 1;
    /**
     * Set by finishLoading, including through the compareAndSet in performLoad, and cleared when
     * processAdRequest reports a result, so the next ensureLoaded call mints a fresh auth token.
     */
    private final AtomicBoolean loaded;
    /**
     * Set only after performLoad passes its token and placement checks; cleared together with
     * loaded when a result is reported.
     */
    private final AtomicBoolean requesting;
    /**
     * Boxed so that null means no request has been recorded since construction or reset;
     * recordRequest sets it only once, and getRequestTime falls back to the current uptime while
     * it is null.
     */
    private Long requestStartTime;
    /**
     * The one record written by every public method and passed to AdLog; getState returns this
     * same instance, so holders see later writes.
     */
    private final HttpResult state;
    private final String positionId;

    public AdLoadController(String positionId) {
        this.positionId = positionId;
        this.state = new HttpResult();
        // Host is seeded from the position id here and written again by applyConfig.
        this.state.setHost(positionId);
        this.loaded = new AtomicBoolean(false);
        this.requesting = new AtomicBoolean(false);
    }

    /**
     * Each call replaces any earlier token with a new UUID and marks the controller loaded;
     * reached from ensureLoaded, performLoad's first-load path and updateFromCache.
     */
    private void finishLoading() {
        long j = System.currentTimeMillis();
        this.state.setAuthToken(IdGenerator.createUuid());
        Logger2.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.state.getAuthToken());
        this.loaded.set(true);
        long cost = System.currentTimeMillis() - j;
        if (cost > 1709745971277L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Shared tail of onLoadSuccess and onLoadError: stores the resolved result code, then either
     * reports details and clears both flags, or holds the report back.
     */
    private void processAdRequest(AdPositionLoader2 positionLoader) {
        long j = System.currentTimeMillis();
        int responseCode = this.state.getResponseCode();
        boolean reportNow = true;
        // A 500 response is held back once per slot before it is reported
        if (responseCode == 500) {
            String slotId = this.state.getLastSlotId();
            // With an empty slot id there is no per-slot record to consult, so a 500 is reported
            // straight away.
            if (!TextUtils.isEmpty(slotId)) {
                AdCacheEntry slotStats = positionLoader.getOrCreateSlotStats(slotId);
                // The retried flag lives in the loader's per-slot stats, so for one slot the first
                // 500 only logs and the second 500 is reported.
                if (!slotStats.isRetried()) {
                    slotStats.setRetried(true);
                    reportNow = false;
                }
            }
        }
        // The result code is stored even when the report is held back, so a later report carries
        // it.
        this.state.setResponseSize(resolveErrorCode(positionLoader.getSlotConfig()));
        if (reportNow) {
            // Clearing both flags means the next ensureLoaded call issues a new token and
            // dispatches again.
            this.requesting.set(false);
            this.loaded.set(false);
            notifyLoaded(positionLoader.getSlotConfig());
        } else {
            Logger2.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long cost = System.currentTimeMillis() - j;
        if (cost > 1709745971276L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores resolveAdIndex's result as the limit before the detailed report, so each report
     * carries the index from the current loader tree.
     */
    private void notifyLoaded(AdLoaderGroup root) {
        long j = System.currentTimeMillis();
        this.state.setLimit(resolveAdIndex(root));
        Logger2.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        AdLog.reportDetailed(this.state);
        long cost = System.currentTimeMillis() - j;
        if (cost > 1709745971276L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void dispatchRequest(AdPositionLoader2 positionLoader) {
        long j = System.currentTimeMillis();
        Logger2.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        performLoad(positionLoader);
        long cost = System.currentTimeMillis() - j;
        if (cost > 1709745971276L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Dispatches unless both loaded and requesting are already true, so repeated recordRequest
     * calls while a request is in flight do nothing. When not loaded, a new token is minted first;
     * when loaded but not requesting, the existing token is kept.
     */
    private void ensureLoaded(AdPositionLoader2 positionLoader) {
        long j = System.currentTimeMillis();
        boolean success = this.loaded.get();
        boolean requesting = this.requesting.get();
        if (!success || !requesting) {
            if (!success) {
                Logger2.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                finishLoading();
            } else {
                Logger2.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            dispatchRequest(positionLoader);
        }
        long cost = System.currentTimeMillis() - j;
        if (cost > 1709745971276L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null for a null callback; performLoad hands the result to handleInitResult, where an
     * empty token is not stored.
     */
    private String extractSessionId(AdCallback2 adCallback) {
        long j = System.currentTimeMillis();
        String token = null;
        if (adCallback != null) {
            token = adCallback.getToken();
        }
        long cost = System.currentTimeMillis() - j;
        if (cost > 1709745971276L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return token;
    }

    /**
     * Returns -1 for a null root and -2 when unwrapping yields null; otherwise the parent walk
     * decides. For example, node A is open, not filled and still loading, and its parent B is
     * closed and has no parent: the walk climbs to B, sets the fallback to -2, steps to null and
     * returns -2. If A were instead not loading with mode 3, the result would be 3.
     */
    private int resolveErrorCode(AdLoaderGroup root) {
        long j = System.currentTimeMillis();
        Logger2.verbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        int fallback = -1;
        if (root == null) {
            Logger2.verbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long cost = System.currentTimeMillis() - j;
            if (cost > 1709745971276L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        }
        AdLoaderGroup currentLoader = unwrapAd(root);
        // Starts at -2, so a break on a filled node, or on a top node that is still loading,
        // returns -2.
        int code = -2;
        if (currentLoader == null) {
            Logger2.verbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long cost = System.currentTimeMillis() - j;
            if (cost > 1709745971276L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -2;
        }
        // Walk up the loader chain until a node decides the resulting code
        while (true) {
            Logger2.verbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getMode());
            boolean filled = currentLoader.isFilled();
            boolean disabled = currentLoader.isClosed();
            if (filled) {
                Logger2.verbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getMode());
                break;
            }
            // A closed node is skipped by climbing; at the top, the fallback becomes -2 for the
            // null check below.
            if (disabled) {
                if (currentLoader.getParent() == null) {
                    Logger2.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    fallback = -2;
                }
                currentLoader = currentLoader.getParent();
            } else {
                boolean finished = !currentLoader.isLoading();
                // A result counts as success (0) only when the root itself is filled or the node
                // is an AdRequestHandler2.
                if (currentLoader.hasResult() && (root.isFilled() || currentLoader instanceof AdRequestHandler2)) {
                    code = 0;
                    Logger2.verbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + "0");
                    break;
                }
                // A node that has finished loading decides the code: its mode when unfilled,
                // otherwise the active loader's status code, or -2 when no loader is active.
                if (finished) {
                    if (!currentLoader.isFilled()) {
                        code = currentLoader.getMode();
                        Logger2.verbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + code);
                        break;
                    }
                    AdLoader adLoader = currentLoader.getActiveLoader();
                    if (adLoader != null) {
                        code = adLoader.getStatusCode();
                    }
                    Logger2.verbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + code);
                    break;
                }
                // A still-loading node with no parent stops the walk and keeps -2.
                if (currentLoader.getParent() == null) {
                    Logger2.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    break;
                }
                currentLoader = currentLoader.getParent();
            }
            // Reached as null only after climbing past a closed top node, which is where the
            // fallback was set.
            if (currentLoader == null) {
                code = fallback;
                break;
            }
        }
        long cost = System.currentTimeMillis() - j;
        if (cost > 1709745971276L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return code;
    }

    /**
     * Acts only when a config exists and the SDK reports it is initialized. Setting showClose
     * opens the gate that onLoadSuccess, onLoadError, recordRequest and updateFromCache check.
     * Step 1 from performLoad also starts the session through updateFromCache when no token exists
     * yet; step 0 from startRequest only sets the flag.
     */
    private void handleInitResult(int step, String param) {
        long j = System.currentTimeMillis();
        AdConfig4 config = AppContextProvider.getConfig();
        if (config != null && AppContextProvider.isSdkInitialized()) {
            config.setShowClose(true);
            if (step == 1 && TextUtils.isEmpty(this.state.getAuthToken())) {
                updateFromCache(param);
            }
        }
        long cost = System.currentTimeMillis() - j;
        if (cost > 1709745971277L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only an AdLoadManager in mode 0 is replaced, by its successor, which may be null; callers
     * map that null to -2. Any other loader comes back unchanged.
     */
    private AdLoaderGroup unwrapAd(AdLoaderGroup loader) {
        long j = System.currentTimeMillis();
        if (loader.getMode() == 0 && (loader instanceof AdLoadManager)) {
            loader = ((AdLoadManager) loader).getSuccessor();
        }
        long cost = System.currentTimeMillis() - j;
        if (cost > 1709745971277L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    public void setExpireTime(long expireTime) {
        long j = System.currentTimeMillis();
        // reset puts the deadline back to 0.
        this.state.setDeadline(expireTime);
        long cost = System.currentTimeMillis() - j;
        if (cost > 1709745971276L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void onLoadError(AdPositionLoader2 positionLoader, AdLoader adLoader, AdError3 error) {
        long j = System.currentTimeMillis();
        // Error 701 returns before any state is written or reported.
        if (error != null && error.getCode() == 701) {
            long cost = System.currentTimeMillis() - j;
            if (cost > 1709745971276L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // The outcome is recorded only when a token exists and the config's showClose flag is set;
        // otherwise it is only logged.
        if (this.state.getAuthToken() == null || !AppContextProvider.getConfig().isShowClose()) {
            Logger2.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            if (adLoader != null) {
                // Weight and scale come from the failing loader's group, so a null loader leaves
                // the values copied in performLoad.
                this.state.setWeight(adLoader.getGroup().getParent());
                this.state.setScale(adLoader.getGroup().getMode());
            }
            this.state.setFinished(false);
            // The error code goes through classifyResponseCode before processAdRequest reads
            // getResponseCode for its 500 check.
            this.state.classifyResponseCode(error.getCode());
            this.state.setLocation(error.getLabel());
            Logger2.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            processAdRequest(positionLoader);
        }
        long cost = System.currentTimeMillis() - j;
        if (cost > 1709745971276L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Null until finishLoading has run at least once.
     */
    public String getRequestId() {
        long j = System.currentTimeMillis();
        String authToken = this.state.getAuthToken();
        long cost = System.currentTimeMillis() - j;
        if (cost > 1709745971276L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return authToken;
    }

    public void onLoadSuccess(AdPositionLoader2 positionLoader, AdLoader adLoader) {
        long j = System.currentTimeMillis();
        if (this.state.getAuthToken() == null || !AppContextProvider.getConfig().isShowClose()) {
            Logger2.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            if (adLoader != null) {
                this.state.setWeight(adLoader.getGroup().getParent());
                this.state.setScale(adLoader.getGroup().getMode());
            }
            // Success writes fixed values: finished, category 0, status 200 and an empty location.
            this.state.setFinished(true);
            this.state.setErrorCategory(0);
            this.state.setStatusCode(200);
            this.state.setLocation("");
            Logger2.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            processAdRequest(positionLoader);
        }
        long cost = System.currentTimeMillis() - j;
        if (cost > 1709745971276L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Clears timing and outcome fields but leaves the auth token, the loaded and requesting flags
     * and the config-derived fields. Nulling success and finishTime makes the next performLoad
     * seed them again. Port 2 differs from the 0 and 1 set by the two strategy methods.
     */
    public void reset() {
        long j = System.currentTimeMillis();
        this.state.setDeadline(0L);
        this.requestStartTime = null;
        this.state.setPort(2);
        this.state.setSuccess(null);
        this.state.setFinishTime(null);
        this.state.setResponseSize(-1);
        this.state.setWeight(0.0d);
        this.state.setScale(0.0d);
        this.state.setTimeout(-1.0d);
        this.state.setErrorMessage("");
        this.state.setUserAgent("");
        this.state.setRetryCount(0);
        long cost = System.currentTimeMillis() - j;
        if (cost > 1709745971276L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Copies the position config into the record; entrance becomes the content type.
     */
    public void applyConfig(PositionConfigBean configBean, String entrance) {
        long j = System.currentTimeMillis();
        this.state.setHost(this.positionId);
        this.state.setBody(configBean.getAdPosName());
        this.state.setTtl(configBean.getAdPositionType());
        this.state.setRedirectUrl(configBean.getAdPositionTypeName());
        this.state.setUrl(configBean.getVAdPosId());
        this.state.setRequestId(configBean.getVadPosName());
        this.state.setProtocol(configBean.getStgId());
        this.state.setStatusLine(configBean.getStgName());
        this.state.setPath(configBean.getCrowdId());
        this.state.setContentType(entrance);
        PositionConfigBean.PositionConfigItem priorityConfig = null;
        // The last adConfig item supplies the priority, so items with priorities 5, 2, 9 store 9.
        // A null or empty list stores 0.
        if (configBean.getAdConfig() != null && configBean.getAdConfig().size() > 0) {
            priorityConfig = configBean.getAdConfig().get(configBean.getAdConfig().size() - 1);
        }
        int priority = 0;
        if (priorityConfig != null) {
            priority = priorityConfig.getPriorityS();
        }
        this.state.setErrorCount(priority);
        long cost = System.currentTimeMillis() - j;
        if (cost > 1709745971276L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns -1 for a null root, -2 when unwrapping yields null and -1 for an AdRequestHandler2.
     * Otherwise it climbs parents and returns the mode of the first node that has bidding enabled
     * or is filled. For example, A is neither of these and has a parent B with no parent of its
     * own; B is not loading, filled and in mode 2, so the result is 2. A loading top node, or a
     * walk with no match, yields -1.
     */
    public int resolveAdIndex(AdLoaderGroup root) {
        long j = System.currentTimeMillis();
        Logger2.verbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        int i = -1;
        if (root == null) {
            Logger2.verbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long cost = System.currentTimeMillis() - j;
            if (cost > 1709745971276L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        }
        AdLoaderGroup currentLoader = unwrapAd(root);
        if (currentLoader == null) {
            Logger2.verbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long cost = System.currentTimeMillis() - j;
            if (cost > 1709745971276L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -2;
        }
        if (currentLoader instanceof AdRequestHandler2) {
            Logger2.verbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long cost = System.currentTimeMillis() - j;
            if (cost > 1709745971276L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        }
        do {
            Logger2.verbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getMode());
            if (currentLoader.isBiddingEnabled()) {
                i = currentLoader.getMode();
                Logger2.verbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + i);
                break;
            }
            // The loading check comes after the bidding check, so a bidding-enabled top node still
            // returns its mode while loading.
            boolean isLast = currentLoader.getParent() == null;
            boolean loading = currentLoader.isLoading();
            if (isLast && loading) {
                Logger2.verbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long cost = System.currentTimeMillis() - j;
                if (cost > 1709745971276L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return -1;
            }
            if (currentLoader.isFilled()) {
                i = currentLoader.getMode();
                Logger2.verbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + i);
                break;
            }
            currentLoader = currentLoader.getParent();
        } while (currentLoader != null);
        long cost2 = System.currentTimeMillis() - j;
        if (cost2 > 1709745971277L) {
            System.out.println(cost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    public void startRequest(String entrance) {
        long j = System.currentTimeMillis();
        // Step 0 only sets the showClose flag; session start is left to performLoad's step 1.
        handleInitResult(0, entrance);
        Logger2.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long cost = System.currentTimeMillis() - j;
        if (cost > 1709745971276L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void updateFromRoute(RouteFinder.RouteMatch routeMatch) {
        long j = System.currentTimeMillis();
        String name = null;
        if (routeMatch != null) {
            name = routeMatch.name;
        }
        // A null match or empty name leaves the encoding unchanged.
        if (TextUtils.isEmpty(name)) {
            long cost = System.currentTimeMillis() - j;
            if (cost > 1709745971276L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        String encoding = this.state.getEncoding();
        // Overwrites whenever the name differs from the stored encoding, including when none is
        // stored.
        if (TextUtils.isEmpty(encoding) || !name.equals(encoding)) {
            this.state.setEncoding(name);
        }
        long cost2 = System.currentTimeMillis() - j;
        if (cost2 > 1709745971276L) {
            System.out.println(cost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The parameter shadows the field and is only logged. A null start time is not stored, so each
     * call before recordRequest returns a new uptime.
     */
    public long getRequestTime(String positionId) {
        long j = System.currentTimeMillis();
        Long startTime = this.requestStartTime;
        long time;
        if (startTime != null) {
            time = startTime;
        } else {
            time = SystemClock.uptimeMillis();
        }
        Logger2.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + time);
        long cost = System.currentTimeMillis() - j;
        if (cost > 1709745971276L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return time;
    }

    public void applyStrategy(PositionConfigBean configBean) {
        long j = System.currentTimeMillis();
        // Port 0 marks this strategy path; the source is main when adConfig has items and backup
        // otherwise.
        this.state.setPort(0);
        this.state.setEncoding(configBean.getAutoStrategyId());
        this.state.setAttempts(configBean.getAutoStrategyType());
        if (configBean.getAdConfig() == null || configBean.getAdConfig().size() <= 0) {
            markSourceBackup();
        } else {
            markSourceMain();
        }
        long cost = System.currentTimeMillis() - j;
        if (cost > 1709745971276L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public HttpResult getState() {
        long j = System.currentTimeMillis();
        HttpResult httpResult = this.state;
        long cost = System.currentTimeMillis() - j;
        if (cost > 1709745971276L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return httpResult;
    }

    /**
     * Runs the request stage: ensures a session token, checks the placement id, fills in timing
     * and cached slot values, sets retry count and queue index, and reports the request.
     */
    public void performLoad(AdPositionLoader2 positionLoader) {
        long j = System.currentTimeMillis();
        AdLoader adLoader = positionLoader.getActiveLoader();
        AdCallback2 callback = positionLoader.getAdCallback();
        String positionId = "";
        if (positionLoader.getSlotConfig() != null) {
            positionId = positionLoader.getSlotConfig().getPlacementId();
        }
        String token = extractSessionId(callback);
        // With no token yet, step 1 can call updateFromCache, which sets the start time and mints
        // the token checked next.
        handleInitResult(1, token);
        // Still no token, for instance with no config or an uninitialized SDK: return before
        // requesting is set.
        if (this.state.getAuthToken() == null) {
            Logger2.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger2.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long cost = System.currentTimeMillis() - j;
            if (cost > 1709745971276L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        } else if (TextUtils.isEmpty(positionId)) {
            Logger2.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long cost2 = System.currentTimeMillis() - j;
            if (cost2 > 1709745971276L) {
                System.out.println(cost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        this.requesting.set(true);
        long startTime = SystemClock.uptimeMillis();
        // End time tracks the latest dispatch, while finishTime keeps the first one since reset.
        this.state.setEndTime(startTime);
        if (this.state.getFinishTime() == null) {
            this.state.setFinishTime(startTime);
        }
        // Start time comes from updateFromCache, so a start at 1000 and an end at 1450 give 450;
        // the value is only logged.
        long limit = this.state.getEndTime() - this.state.getStartTime();
        long totalElapsed = this.state.getElapsed();
        Logger2.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + limit + StringDecoder.decode(new byte[]{}, new byte[]{}) + totalElapsed);
        AdCacheEntry slotStats = positionLoader.getOrCreateSlotStats(positionId);
        AdCacheResult prevState = slotStats.getPayload();
        // Without a cached payload carrying a user agent, main source (retry count 1) clears
        // timeout, user agent and error message; any other source only zeroes the timeout.
        // Otherwise the cached values are copied.
        if (prevState == null || TextUtils.isEmpty(prevState.getUserAgent())) {
            if (this.state.getRetryCount() == 1) {
                this.state.setTimeout(-1.0d);
                this.state.setUserAgent("");
                this.state.setErrorMessage("");
            } else {
                this.state.setTimeout(0.0d);
            }
        } else {
            this.state.setWeight(prevState.getWeight());
            this.state.setScale(prevState.getScale());
            this.state.setTimeout(prevState.getTimeout());
            this.state.setUserAgent(prevState.getUserAgent());
            this.state.setErrorMessage(prevState.getErrorMessage());
        }
        // This must follow the check above, because it overwrites the retry count that
        // markSourceMain or markSourceBackup set: 4 with an active loader, which also sets
        // retryable, or 3 without one.
        this.state.setRetryable(false);
        AdPositionLoader2.AdRequestWrapper requestWrapper = new AdPositionLoader2.AdRequestWrapper(positionLoader);
        if (requestWrapper.isValid()) {
            if (adLoader != null) {
                this.state.setRetryable(true);
                this.state.setRetryCount(4);
            } else {
                this.state.setRetryCount(3);
            }
            this.state.setQueueIndex(-2);
        } else {
            // An invalid wrapper takes its queue index from the loader tree, and the time taken to
            // resolve it is logged.
            long nowAtStart = System.currentTimeMillis();
            int indexValue = resolveErrorCode(positionLoader.getSlotConfig());
            this.state.setQueueIndex(indexValue);
            long resolveCost = System.currentTimeMillis() - nowAtStart;
            Logger2.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.state.getQueueIndex() + StringDecoder.decode(new byte[]{}, new byte[]{}) + resolveCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Success is seeded from retryable only once until reset clears it.
        if (this.state.getSuccess() == null) {
            this.state.setSuccess(this.state.getRetryable());
        }
        // compareAndSet keeps a token from being minted twice when the controller is already
        // loaded.
        if (this.loaded.compareAndSet(false, true)) {
            Logger2.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            finishLoading();
        }
        Logger2.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        AdLog.reportRequest(this.state);
        long cost3 = System.currentTimeMillis() - j;
        if (cost3 > 1709745971276L) {
            System.out.println(cost3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void applyStrategyWithFlag(PositionConfigBean configBean) {
        long j = System.currentTimeMillis();
        this.state.setPort(1);
        this.state.setEncoding(configBean.getAutoStrategyId());
        this.state.setAttempts(configBean.getAutoStrategyType());
        boolean hasMainSource = configBean.getAdConfig() != null && configBean.getAdConfig().size() > 0;
        if (hasMainSource) {
            markSourceMain();
        } else {
            markSourceBackup();
        }
        long cost = System.currentTimeMillis() - j;
        if (cost > 1709745971276L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Does nothing unless the config's showClose flag is set. The first call since construction or
     * reset stamps requestStartTime; later calls only log it beside the current uptime. The
     * positionId parameter shadows the field and is only logged.
     */
    public void recordRequest(AdPositionLoader2 positionLoader, String entrance, String positionId) {
        long j = System.currentTimeMillis();
        if (!AppContextProvider.getConfig().isShowClose()) {
            long cost = System.currentTimeMillis() - j;
            if (cost > 1709745971276L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        ensureLoaded(positionLoader);
        if (this.requestStartTime == null) {
            long startTime = SystemClock.uptimeMillis();
            Logger2.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + entrance + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + startTime);
            this.requestStartTime = Long.valueOf(startTime);
        } else {
            Logger2.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + entrance + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + SystemClock.uptimeMillis() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.requestStartTime);
        }
        long cost2 = System.currentTimeMillis() - j;
        if (cost2 > 1709745971276L) {
            System.out.println(cost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Retry count 1 is read by performLoad's cache check before the count is overwritten there.
     */
    public void markSourceMain() {
        long j = System.currentTimeMillis();
        this.state.setRetryCount(1);
        long cost = System.currentTimeMillis() - j;
        if (cost > 1709745971276L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports details directly, without touching the flags or result code, unlike
     * processAdRequest.
     */
    public void onSuccessCallback(AdLoaderGroup root) {
        long j = System.currentTimeMillis();
        Logger2.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        notifyLoaded(root);
        long cost = System.currentTimeMillis() - j;
        if (cost > 1709745971276L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void markSourceBackup() {
        long j = System.currentTimeMillis();
        this.state.setRetryCount(2);
        long cost = System.currentTimeMillis() - j;
        if (cost > 1709745971276L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A non-empty token is stored as the response text. When reached through handleInitResult, the
     * showClose flag has just been set, so the session start branch runs: the start time is
     * stamped, a new token is minted and a summary is reported.
     */
    public void updateFromCache(String token) {
        long j = System.currentTimeMillis();
        if (!TextUtils.isEmpty(token)) {
            this.state.setResponseText(token);
        }
        if (!AppContextProvider.getConfig().isShowClose()) {
            Logger2.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            // This start time is the base for the elapsed value performLoad computes from its end
            // time.
            this.state.setStartTime(SystemClock.uptimeMillis());
            Logger2.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            finishLoading();
            AdLog.reportSummary(this.state);
        }
        long cost = System.currentTimeMillis() - j;
        if (cost > 1709745971276L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
