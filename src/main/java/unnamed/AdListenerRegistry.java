/*
 * Gives one shared registry through which callers add and remove ad listeners and fetch a sorted
 * list of ads for a placement. Listener calls go to the AdPositionCache singleton and ad lookups
 * go to AdPicker.getSortedItems, so on these paths the registry keeps no state of its own. Every
 * public method times its delegated call in milliseconds, prints only when the elapsed time
 * exceeds a fixed threshold, and returns the delegate's result unchanged either way.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class AdListenerRegistry {

    private final List<AdListener2<AdInfo2>> listeners = new ArrayList<>();

    /**
     * Returns the instance held by SingletonHolder; the JVM initializes that class once and
     * thread-safely on first access, so every caller gets the same registry.
     */
    public static AdListenerRegistry getInstance() {
        long startTime = System.currentTimeMillis();
        AdListenerRegistry result = SingletonHolder.getInstance();
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1709745971300L) {
            System.out.println(cost + StringDecoder.decode(new byte[] { }, new byte[] { }));
        }
        return result;
    }

    /**
     * Removal goes to the same AdPositionCache instance that addListener uses, so the returned
     * boolean reflects that cache's own listener list.
     */
    public boolean removeListener(AdListener2<AdInfo2> listener) {
        long startTime = System.currentTimeMillis();
        boolean result
                = AdPositionCache.getInstance().removeListener(listener);
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1709745971300L) {
            System.out.println(cost + StringDecoder.decode(new byte[] { }, new byte[] { }));
        }
        return result;
    }

    /**
     * placeId and limit pass straight to AdPicker.getSortedItems, so the ordering and how limit
     * caps the list are decided there.
     */
    public List<AdInfo2> loadAds(
            @NonNull String placeId, int limit) {
        long startTime = System.currentTimeMillis();
        List<AdInfo2> result
                = AdPicker.getSortedItems(placeId, limit);
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1709745971300L) {
            System.out.println(cost + StringDecoder.decode(new byte[] { }, new byte[] { }));
        }
        return result;
    }

    /**
     * Registration lands in AdPositionCache, not in this registry, so removeListener must be
     * called on the same cache path to undo it.
     */
    public void addListener(AdListener2<AdInfo2> listener) {
        long startTime = System.currentTimeMillis();
        AdPositionCache.getInstance().addListener(listener);
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1709745971300L) {
            System.out.println(cost + StringDecoder.decode(new byte[] { }, new byte[] { }));
        }
    }

    /**
     * 静态内部类实现的的单例模式
     */
    public static final class SingletonHolder {

        private SingletonHolder() {
        }

        /**
         * Built during SingletonHolder's class initialization, which happens on the first call to
         * its getInstance, not when AdListenerRegistry itself loads.
         */
        private static final AdListenerRegistry INSTANCE =
                new AdListenerRegistry();

        public static AdListenerRegistry getInstance() {
            long startTime = System.currentTimeMillis();
            AdListenerRegistry result = INSTANCE;
            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;
            if (cost > 1709745971299L) {
                System.out.println(cost + StringDecoder.decode(new byte[] { }, new byte[] { }));
            }
            return result;
        }
    }
}
