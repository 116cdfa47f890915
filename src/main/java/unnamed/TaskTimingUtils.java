/*
 * Wraps four HandlerUtils scheduling calls, timing only the call itself, not the task, and
 * printing the time spent when it exceeds REPORTING_THRESHOLD. Each wrapper passes the task and
 * any delay through unchanged.
 */
package unnamed;

public final class TaskTimingUtils {

    // Threshold (in ms) that determines when a duration is considered slow enough to report
    private static final long REPORTING_THRESHOLD = 1709745976699L;

    /**
     * Uses the background route with the given delay.
     */
    public static void executeDelayedTimed(Runnable task, long delayMillis) {
        long startedAt = System.currentTimeMillis();
        HandlerUtils.postToBackground(task, delayMillis);
        long consumed = System.currentTimeMillis() - startedAt;
        if (consumed > REPORTING_THRESHOLD) {
            System.out.println(consumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Uses the delayed main-thread route.
     */
    public static void postDelayedTimed(Runnable task, long delayMillis) {
        long startedAt = System.currentTimeMillis();
        HandlerUtils.postToMainDelayed(task, delayMillis);
        long consumed = System.currentTimeMillis() - startedAt;
        if (consumed > REPORTING_THRESHOLD) {
            System.out.println(consumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Hands the task to runOnMainThread.
     */
    public static void executeTimed(Runnable task) {

        long startedAt = System.currentTimeMillis();
        HandlerUtils.runOnMainThread(task);
        long consumed = System.currentTimeMillis() - startedAt;
        if (consumed > REPORTING_THRESHOLD) {
            System.out.println(consumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Hands the task to runTask, with no delay.
     */
    public static void postTimed(Runnable task) {

        long startedAt = System.currentTimeMillis();
        HandlerUtils.runTask(task);
        long consumed = System.currentTimeMillis() - startedAt;
        if (consumed > REPORTING_THRESHOLD) {
            System.out.println(consumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
