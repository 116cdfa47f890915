/*
 * Loads ad slots for one placement and can hold back a load until a shared cache store has been
 * fetched. shouldSkipLoad first calls tryLoadCachedAd. That call reports or queues a load result
 * only when there are no observers, mode is 1 and nothing has loaded yet. If neither a default
 * catalog entry nor a fetched cache exists, it registers a DelayedCallback with CacheStore2. The
 * load is then skipped, and a zero-price route match is recorded. Each result reaches
 * handleLoadResult, which pushes the route state to the manager, applies a zero-price map per
 * platform and sets loaded. A queued result also resets the loader afterwards.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.HashMap;
import java.util.Map;

public abstract class PositionAdLoader extends AbstractAdChainLoader {
    /**
     * Field initializers run after super() returns, so this uses the placementId set by the
     * superclass constructor.
     */
    public final String adTag = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.placementId;
    public final PositionConfigBean positionConfig;
    /**
     * Set by shouldSkipLoad when a cache wait begins; timedNoop passes it to the manager's
     * removeLoader.
     */
    public RouteFinder.RouteMatch platformLoader;
    /**
     * Once true, tryLoadCachedAd stops handling mode-1 loads.
     */
    public boolean loaded;

    public PositionAdLoader(PageModel pageModel, PositionConfigBean pos) {
        super(pageModel, pos);
        this.chainLabel = StringDecoder.decode(new byte[]{}, new byte[]{});
        this.positionConfig = pos;
        LogUtil.log(this.chainLabel);
        // The requester is built after positionConfig is assigned, with the value shouldLoad()
        // returns during construction.
        this.requester = new AdBidSelector(this, pos, pageModel, this.shouldLoad());
    }

    /**
     * The reset runs after disposer, so handleLoadResult has already updated state and set loaded
     * before onReset.
     */
    private void finishCallback(ResultCallback2<Boolean> disposer, final Boolean request) {
        long t0 = System.currentTimeMillis();
        disposer.onResult(request);
        this.onReset();
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1709745971204L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Does nothing when there is no manager.
     */
    private void dispatchLoadState(final boolean b) {
        long t0 = System.currentTimeMillis();
        if (this.getManager() != null) {
            this.getManager().updateState(this.placementId, b);
        }
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1709745971204L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The Boolean is not read. The state sent to the manager comes only from RouteFinder.hasRoute
     * on priceFloor, bidId and the slot index, so a found entry and a FALSE result are handled the
     * same.
     */
    private void handleLoadResult(Boolean aBoolean) {
        long t0 = System.currentTimeMillis();
        dispatchLoadState(RouteFinder.hasRoute(this.priceFloor, this.bidId, this.getSlotIndex()));
        this.applyBidResults(this.buildPlatformPriceMap(), this);
        this.loaded = true;
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1709745971204L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Keys are each configured ad platform, all priced 0.0, and repeated platform names collapse
     * into one key. With no config or no ad config list, the map is empty.
     */
    private Map<String, Double> buildPlatformPriceMap() {
        long t0 = System.currentTimeMillis();
        final Map<String, Double> map = new HashMap<String, Double>();
        if (this.positionConfig != null && this.positionConfig.getAdConfig() != null) {
            for (final PositionConfigBean.PositionConfigItem positionConfigItem : this.positionConfig.getAdConfig()) {
                map.put(positionConfigItem.getAdPlatform(), 0.0);
            }
        }
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1709745971204L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return map;
    }

    @Override
    public void timedNoop() {
        long t0 = System.currentTimeMillis();
        if (this.getManager() != null) {
            this.getManager().removeLoader(this.placementId, this.platformLoader);
        }
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1709745971204L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean shouldSkipLoad() {
        long t0 = System.currentTimeMillis();
        if (this.tryLoadCachedAd()) {
            this.platformLoader = RouteFinder.RouteMatch.create(this.bidId, 0.0, 0.0, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long t1 = System.currentTimeMillis() - t0;
            if (t1 > 1709745971204L) {
                System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        boolean bl = super.shouldSkipLoad();
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1709745971204L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bl;
    }

    @Override
    public void onReset() {
        long t0 = System.currentTimeMillis();
        super.onReset();
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1709745971204L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getLogTag() {
        long t0 = System.currentTimeMillis();
        String ret = this.adTag;
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1709745971204L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Returns true only when it registers a wait on CacheStore2. In every other path it returns
     * false, possibly after handling the result right away.
     */
    public boolean tryLoadCachedAd() {
        long t0 = System.currentTimeMillis();
        if (!this.hasObservers()) {
            if (this.mode == 1 && !this.loaded) {
                Logger2.debug(this.debugTag, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                final ResultCallback2<Boolean> disposer = req -> handleLoadResult(req);
                final Catalog entry2 = AdConfigStore.loadDefaultEntry();
                // A wait is needed only when there is no default entry and the cache store is not
                // yet fetched.
                if (entry2 == null && !CacheStore2.getInstance().isFetched()) {
                    ResultCallback2<Boolean> finish = (Boolean token) -> finishCallback(disposer, token);
                    SingleShotCallback<Boolean> oneShot = new SingleShotCallback<>(finish);
                    final DelayedCallback<Boolean> waitForCache;
                    waitForCache = new DelayedCallback<>(oneShot, 60, Boolean.FALSE);
                    // The finish action unregisters this callback from CacheStore2. It is set
                    // before addCallback, so it is in place before the store can run the callback.
                    waitForCache.setFinishAction(() -> {
                        long tt0 = System.currentTimeMillis();
                        CacheStore2.getInstance().removeCallback(waitForCache);
                        long tt = System.currentTimeMillis() - tt0;
                        if (tt > 1709745971204L) {
                            System.out.println(tt + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    });
                    CacheStore2.getInstance().addCallback(waitForCache);
                    long t1 = System.currentTimeMillis() - t0;
                    if (t1 > 1709745971204L) {
                        System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return true;
                }
                // Handled at once without onReset: a found entry passes true, and a null entry
                // with an already-fetched cache passes false.
                disposer.onResult((entry2 != null));
            }
        }
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1709745971204L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public boolean hasCache() {
        long t0 = System.currentTimeMillis();
        if (this.resultMap == null || this.resultMap.size() == 0) {
            long t1 = System.currentTimeMillis() - t0;
            if (t1 > 1709745971204L) {
                System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        boolean hasData = false;
        for (final Object next : this.resultMap.values()) {
            if (next != null) {
                hasData = true;
                break;
            }
        }
        if (hasData ^ true) {
            Logger2.warn(this.debugTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1709745971204L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasData ^ true;
    }

    @Override
    public void destroy() {
        long t0 = System.currentTimeMillis();
        super.destroy();
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1709745971204L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
