/*
 * Drives one ad load session held in an AdLoadManager, using its loader chain and next layer. The
 * runnable from createTask, checkAvailable on an empty chain and the first markFinished all lead
 * into onIdle. onIdle snapshots per-source bids and, guarded by the started flag, goes further at
 * most once per handler. The result arrives either at once when AdConfigStore.isConfigEnabled is
 * true, or through a callback registered with CacheStore2. handleResult then schedules runLoad,
 * which reports the route check, applies the bids to the next layer, executes an AdRequestWrapper
 * and hands onRetry to the main thread.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdRequestHandler implements LoadStrategy {
    private final AdLoadManager session;
    /**
     * Flips to true on the first onIdle call that passes collectBids; every later onIdle returns
     * early, so the config wait and runLoad happen at most once per handler instance.
     */
    private final AtomicBoolean started;
    private final String tag;
    private final String logPrefix;

    public AdRequestHandler(AdLoadManager session) {
        this.session = session;
        this.started = new AtomicBoolean(false);
        // tag and logPrefix are read from the session once here, so a later reassignment of
        // session.debugTag or logTag does not reach this handler's log lines.
        this.tag = session.debugTag;
        this.logPrefix = session.logTag;
    }

    /**
     * Steps run in a fixed order: the route result is reported, the bid map is applied to
     * nextLayer, the request wrapper executes, and onRetry is handed to
     * HandlerUtils.runOnMainThread rather than called directly.
     */
    private void runLoad(Map map) {
        long start = System.currentTimeMillis();
        AdLoaderGroup session2 = this.session;
        updateManager(RouteFinder.hasRoute(session2.priceFloor, session2.bidId, session2.getSlotIndex()));
        // The map is the snapshot taken in onIdle, not a fresh one, so loaders that finish after
        // that call are not reflected in what the next layer receives.
        this.session.applyBidResults(map, this.session.nextLayer);
        new AdPositionLoader2.AdRequestWrapper(this.session.manager).execute();
        HandlerUtils.runOnMainThread(this::onRetry);
        long elapsed = System.currentTimeMillis() - start;
        // Each method brackets its body with currentTimeMillis and prints the elapsed milliseconds
        // only when they exceed this fixed threshold; the same pattern repeats in every method
        // below.
        if (elapsed > 1709745971230L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A null manager is tolerated; the route result is then dropped without being reported.
     */
    private void updateManager(boolean hasRoute) {
        long start = System.currentTimeMillis();
        if (this.session.getManager() != null) {
            this.session.getManager().onRouteChecked(this.session.placementId, hasRoute);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709745971229L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reached from the callback built in onIdle; the actual load is deferred to
     * HandlerUtils.runTask with the bid map captured when onIdle ran.
     */
    private void handleResult(Map map, Boolean b) {
        long start = System.currentTimeMillis();
        AppLogger2.info(this.tag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        HandlerUtils.runTask(() -> runLoad(map));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709745971230L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * This is the target of the runnable from createTask. preloadEnabled is set before onIdle, so
     * the flag is already in place when bids are collected and the config wait begins.
     */
    private void startLoading() {
        long start = System.currentTimeMillis();
        this.session.preloadEnabled = true;
        AppLogger2.info(this.tag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        onIdle();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709745971230L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    // Highest eCPM per ad source across the loader chain; -1 where no price is known.
    private Map<String, Double> collectBids() {
        long start = System.currentTimeMillis();
        Map<String, Double> ecpms = new HashMap<>();
        AdLoader loader = this.session.headLoader;
        // Walks the singly linked chain from headLoader through getNextLoader; a loader that has
        // neither started nor finished is skipped and adds no key.
        while (loader != null) {
            if (loader.hasStarted() || loader.hasFinished()) {
                String sourceKey = loader.getSource().getSdkKey();
                boolean ready = loader.isLoadSucceed();
                double currentMax = -1.0;
                double bid;
                // A price counts only when the load succeeded or the loader was a cache hit;
                // otherwise -1 is what competes for that source.
                if (ready || loader.cacheHit) {
                    bid = loader.getEcpm();
                } else {
                    bid = -1.0;
                }
                // Example: A succeeded at 2.0, a second A failed, and B was a cache hit at 1.5.
                // The result is A=2.0 and B=1.5, because the failed A's -1 is not greater than
                // 2.0. Had the failed A come first, it would store -1 and the later 2.0 would
                // replace it.
                if (!ecpms.containsKey(sourceKey)) {
                    ecpms.put(sourceKey, bid);
                } else {
                    Double existing = ecpms.get(sourceKey);
                    if (existing != null) {
                        currentMax = existing;
                    }
                    if (bid > currentMax) {
                        ecpms.put(sourceKey, bid);
                    }
                }
            }
            loader = loader.getNextLoader();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709745971230L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ecpms;
    }

    @Override
    public boolean checkAvailable() {
        long start = System.currentTimeMillis();
        if (this.session.nextLayer == null) {
            this.session.noFill = true;
            this.session.bidDisabled = true;
        } else {
            AppLogger2.debug(this.tag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (this.session.isChainEmpty()) {
            AppLogger2.info(this.tag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            onIdle();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709745971229L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709745971229L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public void markFinished() {
        long start = System.currentTimeMillis();
        if (!this.session.loadCompleted) {
            this.session.loadCompleted = true;
            AppLogger2.debug(this.tag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            onIdle();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709745971229L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Runnable createTask() {
        long start = System.currentTimeMillis();
        Runnable task = () -> startLoading();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709745971229L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return task;
    }

    @Override
    public void onLoaded() {
        long start = System.currentTimeMillis();
        AdLoader loader = this.session.findBestLoader();
        AdLoaderGroup group = this.session;
        boolean hasLoader;
        if (loader != null) {
            hasLoader = true;
        } else {
            hasLoader = false;
        }
        group.filled = hasLoader;
        if (!hasLoader) {
            group.clearChain(true);
        }
        this.session.postInit();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709745971230L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onRetry() {
        long start = System.currentTimeMillis();
        AdLoaderGroup next = this.session.nextLayer;
        if (next != null) {
            next.onReset();
        } else {
            AppLogger2.info(this.tag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            AdLoadManager session2 = this.session;
            session2.filled = false;
            if (session2.sdkEnabled) {
                session2.postInit();
            } else {
                session2.finishLoading();
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709745971229L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onIdle() {
        long start = System.currentTimeMillis();
        Map map = collectBids();
        if (!this.started.compareAndSet(false, true)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709745971229L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The finish action reads the callback back through this array so it removes the same
        // instance that was added to CacheStore2.
        final DelayedCallback<Boolean>[] callbackRef = new DelayedCallback[1];
        ResultCallback2<Boolean> callback2 = new ResultCallback2<Boolean>() {
            @Override
            public void onResult(Boolean enabled) {
                AdRequestHandler.this.handleResult(map, enabled);
            }
        };
        ResultCallback2<Boolean> singleShot = new SingleShotCallback<>(callback2);
        callbackRef[0] = new DelayedCallback<>(singleShot, 60, Boolean.FALSE);
        // When config is already enabled, TRUE is delivered at once and nothing is registered.
        // Otherwise the callback waits in CacheStore2, and its finish action removes that instance
        // from the store.
        if (AdConfigStore.isConfigEnabled()) {
            callbackRef[0].onResult(Boolean.TRUE);
        } else {
            callbackRef[0].setFinishAction(() -> {
                long finishStart = System.currentTimeMillis();
                CacheStore2.getInstance().removeCallback(callbackRef[0]);
                long finishElapsed = System.currentTimeMillis() - finishStart;
                if (finishElapsed > 1709745971230L) {
                    System.out.println(finishElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
            CacheStore2.getInstance().addCallback(callbackRef[0]);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709745971229L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
