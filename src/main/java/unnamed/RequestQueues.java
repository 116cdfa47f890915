/*
 * Builds Volley request queues that use a disk cache under the app cache directory and a
 * BasicNetwork over NetworkStack. It keeps one lazily created default queue and one cached queue
 * for reuse. A bounded thread pool runs background work, and a serial executor layered on that
 * pool runs tasks one at a time. The default queue delivers its responses through the serial
 * executor, so its callbacks run one at a time on pool threads instead of the main thread. Each
 * queue is started as soon as it is built, so callers only add requests.
 */
package unnamed;

import android.content.Context;

import com.android.volley.ExecutorDelivery;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;

import java.io.File;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class RequestQueues {
    private static final int cpuCount = Runtime.getRuntime().availableProcessors();
    /**
     * Pool size scales with the processor count: with 4 processors the pool keeps 5 core threads
     * and may grow to 9.
     */
    private static final int corePoolSize = cpuCount + 1;
    private static final int maximumPoolSize = 2 * cpuCount + 1;
    private static final int defaultFlag = 1;
    private static RequestQueue defaultQueue;
    private static int defaultThreadCount = 3;
    private static RequestQueue cachedQueue;


    private static final ThreadFactory threadFactory = new ThreadFactory() {
        private final AtomicInteger threadCounter = new AtomicInteger(defaultFlag);

        public Thread newThread(Runnable r) {
            // The counter starts at defaultFlag, so successive threads get the suffixes 1, 2, 3
            // and so on.
            Thread thread = new Thread(r, StringDecoder.decode(new byte[]{}, new byte[]{}) + threadCounter.getAndIncrement());
            return thread;

        }
    };


    /**
     * ThreadPoolExecutor adds threads beyond the core size only once this 128-slot queue is full.
     * It rejects tasks when the queue is full and the pool is at its maximum.
     */
    private static final BlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<>(128);


    public static final Executor serialExecutor = new SerialExecutor();
    /**
     * Threads above the core size end after one idle second.
     */
    private static final Executor threadPool = new ThreadPoolExecutor(corePoolSize, maximumPoolSize, 1L, TimeUnit.SECONDS, workQueue, threadFactory);


    private RequestQueues() {

    }


    /**
     * Builds a new, already started queue on every call; only getDefaultQueue keeps the result.
     * threadCount sets the number of network dispatcher threads.
     */
    public static RequestQueue createQueue(Context context, int threadCount) {
        File file = new File(context.getCacheDir(), StringDecoder.decode(new byte[]{}, new byte[]{}));

        NetworkStack networkStack = new NetworkStack();
        BasicNetwork basicNetwork = new BasicNetwork(networkStack);
        // ExecutorDelivery over serialExecutor moves response and error callbacks off the main
        // thread onto the pool, one at a time in submission order.
        RequestQueue requestQueue = new RequestQueue(new DiskBasedCache(file), basicNetwork, threadCount, new ExecutorDelivery(serialExecutor));
        requestQueue.start();

        return requestQueue;

    }


    private static RequestQueue createCachedQueue(Context context) {
        BasicNetwork basicNetwork = new BasicNetwork(new NetworkStack());
        // The count is clamped to the range 4 to 6: one processor gives max(3, 4) = 4, and four
        // processors give min(6, 9) = 6.
        int threads = Math.min(6, Math.max(maximumPoolSize, 4));

        File file = new File(context.getCacheDir(), StringDecoder.decode(new byte[]{}, new byte[]{}));

        // The three-argument constructor keeps Volley's default delivery, so this queue's
        // callbacks arrive on the main thread.
        RequestQueue requestQueue = new RequestQueue(new DiskBasedCache(file), basicNetwork, threads);


        requestQueue.start();

        return requestQueue;
    }

    /**
     * Synchronized so that concurrent first calls build only one queue. The context matters only
     * on the first call; later calls return the stored queue.
     */
    public synchronized static RequestQueue getCachedQueue(Context context) {
        if (cachedQueue == null) {
            cachedQueue = createCachedQueue(context);
        }
        return cachedQueue;
    }


    /**
     * Uses the same lazy, synchronized pattern, with defaultThreadCount dispatcher threads.
     */
    public synchronized static RequestQueue getDefaultQueue(Context context) {
        if (defaultQueue == null) {
            defaultQueue = createQueue(context, defaultThreadCount);
        }
        return defaultQueue;
    }


    public static Executor getThreadPool() {
        return threadPool;
    }

    // Runs submitted tasks one after another on the shared thread pool.
    public static class SerialExecutor implements Executor {
        /**
         * Holds wrapped tasks waiting their turn and is guarded by this executor's lock.
         */
        public final ArrayDeque<Runnable> pendingTasks = new ArrayDeque<>();
        /**
         * Holds the wrapped task now on the pool, or null when idle; execute starts the chain only
         * in the null case.
         */
        public Runnable activeTask;

        private SerialExecutor() {
        }

        public synchronized void execute(final Runnable task) {
            pendingTasks.offer(new Runnable() {
                                   public void run() {
                                       try {
                                           task.run();
                                       } finally {
                                           // Runs in finally so that a task that throws still
                                           // releases the next one; otherwise the chain would
                                           // stall.
                                           scheduleNext();
                                       }
                                   }
                               }
            );
            if (activeTask == null) {
                scheduleNext();
            }
        }

        public synchronized void scheduleNext() {
            // Polls and assigns in one step; an empty deque leaves activeTask null, which marks
            // the executor idle.
            if ((activeTask = pendingTasks.poll()) != null) {
                getThreadPool().execute(activeTask);
            }
        }
    }


    /**
     * Flips a marker file in filesDir inside the task given to HandlerUtils.runTask: an existing
     * file is deleted and a missing one is created. An IOException during creation is only
     * printed.
     */
    private static void toggleMarkerFile(final File filesDir) {
        HandlerUtils.runTask(() -> {

            File readyTag = new File(filesDir, StringDecoder.decode(new byte[]{}, new byte[]{}));

            if (readyTag.exists()) {
                readyTag.delete();
            } else {
                try {
                    readyTag.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }


}
