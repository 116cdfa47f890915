/*
 * Central storage service for ad strategy data, used as a single shared instance. It fetches
 * strategy data through the client in one of three ways: a protobuf strategy response, a protobuf
 * strategy file, or a JSON post. Each way turns the response into a Catalog and hands it to the
 * caller. Only the requestStrategy path changes the load state. Callers registered with
 * addCallback wait on that state and are answered in one batch once a request succeeds or fails.
 * The file cache and resource loader are shared by the catalog builders and by the download and
 * preload helpers.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 存储服务中心
 */
public class CacheStore2 {

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * State has not been resolved yet: no strategy request has succeeded or failed.
     */
    public final static int STATE_NONE = 0;
    /**
     * Set once a strategy response has been parsed. No later error moves the state away from this
     * value.
     */
    public final static int STATE_LOADED = 1;
    /**
     * Set only when the first resolved strategy request fails, because handleError moves the state
     * only out of STATE_NONE.
     */
    public final static int STATE_ERROR = 2;
    private final ResourceLoader2 resourceLoader;
    private final AdStrategyClient client;
    private final FileCache2 fileCache;//文件缓存
    /**
     * Callbacks queued by addCallback while the state is STATE_NONE. The list doubles as the lock
     * for every read and write of itself, and notifyPending empties it after each batch.
     */
    private final List<ResultCallback2<Boolean>> pendingCallbacks = new ArrayList<>();//等待的回调
    public static final boolean ENABLE_LOGGING = false;
    /**
     * Written by the response and error handlers and read without a lock by addCallback and
     * isFetched.
     */
    private int state = STATE_NONE;//状态

    /**
     * The file cache is handed this instance as its scheduler before the resource loader is built
     * on that same cache.
     */
    public CacheStore2() {
        client = new AdStrategyClient(AppSdk.getApplication());
        fileCache = FileCache2.getInstance();
        fileCache.setScheduler(this);
        resourceLoader = new ResourceLoader2(fileCache);
    }

