/*
 * Fans ad-request reporting events out to a fixed, ordered list of ReportCallback listeners held
 * by a lazily created singleton. The constructor registers a ShowFrequencyLimiter and then a
 * SampledDedupFilter. notifyCounters pushes configuration to each listener by type, notifyRecord
 * and notifyUpdate broadcast request start and result, and resolveCode asks each listener in turn
 * for a code. logMessage only writes a prefixed log line.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class StatDispatcher {
    /**
     * Order matters: resolveCode stops at the first listener that answers above 0, so the answer
     * from ShowFrequencyLimiter wins over the one from SampledDedupFilter.
     */
    private ArrayList<ReportCallback> listeners = new ArrayList<>();

    public StatDispatcher() {
        listeners.add(new ShowFrequencyLimiter());
        listeners.add(new SampledDedupFilter());
    }

    /**
     * The field is volatile to support the double-checked locking in getInstance. The constructor
     * is public, and each directly created instance builds its own separate listener list.
     */
    private static volatile StatDispatcher instance;

    public static StatDispatcher getInstance() {
        long startTime = System.currentTimeMillis();
        try {
            if (instance == null) {
                synchronized (StatDispatcher.class) {
                    if (instance == null) {
                        instance = new StatDispatcher();
                    }
                }
            }
            return instance;
        } finally {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1709745971191L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 把配置下发给对应类型的监听器
     */
    public void notifyCounters(int frequency, int showInterval, int requestDedupInterval, List<String> ensureReportList) {
        long startTime = System.currentTimeMillis();
        // Configuration is routed by runtime type, so a listener of any other type would receive
        // none of these values.
        for (ReportCallback listener : listeners) {
            if (listener instanceof ShowFrequencyLimiter) {
                ((ShowFrequencyLimiter) listener).configure(frequency, showInterval);
            } else if (listener instanceof SampledDedupFilter) {
                ((SampledDedupFilter) listener).configure(requestDedupInterval, ensureReportList);
            }
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709745971191L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 转发给所有监听器
     */
    public void notifyRecord(String uuid, String stage, String adPeriod) {
        long startTime = System.currentTimeMillis();
        // Listeners are called in registration order, and an exception from one stops delivery to
        // the rest.
        for (ReportCallback listener : listeners) {
            listener.onRequestStart(uuid, stage, adPeriod);
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709745971191L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void logMessage(String tag, String message) {
        long startTime = System.currentTimeMillis();
        Logger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + tag, message);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709745971191L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 依次询问监听器，返回第一个大于 0 的结果，否则返回 0
     */
    public int resolveCode(String uuid, String stage, String adPeriod, boolean baseReport, boolean retry) {
        long startTime = System.currentTimeMillis();
        for (ReportCallback listener : listeners) {
            // Zero and negative codes are ignored. Example: if the limiter returns 0 and the
            // filter returns 2, the result is 2. If the limiter returns 3, that 3 is returned and
            // the filter is never asked.
            int code = listener.onShouldRetry(uuid, stage, adPeriod, baseReport, retry);
            if (code > 0) {
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1709745971191L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return code;
            }
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709745971191L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * 把结果转发给所有监听器
     */
    public void notifyUpdate(String uuid, String stage, String adPeriod, int statusCode, String statusMsg) {
        long startTime = System.currentTimeMillis();
        // Results go to every listener in the same order as in notifyRecord.
        for (ReportCallback listener : listeners) {
            listener.onRequestResult(uuid, stage, adPeriod, statusCode, statusMsg);
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709745971191L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
