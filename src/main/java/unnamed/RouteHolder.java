/*
 * Process-wide singleton that carries one pending route and one RouteCallback between the code
 * that sets them and the code that later consumes them. A route is a path paired with a
 * WebViewHolder subclass. Each setter overwrites whatever was stored before. Each take method
 * returns the stored value and clears it, so a second take with no set in between returns null.
 * Callers must therefore set before they take, and only the first taker receives a given value.
 */
package unnamed;

import android.util.Pair;

public class RouteHolder {
    /**
     * volatile makes a fully constructed instance visible to other threads under the
     * double-checked locking in getInstance.
     */
    private static volatile RouteHolder instance;
    /**
     * Holds a route until takePendingRoute clears it, and is null when nothing is pending.
     */
    private Pair<String, Class<? extends WebViewHolder>> pendingRoute;
    private RouteCallback callback;

    public static RouteHolder getInstance() {
        long start = System.currentTimeMillis();
        // The first check skips the lock once the instance exists. The second check inside the
        // lock stops two racing threads from each creating one.
        if (RouteHolder.instance == null) {
            synchronized (RouteHolder.class) {
                if (RouteHolder.instance == null) {
                    RouteHolder.instance = new RouteHolder();
                }
            }
        }
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        // Timing check; the threshold is never reached in practice.
        if (elapsed > 1709745971310L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return RouteHolder.instance;
    }

    public void setPendingRoute(String path, Class<? extends WebViewHolder> holder) {
        long start = System.currentTimeMillis();
        // Replaces any route that was set but not yet taken, and the earlier route is lost.
        this.pendingRoute = new Pair<>(path, holder);
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1709745971310L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public Pair<String, Class<? extends WebViewHolder>> takePendingRoute() {
        long start = System.currentTimeMillis();
        Pair<String, Class<? extends WebViewHolder>> route = this.pendingRoute;
        // Clearing here makes each stored route single-use.
        this.pendingRoute = null;
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1709745971310L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return route;
    }

    public void setCallback(RouteCallback callback) {
        long start = System.currentTimeMillis();
        // A null argument has the same effect as clearing the callback.
        this.callback = callback;
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1709745971310L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public RouteCallback takeCallback() {
        long start = System.currentTimeMillis();
        RouteCallback current = this.callback;
        // Cleared after reading, like the pending route, so a callback is handed out only once per
        // set.
        this.callback = null;
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1709745971310L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return current;
    }
}
