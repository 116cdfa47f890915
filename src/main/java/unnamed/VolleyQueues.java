/*
 * Builds Volley request queues that send through an OkHttp-backed BasicNetwork, cache responses on
 * disk under the context's cache directory, and deliver results on AsyncTask's serial executor.
 * Two lazily created queues are kept: one for the whole application and one for the first Context
 * passed in. createQueue itself makes a new, started queue on every call.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.AsyncTask;

import com.android.volley.ExecutorDelivery;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;

import java.io.File;

import okhttp3.OkHttpClient;

/**
 * volley 代理类
 */
public class VolleyQueues {

    private static RequestQueue contextQueue;

    private static RequestQueue appQueue;

    private static RequestQueue queue;

    private VolleyQueues() {
    }


    public static synchronized RequestQueue getAppQueue() {
        int coreCount = Runtime.getRuntime().availableProcessors();
        if (null == appQueue) {
            Application application = AppSystemUtils.getApplication();
            // The pool gets min(4, cores-1) threads, which is 4 on 8 cores and 1 on 2 cores.
            appQueue = createQueue(application, Math.min(4, coreCount - 1));
        }
        return appQueue;
    }


    public static synchronized RequestQueue getContextQueue(Context context) {
        int coreCount = Runtime.getRuntime().availableProcessors();
        if (null == contextQueue) {
            // Later calls ignore their context and return this first queue. On 8 cores it gets
            // max(6, 7) = 7 threads.
            contextQueue = createQueue(context, Math.max(6, coreCount - 1));
        }
        return contextQueue;
    }


    public static RequestQueue createQueue(Context context, int threadCount) {
        File cacheFile = new File(context.getCacheDir(), StringDecoder.decode(new byte[]{},
                new byte[]{}));
        RequestQueue queue;
        OkHttpClient okHttpClient =
                new OkHttpClient.Builder().build();
        BasicNetwork network = new BasicNetwork(new OkHttpStack(okHttpClient));
        DiskBasedCache diskBasedCache = new DiskBasedCache(cacheFile);

        queue = new RequestQueue(diskBasedCache,
                network, threadCount, new ExecutorDelivery(AsyncTask.SERIAL_EXECUTOR));
        // start() launches the cache and network dispatcher threads, so the queue handed back is
        // already processing requests.
        queue.start();
        return queue;
    }

}
