/*
 * Runs AdCacheManager.refreshCache on its own HandlerThread: once right after start, then again
 * ONE_MINUTE_MILLIS after each run returns. Each refresh reports candidates that are logged. The
 * call order is init, then start and stop as needed, then release. start uses the handler without
 * a null check, so it needs init first and cannot follow release.
 */
package com.talratra.guang.adcore.ad.cacheNoty;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.HashMap;

import unnamed.AdCacheListener;
import unnamed.AdCacheManager;
import unnamed.LoaderEntry2;

/**
 * 广告缓存监控：开启后在后台线程每分钟刷新一次缓存池，记录仍可用的缓存广告
 */
public class AdCacheMonitor {

    private HandlerThread thread;
    private Handler handler;
    private AdCacheManager cacheManager;
    /**
     * Checked under the lock before each reschedule, so stop or release ends the loop even while a
     * run is in progress.
     */
    private volatile boolean running;

    /**
     * The next run is posted only after refreshCache returns. Runs therefore never overlap, and
     * the spacing is the refresh time plus ONE_MINUTE_MILLIS.
     */
    private final Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            cacheManager.refreshCache();
            // Pairs with the lock in stop and release. A run that finishes after either of them
            // sees running false or a null handler and does not post again.
            synchronized (AdCacheMonitor.this) {
                if (running && handler != null) {
                    handler.postDelayed(this, AdCacheManager.ONE_MINUTE_MILLIS);
                }
            }
        }
    };

    public void init() {
        cacheManager = new AdCacheManager(new AdCacheListener() {
            @Override
            public void onCacheRefreshed(HashMap<Integer, LoaderEntry2> candidates) {
                AdCacheManager.logCandidates(candidates);
            }
        });
        thread = new HandlerThread("AdCacheMonitor");
        thread.start();
        // The handler runs on the new thread's looper, so refreshes stay off the main thread.
        handler = new Handler(thread.getLooper());
    }

    public void start() {
        running = true;
        // Removes a pending run first, so repeated start calls do not create two loops.
        handler.removeCallbacks(refreshTask);
        handler.post(refreshTask);
    }

    public void stop() {
        synchronized (this) {
            running = false;
            if (handler != null) {
                handler.removeCallbacks(refreshTask);
            }
        }
    }

    public void release() {
        synchronized (this) {
            running = false;
            if (thread != null) {
                // quitSafely lets messages already due run and then ends the thread. Dropping the
                // handler stops a finishing run from posting again.
                thread.quitSafely();
                thread = null;
            }
            handler = null;
        }
    }
}
