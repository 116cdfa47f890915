/*
 * Wraps four calls on the StatDispatcher singleton so each is timed with System.currentTimeMillis.
 * resolveCode returns an int code, while notifyRecord, notifyCounters and notifyUpdate return
 * nothing. Arguments pass through unchanged, and the only added behaviour is printing the elapsed
 * milliseconds when they exceed a fixed threshold.
 */
package unnamed;

import java.util.List;

public class AdTimingHelper {
    public static int queryTimed(String type, String key, String value, boolean enabled, boolean immediate) {
        long t0 = System.currentTimeMillis();
        // The dispatcher's code is returned as is; timing does not change it.
        int r = StatDispatcher.getInstance().resolveCode(type, key, value, enabled, immediate);
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1709745971191L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    public static void saveTimed(String type, String key, String value) {
        long t0 = System.currentTimeMillis();
        StatDispatcher.getInstance().notifyRecord(type, key, value);
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1709745971191L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * items goes to notifyCounters unchanged, along with type, count and total.
     */
    public static void submitTimed(int type, int count, int total, List<String> items) {
        long t0 = System.currentTimeMillis();
        StatDispatcher.getInstance().notifyCounters(type, count, total, items);
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1709745971191L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void sendTimed(String type, String key, String value, int code, String extra) {
        long t0 = System.currentTimeMillis();
        StatDispatcher.getInstance().notifyUpdate(type, key, value, code, extra);
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1709745971191L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
