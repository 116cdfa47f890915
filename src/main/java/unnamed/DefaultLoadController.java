/*
 * Schedules a list of ad loaders, grouped by priority, into successive load passes until the
 * running flag marks a result as chosen. A main-thread handler takes three messages: a loaded
 * notice posted after each enqueue, a reschedule request that calls scheduleLoad, and a delayed
 * per-loader timeout that hands the loader to handleLoadSuccess. scheduleLoad lets one pass at a
 * time run performLoad through TaskRunner and folds overlapping requests into retryPending for one
 * follow-up pass. Each pass gets an inclusive priority window from computeLoadRange, and
 * loadByPriorityRange marks the entries in it as started and arms their timeouts. tryLoad picks
 * the winning entry, sets running and prunes idle loaders from the owner's chain; setLoaders must
 * come before any pass, because every scan except tryLoad reads loaders without a null check.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 按优先级分层调度广告加载器的控制器
 **/
public class DefaultLoadController implements LoadController {

    /**
     * what code of the loaded notice: arg1 holds FLAG_NORMAL or FLAG_FORCE, arg2 the loader
     * priority and obj the source id, as enqueueLoad posts it.
     */
    private static final int MSG_LOADED = 2;// 入队加载消息
    private static final int FLAG_NORMAL = 1; //普通消息
    /**
     * Only a forced load passes its priority on to the reschedule step; a normal load passes
     * NO_INDEX instead.
     */
    private static final int FLAG_FORCE = 2; //立即加载
    /**
     * Sentinel meaning no specific priority; it equals the -1 that findFirstLoadableIndex returns,
     * and the logs in scheduleLoad and performLoad only treat an index above 0 as a named
     * priority.
     */
    private static final int NO_INDEX = -1;
    /**
     * what code of a reschedule request: arg1 carries the index and obj the source id or null, and
     * the handler turns it into scheduleLoad unless the owner is destroyed.
     */
    private static final int MSG_FAILED = 3;//调度加载消息
    /**
     * what code of the delayed message posted by scheduleTimeout with the loader itself as obj,
     * which lets cancelTimeout remove exactly that loader's message by passing the same object.
     */
    private static final int MSG_TIMEOUT = 4;// 超时消息
    /**
     * Bound to the main looper, so every message below, delayed timeouts included, is handled on
     * the main thread in posting order.
     */
    public final Handler handler;
    /**
     * Picks the Channel for a loader; both enqueueLoad and loadByPriorityRange go through it via
     * selectChannel.
     */
    private final AdLoaderSelector channelSelector;
    /**
     * Set by scheduleLoad when a pass is already claimed and consumed by performLoad after its
     * pass, which then posts one reschedule; several requests during one pass collapse into a
     * single retry.
     */
    public final AtomicBoolean retryPending = new AtomicBoolean(false);
    /**
     * Claimed with compareAndSet(false, true) in scheduleLoad and released in performLoad's
     * finally block, so at most one pass is queued or running at a time.
     */
    private final AtomicBoolean handling;//是否正在处理调度
    /**
     * enqueueLoad skips any loader whose key is already here, so each key is loaded at most once
     * until reset or destroy clears the set.
     */
    public final Set<String> loadedKeys; //已加载的加载器key
    /**
     * Expected in ascending priority order with equal priorities adjacent: computeLoadRange takes
     * the last entry's priority as the maximum, and tryLoad ends its scan where the priority
     * changes.
     */
    public List<LoaderEntry> loaders;
    /**
     * Once true, performLoad returns before computing a range, tryLoad returns true at once, and
     * the loaded notice checks for an empty chain instead of rescheduling; start() and tryLoad set
     * it.
     */
    private final AtomicBoolean running;// 是否已选出结果，停止继续加载
    /**
     * Supplies the timeout delay, placement id, manager, destroyed flag and loader chain that the
     * scheduling steps read.
     */
    private final AdWaterfall owner;
    /**
     * Only appears as a prefix in tryLoad's log line when a result is picked.
     */
    private String sceneId;
    /**
     * The three log fields are filled by setTags; until then the log lines concatenate null.
     */
    private String logPrefix;
    private String debugTag;
    private String logTag;

