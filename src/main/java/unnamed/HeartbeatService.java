/*
 * Keeps a thread-safe map from package name to an AdClickInfo record for apps that are not yet
 * installed, persisted as JSON in an MMKV store and reloaded by the private constructor. add, when
 * the config check passes, builds a record in addEntry and calls scheduleCheck, which starts one
 * DelayedHandlerThread on first use and posts removeCompleted to run at once; start2 does the same
 * for records restored from the store. Each removeCompleted pass drops expired records and records
 * whose app is now installed (reporting the install through ReportBuilder.reportExtended2), saves
 * the map on TaskExecutor, and reposts itself a minute later while records remain. The map is
 * shared by the caller's thread, the handler thread and the executor thread.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class HeartbeatService {
    private static final String TAG = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );
    private static final String ALT_TAG = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );
    private static final String CACHE_KEY = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );

    
    /**
     * Holder idiom: INSTANCE is built when this class is first initialized, which happens on the
     * first getInstance call, and JVM class initialization makes that happen once, so the
     * constructor's store read runs a single time.
     */
    public static class SingletonHolder {
        private static final HeartbeatService INSTANCE = new HeartbeatService();
        
        private SingletonHolder() {}
        
        public static HeartbeatService getInstance() {
            long tt = System.currentTimeMillis();
            HeartbeatService heartbeatService = INSTANCE;
            long cost = System.currentTimeMillis() - tt;
            if (cost > 1709745971189L) {
                System.out.println(
                    cost +
                    StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                    )
                );
            }
            return heartbeatService;
        }
    }
    
    /** Background thread that runs a single task, replacing any pending run when rescheduled. */
    public static class DelayedHandlerThread
        extends HandlerThread {
        /**
         * Stays null until initHandler runs, so postTaskDelayed (and schedule) must only be called
         * after startWorker, or it throws a NullPointerException.
         */
        private Handler handler;
        /**
         * The one Runnable this thread ever runs; each schedule call posts this same task on the
         * thread's looper.
         */
        private final Runnable task;
        
        public DelayedHandlerThread(Runnable runnable) {
            super(StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.task = runnable;
        }
        
        /**
         * A HandlerThread can be started only once, so this must run once per instance;
         * scheduleCheck ensures that by creating and starting the worker only while the field is
         * null.
         */
        private void initHandler() {
            long tt = System.currentTimeMillis();
            start();
            if (handler == null) {
                // getLooper blocks until the started thread has prepared its looper, so the
                // Handler is bound to this background thread and not to the caller's.
                handler = new Handler(getLooper());
            }
            long cost = System.currentTimeMillis() - tt;
            if (cost > 1709745971189L) {
                System.out.println(
                    cost +
                    StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                    )
                );
            }
        }
        
        private void postTaskDelayed(long delayMillis) {
            long millis = System.currentTimeMillis();
            // Clearing every pending callback first leaves at most one queued run of task, e.g. a
            // pending 60 s recheck is dropped when add asks for an immediate run.
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(task, delayMillis);
            long l3 = System.currentTimeMillis() - millis;
            if (l3 > 1709745971189L) {
                System.out.println(
                    l3 + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                    )
                );
            }
        }
        
        public static void schedule(DelayedHandlerThread delayedHandlerThread, long delayMillis) {
            long val = System.currentTimeMillis();
            delayedHandlerThread.postTaskDelayed(delayMillis);
            long dur = System.currentTimeMillis() - val;
            if (dur > 1709745971189L) {
                System.out.println(
                    dur +
                    StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                    )
                );
            }
        }
        
        public static void startWorker(DelayedHandlerThread worker) {
            long t = System.currentTimeMillis();
            worker.initHandler();
            long duration= System.currentTimeMillis() - t;
            if (duration > 1709745971189L) {
                System.out.println(
                    duration +
                    StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                    )
                );
            }
        }
    }
    
    /**
     * Keyed by package name, so a second add for the same package replaces the earlier record. A
     * ConcurrentHashMap because add, removeCompleted and the background save touch it from
     * different threads.
     */
    private final Map<String, AdClickInfo> apps = new ConcurrentHashMap<>();
    private final MMKV store = MmkvProvider.openStore(StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    ));
    /**
     * Created lazily by the first scheduleCheck and reused for every later check.
     */
    private DelayedHandlerThread worker;
    
    // Drops entries that expired or whose app is now installed (reporting the install),
    // then persists and rechecks after a minute while entries remain.
    private void removeCompleted() {
        long t = System.currentTimeMillis();
        long totalTime = 1709745971190L;
        
        // With nothing to track, the method returns without rescheduling, so the periodic check
        // stops until scheduleCheck posts it again.
        if (apps.isEmpty()) {
            AppLogger2.info(TAG, StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ));
            long cost = System.currentTimeMillis() - t;
            
            if (cost > totalTime) {
                System.out.println(
                    cost + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                    ));
            }
            
            return;
        }
        
        AppLogger2.info(TAG, StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        ));
        
        if (AppSdk.isTestEnvironment()) {
            AppLogger2.info(TAG, StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ) + apps);
        }
        
        Iterator<String> iterator = apps.keySet().iterator();
        // Packages to drop are gathered during the scan and removed after it, so the map is not
        // changed while its key set is being walked.
        List<String> toRemove = new ArrayList<>();
        
        while (iterator.hasNext()) {
            String packageName = iterator.next();
            // Expiry is tested before installation, so an expired record is dropped without any
            // report even if the app was installed meanwhile.
            if (apps.get(packageName).isExpired()) {
                AppLogger2.info(TAG, packageName + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
                ));
                toRemove.add(packageName);
            } else if (AppUtils.isAppInstalled(packageName)) {
                AppLogger2.info(TAG, packageName + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
                ));
                // The tag is the JSON written from cachedAdItem.item in addEntry, read back here
                // as DocumentSettings; with a null tag the record is still removed but nothing is
                // reported.
                String extData = apps.get(packageName).getTag();
                if (extData != null) {
                    DocumentSettings documentSettings = GsonUtils.fromJson(
                        extData, 
                        DocumentSettings.class
                    );
                    // The cached flag is set on the parsed object before it is handed to the
                    // report.
                    documentSettings.setCachedFlag(true);
                    ReportBuilder.reportExtended2(documentSettings);
                }
                toRemove.add(packageName);
            } else {
                // Neither expired nor installed: the record stays for the next pass.
                AppLogger2.info(TAG, packageName + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
                ));
            }
        }
        
        for (String removePackageName : toRemove) {
            apps.remove(removePackageName);
        }
        
        // The map is saved on every non-empty pass, even if nothing was removed, and the write
        // runs on TaskExecutor rather than on the handler thread.
        saveInBackground();
        if (!apps.isEmpty()) {
            AppLogger2.info(TAG, StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ));
            // Rechecks every 60000 ms. Example: clicked at 0 s and installed at 90 s, the app is
            // seen by the pass at 0 s (not yet), 60 s (not yet) and 120 s, which reports it and
            // removes the record.
            DelayedHandlerThread.schedule(worker, 60000L);
        } else {
            AppLogger2.info(TAG, StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ));
        }
        
        long cost = System.currentTimeMillis() - t;
        if (cost > totalTime) {
            System.out.println(
                cost + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
                ));
        }
    }
    
    /**
     * Records a click only for an app that is not installed yet; an already installed package is
     * logged and skipped without touching the map.
     */
    private void addEntry(CachedAdItem cachedAdItem) {
        long t = System.currentTimeMillis();
        long totalTime = 1709745971190L;
        
        AdClickInfo info = new AdClickInfo();
        String packageName = cachedAdItem.getKey();
        if (AppUtils.isAppInstalled(packageName)) {
            AppLogger2.info(TAG, packageName + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ));
            
            long cost1 = System.currentTimeMillis() - t;
            if (cost1 > totalTime) {
                System.out.println(
                    cost1 + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                    ));
            }
            
            return;
        }
        
        info.setAdAppPackageName(packageName);
        // The click time comes from the cached item's creation time, not from the time add is
        // called.
        info.setClickTime(cachedAdItem.getCreateTime());
        info.setTag(GsonUtils.toJson(cachedAdItem.item));
        
        // The new record is not saved here; it reaches the store when the removeCompleted pass
        // posted by scheduleCheck calls saveInBackground.
        apps.put(packageName, info);
        scheduleCheck();
        
        long cost2 = System.currentTimeMillis() - t;
        if (cost2 > totalTime) {
            System.out.println(
                cost2 + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
                ));
        }
    }
    
    /**
     * Lazily creates and starts the single worker whose task is removeCompleted, then posts an
     * immediate run when there is anything to check.
     */
    private void scheduleCheck() {
        long t = System.currentTimeMillis();
        if (worker == null) {
            final Runnable task = () -> removeCompleted();
            worker = new DelayedHandlerThread(task);
            DelayedHandlerThread.startWorker(worker);
        }
        if (!apps.isEmpty()) {
            AppLogger2.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A delay of 0 also cancels any pending 60 s recheck, so a new entry is checked at
            // once and the one-minute cycle restarts from now.
            DelayedHandlerThread.schedule(worker, 0L);
        }
        
        long cost = System.currentTimeMillis() - t;
        if (cost > 1709745971190L) {
            System.out.println(
                cost + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
                ));
        }
    }
    
    /**
     * Resumes checking records restored from the store by the constructor; it does nothing when
     * the getAdPosName check fails or the map is empty.
     */
    public void start2() {
        long t = System.currentTimeMillis();
        long totalTime = 1709745971190L;
        if (!AppSdk.getConfig().getAdPosName()) {
            AppLogger2.info(TAG, StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ));
            long cost = System.currentTimeMillis() - t;
            if (cost > totalTime) {
                System.out.println(
                    cost + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                    ));
            }
            return;
        }
        
        if (apps.isEmpty()){
            AppLogger2.info(TAG, StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ));
            long cost = System.currentTimeMillis() - t;
            if (cost > totalTime) {
                System.out.println(
                    cost + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                    ));
            }
            return;
        }
        
        scheduleCheck();
        
        long cost = System.currentTimeMillis() - t;
        if (cost > totalTime) {
            System.out.println(
                cost + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
                ));
        }
    }
    
    /**
     * Entry point for tracking a cached item: ignored when the getAdPosName check fails or the
     * item is null, otherwise passed to addEntry.
     */
    public void add(CachedAdItem cachedAdItem) {
        long t = System.currentTimeMillis();
        long totalTime = 1709745971190L;
        if (!AppSdk.getConfig().getAdPosName()) {
            AppLogger2.info(TAG, StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ));
            long cost = System.currentTimeMillis() - t;
            if (cost > totalTime) {
                System.out.println(
                    cost + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                    ));
            }
            
            return;
        }
        
        if (cachedAdItem == null) {
            long cost = System.currentTimeMillis() - t;
            if (cost > totalTime) {
                System.out.println(
                    cost + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                    ));
            }
            return;
        }
        
        addEntry(cachedAdItem);
        
        long cost = System.currentTimeMillis() - t;
        if (cost > totalTime) {
            System.out.println(
                cost + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
                ));
        }
    }
    
    private void saveInBackground() {
        long t = System.currentTimeMillis();
        
        // Hands the write to TaskExecutor so the caller, here the handler thread, does not wait on
        // serialization and storage.
        TaskExecutor.getInstance().execute(() -> saveToStore());
        
        long cost = System.currentTimeMillis() - t;
        if (cost > 1709745971190L) {
            System.out.println(
                cost + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
                ));
        }
    }
    
    private void saveToStore() {
        long t = System.currentTimeMillis();
        // Serializes the whole map under CACHE_KEY, overwriting the previous value;
        // ConcurrentHashMap iteration does not throw if another thread changes the map during
        // serialization.
        store.encode(CACHE_KEY, GsonUtils.toJson(apps));
        long cost = System.currentTimeMillis() - t;
        if (cost > 1709745971190L) {
            System.out.println(
                cost + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
                ));
        }
    }
    
    /**
     * Field initializers run before this body, so store is already open here; a missing or empty
     * string leaves the map empty, and a null parse result is ignored.
     */
    private HeartbeatService() {
        String jsonStr = store.decodeString(StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        ));
        if (!TextUtils.isEmpty(jsonStr)) {
            Map<String, AdClickInfo> map = GsonUtils.fromJson(jsonStr, new TypeToken<Map<String, AdClickInfo>>() {}.getType());
            if (map != null) {
                apps.putAll(map);
            }
        }
    }
    
    
    /**
     * Delegates to the holder, so every caller gets the same instance.
     */
    public static HeartbeatService getInstance() {
        long tt = System.currentTimeMillis();
        HeartbeatService heartbeatService = SingletonHolder.getInstance();
        long cost = System.currentTimeMillis() - tt;
        if (cost > 1709745971190L) {
            System.out.println(
                cost + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
                ));
        }
        return heartbeatService;
    }

}
