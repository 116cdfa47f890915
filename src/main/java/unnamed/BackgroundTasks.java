/*
 * Runs tasks on one process-wide thread pool, reached through getExecutor.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BackgroundTasks {

    private static final BackgroundTasks executorInstance = new BackgroundTasks();

    /**
     * A cached pool starts a thread when no idle one is free and reuses idle ones. It has no upper
     * bound, so a burst of tasks can create many threads.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool();

    public static BackgroundTasks getExecutor() {
        return executorInstance;
    }

    public void runOnBackground(Runnable runnable) {
        executor.execute(runnable);
    }
}
