/*
 * Runs a task repeatedly on a Handler, with a first wait that depends on whether a first run has
 * been recorded in preferences. schedule stores the task and timings and calls sendNext, which
 * posts a start or schedule message, then blocks further posts until cancelPending re-arms it.
 * TaskHandler turns those messages into delayed run messages that re-post themselves after each
 * run. The recorded flag is loaded in the constructor and written by persistState, and static
 * accessors let the inner handler read the outer fields.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

public class TimedTaskScheduler {
    private static final int MSG_RESTART = 0;
    private static final int MSG_START = 1;
    private static final int MSG_SCHEDULE = 2;
    private static final int MSG_RUN = 3;

    /**
     * Built with Handler's no-argument constructor while the scheduler is constructed, so that
     * must happen on a thread with a Looper; every queued run executes on that thread.
     */
    private Handler handler = new TaskHandler();
    private Runnable task;
    private long delay;
    private long period;
    /**
     * Cleared after each sendNext and set again only by cancelPending, so repeated sendNext calls
     * queue just one start or schedule message.
     */
    private boolean canSend = true;
    /**
     * Whether a first run has been recorded; loaded from prefs in the constructor and only ever
     * changed to true.
     */
    private boolean initialized;
    private SharedPrefsHelper prefs =
            new SharedPrefsHelper(AppSdk.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));

    public TimedTaskScheduler() {
        initialized = prefs.getBooleanOrDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    /**
     * Removes queued run messages but not start or schedule messages already in the queue, then
     * re-arms sendNext.
     */
    public void cancelPending() {
        long beginTime = System.currentTimeMillis();
        handler.removeMessages(MSG_RUN);
        AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        canSend = true;
        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1709745971060L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts the repeating task. Until a run has been recorded, the first run waits {@code period};
     * afterwards the task repeats every {@code delay}.
     */
    public void schedule(Runnable task, long period, long delay) {
        long beginTime = System.currentTimeMillis();
        this.task = task;
        this.period = period;
        this.delay = delay;
        sendNext();
        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1709745971060L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void sendNext() {
        long beginTime = System.currentTimeMillis();
        // The start message is chosen until a first run is recorded and leads to a wait of period;
        // the schedule message is chosen after that and leads to a wait of delay.
        if (canSend) {
            if (!initialized) {
                handler.sendEmptyMessage(MSG_START);
            } else {
                handler.sendEmptyMessage(MSG_SCHEDULE);
            }
        }
        AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        canSend = false;
        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1709745971060L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs the task at once on the caller's thread after cancelling queued runs, and records the
     * first run if needed; it queues nothing, so the cycle stays stopped until sendNext is called
     * again.
     */
    public void runTask() {
        long beginTime = System.currentTimeMillis();
        cancelPending();
        task.run();

        if (!initialized) {
            persistState();
        }
        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1709745971060L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sets the flag and saves it through prefs under the same key the constructor reads.
     */
    private void persistState() {
        long beginTime = System.currentTimeMillis();
        initialized = true;
        prefs.saveBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), initialized);
        AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1709745971060L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public class TaskHandler extends Handler {
        private TaskHandler() {
        }

        @Override
        public void handleMessage(Message msg) {
            long beginTime = System.currentTimeMillis();
            switch (msg.what) {
                // Any pending run is removed first so only one run stays queued.
                case MSG_RESTART:
                    removeMessages(MSG_RUN);
                    sendEmptyMessageDelayed(MSG_RUN, getDelay(TimedTaskScheduler.this));
                    break;
                case MSG_START:
                    // The run carries (int) period in arg1 so MSG_RUN can spot the first run: with
                    // period 5000 and delay 60000 the task runs at 5000 ms, is recorded, then
                    // repeats every 60000 ms. A period above Integer.MAX_VALUE changes when cast,
                    // so arg1 never matches it and nothing is recorded.
                    Message message = Message.obtain();
                    message.what = MSG_RUN;
                    message.arg1 = (int) getPeriod(TimedTaskScheduler.this);
                    sendMessageDelayed(message, getPeriod(TimedTaskScheduler.this));
                    break;
                case MSG_SCHEDULE:
                    sendEmptyMessageDelayed(MSG_RUN, getDelay(TimedTaskScheduler.this));
                    break;
                case MSG_RUN:
                    getTask(TimedTaskScheduler.this).run();
                    // the first run after the initial period carries the period in arg1
                    if (msg.arg1 == getPeriod(TimedTaskScheduler.this)) {
                        // Later runs are posted with arg1 0, so with a period of 0 every run saves
                        // the flag again.
                        runPersist(TimedTaskScheduler.this);
                    }
                    // Every run queues the next one after delay, so the loop goes on until
                    // cancelPending or runTask removes the pending run.
                    sendEmptyMessageDelayed(MSG_RUN, getDelay(TimedTaskScheduler.this));
                    break;
            }
            long costTime = System.currentTimeMillis() - beginTime;
            if (costTime > 1709745971060L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * These static accessors let TaskHandler read the outer scheduler's task, period and delay and
     * record the first run.
     */
    public static Runnable getTask(TimedTaskScheduler scheduler) {
        long beginTime = System.currentTimeMillis();
        Runnable runnable = scheduler.task;
        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1709745971060L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return runnable;
    }

    public static long getPeriod(TimedTaskScheduler scheduler) {
        long beginTime = System.currentTimeMillis();
        long period = scheduler.period;
        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1709745971060L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return period;
    }

    public static void runPersist(TimedTaskScheduler scheduler) {
        long beginTime = System.currentTimeMillis();
        scheduler.persistState();
        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1709745971060L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static long getDelay(TimedTaskScheduler scheduler) {
        long beginTime = System.currentTimeMillis();
        long delay = scheduler.delay;
        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1709745971060L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return delay;
    }
}
