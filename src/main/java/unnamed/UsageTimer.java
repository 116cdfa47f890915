/*
 * Adds up foreground time in one-minute steps on a background handler thread and keeps the total
 * in a preference store. start records an uptime mark and posts this object to run after
 * FLUSH_INTERVAL_MS; each run credits a full interval and re-arms, while stop credits the partial
 * span and cancels the pending run. getTotalMs adds the stored total to the span since the current
 * mark.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;

public class UsageTimer implements TickListener, Runnable {

    private static final String STORAGE_KEY = StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );

    private static final int FLUSH_INTERVAL_MS = 60000;

    // Holds the lazily created shared instance.
    public static class SingletonHolder {

        /**
         * Class initialization creates the instance once, on the first getSharedInstance call.
         */
        private static final UsageTimer INSTANCE = new UsageTimer();

        private SingletonHolder() {
        }

        public static UsageTimer getSharedInstance() {
            return SingletonHolder.INSTANCE;
        }
    }

    public static UsageTimer getInstance() {
        return UsageTimer.SingletonHolder.getSharedInstance();
    }


    private TimerHandler handler;

    /**
     * Uptime mark of the running interval; 0 means not timing, which stop and getTotalMs check.
     */
    private long startUptimeMs;
    private long storedMs = PreferenceStore.openSession(AppSystemUtils.getApplication()).getLong(StringDecoder.decode(new byte[] {}, new byte[] {}), 0);

    private UsageTimer()
    {
        HandlerThread thread = new HandlerThread(
                StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}));
        thread.start();
        // The handler uses the new thread's looper, so run executes on that thread.
        handler = new TimerHandler(thread.getLooper());
    }

    @Override
    public void onResume() {
        start();
    }

    @Override
    public void onPause() {
        stop();
    }

    @Override
    public void start() {
        // uptimeMillis does not advance during deep sleep, so that time is not counted.
        startUptimeMs = SystemClock.uptimeMillis();
        handler.postDelayed(this, FLUSH_INTERVAL_MS);
    }

    @Override
    public void stop() {
        // Skipped when no mark is set, so a second stop adds nothing.
        if (startUptimeMs != 0) {
            long span = SystemClock.uptimeMillis() - startUptimeMs;
            startUptimeMs = 0;
            // Example: mark 1000, stop at 46000 gives 45000, which is added; a span of 60000 or
            // more is dropped.
            if (span < FLUSH_INTERVAL_MS) {
                addToStored(span);
            }
        }
        handler.removeCallbacks(this);
    }

    @Override
    public void run() {
        startUptimeMs = 0;
        // Credits a whole interval, then start sets a new mark and posts the next run.
        addToStored(FLUSH_INTERVAL_MS);
        start();
    }

    private void addToStored(long ms) {
        PreferenceStore s = PreferenceStore.openSession(AppSystemUtils.getApplication());
        storedMs += ms;
        s.putLong(STORAGE_KEY, storedMs);
        s.commit2();
    }

    public long getTotalMs() {
        long running = startUptimeMs != 0
                ? SystemClock.uptimeMillis() - startUptimeMs
                : 0;
        // Reads the stored value under STORAGE_KEY rather than the storedMs field.
        long saved = PreferenceStore.openSession(AppSystemUtils.getApplication()).getLong(STORAGE_KEY, 0);
        return saved + running;
    }

    public static class TimerHandler extends Handler {
        public TimerHandler(Looper looper) {
            super(looper);
        }
    }
}
