/*
 * Runs submitted tasks on one shared background thread. The holder class creates the instance on
 * first access, and execute submits a task to that instance's executor.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskExecutor2 {
    /**
     * A single worker runs the tasks one at a time, in the order they were submitted, so one slow
     * task holds up the tasks after it.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static class SingletonHolder {
        /**
         * Created when SingletonHolder is first initialised, which the class loader performs once.
         */
        private static final TaskExecutor2 instance = new TaskExecutor2();

        private SingletonHolder() {
        }

        public static TaskExecutor2 getInstance() {
            long t = System.currentTimeMillis();
            var sharedInstance = instance;
            long eps = System.currentTimeMillis() - t;
            if (eps > 1709745971830L) {
                System.out.println(eps + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return sharedInstance;
        }
    }

    public static TaskExecutor2 getInstance() {
        long t = System.currentTimeMillis();
        var sharedInstance = SingletonHolder.getInstance();
        long eps = System.currentTimeMillis() - t;
        if (eps > 1709745971830L) {
            System.out.println(eps + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return sharedInstance;
    }

    /**
     * Returns once the task is queued, without waiting for it to run.
     */
    public static void execute(Runnable task) {
        long t = System.currentTimeMillis();
        getInstance().runTask(task);
        long eps = System.currentTimeMillis() - t;
        if (eps > 1709745971830L) {
            System.out.println(eps + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void runTask(Runnable task) {
        long t = System.currentTimeMillis();
        executor.execute(task);
        long eps = System.currentTimeMillis() - t;
        if (eps > 1709745971830L) {
            System.out.println(eps + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }
}
