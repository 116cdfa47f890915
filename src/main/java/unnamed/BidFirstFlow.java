/*
 * Drives a bid-first load for one ad placement: once loading starts, it gathers bid prices from
 * the loader chain, sends them in a position config request, and arms a DELAY_MS timeout on the
 * load handler. The reply comes back through the AdConfig3 callbacks. A usable PositionConfigBean
 * is handed to the next layer, which is then reset, while an empty bean, a wrong layer type or the
 * timeout go through onError to the fallback in onRetry. Shared flags order the steps: loadStarted
 * lets the request go out once, delayElapsed makes replies after the timeout ignored, and
 * beanApplied picks the branch taken in onRetry.
 */
package unnamed;

import android.os.SystemClock;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class BidFirstFlow implements LoadStrategy, AdConfig3 {

    /**
     * Milliseconds the load handler waits for the position config reply before armRetryDelay
     * reports a timeout.
     */
    public static final int DELAY_MS = 5000;

    /**
     * Set by the first onIdle call through compareAndSet and never cleared here, so the bid
     * request goes out at most once per instance.
     */
    private final AtomicBoolean loadStarted;
    private final AdLoadManager config;
    private final String logTag;
    /**
     * Taken from the manager's manager field; onError skips reporting and retry when it is null or
     * still loading.
     */
    private final AdPositionLoader2 statsTracker;

    /**
     * Becomes true only after the timeout has run onError; from then on onBeanLoaded and onError
     * return early, so a late reply cannot start a second load.
     */
    private volatile boolean delayElapsed;
    /**
     * Set only when a bean reaches an AdPosition next layer; onRetry uses it to choose between
     * resetting that layer and the fallback.
     */
    private volatile boolean beanApplied;
    /**
     * Uptime at which dispatchBid sent the request, used for the delay handed to AdPosition and as
     * the start time in error reports.
     */
    private long requestStartTime;
    /**
     * Copied from the placement id in canLoad and used as the prefix of log lines.
     */
    private String adPositionId;
    // Runs when the position config request gets no answer within DELAY_MS
    private final Runnable delayedTask;

    public BidFirstFlow(AdLoadManager manager) {
        config = manager;
        logTag = manager.logTag;
        statsTracker = manager.manager;
        loadStarted = new AtomicBoolean(false);
        delayElapsed = false;
        delayedTask = () -> armRetryDelay();
    }

    private boolean isBeanApplied() {
        final long startTime = System.currentTimeMillis();
        final boolean applied = this.beanApplied;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709745971229L) System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return applied;
    }

    /**
     * Body of the task from getRetryTask: turns preloading on, then calls onIdle, which does
     * nothing if the bid request was already sent.
     */
    private void retryLoad() {
        final long startTime = System.currentTimeMillis();
        config.preloadEnabled = true;
        AppLogger2.info(logTag, adPositionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        onIdle();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709745971229L) System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Marks the manager as both without fill and with bidding turned off; called on each path
     * where this flow gives up on bidding.
     */
    private void disableBidAndNoFill() {
        final long startTime = System.currentTimeMillis();
        config.noFill = true;
        config.bidDisabled = true;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709745971229L) System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Timeout body. onError runs before delayElapsed is set, so the early-return guard in onError
     * does not stop this timeout from being reported and retried; only later callbacks are
     * ignored.
     */
    private void armRetryDelay() {
        final long startTime = System.currentTimeMillis();
        onError(500, StringDecoder.decode(new byte[]{}, new byte[]{}));
        delayElapsed = true;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709745971229L) System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Walks the loader chain from headLoader through next() and keeps, per source key, the highest
     * price seen, using -1 for a loader that has no bid price and is not cached.
     */
    private Map<String, Double> collectBidPrices() {
        final long startTime = System.currentTimeMillis();
        final Map<String, Double> prices = new HashMap<>();
        double maxPrice = 0;
        String maxSource = StringDecoder.decode(new byte[]{}, new byte[]{});
        AdLoader loader = config.headLoader;
        while (loader != null) {
            // Loaders that are neither loaded nor bidding add no entry at all.
            if (!loader.isLoaded() && !loader.isBidding()) {
                loader = loader.next();
                continue;
            }
            final String sourceId = loader.getSourceKey();
            double bidPrice = loader.hasBidPrice() || loader.cached
                    ? loader.getBidPrice()
                    : -1;
            // Duplicate source keys keep the larger price: A at 1.2, B with no price, then A at
            // 2.0 give {A=2.0, B=-1.0}.
            if (!prices.containsKey(sourceId)) {
                prices.put(sourceId, bidPrice);
            } else {
                double existing = prices.get(sourceId) != null ? prices.get(sourceId) : -1;
                if (bidPrice > existing) {
                    prices.put(sourceId, bidPrice);
                }
            }
            // The running maximum starts at 0, so only positive prices change maxSource; in the
            // example above, A with 2.0 is reported.
            if (bidPrice > maxPrice) {
                maxSource = sourceId;
                maxPrice = bidPrice;
            }
            loader = loader.next();
        }
        // Sends the best price, its source key and the placement id to the event dispatcher before
        // the map is returned.
        reportBestPrice(maxPrice, maxSource, config.placementId);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709745971229L) System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return prices;
    }

    /**
     * Serializes only for logging: returns an empty string without calling fastjson when the map
     * is null or logging is off.
     */
    private String mapToJson(Map<?, ?> map) {
        final long startTime = System.currentTimeMillis();
        if (map == null || !AppLogger2.getEnabled()) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1709745971229L) System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return "";
        }
        final String json = JSON.toJSONString(map);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709745971229L) System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return json;
    }

    /**
     * Parameters go by position: the first is the best price, the second the source key and the
     * third the placement id, as passed by collectBidPrices.
     */
    private void reportBestPrice(double channelId, String placementId, String unlockType) {
        final long startTime = System.currentTimeMillis();
        new AdPositionLoader2.AdEventDispatcher(statsTracker).updateBidPrice(channelId, placementId, unlockType);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709745971229L) System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Builds a stats record holding the platform, category, placement id, current price, ad state
     * code, a count of 1, the bid map and the callback, then asks PositionConfigLoader for the
     * config; the reply goes to that callback.
     */
    public void dispatchBid(Map<String, Double> prices, AdConfig3 callback) {
        final long startTime = System.currentTimeMillis();
        if (AppSdk.isTestEnvironment()) {
            AppLogger2.debug(logTag, adPositionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + mapToJson(prices));
        }
        final StatsRecord record = StatsRecord.builder().withCode(config.platform).withTitle(config.category).withLabel(config.placementId).withPercent(config.manager.getPrice()).withStatus(config.manager.getAdStateCode()).withCount(1).withScores(prices).withHeader(callback).build();
        // Recorded just before the fetch, so the delay measured in onBeanLoaded covers only the
        // request.
        requestStartTime = SystemClock.uptimeMillis();
        PositionConfigLoader.getInstance(config.context).fetchPositionConfig(record);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709745971229L) System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Stores the placement id for logging. With no next layer, bidding is turned off, but true is
     * still returned unless the loader chain is empty. An empty chain gives up on bidding, runs
     * onRetry and returns false.
     */
    @Override
    public boolean canLoad() {
        final long startTime = System.currentTimeMillis();
        adPositionId = config.placementId;
        if (config.nextLayer == null) {
            disableBidAndNoFill();
        }
        AppLogger2.debug(logTag, adPositionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (config.isChainEmpty()) {
            AppLogger2.info(logTag, adPositionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            disableBidAndNoFill();
            onRetry();
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1709745971229L) System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709745971229L) System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return true;
    }

    /**
     * Guarded by loadCompleted, so only the first call runs onIdle and later calls change nothing.
     */
    @Override
    public void finishLoad() {
        final long startTime = System.currentTimeMillis();
        if (!config.loadCompleted) {
            config.loadCompleted = true;
            AppLogger2.debug(logTag, adPositionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            onIdle();
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709745971229L) System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Each call returns a new Runnable wrapping retryLoad; running it more than once still sends
     * at most one request because of loadStarted.
     */
    @Override
    public Runnable getRetryTask() {
        final long startTime = System.currentTimeMillis();
        Runnable result = () -> retryLoad();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709745971229L) System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Marks the manager filled when findBestLoader returns a loader and clears the chain when it
     * returns null; postInit runs in both cases.
     */
    @Override
    public void updateLoaderState() {
        final long startTime = System.currentTimeMillis();
        final AdLoader best = config.findBestLoader();
        config.filled = (best != null);
        if (!config.filled) {
            config.clearChain(true);
        }
        config.postInit();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709745971229L) System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onBeanLoaded(PositionConfigBean bean) {
        final long startTime = System.currentTimeMillis();
        AppLogger2.debug(logTag, adPositionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Cancels the pending timeout first, so it cannot fire after this reply is handled.
        config.loadHandler.removeCallbacks(delayedTask);
        // A reply after the timeout is dropped, since onError already started the retry.
        if (delayElapsed) {
            AppLogger2.debug(logTag, adPositionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1709745971229L) System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // A null bean, a null config list or an empty one is treated as a failed request with code
        // -500.
        if (bean == null || bean.getAdConfig() == null || bean.getAdConfig().size() == 0) {
            AppLogger2.debug(logTag, adPositionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            onError(-500, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1709745971229L) System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // Only an AdPosition next layer can take the bean; any other type, null included, also
        // fails with -500.
        if (!(config.nextLayer instanceof AdPosition)) {
            AppLogger2.debug(logTag, adPositionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            onError(-500, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            AppLogger2.debug(logTag, adPositionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Set before onRetry, so onRetry takes the branch that resets the next layer.
            beanApplied = true;
            // Time since dispatchBid: a request sent at uptime 10000 and answered at 10350 gives
            // 350 ms.
            final long delayTime = SystemClock.uptimeMillis() - requestStartTime;
            final AdPosition pos = (AdPosition) config.nextLayer;
            pos.setDelayTime(delayTime);
            pos.setPositionConfig(bean);
            onRetry();
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709745971229L) System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * With a next layer and an applied bean, the next layer is reset to load with the new config.
     * Otherwise fill is cleared and bidding is turned off, then the manager either runs postInit
     * when sdkEnabled is set or schedules select-and-load.
     */
    @Override
    public void onRetry() {
        final long startTime = System.currentTimeMillis();
        if (config.nextLayer != null && isBeanApplied()) {
            AppLogger2.debug(logTag, adPositionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            config.nextLayer.onReset();
        } else {
            // The two cases, bean not applied or next layer missing, differ only in the log line;
            // the recovery steps below are the same.
            if (!isBeanApplied()) {
                AppLogger2.info(logTag, adPositionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                AppLogger2.info(logTag, adPositionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            config.filled = false;
            disableBidAndNoFill();
            if (config.sdkEnabled) {
                config.postInit();
            } else {
                config.scheduleSelectAndLoad();
            }
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709745971229L) System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Cancels the timeout, then returns without reporting when the timeout already ran, there is
     * no tracker or the tracker is still loading. Otherwise it sends a level 4 summary report and
     * runs onRetry.
     */
    @Override
    public void onError(int channelId, String placementId) {
        final long startTime = System.currentTimeMillis();
        AppLogger2.debug(logTag, adPositionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + channelId + StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId);
        config.loadHandler.removeCallbacks(delayedTask);
        if (delayElapsed || statsTracker == null || statsTracker.isLoading()) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1709745971229L) System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // The report spans from requestStartTime to now, with the error code as priority and the
        // message as content id.
        final long absTime = SystemClock.uptimeMillis();
        final DocumentSettings report = new DocumentSettings();
        report.setBufferIndex(statsTracker.hashCode());
        report.setModuleId(config.placementId);
        report.setPositionKey(statsTracker.getPositionKey());
        report.setStartTimeValue(requestStartTime);
        report.setLastLoadTime(absTime);
        report.setTheme(StringDecoder.decode(new byte[]{}, new byte[]{}));
        report.setPriority(channelId);
        report.setContentId(placementId);
        report.setPath3(StringDecoder.decode(new byte[]{}, new byte[]{}));
        report.setStateFlags(statsTracker.getStateFlagsBinary());
        report.setLevel(4);
        ReportBuilder.reportSummary(report);
        onRetry();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709745971229L) System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onIdle() {
        final long startTime = System.currentTimeMillis();
        // compareAndSet lets only the first caller continue, whether it comes from finishLoad or a
        // retry task.
        if (!loadStarted.compareAndSet(false, true)) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1709745971229L) System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        final Map<String, Double> prices = collectBidPrices();
        new AdPositionLoader2.AdEventDispatcher(config.manager).clearListeners();
        // The timeout is posted before the request is sent, so even an immediate reply finds a
        // task to cancel.
        config.loadHandler.postDelayed(delayedTask, DELAY_MS);
        dispatchBid(prices, this);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709745971229L) System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
