/*
 * Keeps a cache of loaded ad loaders keyed by a request's text value, with a load time per key so
 * entries older than a shared expiry count as stale. Callers ask for loads through loadAd or
 * loadRequests. loadAdInternal skips keys that are fresh or already loading, and it queues
 * requests once five loads are in flight. Otherwise it starts a position loader whose listener
 * stores the result, clears the in-flight mark, starts the next queued request and runs
 * refreshLoaders. refreshLoaders reloads stale entries only when nothing is in flight or queued
 * and the expiry interval has passed since its last run; consumers read with getLoader or take
 * ownership with takeLoader.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class AdLoaderCache2 {
    private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Finished loaders keyed by the request value; an entry may stay here after it has expired,
     * since only takeLoader, removeLoader and a later successful load change it.
     */
    private ConcurrentMap<String, AdLoader> loaders = new ConcurrentHashMap<>();
    /**
     * Time in milliseconds at which each key's loader was stored; isExpired treats a key with no
     * stored time as expired.
     */
    private ConcurrentMap<String, Long> loadTimes = new ConcurrentHashMap<>();
    /**
     * Shared by every instance and changed by setExpireMinutes; it is both the age limit of a
     * cached loader and the minimum gap between refreshLoaders passes.
     */
    private static long EXPIRE_MILLIS = TimeUnit.MINUTES.toMillis(45L); // 默认45分钟
    /**
     * Set once by getInstance; volatile so the double-checked creation publishes a fully built
     * object.
     */
    private static volatile AdLoaderCache2 instance;
    /**
     * Starts at zero, so the first refreshLoaders call always passes its time check.
     */
    private volatile long lastCheckTime;
    /**
     * Requests whose load has started but not yet reported back; scans take the read lock and
     * changes take the write lock, and entries are matched by value rather than by object.
     */
    private volatile Set<TextHolder> pendingRequests = new HashSet<>();
    private ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * Requests held back while five loads are in flight; unbounded, and the same value may appear
     * more than once because nothing checks the queue before adding.
     */
    private Queue<TextHolder> waitQueue = new LinkedBlockingQueue<>();
    private static final int MAX_PENDING = 5;

    private AdLoaderCache2() {
    }

    /**
     * Compares values, so a new TextHolder with the same text as an in-flight one counts as
     * pending; the read lock lets several checks run together while blocking addPendingRequest and
     * removePendingById.
     */
    private boolean isPending(TextHolder request) {
        long startTime = System.currentTimeMillis();
        lock.readLock().lock();
        try {
            Iterator<TextHolder> iterator = pendingRequests.iterator();
            for (; iterator.hasNext(); ) {
                TextHolder pending = iterator.next();
                if (pending.getValue().equals(request.getValue())) {
                    return true;
                }
            }
            return false;
        } finally {
            lock.readLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745971061L) {
                System.out.println((elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
        }
    }

    /**
     * Runs only when the expiry interval has passed since the last pass and nothing is loading or
     * waiting, so a reload pass never mixes with ordinary loads; with the 45-minute default, a
     * pass at minute 0 blocks the next until minute 45. lastCheckTime is set before the loop so
     * calls made during the reloads see the interval as not yet passed.
     */
    private void refreshLoaders() {
        long startTime = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now - lastCheckTime >= EXPIRE_MILLIS && pendingRequests.size() == 0 && waitQueue.size() == 0) {
            AppLogger2.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            lastCheckTime = now;
            Iterator<String> iterator = loaders.keySet().iterator();
            for (; iterator.hasNext(); ) {
                String key = iterator.next();
                // A null entry passes this test but is then skipped, because the request to reload
                // can only be read from a stored loader.
                if (loaders.get(key) == null || isExpired(key)) {
                    // Without a top activity no reload starts, yet lastCheckTime has already moved
                    // on, so the next attempt waits a full interval.
                    Activity activity = AppSdk.getTopActivity();
                    if (activity != null) {
                        AdLoader loader = loaders.get(key);
                        if (loader != null) {
                            // Reloads with the old loader's request; the old loader stays in the
                            // map until the new load's listener replaces it.
                            loadAd(activity, loader.getRequest());
                        }
                    }
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971061L) {
            System.out.println((elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    /**
     * Static entry point the load listener uses to run refreshLoaders after each load finishes or
     * fails.
     */
    public static void refresh(AdLoaderCache2 cache) {
        long startTime = System.currentTimeMillis();
        cache.refreshLoaders();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971061L) {
            System.out.println((elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    /**
     * Takes the write lock so no isPending scan runs while the set changes.
     */
    private void addPendingRequest(TextHolder request) {
        long startTime = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            pendingRequests.add(request);
        } finally {
            lock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745971061L) {
                System.out.println((elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
        }
    }

    /**
     * Returns the live map itself; the listener writes load times through it.
     */
    public static ConcurrentMap getLoadTimes(AdLoaderCache2 cache) {
        long startTime = System.currentTimeMillis();
        ConcurrentMap result = cache.loadTimes;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971061L) {
            System.out.println((elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return result;
    }

    /**
     * Adds without a size limit or duplicate check; loadNextWaiting takes out one entry per
     * finished load.
     */
    private void enqueue(TextHolder request) {
        long startTime = System.currentTimeMillis();
        waitQueue.add(request);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971061L) {
            System.out.println((elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    /**
     * Expired when no time is stored or the age has reached EXPIRE_MILLIS; stored at t=0 with 45
     * minutes, it is fresh at 44:59 and expired at exactly 45:00. With an expiry of zero every
     * entry is expired at once.
     */
    private boolean isExpired(String key) {
        long startTime = System.currentTimeMillis();
        Long loadTime = loadTimes.get(key);
        boolean expired = loadTime == null || System.currentTimeMillis() - loadTime >= EXPIRE_MILLIS;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971061L) {
            System.out.println((elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return expired;
    }

    /**
     * Static entry point the listener uses to start the next queued request.
     */
    public static void loadNextStatic(AdLoaderCache2 cache) {
        long startTime = System.currentTimeMillis();
        cache.loadNextWaiting();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971061L) {
            System.out.println((elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    /**
     * The unsynchronized check avoids the lock once the instance exists, and the second check
     * inside the lock stops two threads that both saw null from building two caches.
     */
    public static AdLoaderCache2 getInstance() {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            synchronized (AdLoaderCache2.class) {
                if (instance == null) {
                    instance = new AdLoaderCache2();
                }
            }
        }
        AdLoaderCache2 result = instance;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971061L) {
            System.out.println((elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return result;
    }

    /**
     * Polls only when a top activity exists, so without one the queue is left untouched; a polled
     * request with an empty value is dropped rather than put back. The polled request still goes
     * through loadAdInternal, so it may be skipped as fresh or pending, or queued again.
     */
    private void loadNextWaiting() {
        long startTime = System.currentTimeMillis();
        Activity activity = AppSdk.getTopActivity();
        if (activity != null) {
            TextHolder request = waitQueue.poll();
            if (request != null && !TextUtils.isEmpty(request.getValue())) {
                loadAd(activity, request);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971061L) {
            System.out.println((elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    /**
     * Static entry point the listener uses to clear the in-flight mark for a finished key.
     */
    public static void removePendingStatic(AdLoaderCache2 cache, String id) {
        long startTime = System.currentTimeMillis();
        cache.removePendingById(id);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971061L) {
            System.out.println((elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    /**
     * Returns the live map itself; the listener stores loaded loaders through it.
     */
    public static ConcurrentMap getLoaders(AdLoaderCache2 cache) {
        long startTime = System.currentTimeMillis();
        ConcurrentMap result = cache.loaders;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971061L) {
            System.out.println((elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return result;
    }

    /**
     * Collects matches first and removes them afterwards, since removing through the set while its
     * iterator is open would throw ConcurrentModificationException; every entry with that value
     * goes.
     */
    private void removePendingById(String id) {
        long startTime = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            List toRemove = new ArrayList();
            Iterator<TextHolder> iterator = pendingRequests.iterator();
            for (; iterator.hasNext(); ) {
                TextHolder pending = iterator.next();
                if (pending.getValue().equals(id)) {
                    toRemove.add(pending);
                }
            }
            pendingRequests.removeAll(toRemove);
        } finally {
            lock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745971061L) {
                System.out.println((elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
        }
    }

    /**
     * Removes only when the stored loader is this same object, so a caller holding an older loader
     * cannot evict a newer one stored under the same key by a later load.
     */
    public void removeLoader(String key, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (loaders.get(key) == loader) {
            loaders.remove(key);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971061L) {
            System.out.println((elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    /**
     * Returns a loader only if one is stored and not expired; an expired loader yields null but
     * stays in the map.
     */
    public AdLoader getLoader(String key) {
        long startTime = System.currentTimeMillis();
        AdLoader loader = loaders.get(key);
        if (loader != null && !isExpired(key)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745971061L) {
                System.out.println((elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            return loader;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971061L) {
            System.out.println((elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return null;
    }

    /**
     * Wraps each id in a TextHolder and loads it; a null or empty list does nothing, and ids past
     * the fifth in-flight load go to the wait queue.
     */
    public void loadRequests(Activity activity, List<String> ids) {
        long startTime = System.currentTimeMillis();
        if (ids != null && !ids.isEmpty()) {
            Iterator<String> iterator = ids.iterator();
            for (; iterator.hasNext(); ) {
                String id = iterator.next();
                TextHolder request = new TextHolder(id);
                loadAd(activity, request);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971061L) {
            System.out.println((elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    /**
     * Like getLoader but also removes the entry, so the caller becomes its only holder and the
     * next loadAd for the key starts a new load; the load time stays until the next successful
     * load overwrites it.
     */
    public AdLoader takeLoader(String key) {
        long startTime = System.currentTimeMillis();
        if (key == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745971061L) {
                System.out.println((elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            return null;
        } else {
            if (getLoader(key) != null) {
                AdLoader loader = loaders.remove(key);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709745971061L) {
                    System.out.println((elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
                return loader;
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745971061L) {
                System.out.println((elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            return null;
        }
    }

    /**
     * Four outcomes are checked in order. A missing activity or application context logs a warning
     * and drops the request. A fresh cached loader or an in-flight load for the same value ends
     * the call. Five or more in-flight loads queue the request; otherwise a new load starts, with
     * the pending flag only passed on to the ViewState.
     */
    public void loadAdInternal(Activity activity, TextHolder request, boolean pending) {
        long startTime = System.currentTimeMillis();
        if (activity == null || activity.getApplicationContext() == null) {
            AppLogger2.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745971061L) {
                System.out.println((elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
        } else {
            // The request's value is the key for both maps and the match used by the pending set.
            String key = request.getValue();
            if (loaders.get(key) != null && !isExpired(key)) {
                AppLogger2.verbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709745971061L) {
                    System.out.println((elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
            } else if (isPending(request)) {
                AppLogger2.verbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709745971061L) {
                    System.out.println((elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
            } else if (pendingRequests.size() >= 5) {
                // too many loads in flight: wait until one finishes
                enqueue(request);
                AppLogger2.verbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709745971061L) {
                    System.out.println((elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
            } else {
                AppLogger2.verbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
                ViewState viewState = new ViewState();
                viewState.setEnabled(true);
                viewState.setPending(pending);
                AdPositionLoader2 positionLoader = new AdPositionLoader2(activity, request, viewState);
                // The listener captures key and positionLoader; each outcome clears the in-flight
                // mark for the key, then pulls the next queued request and runs the refresh check.
                AdEventAdapter listener = new AdEventAdapter() {
                    @Override
                    public void onAdLoaded() {
                        long loadStart = System.currentTimeMillis();
                        // Caches what getLoadedLoader returns rather than the active loader
                        // itself, and stamps the time so isExpired measures age from now.
                        AdLoader loader = positionLoader.getActiveLoader();
                        if (loader != null) {
                            AdLoaderCache2.getLoaders(AdLoaderCache2.this).put(key, loader.getLoadedLoader());
                            AdLoaderCache2.getLoadTimes(AdLoaderCache2.this).put(key, System.currentTimeMillis());
                            AppLogger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
                            // Clearing the pending mark after the store means the key is never
                            // both uncached and not pending, which would let a concurrent loadAd
                            // start a duplicate load.
                            AdLoaderCache2.removePendingStatic(AdLoaderCache2.this, key);
                            AdLoaderCache2.loadNextStatic(AdLoaderCache2.this);
                            AdLoaderCache2.refresh(AdLoaderCache2.this);
                        }
                        long loadElapsed = System.currentTimeMillis() - loadStart;
                        if (loadElapsed > 1709745971060L) {
                            System.out.println((loadElapsed + StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }
                    }

                    @Override
                    public void onAdFailed(String adUuid) {
                        long failStart = System.currentTimeMillis();
                        // Nothing is cached on failure, so a later loadAd for the key starts a new
                        // attempt.
                        AdLoaderCache2.removePendingStatic(AdLoaderCache2.this, key);
                        AdLoaderCache2.loadNextStatic(AdLoaderCache2.this);
                        AppLogger2.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
                        AdLoaderCache2.refresh(AdLoaderCache2.this);
                        long failElapsed = System.currentTimeMillis() - failStart;
                        if (failElapsed > 1709745971060L) {
                            System.out.println((failElapsed + StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }
                    }
                };
                // The listener is bound and the request marked pending before loading starts; if a
                // callback ran before the add, its removal would find nothing and the key would
                // stay pending.
                positionLoader.bindListener(listener);
                addPendingRequest(request);
                positionLoader.restartLoading();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709745971061L) {
                    System.out.println((elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
            }
        }
    }

    /**
     * Public path for single loads; always passes false as the pending flag.
     */
    public void loadAd(Activity activity, TextHolder request) {
        long startTime = System.currentTimeMillis();
        loadAdInternal(activity, request, false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971061L) {
            System.out.println((elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    /**
     * Changes the static interval for the whole process, e.g. 10 gives 600000 ms; entries already
     * stored are judged by the new value on their next check.
     */
    public void setExpireMinutes(int minutes) {
        long startTime = System.currentTimeMillis();
        AdLoaderCache2.EXPIRE_MILLIS = TimeUnit.MINUTES.toMillis(minutes);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971061L) {
            System.out.println((elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }
}
