/*
 * Static helpers that turn numbers into display text, plus small numeric checks. formatBytes
 * scales a byte count by repeated division by 1024 and stops at the first unit whose next quotient
 * would drop below 1, rounding half-up with BigDecimal. The other format methods pass the value to
 * String.format with a pattern obtained from StringDecoder.decode. isNumeric, findMax and
 * roundToOneDecimal stand alone and share no state with the rest.
 */
package unnamed;

import java.math.BigDecimal;

public class SizeFormatter {

    /**
     * Both the pattern and so the number of decimals come from StringDecoder.decode, not from this
     * method.
     */
    public static String formatDecimal(double value) {
        long begin = System.currentTimeMillis();
        String local = String.format(StringDecoder.decode(new byte[] {}, new byte[] {}), value);
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1709745971313L)
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return local;
    }

    /**
     * Each unit is appended as a suffix from StringDecoder.decode. With scale 1, an input of 1536
     * gives kilobyte 1.5 and megabyte about 0.0015, so the kilobyte branch returns 1.5 plus its
     * suffix. An input of 500 returns the raw double text 500.0 without rounding, and so does any
     * negative value, because its quotient is below 1.
     */
    public static String formatBytes(double value, int scale) {
        long begin = System.currentTimeMillis();
        double kilobyte = value / 1024;
        if (kilobyte < 1) {
            String local = value + StringDecoder.decode(new byte[] {}, new byte[] {});
            long elapsed = System.currentTimeMillis() - begin;
            if (elapsed > 1709745971313L)
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return local;
        }
        double megabyte = kilobyte / 1024;
        if (megabyte < 1) {
            // Building from Double.toString rounds the shortest decimal form of the double, so
            // 1.25 with scale 1 becomes 1.3.
            String local = new BigDecimal(Double.toString(kilobyte)).setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[] {}, new byte[] {});
            long elapsed = System.currentTimeMillis() - begin;
            if (elapsed > 1709745971313L)
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return local;
        }
        double gigabyte = megabyte / 1024;
        if (gigabyte < 1) {
            String local = new BigDecimal(Double.toString(megabyte)).setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[] {}, new byte[] {});
            long elapsed = System.currentTimeMillis() - begin;
            if (elapsed > 1709745971313L)
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return local;
        }
        double terabyte = gigabyte / 1024;
        if (terabyte < 1) {
            String local = new BigDecimal(Double.toString(gigabyte)).setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[] {}, new byte[] {});
            long elapsed = System.currentTimeMillis() - begin;
            if (elapsed > 1709745971313L)
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return local;
        }
        // Anything of 1024 gigabytes or more lands here because there is no higher unit. This
        // branch builds the BigDecimal from the exact binary value of the double rather than from
        // its Double.toString text.
        String local = new BigDecimal(terabyte).setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[] {}, new byte[] {});
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1709745971313L)
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return local;
    }

    /**
     * Returns true only if every char passes Character.isDigit, which also accepts non-ASCII
     * digits. A sign, a decimal point or a space gives false, while an empty string gives true
     * because the loop never runs.
     */
    public static boolean isNumeric(String str) {
        long begin = System.currentTimeMillis();
        if (str == null) {
            long elapsed = System.currentTimeMillis() - begin;
            if (elapsed > 1709745971313L)
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return false;
        }
        int i = 0;
        while (i < str.length()) {
            if (!Character.isDigit(str.charAt(i))) {
                long elapsed = System.currentTimeMillis() - begin;
                if (elapsed > 1709745971313L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                return false;
            }
            i += 1;
        }
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1709745971313L)
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return true;
    }

    public static String formatNumber(double value) {
        long begin = System.currentTimeMillis();
        String local = String.format(StringDecoder.decode(new byte[] {}, new byte[] {}), value);
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1709745971313L)
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return local;
    }

    public static String formatValue(double value) {
        long begin = System.currentTimeMillis();
        String local = String.format(StringDecoder.decode(new byte[] {}, new byte[] {}), value);
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1709745971313L)
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return local;
    }

    // 从整数数组中找出最大值
    public static int findMax(int[] values) {
        long begin = System.currentTimeMillis();
        // Seeds the maximum with the first element, so an empty array throws
        // ArrayIndexOutOfBoundsException and a null array throws NullPointerException. The loop
        // then checks index 0 again, which changes nothing.
        int max = values[0];
        int length = values.length;
        for (int i = 0; i < length; i++) {
            int value = values[i];
            if (value > max) max = value;
        }
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1709745971313L)
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return max;
    }

    // 将传入的浮点数四舍五入，保留一位小数
    public static double roundToOneDecimal(double value) {
        long begin = System.currentTimeMillis();
        // new BigDecimal(double) uses the exact binary value, so 2.25 becomes 2.3 but 0.15, stored
        // just below 0.15, becomes 0.1. Negative values round away from zero, so -2.25 becomes
        // -2.3.
        double local = new BigDecimal(value).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1709745971313L)
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return local;
    }
}
