/*
 * Builds one OkHttp client on first use, with 15-second connect and read timeouts, and returns
 * that same client afterward.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/** The app's shared OkHttp client. */
public class HttpClientProvider {
    /**
     * volatile, together with the second check inside the lock, keeps two threads from building
     * separate clients.
     */
    private static volatile OkHttpClient client;

    public static OkHttpClient getClient() {
        if (client == null) {
            synchronized (HttpClientProvider.class) {
                if (client == null) {
                    client = new OkHttpClient.Builder()
                            .connectTimeout(15, TimeUnit.SECONDS)
                            .readTimeout(15, TimeUnit.SECONDS)
                            .build();
                }
            }
        }
        return client;
    }
}
