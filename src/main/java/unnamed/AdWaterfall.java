/*
 * Runs an ad waterfall: this group starts its chain of ad loaders, gathers each result, and picks
 * a winner for observers or for the listener, and it can pass control up to a parent group.
 * onReset starts every loader in the headLoader chain. Unless the strategy level is within this
 * group's mode, it also posts a delayed selectAndLoad on the main-thread handler. Each finished
 * loader comes in through doLoad or onLoaderAdded, and both feed handleLoadedAd. That method
 * collects the loader, accepts it as the result or keeps the best-priced one, then lets
 * checkAndRefill or tryFallback decide whether to call onRelease. onRelease restarts the parent
 * group, or at the root calls dispatchLoad, which notifies observers or reports success or failure
 * on the main thread. The flags filled, active and hasFallback, the field currentLoader and the
 * handler's pending callbacks are shared by all these paths, so they must be set in the order the
 * methods use them.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Observer;

/**
 * 瀑布流广告加载器
 */
public abstract class AdWaterfall extends AdLoaderGroup {
    
    /**
     * Result queue for this group: buildQueue sets its head and selected entries from the finished
     * part of the chain, and onReset resets selected to headLoader; getLoaderQueue may hand out an
     * ancestor's queue instead of this one.
     */
    public final LoaderQueue queue = new LoaderQueue();
    /**
     * Bound to the main looper; it holds the delayed selectAndLoad posted by scheduleSelect, and
     * removeCallbacksAndMessages(null) drops every pending post once a result is accepted, on
     * fallback, and in destroy.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Created lazily by addObserver and null until then, which is why every use goes through
     * hasObservers or a null check first.
     */
    public SynchronizedObservable observable;
    /**
     * Best candidate so far: set when a loader is accepted outright or as fallback, or replaced by
     * a later successful loader with a strictly higher price; buildQueue prefers it as the queue's
     * selected entry and tryFallback falls back to it.
     */
    public AdLoader currentLoader;
    /**
     * Once true, the fallback branches in handleLoadedAd and tryFallback are skipped, so at most
     * one fallback acceptance happens until it is reset; onRelease also sets it after the root
     * dispatches.
     */
    public boolean hasFallback;
    /**
     * -1.0 means no price is known; onReset stores the ecpm of the last loader in the chain here,
     * and onRelease only attaches it to the observer event when it is zero or above.
     */
    public double lastPrice = -1.0;
    public volatile boolean loading = false;
    
    /**
     * 构造函数
     * @param config 广告配置信息
     */
    public AdWaterfall(PageModel config) {
        // The field initialisers above run after this super call returns, so an overridden method
        // called from the super constructor would still see them unset.
        super(config);
    }
    