    /**
     * Creates the flags, the key set and the main-thread handler; loaders stays null until
     * setLoaders is called.
     */
    public DefaultLoadController(AdWaterfall owner) {
        this.owner = owner;
        handling = new AtomicBoolean(false);
        running = new AtomicBoolean(false);
        loadedKeys = new HashSet<>();
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                long startTime = System.currentTimeMillis();
                if (msg.what == MSG_LOADED) {
                    // Example: a forced enqueue of a priority-3 loader arrives with arg1
                    // FLAG_FORCE and arg2 3, giving index 3; a normal enqueue gives NO_INDEX
                    // whatever the priority.
                    boolean force = msg.arg1 == FLAG_FORCE;
                    int index = force ? msg.arg2 : NO_INDEX;
                    // obj holds the source id that enqueueLoad attached; it is forwarded unchanged
                    // as the obj of the reschedule request.
                    String sceneId = (String) msg.obj;
                    // A chosen result ends scheduling, so the only follow-up is a check on the
                    // owner's chain; otherwise the notice becomes a reschedule request carrying
                    // the same index and source id.
                    if (DefaultLoadController.getRunning(DefaultLoadController.this).get()) {
                        String log = StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneId + StringDecoder.decode(new byte[]{}, new byte[]{});
                        // The log text differs only by whether the load was forced.
                        if (force) {
                            log += StringDecoder.decode(new byte[]{-44, -111, -104, -46, -77, -74, -33, -79, -90, -47, -69, -81}, new byte[]{});
                        } else {
                            log += StringDecoder.decode(new byte[]{-44, -111, -104, -46, -77, -74, -36, -99, -121, -36, -123, -107}, new byte[]{});
                        }
                        AppLogger2.info(DefaultLoadController.getLogTag(DefaultLoadController.this), DefaultLoadController.getLogPrefix(DefaultLoadController.this) + log + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // Lets the owner react when no loaders remain in its chain after a result
                        // was chosen.
                        checkAllFinished();
                    } else {
                        //未结束时继续调度加载
                        obtainMessage(MSG_FAILED, index, 0, sceneId).sendToTarget();
                    }
                } else if (msg.what == MSG_FAILED) {
                    // obj is null for requests from notifyFailure and from performLoad's retry,
                    // and scheduleLoad then skips its source log.
                    String sourceId = msg.obj == null ? null : (String) msg.obj;
                    int index = msg.arg1;
                    // Checked when the message is handled rather than when it was posted, so a
                    // request queued before the owner was destroyed is dropped here.
                    if (!owner.destroyed) {//已经销毁，不再调度
                        scheduleLoad(sourceId, index);
                    }
                } else if (msg.what == MSG_TIMEOUT) {
                    // This loader's timeout fired, meaning cancelTimeout, reset or destroy did not
                    // remove the message first.
                    AdLoader adLoader = (AdLoader) msg.obj;
                    DefaultLoadController.onLoadSuccess(DefaultLoadController.this, adLoader);
                }
                long endTime = System.currentTimeMillis();
                long ll = endTime - startTime;
                if (ll> 1709745971233L) {
                    System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        channelSelector = new AdLoaderSelector();
    }

    /**
     * Static accessor the anonymous handler reads through the outer instance; it returns the live
     * AtomicBoolean, not a snapshot of its value.
     */
    public static AtomicBoolean getRunning(DefaultLoadController defaultLoadController) {
        long startTime = System.currentTimeMillis();
        AtomicBoolean running1 = defaultLoadController.running;
        long endTime = System.currentTimeMillis();
        long ll = endTime - startTime;
        if (ll> 1709745971234L) {
            System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return running1;
    }

    /**
     * Posts MSG_TIMEOUT with the loader as obj, delayed by owner.timeout milliseconds; Handler
     * treats a negative delay as zero.
     */
    private void scheduleTimeout(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        Handler handler = this.getHandler();
        handler.sendMessageDelayed(handler.obtainMessage(MSG_TIMEOUT, loader), owner.timeout);
        long endTime = System.currentTimeMillis();
        long ll = endTime - startTime;
        if (ll> 1709745971234L) {
            System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Scans entries in list order and returns the priority, not the position, of the first loader
     * that finished successfully and was not shown, or -1 when none qualifies. Example: priorities
     * 1, 2, 3 where only the priority-2 loader succeeded and is unshown give 2.
     */
    private int findFirstLoadableIndex() {
        long startTime = System.currentTimeMillis();
        for (LoaderEntry loaderEntry : loaders) {
            AdLoader adLoader = loaderEntry.loader;
            //已成功且未曝光
            if (adLoader.loadFinished && adLoader.loadSucceeded) {
                // A succeeded loader that was already shown does not count, and the scan moves on
                // to later entries.
                if (adLoader.isShown()) {
                    continue;
                }
                AppLogger2.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderEntry.loader.getDetail() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderEntry.priority + StringDecoder.decode(new byte[]{}, new byte[]{}));
                int priority = loaderEntry.priority;
                long endTime = System.currentTimeMillis();
                long ll = endTime - startTime;
                if (ll> 1709745971234L) {
                    System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return priority;
            }
        }
        long endTime = System.currentTimeMillis();
        long ll = endTime - startTime;
        if (ll> 1709745971234L) {
            System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return -1;
    }

    /**
     * Reached when a loader's timeout fires. It marks the loader as timed out, enqueues it for a
     * normal load (a no-op if its key is already in loadedKeys), lets tryLoad re-evaluate the
     * entries, and only then calls owner.tryFallback, so running may already be set when the
     * owner's fallback check runs.
     */
    private void handleLoadSuccess(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        AppLogger2.warn(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Marked first, so the enqueue and tryLoad steps below see the loader in its timed-out
        // state.
        loader.markTimeout();
        //加载
        enqueueLoad(loader, false);
        //检查是否可以加载刷新的广告
        tryLoad(loader);
        AppLogger2.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        owner.tryFallback(loader);
        long endTime = System.currentTimeMillis();
        long ll = endTime - startTime;
        if (ll> 1709745971233L) {
            System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static entry point the handler uses for the timeout message; it only forwards to
     * handleLoadSuccess.
     */
    public static void onLoadSuccess(DefaultLoadController defaultLoadController, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        defaultLoadController.handleLoadSuccess(loader);
        long endTime = System.currentTimeMillis();
        long ll = endTime - startTime;
        if (ll> 1709745971234L) {
            System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Removes only this loader's pending timeout; timeouts of other loaders stay queued.
     */
    private void cancelTimeout(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        getHandler().removeMessages(MSG_TIMEOUT, loader);
        long endTime = System.currentTimeMillis();
        long ll = endTime - startTime;
        if (ll> 1709745971234L) {
            System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs one scheduling pass off the main thread: it stops if a result is already chosen,
     * otherwise it starts every entry in the window from computeLoadRange. handling is released in
     * finally, so an exception in the pass cannot block later passes.
     */
    private void performLoad(String sourceId, int index) {
        long startTime = System.currentTimeMillis();
        boolean completed = false;
        try {
            //已选出结果则不再处理
            if (running.get()) {
                if (isDebugEnabled()) {
                    String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceId + StringDecoder.decode(new byte[]{}, new byte[]{}) + (index > 0 ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
                    AppLogger2.info(logTag, logPrefix + message + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // A return inside try still releases handling in finally but skips the retry check
                // below, so a set retryPending stays set until a later pass reaches that check.
                return;
            }
            // null means no unstarted or unfinished entry remains within reach, so nothing is
            // started.
            int[] ints = computeLoadRange();
            if (ints == null) {
                return;
            }
            loadByPriorityRange(ints[0], ints[1]);
            AppLogger2.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            completed = true;
        } finally {
            // Released before the retry check, so the reschedule posted below can claim handling
            // again in scheduleLoad.
            handling.compareAndSet(true, false);
            if (!completed) {
                long endTime = System.currentTimeMillis();
                long ll = endTime - startTime;
                if (ll> 1709745971234L) {
                    System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
        //重试
        if (retryPending.compareAndSet(true, false)) {
            // retryPending was cleared by the compareAndSet above; if a result was chosen
            // meanwhile, the retry is dropped rather than posted.
            if (running.get()) {
                long endTime = System.currentTimeMillis();
                long ll = endTime - startTime;
                if (ll> 1709745971234L) {
                    System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            AppLogger2.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Posted to the main-thread handler instead of calling scheduleLoad directly, so the
            // next pass goes through the same destroyed check and handling claim as any other
            // request.
            handler.obtainMessage(MSG_FAILED, NO_INDEX, 0, null)
                    .sendToTarget();
        }
        long endTime = System.currentTimeMillis();
        long ll = endTime - startTime;
        if (ll> 1709745971234L) {
            System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Guards log lines whose text is costly to build, such as those that call describeState.
     */
    private boolean isDebugEnabled() {
        long startTime = System.currentTimeMillis();
        boolean enabled = AppLogger2.getEnabled();
        long endTime = System.currentTimeMillis();
        long ll = endTime - startTime;
        if (ll> 1709745971234L) {
            System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    /**
     * Static accessors for the handler's log lines; they return whatever setTags stored, or null
     * before it is called.
     */
    public static String getLogTag(DefaultLoadController defaultLoadController) {
        long startTime = System.currentTimeMillis();
        String s = defaultLoadController.logTag;
        long endTime = System.currentTimeMillis();
        long ll = endTime - startTime;
        if (ll> 1709745971234L) {
            System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    private Handler getHandler() {
        long startTime = System.currentTimeMillis();
        Handler handler1 = handler;
        long endTime = System.currentTimeMillis();
        long ll = endTime - startTime;
        if (ll> 1709745971234L) {
            System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return handler1;
    }

    public static String getLogPrefix(DefaultLoadController defaultLoadController) {
        long startTime = System.currentTimeMillis();
        String s = defaultLoadController.logPrefix;
        long endTime = System.currentTimeMillis();
        long ll = endTime - startTime;
        if (ll> 1709745971234L) {
            System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    @Override
    public void setSceneId(String sceneId) {
        long startTime = System.currentTimeMillis();
        this.sceneId = sceneId;
        long endTime = System.currentTimeMillis();
        long ll = endTime - startTime;
        if (ll> 1709745971233L) {
            System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    //入队加载
    public void enqueueLoad(AdLoader loader, boolean immediate) {
        long startTime = System.currentTimeMillis();
        // A duplicate key returns here, which also makes the enqueue in handleLoadSuccess a no-op
        // for a loader that was already enqueued.
        if (isLoaded(loader)) {
            long endTime = System.currentTimeMillis();
            long ll = endTime - startTime;
            if (ll> 1709745971234L) {
                System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The key is added before channel.load, so a nested enqueue of the same loader from inside
        // the load call returns early.
        loadedKeys.add(loader.getLoaderKey());
        Channel channel = selectChannel(loader);
        channel.load(loader, immediate);
        // The notice is posted rather than handled inline, so the running check and any reschedule
        // happen on a later main-loop turn; arg2 carries the priority that forced loads use as the
        // index.
        handler.obtainMessage(MSG_LOADED, immediate ? FLAG_FORCE : FLAG_NORMAL, loader.priority, loader.getSourceId())
                .sendToTarget();
        long endTime = System.currentTimeMillis();
        long ll = endTime - startTime;
        if (ll> 1709745971234L) {
            System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Drops every pending message, timeouts and reschedules included, and clears loadedKeys;
     * loaders becomes null, so every scan except tryLoad needs setLoaders again before it runs.
     */
    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        loadedKeys.clear();
        loaders = null;
        long endTime = System.currentTimeMillis();
        long ll = endTime - startTime;
        if (ll> 1709745971234L) {
            System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only writes a log line; no scheduling state changes here.
     */
    @Override
    public void onEvent(AdLoader adLoader, int event) {
        long startTime = System.currentTimeMillis();
        boolean valid = adLoader.loadFinished;
        AppLogger2.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis();
        long ll = endTime - startTime;
        if (ll> 1709745971234L) {
            System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds a text label from the loader's flags in a fixed order: shown status first, then
     * either finished with succeeded, failed or neither, or unfinished with loading or not. Only
     * the debug logs in loadByPriorityRange and tryLoad use it.
     */
    @Override
    public String describeState(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        String string = (loader.isShown() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : "") +
                (loader.loadFinished ?
                        (loader.loadSucceeded ?
                                StringDecoder.decode(new byte[]{}, new byte[]{}) :
                                (loader.isFailed() ?
                                        StringDecoder.decode(new byte[]{}, new byte[]{})
                                        :
                                        StringDecoder.decode(new byte[]{}, new byte[]{}))
                        ) :
                        (loader.isLoading() ? StringDecoder.decode(new byte[]{}, new byte[]{}) :
                                StringDecoder.decode(new byte[]{}, new byte[]{}))
                );
        long endTime = System.currentTimeMillis();
        long ll = endTime - startTime;
        if (ll> 1709745971234L) {
            System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    /**
     * Walks every entry and acts on those whose priority lies in the inclusive range from..to.
     * Started entries and entries whose channel refuses them are skipped; the rest are counted
     * with the owner's manager, marked started and given a timeout. It does not call channel.load;
     * that call is made in enqueueLoad. Example: range [2, 4] over priorities 1, 2, 2, 5 touches
     * only the two priority-2 entries.
     */
    public void loadByPriorityRange(int from, int to) {
        long startTime = System.currentTimeMillis();
        for (LoaderEntry loaderEntry : loaders) {
            int priority = loaderEntry.priority;
            if (priority < from || priority > to) continue;
            String message;
            // started keeps an entry from being started twice when the windows of successive
            // passes overlap.
            if (loaderEntry.started.get()) {
                if (isDebugEnabled()) {
                    message = describeState(loaderEntry.loader);
                    AppLogger2.debug(debugTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderEntry.loader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderEntry.priority + StringDecoder.decode(new byte[]{}, new byte[]{}) + message + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                continue;
            }
            Channel channel = selectChannel(loaderEntry.loader);
            // A refused entry keeps started false, so a later pass whose window covers it checks
            // it again.
            if (!channel.canLoad(loaderEntry.loader)) {
                AppLogger2.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderEntry.loader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderEntry.priority + StringDecoder.decode(new byte[]{}, new byte[]{}) + channel.getChannelName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                continue;
            }
            // Counted once for each entry that passes both checks, under the owner's placement id.
            owner.getManager().recordLoaderStart(owner.placementId);
            //允许加载
            loaderEntry.started.set(true);
            // 启动超时监控
            scheduleTimeout(loaderEntry.loader);
            AppLogger2.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderEntry.loader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderEntry.priority + StringDecoder.decode(new byte[]{}, new byte[]{}) + channel.getChannelName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long endTime = System.currentTimeMillis();
        long ll = endTime - startTime;
        if (ll> 1709745971234L) {
            System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Entry point for every scheduling request. The caller that flips handling from false to true
     * queues performLoad on TaskRunner; callers arriving while that pass is queued or running only
     * set retryPending, and performLoad posts one reschedule when it ends.
     */
    public void scheduleLoad(String sourceId, int index) {
        long startTime = System.currentTimeMillis();
        if (handling.compareAndSet(false, true)) {
            // Logs only with a non-empty source id, so requests from notifyFailure and from the
            // retry, which pass null, stay silent here.
            if (isDebugEnabled() && !TextUtils.isEmpty(sourceId)) {
                String specialName = index > 0 ? (StringDecoder.decode(new byte[]{}, new byte[]{}) + index + StringDecoder.decode(new byte[]{}, new byte[]{})) : StringDecoder.decode(new byte[]{}, new byte[]{});
                AppLogger2.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceId + StringDecoder.decode(new byte[]{}, new byte[]{}) + specialName);
            }
            // The lambda captures sourceId and index; performLoad releases handling when it
            // finishes.
            TaskRunner.runTask(() -> performLoad(sourceId, index));
        } else {
            if (isDebugEnabled() && !TextUtils.isEmpty(sourceId)) {
                String specialName = index > 0 ? (StringDecoder.decode(new byte[]{}, new byte[]{}) + index + StringDecoder.decode(new byte[]{}, new byte[]{})) : StringDecoder.decode(new byte[]{}, new byte[]{});
                AppLogger2.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceId + StringDecoder.decode(new byte[]{}, new byte[]{}) + specialName);
            }
            retryPending.set(true);
        }
        long endTime = System.currentTimeMillis();
        long ll = endTime - startTime;
        if (ll> 1709745971233L) {
            System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setTags(String logTag, String logPrefix, String debugTag) {
        long startTime = System.currentTimeMillis();
        this.logPrefix = logPrefix;
        this.debugTag = debugTag;
        this.logTag = logTag;
        long endTime = System.currentTimeMillis();
        long ll = endTime - startTime;
        if (ll> 1709745971233L) {
            System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads the same flag that start() and tryLoad set.
     */
    @Override
    public boolean isRunning() {
        long startTime = System.currentTimeMillis();
        boolean b = running.get();
        long endTime = System.currentTimeMillis();
        long ll = endTime - startTime;
        if (ll> 1709745971234L) {
            System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return b;
    }

    /**
     * Marks a result as chosen without any scan, which stops performLoad, tryLoad and the loaded
     * notice from scheduling further loads.
     */
    @Override
    public void start() {
        long startTime = System.currentTimeMillis();
        running.set(true);
        long endTime = System.currentTimeMillis();
        long ll = endTime - startTime;
        if (ll> 1709745971233L) {
            System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Clears loadedKeys and every pending message, timeouts included, but keeps loaders, their
     * started flags and running; afterwards enqueueLoad accepts keys it loaded before.
     */
    @Override
    public void reset() {
        long startTime = System.currentTimeMillis();
        loadedKeys.clear();
        handler.removeCallbacksAndMessages(null);
        long endTime = System.currentTimeMillis();
        long ll = endTime - startTime;
        if (ll> 1709745971233L) {
            System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the first entry in list order that is unstarted, or started but unfinished.
     * maxPriority above 0 only ends the scan at a finished entry whose priority exceeds it,
     * because the two checks before it run first. Example: priorities 1 and 2 both finished, then
     * 3 unstarted, with maxPriority 1: entry 2 is finished and above 1, so the scan stops and
     * returns null.
     */
    public LoaderEntry findNextLoader(int maxPriority) {
        long startTime = System.currentTimeMillis();
        for (LoaderEntry loaderEntry : loaders) {
            // first unstarted
            if (!loaderEntry.started.get()) {
                long endTime = System.currentTimeMillis();
                long ll = endTime - startTime;
                if (ll> 1709745971234L) {
                    System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return loaderEntry;
            }
            // 已启动但未结束
            if (!loaderEntry.loader.loadFinished){
                long endTime = System.currentTimeMillis();
                long ll = endTime - startTime;
                if (ll> 1709745971234L) {
                    System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return loaderEntry;
            }
            //超出最大优先级，停止查找
            if (maxPriority > 0 && loaderEntry.priority > maxPriority) {
                AppLogger2.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                break;
            }
        }
        long endTime = System.currentTimeMillis();
        long ll = endTime - startTime;
        if (ll> 1709745971234L) {
            System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Returns the inclusive priority window for the next pass, or null when findNextLoader finds
     * nothing. With an unshown success at priority m above 0, the window runs from the next
     * entry's priority to m; otherwise it spans extraCount priorities above the next entry's
     * priority, capped at the last entry's priority.
     */
    @WorkerThread
    public int[] computeLoadRange() {
        long startTime = System.currentTimeMillis();
        int[] result = new int[2];
        // 1) 第一个可加载的 priority
        int maxPriority = findFirstLoadableIndex();
        // 2) 找到第一个未加载的LoaderEntry
        LoaderEntry next = findNextLoader(maxPriority);
        if (next == null) {
            if (isDebugEnabled()) {
                // The last entry is taken as the highest priority, which relies on loaders being
                // in ascending order.
                int topPr = maxPriority == NO_INDEX ? loaders.get(loaders.size() - 1).priority : maxPriority;
                String pr = maxPriority > 0 ? (StringDecoder.decode(new byte[]{}, new byte[]{}) + topPr + StringDecoder.decode(new byte[]{}, new byte[]{})) : StringDecoder.decode(new byte[]{}, new byte[]{});
                AppLogger2.warn(logTag, logPrefix + pr + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long endTime = System.currentTimeMillis();
            long ll = endTime - startTime;
            if (ll> 1709745971234L) {
                System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // A success at priority 0 also falls through to the sliding window, since only positive
        // values select the bounded mode.
        if (maxPriority > 0) {
            // 3) maxPriority 模式：加载到该优先级为止
            result[0] = next.priority;
            // Example: a success at priority 4 and the next entry at priority 2 give [2, 4]; if
            // the next entry's priority is above m, the window is empty and loadByPriorityRange
            // starts nothing.
            result[1] = maxPriority;
            long endTime = System.currentTimeMillis();
            long ll = endTime - startTime;
            if (ll> 1709745971234L) {
                System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else {
            // 4) windowSize 模式：滑动窗口
            int startPriority = next.priority;
            GlobalConfig globalConfig = AdConfigStore.loadSourceList();
            // Without a global config the window reaches 3 priorities beyond its start.
            int count = globalConfig != null ? globalConfig.extraCount : 3;
            int endPriority = startPriority + count;
            //限制最大目标优先级
            int maxLast = loaders.get(loaders.size() - 1).priority;
            // Example: next entry at priority 2 with extraCount 3 gives 5; if the last entry has
            // priority 4, the cap makes the window [2, 4].
            endPriority = Math.min(maxLast, endPriority);
            if (isDebugEnabled()) {
                AppLogger2.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + next.loader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + next.loader.getDetail() + StringDecoder.decode(new byte[]{}, new byte[]{}) + startPriority + StringDecoder.decode(new byte[]{}, new byte[]{}) + count + StringDecoder.decode(new byte[]{}, new byte[]{}) + startPriority + StringDecoder.decode(new byte[]{}, new byte[]{}) + endPriority + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            result[0] = startPriority;
            result[1] = endPriority;
            long endTime = System.currentTimeMillis();
            long ll = endTime - startTime;
            if (ll> 1709745971234L) {
                System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Membership goes by getLoaderKey, so distinct loader objects sharing a key count as the same
     * load.
     */
    public boolean isLoaded(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        boolean contains = loadedKeys.contains(loader.getLoaderKey());
        long endTime = System.currentTimeMillis();
        long ll = endTime - startTime;
        if (ll> 1709745971234L) {
            System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return contains;
    }

    /**
     * Stores the list by reference; the scans read it live, so its entries must keep the priority
     * order described on the field.
     */
    @Override
    public void setLoaders(List<LoaderEntry> loaders) {
        long startTime = System.currentTimeMillis();
        this.loaders = loaders;
        long endTime = System.currentTimeMillis();
        long ll = endTime - startTime;
        if (ll> 1709745971233L) {
            System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Requests a fresh pass with no source id or index, under the same handling and retryPending
     * rules as any other scheduleLoad call.
     */
    @Override
    public void notifyFailure() {
        long startTime = System.currentTimeMillis();
        scheduleLoad(null, NO_INDEX);
        long endTime = System.currentTimeMillis();
        long ll = endTime - startTime;
        if (ll> 1709745971233L) {
            System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Decides whether a result can be chosen. It returns true without scanning when loaders is
     * null or empty or a result is already chosen. Otherwise it scans in list order, passes over
     * finished but failed entries, and picks the first succeeded entry unless a pending entry in
     * an earlier priority tier is still unfinished. On a pick it sets running and removes every
     * loader that is not loading from the owner's chain.
     */
    @Override
    public boolean tryLoad(AdLoader triggerLoader) {
        long startTime = System.currentTimeMillis();
        String pr = triggerLoader != null ? triggerLoader.getSourceId() : "";
        if (isDebugEnabled()) {
            AppLogger2.debug(debugTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + pr + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        if (loaders != null && loaders.size() != 0) {
            if (running.get()) {
                if (isDebugEnabled()) {
                    AppLogger2.debug(debugTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + pr + StringDecoder.decode(new byte[]{}, new byte[]{}));

                }
                long endTime = System.currentTimeMillis();
                long ll = endTime - startTime;
                if (ll> 1709745971234L) {
                    System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
            // iterate turns true at the first unstarted or unfinished entry; after that the scan
            // may only continue within that entry's priority tier.
            boolean iterate = false;
            int curPri = 0, prePri;
            LoaderEntry nextLoaderEntry;
            Iterator<LoaderEntry> iterator = loaders.iterator();
            while (true) {//检查前面的是否已经加载
                if (!iterator.hasNext()) {
                    nextLoaderEntry = null;//全部检查完仍无结果
                    break;
                }
                nextLoaderEntry = iterator.next();
                prePri = curPri;
                curPri = nextLoaderEntry.priority;

                if (iterate) {
                    if (isDebugEnabled()) {
                        AppLogger2.debug(debugTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + prePri + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    // Example: priorities 1 (pending) and 1 (succeeded) pick the second entry,
                    // while 1 (pending) and 2 (succeeded) stop at the tier change and pick
                    // nothing.
                    if (prePri != curPri) {
                        if (isDebugEnabled()) {
                            AppLogger2.debug(debugTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + prePri + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        nextLoaderEntry = null;//扫描到下个优先级就退出
                        break;
                    }
                }
                // A finished but failed entry leaves iterate unchanged, so failures alone never
                // stop the scan at a tier boundary.
                if (nextLoaderEntry.started.get()) {
                    if (nextLoaderEntry.loader.loadFinished) {//请求已结束
                        if (nextLoaderEntry.loader.loadSucceeded) {//已经有渠道请求成功
                            if (isDebugEnabled()) {
                                String message = describeState(nextLoaderEntry.loader);
                                AppLogger2.debug(debugTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoaderEntry.loader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + curPri + StringDecoder.decode(new byte[]{}, new byte[]{}) + message + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            // nextLoaderEntry keeps this entry, and it becomes the result.
                            break;//以该加载器为结果退出
                        }
                        //已结束但未成功
                        if (isDebugEnabled()) {
                            String message = describeState(nextLoaderEntry.loader);
                            AppLogger2.debug(debugTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoaderEntry.loader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + curPri + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                        }
                    } else {//说明还没有结束
                        if (isDebugEnabled()) {
                            AppLogger2.debug(debugTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoaderEntry.loader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + curPri + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        iterate = true;
                    }
                } else {
                    if (isDebugEnabled()) {
                        AppLogger2.debug(debugTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoaderEntry.loader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + curPri + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    iterate = true;
                }

            }
            if (nextLoaderEntry != null) {
                AdLoader next = nextLoaderEntry.loader;
                //进行加载
                running.set(true);

                AppLogger2.debug(logTag, logPrefix + sceneId + StringDecoder.decode(new byte[]{}, new byte[]{}) + next.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + next.priority + StringDecoder.decode(new byte[]{}, new byte[]{}) + next.getDetail() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                //去掉之前的
                AdLoader head = owner.headLoader;
                AdLoader nextLoader;
                while (head != null) {
                    // The successor is read before removal, so removing head does not cut off the
                    // rest of the walk.
                    nextLoader = head.getNextLoader();
                    if (!head.isLoading()) {
                        owner.removeLoaderInternal(head, true);
                        if (isDebugEnabled()) {
                            AppLogger2.debug(debugTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + head.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + head.priority + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                    head = nextLoader;
                }
            }

            // True only when a result was picked in this call; the early paths return true as
            // well, so true alone does not show that this call made the pick.
            boolean result = nextLoaderEntry != null;
            long endTime = System.currentTimeMillis();
            long ll = endTime - startTime;
            if (ll> 1709745971234L) {
                System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        if (isDebugEnabled()) {
            AppLogger2.debug(debugTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + pr + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long endTime = System.currentTimeMillis();
        long ll = endTime - startTime;
        if (ll> 1709745971234L) {
            System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // With no loaders there is nothing to wait for, and the method reports true.
        return true;
    }

    /**
     * Interface entry that forwards straight to enqueueLoad, so it shares the duplicate-key check.
     */
    @Override
    public void load(AdLoader loader, boolean means) {
        long startTime = System.currentTimeMillis();
        enqueueLoad(loader, means);
        long endTime = System.currentTimeMillis();
        long ll = endTime - startTime;
        if (ll> 1709745971234L) {
            System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Compares by priority number, larger first; ties are broken by 1-based list position, where
     * the entry found later counts as higher. Example: a and b both at priority 2, a at position 3
     * and b at position 1, gives true. A loader missing from loaders keeps position 0, so a
     * missing a never wins a tie and a found a beats a missing b.
     */
    @Override
    public boolean isHigherPriority(AdLoader a, AdLoader b) {
        long startTime = System.currentTimeMillis();
        if (a.priority == b.priority) {
            int step = 0, idxA = 0, idxB = 0;
            for (LoaderEntry loaderEntry : loaders) {
                step++;
                if (loaderEntry.loader == a) {
                    idxA = step;
                } else if (loaderEntry.loader == b) {
                    idxB = step;
                }
                // Stops as soon as both positions are known.
                if (idxA > 0 && idxB > 0) break;
            }
            boolean result = idxA > idxB;
            long endTime = System.currentTimeMillis();
            long ll = endTime - startTime;
            if (ll> 1709745971234L) {
                System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        boolean result = a.priority > b.priority;
        long endTime = System.currentTimeMillis();
        long ll = endTime - startTime;
        if (ll> 1709745971234L) {
            System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Asks the owner whether its loader chain is empty and, if so, calls onChainEmpty; the handler
     * calls this for each loaded notice that arrives after running is set.
     */
    public void checkAllFinished() {
        long startTime = System.currentTimeMillis();
        //全部已经结束，检查一下当前是否已经无子加载器了
        if (owner.isChainEmpty()) {
            AppLogger2.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            owner.onChainEmpty();
        }
        long endTime = System.currentTimeMillis();
        long ll = endTime - startTime;
        if (ll> 1709745971234L) {
            System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Removes this loader's pending timeout first, so that message no longer reaches
     * handleLoadSuccess, then lets tryLoad re-evaluate the entries.
     */
    @Override
    public void cancel(AdLoader loader, boolean reason) {
        long startTime = System.currentTimeMillis();
        //取消加载
        cancelTimeout(loader);
        tryLoad(loader);
        long endTime = System.currentTimeMillis();
        long ll = endTime - startTime;
        if (ll> 1709745971234L) {
            System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Used by both enqueueLoad and loadByPriorityRange to pick the channel for a loader.
     */
    public Channel selectChannel(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        Channel channel = channelSelector.selectLoader(loader);
        long endTime = System.currentTimeMillis();
        long ll = endTime - startTime;
        if (ll> 1709745971233L) {
            System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return channel;
    }

}
