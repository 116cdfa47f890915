/*
 * Gives one shared TaskExecutor through a nested holder class. post and execute send each Runnable
 * to a single cached thread pool. That pool starts new threads when none are idle and reuses idle
 * ones.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskExecutor {
    public static TaskExecutor getInstance() {
        long l = System.currentTimeMillis();

        TaskExecutor taskExecutor = Holder.getInstance();
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1709745971829L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return taskExecutor;
    }

    public static void post(Runnable runnable) {
        long l = System.currentTimeMillis();

        TaskExecutor.getInstance().execute(runnable);
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1709745971829L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Executors.newCachedThreadPool has no upper bound on threads, so a burst of posts can start
     * as many threads as there are tasks running at once.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool();

    private TaskExecutor() {
    }

    public void execute(Runnable runnable) {
        long l = System.currentTimeMillis();

        executor.execute(runnable);
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1709745971829L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static class Holder {
        /**
         * The JVM creates this instance when Holder is first initialized, on the first getInstance
         * call. Class initialization runs once under the JVM's lock, so every caller gets the same
         * object with no explicit synchronization.
         */
        private static final TaskExecutor instance = new TaskExecutor();

        private Holder() {
        }

        public static TaskExecutor getInstance() {
            long l = System.currentTimeMillis();

            TaskExecutor taskExecutor = instance;
            long elapsed = System.currentTimeMillis() - l;
            if (elapsed > 1709745971829L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return taskExecutor;
        }
    }
}
