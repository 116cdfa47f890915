/*
 * Counts calendar days between two instants in the default time zone by moving both to local
 * midnight first.
 */
package unnamed;

import java.util.Calendar;

public class DateTimeUtils {

    // 两个时间点相隔的自然日数
    public static long daysBetween(long startMillis, long endMillis) {
        // Rounding absorbs 23-hour and 25-hour days caused by daylight-saving changes. For
        // example, 23:00 on one day to 01:00 the next day gives 1.
        return Math.round((startOfDay(endMillis) - startOfDay(startMillis)) / (24.0 * 60 * 60 * 1000));
    }

    private static long startOfDay(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
