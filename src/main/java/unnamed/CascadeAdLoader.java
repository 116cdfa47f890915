/*
 * Decides whether this placement has an ad ready and shows it, replacing the active AdLoader
 * whenever it has already been shown or has expired. isReady looks at the active loader. If it is
 * stale, isReady detaches it, enqueues a replacement and checks again. showAd first picks a loader
 * if none is active. It then swaps in a replacement or a higher-priority loader, saves the loader
 * it replaces under sourceId, and shows the loader returned by copyFor. Its failure paths report
 * error codes to the listener. appendTrace runs after a load completes and releases the previous
 * loader. Each public method times itself and prints the elapsed time only when it exceeds a fixed
 * threshold.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 前线广告管理器
 */
public class CascadeAdLoader extends AdLoadManager {

    /**
     * 前线广告管理器
     */
    public CascadeAdLoader(PageModel model) {
        // placementId and category are read on the next line right after this call, so they hold
        // whatever the parent constructor set from the model.
        super(model);
        // logTag joins decoded text with the placement id, the model summary and the category, and
        // it prefixes every log line written by this class.
        this.logTag = StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + model.getSummary() + StringDecoder.decode(new byte[]{}, new byte[]{}) + category + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * 判断当前是否有可显示的广告
     */
    @Override
    public boolean isReady() {
        // The start time feeds the elapsed-time check repeated before each of the four returns
        // below.
        long start = System.currentTimeMillis();
        // With no active loader, the method skips to the final return false.
        AdLoader loader = getActiveLoader();
        if (loader != null) {

            // 有广告，如果没有过期，则直接显示，
            if ((loader.isLazyLoad() || loader.isLoadFinished() || loader.isFromCache()) &&
                    (loader.isShown() || (LoaderEntry2.isExpired(loader)))) {
                // 找到下一个广告位
                AdLoader nextLoader = pickFirstLoader(loader.isFromCache());
                // Reached only when the loader has something to show (lazy, finished or cached)
                // and is already shown or expired; the replacement is picked using the same cache
                // origin as the stale loader.
                if (nextLoader != null) {
                    AppLogger2.infoAndSave(debugTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + nextLoader.getDescription(), ready);
                    trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The stale loader is detached before the next one is enqueued, and the
                    // recursive isReady then judges the new active loader; its answer becomes this
                    // call's answer.
                    detachLoader(loader);
                    enqueueLoader(nextLoader);
                    boolean ready = isReady();
                    long time = System.currentTimeMillis() - start;
                    if (time > 1709745971218L) {
                        System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return ready;
                } else {
                    long time = System.currentTimeMillis() - start;
                    if (time > 1709745971218L) {
                        System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    // A stale loader with no replacement means nothing can be shown.
                    return false;
                }
            }
            long time = System.currentTimeMillis() - start;
            if (time > 1709745971218L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Also reached while a non-lazy, uncached loader is still loading, because the
            // staleness test needs loaded, lazy or cached first; such a loader counts as ready.
            return true;
        }
        long time = System.currentTimeMillis() - start;
        if (time > 1709745971218L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * 显示广告
     *
     * @param activity
     * @param preference 显示广告的偏好，
     */
    @Override
    public void showAd(Activity activity, int preference) {
        long start = System.currentTimeMillis();
        AppLogger2.infoAndSave(debugTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
        AdLoader nextLoader = null;
        // currentLoader may be replaced several times below: by a fresh pick, by firstLoader, or
        // by a preloaded or bidding result.
        AdLoader currentLoader = getActiveLoader();
        // 判定没有待加载 loader
        if (currentLoader == null) {
            // 找到下一个广告位
            AdLoader[] loaders = AdPicker.selectBestLoaders(placementId, manager, null, true, false);
            if (loaders.length > 0) {
                currentLoader = loaders[0];
            }
            if (currentLoader != null) {
                // filled is set only when a loader was picked here; the no-fill paths below clear
                // it again.
                filled = true;
                enqueueLoader(currentLoader);
            } else {
                AppLogger2.info(debugTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        // 最先初始化的广告
        AdLoader firstLoader = null;
        // loaders here is the class's list, not the array above (which is out of scope); its head
        // is the earliest initialised ready loader.
        if (loaders.size() > 0) {
            firstLoader = loaders.get(0);
        }
        if (currentLoader != null) {
            // Setting the owner lets appendTrace later reach this manager through getOwner to
            // detach the loader.
            currentLoader.setOwner(this);
            AppLogger2.infoAndSave(debugTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);

            // 加载过或者广告过期
            boolean shown = currentLoader.isShown();
            boolean expired = LoaderEntry2.isExpired(currentLoader);
            // A shown or expired loader is never displayed again; firstLoader is preferred as its
            // replacement, otherwise pickLoader is asked after detaching.
            if (shown || expired) {
                String tip;
                if (shown) {
                    tip = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    tip = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                AppLogger2.infoAndSave(debugTag, logTag + tip + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getDescription(), ready);
                if (firstLoader != null) {
                    nextLoader = firstLoader;
                    AppLogger2.infoAndSave(debugTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + firstLoader.getDescription(), ready);
                } else {
                    detachLoader(currentLoader);
                    // 找到下一个广告位
                    nextLoader = pickLoader(currentLoader.isFromCache(), true);
                    // pickLoader may hand back the same stale loader; clearing it sends the flow
                    // to the error branch instead of re-enqueuing it and recursing on it again.
                    if (nextLoader == currentLoader) {
                        nextLoader = null;
                    }
                    if (nextLoader != null) {
                        AppLogger2.infoAndSave(debugTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getDescription(), ready);
                    }
                }
                // 找到下一个广告位
                if (nextLoader != null) {
                    trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The stale loader is removed, the replacement is enqueued and showAd
                    // recurses, so the replacement passes through the same shown/expired checks.
                    removeLoaderInternal(currentLoader, false);
                    enqueueLoader(nextLoader);
                    showAd(activity, preference);
                } else {
                    AppLogger2.infoAndSave(debugTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
                    currentLoader.recordFailure(StringDecoder.decode(new byte[]{}, new byte[]{}) + tip);
                    // Error 503 carries the shown-or-expired reason in tip, which is also recorded
                    // on the loader.
                    notifyListener(new AdError3(503, tip));
                }
                long time = System.currentTimeMillis() - start;
                if (time > 1709745971218L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            AppLogger2.debug(debugTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getDescription());

            // The interval check is made once and passed to both preload and findLoaders.
            boolean canAdInterval = AdIntervalGate.hasInterval(currentLoader);

            AdLoader lastLoader = null;
            AdLoader showLoader;
            // Without bidding, a firstLoader that compares higher than currentLoader is moved into
            // the active position before preloading decides what to show.
            if (!biddingEnabled) {
                // 当前加载的广告不如 readyloader 里面的广告的优先级高
                if (compareLoaders(currentLoader, firstLoader) < 0) {
                    trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // 切换缓存广告到 loaders 里面
                    detachLoader(firstLoader);
                    enqueueLoader(firstLoader);
                    currentLoader = firstLoader;
                }
                // A non-null result from preload replaces currentLoader, and the replaced loader
                // is saved under sourceId unless it is lazy.
                nextLoader = preload(currentLoader, canAdInterval);
                if (nextLoader != null) {
                    trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    detachLoader(currentLoader);
                    enqueueLoader(nextLoader);
                    // 不是懒加载，直接缓存起来
                    if (!currentLoader.isLazyLoad()) {
                        saveLoader(sourceId, currentLoader);
                        getManager().removeCached(sourceId);
                    }
                    AppLogger2.debug(debugTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            nextLoader.getIdentity() + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getIdentity() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    // With no preloaded replacement, canShowAd decides between a no-fill: report
                    // status 1, cache the loader, send -500 and return, or showing currentLoader
                    // itself.
                    if (AdIntervalGate.canShowAd(currentLoader)) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        AppLogger2.warn(debugTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        filled = false;
                        // 填充无广告的日志
                        ReportBuilder.reportStatus(currentLoader.getStatParams(), 1);
                        if (!currentLoader.isLazyLoad()) {
                            saveLoader(sourceId, currentLoader);
                            getManager().removeCached(sourceId);
                        } else {
                            AppLogger2.debug(debugTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // 懒加载，缓存当前广告
                            currentLoader.markCached();
                        }
                        if (listener != null) {
                            listener.onError(new StatusInfo(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }
                        long time = System.currentTimeMillis() - start;
                        if (time > 1709745971218L) {
                            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    } else {
                        nextLoader = currentLoader;
                        AppLogger2.debug(debugTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            } else {
                // This local array shadows the loaders list for the rest of the branch; element 0
                // is the loader to show and element 1 the previous loader passed to
                // loadWithFallback.
                AdLoader[] loaders = findLoaders(currentLoader, canAdInterval);
                nextLoader = loaders[0];
                lastLoader = loaders[1];
                if (nextLoader != null) {
                    // A lazy loader is marked cached before being detached, since the save below
                    // skips lazy loaders.
                    if (currentLoader.isLazyLoad()) {
                        // 懒加载，缓存当前广告
                        currentLoader.markCached();
                    }
                    trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    detachLoader(currentLoader);
                    enqueueLoader(nextLoader);
                    // Status 1 is reported for the replaced loader only when it passes canShowAd,
                    // matching the no-fill report in the else branch.
                    if (!currentLoader.isLazyLoad()) {
                        saveLoader(sourceId, currentLoader);
                        getManager().removeCached(sourceId);
                    }
                    // 前一个广告符合间隔条件
                    if (AdIntervalGate.canShowAd(currentLoader)) {
                        // 填充无广告的日志
                        ReportBuilder.reportStatus(currentLoader.getStatParams(), 1);
                    }
                    AppLogger2.debug(debugTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            nextLoader.getIdentity() + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getIdentity() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    if (AdIntervalGate.canShowAd(currentLoader)) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        AppLogger2.warn(debugTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        filled = false;
                        ReportBuilder.reportStatus(currentLoader.getStatParams(), 1);
                        if (!currentLoader.isLazyLoad()) {
                            saveLoader(sourceId, currentLoader);
                            getManager().removeCached(sourceId);
                        } else {
                            AppLogger2.debug(debugTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // 懒加载，缓存当前广告
                            currentLoader.markCached();
                        }
                        if (listener != null) {
                            listener.onError(new StatusInfo(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }
                        long time = System.currentTimeMillis() - start;
                        if (time > 1709745971218L) {
                            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    } else {
                        // Without a bidding replacement and outside the show interval, the current
                        // loader itself becomes the one shown.
                        nextLoader = currentLoader;
                        AppLogger2.debug(debugTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
                // 计算出来的广告可以展示
                if (manager != null && !manager.interceptShow(null, nextLoader)) {
                    // 处理加载广告和上一个广告的展示关系
                    AdLoaderUtils2.loadWithFallback(nextLoader, currentLoader, lastLoader);
                }
            }
            // In the bidding path interceptShow is checked twice, once before loadWithFallback and
            // again here. A null manager takes the else branch as well, so reportLoad runs instead
            // of a show.
            if (manager != null && !manager.interceptShow(null, nextLoader)) {
                // The loader shown is the one returned by copyFor with this manager's context, ids
                // and listener, not nextLoader itself; it gets this manager as its owner too.
                showLoader = nextLoader.copyFor(context, getManager(), sourceId, placementId, listener);
                showLoader.setOwner(this);
                showLoader.show(activity, preference);
            } else {
                reportLoad(nextLoader);
            }
        } else {
            // No loader could be found at all: code 509 when the manager reports the slot as
            // filled, otherwise 500.
            AppLogger2.infoAndSave(debugTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
            filled = false;
            String tip;
            int code = 500;
            if (getManager().isSlotFilled(placementId)) {
                tip = StringDecoder.decode(new byte[]{}, new byte[]{});
                code = 509;
            } else {
                tip = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            notifyListener(new AdError3(code, tip));
        }
        // Only the paths that fall through reach this timing check; the early returns time
        // themselves.
        long time = System.currentTimeMillis() - start;
        if (time > 1709745971218L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 当前广告加载完成，释放上一个广告
     *
     * @param successLoader 当前加载完成的广告
     * @param lastLoader    实际显示广告或者实际显示广告的上一个广告
     */
    @Override
    public void appendTrace(AdLoader successLoader, AdLoader lastLoader) {
        // successLoader is dereferenced without a check, while lastLoader may be null.
        long start = System.currentTimeMillis();
        if (lastLoader != null) {
            if (lastLoader.getOwner() != null) {
                trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The previous loader is detached through its own owner, which may be a different
                // manager than this one.
                lastLoader.getOwner().detachLoader(lastLoader);
            }
            // Non-lazy loaders being released are saved under sourceId; lazy ones are only
            // detached.
            if (!lastLoader.isLazyLoad()) {
                // 释放的广告，如果不是懒加载，则放置到缓存列表中
                saveLoader(sourceId, lastLoader);
            }
        }
        // A non-lazy success is detached, saved under sourceId and enqueued again, in that order;
        // a lazy success is left where it is.
        if (!successLoader.isLazyLoad()) {
            trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // 释放广告位，并且缓存广告，准备新的广告单元
            detachLoader(successLoader);
            // 释放的广告，如果不是懒加载，则放置到缓存列表中
            saveLoader(sourceId, successLoader);
            enqueueLoader(successLoader);
        }
        // Same threshold timing check as the other public methods.
        long time = System.currentTimeMillis() - start;
        if (time > 1709745971218L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
