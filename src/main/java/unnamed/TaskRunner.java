/*
 * Static shortcut that passes a runnable straight to TaskExecutor.post.
 */
package unnamed;

public class TaskRunner {

    public static void runTask(Runnable runnable) {
        TaskExecutor.post(runnable);
    }
}
