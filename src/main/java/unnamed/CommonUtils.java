/*
 * Static helpers for number formatting, digit counting, null-tolerant equality, quiet closing,
 * emptiness checks and clamping.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.io.Closeable;
import java.io.IOException;
import java.util.Locale;

public class CommonUtils {

    public static String formatFloat(float value) {
        // Formatting with a fixed Chinese locale keeps the decimal symbols the same whatever the
        // device locale.
        return String.format(Locale.CHINESE, StringDecoder.decode(new byte[]{}, new byte[]{}), value);
    }

    public static int countDigits(int value) {
        // Zero and negatives count as zero digits. Otherwise the count is floor(log10) + 1: 999
        // gives 2.9996 + 1, truncated to 3, and 1000 gives 4.
        if (value <= 0) {
            return 0;
        } else {
            return (int) (Math.log10(value) + 1);
        }
    }

    public static int countDigits(long value) {
        if (value <= 0) {
            return 0;
        } else {
            return (int) (Math.log10(value) + 1);
        }
    }

    public static String formatCapped(int value, int maxDigits) {
        int digits = countDigits(value);
        // Negative values have zero digits, so they are always returned in full.
        if (digits <= maxDigits) {
            return String.valueOf(value);
        } else {
            // When the number is too long, for example 12345 with maxDigits 3, it is replaced by
            // maxDigits copies of one decoded piece followed by another piece.
            StringBuilder replacement = new StringBuilder();
            for (int i = 1; i <= maxDigits; i++) {
                replacement.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            replacement.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return replacement.toString();
        }
    }

    public static String formatDouble(double value) {
        return String.format(Locale.CHINESE, StringDecoder.decode(new byte[]{}, new byte[]{}), value);
    }

    /**
     * 比较两个可能为空的对象是否相等
     */
    public static boolean equalsSafe(Object a, Object b) {
        // True when both are null or are the same reference; otherwise the result comes from a's
        // equals.
        return (a == b) || (a != null && a.equals(b));
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                // Only IOException is caught; its stack trace is printed and the call returns
                // normally.
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 判断字符是否为空
     * @param str 检测的字符
     * @return 是否为空
     */
    public static boolean isEmpty(@Nullable CharSequence str) {
        if (str == null || str.length() == 0)
            return true;
        else
            return false;
    }

    public static float clampFloat(float value, float min, float max) {
        // Bounds are inclusive: 5 with range 0 to 3 returns 3, and -1 returns 0.
        return value < min ? min : value > max ? max : value;
    }

    public static int clampInt(int value, int min, int max) {
        return value < min ? min : value > max ? max : value;
    }
}