    /**
     * 解析AdAutoStrategyResponse
     */
    private void handleStrategyResponse(final ResultCallback3<Catalog> callback,
                                        AdAutoStrategyProto.AdAutoStrategyResponse response) {
        long beginTimestamp = System.currentTimeMillis();
        // The state is marked loaded before parsing and before the caller's callback runs. As a
        // result, any addCallback call made from inside that callback is answered immediately with
        // true instead of being queued.
        state = STATE_LOADED;
        Catalog catalog = StrategyConverter.parseResponse(response);
        callback.onSuccess(catalog);
        // Pending waiters are released only after the direct callback has received the catalog.
        notifyPending(true);
        long costTime = System.currentTimeMillis() - beginTimestamp;
        if (costTime > 1709745971074L) {
            System.out.println( costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Delegates to the nested Holder class. The JVM creates the single instance when Holder is
     * first initialised, which happens on the first call here.
     */
    public static CacheStore2 getInstance() {
        long beginTimestamp = System.currentTimeMillis();
        CacheStore2 ret = Holder.getInstance();
        long costTime = System.currentTimeMillis() - beginTimestamp;
        if (costTime > 1709745971074L) {
            System.out.println( costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Static accessor for the file cache, which the anonymous callback in load uses through
     * CacheStore2.this.
     */
    public static FileCache2 getFileCache(CacheStore2 cacheStore2) {
        long beginTimestamp = System.currentTimeMillis();
        FileCache2 ret = cacheStore2.fileCache;
        long costTime = System.currentTimeMillis() - beginTimestamp;
        if (costTime > 1709745971074L) {
            System.out.println( costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Reports the error message to the caller first, then records the failure and wakes the queued
     * waiters with false.
     */
    private void handleError(ResultCallback3<Catalog> callback, VolleyError error) {
        long beginTimestamp = System.currentTimeMillis();
        callback.onError(error.getMessage());
        // If the state is already STATE_LOADED, it stays loaded, so a later failed refresh does
        // not undo an earlier success.
        if (state == STATE_NONE) {
            state = STATE_ERROR;
        }
        notifyPending(false);
        long costTime = System.currentTimeMillis() - beginTimestamp;
        if (costTime > 1709745971074L) {
            System.out.println( costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Errors go straight to the given errorListener rather than through handleError, so this path
     * never changes the state or notifies pending callbacks.
     */
    public void loadFromFile(final ApiCallbacks.SuccessListener<Catalog> listener,
                             final ApiCallbacks.ErrorListener errorListener) {
        long beginTimestamp = System.currentTimeMillis();
        client.requestStrategyFile(response -> handleFileResponse(listener, response), errorListener);
        long costTime = System.currentTimeMillis() - beginTimestamp;
        if (costTime > 1709745971074L) {
            System.out.println( costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same as loadFromFile, but uses the JSON post endpoint. It also leaves the state untouched.
     */
    public void loadFromJson(final ApiCallbacks.SuccessListener<Catalog> listener,
                             final ApiCallbacks.ErrorListener errorListener) {
        long beginTimestamp = System.currentTimeMillis();
        client.postStrategy(response -> handleJsonResponse(listener, response), errorListener);
        long costTime = System.currentTimeMillis() - beginTimestamp;
        if (costTime > 1709745971074L) {
            System.out.println( costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The catalog gets its sections list before anything is parsed. That list is then filled in
     * two steps: first the groups parsed by fastjson from one array in the response, then the
     * items the file cache produces from a second array.
     */
    private void handleJsonResponse(final ApiCallbacks.SuccessListener<Catalog> listener, JSONObject response) {
        long beginTimestamp = System.currentTimeMillis();
        final Catalog catalog = new Catalog();
        final ArrayList sections = new ArrayList<>();
        catalog.setSections(sections);

        List<Catalog.Group2> groups = JSON.parseArray(response.optJSONArray(StringDecoder.decode(new byte[]{},
                new byte[]{})).toString(), Catalog.Group2.class);
        sections.addAll(groups);

        JSONArray itemsArra = response.optJSONArray(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        // The listener receives the catalog only from inside the processArray callback, after the
        // processed items have been appended after the groups.
        fileCache.processArray(itemsArra, items -> {
            long beginTimestamp1 = System.currentTimeMillis();
            sections.addAll(items);

            // A null listener is allowed. The catalog is still built, but nobody is told.
            if (listener != null) {
                listener.onSuccess(catalog);
            }
            long costTime1 = System.currentTimeMillis() - beginTimestamp1;
            if (costTime1 > 1709745971074L) {
                System.out.println( costTime1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });

        long costTime = System.currentTimeMillis() - beginTimestamp;
        if (costTime > 1709745971074L) {
            System.out.println( costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The parsed catalog's groups are saved one by one into the file cache. The catalog's existing
     * sections go to the file cache for processing.
     */
    private void handleFileResponse(final ApiCallbacks.SuccessListener<Catalog> listener,
                                    AdAutoStrategyFileProto.AdAutoStrategyFileResponse response) {
        long beginTimestamp = System.currentTimeMillis();
        final Catalog catalog = AutoStrategyParser.parse(response);
        final ArrayList sections = new ArrayList<>();
        ArrayList<Catalog.Group2> groups = catalog.getGroups();
        sections.addAll(groups);
        for (Catalog.Group2 group : groups) {
            fileCache.saveGroup(group);
        }
        // The catalog keeps its originally parsed sections until this callback runs. At that point
        // they are replaced by a new list holding the groups followed by the processed items.
        fileCache.processList(catalog.getSections(), items -> {

            long beginTimestamp1 = System.currentTimeMillis();
            sections.addAll(items);
            catalog.setSections(sections);

            if (listener != null) {
                listener.onSuccess(catalog);
            }
            long costTime1 = System.currentTimeMillis() - beginTimestamp1;
            if (costTime1 > 1709745971074L) {
                System.out.println( costTime1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });

        long costTime = System.currentTimeMillis() - beginTimestamp;
        if (costTime > 1709745971074L) {
            System.out.println( costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Each queued callback is posted to the main thread while the lock is held, and then the list
     * is cleared. The callbacks therefore run later, after the lock is released, and always with
     * the same succ value. For example, two queued waiters after a failure each get
     * onResult(false) on the main thread.
     */
    private void notifyPending(boolean succ) {
        long beginTimestamp = System.currentTimeMillis();
        synchronized (pendingCallbacks) {
            if (pendingCallbacks.size() > 0) {
                AppLogger2.warn(null,
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}));
            }
            for (final ResultCallback2<Boolean> callback : pendingCallbacks) {
                HandlerUtils.runOnMainThread(() -> {
                    long beginTimestamp1 = System.currentTimeMillis();
                    callback.onResult(succ);
                    long costTime1 = System.currentTimeMillis() - beginTimestamp1;
                    if (costTime1 > 1709745971074L) {
                        System.out.println( costTime1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
            }
            pendingCallbacks.clear();
        }
        long costTime = System.currentTimeMillis() - beginTimestamp;
        if (costTime > 1709745971074L) {
            System.out.println( costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The state is read once into a local so that the branch and the reported result agree. While
     * no request has resolved, the callback is queued. Otherwise it is answered at once on the
     * calling thread, not the main thread: true only for STATE_LOADED.
     */
    public void addCallback(ResultCallback2<Boolean> callback) {
        long beginTimestamp = System.currentTimeMillis();
        int currentState = state;
        if (currentState == STATE_NONE) {
            synchronized (pendingCallbacks) {
                AppLogger2.warn(null,
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                pendingCallbacks.add(callback);
            }
        } else {
            // STATE_ERROR gives false here.
            callback.onResult(currentState == STATE_LOADED);
        }
        long costTime = System.currentTimeMillis() - beginTimestamp;
        if (costTime > 1709745971074L) {
            System.out.println( costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only removes a callback that is still queued. A batch already posted by notifyPending is not
     * cancelled.
     */
    public void removeCallback(ResultCallback2<Boolean> callback) {
        long beginTimestamp = System.currentTimeMillis();
        synchronized (pendingCallbacks) {
            pendingCallbacks.remove(callback);
        }
        long costTime = System.currentTimeMillis() - beginTimestamp;
        if (costTime > 1709745971074L) {
            System.out.println( costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The only entry point whose success and error handlers update the state and release pending
     * callbacks.
     */
    public void requestStrategy(final ResultCallback3<Catalog> callback) {
        long beginTimestamp = System.currentTimeMillis();
        client.requestStrategy(response -> handleStrategyResponse(callback, response), error -> handleError(callback, error));
        long costTime = System.currentTimeMillis() - beginTimestamp;
        if (costTime > 1709745971074L) {
            System.out.println( costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isFetched() {
        long beginTimestamp = System.currentTimeMillis();
        // True after either a success or a failure, so it reports that a result arrived, not that
        // loading succeeded.
        boolean ret = (state != STATE_NONE);
        long costTime = System.currentTimeMillis() - beginTimestamp;
        if (costTime > 1709745971074L) {
            System.out.println( costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Passes the download and its callback straight to the resource loader.
     */
    public void downloadFile(String downloadUrl, String pathName, ResultCallback3<String> callback) {
        long beginTimestamp = System.currentTimeMillis();
        resourceLoader.load(downloadUrl, pathName, callback);
        long costTime = System.currentTimeMillis() - beginTimestamp;
        if (costTime > 1709745971074L) {
            System.out.println( costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * After a successful download, the file cache is asked to load and save the same url and path.
     * The string passed to onSuccess is not used, and download errors are dropped.
     */
    public void load(final String url, final String path) {
        long beginTimestamp = System.currentTimeMillis();
        resourceLoader.load(url, path, new ResultCallback3<String>() {
            @Override
            public void onSuccess(String s) {
                long beginTimestamp2 = System.currentTimeMillis();
                handleSuccess(s);
                long costTime2 = System.currentTimeMillis() - beginTimestamp2;
                if (costTime2 > 1709745971074L) {
                    System.out.println( costTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            private void handleSuccess(String s) {
                long beginTimestamp1 = System.currentTimeMillis();
                getFileCache(CacheStore2.this).loadAndSave(url, path);
                long costTime1 = System.currentTimeMillis() - beginTimestamp1;
                if (costTime1 > 1709745971074L) {
                    System.out.println( costTime1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onError(String error) {
                long beginTimestamp1 = System.currentTimeMillis();
                long costTime1 = System.currentTimeMillis() - beginTimestamp1;
                if (costTime1 > 1709745971074L) {
                    System.out.println( costTime1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long costTime = System.currentTimeMillis() - beginTimestamp;
        if (costTime > 1709745971074L) {
            System.out.println( costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards to the resource loader's preload without any callback.
     */
    public void preload(String url, String path) {
        long beginTimestamp = System.currentTimeMillis();
        resourceLoader.preload(url, path);
        long costTime = System.currentTimeMillis() - beginTimestamp;
        if (costTime > 1709745971074L) {
            System.out.println( costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Holds the single CacheStore2 instance so that it is built on the first access to Holder.
     */
    public static final class Holder {
        private static final CacheStore2 INSTANCE = new CacheStore2();

        private Holder() {
        }

        public static CacheStore2 getInstance() {
            long beginTimestamp = System.currentTimeMillis();
            CacheStore2 ret = INSTANCE;
            long costTime = System.currentTimeMillis() - beginTimestamp;
            if (costTime > 1709745971074L) {
                System.out.println( costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ret;
        }
    }
}
