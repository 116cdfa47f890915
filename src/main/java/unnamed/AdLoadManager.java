/*
 * Runs a waterfall of ad loaders for one placement and picks the one to show. It walks the loader
 * chain it inherits from AdLoaderGroup and finds the usable loader with the highest eCPM. It
 * weighs that loader against a result group that arrives through Observer updates, against a floor
 * price, and against the next layer's queue, then enqueues the winner and tells the manager and
 * the listener. Each loader's result comes in through onLoaderResult, which holds bidding loaders
 * behind a timeout message on loadHandler and tracks them in loaderStates. Selection runs later in
 * requestAd or checkAndDispatch, both on the main thread. setStrategy must run before onReset,
 * onLoaderResult or onRelease, since each of them reads adConfig.
 */
package unnamed;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

import android.os.SystemClock;
import android.annotation.SuppressLint;
import java.util.Observable;
public abstract class AdLoadManager extends AdLoaderGroup implements Observer {
    /**
     * Caps the walk in checkLoaderChain, so a chain that loops back on itself still ends after 25
     * steps.
     */
    private static final int RETRY_LIMIT = 25;
    /**
     * The message code that scheduleTimeout posts (as the literal 1) and that loadHandler checks;
     * onLoaderResult also removes pending messages by this code.
     */
    public static final int MSG_LOAD_SUCCESS = 1;
    public static final int STATUS_NONE = -1;
    /**
     * Set only by setStrategy. onReset, onLoaderResult and onRelease call it without a null check,
     * so they need setStrategy to have run first.
     */
    private LoadStrategy adConfig;
    /**
     * Nothing shown here assigns this field, so it stays false. If it were true, checkAndDispatch
     * would skip its best-loader search and onChainEmpty would go on past its adLoaded check.
     */
    private boolean allowRetry;
    /**
     * Set to true when the chosen loader is a loaded bidder. checkAndDispatch then starts a bid
     * flow for the head loader, and onChainEmpty waits or finishes based on it.
     */
    private boolean adLoaded;
    /**
     * The waterfall group last handed to onResultReceived. It may be null; onChainEmpty and
     * tryPreloadNext read its active and chain-integrity state.
     */
    public AdWaterfall adResult;
    private AdLoader delayedLoader;
    /**
     * The following layer set by setSuccessor. checkAndDispatch compares its empty-callback queue
     * by price, and destroy destroys it too.
     */
    public AdLoaderGroup nextLayer;
    /**
     * Makes the no-argument finishLoading run its settle step only once. Nothing shown here sets
     * it back to false.
     */
    private boolean finished = false;
    /**
     * The bidding loader recorded by requestAd or checkAndDispatch. stopLoading passes it to
     * processLoader.
     */
    private AdLoader currentLoader;
    public AdLoader resultLoader; //当前广告
    /**
     * Set to true by onResultReceived. While it is false, requestAd requires the floor price to be
     * met, and onChainEmpty waits for a result.
     */
    public boolean bidDisabled;
    /**
     * True when the result group was null or had no active loader. With noFill set,
     * checkAndDispatch skips the next-layer price check, and requestAd may fall back to
     * startLoading.
     */
    public boolean noFill;
    /**
     * Set only by stopLoading and stopLoadingWith. It lets checkAndDispatch go on without waiting
     * for checkLoaderChain to report a settled chain.
     */
    public boolean cancelled;
    /**
     * Once a selection finishes, this is set to true. After that, requestAd, checkAndDispatch and
     * setFloorPrice return early, and onLoaderResult tells the manager the source is finished.
     */
    public boolean isCancelled;
    /**
     * Carries the timeout tasks and delayed bid starts. Several places clear it with
     * removeCallbacksAndMessages(null), which drops every pending task, not just one.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Runs the bid timeout. When the message that scheduleTimeout posted arrives, it marks that
     * loader true in loaderStates, so onLoaderResult and isChainReady can treat the bid as timed
     * out.
     */
    public final Handler loadHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            long startTime = System.currentTimeMillis();
            if (msg.what == MSG_LOAD_SUCCESS) {
                AdLoader loader = (AdLoader) msg.obj;
                loaderStates.put(loader, true); // 记录广告装载成功
                AppLogger2.infoAndSave(debugTag, logTag +
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                        + loader.getSource().getName() +
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                        + loader.getAdId() +
                        StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
            }
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1709745971197L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    };
    public boolean preloadEnabled;
    public boolean loadCompleted = false;
    /**
     * Keys are bidding loaders waiting on a bid. false means the timeout is still pending and true
     * means it has fired. onLoaderResult removes an entry once the loader is resolved.
     */
    private final Map<AdLoader, Boolean> loaderStates = new HashMap<>(); // 记录每个广告装载状态
    /**
     * The value -1 means no floor has been received. Any negative value makes requestAd's bid path
     * return without choosing.
     */
    private double floorPrice = -1;

    public AdLoadManager(PageModel page) {
        super(page);
    }


