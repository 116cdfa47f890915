/*
 * Deduplicates ad loads per ad unit id. Each request goes through a single-thread executor into
 * startLoad, which tells the caller whether to go on loading (callback false) or wait (callback
 * true). Two shared structures hold the state. requestsByKey maps each id to a leading Waiter and
 * the Waiters queued behind it, and loadingKeys marks ids whose load was registered while the
 * request was not yet running. Listeners on a leading request pause the queued requests and drop
 * the id once the ad loads or fails, while listeners on the other path only clear loadingKeys.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AdPreloader {

    /**
     * For each ad unit id this holds a map with one leading Waiter, whose value lists the Waiters
     * that joined after it. The whole entry is removed when the leader's load ends.
     */
    private final ConcurrentHashMap<String, ConcurrentHashMap<Waiter, CopyOnWriteArrayList<Waiter>>>
            requestsByKey = new ConcurrentHashMap<>();

    /**
     * 正在加载中的key所属List
     */
    private final CopyOnWriteArrayList<String> loadingKeys = new CopyOnWriteArrayList<>();

    /**
     * One worker thread runs each startLoad submitted through loadAsync in order, so the
     * check-then-insert steps on the two collections do not interleave between those calls.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public AdPreloader() {
    }

    /**
     * Returns the instance held by SingletonHolder, created when that class is first initialized.
     */
    public static AdPreloader getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * Returns the follower list of the first leader found with a non-null list for the request's
     * id. It returns null when the id is null, unknown or has no leader, and callers treat null as
     * nothing to pause.
     */
    private List<Waiter> findWaitingList(AdLoaderHolder request) {
        String adId = request.getAdUnitId();
        if (adId == null) {
            return null;
        }
        boolean has = requestsByKey.containsKey(adId);
        if (has) {
            ConcurrentHashMap<Waiter, CopyOnWriteArrayList<Waiter>> listMap = requestsByKey.get(adId);
            if (listMap != null && !listMap.isEmpty()) {

                for (Waiter next : listMap.keySet()) {
                    CopyOnWriteArrayList<Waiter> waiters = listMap.get(next);
                    if (waiters != null) {
                        return waiters;
                    }
                }

            }
        }
        return null;
    }

    /**
     * 当前key为空，放入
     * 第一个请求设置为key，
     * 并进行加载，
     * 之后的请求放入第一个的list
     */
    private void startLoad(AdLoaderHolder request, BooleanCallback<Boolean> callback) {
        // The callback gets false only when this request is the one registered to load. It gets
        // true when the request joins a queue or finds a load already under way, and an empty id
        // is answered false at once.
        String key = request.getAdUnitId();
        if (TextUtils.isEmpty(key)) {
            callback.onResult(false);
            return;
        }
        Waiter waiter = new Waiter();
        Waiter.setRequest(waiter, request);
        // A running request becomes the leader for its id unless the id is in loadingKeys or
        // another leader already exists.
        if (request.isRunning()) {
            if (loadingKeys.contains(key)) {
                StringCipher.decrypt(new byte[]{},
                        new byte[]{});
                String message = request.getAdUnitId() + StringCipher.decrypt(new byte[]{}, new byte[]{});
                callback.onResult(true);
                return;
            }

            ConcurrentHashMap<Waiter, CopyOnWriteArrayList<Waiter>> mapList;
            if (requestsByKey.containsKey(key)) {
                mapList = requestsByKey.get(key);
                if (mapList == null) {
                    mapList = new ConcurrentHashMap<>();
                }
            } else {
                mapList = new ConcurrentHashMap<>();
                requestsByKey.put(key, mapList);
            }
            if (!mapList.isEmpty()) {
                // 已在加入等待队列中，等待消息通知
                callback.onResult(true);
                return;
            }
            // 为空，设置自己
            mapList.put(waiter, new CopyOnWriteArrayList<>());

            // 首次进入等待队列，执行加载；完成后通知等待列表中的请求
            Waiter.getRequest(waiter).addListener(new LoadCallback(request) {
                @Override
                public void onAdFailed(String error) {
                    StringCipher.decrypt(new byte[]{},
                            new byte[]{});
                    String message = request.getAdUnitId() + StringCipher.decrypt(new byte[]{},
                            new byte[]{});
                    // Both outcomes pause the queued followers and then drop the id, so the next
                    // request for it starts a fresh group.
                    List<Waiter> waiters = findWaitingList(request);
                    if (waiters == null) {
                        return;
                    }
                    for (Waiter next : waiters) {
                        Waiter.getRequest(next).pause();
                    }
                    // Removing the whole entry discards the leader too, so a later running request
                    // with this id finds an empty slot and leads again.
                    requestsByKey.remove(request.getAdUnitId());
                }

                @Override
                public void onAdLoaded() {
                    StringCipher.decrypt(new byte[]{},
                            new byte[]{});
                    String message = request.getAdUnitId() + StringCipher.decrypt(new byte[]{},
                            new byte[]{});
                    List<Waiter> waiters = findWaitingList(request);
                    if (waiters == null) {
                        return;
                    }
                    for (Waiter next : waiters) {
                        Waiter.getRequest(next).pause();
                    }
                    requestsByKey.remove(request.getAdUnitId());
                }
            });
            callback.onResult(false);
            return;
        }

        /// 未加载
        if (requestsByKey.containsKey(key)) {
            // 已存在其他请求，添加至等待列表
            ConcurrentHashMap<Waiter, CopyOnWriteArrayList<Waiter>> listMap = requestsByKey.get(key);
            // A request that is not yet running joins behind whichever leader the iterator yields
            // first. For example, with leader A holding [B], request C turns the list into [B, C]
            // and is answered true.
            if (listMap != null && !listMap.isEmpty()) {

                Iterator<Waiter> iterator = listMap.keySet().iterator();
                if (iterator.hasNext()) {
                    Waiter next = iterator.next();

                    CopyOnWriteArrayList<Waiter> waiters = listMap.get(next);
                    if (waiters == null) {
                        // The list is created lazily and stored back so that later joiners share
                        // it.
                        waiters = new CopyOnWriteArrayList<>();
                        listMap.put(next, waiters);
                    }

                    waiters.add(waiter);
                    callback.onResult(true);
                    return;
                }

            }
        }

        // 首次进入等待队列，执行加载
        LoadCallback loadCallback = new LoadCallback(request) {
            @Override
            public void onAdFailed(String error) {
                // Clearing the id lets a later running request for it become a leader instead of
                // being told to wait.
                loadingKeys.remove(key);
            }

            @Override
            public void onAdLoaded() {
                loadingKeys.remove(key);
            }
        };
        Waiter.getRequest(waiter).addListener(loadCallback);
        // Marking the id makes later running requests for it get true until this load has loaded
        // or failed.
        loadingKeys.add(key);
        callback.onResult(false);
    }

    public void loadAsync(AdLoaderHolder request, BooleanCallback<Boolean> callback) {
        // Returns at once, and the callback is invoked later on the executor thread.
        executor.execute(() -> {
            startLoad(request, callback);
        });

    }

    /**
     * Keeps the request it was created for, so the anonymous listeners can reach it.
     */
    public static class LoadCallback extends AdEventAdapter {
        public final AdLoaderHolder request;

        public LoadCallback(AdLoaderHolder request) {
            this.request = request;
        }
    }

    /**
     * Wraps a request so it can serve as a map key or list element. Equality and hash delegate to
     * the wrapped request, so two Waiters over equal requests count as one key.
     */
    public static class Waiter {

        private AdLoaderHolder request;

        private Waiter() {
        }

        /**
         * The static accessors take the instance explicitly, and setRequest returns the request it
         * stored.
         */
        public static AdLoaderHolder setRequest(Waiter instance, AdLoaderHolder request) {
            instance.request = request;
            return request;
        }

        public static AdLoaderHolder getRequest(Waiter instance) {
            return instance.request;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Waiter)) return false;

            Waiter waiter = (Waiter) o;

            return request.equals(waiter.request);
        }

        @Override
        public int hashCode() {
            return request.hashCode();
        }
    }

    /**
     * Initialization-on-demand holder: the JVM runs the INSTANCE initializer once, when this class
     * is first used, with no explicit locking.
     */
    public static class SingletonHolder {
        private static final AdPreloader INSTANCE = new AdPreloader();

        private SingletonHolder() {
        }

        public static AdPreloader getInstance() {
            return INSTANCE;
        }
    }
}
