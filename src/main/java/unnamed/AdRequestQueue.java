/*
 * Coordinates ad requests that share a unit id, so that one load can serve several callers.
 * `loaderQueues` maps each unit id to a list of wrapped requests. `addRequest` puts the first
 * request for a unit at the head of a new list, marks it loading and attaches a callback, and
 * appends later requests behind it. When the head request's load ends, the callback removes the
 * head from the list. It then gives the head's loader to each remaining request, or sends the
 * failure to each one, and drops the unit's entry. `canRequest` and `notifyFailed` let callers
 * check the head's loader state or report a failure from outside.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Groups ad requests by unit id: the first request of a unit loads, the queued ones
 * get its loader (or its failure) when that load finishes.
 */
public class AdRequestQueue {

    /**
     * Holder-class singleton: the JVM builds `INSTANCE` once, and thread-safely, the first time
     * this nested class is initialised.
     */
    public static class InstanceHolder {
        private static final AdRequestQueue INSTANCE = new AdRequestQueue();

        private InstanceHolder() {
        }

        public static AdRequestQueue get() {
            long start = System.currentTimeMillis();
            AdRequestQueue result = INSTANCE;
            long end = System.currentTimeMillis();
            if (end - start > 1709745971280L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Wraps a request with a loading flag, and equality delegates to the wrapped request. That
     * lets a fresh wrapper around the same request find or remove an existing entry in a list.
     */
    public static class QueuedRequest {
        private AdPositionLoader2 request;
        /**
         * Set to true only for the head request of a unit, the one whose own load the others wait
         * on.
         */
        private boolean loading;

        /**
         * Static accessor that returns the value it stored. The callback in `addRequest` reaches
         * members through static accessors like this one.
         */
        public static AdPositionLoader2 setRequest(QueuedRequest object, AdPositionLoader2 value) {
            long start = System.currentTimeMillis();
            object.request = value;
            long end = System.currentTimeMillis();
            if (end - start > 1709745971280L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }

        public static boolean setLoading(QueuedRequest object, boolean value) {
            long start = System.currentTimeMillis();
            object.loading = value;
            long end = System.currentTimeMillis();
            if (end - start > 1709745971280L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }

        public static boolean isLoading(QueuedRequest object) {
            long start = System.currentTimeMillis();
            boolean result = object.loading;
            long end = System.currentTimeMillis();
            if (end - start > 1709745971280L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        public static AdPositionLoader2 getRequest(QueuedRequest object) {
            long start = System.currentTimeMillis();
            AdPositionLoader2 result = object.request;
            long end = System.currentTimeMillis();
            if (end - start > 1709745971280L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * Two wrappers are equal when their requests are equal by `equals`, not by identity. This
         * is why `addRequest` also compares references to tell a re-add of the same object apart
         * from an equal but distinct request.
         */
        @Override
        public boolean equals(Object o) {
            long start = System.currentTimeMillis();
            if (this == o) {
                long end = System.currentTimeMillis();
                if (end - start > 1709745971280L) {
                    System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
            if (!(o instanceof QueuedRequest)) {
                long end = System.currentTimeMillis();
                if (end - start > 1709745971280L) {
                    System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            QueuedRequest that = (QueuedRequest) o;
            boolean result = request.equals(that.request);
            long end = System.currentTimeMillis();
            if (end - start > 1709745971280L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * Kept consistent with `equals` by hashing only the wrapped request.
         */
        @Override
        public int hashCode() {
            long start = System.currentTimeMillis();
            int result = request.hashCode();
            long end = System.currentTimeMillis();
            if (end - start > 1709745971280L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        private QueuedRequest() {
        }
    }

    /**
     * Callback base that carries the head request. `addRequest` subclasses it to react when that
     * request's load fails or succeeds.
     */
    public static class RequestCallback extends AdEventAdapter {
        public final AdPositionLoader2 request;

        public RequestCallback(AdPositionLoader2 request) {
            this.request = request;
        }
    }

    /**
     * One list per unit id. The lists are copy-on-write, so the loops in the callbacks iterate a
     * snapshot while other threads may add to the same list.
     */
    private final Map<String, CopyOnWriteArrayList<QueuedRequest>> loaderQueues = new ConcurrentHashMap<>();

    /**
     * Static bridge the callback in `addRequest` uses to drop a unit's entry once its load has
     * ended.
     */
    public static Map getLoaderQueues(AdRequestQueue object) {
        long start = System.currentTimeMillis();
        Map result = object.loaderQueues;
        long end = System.currentTimeMillis();
        if (end - start > 1709745971280L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Removes the wrapper for `request` from its unit's list and returns the list that remains,
     * which is still the live list held in the map. It returns null when the unit id is null, when
     * the unit has no entry, or when the list is empty. For example, if the list holds head H and
     * followers A and B, then `removeRequest(H)` returns [A, B].
     */
    private List<QueuedRequest> removeRequest(AdPositionLoader2 request) {
        long start = System.currentTimeMillis();
        String unitId = request.getUnitId();
        if (unitId == null) {
            long end = System.currentTimeMillis();
            if (end - start > 1709745971280L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        if (loaderQueues.containsKey(unitId)) {
            CopyOnWriteArrayList<QueuedRequest> queuedRequests = loaderQueues.get(unitId);
            if (queuedRequests == null || queuedRequests.isEmpty()) {
                long end = System.currentTimeMillis();
                if (end - start > 1709745971280L) {
                    System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            // A throwaway wrapper is enough for removal because `QueuedRequest.equals` compares
            // only the wrapped request.
            QueuedRequest tmpQueuedRequest = new QueuedRequest();
            QueuedRequest.setRequest(tmpQueuedRequest, request);
            queuedRequests.remove(tmpQueuedRequest);
            long end = System.currentTimeMillis();
            if (end - start > 1709745971280L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return queuedRequests;
        }
        long end = System.currentTimeMillis();
        if (end - start > 1709745971280L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Static bridge to `removeRequest` for the callback in `addRequest`.
     */
    public static List removeRequestOf(AdRequestQueue object, AdPositionLoader2 request) {
        long start = System.currentTimeMillis();
        List result = object.removeRequest(request);
        long end = System.currentTimeMillis();
        if (end - start > 1709745971280L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdRequestQueue getInstance() {
        long start = System.currentTimeMillis();
        AdRequestQueue result = InstanceHolder.get();
        long end = System.currentTimeMillis();
        if (end - start > 1709745971280L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Sends a failure to every request still queued behind `request`, then drops the unit's entry
     * even if nothing was queued. A null request, or one with a null unit id, is ignored. The
     * decoded message is what each listener receives.
     */
    public void notifyFailed(AdPositionLoader2 request) {
        long start = System.currentTimeMillis();
        String unitId = request != null ? request.getUnitId() : null;
        if (unitId != null) {
            // Takes `request` out first, so only the other waiters get `onAdFailed` and the
            // caller's own request is not notified here.
            List<QueuedRequest> queuedRequests = removeRequest(request);
            if (queuedRequests != null) {
                for (QueuedRequest queuedRequest : queuedRequests) {
                    QueuedRequest.getRequest(queuedRequest).getAdListener()
                            .onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            loaderQueues.remove(unitId);
        }
        long end = System.currentTimeMillis();
        if (end - start > 1709745971280L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns false only while the request's active loader is unfinished and either still loading
     * or already loaded. A request with no unit id, no active loader, a finished loader, or an
     * unfinished loader in neither state may request.
     */
    public boolean canRequest(AdPositionLoader2 request) {
        long start = System.currentTimeMillis();
        String unitId = request != null ? request.getUnitId() : null;
        if (unitId == null) {
            long end = System.currentTimeMillis();
            if (end - start > 1709745971280L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        AdLoader loader = request.getActiveLoader();
        if (loader != null && !loader.isFinished()) {
            if (loader.isLoading()) {
                long end = System.currentTimeMillis();
                if (end - start > 1709745971280L) {
                    System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            } else if (loader.isLoaded()) {
                long end = System.currentTimeMillis();
                if (end - start > 1709745971280L) {
                    System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        }
        long end = System.currentTimeMillis();
        if (end - start > 1709745971280L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Returns true only when the request was appended behind a head that is already loading,
     * meaning it will get that head's result later. It returns false for an empty unit id, for a
     * re-add of the same object, for an equal request whose existing entry is the loading head,
     * and when this request itself becomes the head.
     */
    public boolean addRequest(String unitId, AdPositionLoader2 request) {
        long start = System.currentTimeMillis();
        if (TextUtils.isEmpty(unitId)) {
            long end = System.currentTimeMillis();
            if (end - start > 1709745971280L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        CopyOnWriteArrayList<QueuedRequest> queuedRequests;
        // A unit with no entry gets a new list stored in the map, so the next request for that
        // unit lands in the queue branch below.
        if (loaderQueues.containsKey(unitId)) {
            queuedRequests = loaderQueues.get(unitId);
            if (queuedRequests == null) {
                queuedRequests = new CopyOnWriteArrayList<>();
            }
        } else {
            queuedRequests = new CopyOnWriteArrayList<>();
            loaderQueues.put(unitId, queuedRequests);
        }
        QueuedRequest tmpQueuedRequest = new QueuedRequest();
        QueuedRequest.setRequest(tmpQueuedRequest, request);
        if (!queuedRequests.isEmpty()) {
            // An equal entry can be this same object added again, which is rejected. It can also
            // be a different request equal to the head, which is rejected with a debug log. If it
            // is an equal follower that is not loading, the new one is appended anyway.
            if (queuedRequests.contains(tmpQueuedRequest)) {
                QueuedRequest queuedRequest = queuedRequests.get(queuedRequests.indexOf(tmpQueuedRequest));
                if (QueuedRequest.getRequest(queuedRequest) == request) {
                    long end = System.currentTimeMillis();
                    if (end - start > 1709745971280L) {
                        System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                } else if (QueuedRequest.isLoading(queuedRequest)) {
                    LogUtils.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long end = System.currentTimeMillis();
                    if (end - start > 1709745971280L) {
                        System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
            }
            // Queued behind the head. It gets the head's loader or failure when one of the
            // callbacks below runs.
            queuedRequests.add(tmpQueuedRequest);
            long end = System.currentTimeMillis();
            if (end - start > 1709745971280L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        } else {
            // Empty list: this request becomes the head. The loading flag stops an equal request
            // from queueing behind itself as a follower.
            QueuedRequest.setLoading(tmpQueuedRequest, true);
            // The callback is attached before the head is added to the list. The list is filled
            // right after, before this method returns.
            request.addListener(new RequestCallback(request) {
                @Override
                public void onAdFailed(String errorMessage) {
                    long start = System.currentTimeMillis();
                    // Removing the head first means the loop only notifies the followers. A null
                    // result means another path has already cleared this unit, so there is nothing
                    // to do.
                    List requests = removeRequestOf(AdRequestQueue.this, request);
                    if (requests == null) {
                        long end = System.currentTimeMillis();
                        if (end - start > 1709745971279L) {
                            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                    for (Object object : requests) {
                        QueuedRequest queuedRequest = (QueuedRequest) object;
                        QueuedRequest.getRequest(queuedRequest).getAdListener().onAdFailed(errorMessage);
                    }
                    // Dropping the entry makes the next `addRequest` for this unit start a fresh
                    // head.
                    getLoaderQueues(AdRequestQueue.this).remove(request.getUnitId());
                    long end = System.currentTimeMillis();
                    if (end - start > 1709745971279L) {
                        System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdLoaded() {
                    long start = System.currentTimeMillis();
                    List requests = removeRequestOf(AdRequestQueue.this, request);
                    if (requests == null) {
                        long end = System.currentTimeMillis();
                        if (end - start > 1709745971279L) {
                            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                    // The followers share the head's active loader instead of loading their own.
                    // The share count is reset and then raised once per follower, so two followers
                    // give two increments after the reset.
                    AdLoader loader = request.getActiveLoader();
                    if (loader != null) {
                        loader.resetShareCount();
                        for (Object object : requests) {
                            QueuedRequest queuedRequest = (QueuedRequest) object;
                            loader.incrementShareCount();
                            QueuedRequest.getRequest(queuedRequest).setLoader(loader);
                        }
                        getLoaderQueues(AdRequestQueue.this).remove(request.getUnitId());
                    } else {
                        // With no loader to share, the followers are treated as failed. This
                        // reuses the failure path, which also removes the unit's entry.
                        onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    long end = System.currentTimeMillis();
                    if (end - start > 1709745971279L) {
                        System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            // Called on the head after its callback is attached and before it is queued.
            request.resetSlotState();
            queuedRequests.add(tmpQueuedRequest);
            long end = System.currentTimeMillis();
            if (end - start > 1709745971280L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // False for the head as well. A true result is kept for requests that were queued
            // behind another.
            return false;
        }
    }
}
