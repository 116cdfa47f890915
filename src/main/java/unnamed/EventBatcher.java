/*
 * Buffers statistic events in a StatQueueWorker and triggers flushes through a handler. track
 * stores an event, passes 20 to the worker's scheduleFlush and arms a delayed run of this object
 * 15 s later. run clears the armed flag and asks the worker to flush. The scheduled flag keeps at
 * most one delayed run pending, so every track call inside one window shares it. The constructor
 * initialises the worker and arms the first run. cancelFlush removes a pending run and releases
 * the handler.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public final class EventBatcher implements StatSink, Runnable, ProgressListener {
    private static final int MAX_BATCH_SIZE = 20;
    private static final long FLUSH_DELAY_MILLIS = TimeUnit.SECONDS.toMillis(15);
    /**
     * Set in scheduleFlush and cleared in run, which executes on the handler's thread. It is
     * volatile so each side sees the other's write.
     */
    private volatile boolean scheduled;
    private final StatQueueWorker buffer;
    private Handler handler;

    public EventBatcher(DbHolder dbHolder) {
        this.buffer = new StatQueueWorker(dbHolder, this);
        this.handler = StatUtils.createHandler(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.buffer.requestInit();
        // Arms the first 15 s run at once, so a flush follows even if track is never called.
        this.buffer.scheduleFlush(1);
        this.scheduleFlush(1);
    }

    @Override
    public void flush() {
        long startTime = System.currentTimeMillis();
        this.buffer.requestFlush();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1709745971594L) {
            System.out.println("" + cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void scheduleFlush(int reason) {
        long startTime = System.currentTimeMillis();
        StatUtils.logError(StringDecoder.decode(new byte[]{}, new byte[]{}) + reason);
        // A run is already posted and will cover this request, so no second callback is added. For
        // example, three track calls within 15 s post run only once.
        if (this.scheduled) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1709745971594L) {
                System.out.println("" + cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        this.scheduled = true;
        StatUtils.logError(StringDecoder.decode(new byte[]{}, new byte[]{}) + reason);
        this.handler.postDelayed(this, FLUSH_DELAY_MILLIS);
        long cost2 = System.currentTimeMillis() - startTime;
        if (cost2 > 1709745971594L) {
            System.out.println("" + cost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void enqueue(JSONObject jSONObject) {
        long startTime = System.currentTimeMillis();
        this.buffer.enqueueUpload(jSONObject);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1709745971594L) {
            System.out.println("" + cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void cancelFlush() {
        long startTime = System.currentTimeMillis();
        // Acts only while a run is armed, and the handler is set to null afterwards.
        if (this.scheduled && this.handler != null) {
            this.handler.removeCallbacks(this);
            this.handler = null;
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1709745971594L) {
            System.out.println("" + cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void track(String channel, JSONObject content) {
        long startTime = System.currentTimeMillis();
        this.buffer.enqueueStat(channel, content);
        this.buffer.scheduleFlush(20);
        this.scheduleFlush(3);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1709745971594L) {
            System.out.println("" + cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void run() {
        long startTime = System.currentTimeMillis();
        // Cleared before flushing, so a track call made from here on arms a fresh 15 s run.
        this.scheduled = false;
        this.buffer.requestFlush();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1709745971594L) {
            System.out.println("" + cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