    /**
     * 处理广告加载完成后的回调
     */
    private void onLoadComplete() {
        long startTime = System.currentTimeMillis();
        // The null check only guards the diagnostic log lines; the listener below is still
        // notified when there is no manager.
        if (manager != null) {
            AdLoader loader = getActiveLoader();
            if (loader != null) {
                manager.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSource().getName());
                manager.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + mode);
                manager.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPrice());
                manager.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + manager.getStateFlagsBinary());
                manager.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId());
            }
        }
        // The active loader is looked up again because the first lookup only happens inside the
        // manager branch; with no active loader an empty name is logged.
        AdLoader loader = getActiveLoader();
        String loaderName = loader != null ? loader.getPositionId() : "";
        AppLogger2.infoAndSave(debugTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderName + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
        // The field is read once into a local, so the null check and the onAdLoaded call act on
        // the same reference.
        AdListener listener = this.listener;
        if (listener != null) {
            listener.onAdLoaded();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971201L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * 上报广告加载成功
     * @param loader 已加载的Loader
     */
    private void reportLoaded(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // Posted to the main thread by dispatchLoad only when an active loader exists, so the
        // loader passed in is the one found there and is not null.
        AppLogger2.infoAndSave(debugTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
        AdListener listener = this.listener;
        if (listener != null) {
            listener.onAdLoaded();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971201L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * 判断当前策略是否处于有效范围内
     * @return 当策略值在有效范围内时返回true
     */
    private boolean isWithinLimit() {
        long startTime = System.currentTimeMillis();
        // True only when a level has been recorded and it does not exceed this group's mode; with
        // mode 3, level 2 gives true, while level 0 or level 4 gives false, and onReset schedules
        // the delayed selection on false.
        boolean result = strategy.getLevel() > 0 && strategy.getLevel() <= mode;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971200L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    
    /**
     * 上报广告加载失败
     */
    private void reportFailed() {
        long startTime = System.currentTimeMillis();
        // Posted to the main thread by dispatchLoad when no active loader was found; the listener
        // gets onAdFailed with a fixed reason, and the manager log is skipped when there is no
        // manager.
        if (manager != null) {
            manager.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        AppLogger2.infoAndSave(debugTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
        AdListener listener = this.listener;
        if (listener != null) {
            listener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971201L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * 有序加载
     */
    private void selectAndLoad() {
        long startTime = System.currentTimeMillis();
        // Runs when the delay from scheduleSelect expires; setting active sends any later
        // successful results in handleLoadedAd to collectLoadedLoader instead of letting them
        // compete, and filled is cleared so this pass decides the fill afresh.
        active = true;
        filled = false;
        
        // The candidate stored under sourceId is the default, but the manager's active loader
        // replaces it when its placement id matches this group's placementId.
        AdLoader selectedLoader = findLoaderByKey(sourceId, 0);
        AdLoader loadedLoader = manager.getActiveLoader();
        if (loadedLoader != null && loadedLoader.getPlacementId().equals(placementId)) {
            AppLogger2.infoAndSave(debugTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
            selectedLoader = loadedLoader;
        }
        
        // A found loader is enqueued, marked as the fill, announced, and then onChainEmpty decides
        // whether the load is finished.
        if (selectedLoader != null) {
            AppLogger2.infoAndSave(debugTag, 
                logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + selectedLoader.getPositionId(), 
                ready);
            
            enqueueLoader(selectedLoader);
            filled = true;
            notifyLoaderSelected(selectedLoader);
            AppLogger2.debug(debugTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            onChainEmpty();
        } else {
            AppLogger2.infoAndSave(debugTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
            // Only the root group searches further; a child that found nothing leaves filled false
            // and so falls through to onRelease below.
            if (parent == null) {
                // 依次在各组中查找可用的Loader
                for (AdLoaderGroup group = getManager().getSlotConfig(); group != null; group = group.getParent()) {
                    if (group.loaders.size() > 0) {
                        AdLoader bestLoader = findBestLoader(group.loaders);
                        if (bestLoader != null) {
                            AppLogger2.infoAndSave(debugTag, 
                                logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getPositionId(), 
                                ready);
                            enqueueLoader(bestLoader);
                            filled = true;
                            // Clears this group's own collected list, not the list of the group
                            // that supplied the winner.
                            loaders.clear();
                            notifyLoaderSelected(bestLoader);
                            break;
                        }
                    }
                }
                AppLogger2.debug(debugTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                onChainEmpty();
            }
        }
        
        // Release also happens after a fill when fewer loaders succeeded than loadOrder asks for;
        // with loadOrder 2 and a loaded count of 1, onRelease is still called.
        if (!filled || strategy.getLoadedCount() < loadOrder) {
            onRelease();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971201L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * 判断已记录的层级是否有效且不等于本组的层级
     * @return 层级有效且不同时返回true
     */
    public boolean hasPendingAds() {
        long startTime = System.currentTimeMillis();
        // True when some level has been recorded and it differs from this group's mode: level 2
        // with mode 3 gives true, while level 3 with mode 3 or level 0 gives false; handleLoadedAd
        // accepts a success at once when this holds.
        boolean result = strategy.getLevel() > 0 && strategy.getLevel() != mode;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971201L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    
    /**
     * 处理加载完成的广告数据
     * @param loadedAd 已加载的广告Loader
     */
    public void handleLoadedAd(AdLoader loadedAd) {
        long startTime = System.currentTimeMillis();
        // After a fill, later results no longer compete; a successful, unexpired one is only
        // reported and saved, and written to the cache when hasResult allows.
        if (isFilled()) {
            AppLogger2.infoAndSave(debugTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
            if (loadedAd.loadSuccess && !loadedAd.isExpired()) {
                reportLoad(loadedAd);
                saveLoader(sourceId, loadedAd);
                if (hasResult()) {
                    manager.saveToCache(sourceId);
                }
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745971201L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The queue is rebuilt before tracing so head and selected reflect every loader finished
        // so far, this one included.
        buildQueue();
        trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        trace.append(loadedAd.getPositionId());
        trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        trace.append(loadedAd.getPrice());
        trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        
        if (loadedAd.loadSuccess) {
            reportLoad(loadedAd);
            // The success count goes up before any branch so that checkAndRefill and the later
            // loadOrder checks see this loader.
            strategy.increaseLoadedCount();
            // During delayed selection a success is only collected, and the method returns without
            // checkAndRefill.
            if (active) {
                collectLoadedLoader(loadedAd);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709745971201L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // With a foreign level recorded, this success becomes the result straight away: the
            // pending delayed selection is cancelled and the loader is enqueued and kept as
            // currentLoader.
            if (hasPendingAds()) {
                AppLogger2.info(debugTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loadOrder + StringDecoder.decode(new byte[]{}, new byte[]{}) + strategy.getLoadedCount());
                mainHandler.removeCallbacksAndMessages(null);
                filled = true;
                reportLoad(loadedAd);
                saveLoader(sourceId, loadedAd);
                enqueueLoader(loadedAd);
                this.currentLoader = loadedAd;
                if (hasResult()) {
                    manager.saveToCache(sourceId);
                }
            } else {
                // 尝试备用加载
                if (!hasFallback && canLoadBefore(loadedAd)) {
                    mainHandler.removeCallbacksAndMessages(null);
                    filled = true;
                    trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    reportLoad(loadedAd);
                    saveLoader(sourceId, loadedAd);
                    enqueueLoader(loadedAd);
                    AppLogger2.infoAndSave(debugTag, 
                        logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loadedAd.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loadedAd.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loadedAd.getPositionId(), 
                        ready);
                    this.currentLoader = loadedAd;
                    notifyLoaderSelected(loadedAd);
                    // Setting the level to this group's mode makes isWithinLimit true here, so a
                    // later onReset does not schedule a delayed selection, and it makes
                    // hasPendingAds false for this group.
                    hasFallback = true;
                    strategy.setLevel(mode);
                } else {
                    // Otherwise only the highest price is kept; with currentLoader at 1.5, a new
                    // 2.0 replaces it and a new 1.5 does not, since isHigherPrice is strict.
                    if (currentLoader == null || isHigherPrice(currentLoader, loadedAd)) {
                        currentLoader = loadedAd;
                    }
                    AppLogger2.infoAndSave(debugTag, 
                        logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loadedAd.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loadedAd.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loadedAd.getPositionId(), 
                        ready);
                    trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    reportLoad(loadedAd);
                    saveLoader(sourceId, loadedAd);
                }
            }
            // Every non-collected success ends here, so the loaded count is compared with
            // loadOrder after each one.
            checkAndRefill(loadedAd);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745971201L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        
        // Failure path: nothing is saved, and the trace already holds this loader's position and
        // price.
        AppLogger2.infoAndSave(debugTag, 
            logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loadedAd.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loadedAd.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loadedAd.getPositionId(), 
            ready);
        AppLogger2.info(debugTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loadOrder + StringDecoder.decode(new byte[]{}, new byte[]{}) + loadedAd.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + strategy.getLoadedCount());
        // While delayed selection is running, a failure is only logged.
        if (active) {
            AppLogger2.infoAndSave(debugTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745971201L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Outside delayed selection, a failure may promote the stored best candidate or end the
        // group.
        tryFallback(loadedAd);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971201L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * 加载流程完成后的回调
     */
    public void onDispatchDone() {
        // Hook with no effect here, called at the end of dispatchLoad and notifyLoaderSelected so
        // a subclass can react after a result is handed out.
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971201L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * 分发加载结果
     */
    public void dispatchLoad() {
        long startTime = System.currentTimeMillis();
        // With observers, the event is the only output; the listener path and the cache write are
        // skipped.
        if (hasObservers()) {
            AdSlotData event = new AdSlotData(StringDecoder.decode(new byte[]{}, new byte[]{}));
            observable.notifyObservers(event);
        } else {
            // fillFromSdk may mark the fill even before the active-loader check, and a found
            // active loader sets filled and closed regardless of that result.
            if (fillFromSdk(null)) {
                filled = true;
            }
            AdLoader loadedLoader = getActiveLoader();
            if (loadedLoader != null) {
                closed = true;
                filled = true;
                AppLogger2.infoAndSave(debugTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
                // Listener callbacks are posted to the main thread, so they run after this method
                // returns when it is itself called off the main thread.
                HandlerUtils.runOnMainThread(() -> reportLoaded(loadedLoader));
            } else {
                AppLogger2.infoAndSave(debugTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
                HandlerUtils.runOnMainThread(() -> reportFailed());
            }
            // The cache is saved on both the success and the failure path whenever a manager
            // exists.
            if (manager != null) {
                manager.saveToCache(sourceId);
            }
        }
        onDispatchDone();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971201L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * 处理Loader的加载结果
     * @param loader 加载结束的Loader
     */
    @Override
    public void doLoad(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        AppLogger2.infoAndSave(debugTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
        trace.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getLoadStatus()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        trace.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getPositionId()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getPrice()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        
        // The result is processed first; the follow-up below then acts on the state that
        // handleLoadedAd left behind.
        handleLoadedAd(loader);
        
        // Outside delayed selection, a group with no chain only notifies observers, while a group
        // with a chain lets onChainEmpty decide whether loading is finished.
        if (!active) {
            if (headLoader == null) {
                if (hasObservers()) {
                    AdSlotData event = new AdSlotData(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    observable.notifyObservers(event);
                }
            } else {
                onChainEmpty();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971201L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * 选择下一个Loader
     * @param isFirstLoad 为false时不重新选取Loader
     * @return 选中的AdLoader
     */
    @Override
    public AdLoader selectLoader(boolean isFirstLoad) {
        long startTime = System.currentTimeMillis();
        // The group's own next loader wins; only when it has none is the request passed up to the
        // parent, recursively, and a root with nothing returns null.
        AdLoader loader = getNextLoader(isFirstLoad);
        if (loader != null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745971200L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loader;
        }
        if (parent != null) {
            loader = parent.selectLoader(isFirstLoad);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745971200L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loader;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971200L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
    
    /**
     * 交给上级组继续加载，没有上级组时分发结果
     */
    @Override
    public void onRelease() {
        long startTime = System.currentTimeMillis();
        // A negative lastPrice, such as the initial -1.0, means no ecpm is sent; with a price of
        // 0.0 or more the observers get it in the event.
        if (hasObservers() && lastPrice >= 0.0) {
            AdSlotData event = new AdSlotData(StringDecoder.decode(new byte[]{}, new byte[]{}));
            event.ecpm = lastPrice;
            observable.notifyObservers(event);
        }
        // A child group empties its trace and restarts its parent through onReset; only the root
        // dispatches the final result and then blocks further fallback.
        if (parent != null) {
            AppLogger2.infoAndSave(debugTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
            trace.setLength(0);
            parent.onReset();
        } else {
            AppLogger2.infoAndSave(debugTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
            dispatchLoad();
            hasFallback = true;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971201L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * 获取根节点的结果队列
     * @return LoaderQueue 队列
     */
    public LoaderQueue getLoaderQueue() {
        long startTime = System.currentTimeMillis();
        // Climbs through parents that are waterfalls: an ancestor's queue is used when its head is
        // set, otherwise this group's own queue; a root with an empty queue under a child with a
        // filled one yields the child's queue.
        AdLoaderGroup group = parent;
        if (group != null && group instanceof AdWaterfall) {
            AdWaterfall waterfall = (AdWaterfall) group;
            LoaderQueue queue = waterfall.getLoaderQueue();
            if (queue.head != null) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709745971201L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return queue;
            }
        }
        LoaderQueue queue = this.queue;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971201L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return queue;
    }
    
    /**
     * 是否有观察者
     * @return true 有观察者
     */
    public boolean hasObservers() {
        long startTime = System.currentTimeMillis();
        // Returns false both when no observable was ever created and when all observers have been
        // removed.
        boolean result = observable != null && observable.countObservers() > 0;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971201L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    
    /**
     * 构建加载队列
     */
    public void buildQueue() {
        long startTime = System.currentTimeMillis();
        // Scans the finished prefix of the chain and stops at the first unfinished loader; the
        // head is taken by the first loader, and a failed head is replaced by a later loader that
        // did not time out. With A failed, B succeeded and C unfinished, the head becomes B.
        for (AdLoader loader = headLoader; loader != null && loader.loadFinished; loader = loader.getNext()) {
            if (queue.head != null) {
                if (!queue.head.loadSuccess && !loader.isTimeout()) {
                    queue.head = loader;
                }
            } else {
                queue.head = loader;
            }
        }
        // The selected entry prefers the best candidate, then the loader after the head, then the
        // parent's first loader; when none applies it keeps its previous value.
        if (queue.head != null) {
            if (currentLoader != null) {
                queue.selected = currentLoader;
            } else {
                AdLoader headNext = queue.head.getNext();
                if (headNext != null) {
                    queue.selected = headNext;
                } else if (parent != null && parent.headLoader != null) {
                    queue.selected = parent.headLoader;
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971201L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * 依次启动本组的Loader
     */
    @Override
    public void onReset() {
        long startTime = System.currentTimeMillis();
        
        // Loaders collected during an earlier delayed selection are dropped before the group runs
        // again.
        loaders.clear();
        // A group that is already filled skips starting its loaders and releases straight away.
        if (isFilled()) {
            onRelease();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745971200L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            AdLoader loader = headLoader;
            // Each loader in the chain is started in order on the calling thread, and each start
            // is recorded with the manager for this placement.
            while (loader != null) {
                AppLogger2.infoAndSave(debugTag, 
                    logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSource().getName() + StringDecoder.decode(new byte[]{}, new byte[]{}), 
                    ready);
                trace.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getMode()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                loader.startLoad();
                getManager().recordLoaderStart(placementId);
                AdLoader next = loader.getNext();
                // Only the last loader in the chain supplies lastPrice, which onRelease later
                // reports to observers.
                if (next == null) {
                    lastPrice = loader.getEcpm();
                }
                loader = next;
            }
            // Delayed selection is scheduled only when the recorded level is outside the range
            // from 1 to this group's mode.
            if (!isWithinLimit()) {
                scheduleSelect();
            } else {
                AppLogger2.debug(debugTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Selected is reset to the first loader, so a queue left over from an earlier run does
            // not point at a stale entry.
            queue.selected = headLoader;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745971200L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
    
    /**
     * 默认空实现
     */
    public void onTimeout() {
        // Empty hook that tryFallback calls just before it clears the chain when no candidate
        // exists.
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971201L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * 本组加载结束后的处理
     */
    @Override
    public void onChainEmpty() {
        long startTime = System.currentTimeMillis();
        // With observers, the event replaces every finish decision below, and the manager is not
        // told to finish.
        if (hasObservers()) {
            AdSlotData event = new AdSlotData(StringDecoder.decode(new byte[]{}, new byte[]{}));
            observable.notifyObservers(event);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745971201L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // When every loader is ready, only the root reports the finish.
        if (allLoadersReady()) {
            if (parent == null) {
                getManager().finishLoad(placementId);
            }
        } else if (checkChainIntegrity() && !filled) {
            if (parent == null) {
                getManager().finishLoad(placementId);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745971201L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        } else {
            // During delayed selection, an active loader ends the load at any level, and with no
            // active loader only the root ends it.
            if (active) {
                AdLoader loadedLoader = getActiveLoader();
                if (loadedLoader != null) {
                    getManager().finishLoad(placementId);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1709745971201L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                if (parent == null) {
                    getManager().finishLoad(placementId);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1709745971201L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }
            // Reached with an intact but filled chain, or a broken one; in the first case
            // finishLoad is called whether or not there is a parent.
            if (checkChainIntegrity()) {
                getManager().finishLoad(placementId);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709745971201L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971201L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * 延迟选择
     */
    public void scheduleSelect() {
        long startTime = System.currentTimeMillis();
        // The delay is the inherited timeout in milliseconds; the post is removed when a result is
        // accepted, on fallback or in destroy, so selectAndLoad only runs when none of these
        // happened first.
        mainHandler.postDelayed(() -> selectAndLoad(), timeout);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971201L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * 获取调用日志
     * @return 日志字符串
     */
    public StringBuffer getLog() {
        long startTime = System.currentTimeMillis();
        // Returns the live buffer rather than a copy, so callers see later appends and the
        // clearing that onRelease does.
        StringBuffer buffer = trace;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971201L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return buffer;
    }
    
    /**
     * 根据已加载数量决定是否继续加载
     * @param adLoader 广告加载器
     */
    public void checkAndRefill(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // Only an intact chain acts: with loadOrder 3, a loaded count of 1 releases to the parent
        // or the dispatch, and a count of 3 only logs a warning; with loadOrder 1 or less only an
        // info line is written.
        if (strategy.getLoadedCount() < loadOrder && checkChainIntegrity()) {
            AppLogger2.warn(debugTag, 
                logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + strategy.getLoadedCount() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loadOrder + StringDecoder.decode(new byte[]{}, new byte[]{}));
            onRelease();
        } else if (checkChainIntegrity() && loadOrder > 1 && strategy.getLoadedCount() >= loadOrder) {
            AppLogger2.warn(debugTag, 
                logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + strategy.getLoadedCount() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loadOrder + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (checkChainIntegrity() && loadOrder <= 1) {
            AppLogger2.info(debugTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971201L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * 收集加载成功的Loader
     * @param loader 需要收集的Loader
     */
    public void collectLoadedLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // A null loader is only logged, but checkEmptyChain below runs in both cases.
        if (loader != null) {
            AppLogger2.infoAndSave(debugTag, 
                logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId(), 
                ready);
            trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            reportLoad(loader);
            saveLoader(sourceId, loader);
            trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Besides being appended to the result, the loader goes into the loaders list, which
            // onReset and selectAndLoad clear before the next run, and bidding is switched on.
            appendLoader(loader);
            biddingEnabled = true;
            loaders.add(loader);
            if (hasResult()) {
                manager.saveToCache(sourceId);
            }
        } else {
            AppLogger2.infoAndSave(debugTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
        }
        checkEmptyChain();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971201L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * 添加观察者
     * @param observer 观察者对象
     */
    @Override
    public void addObserver(Observer observer) {
        long startTime = System.currentTimeMillis();
        // The observable is created on first registration, so hasObservers stays false until this
        // has been called at least once.
        if (observable == null) {
            observable = new SynchronizedObservable();
        }
        observable.addObserver(observer);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971200L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * 获取下一个Loader
     * @param isFirstLoad 为false时不重新选取Loader
     * @return 找到的AdLoader或null
     */
    public AdLoader getNextLoader(boolean isFirstLoad) {
        long startTime = System.currentTimeMillis();
        // Nothing is offered before a fill; with a chain, the ready loader is taken from
        // headLoader.
        if (filled) {
            if (headLoader != null) {
                AdLoader nextLoader = headLoader.findReadyLoader();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709745971200L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return nextLoader;
            }
            // Without a chain, a first pick is only attempted when isFirstLoad is true; otherwise
            // null comes back.
            if (!isFirstLoad) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709745971200L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            // The picked loader is enqueued and the lookup repeats, so the result comes from the
            // chain path once the enqueue has given it a head.
            AdLoader loader = pickFirstLoader(false);
            if (loader != null) {
                AppLogger2.infoAndSave(debugTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId(), ready);
                filled = true;
                enqueueLoader(loader);
                AdLoader nextLoader = getNextLoader(isFirstLoad);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709745971200L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return nextLoader;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971200L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
    
    /**
     * 尝试使用备用加载器
     * @param loader 当前加载器
     */
    public void tryFallback(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // On a failure, the stored best candidate is accepted as fallback, once, when
        // canLoadBefore allows it; the pending delayed selection is cancelled and the level is set
        // to this group's mode.
        if (currentLoader != null && !hasFallback && canLoadBefore(currentLoader)) {
            mainHandler.removeCallbacksAndMessages(null);
            filled = true;
            AppLogger2.infoAndSave(debugTag, 
                logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getPositionId(), 
                ready);
            enqueueLoader(currentLoader);
            notifyLoaderSelected(currentLoader);
            hasFallback = true;
            strategy.setLevel(mode);
            checkAndRefill(loader);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745971201L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // When every loader is ready and no candidate was ever kept, the group gives up: it
        // cancels pending posts, clears the fill, runs the timeout hook, clears the chain and,
        // outside delayed selection, releases.
        if (allLoadersReady() && currentLoader == null) {
            mainHandler.removeCallbacksAndMessages(null);
            filled = false;
            onTimeout();
            clearChain(true);
            if (!active) {
                AppLogger2.infoAndSave(debugTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
                onRelease();
            }
        }
        // Runs after every failure that did not take the fallback, whether or not the give-up
        // branch above fired.
        checkEmptyChain();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971201L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * 处理Loader添加完成事件
     * @param loader 已添加的Loader
     */
    @Override
    public void onLoaderAdded(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        AppLogger2.infoAndSave(debugTag, 
            logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm(), 
            ready);
        trace.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getLoadStatus()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        trace.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getPositionId()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getPrice()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        
        // The same flow as doLoad; only the log line differs, showing the ecpm instead of the load
        // status.
        handleLoadedAd(loader);
        
        if (!active) {
            if (headLoader == null) {
                if (hasObservers()) {
                    AdSlotData event = new AdSlotData(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    observable.notifyObservers(event);
                }
            } else {
                onChainEmpty();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971201L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * 比较两个广告价格
     * @param loader1 第一个广告
     * @param loader2 第二个广告
     * @return true 第二个更高
     */
    public boolean isHigherPrice(AdLoader loader1, AdLoader loader2) {
        long startTime = System.currentTimeMillis();
        // Strictly greater means equal prices return false, so on a tie the earlier candidate is
        // kept.
        boolean result = loader1.getPrice() < loader2.getPrice();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971201L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    
    /**
     * 销毁（资源）
     */
    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        // Pending delayed selections and observers are removed before the parent cleanup, so no
        // queued selectAndLoad runs on a destroyed group.
        mainHandler.removeCallbacksAndMessages(null);
        if (observable != null) {
            observable.deleteObservers();
        }
        super.destroy();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971201L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * 通知Loader选择完成
     * @param loader 被选中的Loader
     */
    public void notifyLoaderSelected(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // With observers, the event carries this group as its status and is the only output;
        // otherwise the active loader is marked used, filled from the SDK and reported to the
        // listener on the main thread.
        if (hasObservers()) {
            if (loadOrder > 1) {
                AppLogger2.debug(debugTag, 
                    logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loadOrder + StringDecoder.decode(new byte[]{}, new byte[]{}) + strategy.getLoadedCount());
            }
            AdSlotData event = new AdSlotData(StringDecoder.decode(new byte[]{}, new byte[]{}));
            event.status = this;
            observable.notifyObservers(event);
        } else {
            AdLoader loadedLoader = getActiveLoader();
            if (loadedLoader != null) {
                loadedLoader.markUsed();
            }
            fillFromSdk(loadedLoader);
            AppLogger2.infoAndSave(debugTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
            HandlerUtils.runOnMainThread(() -> onLoadComplete());
            // The cache write happens only on the listener path and only when a manager exists.
            if (manager != null) {
                manager.saveToCache(sourceId);
            }
        }
        onDispatchDone();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971201L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * 获取结果队列
     * @return LoaderQueue 队列
     */
    @Override
    public LoaderQueue getEmptyCallback() {
        long startTime = System.currentTimeMillis();
        // Hands out the same queue that getLoaderQueue resolves, which may belong to an ancestor
        // group.
        LoaderQueue queue = getLoaderQueue();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971201L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return queue;
    }
}
