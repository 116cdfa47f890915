/*
 * Turns the time between two dates, or a millisecond count, into days, hours, minutes and seconds,
 * each followed by a decoded label.
 */
package unnamed;

import java.util.Date;

public class DurationFormatter {
    private DurationFormatter() {
    }

    public static String formatDurationBetween(Date start, Date end) {
        return formatDuration(end.getTime() - start.getTime());
    }

    public static String formatDuration(long millis) {
        // Each unit takes the remainder left by the larger one: 90061000 ms gives 1, 1, 1 and 1.
        long days = millis / 86400000;
        long hours = millis % 86400000 / 3600000;
        long minutes = millis % 3600000 / 60000;
        long seconds = millis % 60000 / 1000;
        return days + StringDecoder.decode(new byte[0], new byte[0])
                + hours + StringDecoder.decode(new byte[0], new byte[0])
                + minutes + StringDecoder.decode(new byte[0], new byte[0])
                + seconds + StringDecoder.decode(new byte[0], new byte[0]);
    }
}
