/*
 * Eager process-wide cached thread pool: each runnable runs on an idle or new thread, with no
 * order kept between tasks.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 后台任务线程池
 */
public class TaskExecutor3 {

    private static final TaskExecutor3 instance = new TaskExecutor3();

    private final ExecutorService executor = Executors.newCachedThreadPool();

    public static TaskExecutor3 getInstance() {
        return instance;
    }

    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}
