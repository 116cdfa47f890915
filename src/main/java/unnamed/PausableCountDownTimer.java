/*
 * Counts elapsed time up toward millisInFuture, reporting progress through onTick and completion
 * through onFinish, with pause and resume support. Nothing runs until resume() sets startTime and
 * posts the first tick message. Each tick then adds the time since startTime to accumulatedTime,
 * moves startTime to now, and either finishes or schedules the next tick aligned to
 * countdownInterval. The handler and every synchronized method lock the same timer object, so
 * callbacks run under that lock. The static accessors read or write an instance's private fields
 * without locking.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

public abstract class PausableCountDownTimer {

    private final long millisInFuture;
    private final long countdownInterval;
    private long accumulatedTime = 0L;
    private long startTime;
    private boolean paused = false;
    /**
     * Built with the no-argument Handler constructor, so it uses the Looper of the thread that
     * creates the timer, and all ticks and their callbacks run on that thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            long callStart = System.currentTimeMillis();
            synchronized (PausableCountDownTimer.this) {
                try {
                    // Guards against a tick that was already being handled when cancel() set the
                    // flag; resume() clears the flag again.
                    if (paused) {
                        return;
                    }

                    // Moving startTime forward before adding the gap makes each stretch of running
                    // time count exactly once across successive ticks and pause().
                    long lastStartTime = startTime;
                    startTime = SystemClock.elapsedRealtime();

                    addAccumulatedTime(PausableCountDownTimer.this, startTime - lastStartTime);

                    if (millisInFuture <= accumulatedTime) {
                        onFinish(getAccumulatedTime(PausableCountDownTimer.this));
                    } else {
                        onTick(getAccumulatedTime(PausableCountDownTimer.this));

                        long timeLeft = millisInFuture - getAccumulatedTime(PausableCountDownTimer.this);

                        // Align the next tick to the interval boundary
                        if (timeLeft > countdownInterval) {
                            // Example with interval 1000 and millisInFuture 5000: a tick leaving
                            // accumulatedTime at 1030 gives timeLeft 3970, so the delay becomes
                            // 1000, minus the milliseconds since startTime, minus 30, about 970,
                            // landing the next tick near 2000. Once 1000 or less remains, the
                            // delay is just the remainder.
                            timeLeft = (startTime + countdownInterval) - SystemClock.elapsedRealtime() - accumulatedTime % countdownInterval;
                        }

                        // A late-running handler can make the delay negative; for example, -150
                        // becomes 850, which waits for the next boundary instead of firing
                        // immediately.
                        while (timeLeft < 0) {
                            timeLeft += countdownInterval;
                        }

                        sendMessageDelayed(obtainMessage(MSG_TICK), timeLeft);
                    }
                } finally {
                    long callEnd = System.currentTimeMillis();
                    if (callEnd - callStart > 1709745971068L) {
                        System.out.println((callEnd - callStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }
        }
    };
    private static final int MSG_TICK = 1;

    public PausableCountDownTimer(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countdownInterval = countDownInterval;
    }

    /**
     * Drops the scheduled tick and adds the time since startTime, reporting the total through
     * onTick. It does not set paused, and resume() restarts the clock from its own call, so the
     * paused span is not counted.
     */
    public synchronized PausableCountDownTimer pause() {
        long callStart = System.currentTimeMillis();
        handler.removeMessages(MSG_TICK);

        long lastStartTime = startTime;
        startTime = SystemClock.elapsedRealtime();

        accumulatedTime += startTime - lastStartTime;

        onTick(accumulatedTime);

        long callEnd = System.currentTimeMillis();
        if (callEnd - callStart > 1709745971068L) {
            System.out.println((callEnd - callStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    public synchronized PausableCountDownTimer resume() {
        long callStart = System.currentTimeMillis();
        paused = false;
        // If the limit is already reached, onFinish fires right away and no tick is scheduled.
        if (millisInFuture <= accumulatedTime) {
            onFinish(accumulatedTime);
            long callEnd = System.currentTimeMillis();
            if (callEnd - callStart > 1709745971068L) {
                System.out.println((callEnd - callStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        startTime = SystemClock.elapsedRealtime();


        // The first tick is sent without delay; it adds almost no time, reports through onTick,
        // then schedules the aligned follow-up.
        handler.sendMessage(handler.obtainMessage(MSG_TICK));
        long callEnd = System.currentTimeMillis();
        if (callEnd - callStart > 1709745971068L) {
            System.out.println((callEnd - callStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    public abstract void onTick(long elapsedMillis);

    public abstract void onFinish(long elapsedMillis);

    /**
     * Only the total and the flag are cleared; any scheduled tick and startTime stay as they are,
     * so a running timer keeps ticking and counts up from zero.
     */
    public synchronized void reset() {
        long callStart = System.currentTimeMillis();
        accumulatedTime = 0;
        paused = false;
        long callEnd = System.currentTimeMillis();
        if (callEnd - callStart > 1709745971068L) {
            System.out.println((callEnd - callStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public final synchronized long getElapsedTime() {
        long callStart = System.currentTimeMillis();
        // Gives the live total: with accumulatedTime 2000, startTime 10000 and now 10300, the
        // result is 2300.
        long elapsed = accumulatedTime + SystemClock.elapsedRealtime() - startTime;
        long callEnd = System.currentTimeMillis();
        if (callEnd - callStart > 1709745971068L) {
            System.out.println((callEnd - callStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return elapsed;
    }

    /**
     * Keeps accumulatedTime, so a later resume() continues from the same total.
     */
    public synchronized void cancel() {
        long callStart = System.currentTimeMillis();
        paused = true;
        handler.removeMessages(MSG_TICK);
        long callEnd = System.currentTimeMillis();
        if (callEnd - callStart > 1709745971068L) {
            System.out.println((callEnd - callStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the new total after adding. It takes no lock itself; the handler calls it inside its
     * synchronized block.
     */
    static public long addAccumulatedTime(PausableCountDownTimer instance, long accumulated) {
        long callStart = System.currentTimeMillis();
        long l = (instance.accumulatedTime += accumulated);

        long callEnd = System.currentTimeMillis();
        if (callEnd - callStart > 1709745971068L) {
            System.out.println((callEnd - callStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return l;
    }

    static public long getStartTime(PausableCountDownTimer instance) {
        long callStart = System.currentTimeMillis();
        long l = instance.startTime;

        long callEnd = System.currentTimeMillis();
        if (callEnd - callStart > 1709745971068L) {
            System.out.println((callEnd - callStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return l;
    }

    static public long getMillisInFuture(PausableCountDownTimer instance) {
        long callStart = System.currentTimeMillis();
        long l = instance.millisInFuture;

        long callEnd = System.currentTimeMillis();
        if (callEnd - callStart > 1709745971068L) {
            System.out.println((callEnd - callStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return l;
    }

    static public long getAccumulatedTime(PausableCountDownTimer instance) {
        long callStart = System.currentTimeMillis();
        long l = instance.accumulatedTime;

        long callEnd = System.currentTimeMillis();
        if (callEnd - callStart > 1709745971068L) {
            System.out.println((callEnd - callStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return l;
    }

    static public long setStartTime(PausableCountDownTimer instance, long r) {
        long callStart = System.currentTimeMillis();
        long l = (instance.startTime = r);

        long callEnd = System.currentTimeMillis();
        if (callEnd - callStart > 1709745971068L) {
            System.out.println((callEnd - callStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return l;
    }

    static public boolean isPaused(PausableCountDownTimer instance) {
        long callStart = System.currentTimeMillis();
        boolean l = instance.paused;

        long callEnd = System.currentTimeMillis();
        if (callEnd - callStart > 1709745971068L) {
            System.out.println((callEnd - callStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return l;
    }

    static public long getCountdownInterval(PausableCountDownTimer instance) {
        long callStart = System.currentTimeMillis();
        long l = instance.countdownInterval;

        long callEnd = System.currentTimeMillis();
        if (callEnd - callStart > 1709745971068L) {
            System.out.println((callEnd - callStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return l;
    }
}
