/*
 * Decides which log messages pass by keeping a set of enabled LogConfigE categories, copied at
 * first from a fixed default set of sixteen. A message matches when its text contains the value of
 * any enabled category. disable() rebuilds the set from the defaults and then removes the given
 * categories. One shared instance is created lazily through the nested Holder class and reached
 * via getInstance().
 */
package unnamed;

import com.talratra.guang.base.log.LogConfigE;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class LogFilter {
    /**
     * Baseline categories, filled once in the static block and never changed afterwards. Each
     * reset of an instance's set starts from this.
     */
    private static final Set<LogConfigE> DEFAULT_ENABLED = new HashSet<>();

    /**
     * Categories currently enabled for this instance. It starts as a copy of DEFAULT_ENABLED and
     * is only changed by disable().
     */
    private final Set<LogConfigE> enabled = new HashSet<>();

    static {
        DEFAULT_ENABLED.add(LogConfigE.USER_TAG);
        DEFAULT_ENABLED.add(LogConfigE.AD_LOAD);
        DEFAULT_ENABLED.add(LogConfigE.AUTO_AD_LOAD);
        DEFAULT_ENABLED.add(LogConfigE.HIGH_ECPM);
        DEFAULT_ENABLED.add(LogConfigE.AD_SOURCE);
        DEFAULT_ENABLED.add(LogConfigE.AD_STATIST_LOG);
        DEFAULT_ENABLED.add(LogConfigE.AD_STAT_UPLOAD_TAG);
        DEFAULT_ENABLED.add(LogConfigE.RECORD_AD_SHOW_COUNT);
        DEFAULT_ENABLED.add(LogConfigE.NET_REQUEST);
        DEFAULT_ENABLED.add(LogConfigE.INNER_SENSORS_DATA);
        DEFAULT_ENABLED.add(LogConfigE.WIND_CONTROL);
        DEFAULT_ENABLED.add(LogConfigE.BEHAVIOR);
        DEFAULT_ENABLED.add(LogConfigE.PUSH);
        DEFAULT_ENABLED.add(LogConfigE.AD_LOADER_INTERCEPT);
        DEFAULT_ENABLED.add(LogConfigE.AD_CACHE_NOTIFY);
        DEFAULT_ENABLED.add(LogConfigE.AD_CACHE_POOL);
    }

    public void disable(LogConfigE[] adLoadE) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        // Resets to the defaults first, so calls do not stack. For example, disable({AD_LOAD})
        // followed by disable({PUSH}) leaves AD_LOAD enabled again and only PUSH off.
        enabled.clear();
        enabled.addAll(DEFAULT_ENABLED);
        // A null array just restores all sixteen defaults. Categories that are not in the defaults
        // are ignored by remove.
        if (adLoadE != null) {
            for (LogConfigE e : adLoadE) {
                enabled.remove(e);
            }
        }
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1709745971802L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Uses a substring test, not an equality test, so a message matches whenever any enabled
     * category's value appears anywhere inside it.
     */
    public boolean matchesEnabled(String string) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        // Null text never matches.
        if (string == null) {
            long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
            if (jCurrentTimeMillis2 > 1709745971802L) {
                System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Stops at the first hit. The set's iteration order doesn't matter because only a boolean
        // is returned. An empty set gives false.
        Iterator<LogConfigE> it = enabled.iterator();
        while (it.hasNext()) {
            if (string.contains(it.next().getValue())) {
                long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis;
                if (jCurrentTimeMillis3 > 1709745971802L) {
                    System.out.println(jCurrentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        }
        long jCurrentTimeMillis4 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis4 > 1709745971802L) {
            System.out.println(jCurrentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Delegates to Holder, so the instance is built on the first call and every later call gets
     * the same object.
     */
    public static LogFilter getInstance() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        LogFilter instance = Holder.getInstance();
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1709745971802L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * Private, so Holder's single instance is the only one, and it begins with every default
     * category enabled.
     */
    private LogFilter() {
        enabled.addAll(DEFAULT_ENABLED);
    }

    public static class Holder {
        /**
         * Created when Holder is first initialized, which the JVM guarantees happens once.
         */
        private static final LogFilter instance = new LogFilter();

        private Holder() {
        }

        public static LogFilter getInstance() {
            long jCurrentTimeMillis = System.currentTimeMillis();
            LogFilter logFilter = instance;
            long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
            if (jCurrentTimeMillis2 > 1709745971802L) {
                System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return logFilter;
        }
    }
}
