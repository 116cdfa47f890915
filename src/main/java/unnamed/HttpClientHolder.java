/*
 * Lazily creates one shared OkHttpClient with 15-second write, read and connect timeouts and a
 * LogInterceptor, and returns that same client on every later call.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public final class HttpClientHolder {

    private static OkHttpClient client;

    public static OkHttpClient getClient() {
        long t = System.currentTimeMillis();
        // The outer null check skips the lock once the client exists. The inner check, inside the
        // lock, stops two threads that both saw null from each building a client.
        if (client == null) {
            try {
                synchronized (HttpClientHolder.class) {
                    if (client == null) {
                        client = new OkHttpClient.Builder()
                                .writeTimeout(15000, TimeUnit.MILLISECONDS)
                                .readTimeout(15000, TimeUnit.MILLISECONDS)
                                .connectTimeout(15000, TimeUnit.MILLISECONDS)
                                .addInterceptor(new LogInterceptor())
                                .build();
                    }
                }
            } catch (Throwable e) {
                long cost = System.currentTimeMillis() - t;
                if (cost > 1709745976691L) {
                    System.out.println(cost + StringDecoder.decode(
                            new byte[] {  }, new byte[] {  }));
                }
                // Rethrows whatever the builder threw, so client stays null and the next call
                // tries again.
                throw e;
            }
        }
        OkHttpClient result = client;
        long cost = System.currentTimeMillis() - t;
        if (cost > 1709745976691L) {
            System.out.println(cost + StringDecoder.decode(
                    new byte[] {  }, new byte[] {  }));
        }
        return result;
    }
}
