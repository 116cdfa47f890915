package unnamed;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Observer;

/**
 * 广告加载管理器基类
 */
public abstract class AdLoadManager extends AdLoaderGroup implements Observer {
    private static final int RETRY_LIMIT = 25;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public boolean noFill;
    public boolean bidDisabled;
    public AdLoader currentLoader2;
    public boolean isCancelled;

    private boolean adLoaded;
    private boolean allowRetry;
    public boolean preloadEnabled;
    private AdLoader currentLoader;
    private AdLoader delayedLoader;
    public AdLoaderGroup nextLayer;
    public boolean cancelled;

    private void checkAndDispatch() {
        long time3 = System.currentTimeMillis();
        if (isCancelled) {
            if (this.currentLoader2 != null) {
                AdLoader headxx = getActiveLoader();
                if (headxx != null && headxx == this.currentLoader2) {
                    long percent = System.currentTimeMillis() - time3;
                    if (percent > 1709745971199L) {
                        System.out.println(percent + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return;
                }
                if (this.currentLoader2.getGroup() != null) {
                    this.currentLoader2.getGroup().saveLoader(sourceId, this.currentLoader2);
                    if (this.currentLoader2.getCallback() != null) {
                        this.currentLoader2.getCallback().saveToCache(sourceId);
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
        if (!preloadEnabled && !cancelled && !clearedCheck()) {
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
        AdLoader newLoader = allowRetry ? null : findBestLoader2();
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
            boolean notClosed = !this.manager.isClosed();
            boolean closed = this.manager.isClosed();
            Double limitEcpm = this.manager.getBidLimitEcpm();
            if (closed) {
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
                    updateStatus(false);
                    filled = true;
                    adLoaded = false;
                    if (this.currentLoader2 != null) {
                        AdLoaderGroup loaderChainMgr = this.currentLoader2.getGroup();
                        if (loaderChainMgr != null) {
                            trace.append(StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                            loaderChainMgr.removeLoaderInternal(this.currentLoader2, false);
                        }
                        processLoader(this.currentLoader2);
                    }
                } else {
                    AppLogger2.infoAndSave(debugTag,
                            logTag + StringDecoder.decode(new byte[]{},
                                    new byte[]{}) + this.manager.getBidLimitEcpm(), ready);
                    notClosed = true;
                }
            }
            if (notClosed) {
                if (!checked && (!noFill || !bidDisabled)) {
                    AppLogger2.infoAndSave(debugTag, logTag + (StringDecoder.decode(new byte[]{},
                            new byte[]{})) + newLoader.getEcpm() + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + this.currentLoader2.getEcpm(), ready);
                    if (newLoader.getEcpm() >= this.currentLoader2.getEcpm()) {
                        AppLogger2.infoAndSave(debugTag, logTag + (StringDecoder.decode(new byte[]{},
                                new byte[]{})), ready);
                        AdLoader newLoader2 = findBestOther(newLoader);
                        newLoader.setNext(newLoader2 != null && newLoader2.getEcpm() > this.currentLoader2.getEcpm() ? newLoader2 : this.currentLoader2);
                        if (newLoader.isLoaded() && newLoader.isBidder()) {
                            adLoaded = true;
                        }
                        processLoader(newLoader);
                    } else {
                        AppLogger2.infoAndSave(debugTag,
                                logTag + (StringDecoder.decode(new byte[]{},
                                        new byte[]{})), ready);
                        filled = true;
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
                                    mainHandler.postDelayed(() -> startLoad(newLoader), timeout);
                                    ((BidAdLoader) newLoader).runLoadFlow();
                                }
                            } else if (newLoader.sticky) {
                                AppLogger2.infoAndSave(debugTag,
                                        logTag + (StringDecoder.decode(new byte[]{},
                                                new byte[]{})), ready);
                                saveLoader(sourceId, newLoader);
                                notifyFailed(newLoader);
                            }
                        }
                        if (this.currentLoader2 != null) {
                            AdLoaderGroup loaderChainMgr = this.currentLoader2.getGroup();
                            if (loaderChainMgr != null) {
                                trace.append(StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                                loaderChainMgr.removeLoaderInternal(this.currentLoader2, false);
                            }
                        }
                        processLoader(this.currentLoader2);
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
                    AdLoader newLoader2 = findBestOther(newLoader);
                    newLoader.setNext(bidLoader == null || !bidLoader.bidding || !bidLoader.sticky
                            || newLoader2 != null && !(bidLoader.getEcpm() > newLoader2.getEcpm()) ? newLoader2 : bidLoader);
                    if (newLoader.isLoaded() && newLoader.isBidder()) {
                        adLoaded = true;
                    }
                    processLoader(newLoader);
                }
            }
        } else {
            AppLogger2.infoAndSave(debugTag, logTag + (StringDecoder.decode(new byte[]{},
                    new byte[]{})), ready);
            if (bidDisabled) {
                endChain();
                long timeCost = System.currentTimeMillis() - time3;
                if (timeCost > 1709745971199L) {
                    System.out.println(timeCost + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return;
            }
            AppLogger2.infoAndSave(debugTag, logTag + (StringDecoder.decode(new byte[]{},
                    new byte[]{})) + loadStatus, ready);
            filled = true;
            if (this.currentLoader2 != null) {
                AdLoaderGroup loaderChainMgr = this.currentLoader2.getGroup();
                if (loaderChainMgr != null) {
                    trace.append(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    loaderChainMgr.removeLoaderInternal(this.currentLoader2, false);
                }
            }
            processLoader(this.currentLoader2);
        }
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
            if (head instanceof BidAdLoader) {
                if (head.isLoaded() && head.isBidder()) {
                    if (!head.sticky) {
                        AppLogger2.infoAndSave(debugTag,
                                logTag + (StringDecoder.decode(new byte[]{},
                                        new byte[]{})), ready);
                        currentLoader = head;
                        isCancelled = true;
                        mainHandler.postDelayed(() -> {
                            startCurrentLoad();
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
        AdLoader head = getActiveLoader();
        if (head != null) {
            if (head.isLoaded() || head.needsReload()) {
                onLoaderChanged(head, this.currentLoader2);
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
            reportAdLoaded();
        });
        isCancelled = true;
        if (this.manager != null) this.manager.saveToCache(sourceId);
        long timeCost = System.currentTimeMillis() - time3;
        if (timeCost > 1709745971199L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }
}
