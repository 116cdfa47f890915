/*
 * Tracks server time: setServerTime pairs a server timestamp with the elapsed-realtime reading,
 * and getCurrentTime adds the time elapsed since then, using the device clock until a server time
 * is set. isSameDay compares days whose boundary falls at hour 16.
 */
package unnamed;

import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

public class ServerClock {

    private static long serverTimeBase = Integer.MIN_VALUE;
    private static long elapsedRealtimeBase = Integer.MIN_VALUE;

    private static final long HOUR_MILLIS = TimeUnit.HOURS.toMillis(1);

    private static final long DAY_MILLIS = TimeUnit.DAYS.toMillis(1);

    /**
     * 判断两个时间戳是否属于同一天，一天从 UTC 16:00 开始计算。
     */
    public static boolean isSameDay(long l, long l1) {
        long l6 = (l / DAY_MILLIS) * DAY_MILLIS;
        long l4 = (l1 / DAY_MILLIS) * DAY_MILLIS;
        l = l % DAY_MILLIS;
        // A remainder of 16 hours or more counts toward the next day: l = 2 days + 17h and l1 = 3
        // days + 5h both map to day 3, so the result is true.
        if (l / HOUR_MILLIS >= 16) {
            l = l6 + DAY_MILLIS;
        } else {
            l = l6;
        }
        l6 = l1 % DAY_MILLIS;
        if (l6 / HOUR_MILLIS >= 16) {
            l6 = DAY_MILLIS + l4;
        } else {
            l6 = l4;
        }
        if (l6 == l) {//l6=l为true
            return true;
        } else return false;
    }

    public static void setServerTime(long l) {
        serverTimeBase = l;
        elapsedRealtimeBase = SystemClock.elapsedRealtime();
    }

    public static long getCurrentTime() {
        if (serverTimeBase != Integer.MIN_VALUE && elapsedRealtimeBase != Integer.MIN_VALUE) {
            long l = SystemClock.elapsedRealtime();
            // Example: base 1000 set at elapsed 500 and read at elapsed 800 gives 1300.
            return serverTimeBase + (l - elapsedRealtimeBase);
        } else {
            return System.currentTimeMillis();
        }
    }
}
