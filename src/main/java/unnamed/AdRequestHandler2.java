/*
 * Wraps one ad loader in the chain kept by AdLoaderGroup and turns its results into listener
 * callbacks. create builds the handler and attaches the loader, which then serves as both
 * headLoader and tailLoader, with this handler as its load listener. Load results reach
 * dispatchLoader through doLoad or onLoaderAdded; it sets the inherited filled flag and hands the
 * success or failure callback to HandlerUtils. isReady, selectLoader and showAd read filled and
 * the tail loader, and swap in a replacement from the group when the current loader is consumed,
 * expired or otherwise unusable. showAd then either reports the chosen loader through reportLoad
 * or shows a copy of it.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdRequestHandler2 extends AdLoaderGroup {

    /**
     * Runs after super(pageModel), so the inherited category and mode fields read below hold
     * whatever the superclass constructor left in them. Only logTag is set here; no loader is
     * attached until attachLoader runs.
     */
    public AdRequestHandler2(PageModel pageModel) {
        super(pageModel);
        String defaultSuffix = StringDecoder.decode(new byte[]{},
                new byte[]{});
        // The suffix in the log tag depends on DeviceInfo3.isDeviceSupported(). When that call
        // returns false, the fragment decoded just above is used instead.
        String suffix = DeviceInfo3.isDeviceSupported()
                ? StringDecoder.decode(new byte[]{},
                new byte[]{}) : defaultSuffix;

        // logTag is built once from decoded fragments, the category, the page summary, the mode
        // and the suffix, and is the prefix of every log line this class writes.
        this.logTag = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.category + StringDecoder.decode(new byte[]{}, new byte[]{}) + pageModel.getSummary() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.mode + StringDecoder.decode(new byte[]{}, new byte[]{}) + suffix + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Success callback that dispatchLoader schedules through HandlerUtils.runOnMainThread. It
     * logs, then calls onAdLoaded. With no listener set, the event is only logged.
     */
    private void notifyAdLoaded() {
        // Every method starts and ends with this timing pattern. The wall-clock difference is
        // printed only when it exceeds the fixed duration constant. It never changes a return
        // value or any state. If the clock moves backwards, the difference is negative and nothing
        // is printed.
        long startTimeMillis = System.currentTimeMillis();

        AppLogger2.infoAndSave(this.debugTag, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), this.ready);
        if (this.listener != null) {
            this.listener.onAdLoaded();
        }

        long endTimeMillis = System.currentTimeMillis();

        long duration = 1709745971219L;

        if (endTimeMillis - startTimeMillis > duration) {

            System.out.println(endTimeMillis - startTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Failure counterpart of notifyAdLoaded, also scheduled from dispatchLoader. It passes a
     * decoded message to onAdFailed and writes no log line of its own.
     */
    private void notifyAdFailed() {
        long startTimeMillis = System.currentTimeMillis();

        if (this.listener != null) {
            this.listener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long endTimeMillis = System.currentTimeMillis();

        long duration = 1709745971219L;

        if (endTimeMillis - startTimeMillis > duration) {

            System.out.println(endTimeMillis - startTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Runs the head loader's current result through onLoaderAdded again. A null headLoader makes
     * that call return early, so nothing happens. onReset schedules this method instead of calling
     * it inline.
     */
    private void requestLoad() {
        long startTimeMillis = System.currentTimeMillis();

        this.onLoaderAdded(this.headLoader);
        long endTimeMillis = System.currentTimeMillis();

        long duration = 1709745971219L;

        if (endTimeMillis - startTimeMillis > duration) {

            System.out.println(endTimeMillis - startTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Sets up a new handler, and create relies on it. The loader becomes both head and tail. The
     * handler takes over as load listener only when the loader has no listener or its listener is
     * not an AdRequestHandler2. A loader whose listener is some AdRequestHandler2, even another
     * instance, keeps that listener. adLoader must be non-null, because getLoadListener is called
     * on it.
     */
    private void attachLoader(AdLoader adLoader) {
        long startTimeMillis = System.currentTimeMillis();

        this.headLoader = adLoader;
        this.tailLoader = adLoader;
        if (adLoader.getLoadListener() == null || !(adLoader.getLoadListener() instanceof AdRequestHandler2)) {

            this.trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

            // detachLoader runs before head and tail are assigned again on the next lines.
            // Whatever it does to those two fields is therefore overwritten, and the new loader
            // ends up as both.
            this.detachLoader(adLoader);

            this.headLoader = adLoader;
            this.tailLoader = adLoader;
            adLoader.setLoadListener(this);
        }

        long endTimeMillis = System.currentTimeMillis();

        long duration = 1709745971219L;

        if (endTimeMillis - startTimeMillis > duration) {

            System.out.println(endTimeMillis - startTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Factory entry point. The constructor must run before attachLoader, because attachLoader
     * writes into the new instance's fields and appends to its trace. The handler is returned with
     * the given loader attached.
     */
    public static AdRequestHandler2 create(PageModel pageModel, AdLoader adLoader) {
        long startTimeMillis = System.currentTimeMillis();

        AdRequestHandler2 adRequestHandler = new AdRequestHandler2(pageModel);
        adRequestHandler.attachLoader(adLoader);
        long endTimeMillis = System.currentTimeMillis();

        long duration = 1709745971219L;

        if (endTimeMillis - startTimeMillis > duration) {

            System.out.println(endTimeMillis - startTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adRequestHandler;
    }

    /**
     * Shared by doLoad and onLoaderAdded. With an empty chain it does nothing, and filled keeps
     * its earlier value. Otherwise loadSucceeded decides the outcome. filled is set at once,
     * before the callback runs, so selectLoader, isReady or showAd called right afterwards already
     * see the new state.
     */
    private void dispatchLoader(AdLoader adLoader) {
        long startTimeMillis = System.currentTimeMillis();

        if (this.isChainEmpty()) {
            long endTimeMillis = System.currentTimeMillis();

            long duration = 1709745971219L;

            if (endTimeMillis - startTimeMillis > duration) {

                System.out.println(endTimeMillis - startTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        } else {
            if (adLoader.loadSucceeded) {
                this.filled = true;
                AdLoader tailAdLoader = this.tailLoader;
                // Stays empty when tailLoader is null, so the second log line below then carries
                // only the prefix.
                String interceptMsg = "";
                if (tailAdLoader != null) {
                    // Describes the current tail loader by its source name, position id and eCPM
                    // label, with a decoded separator between each part.
                    StringBuilder sb = (new StringBuilder()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(tailAdLoader.getSourceName()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(tailAdLoader.getPositionId()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    sb.append(tailAdLoader.getEcpmLabel()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    interceptMsg = sb.toString();
                }

                AppLogger2.infoAndSave(this.debugTag, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getLoaderTag() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId(), this.ready);
                AppLogger2.infoAndSave(this.debugTag, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + interceptMsg, this.ready);
                // The listener is not called inline. Both outcomes go through
                // HandlerUtils.runOnMainThread, so the callback can come after this method has
                // returned.
                HandlerUtils.runOnMainThread(() -> {
                    this.notifyAdLoaded();
                });
            } else {
                this.filled = false;
                HandlerUtils.runOnMainThread(() -> {
                    this.notifyAdFailed();
                });
            }

            long endTimeMillis = System.currentTimeMillis();

            long duration = 1709745971219L;

            if (endTimeMillis - startTimeMillis > duration) {

                System.out.println(endTimeMillis - startTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }

    @Override
    public void doLoad(AdLoader adLoader) {
        long startTimeMillis = System.currentTimeMillis();

        AppLogger2.infoAndSave(this.debugTag, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getLoaderTag() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}), this.ready);
        this.dispatchLoader(adLoader);

        long endTimeMillis = System.currentTimeMillis();

        long duration = 1709745971219L;

        if (endTimeMillis - startTimeMillis > duration) {

            System.out.println(endTimeMillis - startTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public AdLoader selectLoader(boolean allowFallback) {
        long startTimeMillis = System.currentTimeMillis();

        if (this.filled) {
            if (this.headLoader != null) {
                AdLoader loader = this.headLoader.resolveLoader();
                long endTimeMillis = System.currentTimeMillis();

                long duration = 1709745971219L;

                if (endTimeMillis - startTimeMillis > duration) {

                    System.out.println(endTimeMillis - startTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return loader;
            }
            if (!allowFallback) {
                long endTimeMillis = System.currentTimeMillis();

                long duration = 1709745971219L;

                if (endTimeMillis - startTimeMillis > duration) {

                    System.out.println(endTimeMillis - startTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return null;
            }
            AdLoader adLoader = this.pickFirstLoader(false);
            if (adLoader != null) {

                AppLogger2.infoAndSave(this.debugTag, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId(), this.ready);
                this.enqueueLoader(adLoader);
                // Returns tailLoader as it stands after enqueueLoader, not the local adLoader.
                // Callers get whatever enqueueLoader left at the tail.
                AdLoader loader = this.tailLoader;
                long endTimeMillis = System.currentTimeMillis();

                long duration = 1709745971219L;

                if (endTimeMillis - startTimeMillis > duration) {

                    System.out.println(endTimeMillis - startTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return loader;
            }
        }
        long endTimeMillis = System.currentTimeMillis();

        long duration = 1709745971219L;

        if (endTimeMillis - startTimeMillis > duration) {

            System.out.println(endTimeMillis - startTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return null;
    }

    @Override
    public void onRelease() {
        long startTimeMillis = System.currentTimeMillis();

        long endTimeMillis = System.currentTimeMillis();

        long duration = 1709745971219L;

        if (endTimeMillis - startTimeMillis > duration) {

            System.out.println(endTimeMillis - startTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void onReset() {
        long startTimeMillis = System.currentTimeMillis();

        if (this.isChainEmpty()) {
            long endTimeMillis = System.currentTimeMillis();

            long duration = 1709745971219L;

            if (endTimeMillis - startTimeMillis > duration) {

                System.out.println(endTimeMillis - startTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        } else {

            AppLogger2.info(this.debugTag, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.headLoader.getPositionId());
            HandlerUtils.runOnMainThreadOrPost(() -> {
                this.requestLoad();
            }, false);

            long endTimeMillis = System.currentTimeMillis();

            long duration = 1709745971219L;

            if (endTimeMillis - startTimeMillis > duration) {

                System.out.println(endTimeMillis - startTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }

    @Override
    public void onChainEmpty() {
        long startTimeMillis = System.currentTimeMillis();

        long endTimeMillis = System.currentTimeMillis();

        long duration = 1709745971219L;

        if (endTimeMillis - startTimeMillis > duration) {

            System.out.println(endTimeMillis - startTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public boolean isReady() {
        long startTimeMillis = System.currentTimeMillis();

        AdLoader adLoader = this.tailLoader;
        if (adLoader != null) {
            // && binds tighter than ||, so there are two ways to be ready. One is a loader that is
            // neither cached, reusable nor bidding, regardless of consumed or expired. The other
            // is a loader that is neither consumed nor expired. Example: cached=true,
            // consumed=false, expired=false fails the first clause but passes the second, so it is
            // ready. cached=true, consumed=true fails both clauses and triggers the replacement
            // search.
            if (!adLoader.isCached() && !adLoader.isReusable() && !adLoader.isBidding() || !adLoader.isConsumed() && !LoaderEntry2.isExpired(adLoader)) {
                long endTimeMillis = System.currentTimeMillis();

                long duration = 1709745971219L;

                if (endTimeMillis - startTimeMillis > duration) {

                    System.out.println(endTimeMillis - startTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return true;
            }
            // The replacement search uses the same bidding flag as the rejected loader.
            AdLoader replacementLoader = this.pickFirstLoader(adLoader.isBidding());
            if (replacementLoader != null) {

                AppLogger2.infoAndSave(this.debugTag, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + replacementLoader.getPositionId(), this.ready);
                this.trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                this.detachLoader(adLoader);
                this.enqueueLoader(replacementLoader);
                // Each recursive call replaces the tail once more. The recursion ends when a
                // candidate passes the check above or pickFirstLoader returns null.
                boolean booResult = this.isReady();
                long endTimeMillis = System.currentTimeMillis();

                long duration = 1709745971219L;

                if (endTimeMillis - startTimeMillis > duration) {

                    System.out.println(endTimeMillis - startTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return booResult;
            }
            long endTimeMillis = System.currentTimeMillis();

            long duration = 1709745971219L;

            if (endTimeMillis - startTimeMillis > duration) {

                System.out.println(endTimeMillis - startTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }
        long endTimeMillis = System.currentTimeMillis();

        long duration = 1709745971219L;

        if (endTimeMillis - startTimeMillis > duration) {

            System.out.println(endTimeMillis - startTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return false;
    }

    @Override
    public void showAd(Activity activity, int adStyle) {
        long startTimeMillis = System.currentTimeMillis();

        AppLogger2.infoAndSave(this.debugTag, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), this.ready);
        if (this.filled) {
            AdLoader adLoader = this.tailLoader;
            if (adLoader == null) {
                // Decides who hears about a missing tail. When the manager reports isStateBit8 and
                // a listener exists, the listener gets error 506 directly through onError. Every
                // other case goes through notifyListener with error 509.
                if (this.getManager() != null && this.getManager().isStateBit8() && this.listener != null) {

                    this.listener.onError(new AdError3(506, StringDecoder.decode(new byte[]{}, new byte[]{})));
                    long endTimeMillis = System.currentTimeMillis();

                    long duration = 1709745971219L;

                    if (endTimeMillis - startTimeMillis > duration) {

                        System.out.println(endTimeMillis - startTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    return;
                }

                AppLogger2.infoAndSave(this.debugTag, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), this.ready);
                this.notifyListener(new AdError3(509, StringDecoder.decode(new byte[]{}, new byte[]{})));
                long endTimeMillis = System.currentTimeMillis();

                long duration = 1709745971219L;

                if (endTimeMillis - startTimeMillis > duration) {

                    System.out.println(endTimeMillis - startTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return;
            }
            // Set before any further checks, so events from this loader reach this handler on
            // every path that follows.
            adLoader.setLoadListener(this);
            AppLogger2.infoAndSave(this.debugTag, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), this.ready);
            boolean consumed = adLoader.isConsumed();
            boolean expired = LoaderEntry2.isExpired(adLoader);
            if (consumed || expired) {
                // When the loader is both consumed and expired, the consumed message wins. The
                // chosen reason is reused in the log line, the markShowFailed text and the 503
                // error.
                String reason = consumed ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});

                AppLogger2.infoAndSave(this.debugTag, this.logTag + reason + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId(), this.ready);
                this.detachLoader(adLoader);
                // pickLoader can hand back the same loader that was just detached. That result is
                // set to null, so the method does not recurse into showAd with the loader that was
                // just rejected.
                AdLoader replacementLoader = this.pickLoader(adLoader.isBidding(), true);
                if (replacementLoader == adLoader) {
                    replacementLoader = null;
                }
                if (replacementLoader != null) {

                    AppLogger2.infoAndSave(this.debugTag, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + replacementLoader.getPositionId(), this.ready);
                    this.trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    this.removeLoaderInternal(adLoader, false);
                    this.enqueueLoader(replacementLoader);
                    // Recursive call with the replacement as tail. It goes through the same
                    // checks, and replaces again if the replacement is also consumed or expired.
                    this.showAd(activity, adStyle);
                } else {

                    AppLogger2.infoAndSave(this.debugTag, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), this.ready);
                    // Same error split as for a missing tail: 506 straight to the listener when
                    // isStateBit8 holds, otherwise 503 through notifyListener. In both cases the
                    // loader is marked show-failed first.
                    if (this.getManager() != null && this.getManager().isStateBit8() && this.listener != null) {
                        adLoader.markShowFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));

                        this.listener.onError(new AdError3(506, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        long endTimeMillis = System.currentTimeMillis();

                        long duration = 1709745971219L;

                        if (endTimeMillis - startTimeMillis > duration) {

                            System.out.println(endTimeMillis - startTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        return;
                    }
                    adLoader.markShowFailed(StringDecoder.decode(new byte[]{}, new byte[]{}) + reason);
                    this.notifyListener(new AdError3(503, reason));
                }
                long endTimeMillis = System.currentTimeMillis();

                long duration = 1709745971219L;

                if (endTimeMillis - startTimeMillis > duration) {

                    System.out.println(endTimeMillis - startTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return;
            }

            AppLogger2.debug(this.debugTag, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId());

            // Computed once for the current loader. preload and findLoaders both receive it when
            // they look for the next loader.
            boolean hasInterval = AdIntervalGate.hasInterval(adLoader);
            AdLoader nextLoader;
            // Chooses how the next loader is found. When sdkEnabled is false, preload returns a
            // single candidate. When it is true, findLoaders returns a main loader and a backup,
            // and loadWithFallback may be started.
            if (!this.sdkEnabled) {
                nextLoader = this.preload(adLoader, hasInterval);
                if (nextLoader != null) {
                    this.trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // When a next loader exists, it takes the old loader's place in the chain. The
                    // old loader is then saved under sourceId unless it is already cached, and the
                    // manager is asked to save the cache for sourceId.
                    this.detachLoader(adLoader);
                    this.enqueueLoader(nextLoader);
                    if (!adLoader.isCached()) {
                        this.saveLoader(this.sourceId, adLoader);
                        this.getManager().saveToCache(this.sourceId);
                    }

                    AppLogger2.debug(this.debugTag, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getDisplayInfo() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getDisplayInfo() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    // No next loader was found. If AdIntervalGate.canShowAd allows the current
                    // loader, it is dropped from the cache and reported with status 1. filled is
                    // cleared and error -500 goes to the listener, so this showAd ends without
                    // showing anything.
                    if (AdIntervalGate.canShowAd(adLoader)) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        AppLogger2.warn(this.debugTag, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adLoader.isCached()) {
                            AppLogger2.debug(this.debugTag, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            adLoader.removeFromCache();
                        }

                        ReportBuilder.reportStatus(adLoader.getReportParams(), 1);
                        this.filled = false;
                        if (this.listener != null) {
                            this.listener.onError(new AdError3(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }

                        long endTimeMillis = System.currentTimeMillis();

                        long duration = 1709745971219L;

                        if (endTimeMillis - startTimeMillis > duration) {

                            System.out.println(endTimeMillis - startTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        return;
                    }

                    AppLogger2.debug(this.debugTag, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // When canShowAd returns false, the current loader is kept and goes on to be
                    // reported or shown below.
                    nextLoader = adLoader;
                }
            } else {
                // findLoaders returns a two-slot array. Index 0 is the loader to show and index 1
                // is the backup passed to loadWithFallback; either may be null.
                AdLoader[] findLoaders = this.findLoaders(adLoader, hasInterval);
                nextLoader = findLoaders[0];
                AdLoader backupLoader = findLoaders[1];
                if (nextLoader != null) {
                    // The old loader is removed from the cache before the swap. It is then saved
                    // under sourceId only when isCached reports false afterwards.
                    if (adLoader.isCached()) {
                        adLoader.removeFromCache();
                    }

                    this.trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    this.detachLoader(adLoader);
                    this.enqueueLoader(nextLoader);
                    if (!adLoader.isCached()) {
                        this.saveLoader(this.sourceId, adLoader);
                        this.getManager().saveToCache(this.sourceId);
                    }

                    // Unlike the sdkEnabled-false path, a successful swap here also reports status
                    // 1, but only when canShowAd allows the old loader.
                    if (AdIntervalGate.canShowAd(adLoader)) {
                        ReportBuilder.reportStatus(adLoader.getReportParams(), 1);
                    }

                    AppLogger2.debug(this.debugTag, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getDisplayInfo() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getDisplayInfo() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    if (AdIntervalGate.canShowAd(adLoader)) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        AppLogger2.warn(this.debugTag, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adLoader.isCached()) {
                            AppLogger2.debug(this.debugTag, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            adLoader.removeFromCache();
                        }

                        ReportBuilder.reportStatus(adLoader.getReportParams(), 1);
                        this.filled = false;
                        if (this.listener != null) {
                            this.listener.onError(new AdError3(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }

                        long endTimeMillis = System.currentTimeMillis();

                        long duration = 1709745971219L;

                        if (endTimeMillis - startTimeMillis > duration) {

                            System.out.println(endTimeMillis - startTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        return;
                    }

                    AppLogger2.debug(this.debugTag, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    nextLoader = adLoader;
                }

                // Starts a load of nextLoader, with the old loader and the backup, only when a
                // manager exists and nextLoader's eCPM is not below its limit. This is the same
                // test that decides between reporting and showing below.
                if (this.manager != null && !this.manager.isEcpmBelowLimit(null, nextLoader)) {
                    AdLoaderUtils2.loadWithFallback(nextLoader, adLoader, backupLoader);
                }
            }

            // A null manager, or an eCPM below the limit, means the chosen loader is passed to
            // reportLoad and nothing is shown. Otherwise a copy bound to this handler's context,
            // manager, session store, placement and listener is shown. That copy is held in the
            // variable named manager.
            if (this.manager == null || this.manager.isEcpmBelowLimit(null, nextLoader)) {
                this.reportLoad(nextLoader);
            } else {
                AdLoader manager = nextLoader.copyFor(this.context, this.getManager(), this.sessionStore, this.placementId, this.listener);

                // The copy reports back to this handler, as the original tail did after
                // setLoadListener above.
                manager.setLoadListener(this);
                manager.show(activity, adStyle);
            }
        } else {

            AppLogger2.infoAndSave(this.debugTag, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), this.ready);
            this.notifyListener(new AdError3(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
        }

        long endTimeMillis = System.currentTimeMillis();

        long duration = 1709745971219L;

        if (endTimeMillis - startTimeMillis > duration) {

            System.out.println(endTimeMillis - startTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void onLoaderAdded(AdLoader adLoader) {
        long startTimeMillis = System.currentTimeMillis();

        if (adLoader == null) {
            long endTimeMillis = System.currentTimeMillis();

            long duration = 1709745971219L;

            if (endTimeMillis - startTimeMillis > duration) {

                System.out.println(endTimeMillis - startTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }
        AppLogger2.infoAndSave(this.debugTag, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getLoaderTag() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}), this.ready);

        this.dispatchLoader(adLoader);

        long endTimeMillis = System.currentTimeMillis();

        long duration = 1709745971219L;

        if (endTimeMillis - startTimeMillis > duration) {

            System.out.println(endTimeMillis - startTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

}