    /**
     * Records the result group and then starts selection once the chain is complete or preload is
     * on. resultLoader is updated only for a non-null group, so a null group keeps the previous
     * resultLoader while noFill becomes true.
     */
    private void onResultReceived(AdWaterfall adGroup) {
        long startTime = System.currentTimeMillis();
        adResult = adGroup;
        bidDisabled = true;
        if (adGroup == null) {
            noFill = true;
        } else {
            noFill = (resultLoader = adGroup.getActiveLoader()) == null;
        }

        // sdkEnabled sends selection through requestAd by way of postInit; otherwise
        // checkAndDispatch runs through scheduleSelectAndLoad. Both run on the main thread.
        if (checkChainIntegrity() || preloadEnabled) {
            if (sdkEnabled) {
                postInit();
            } else {
                scheduleSelectAndLoad();
            }
        } else {
            AppLogger2.infoAndSave(debugTag,
                    logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                    ready);
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1709745971199L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Walks at most RETRY_LIMIT loaders from the head of the chain
    private boolean checkLoaderChain() {
        long startTime = System.currentTimeMillis();
        // Returns false at the first loader that finished with success and at the first loader
        // that has not finished, so true means every visited loader finished and failed. An empty
        // chain also returns true.
        AdLoader current = headLoader;
        int iteration = RETRY_LIMIT;

        while (current != null && iteration > 0) {
            if (current.loadFinished) {
                if (current.loadSucceeded) {
                    long endTime2 = System.currentTimeMillis() - startTime;
                    if (endTime2 > 1709745971198L) {
                        System.out.println(endTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
                iteration--;
                current = current.getNext();
            } else {
                long endTime2 = System.currentTimeMillis() - startTime;
                if (endTime2 > 1709745971198L) {
                    System.out.println(endTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        }
        // iteration only reaches 0 when the cap stopped the walk. The Throwable records the
        // caller's stack in the debug log.
        if (iteration == 0 && AppLogger2.getEnabled()) {
            AppLogger2.debugWithThrowable(debugTag, logTag +
                    StringDecoder.decode(new byte[]{}, new byte[]{}), new Throwable());
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1709745971198L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Finalizes a choice that requestAd or setFloorPrice has already enqueued. It marks the active
     * loader used, runs onChainEmpty and fillFromSdk, and then notifies the listener on the main
     * thread and the manager.
     */
    private void processLoadedAd() {
        long startTime = System.currentTimeMillis();
        AdLoader loader = getActiveLoader();
        if (loader != null) {
            // The trace is added only for a loader that is ready or valid; markUsed still runs for
            // any non-null loader.
            if (loader.isReady() || loader.isValid()) {
                appendTrace(loader, resultLoader);
            }
            loader.markUsed();
        }

        String loaderInfo = loader != null
                ? StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdType()
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + loader.getAdId()
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + loader.getEcpm()
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                : "";
        AppLogger2.infoAndSave(debugTag, logTag +
                StringDecoder.decode(new byte[]{}, new byte[]{})
                + loaderInfo, ready);
        AppLogger2.infoAndSave(debugTag,
                logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                ready);

        onChainEmpty();
        fillFromSdk(loader);
        // The active loader is read again here because fillFromSdk may have changed which loader
        // is active, and the log should show the current one.
        loader = getActiveLoader();
        loaderInfo = loader != null
                ? StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdType()
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + loader.getAdId()
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + loader.getEcpm()
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                : "";
        AppLogger2.infoAndSave(debugTag,
                logTag + StringDecoder.decode(new byte[]{}, new byte[]{})
                + loaderInfo, ready);

        HandlerUtils.runOnMainThread(() -> notifyActiveAdLoaded()); // 在主线程中执行
        // From here on, requestAd, checkAndDispatch and setFloorPrice return early, so one
        // selection cannot run twice.
        isCancelled = true;
        if (manager != null) {
            manager.onSourceLoaded(sourceId);
        }

        loader = getActiveLoader();
        String loaderClass = loader != null ? loader.getAdId() : "";
        AppLogger2.infoAndSave(debugTag,
                logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        loaderClass
                + StringDecoder.decode(new byte[]{}, new byte[]{}),
                ready);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1709745971198L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * loader must be non-null because its ad id is read with no check. startLoading only calls
     * this after finding a best loader.
     */
    private void notifyAdLoaded(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        AppLogger2.infoAndSave(debugTag,
                logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        loader.getAdId()
                + StringDecoder.decode(new byte[]{}, new byte[]{}),ready);
        if (listener != null) {
            listener.onAdLoaded();
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1709745971199L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The selection path when sdkEnabled is off. It waits until the chain has settled, takes the
     * best loader, and checks it against the next layer's queue, the manager's bid limit and
     * resultLoader. It then links and loads the winner, finishes the chain and notifies the
     * listener and the manager.
     */
    private void checkAndDispatch() {
        long time3 = System.currentTimeMillis();
        // After a completed selection, this puts resultLoader back into its own group's store and
        // cache, unless it is already the active loader here.
        if (isCancelled) {
            if (this.resultLoader != null) {
                AdLoader activeLoader = getActiveLoader();
                if (activeLoader != null && activeLoader == this.resultLoader) {
                    long percent = System.currentTimeMillis() - time3;
                    if (percent > 1709745971199L) {
                        System.out.println(percent + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return;
                }
                if (this.resultLoader.getGroup() != null) {
                    this.resultLoader.getGroup().saveLoader(sourceId, this.resultLoader);
                    if (this.resultLoader.getLoadTask() != null) {
                        this.resultLoader.getLoadTask().saveToCache(sourceId);
                    }
                }
            }
            long timeCost = System.currentTimeMillis() - time3;
            if (timeCost > 1709745971199L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        // Outside preload, and unless stopLoading has set cancelled, this returns while any loader
        // is unfinished or one has succeeded. A later result calls back in through onChainEmpty or
        // update.
        if (!preloadEnabled && !cancelled && !checkLoaderChain()) {
            AppLogger2.infoAndSave(debugTag,
                    logTag + StringDecoder.decode(new byte[]{},
                            new byte[]{}), ready);
            long timeCost = System.currentTimeMillis() - time3;
            if (timeCost > 1709745971199L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        AppLogger2.info(debugTag, logTag + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        // With allowRetry set, newLoader is null and the flow goes to the resultLoader branches
        // below.
        AdLoader newLoader = allowRetry ? null : findBestLoader();
        if (newLoader == null) {
            AppLogger2.info(debugTag, logTag + (StringDecoder.decode(new byte[]{},
                            new byte[]{})));
        } else {
            AppLogger2.info(debugTag, logTag + (StringDecoder.decode(new byte[]{},
                    new byte[]{})) + newLoader.getName() + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + newLoader.getEcpm());
        }

        boolean checked = false;
        AdLoader bidLoader;
        // When a result is present, newLoader must beat the next layer, or this returns. For
        // example, with newLoader at 5 and a non-sticky head at 8 and tail at 3, the tail is taken
        // as bidLoader. With the head at 4, the head is taken. A sticky head priced above 5 makes
        // this return.
        if (!noFill) {
            AppLogger2.infoAndSave(debugTag,
                    logTag + StringDecoder.decode(new byte[]{},
                            new byte[]{}), ready);
            if (newLoader != null && nextLayer != null) {
                LoaderQueue queue = nextLayer.getEmptyCallback();
                AdLoader insert = queue.head;
                bidLoader = queue.tail;
                double ecpm = newLoader.getPrice();
                if (insert != null) {
                    double ecpm2 = insert.getPrice();
                    AppLogger2.info(debugTag,
                            logTag + (StringDecoder.decode(new byte[]{},
                                    new byte[]{})) + insert.getName() + StringDecoder.decode(new byte[]{},
                                    new byte[]{}) + ecpm2);
                    if (ecpm >= ecpm2) {
                        AppLogger2.info(debugTag,
                                logTag + (StringDecoder.decode(new byte[]{},
                                        new byte[]{})));
                        checked = true;
                    } else {
                        if (insert.sticky) {
                            insert = null;
                        } else {
                            // A non-sticky head that outprices newLoader with no tail still counts
                            // as passing, but no next-layer loader is carried forward.
                            if (bidLoader == null) {
                                AppLogger2.info(debugTag,
                                        logTag + (StringDecoder.decode(new byte[]{},
                                                new byte[]{})));
                                insert = null;
                                checked = true;
                            } else {
                                double ecpm3 = bidLoader.getPrice();
                                AppLogger2.info(debugTag,
                                        logTag + (StringDecoder.decode(new byte[]{},
                                                new byte[]{})) + bidLoader.getName() + StringDecoder.decode(new byte[]{},
                                                new byte[]{}) + ecpm3);
                                if (ecpm >= ecpm3) {
                                    AppLogger2.info(debugTag,
                                            logTag + (StringDecoder.decode(new byte[]{},
                                                    new byte[]{})));
                                    insert = bidLoader;
                                    checked = true;
                                } else {
                                    insert = null;
                                }
                            }
                        }
                    }
                    // bidLoader now holds the next-layer loader that newLoader beat, or null. The
                    // final linking step may chain it after newLoader.
                    bidLoader = insert;
                } else if (bidLoader != null) {
                    double ecpm2 = bidLoader.getPrice();
                    AppLogger2.info(debugTag,
                            logTag + (StringDecoder.decode(new byte[]{},
                                    new byte[]{})) + bidLoader.getName() + StringDecoder.decode(new byte[]{},
                                    new byte[]{}) + ecpm2);
                    if (ecpm >= ecpm2) {
                        AppLogger2.info(debugTag,
                                logTag + (StringDecoder.decode(new byte[]{},
                                        new byte[]{})));
                        checked = true;
                    } else {
                        bidLoader = null;
                    }
                } else {
                    bidLoader = null;
                }
            } else {
                bidLoader = null;
            }
            // A missing newLoader or nextLayer also leaves checked false, so a result with no
            // local candidate ends here.
            if (!checked) {
                long timeCost = System.currentTimeMillis() - time3;
                if (timeCost > 1709745971199L) {
                    System.out.println(timeCost + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return;
            }
        } else {
            bidLoader = null;
        }
        if (newLoader != null) {
            AppLogger2.infoAndSave(debugTag,
                    logTag + StringDecoder.decode(new byte[]{},
                            new byte[]{}), ready);
            // notClosed starts as the opposite of closed. In the closed branch it becomes true
            // only when the bid limit is met or is absent; otherwise the below-limit block runs
            // and nothing further happens for newLoader.
            boolean notClosed = !this.manager.isClosed();
            boolean closed = this.manager.isClosed();
            Double limitEcpm = this.manager.getBidLimitEcpm();
            if (closed) {
                // The best local loader is below the manager's bid limit. Every loaded bidder from
                // newLoader onward, and every loaded sticky bidding loader, is told it lost to
                // newLoader, and resultLoader is loaded instead.
                if (limitEcpm != null && newLoader.getEcpm() < limitEcpm) {
                    AppLogger2.infoAndSave(debugTag,
                            logTag + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + newLoader.ecpmValue + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + this.manager.getBidLimitEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
                    for (AdLoader chainLoader = newLoader; chainLoader != null; chainLoader = chainLoader.getNext()) {
                        if (chainLoader.isLoaded()) {
                            if (chainLoader.isBidder()) {
                                chainLoader.reportBidLoss(newLoader);
                            } else if (chainLoader.bidding && chainLoader.sticky) {
                                chainLoader.reportBidLoss(newLoader);
                            }
                        }
                    }
                    this.loading = false;
                    filled = true;
                    adLoaded = false;
                    if (this.resultLoader != null) {
                        AdLoaderGroup loaderChainMgr = this.resultLoader.getGroup();
                        if (loaderChainMgr != null) {
                            trace.append(StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                            loaderChainMgr.removeLoaderInternal(this.resultLoader, false);
                        }
                        processLoader(this.resultLoader);
                    }
                } else {
                    AppLogger2.infoAndSave(debugTag,
                            logTag + StringDecoder.decode(new byte[]{},
                                    new byte[]{}) + this.manager.getBidLimitEcpm(), ready);
                    notClosed = true;
                }
            }
            if (notClosed) {
                // A present result with checked false has already returned above, so this branch
                // is reached only with noFill set and bidDisabled false. Here newLoader is
                // measured only against resultLoader.
                if (!checked && (!noFill || !bidDisabled)) {
                    AppLogger2.infoAndSave(debugTag, logTag + (StringDecoder.decode(new byte[]{},
                            new byte[]{})) + newLoader.getEcpm() + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + this.resultLoader.getEcpm(), ready);
                    if (newLoader.getEcpm() >= this.resultLoader.getEcpm()) {
                        AppLogger2.infoAndSave(debugTag, logTag + (StringDecoder.decode(new byte[]{},
                                new byte[]{})), ready);
                        AdLoader betterLoader = findBetterLoader(newLoader);
                        // newLoader is followed by the better of the other finished loaders when
                        // it beats resultLoader; otherwise resultLoader follows, so a fallback
                        // stays linked.
                        newLoader.setNext(betterLoader != null && betterLoader.getEcpm() > this.resultLoader.getEcpm() ? betterLoader : this.resultLoader);
                        if (newLoader.isLoaded() && newLoader.isBidder()) {
                            adLoaded = true;
                        }
                        processLoader(newLoader);
                    } else {
                        AppLogger2.infoAndSave(debugTag,
                                logTag + (StringDecoder.decode(new byte[]{},
                                        new byte[]{})), ready);
                        filled = true;
                        // resultLoader wins here, but newLoader still meets the bid limit. A
                        // non-sticky bidder is taken out of the chain and its start is delayed by
                        // timeout, and a sticky non-bidder is saved and reported instead.
                        if (this.manager.isClosed() && this.manager.getBidLimitEcpm() != null && newLoader.getPrice() >= this.manager.getBidLimitEcpm()) {
                            AppLogger2.infoAndSave(debugTag,
                                    logTag + (StringDecoder.decode(new byte[]{},
                                            new byte[]{})) + this.manager.getBidLimitEcpm(), ready);
                            trace.append(StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                            removeLoaderInternal(newLoader, false);
                            newLoader.setNext(null);
                            if (newLoader.isBidder()) {
                                if (!newLoader.sticky) {
                                    isCancelled = true;
                                    delayedLoader = newLoader;
                                    mainHandler.postDelayed(() -> startLoaderAsync(newLoader), timeout);
                                    ((BidAdLoader) newLoader).runLoadFlow();
                                }
                            } else if (newLoader.sticky) {
                                AppLogger2.infoAndSave(debugTag,
                                        logTag + (StringDecoder.decode(new byte[]{},
                                                new byte[]{})), ready);
                                saveLoader(sourceId, newLoader);
                                reportLoad(newLoader);
                            }
                        }
                        if (this.resultLoader != null) {
                            AdLoaderGroup loaderChainMgr = this.resultLoader.getGroup();
                            if (loaderChainMgr != null) {
                                trace.append(StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                                loaderChainMgr.removeLoaderInternal(this.resultLoader, false);
                            }
                        }
                        processLoader(this.resultLoader);
                    }
                } else {
                    if (checked) {
                        AppLogger2.infoAndSave(debugTag, logTag + (StringDecoder.decode(new byte[]{},
                                new byte[]{})), ready);
                    }
                    if (noFill && bidDisabled) {
                        AppLogger2.infoAndSave(debugTag, logTag + (StringDecoder.decode(new byte[]{},
                                new byte[]{})), ready);
                    }
                    // bidLoader comes after newLoader only when it is a sticky bidding loader and
                    // either no better loader exists or its eCPM is higher than the better
                    // loader's; in every other case betterLoader follows.
                    AdLoader betterLoader = findBetterLoader(newLoader);
                    newLoader.setNext(bidLoader == null || !bidLoader.bidding || !bidLoader.sticky
                            || betterLoader != null && !(bidLoader.getEcpm() > betterLoader.getEcpm()) ? betterLoader : bidLoader);
                    if (newLoader.isLoaded() && newLoader.isBidder()) {
                        adLoaded = true;
                    }
                    processLoader(newLoader);
                }
            }
        } else {
            AppLogger2.infoAndSave(debugTag, logTag + (StringDecoder.decode(new byte[]{},
                    new byte[]{})), ready);
            // No local candidate and the result has arrived with noFill set, so onChainEmpty
            // decides whether to finish. With bidding still enabled, resultLoader is loaded
            // instead.
            if (bidDisabled) {
                onChainEmpty();
                long timeCost = System.currentTimeMillis() - time3;
                if (timeCost > 1709745971199L) {
                    System.out.println(timeCost + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return;
            }
            AppLogger2.infoAndSave(debugTag, logTag + (StringDecoder.decode(new byte[]{},
                    new byte[]{})) + filled, ready);
            filled = true;
            if (this.resultLoader != null) {
                AdLoaderGroup loaderChainMgr = this.resultLoader.getGroup();
                if (loaderChainMgr != null) {
                    trace.append(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    loaderChainMgr.removeLoaderInternal(this.resultLoader, false);
                }
            }
            processLoader(this.resultLoader);
        }
        // Settles the chain before dispatch. finishLoading reports losses to the other loaders and
        // keeps only the winner from getLoader.
        finishLoading();
        if (adLoaded) {
            AppLogger2.infoAndSave(debugTag,
                    logTag + (StringDecoder.decode(new byte[]{},
                            new byte[]{})), ready);
            AdLoader head = getLoader();
            if (head == null) {
                if (!filled) {
                    AppLogger2.warn(debugTag, logTag + (StringDecoder.decode(new byte[]{},
                            new byte[]{})));
                }
            } else {
                head.start();
            }
            // A loaded, non-sticky bidding head starts its bid flow and schedules postLoad after
            // the timeout. It then returns before the listener is notified, so notification is
            // left to that later step.
            if (head instanceof BidAdLoader) {
                if (head.isLoaded() && head.isBidder()) {
                    if (!head.sticky) {
                        AppLogger2.infoAndSave(debugTag,
                                logTag + (StringDecoder.decode(new byte[]{},
                                        new byte[]{})), ready);
                        currentLoader = head;
                        isCancelled = true;
                        mainHandler.postDelayed(() -> {
                            postLoad(null);
                        }, timeout);
                        ((BidAdLoader) currentLoader).runLoadFlow();
                        currentLoader.timer.setStartTime(SystemClock.uptimeMillis());
                        long timeCost = System.currentTimeMillis() - time3;
                        if (timeCost > 1709745971199L) {
                            System.out.println(timeCost + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                        return;
                    }
                }
            }
        }
        // This is the normal finish: start the active loader, let onChainEmpty and fillFromSdk
        // run, then notify the listener on a worker thread through ThreadUtils and save the source
        // to the manager's cache.
        AdLoader head = getActiveLoader();
        if (head != null) {
            if (head.isLoaded() || head.needsReload()) {
                appendTrace(head, this.resultLoader);
            }
            head.start();
        }
        onChainEmpty();
        String log4 = "";
        if (head != null) {
            log4 = StringDecoder.decode(new byte[]{},
                    new byte[]{}) + head.getSourceName() + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + head.getName() + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + head.getEcpm() + StringDecoder.decode(new byte[]{},
                    new byte[]{});
        }
        AppLogger2.infoAndSave(debugTag, logTag + (StringDecoder.decode(new byte[]{},
                new byte[]{})) + log4, ready);
        AppLogger2.infoAndSave(debugTag, logTag + (StringDecoder.decode(new byte[]{},
                new byte[]{})), ready);
        fillFromSdk(head);
        String log3 = "";
        head = getActiveLoader();
        if (head != null) {
            log3 = StringDecoder.decode(new byte[]{},
                    new byte[]{}) + head.getSourceName() + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + head.getName() + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + head.getEcpm() + StringDecoder.decode(new byte[]{},
                    new byte[]{});
        }
        AppLogger2.infoAndSave(debugTag, logTag + (StringDecoder.decode(new byte[]{},
                new byte[]{})) + log3, ready);
        ThreadUtils.execute(() -> {
            notifyLoaded();
        });
        isCancelled = true;
        if (this.manager != null) this.manager.saveToCache(sourceId);
        long timeCost = System.currentTimeMillis() - time3;
        if (timeCost > 1709745971199L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public boolean isLoading;

    private boolean hasLoaded;

    /**
     * Marks a given loader consumed and clears the loading flags. Both branches then call the
     * no-argument finishLoading, so preload does not change what happens next.
     */
    private void finishLoading(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        if (adLoader != null) {
            this.trace.append(XReadProperties.decode(new byte[]{}, new byte[]{}));
            markConsumed(adLoader);
        }
        this.isLoading = false;
        this.loading = false;
        this.hasLoaded = true;
        if (this.preload) {
            finishLoading();
        } else {
            finishLoading();
        }
        // Report the elapsed time when it passes the threshold
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709745971198L) {
            System.out.println(currentTimeMillis2 + XReadProperties.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports the filled loader to the manager log and the listener. getLoader gives null unless
     * filled is set, in which case only the position id falls back to an empty string.
     */
    private void notifyAdLoaded() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader adLoader = getLoader();
        AdPositionLoader2 positionLoader = this.manager;
        if (positionLoader != null && adLoader != null) {
            positionLoader.appendLog(XReadProperties.decode(new byte[]{}, new byte[]{}) + adLoader.getAdSource().getName());
            this.manager.appendLog(XReadProperties.decode(new byte[]{}, new byte[]{}) + adLoader.getAdType());
            this.manager.appendLog(XReadProperties.decode(new byte[]{}, new byte[]{}) + adLoader.getPriority());
            this.manager.appendLog(XReadProperties.decode(new byte[]{}, new byte[]{}) + this.manager.isEnabled());
            this.manager.appendLog(XReadProperties.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId());
        }
        String positionId = adLoader != null ? adLoader.getPositionId() : "";
        AppLogger2.infoAndSave(this.debugTag, this.logTag + XReadProperties.decode(new byte[]{}, new byte[]{}) + positionId + XReadProperties.decode(new byte[]{}, new byte[]{}), this.ready);
        if (listener != null) {
            listener.onAdLoaded();
        }
        // Report the elapsed time when it passes the threshold
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709745971199L) {
            System.out.println(currentTimeMillis2 + XReadProperties.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 执行广告请求的核心方法
     * 负责选择最佳加载器并处理加载结果
     */
    private void requestAd() {
        // Starts with two early exits. A finished selection only reports the load result to the
        // manager, and outside preload an incomplete chain makes this wait.
        long startTime = System.currentTimeMillis();
        if (isCancelled) {
            AppLogger2.info(debugTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (getManager() != null) {
                getManager().notifyLoadResult(sourceId);
            }
            long endTime = System.currentTimeMillis();

            if (endTime - startTime > 1709745971199L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 非预加载模式下检查加载链是否有效
        if (!preloadEnabled && !checkChainIntegrity()) {
            AppLogger2.infoAndSave(debugTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
            long endTime = System.currentTimeMillis();

            if (endTime - startTime > 1709745971199L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;

        }
        AppLogger2.info(debugTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));

        boolean useBidLoader;
        boolean useNewLoader;

        // findBestLoader only reads the chain, so both calls name the same loader unless the chain
        // changes between them.
        AdLoader preferredLoader = findBestLoader();
        AdLoader bestLoader = findBestLoader();

        if (bestLoader == null) {
            AppLogger2.info(debugTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            AppLogger2.info(debugTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.hasCache() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getPrice());
        }

        // While bidding is on, a best loader is taken only if its price reaches a floor that has
        // already been set. For example, a floor of 2.0 accepts a best loader priced 2.5; a floor
        // still at -1, or a best loader at 1.5, makes this return and wait for setFloorPrice.
        if (!bidDisabled) {

            AppLogger2.debug(debugTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            boolean useFloorPrice = false;
            if (floorPrice >= 0 && bestLoader != null) {
                double bestPrice = bestLoader.getPrice();
                if (bestPrice >= floorPrice) {
                    useFloorPrice = true;
                    AppLogger2.info(debugTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestPrice + StringDecoder.decode(new byte[]{}, new byte[]{}) + floorPrice + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            if (!useFloorPrice) {
                AppLogger2.debug(debugTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endTime = System.currentTimeMillis();

                if (endTime - startTime > 1709745971199L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // 达到底价，使用最佳加载器
            useBidLoader = true;
            useNewLoader = false;

        } else {
            // Once the result has arrived, resultLoader is kept if its index is above the
            // preferred loader's price. This reads resultLoader with no null check, which relies
            // on noFill being false, since only then is resultLoader set from the result.
            boolean hasValidLoader = (preferredLoader != null);

            // 判断当前加载器是否优于候选加载器
            useBidLoader = hasValidLoader &&
                    !noFill &&
                    (resultLoader.getIndex() > preferredLoader.getPrice());

            // 判断是否需要新的加载器
            useNewLoader = useBidLoader;

            // useNewLoader always equals useBidLoader on this path. The else-if for useBidLoader
            // below is reached only from the floor-price path.
            if (useNewLoader) {
                AppLogger2.infoAndSave(debugTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + resultLoader.getIndex() + StringDecoder.decode(new byte[]{}, new byte[]{}) + preferredLoader.getPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
            } else {
                if (!hasValidLoader)
                    AppLogger2.debug(debugTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        // 使用当前加载器
        if (useNewLoader) {
            AppLogger2.infoAndSave(debugTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + resultLoader.getIndex() + StringDecoder.decode(new byte[]{}, new byte[]{}) + preferredLoader.getPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
            filled = true;

            // 将当前加载器从所属分组中移除
            AdLoaderGroup parentGroup = resultLoader.getGroup();
            if (parentGroup != null) {
                trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                parentGroup.removeLoaderInternal(resultLoader, false);
            }

            AdLoader newLoader = resultLoader;
            enqueueLoader(newLoader);

        } else if (useBidLoader) {
            // 使用最佳加载器
            AdLoader newLoader = bestLoader;
            if (newLoader.isLoaded() && newLoader.hasBid()) {
                adLoaded = true;
            }
            enqueueLoader(newLoader);

        } else {
            // 检查是否需要默认请求
            if (!isFilled() && !preloadEnabled) {
                AppLogger2.infoAndSave(debugTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
                long endTime = System.currentTimeMillis();

                if (endTime - startTime > 1709745971199L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            if (bestLoader != null) {
                AppLogger2.infoAndSave(debugTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
                // bidDisabled is always true here, so this test comes down to noFill: with no
                // result loader, the local best is taken outright.
                if (bidDisabled && noFill) {
                    AppLogger2.infoAndSave(debugTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
                    if (bestLoader.isLoaded() && bestLoader.hasBid()) {
                        adLoaded = true;
                    }
                    enqueueLoader(bestLoader);

                } else {
                    AppLogger2.infoAndSave(debugTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}) + resultLoader.getPrice(), ready);
                    if (bestLoader.getPrice() >= resultLoader.getPrice()) {
                        AppLogger2.infoAndSave(debugTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
                        if (bestLoader.isLoaded() && bestLoader.hasBid()) {
                            adLoaded = true;
                        }
                        enqueueLoader(bestLoader);

                    } else {
                        AppLogger2.infoAndSave(debugTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
                        filled = true;
                        if (resultLoader != null) {
                            AdLoaderGroup parentGroup = resultLoader.getGroup();
                            if (parentGroup != null) {
                                trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                parentGroup.removeLoaderInternal(resultLoader, false);
                            }
                        }
                        enqueueLoader(resultLoader);
                    }
                }
            } else {
                AppLogger2.infoAndSave(debugTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
                // With nothing local and nothing from the result, startLoading reports failure to
                // the listener and ends the round.
                if (noFill) {
                    startLoading();
                    long endTime = System.currentTimeMillis();

                    if (endTime - startTime > 1709745971199L) {
                        System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                AppLogger2.infoAndSave(debugTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + category, ready);
                filled = true;
                if (resultLoader != null) {
                    AdLoaderGroup parentGroup = resultLoader.getGroup();
                    if (parentGroup != null) {
                        trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        parentGroup.removeLoaderInternal(resultLoader, false);
                    }
                }
                enqueueLoader(resultLoader);
            }
        }

        // 记录已竞价成功的加载器
        if (adLoaded) {
            filled = findBestLoader() != null;
            AdLoader loader = getLoader();
            if (loader instanceof BidAdLoader) {
                if (loader.isLoaded() && loader.hasBid()) {//竞价成功
                    currentLoader = loader;
                }
            }
        }
        // 处理加载结果
        processLoadedAd();
        long endTime = System.currentTimeMillis();

        if (endTime - startTime > 1709745971199L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs the best loader to the manager and tells the listener a load happened. findBestLoader
     * may run up to twice, once for each block.
     */
    private void notifyLoaded() {
        long startTime = System.currentTimeMillis();
        if (manager != null) {
            AdLoader loader = findBestLoader();
            if (loader != null) {
                manager.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceInfo().getName());
                manager.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPlacement());
                manager.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdType());
                manager.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + manager.isEnabled());
                manager.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderId());
            }
        }
        if (listener != null) {
            AdLoader loader = findBestLoader();
            String loaderId = loader != null ? loader.getLoaderId() : "";
            Logger2.infoAndSave(debugTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderId + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
            listener.onAdLoaded();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971199L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs on the main thread from update. It just passes the event's eCPM to setFloorPrice.
     */
    private void updateFloorPrice(AdSlotData event) {
        long startTime = System.currentTimeMillis();
        setFloorPrice(event.ecpm);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971199L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Setting cancelled first lets checkAndDispatch go on even while the chain is unsettled.
     * processLoader gets currentLoader, which must be non-null because processLoader reads it
     * without a check.
     */
    private void stopLoading() {
        long startTime = System.currentTimeMillis();
        cancelled = true;
        Logger2.infoAndSave(debugTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
        processLoader(currentLoader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971199L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void stopLoadingWith(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        cancelled = true;
        Logger2.infoAndSave(debugTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
        processLoader(adLoader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971199L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Asks the manager for a preload of the placement when this layer is unfilled, or preload is
     * on, and there is no next layer, the result is missing after bidding was disabled, or the
     * result group is active or complete.
     */
    private void tryPreloadNext() {
        long startTime = System.currentTimeMillis();
        Logger2.debug(debugTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean preloadEnabled = this.preloadEnabled || !isFilled();
        boolean shouldRequest = false;
        boolean noNextLayer = this.nextLayer == null;
        boolean missingResult = this.bidDisabled && this.adResult == null;
        AdLoaderGroup adLoaderGroup = this.adResult;
        boolean resultDone = adLoaderGroup != null && (adLoaderGroup.checkChainIntegrity() || this.adResult.active);
        if (noNextLayer || missingResult || resultDone) {
            shouldRequest = true;
        }
        Logger2.debug(debugTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + preloadEnabled + StringDecoder.decode(new byte[]{}, new byte[]{}) + shouldRequest);
        if (preloadEnabled && shouldRequest) {
            getManager().requestPreload(placementId);
            Logger2.debug(debugTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971198L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Hands back the live loaderStates map itself, so changes the caller makes show up in this
     * manager.
     */
    public static Map getLoaderStates(AdLoadManager adLoadManager) {
        long startTime = System.currentTimeMillis();
        Map<AdLoader, Boolean> map = adLoadManager.loaderStates;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971199L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return map;
    }

    /**
     * Posts a what=1 message keyed by the loader, delayed by timeout. If no result removes it
     * first, loadHandler marks the loader true in loaderStates.
     */
    private void scheduleTimeout(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        Message message = Message.obtain(loadHandler, 1, adLoader);
        loadHandler.sendMessageDelayed(message, timeout);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971198L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Returns the first loaded loader that beats the best finished one, else the best finished one.
    private AdLoader findBetterLoader(AdLoader adLoader) {
        // Skips adLoader itself. A loaded, enabled loader ends the walk early when no finished
        // best exists yet or when it beats that best. Finished successful loaders become best only
        // with a higher non-null eCPM. For example, finished 3.0 then loaded 4.0 returns the 4.0
        // loader.
        long startTime = System.currentTimeMillis();
        AdLoader current = this.headLoader;
        if (current == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745971198L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdLoader best = null;
        while (true) {
            if (current == null) {
                current = best;
                break;
            }
            if (current != adLoader) {
                if (current.isEnabled() && current.isLoaded()) {
                    if (best == null && current.ecpm != null) {
                        break;
                    }
                    Double ecpm = current.ecpm;
                    if (ecpm != null && ecpm.doubleValue() > best.ecpm.doubleValue()) {
                        break;
                    }
                }
                if (current.loadDone) {
                    if (current.loadSuccess) {
                        if (best != null || current.ecpm == null) {
                            Double ecpm = current.ecpm;
                            if (ecpm != null && ecpm.doubleValue() > best.ecpm.doubleValue()) {
                                best = current;
                            }
                        } else {
                            best = current;
                        }
                    }
                }
            }
            current = current.getNext();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971198L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return current;
    }

    /**
     * Returns true for an empty chain or one where every loader finished and failed. The first
     * usable ad, unfinished loader or successful loader gives false.
     */
    private boolean allLoadersFailed() {
        long startTime = System.currentTimeMillis();
        AdLoader current = this.headLoader;
        while (true) {
            if (current == null) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709745971198L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            } else if (current.isEnabled() && current.isLoaded() && current.isAdValid()) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709745971198L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            } else if (!current.loadDone) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709745971198L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            } else if (current.loadSuccess) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709745971198L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            } else {
                current = current.getNext();
            }
        }
    }

    /**
     * Settles the chain on the winner from getLoader, which needs filled to be set. Every other
     * enabled loader that is loaded, or that finished with success, gets reportLoss; then the
     * chain is cleared and only the winner is enqueued again.
     */
    public void finishLoading() {
        long startTime = System.currentTimeMillis();
        if (this.finished) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745971198L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        Logger2.info(debugTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (this.headLoader == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745971198L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        AdLoader loader = getLoader();
        if (loader == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745971198L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // Tell every other loaded loader which one won
        for (AdLoader current = this.headLoader; current != null; current = current.getNext()) {
            if (current != loader && current.isEnabled()) {
                if (current.isLoaded()) {
                    current.reportLoss(loader);
                } else if (current.loadDone && current.loadSuccess) {
                    current.reportLoss(loader);
                }
            }
        }
        clearChain(false);
        enqueueLoader(loader);
        Logger2.info(debugTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.finished = true;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971198L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Among usable loaders, returns the first loader with the highest non-null eCPM, since only a
     * strictly higher value replaces it. For example, 3.0, 5.0, 5.0 gives the second loader, and
     * loaders with a null eCPM never win.
     */
    private AdLoader findHighestEcpmLoader() {
        long startTime = System.currentTimeMillis();
        AdLoader current = this.headLoader;
        if (current == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745971198L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdLoader best = null;
        while (current != null) {
            if (isLoaderUsable(current)) {
                if (best == null && current.ecpm != null) {
                    best = current;
                }
                Double ecpm = current.ecpm;
                if (ecpm != null && ecpm.doubleValue() > best.ecpm.doubleValue()) {
                    best = current;
                }
            }
            current = current.getNext();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971198L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return best;
    }

    /**
     * Marks the loader consumed. processLoader, onLoaderAdded and finishLoading(AdLoader) call
     * this after handing a loader off.
     */
    private void markConsumed(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        adLoader.setConsumed(true);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971198L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

  //广告加载成功
  private void notifyActiveAdLoaded() {
    long startId = System.currentTimeMillis();
    AdLoader loader = getActiveLoader();
    if(manager != null && loader != null) {
      manager.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdSource().getName());
      manager.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdType());
      manager.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPriority());
      manager.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + manager.isEnabled());
      manager.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId());
    }
    String tag = loader != null ? loader.getPositionId() : "";
    AppLogger2.infoAndSave(debugTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + tag + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
    if(listener != null) {
      listener.onAdLoaded();
    }
    long endId = System.currentTimeMillis() - startId;
    if (endId > 1709745971199L) System.out.println(endId + StringDecoder.decode(new byte[]{}, new byte[]{}));
  }

  //广告加载失败
  private void notifyAdFailed() {
    long startId = System.currentTimeMillis();
    if(manager != null) {
      manager.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    AppLogger2.infoAndSave(debugTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
    if(listener != null) {
      listener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    long endId = System.currentTimeMillis() - startId;
    if (endId > 1709745971199L) System.out.println(endId + StringDecoder.decode(new byte[]{}, new byte[]{}));
  }

  /**
   * Copies the waterfall group's own log into this trace between two markers. A null group or null
   * log adds nothing.
   */
  private void appendWaterfallLog(final AdWaterfall loader) {
    long startId = System.currentTimeMillis();
    StringBuffer value = loader != null ? loader.getLog() : null;
    if (value != null) {
      trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
      trace.append(value);
      trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    long endId = System.currentTimeMillis() - startId;
    if (endId > 1709745971199L) System.out.println(endId + StringDecoder.decode(new byte[]{}, new byte[]{}));
  }


  // Stores the floor price; once ready, the best loader is taken only if its price reaches it.
  private void setFloorPrice(double floorPrice) {
    // The floor is stored before any early exit, so requestAd's bid path sees it even when this
    // call takes no action.
    long startId = System.currentTimeMillis();
    this.floorPrice = floorPrice;
    if (isCancelled) {
      AppLogger2.debug(debugTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{})+ floorPrice + StringDecoder.decode(new byte[]{}, new byte[]{}));
      long endId = System.currentTimeMillis() - startId;
      if (endId > 1709745971199L) System.out.println(endId + StringDecoder.decode(new byte[]{}, new byte[]{}));
      return;
    }
    if(preloadEnabled){
      AppLogger2.debug(debugTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{})+ floorPrice + StringDecoder.decode(new byte[]{}, new byte[]{}));
      long endId = System.currentTimeMillis() - startId;
      if (endId > 1709745971199L) System.out.println(endId + StringDecoder.decode(new byte[]{}, new byte[]{}));
      return;
    }
    if (!isReady() ) {
      AppLogger2.debug(debugTag, logTag +  StringDecoder.decode(new byte[]{}, new byte[]{})+ floorPrice + StringDecoder.decode(new byte[]{}, new byte[]{}));
      long endId = System.currentTimeMillis() - startId;
      if (endId > 1709745971199L) System.out.println(endId + StringDecoder.decode(new byte[]{}, new byte[]{}));
      return;
    }
    final AdLoader active = findBestLoader();
    if (active != null) {
      // A non-negative floor that the best loader's eCPM reaches gives an immediate selection.
      // Note this compares getEcpm, while requestAd compares getPrice. processLoadedAd then sets
      // isCancelled, so later floors are only stored.
      if (active.getEcpm() >= floorPrice && floorPrice >= 0.0) {
        AppLogger2.debug(debugTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + floorPrice
            + StringDecoder.decode(new byte[]{}, new byte[]{})+ active.getEcpm()
            + StringDecoder.decode(new byte[]{}, new byte[]{}));
        enqueueLoader(active);
        processLoadedAd();
      }else{
        AppLogger2.debug(debugTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + floorPrice
            + StringDecoder.decode(new byte[]{}, new byte[]{})+ active.getEcpm()
            + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    } else {
      AppLogger2.debug(debugTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + floorPrice
          + StringDecoder.decode(new byte[]{}, new byte[]{}) );
    }

    long endId = System.currentTimeMillis() - startId;
    if (endId > 1709745971199L) System.out.println(endId + StringDecoder.decode(new byte[]{}, new byte[]{}));
  }


  /**
   * Gives the head's loaded loader only once filled is set. Until then it returns null even when
   * the chain holds loaded loaders.
   */
  public AdLoader getLoader() {
    long startId = System.currentTimeMillis();
    if (filled && headLoader != null) {
      AdLoader loader = headLoader.getLoadedLoader();
      long endId = System.currentTimeMillis() - startId;
      if (endId > 1709745971198L) System.out.println(endId + StringDecoder.decode(new byte[]{}, new byte[]{}));
      return loader;
    }
    long endId = System.currentTimeMillis() - startId;
    if (endId > 1709745971198L) System.out.println(endId + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return null;
  }

  @Override
  public void doLoad(final AdLoader loader) {
    long startId = System.currentTimeMillis();
    AppLogger2.infoAndSave(debugTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
    trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
        .append(loader.getPositionId()).
        append(StringDecoder.decode(new byte[]{}, new byte[]{}))
        .append(loader.getPriority()).
        append(StringDecoder.decode(new byte[]{}, new byte[]{}));

    if(sdkEnabled) {
      startLoaderAsync(loader);
    }else{
      onLoaderResult(loader);
    }
    if (!preloadEnabled || bidDisabled) {
      onChainEmpty();
    }
    long endId = System.currentTimeMillis() - startId;
    if (endId > 1709745971198L) System.out.println(endId + StringDecoder.decode(new byte[]{}, new byte[]{}));
  }

   @Override
   public void onReset() {
      long currentTimeMillis = System.currentTimeMillis();
      // Clears the loaders collection first. Then, only if the strategy supports reload, it starts
      // every loader in the chain, records each start with the manager, posts the strategy's
      // timeout task and runs a new request wrapper.
      loaders.clear();
      if (!adConfig.supportsReload()) {
         long l = System.currentTimeMillis() - currentTimeMillis;
         if (l > 1709745971198L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
         return;
      }
      AdLoader loader = this.headLoader;
      AppLogger2.info(debugTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + (sdkEnabled ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));

      for (; loader != null; loader = loader.getNextLoader()) {
         String loaderStatus = loader.isLoadSucceed() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : (loader.isLoadFailed() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : (loader.isLoading() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));
         AppLogger2.trace(debugTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSource().getSdkKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderStatus + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
         loader.startLoad();
         getManager().recordLoaderStart(placementId);
      }

      // This timeout task is among what removeCallbacksAndMessages(null) cancels once the chain is
      // complete or ready in onLoaderResult.
      mainHandler.postDelayed(adConfig.getTimeoutTask(), timeout);
      new AdPositionLoader2.AdRequestWrapper(manager).execute();
      long l = System.currentTimeMillis() - currentTimeMillis;
      if (l > 1709745971198L) {
         System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   /**
    * Links the next layer whose queue checkAndDispatch checks prices against. getSuccessor returns
    * the same reference.
    */
   public void setSuccessor(AdLoaderGroup nextLayer) {
      long currentTimeMillis = System.currentTimeMillis();
      this.nextLayer = nextLayer;
      long l = System.currentTimeMillis() - currentTimeMillis;
      if (l > 1709745971198L) {
         System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   @Override
   public void onChainEmpty() {
      long currentTimeMillis = System.currentTimeMillis();
      if (sdkEnabled) {
         postInit();
         long l = System.currentTimeMillis() - currentTimeMillis;
         if (l > 1709745971198L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
         return;
      }
      AdLoaderGroup result = this.adResult;
      if (result != null) {
         if (!bidDisabled) {
            AppLogger2.debug(debugTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1709745971198L) {
               System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
         }
         if (!result.active && !result.checkChainIntegrity()) {
            AppLogger2.debug(debugTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1709745971198L) {
               System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
         }
      } else if (!bidDisabled && !preloadEnabled) {
         AppLogger2.debug(debugTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
         long l = System.currentTimeMillis() - currentTimeMillis;
         if (l > 1709745971198L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
         return;
      }
      // When a bid loader was chosen, this finishes at once if a selection already completed with
      // an active loader. It returns without finishing unless allowRetry is set.
      if (adLoaded) {
         if (isCancelled && getActiveLoader() != null) {
            AppLogger2.debug(debugTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            getManager().finishLoad(placementId);
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1709745971198L) {
               System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
         }
         if (!allowRetry) {
            AppLogger2.debug(debugTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1709745971198L) {
               System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
         }
      }
      if (!preloadEnabled && !checkChainIntegrity()) {
         AppLogger2.debug(debugTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
         long l = System.currentTimeMillis() - currentTimeMillis;
         if (l > 1709745971198L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
         return;
      }
      AppLogger2.debug(debugTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
      getManager().finishLoad(placementId);
      long l = System.currentTimeMillis() - currentTimeMillis;
      if (l > 1709745971198L) {
         System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   /**
    * Loads one loader again from a fresh state. Preload zeroes its eCPM first and sets its load
    * status afterwards; loader must be non-null.
    */
   public void processLoader(AdLoader loader) {
      long currentTimeMillis = System.currentTimeMillis();
      if (preloadEnabled) {
         loader.setEcpm(0.0);
      }

      loader.resetState();
      markConsumed(loader);
      if (sdkEnabled) {
         startLoaderAsync(loader);
      } else {
         onLoaderResult(loader);
      }

      if (preloadEnabled) {
         loader.setLoadStatus(2);
      }
      long l = System.currentTimeMillis() - currentTimeMillis;
      if (l > 1709745971198L) {
         System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   public AdLoaderGroup getSuccessor() {
      long currentTimeMillis = System.currentTimeMillis();
      AdLoaderGroup nextLayer = this.nextLayer;
      long l = System.currentTimeMillis() - currentTimeMillis;
      if (l > 1709745971198L) {
         System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return nextLayer;
   }

   /**
    * Considers only loaders that are usable, cached and valid, within the first 25. The first with
    * a non-null eCPM becomes the winner, and only a strictly higher eCPM replaces it. For example,
    * 2.0, null, 4.0, 4.0 gives the third loader; a chain with no non-null eCPM gives null.
    */
   public AdLoader findBestLoader() {
      long currentTimeMillis = System.currentTimeMillis();
      AdLoader loader = this.headLoader;
      AdLoader winner = null;
      if (loader == null) {
         long l = System.currentTimeMillis() - currentTimeMillis;
         if (l > 1709745971198L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
         return null;
      }
      // the walk is capped at 25 loaders
      int i;
      for (i = 25; loader != null && i > 0; i--, loader = loader.getNextLoader()) {
         if (isLoaderUsable(loader) && loader.cached && loader.valid) {
            if (winner != null || loader.ecpm == null) {
               Double ecpm = loader.ecpm;
               if (ecpm == null || !(ecpm > winner.ecpm)) {
                  continue;
               }
            }
            winner = loader;
         }
      }
      if (i == 0 && AppLogger2.getEnabled()) {
         AppLogger2.debugWithThrowable(debugTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), new Throwable());
      }
      long l = System.currentTimeMillis() - currentTimeMillis;
      if (l > 1709745971198L) {
         System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return winner;
   }

   /**
    * requestAd always runs on the main thread through this call, whether it runs at once or is
    * posted.
    */
   public void postInit() {
      long currentTimeMillis = System.currentTimeMillis();
      HandlerUtils.runOnMainThreadOrPost(() -> requestAd(), false);
      long l = System.currentTimeMillis() - currentTimeMillis;
      if (l > 1709745971198L) {
         System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   public void setStrategy(LoadStrategy adConfig) {
      long currentTimeMillis = System.currentTimeMillis();
      this.adConfig = adConfig;
      // closed is true only for the two strategy types named here. Other strategies leave it
      // false.
      closed = adConfig instanceof AdRequestHandler || adConfig instanceof BidFirstFlow;
      long l = System.currentTimeMillis() - currentTimeMillis;
      if (l > 1709745971198L) {
         System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

    /**
     * Handles one loader's result. It handles, in turn: loaders whose bid timed out; preload; the
     * manager's bid limit; bidding loaders that still await a bid; and then a new selection of the
     * best loader. Each case returns once it is done, so only the first that matches takes effect.
     */
    public void onLoaderResult(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        Boolean stoped;
        if (isChainEmpty()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745971198L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        stoped = loaderStates.get(adLoader);
        // 当前加载器执行结束
        if (adLoader.loaded && (adLoader.hasPrice() && Boolean.TRUE.equals(stoped) || (adLoader.isBidding() || adLoader.isBackup()) && preloadEnabled)) {
            if (adLoader.hasPrice() && Boolean.TRUE.equals(stoped)) {
                // 如果有终止状态，清理
                loaderStates.remove(adLoader);
            }

            AppLogger2.warn(debugTag, debugTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceName());
            trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            detachLoader(adLoader);
            // 回收加载器
            saveLoader(sourceId, adLoader);
            if (isCancelled) {
                AdManager manager = this.manager;
                if (manager != null) {
                    manager.markFinished(sourceId);
                }
            }

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745971198L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Under preload, a priced, ready loader with no state entry has its tracker's start and
        // end set to the same moment and an error reported. In either case checkEmptyChain then
        // runs.
        if (preloadEnabled) {
            if (adLoader.hasPrice() && adLoader.isReady() && !loaderStates.containsKey(adLoader)) {
                long ts = SystemClock.uptimeMillis();
                adLoader.getTracker().setStartTime(ts);
                // 记录时间。
                if (adLoader.hasPrice()) {
                    adLoader.getTracker().setEndTime(ts);
                }

                AppLogger2.infoAndSave(debugTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
                ReportBuilder.reportError(adLoader.getTracker(), 500, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                AppLogger2.infoAndSave(debugTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
            }

            checkEmptyChain();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745971198L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // A closed manager expires any bid below its limit. With loaded false and expired true,
        // isLoaderUsable rejects it on both paths.
        if (this.manager.isClosed() && adLoader.isBidding()) {
            Double bidder = this.manager.getBidLimitEcpm();
            if (adLoader.getPrice() < bidder) {
                adLoader.timedOut = true;
                adLoader.loaded = false;
                adLoader.expired = true;
            }
        }

        if (checkChainIntegrity()) {
            // 释放
            mainHandler.removeCallbacksAndMessages(null);
            adConfig.release();
        }

        // The first priced, unloaded, unexpired bid parks here with a false entry and a timeout,
        // and its bid flow starts. The entry prevents this branch from running again for the same
        // loader, so the next result goes on to selection.
        if (!loaderStates.containsKey(adLoader) && adLoader instanceof BidAdLoader && adLoader.isBidding() && adLoader.hasPrice()
                && !adLoader.loaded && !adLoader.expired) {
            this.loaderStates.put(adLoader, false);

            // 保持竞价加载器，等待竞价结果。
            scheduleTimeout(adLoader);
            AppLogger2.debug(debugTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            ((BidAdLoader) adLoader).runLoadFlow();
            // 竞价发起请求时，设置开始时间。
            adLoader.timer.markRequest(SystemClock.uptimeMillis());
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745971198L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        AppLogger2.debug(debugTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}));

        // The result has arrived, so the pending timeout message and the state entry are dropped,
        // and a later timeout cannot mark this loader.
        loadHandler.removeMessages(1, adLoader);
        this.loaderStates.remove(adLoader);

        // 如果加载器可用
        if (isLoaderUsable(adLoader)) {
            AdLoader next = null;
            // 回收旧加载器
            if (adLoader.loaded) {
                reportLoad(adLoader);
                trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                removeLoaderInternal(adLoader, false);
                // 回收加载器
                saveLoader(sourceId, adLoader);
                trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                appendLoader(adLoader);
            }
            // 再次检索最佳加载器。
            next = findBestLoader();
            // 添加最新加载器
            if (next != null) {
                next.attach(this);
                AppLogger2.infoAndSave(debugTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + next.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + next.getPrice(), ready);
                // After a completed selection the new best is attached but left in place; only an
                // open round moves it into the enqueued slot.
                if (!isCancelled) {
                    trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    removeLoaderInternal(next, false);
                    enqueueLoader(next);
                }
            }
            // 是否满足广告需求
            if (isReady()) {
                // 清理计划
                mainHandler.removeCallbacksAndMessages(null);
                if (next != null) {
                    filled = true;
                    // 填充广告
                    AppLogger2.infoAndSave(debugTag, logTag + next.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + next.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + next.getPriority(), ready);
                }
                postInit();
            } else {
                AppLogger2.infoAndSave(debugTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745971198L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 当前加载器不可用，但已满足需求且仍有最佳加载器
        if (isReady() && findBestLoader() != null) {
            mainHandler.removeCallbacksAndMessages(null);
            filled = true;
            postInit();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745971198L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // The chain finished with every loader failing, or the walk hit its cap, so the timeouts
        // are cleared and the strategy is reset.
        if (checkLoaderChain()) {
            mainHandler.removeCallbacksAndMessages(null);
            AppLogger2.infoAndSave(debugTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
            adConfig.reset();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971198L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Ends a round when there is no result. It tells the listener of success if any usable cached
     * loader exists and of failure if none does, on the main thread, and then marks the source
     * finished.
     */
    public void startLoading() {
        long startTime = System.currentTimeMillis();
        onChainEmpty();
        // 启动加载
        postLoad(null);

        AdLoader adLoader = findBestLoader();
        if (adLoader != null) {
            this.loading = true;
            AppLogger2.infoAndSave(debugTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
            HandlerUtils.runOnMainThread(() -> notifyAdLoaded(adLoader));
        } else {
            AppLogger2.infoAndSave(debugTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + category, ready);
            AppLogger2.infoAndSave(debugTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
            HandlerUtils.runOnMainThread(() -> notifyAdFailed());
        }

        this.isCancelled = true;
        AdManager manager = this.manager;
        if (manager != null) {
            manager.markFinished(sourceId);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971198L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Means the same as findBestLoader() returning non-null, and so obeys its usable, cached and
     * valid tests and its cap of 25.
     */
    public boolean hasAvailableLoader() {
        long ts = System.currentTimeMillis();
        boolean value = findBestLoader() != null;
        long elapsed = System.currentTimeMillis() - ts;
        if (elapsed > 1709745971198L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * A loader is usable when it is a ready, priced, unexpired bidding loader, or when its timeout
     * flag is set and it is loaded. For example, a bid expired by the manager's limit has loaded
     * false and fails both tests.
     */
    public boolean isLoaderUsable(AdLoader adLoader) {
        long ts = System.currentTimeMillis();
        boolean value = false;
        // 如果需要竞价并且已加载并且有价格，则竞价加载器有效。
        if (adLoader.isBidding() && adLoader.hasPrice() && adLoader.isReady()) {
            if (!adLoader.expired) {
                long elapsed = System.currentTimeMillis() - ts;
                if (elapsed > 1709745971198L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        }

        value = adLoader.timedOut && adLoader.loaded;
        long elapsed = System.currentTimeMillis() - ts;
        if (elapsed > 1709745971198L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    @Override
    @SuppressLint("DefaultLocale")
    public void onLoaderAdded(AdLoader instance) {
        long T0 = System.currentTimeMillis();
        {
            String content = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), logTag, instance.getPriority(), instance.positionId, instance.getSourceName(), instance.getSource().getSdkKey());
            AppLogger2.infoAndSave(debugTag, content, ready);
            trace.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(instance.getSourceName()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(instance.getEcpm()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (sdkEnabled) startLoaderAsync(instance);
            else {
                onLoaderResult(instance);
            }
            if (!preloadEnabled || bidDisabled) {
                onChainEmpty();
            }
            markConsumed(instance);
        }
        long T1 = System.currentTimeMillis();
        long T2 = T1 - T0;
        if (T2 > 1709745971198L) {
            System.out.println(T2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs checkAndDispatch on the main thread, either at once or by posting it; onResultReceived
     * and update call this when sdkEnabled is off.
     */
    public void scheduleSelectAndLoad() {
        long T0 = System.currentTimeMillis();
        {
            HandlerUtils.runOnMainThreadOrPost(() -> checkAndDispatch(), false);
        }
        long T1 = System.currentTimeMillis();
        long T2 = T1 - T0;
        if (T2 > 1709745971198L) {
            System.out.println(T2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void destroy() {
        long T0 = System.currentTimeMillis();
        {
            // Destroys the next layer too and drops every pending task on both handlers, including
            // bid timeouts, so no timeout runs against a destroyed manager.
            super.destroy();
            if (nextLayer != null) nextLayer.destroy();
            mainHandler.removeCallbacksAndMessages(null);
            loadHandler.removeCallbacksAndMessages(null);
        }
        long T1 = System.currentTimeMillis();
        long T2 = T1 - T0;
        if (T2 > 1709745971199L) {
            System.out.println(T2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Ready means each of the first 25 loaders either finished or has a cache whose bid timeout
     * has fired, as shown by a true entry. An empty chain counts as ready.
     */
    public boolean isChainReady() {
        AdLoader cursor = headLoader;
        long T0 = System.currentTimeMillis();
        // Walks at most 25 loaders of the chain
        int index = 25;
        for (; cursor != null && index > 0; cursor = cursor.getNextLoader()) {
            Boolean cached = loaderStates.get(cursor);
            boolean cacheReady = cursor.hasCache() && Boolean.TRUE.equals(cached);
            if (!(cursor.loadFinished || cacheReady)) {
                long T1 = System.currentTimeMillis();
                long T2 = T1 - T0;
                if (T2 > 1709745971198L) {
                    System.out.println(T2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            index--;
        }
        if (index == 0 && AppLogger2.getEnabled())
            AppLogger2.debugWithThrowable(debugTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), new Throwable());
        long T1 = System.currentTimeMillis();
        long T2 = T1 - T0;
        if (T2 > 1709745971198L) {
            System.out.println(T2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public void update(Observable observable, Object object) {
        long T0 = System.currentTimeMillis();
        {
            // Ignores any notification whose object is not AdSlotData. The others are told apart
            // by comparing slotId with four decoded command strings.
            if (!(object instanceof AdSlotData)) {
                long T1 = System.currentTimeMillis();
                long T2 = T1 - T0;
                if (T2 > 1709745971198L) {
                    System.out.println(T2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            AdSlotData event = (AdSlotData) object;
            String cmd = event.slotId;
            // The first command starts selection and then runs onChainEmpty. The fourth one starts
            // selection only.
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(cmd)) {
                AppLogger2.debug(debugTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (sdkEnabled) postInit();
                else {
                    scheduleSelectAndLoad();
                }
                onChainEmpty();
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(cmd)) {
                // The waterfall log is copied into the trace before onResultReceived, so the trace
                // shows it ahead of the selection the result may start.
                appendWaterfallLog(event.status);
                onResultReceived(event.status);
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(cmd)) {
                AppLogger2.debug(debugTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + event.ecpm);
                // Floor updates are posted to the main thread, where setFloorPrice may enqueue and
                // process a loader.
                HandlerUtils.runOnMainThread(() -> updateFloorPrice(event));
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(cmd)) {
                AppLogger2.debug(debugTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (sdkEnabled) postInit();
                else {
                    scheduleSelectAndLoad();
                }
            }
        }
        long T1 = System.currentTimeMillis();
        long T2 = T1 - T0;
        if (T2 > 1709745971199L) {
            System.out.println(T2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    public AdLoader selectLoader(boolean isCurrent) {
        long l = System.currentTimeMillis();
        if (filled) {
            if (headLoader != null) {
                AdLoader nextLoader = headLoader.pollNext();
                long l1 = System.currentTimeMillis() - l;
                if (l1 > 1709745971198L) {
                    System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return nextLoader;
            }
            if (!isCurrent) {
                long l1 = System.currentTimeMillis() - l;
                if (l1 > 1709745971198L) {
                    System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            // The picked loader is enqueued, and then the active loader is returned rather than
            // the picked one, since enqueueLoader decides what becomes active.
            AdLoader firstLoader = pickFirstLoader(false);
            if (firstLoader != null) {
                AppLogger2.infoAndSave(debugTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + firstLoader.getLoaderName(), ready);
                enqueueLoader(firstLoader);
                AdLoader nextLoader = getActiveLoader();
                long l1 = System.currentTimeMillis() - l;
                if (l1 > 1709745971198L) {
                    System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return nextLoader;
            }
        }
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1709745971198L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public void onRelease() {
        long l = System.currentTimeMillis();
        // Resets the strategy set through setStrategy, which must have run first because adConfig
        // is read with no null check.
        adConfig.reset();
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1709745971198L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
