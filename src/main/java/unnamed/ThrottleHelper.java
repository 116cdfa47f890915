/*
 * Keeps a timestamp, a counter, a boolean flag and an interval in SharedPrefsHelper storage, and
 * each call builds a fresh helper from a decoded preference name and key. Some methods are built
 * on others: hasNoCount and decrementCount go through getCount and setCount, and getElapsedHours
 * reads getLastTime. checkDailyReset reads getSavedTime, compares two formatted dates, and calls
 * setResetFlag, which in turn calls stampCurrentTime. Every method times its own work and prints
 * the elapsed millis only when they exceed the constant it is compared with, so the returned
 * result never depends on that timing.
 */
package unnamed;

import android.content.Context;

import java.text.SimpleDateFormat;

public class ThrottleHelper {

    /**
     * Writes the current wall-clock millis through saveLong, replacing any earlier value without
     * reading it first.
     */
    public static void saveCurrentTime(Context context) {
        // The start and elapsed pair measures only this call, and it recurs in every method below.
        long start = System.currentTimeMillis();
        SharedPrefsHelper prefs = new SharedPrefsHelper(context, StringDecoder.decode(new byte[]{},new byte[]{}));
        prefs.saveLong(StringDecoder.decode(new byte[]{},new byte[]{}), System.currentTimeMillis());
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1709745971311L) System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * 检查次数是否不大于0
     */
    public static boolean hasNoCount(Context context) {
        long start = System.currentTimeMillis();
        // Zero and negative counts both give true, so a count taken below zero by decrementCount
        // (0 to -1) still reads as having no count.
        boolean value = getCount(context) <= 0;
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1709745971311L) System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        return value;
    }

    /**
     * Stores the count exactly as given, with no range check, so negative values are kept too.
     */
    public static void setCount(Context context, int count) {
        long start = System.currentTimeMillis();
        SharedPrefsHelper prefs = new SharedPrefsHelper(context, StringDecoder.decode(new byte[]{},new byte[]{}));
        prefs.saveInt(StringDecoder.decode(new byte[]{},new byte[]{}), count);
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1709745971311L) System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
    }


    /**
     * 检查是否跨天，跨天时重置标记但保留计数器
     */
    public static void checkDailyReset(Context context) {
        long start = System.currentTimeMillis();
        // The raw value is read here rather than through getLastTime, so a negative stored time
        // reaches the check below unchanged.
        long savedTime = getSavedTime(context);

        // Any non-positive time counts as never saved and clears the flag, and because
        // setResetFlag also calls stampCurrentTime, a timestamp gets written as well.
        if (savedTime <= 0) {
            setResetFlag(context, false); // 未保存过时间时同样重置
        } else {
            try {
                // Whether the times match depends entirely on the decoded pattern: two instants
                // count as different only when their formatted strings differ.
                SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(new byte[]{},new byte[]{}));
                // DateFormat.format(Object) accepts a Number and reads it as epoch millis, so
                // savedTime and the current time can be passed as long values.
                if (!sdf.format(savedTime).equals(sdf.format(System.currentTimeMillis()))) {
                    // The flag is cleared only on a mismatch, so repeat calls that format to the
                    // same string leave it untouched.
                    setResetFlag(context, false);
                }
            } catch (Exception e) {
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1709745971311L) System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * 获取保存的时间，负值按0处理
     */
    public static long getLastTime(Context context) {
        long start = System.currentTimeMillis();
        SharedPrefsHelper prefs = new SharedPrefsHelper(context, StringDecoder.decode(new byte[]{},new byte[]{}));
        long lastTime = prefs.getLong(StringDecoder.decode(new byte[]{},new byte[]{}));
        // Clamps negative stored values to zero (for example, -5 becomes 0), while zero and
        // positive values pass through unchanged.
        long value = Math.max(lastTime, 0L);
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1709745971311L) System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        return value;
    }

    /**
     * 记录当前时间
     */
    public static void recordCurrentTime(Context context) {
        long start = System.currentTimeMillis();
        SharedPrefsHelper prefs = new SharedPrefsHelper(context, StringDecoder.decode(new byte[]{},new byte[]{}));
        prefs.saveLong(StringDecoder.decode(new byte[]{},new byte[]{}), System.currentTimeMillis());
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1709745971311L) System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * 获取原始保存时间
     */
    public static long getSavedTime(Context context) {
        long start = System.currentTimeMillis();
        SharedPrefsHelper prefs = new SharedPrefsHelper(context, StringDecoder.decode(new byte[]{},new byte[]{}));
        // Returns the stored value unclamped, so unlike getLastTime it can be negative.
        long value = prefs.getLong(StringDecoder.decode(new byte[]{},new byte[]{}));
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1709745971311L) System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        return value;
    }

    /**
     * 计算当前时间与记录时间的差值（小时）
     */
    public static int getElapsedHours(Context context) {
        long start = System.currentTimeMillis();
        long lastTime = getLastTime(context);

        // A clamped time of zero returns 0 hours, so "nothing recorded" cannot be told apart from
        // "less than an hour".
        if (lastTime <= 0) {
            long elapsed = System.currentTimeMillis() - start;
            if(elapsed > 1709745971311L) System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
            return 0;
        }

        long diff = System.currentTimeMillis() - lastTime;
        // Integer division truncates: a diff of 7,199,000 ms is 7199 s, which gives 1 hour. If the
        // clock moved back, the diff is negative, and truncation toward zero turns -3,000,000 ms
        // into -3000 s and then 0 hours.
        int value = (int) (diff / 1000 / 3600);
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1709745971311L) System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        return value;
    }

    public static void stampCurrentTime(Context context) {
        long start = System.currentTimeMillis();
        SharedPrefsHelper prefs = new SharedPrefsHelper(context, StringDecoder.decode(new byte[]{},new byte[]{}));
        // setResetFlag calls this method, so every flag write also refreshes this timestamp.
        prefs.saveLong(StringDecoder.decode(new byte[]{},new byte[]{}), System.currentTimeMillis());
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1709745971311L) System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    public static long readSavedTime(Context context) {
        long start = System.currentTimeMillis();
        SharedPrefsHelper prefs = new SharedPrefsHelper(context, StringDecoder.decode(new byte[]{},new byte[]{}));
        // Returns the raw stored value with no clamping or default.
        long value = prefs.getLong(StringDecoder.decode(new byte[]{},new byte[]{}));
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1709745971311L) System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        return value;
    }

    public static void setResetFlag(Context context, boolean isReset) {
        long start = System.currentTimeMillis();
        SharedPrefsHelper prefs = new SharedPrefsHelper(context, StringDecoder.decode(new byte[]{},new byte[]{}));
        // The flag is written before the timestamp, so both values come from one call, with the
        // flag first.
        prefs.saveBoolean(StringDecoder.decode(new byte[]{},new byte[]{}), isReset);
        stampCurrentTime(context); // 重置时同时更新时间戳
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1709745971311L) System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    public static boolean getFlag(Context context) {
        long start = System.currentTimeMillis();
        SharedPrefsHelper prefs = new SharedPrefsHelper(context, StringDecoder.decode(new byte[]{},new byte[]{}));
        // When nothing is stored yet, the flag reads as false.
        boolean value = prefs.getBooleanOrDefault(StringDecoder.decode(new byte[]{},new byte[]{}), false);
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1709745971311L) System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        return value;
    }


    /**
     * 时间尚未设置时初始化为当前时间
     */
    public static void stampIfUnset(Context context) {
        long start = System.currentTimeMillis();
        SharedPrefsHelper prefs = new SharedPrefsHelper(context, StringDecoder.decode(new byte[]{},new byte[]{}));
        // Any non-positive value counts as unset and gets the current time; a positive value is
        // left alone, so repeat calls keep the first stamp.
        if (prefs.getLong(StringDecoder.decode(new byte[]{},new byte[]{})) <= 0) {
            prefs.saveLong(StringDecoder.decode(new byte[]{},new byte[]{}), System.currentTimeMillis());
        }
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1709745971311L) System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * 返回保存的原始值
     */
    public static long fetchStoredTime(Context context) {
        long start = System.currentTimeMillis();
        SharedPrefsHelper prefs = new SharedPrefsHelper(context, StringDecoder.decode(new byte[]{},new byte[]{}));
        // Returns the raw stored long, which may be zero or negative.
        long value = prefs.getLong(StringDecoder.decode(new byte[]{},new byte[]{}));
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1709745971311L) System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        return value;
    }


    public static int getIntervalSeconds(Context context) {
        long start = System.currentTimeMillis();
        SharedPrefsHelper prefs = new SharedPrefsHelper(context, StringDecoder.decode(new byte[]{},new byte[]{}));
        int interval = prefs.getInt(StringDecoder.decode(new byte[]{},new byte[]{}));
        // A non-positive stored interval falls back to 86400 seconds, which is 24 × 3600.
        int value = interval > 0 ? interval : 86400; // 默认24小时
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1709745971311L) System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        return value;
    }


    public static void decrementCount(Context context) {
        long start = System.currentTimeMillis();
        // Reads the count and writes it back one lower, with no floor: from 0 it stores -1.
        int count = getCount(context);
        setCount(context, count - 1);
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1709745971311L) System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
    }


    public static void setCountValue(Context context, int count) {
        long start = System.currentTimeMillis();
        SharedPrefsHelper prefs = new SharedPrefsHelper(context, StringDecoder.decode(new byte[]{},new byte[]{}));
        // Writes the count through saveInt just as setCount does, again with no range check.
        prefs.saveInt(StringDecoder.decode(new byte[]{},new byte[]{}), count);
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1709745971311L) System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    public static int getCount(Context context) {
        long start = System.currentTimeMillis();
        SharedPrefsHelper prefs = new SharedPrefsHelper(context, StringDecoder.decode(new byte[]{},new byte[]{}));
        // Whatever getInt returns for a missing key becomes the count that hasNoCount and
        // decrementCount work from.
        int value = prefs.getInt(StringDecoder.decode(new byte[]{},new byte[]{}));
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1709745971311L) System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        return value;
    }

}
