/*
 * Lazily creates one process-wide Volley queue, passing 1 to RequestQueues.createQueue, and hands
 * every added request to that queue.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

/**
 * 单线程请求队列：请求按加入顺序逐个发出
 */
public class SingleThreadExecutors {

    private static SingleThreadExecutors instance;

    private final RequestQueue queue;

    private SingleThreadExecutors(Context context) {
        // The application context keeps this long-lived singleton from holding a caller's
        // activity.
        queue = RequestQueues.createQueue(context.getApplicationContext(), 1);
    }

    /**
     * Synchronized so threads racing on first use cannot build two queues; later calls ignore the
     * context they pass.
     */
    public static synchronized SingleThreadExecutors getInstance(Context context) {
        if (instance == null) {
            instance = new SingleThreadExecutors(context);
        }
        return instance;
    }

    public void addTaskToQueue(Request<?> request) {
        queue.add(request);
    }
}
