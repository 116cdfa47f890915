package unnamed;

import android.database.sqlite.SQLiteDatabaseLockedException;
import android.database.sqlite.SQLiteDiskIOException;
import android.database.sqlite.SQLiteFullException;
import android.os.Handler;
import android.os.Message;

import androidx.room.InvalidationTracker;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONObject;

/**
 * Handler-driven worker that stores stats in the database and hands pending ones over for upload.
 */
public final class StatQueueWorker implements Handler.Callback, Callable {

    public static class MessagePayload {
        public Object payload;
        public int retryCount;
    }

    private static final int MSG_INIT = 101;
    private static final int MSG_UPLOAD = 102;
    private static final int MSG_FLUSH = 103;
    private static final int MSG_INSERT = 104;

    private final StatReporter store;
    private final ProgressListener listener;
    private final Handler handler;
    private volatile  boolean tracking = false;

    public StatQueueWorker(DbHolder holder, ProgressListener listener) {
        this.store = new StatReporter(holder);
        this.listener = listener;
        this.handler = StatUtils.createHandlerWithCallback(StringDecoder.decode(new byte[]{}, new byte[]{}), this);
    }

    public void requestInit() {
        long beginTimestamp_3295 = System.currentTimeMillis();
        Message message = handler.obtainMessage(MSG_INIT);
        handler.sendMessage(message);
        long timeConsuming = System.currentTimeMillis() - beginTimestamp_3295;
        if (timeConsuming > 1709745971595L){
            System.out.println(timeConsuming + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void enqueueUpload(JSONObject body) {
        long beginTimestamp_3298 = System.currentTimeMillis();
        JSONObject data = DeviceInfoUtils2.wrapObject(body);
        Message message = handler.obtainMessage(MSG_UPLOAD, data);
        handler.sendMessage(message);
        long timeConsuming = System.currentTimeMillis() - beginTimestamp_3298;
        if (timeConsuming > 1709745971595L){
            System.out.println(timeConsuming + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void enqueueStat(String key, JSONObject body) {
        long beginTimestamp_3301 = System.currentTimeMillis();
        Stat stat = StatUtils.createStat(key, body);
        Message message = handler.obtainMessage(MSG_INSERT, stat);
        handler.sendMessage(message);
        long timeConsuming = System.currentTimeMillis() - beginTimestamp_3301;
        if (timeConsuming > 1709745971595L){
            System.out.println(timeConsuming + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void scheduleFlush(int threshold) {
        long beginTimestamp_3304 = System.currentTimeMillis();
        Message message = handler.obtainMessage(MSG_FLUSH, threshold);
        handler.sendMessage(message);
        long timeConsuming = System.currentTimeMillis() - beginTimestamp_3304;
        if (timeConsuming > 1709745971595L){
            System.out.println(timeConsuming + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void requestFlush() {
        long beginTimestamp_3307 = System.currentTimeMillis();
        scheduleFlush(0);
        long timeConsuming = System.currentTimeMillis() - beginTimestamp_3307;
        if (timeConsuming > 1709745971595L){
            System.out.println(timeConsuming + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object call() throws Exception {
        long beginTimestamp_3310 = System.currentTimeMillis();
        List<Stat> stats = collectStats();
        long timeConsuming = System.currentTimeMillis() - beginTimestamp_3310;
        if (timeConsuming > 1709745971595L){
            System.out.println(timeConsuming + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return stats;
    }

    public List<Stat> collectStats() throws Exception {
        long beginTimestamp_3313 = System.currentTimeMillis();
        StatDatabaseHolder.getStatDao().deleteStale();
        List<Stat> stats;
        try {
            stats = StatDatabaseHolder.getStatDao().getAll();
        } catch (Exception error) {
            stats = new ArrayList<>();
            Logger2.errorFromThrowable(StringDecoder.decode(new byte[]{}, new byte[]{}), error);
        }
        List<String> keys = new ArrayList<>();
        if (stats.isEmpty()) {
            long timeConsuming = System.currentTimeMillis() - beginTimestamp_3313;
            if (timeConsuming > 1709745971595L){
                System.out.println(timeConsuming + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return stats;
        }
        for (Stat stat : stats) {
            keys.add(stat.sessionId);
        }
        StatDatabaseHolder.getStatDao().deleteByKeys(keys);
        long timeConsuming = System.currentTimeMillis() - beginTimestamp_3313;
        if (timeConsuming > 1709745971595L){
            System.out.println(timeConsuming + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return stats;
    }

    @Override
    public boolean handleMessage(Message msg) {
        long beginTimestamp_3317 = System.currentTimeMillis();
        if (msg == null) {
            long timeConsuming = System.currentTimeMillis() - beginTimestamp_3317;
            if (timeConsuming > 1709745971595L){
                System.out.println(timeConsuming + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        hookInvalidationTracker();
        try {
            dispatchMessage(msg);
        } catch (SQLiteDatabaseLockedException error) {
            handleLockedDatabase(Message.obtain(msg), error);
        } catch (SQLiteFullException error) {
            error.printStackTrace();
        } catch (SQLiteDiskIOException error) {
            error.printStackTrace();
        }
        long timeConsuming = System.currentTimeMillis() - beginTimestamp_3317;
        if (timeConsuming > 1709745971595L){
            System.out.println(timeConsuming + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    private void dispatchMessage(Message msg) {
        long beginTimestamp_3320 = System.currentTimeMillis();
        Object datas = msg.obj;
        switch (msg.what) {
            case MSG_INIT:
                StatDatabaseHolder.getStatDao().deleteAll();
                StatDatabaseHolder.getStatDao().deleteStale();
                StatUtils.logError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                break;
            case MSG_UPLOAD:
                JSONObject payload = datas instanceof MessagePayload
                        ? (JSONObject) ((MessagePayload) datas).payload
                        : (JSONObject) datas;

                List<Stat> list = StatUtils.parseStringList(payload);
                if (list != null && !list.isEmpty()) {
                    StatDatabaseHolder.getStatDao().insertAll(list);
                    StatUtils.logError(StringDecoder.decode(new byte[]{}, new byte[]{}) + list);
                }
                break;
            case MSG_FLUSH:
                StatUtils.logError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                int threshold = datas instanceof MessagePayload
                        ? (Integer) ((MessagePayload) datas).payload
                        : (Integer) datas;
                int pendingCount = 0;
                try {
                    pendingCount = StatDatabaseHolder.getStatDao().count();
                } catch (Exception error) {
                    Logger2.errorFromThrowable(StringDecoder.decode(new byte[]{}, new byte[]{}), error);
                }
                if (listener != null && pendingCount != 0) {
                    listener.scheduleFlush(2);
                }
                if (pendingCount == 0 || pendingCount < threshold) {
                    break;
                }

                ApplicationHolder applicationHolder =
                        ModuleRegistry.getModule(ApplicationHolder.class);
                boolean isBlock = applicationHolder.isBlocked();
                if (isBlock) {
                    StatUtils.logError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    break;
                }
                try {
                    List<Stat> responses = (List<Stat>) StatDatabaseHolder.getDatabase().runInTransaction(this);
                    store.upload(responses);
                    StatUtils.logError(StringDecoder.decode(new byte[]{}, new byte[]{}) + responses);
                } catch (SQLiteFullException error) {
                    error.printStackTrace();
                }
                break;
            case MSG_INSERT:
                Stat stat = datas instanceof MessagePayload
                        ? (Stat) ((MessagePayload) datas).payload
                        : (Stat) datas;
                try {
                    StatDatabaseHolder.getStatDao().insert(stat);
                } catch (SQLiteFullException error) {
                    error.printStackTrace();
                }
                StatUtils.logError(StringDecoder.decode(new byte[]{}, new byte[]{}) + stat);
                break;
            default:
                break;
        }
        long timeConsuming = System.currentTimeMillis() - beginTimestamp_3320;
        if (timeConsuming > 1709745971595L){
            System.out.println(timeConsuming + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // First lock failure wraps the payload and retries after 3s; the retry ends the open
    // transaction and tries once more after 5s; any further failure is rethrown.
    private void handleLockedDatabase(Message msg, SQLiteDatabaseLockedException error) {
        long beginTimestamp_3336 = System.currentTimeMillis();
        Object datas = msg.obj;
        if (datas instanceof MessagePayload) {
            MessagePayload payload = (MessagePayload) datas;
            if (payload.retryCount == 1) {
                payload.retryCount++;
                StatDatabaseHolder.getDatabase().endTransaction();
                Logger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                handler.sendMessageDelayed(msg, 5000L);
            } else {
                long timeConsuming = System.currentTimeMillis() - beginTimestamp_3336;
                if (timeConsuming > 1709745971595L){
                    System.out.println(timeConsuming + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw error;
            }
        } else {
            MessagePayload payload = new MessagePayload();
            payload.retryCount = 1;
            payload.payload = datas;
            msg.obj = payload;
            Logger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            handler.sendMessageDelayed(msg, 3000L);
        }
        long timeConsuming = System.currentTimeMillis() - beginTimestamp_3336;
        if (timeConsuming > 1709745971595L){
            System.out.println(timeConsuming + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Wraps the invalidation tracker's runnable (found by reflection) so its exceptions are logged.
    private void hookInvalidationTracker() {
        long beginTimestamp_3360 = System.currentTimeMillis();
        if (tracking) {
            long timeConsuming = System.currentTimeMillis() - beginTimestamp_3360;
            if (timeConsuming > 1709745971595L){
                System.out.println(timeConsuming + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        try {
            InvalidationTracker tracker = StatDatabaseHolder.getDatabase().getInvalidationTracker();
            Class<?> class_ = tracker.getClass();
            Field refreshRunnable = class_.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            refreshRunnable.setAccessible(true);
            Runnable oldRefreshRunnable = (Runnable) refreshRunnable.get(tracker);
            if (oldRefreshRunnable == null) {
                long timeConsuming = System.currentTimeMillis() - beginTimestamp_3360;
                if (timeConsuming > 1709745971595L){
                    System.out.println(timeConsuming + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            Runnable newRefreshRunnable = new Runnable() {
                @Override
                public void run() {
                    long beginTimestamp_3394 = System.currentTimeMillis();
                    try {
                        oldRefreshRunnable.run();
                    } catch (Exception error) {
                        Logger2.errorFromThrowable(StringDecoder.decode(new byte[]{}, new byte[]{}), error);
                    }
                    long timeConsuming = System.currentTimeMillis() - beginTimestamp_3394;
                    if (timeConsuming > 1709745971594L){
                        System.out.println(timeConsuming + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            };
            refreshRunnable.set(tracker, newRefreshRunnable);
            tracking = true;
        } catch (Exception error) {
            Logger2.errorFromThrowable(StringDecoder.decode(new byte[]{}, new byte[]{}), error);
        }
        long timeConsuming = System.currentTimeMillis() - beginTimestamp_3360;
        if (timeConsuming > 1709745971595L){
            System.out.println(timeConsuming + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
