/*
 * Moves work between threads: a main-looper Handler runs or queues UI tasks, a cached pool runs
 * background tasks in parallel, and a single-thread executor runs background tasks one at a time
 * in submission order. The many aliases funnel into a few core methods, each of which drops a null
 * runnable.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 线程切换工具：主线程 Handler 与后台线程池
 */
public class ThreadUtil {

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static final ExecutorService workExecutor = Executors.newCachedThreadPool();
    /**
     * Its one thread keeps FIFO order, so a task submitted with single=true starts only after
     * earlier single tasks finish.
     */
    private static final ExecutorService singleExecutor = Executors.newSingleThreadExecutor();

    private static boolean isMainThread() {
        // myLooper is null on a thread without a looper, which still compares unequal, so worker
        // threads count as off-main.
        return Looper.myLooper() == Looper.getMainLooper();
    }

    // 主线程运行；当前已是主线程且不强制 post 时立即执行
    public static void runOnMainThreadOrPost(Runnable runnable, boolean forcePost) {
        if (runnable == null) {
            return;
        }
        // Running inline keeps main-thread callers synchronous; forcePost defers the task until
        // after the current message, for example after the caller's own method returns.
        if (isMainThread() && !forcePost) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    public static void postOrRun(Runnable runnable, boolean forcePost) {
        runOnMainThreadOrPost(runnable, forcePost);
    }

    public static void runOnUiThread(Runnable runnable) {
        runOnMainThreadOrPost(runnable, false);
    }

    public static void runInUiThread(Runnable runnable) {
        runOnUiThread(runnable);
    }

    public static void runInUiThread(Runnable runnable, boolean forcePost) {
        runOnMainThreadOrPost(runnable, forcePost);
    }

    public static void runInUIThread(Runnable runnable) {
        runOnUiThread(runnable);
    }

    public static void runOnMainThread(Runnable runnable) {
        runOnUiThread(runnable);
    }

    public static void runOnMain(Runnable runnable) {
        runOnUiThread(runnable);
    }

    /**
     * Always queues, even on the main thread, so the runnable never runs inside the caller's
     * stack.
     */
    public static void post(Runnable runnable) {
        runOnMainThreadOrPost(runnable, true);
    }

    public static void post(Runnable runnable, boolean forcePost) {
        runOnMainThreadOrPost(runnable, forcePost);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        if (runnable != null) {
            // The delay counts on the Handler's uptime clock; removeCallbacks with the same
            // Runnable instance cancels it if it has not run yet.
            mainHandler.postDelayed(runnable, delayMillis);
        }
    }

    public static void runDelayed(Runnable runnable, long delayMillis) {
        postDelayed(runnable, delayMillis);
    }

    public static void scheduleDelayed(Runnable runnable, long delayMillis) {
        postDelayed(runnable, delayMillis);
    }

    public static void postTaskDelayed(Runnable runnable, long delayMillis) {
        postDelayed(runnable, delayMillis);
    }

    public static void runOnUiThreadDelayed(Runnable runnable, long delayMillis) {
        postDelayed(runnable, delayMillis);
    }

    public static void runInUiThreadDelayed(Runnable runnable, long delayMillis) {
        postDelayed(runnable, delayMillis);
    }

    public static void removeCallbacks(Runnable runnable) {
        if (runnable != null) {
            // Removes only pending posts of this exact instance; a task already running, or one
            // that was run inline, is unaffected.
            mainHandler.removeCallbacks(runnable);
        }
    }

    public static void removeCallback(Runnable runnable) {
        removeCallbacks(runnable);
    }

    public static void remove(Runnable runnable) {
        removeCallbacks(runnable);
    }

    public static void removeTask(Runnable runnable) {
        removeCallbacks(runnable);
    }

    public static void cancel(Runnable runnable) {
        removeCallbacks(runnable);
    }

    // 后台线程执行
    public static void execute(Runnable runnable) {
        if (runnable != null) {
            workExecutor.execute(runnable);
        }
    }

    // single 为 true 时在单一工作线程中按顺序执行
    public static void runInWorkThread(Runnable runnable, boolean single) {
        if (runnable != null) {
            (single ? singleExecutor : workExecutor).execute(runnable);
        }
    }

    public static void runOnWorkThread(Runnable runnable, boolean single) {
        runInWorkThread(runnable, single);
    }
}
