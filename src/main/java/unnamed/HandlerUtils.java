/*
 * Static helpers that schedule Runnables on the main thread, on one shared background
 * HandlerThread, or through TaskExecutor. The main Handler and the background thread with its
 * Handler are created lazily on first use and then reused for every later post. Each creation path
 * locks HandlerUtils.class. A null runnable is ignored by every method. The remove methods only
 * cancel posts still pending on a handler that already exists, and they never create one.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

/**
 * 线程切换工具类
 */
public class HandlerUtils {

    // 主线程handle
    private static Handler mainHandler = null;

    // 工作线程handle
    private static HandlerThread backgroundThread = null;
    /**
     * Non-null only after initBackgroundHandler has started backgroundThread; both are set
     * together under the class lock and never replaced in this class.
     */
    private static Handler backgroundHandler = null;

    /**
     * Double-checked creation: the outer test avoids locking once the handler exists, and the
     * inner test keeps two racing threads from each starting a thread.
     */
    private static void initBackgroundHandler() {
        long startTime = System.currentTimeMillis();
        if (backgroundHandler == null) {
            synchronized (HandlerUtils.class) {
                if (backgroundHandler == null) {
                    backgroundThread = new HandlerThread(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The thread must be started before getLooper, which returns null for a thread
                    // that is not running.
                    backgroundThread.start();
                    backgroundHandler = new Handler(backgroundThread.getLooper());
                }
            }

        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971830L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 交给TaskExecutor执行
    public static void runTask(Runnable runnable) {
        long startTime = System.currentTimeMillis();
        if (null == runnable) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745971830L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Which thread runs the task is decided by TaskExecutor, not by the handlers in this
        // class.
        TaskExecutor.post(runnable);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971830L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 在主线程运行
    public static void runOnMainThread(Runnable runnable) {
        long startTime = System.currentTimeMillis();
        // Passing true means the runnable is always queued, even when already on the main thread,
        // so it runs after the current message instead of inline.
        runOnMainThreadOrPost(runnable, true);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971830L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 主线程运行任务
     * forcePost为false时，当前线程是UI线程则立即执行不做切换
     */
    public static void runOnMainThreadOrPost(Runnable runnable, boolean forcePost) {
        long startTime = System.currentTimeMillis();
        if (null == runnable) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745971830L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Same lazy creation as initMainHandler, locking the same class monitor, because static
        // synchronized methods lock HandlerUtils.class.
        if (mainHandler == null) {
            synchronized (HandlerUtils.class) {
                if (mainHandler == null) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }
            }
        }
        // Runs inline only when both conditions hold. A thread with no looper gets null from
        // myLooper, so it always posts; for example, a worker thread with forcePost false still
        // posts.
        if (Looper.myLooper() == Looper.getMainLooper() && !forcePost) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971830L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 在工作线程延时运行
     */
    public static void postToBackground(Runnable runnable, long delayMillis) {
        long startTime = System.currentTimeMillis();
        if (null == runnable) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745971830L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Must come first: on the first background post, backgroundHandler is still null until
        // this call creates it.
        initBackgroundHandler();
        // The delay counts from now, so a delay of 0 still queues the runnable behind messages
        // already waiting on the background looper.
        backgroundHandler.postDelayed(runnable, delayMillis);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971830L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 在主线程延时运行
     */
    public static void postToMainDelayed(Runnable runnable, long delayMillis) {
        long startTime = System.currentTimeMillis();
        if (null == runnable) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745971830L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        initMainHandler();
        mainHandler.postDelayed(runnable, delayMillis);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971830L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 移除指定主线程的runnable
     */
    public static void removeFromMain(Runnable runnable) {
        long startTime = System.currentTimeMillis();
        // A null mainHandler means nothing was ever posted through it, so there is nothing to
        // cancel. removeCallbacks drops every pending post of this runnable but cannot stop one
        // that is already running.
        if (runnable != null && mainHandler != null) {
            mainHandler.removeCallbacks(runnable);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745971830L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971830L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 移除指定工作线程的runnable
     */
    public static void removeFromBackground(Runnable runnable) {
        long startTime = System.currentTimeMillis();
        // Does not start the background thread just to remove something; with no handler yet,
        // nothing can be pending.
        if (runnable != null && backgroundHandler != null) {
            backgroundHandler.removeCallbacks(runnable);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745971830L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971830L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 初始化主线程handle
    private static synchronized void initMainHandler() {
        long startTime = System.currentTimeMillis();
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971830L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
