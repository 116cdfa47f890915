/*
 * Formats dates by a DateStyle's pattern through DateUtils2, uses year-month-day as the default
 * style, and counts the days between two date strings in that style.
 */
package unnamed;

import com.syvetor.basis.utils.date.DateStyle;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * 按 DateStyle 格式化日期
 */
public class DateFormatter {

    public static String format(Date date, DateStyle style) {
        return DateUtils2.formatDate(date, style.getValue());
    }

    public static String formatDate(Date date) {
        return format(date, DateStyle.YYYY_MM_DD);
    }

    // 两个 yyyy-MM-dd 日期相差的天数（第一个减第二个）
    public static long daysBetween(String first, String second) {
        SimpleDateFormat format = new SimpleDateFormat(DateStyle.YYYY_MM_DD.getValue(), Locale.getDefault());
        // Parsing both strings in UTC keeps daylight-saving shifts out of the difference, so the
        // millisecond gap is always a whole number of days.
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            // For example, the 10th of a month minus the 7th of the same month gives 3, and the
            // reverse order gives -3.
            return TimeUnit.MILLISECONDS.toDays(format.parse(first).getTime() - format.parse(second).getTime());
        } catch (ParseException e) {
            // An unparsable string gives 0, which is the same result as two equal dates.
            return 0;
        }
    }
}
