/*
 * Runs an ad waterfall whose load order, priority and cancellation are delegated to a
 * LoadController built around this instance. onReset resets the controller and requester, then
 * either stops (skip or cache) or asks the requester for candidates asynchronously. The callback
 * stores them in ads, hands the same list to the controller and calls startLoading, which clears
 * the inherited loaders and either releases an empty chain or starts the controller and sets the
 * queue head. The load and add hooks wrap each superclass call between a controller cancel and
 * load. Every method times itself and prints only when elapsed milliseconds exceed a fixed large
 * constant.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;

public abstract class AbstractAdChainLoader extends AdWaterfall {
    /**
     * Returned by getLogTag and passed to both the controller and the requester as a tag in
     * resetState.
     */
    public static final String logTag2 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * Built once in the constructor with this instance, so the controller can call back into the
     * chain; most decisions below go through it.
     */
    public final LoadController loadController;
    /**
     * Not assigned in this class; it is appended to trace in startLoading and used in reset and
     * cache log messages.
     */
    public String chainLabel;
    /**
     * Holds the list from the latest request callback; it is null before the first callback and
     * after destroy, and isChainEmpty counts null or an empty list as empty.
     */
    public List<LoaderEntry> ads;
    /**
     * Not assigned here, so it must be set before onReset or resetState runs, or the calls on it
     * throw NullPointerException.
     */
    public AdListProcessor requester;

    public AbstractAdChainLoader(
            PageModel config, PositionConfigBean positionConfigBean) {
        super(config);
        // sdkEnabled is set before the controller is created, so the flag is already true when the
        // controller first sees this instance.
        sdkEnabled = true;
        loadController = new DefaultLoadController(this);
    }

    /**
     * Runs as the requester callback; ads and the controller share the same list reference, and
     * ads is assigned before startLoading so isChainEmpty sees the new candidates.
     */
    private void handleLoadedAds(List candidates) {

        long startTime = System.currentTimeMillis();

        ads = candidates;
        loadController.setLoaders(candidates);
        startLoading();

        long l = System.currentTimeMillis()-startTime;
        // Elapsed time is in milliseconds; the print runs only when it exceeds this constant, and
        // every method below uses the same guard.
        if(l>1709745971205L){
            System.out.println(l+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean hasPendingAds() {
        long startTime = System.currentTimeMillis();

        boolean result = loadController.isRunning()
                && getSlotIndex() > 1;

        long l = System.currentTimeMillis()-startTime;
        if(l>1709745971205L){
            System.out.println(l+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Does nothing but time itself; onReset calls it on the cache path.
     */
    public void timedNoop() {
        long startTime = System.currentTimeMillis();

        long l = System.currentTimeMillis()-startTime;
        if(l>1709745971205L){
            System.out.println(l+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns AppLogger2's enabled flag, which onChainEmpty uses to decide whether to dump loader
     * state.
     */
    public boolean checkConnectivity() {
        long startTime = System.currentTimeMillis();

        boolean enabled = AppLogger2.getEnabled();

        long l = System.currentTimeMillis()-startTime;
        if(l>1709745971205L){
            System.out.println(l+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    public void startLoading() {

        long startTime = System.currentTimeMillis();

        // A closed chain returns before any state is touched, so loaders keep their contents.
        if (closed) {
            long l = System.currentTimeMillis()-startTime;
            if(l>1709745971205L){
                System.out.println(l+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Loaders are cleared before the emptiness check, so an empty chain is also left with no
        // loaders when it is released.
        loaders.clear();
        if (isChainEmpty()) {
            AppLogger2.debug(debugTag, logTag + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            onRelease();
            long l = System.currentTimeMillis()-startTime;
            if(l>1709745971205L){
                System.out.println(l+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        trace.append(chainLabel)
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{}));

        // The controller is notified first and the queue head is then pointed at headLoader, the
        // first loader of the linked chain.
        loadController.notifyFailure();
        queue.head = headLoader;
        long l = System.currentTimeMillis()-startTime;
        if(l>1709745971205L){
            System.out.println(l+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void doLoad(AdLoader adLoader) {

        long startTime = System.currentTimeMillis();

        loadController.cancel(adLoader, false);
        super.doLoad(adLoader);
        loadController.load(adLoader, false);

        long l = System.currentTimeMillis()-startTime;
        if(l>1709745971205L){
            System.out.println(l+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns false, so the early return in onReset happens only in a subclass that overrides
     * this.
     */
    public boolean shouldSkipLoad() {
        long startTime = System.currentTimeMillis();

        long l = System.currentTimeMillis()-startTime;
        if(l>1709745971205L){
            System.out.println(l+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public void onReset() {

        long startTime = System.currentTimeMillis();

        AppLogger2.debug(debugTag, logTag + StringDecoder.decode(new byte[]{},
                new byte[]{}) + this.chainLabel + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        // Resetting comes first so the controller and requester carry fresh tags before any
        // request is made.
        resetState();
        if (shouldSkipLoad()) {
            long l = System.currentTimeMillis()-startTime;
            if(l>1709745971205L){
                System.out.println(l+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // With a cache present no request is sent; the chain logs a warning and releases itself
        // instead.
        if (hasCache()) {
            AppLogger2.warn(debugTag, chainLabel + StringDecoder.decode(new byte[]{}, new byte[]{}));
            timedNoop();
            onRelease();
            long l = System.currentTimeMillis()-startTime;
            if(l>1709745971205L){
                System.out.println(l+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The request completes through the callback, which may run after onReset has returned;
        // handleLoadedAds then drives startLoading.
        requester.request(candidates -> {
            handleLoadedAds(candidates);
        });

        long l = System.currentTimeMillis()-startTime;
        if(l>1709745971205L){
            System.out.println(l+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isLoaded(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();

        boolean l = super.isLoaded(adLoader) || adLoader.isReady();

        long l1 = System.currentTimeMillis()-startTime;
        if(l1>1709745971205L){
            System.out.println(l1+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return l;
    }

    @Override
    public void onTimeout() {
        long startTime = System.currentTimeMillis();

        loadController.start();

        long l = System.currentTimeMillis()-startTime;
        if(l>1709745971205L){
            System.out.println(l+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onChainEmpty() {

        long startTime = System.currentTimeMillis();

        if (checkConnectivity()) {
            AppLogger2.debug(getLogTag(), logTag + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            // dump the state of every loader in the chain
            for (AdLoader loader = headLoader; loader != null; loader = loader.getNextLoader()) {
                String state = loadController.describeState(loader);
                AppLogger2.debug(getLogTag(), logTag + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + loader.getLoaderName()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + loader.price
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + state);
            }
            if (currentLoader != null)
                AppLogger2.info(getLogTag(), logTag + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + currentLoader.getLoaderName()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + currentLoader.price
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + currentLoader.getStatus()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLogger2.debug(getLogTag(), logTag + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        super.onChainEmpty();

        long l = System.currentTimeMillis()-startTime;
        if(l>1709745971205L){
            System.out.println(l+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getLogTag() {
        long startTime = System.currentTimeMillis();

        String s = AbstractAdChainLoader.logTag2;

        long l = System.currentTimeMillis()-startTime;
        if(l>1709745971205L){
            System.out.println(l+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    @Override
    public void scheduleSelect() {
        long startTime = System.currentTimeMillis();

        long l = System.currentTimeMillis()-startTime;
        if(l>1709745971205L){
            System.out.println(l+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void checkAndRefill(AdLoader candidate) {
        long startTime = System.currentTimeMillis();

        // With count 2 and slot index 3 the first branch forwards the candidate and count 2 to the
        // controller; with count 3 and slot index 3 it only logs; with slot index 1 it logs the
        // third message. If checkChainIntegrity is false, nothing happens, and the check may be
        // evaluated up to three times.
        if (strategy.getCount() < getSlotIndex() && checkChainIntegrity()) {
            AppLogger2.infoBanner(debugTag, logTag + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + strategy.getCount()
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + getSlotIndex() + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            loadController.onEvent(candidate, strategy.getCount());
        } else if (checkChainIntegrity() && getSlotIndex() > 1 && strategy.getCount() >= getSlotIndex()) {
            AppLogger2.infoBanner(debugTag, logTag + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + strategy.getCount()
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + getSlotIndex() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (checkChainIntegrity() && getSlotIndex() <= 1) {
            AppLogger2.info(debugTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long l = System.currentTimeMillis()-startTime;
        if(l>1709745971205L){
            System.out.println(l+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void resetState() {

        long startTime = System.currentTimeMillis();

        // The controller is reset before it gets tags, then the requester is reset with the same
        // log tags.
        loadController.reset();
        loadController.setTags(debugTag, logTag, getLogTag());
        requester.reset(getLogTag(), logTag);

        long l = System.currentTimeMillis()-startTime;
        if(l>1709745971205L){
            System.out.println(l+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean canLoadBefore(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();

        boolean canLoadBefore = loadController.tryLoad(adLoader);

        long l = System.currentTimeMillis()-startTime;
        if(l>1709745971205L){
            System.out.println(l+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return canLoadBefore;
    }

    @Override
    public void clearChain(boolean release) {
        long startTime = System.currentTimeMillis();

        long l = System.currentTimeMillis()-startTime;
        if(l>1709745971205L){
            System.out.println(l+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * True makes onReset release the chain without requesting candidates.
     */
    public abstract boolean hasCache();

    public abstract boolean shouldLoad();

    @Override
    public void onLoaderAdded(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();

        // Same cancel, super, load sequence as doLoad, but with true passed to the controller.
        loadController.cancel(adLoader, true);
        super.onLoaderAdded(adLoader);
        loadController.load(adLoader, true);

        long l = System.currentTimeMillis()-startTime;
        if(l>1709745971205L){
            System.out.println(l+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isChainEmpty() {
        long startTime = System.currentTimeMillis();

        // Adds null or empty ads to the inherited emptiness test, so the chain counts as empty
        // until a callback delivers candidates.
        boolean l = super.isChainEmpty() || ads == null || ads.size() == 0;

        long l1 = System.currentTimeMillis()-startTime;
        if(l1>1709745971205L){
            System.out.println(l1+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return l;
    }

    @Override
    public boolean isHigherPrice(AdLoader adLoader, AdLoader adLoader1) {
        long startTime = System.currentTimeMillis();

        // Ordering is taken from the controller's priority comparison, not computed here.
        boolean priority = loadController.isHigherPriority(adLoader, adLoader1);

        long l = System.currentTimeMillis()-startTime;
        if(l>1709745971205L){
            System.out.println(l+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return priority;
    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();

        // Superclass teardown runs first, then the controller's, and ads is nulled last so a later
        // isChainEmpty returns true.
        super.destroy();
        loadController.destroy();
        ads = null;

        long l = System.currentTimeMillis()-startTime;
        if(l>1709745971205L){
            System.out.println(l+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
