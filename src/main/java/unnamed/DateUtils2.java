/*
 * Formats dates and millisecond timestamps as strings and compares fixed parsed dates against
 * callers' values, using one cache of per-thread SimpleDateFormat instances keyed by pattern.
 * Every public method either calls obtainFormat directly or goes through formatDateWithPattern,
 * and an empty pattern falls back to DEFAULT_PATTERN. A formatter that cannot be built makes the
 * formatting methods return an empty string, and caught format or parse errors give an empty
 * string or false. Each method times itself with the wall clock and prints a line only when the
 * elapsed milliseconds exceed a fixed constant.
 */
package unnamed;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class DateUtils2 {

    // 时间格式
    public static final String DATE_PATTERN = StringDecoder.decode(new byte[]{}, new byte[]{});

    // 默认时间格式
    public static final String DEFAULT_PATTERN = StringDecoder.decode(new byte[]{}, new byte[]{});

    // 按格式缓存的线程本地格式化器
    private static Map<String, ThreadLocal<SimpleDateFormat>> formatCache = new HashMap<>();


    /**
     * 格式化毫秒时间戳，格式为空时使用默认格式
     */
    public static String formatMillis(long time, String timeFormat) {
        long start = System.currentTimeMillis();
        String res = "";
        // TextUtils.isEmpty is true for both null and "", so either one selects DEFAULT_PATTERN.
        if (TextUtils.isEmpty(timeFormat)) {
            timeFormat = DEFAULT_PATTERN;
        }

        // 获取格式化器
        SimpleDateFormat format = obtainFormat(timeFormat, Locale.getDefault());
        // The formatter is null only when the pattern could not be compiled, and the result then
        // stays "".
        if (format == null) {
            long end = System.currentTimeMillis();
            long time1 = end - start;
            if (time1 > 1709745971404L) {
                System.out.println(time1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return res;
        }
        try {
            // The long is boxed and goes to DateFormat.format(Object), which treats a Number as
            // epoch milliseconds, so 0 formats as the epoch in the formatter's time zone. An
            // IllegalArgumentException leaves res as "".
            res = format.format(time);
        } catch (IllegalArgumentException ignored) {
        }

        long end = System.currentTimeMillis();
        long time1 = end - start;
        if (time1 > 1709745971404L) {
            System.out.println(time1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    /**
     * 格式转换
     *
     * @param date      时间
     * @param timeFormat 时间格式 type
     * @return 格式化时间
     */
    public static String formatDate(Date date, String timeFormat) {
        long start = System.currentTimeMillis();
        // Fixes the locale to the device default, and formatDateWithPattern handles an empty
        // pattern.
        String res = formatDateWithPattern(date, timeFormat, Locale.getDefault());

        long end = System.currentTimeMillis();
        long time1 = end - start;
        if (time1 > 1709745971404L) {
            System.out.println(time1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return res;
    }

    /**
     * 转换缓存
     */
    private static synchronized SimpleDateFormat obtainFormat(final String pattern, final Locale locale) {
        long start = System.currentTimeMillis();
        // The key is the pattern alone. The locale captured when an entry is created is used for
        // every thread's formatter from then on, so a later call with a different locale but the
        // same pattern gets the first locale.
        ThreadLocal<SimpleDateFormat> tl = formatCache.get(pattern);
        if (tl == null) {
            tl = new ThreadLocal<SimpleDateFormat>() {

                @Override
                public SimpleDateFormat initialValue() {
                    long start1 = System.currentTimeMillis();
                    // Runs at most once per thread, on that thread's first get() of this
                    // ThreadLocal.
                    SimpleDateFormat format = createFormat();
                    long end1 = System.currentTimeMillis();
                    long time = end1 - start1;
                    if (time > 1709745971404L) {
                        System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return format;
                }

                public SimpleDateFormat createFormat() {
                    long start1 = System.currentTimeMillis();
                    SimpleDateFormat format = null;
                    try {
                        // A null locale falls back to the default. An invalid pattern makes the
                        // constructor throw, which is swallowed here and leaves null.
                        format = locale == null ? new SimpleDateFormat(pattern, Locale.getDefault()) :
                                new SimpleDateFormat(pattern, locale);
                    } catch (Exception ignored) {
                    }
                    long end1 = System.currentTimeMillis();
                    long time = end1 - start1;
                    if (time > 1709745971404L) {
                        System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return format;
                }
            };
            // This get() builds the current thread's formatter. The entry is cached only if the
            // formatter is non-null, so a failing pattern is never cached and is rebuilt, and
            // again returns null, on every call.
            if (tl.get() != null) {
                formatCache.put(pattern, tl);
            }
        }
        // For a new entry this returns the instance that the check above already created, not a
        // second one.
        SimpleDateFormat simpleDateFormat = tl.get();
        long end = System.currentTimeMillis();
        long time = end - start;
        if (time > 1709745971404L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return simpleDateFormat;
    }

    /**
     * 根据 date 和 pattern 格式化本地时间
     *
     * @param date      时间
     * @param time_type 时间格式
     * @param locale    语言
     * @return 本地时间
     */
    public static String formatDateWithPattern(Date date, String time_type, Locale locale) {
        long start = System.currentTimeMillis();
        String res = "";
        if (TextUtils.isEmpty(time_type)) {
            time_type = DEFAULT_PATTERN;
        }

        // 获取格式化器
        SimpleDateFormat format = obtainFormat(time_type, locale);
        if (format == null) {
            long end = System.currentTimeMillis();
            long time = end - start;
            if (time > 1709745971404L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return res;
        }
        try {
            // Only IllegalArgumentException is caught, and res then stays "".
            res = format.format(date);
        } catch (IllegalArgumentException ignored) {
        }
        long end = System.currentTimeMillis();
        long time = end - start;
        if (time > 1709745971404L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    /**
     * 使用默认格式，见 {@link #formatDateWithPattern(Date, String, Locale)}
     */
    public static String formatDateInLocale(Date date, Locale locale) {
        long start = System.currentTimeMillis();
        // Always uses DEFAULT_PATTERN, so only the locale varies between callers.
        String res = formatDateWithPattern(date, DEFAULT_PATTERN, locale);
        long end = System.currentTimeMillis();
        long time = end - start;
        if (time > 1709745971404L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    /**
     * 判断给定时间是否晚于固定的阈值日期，解析失败返回 false
     *
     * @param date 时间
     * @return true = 晚于阈值日期
     */
    public static boolean isAfterThreshold(Date date) {
        long start = System.currentTimeMillis();
        boolean res;
        try {
            SimpleDateFormat df = obtainFormat(DEFAULT_PATTERN, Locale.getDefault());
            // Parses a fixed date string with the cached default-pattern formatter. A
            // ParseException is caught below and yields false.
            Date threshold = df.parse(StringDecoder.decode(new byte[]{}, new byte[]{}));

            // The comparison is strict, so a date equal to the parsed instant returns false.
            res = date.after(threshold);
        } catch (ParseException e) {
            long end = System.currentTimeMillis();
            long time = end - start;
            if (time > 1709745971404L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long end = System.currentTimeMillis();
        long time = end - start;
        if (time > 1709745971404L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    /**
     * 按默认格式格式化时间
     */
    public static String formatDefault(Date date) {
        long start = System.currentTimeMillis();
        // Goes through formatDate, so the device default locale applies.
        String date1 = formatDate(date, DEFAULT_PATTERN);

        long end = System.currentTimeMillis();
        long time = end - start;
        if (time > 1709745971404L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return date1;
    }

    /**
     * 判断固定的阈值日期是否早于给定的毫秒时间戳，解析失败返回 false
     */
    public static boolean isBeforeThreshold(long threshold) {
        long start = System.currentTimeMillis();
        boolean res;
        try {
            SimpleDateFormat format = obtainFormat(DEFAULT_PATTERN, Locale.getDefault());
            String datetemlpate = StringDecoder.decode(new byte[]{}, new byte[]{});
            // The same fixed-string parse as the other threshold check, using the default pattern
            // and locale.
            Date today_data = format.parse(datetemlpate);
            // The argument is the value being compared against. If the parsed date is 1000 ms, an
            // argument of 2000 gives true and an argument of 1000 gives false. The null check
            // guards the dereference of the parse result.
            res = today_data != null && today_data.getTime() < threshold;
        } catch (ParseException e) {
            long end = System.currentTimeMillis();
            long time = end - start;
            if (time > 1709745971404L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long end = System.currentTimeMillis();
        long time = end - start;
        if (time > 1709745971404L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }
}
