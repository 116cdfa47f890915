/*
 * Static helpers for decimal arithmetic, rounding, comparison, random integers and display
 * formatting. Most of them turn each operand into a BigDecimal so that sums and quotients avoid
 * binary floating-point error. Double inputs go through Double.toString first, so the BigDecimal
 * holds the short decimal text of that double rather than its exact binary value. The scaled
 * variants reject a negative scale before parsing and round half up, while the unscaled BigDecimal
 * variants return the exact result. Format patterns, messages and suffixes all come from
 * StringDecoder.decode, and no state is kept between calls.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

public class DecimalMath {

    /**
     * Used by divideDouble and divideStringDefault when no scale is given, so 1 divided by 3
     * becomes 0.3333333333.
     */
    private static final int DEFAULT_SCALE = 10;

    /**
     * @param input number
     */
    public static String formatNumber(String input) {
        // Only a NumberFormatException is turned into the fallback of returning the raw input, so
        // text such as "abc" comes back unchanged.
        try {
            String format = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            DecimalFormat myformat = new DecimalFormat(format);
            // Double.parseDouble also accepts forms like "1e3" and surrounding whitespace, so such
            // inputs are formatted rather than echoed back.
            double dValue = Double.parseDouble(input);
            return myformat.format(dValue);
        } catch (NumberFormatException e) {
            return input;
        }
    }

    /**
     * Same as {@link #formatDouble(double)}.
     */
    public static String formatDecimal(double input) {
        return formatDouble(input);

    }

    /**
     * @param input 原始值
     */
    public static String formatDouble(double input) {
        // A new DecimalFormat is built on every call. DecimalFormat instances are not thread-safe,
        // so a shared one would need locking.
        String format = StringDecoder.decode(new byte[]{},
                new byte[]{});
        DecimalFormat myformat = new DecimalFormat(format);
        return myformat.format(input);

    }

    /**
     * 大数除法会出现不能整除 ArithmeticException
     *
     * @param dividend 被除数(分子)
     * @param divisor  除数(分母)
     * @return 保留10位小数点
     */
    public static double divideDouble(double dividend, double divisor) {
        // The quotient is rounded half up to 10 places as a BigDecimal and only then turned back
        // into a double.
        return divideDoubleScaled(dividend, divisor, DEFAULT_SCALE);
    }

    /**
     * 加法运算
     */
    public static BigDecimal addBig(String value1, String value2) {
        // new BigDecimal(String) throws NumberFormatException on text it cannot parse, such as
        // "1,5". The sum keeps the larger operand scale, so "1.5" plus "2.25" gives 3.75.
        BigDecimal b1 = new BigDecimal(value1);
        BigDecimal b2 = new BigDecimal(value2);
        return b1.add(b2);
    }

    /**
     * 减法运算
     */
    public static BigDecimal subtractBig(String value1, String value2) {
        BigDecimal b1 = new BigDecimal(value1);
        BigDecimal b2 = new BigDecimal(value2);
        return b1.subtract(b2);
    }

    /**
     * 乘法运算
     */
    public static BigDecimal multiplyBig(String value1, String value2) {
        // The product's scale is the sum of both scales, so "1.5" times "2.25" gives 3.375 with no
        // rounding.
        BigDecimal b1 = new BigDecimal(value1);
        BigDecimal b2 = new BigDecimal(value2);
        return b1.multiply(b2);
    }

    /**
     * 除法运算
     *
     * @return 保留10位小数点
     */
    public static String divideStringDefault(String value1, String value2) {
        return divideString(value1, value2, DEFAULT_SCALE);
    }

    /**
     * 除法运算
     *
     * @param scale 指精确到小数点以后几位
     */
    public static String divideString(String value1, String value2, int scale) {
        // A negative scale is rejected before either value is parsed, so it is reported even when
        // the numbers are also invalid.
        if (scale < 0) {
            throw new IllegalArgumentException(
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }
        BigDecimal b1 = new BigDecimal(value1);
        BigDecimal b2 = new BigDecimal(value2);
        // The rounding mode is needed because divide throws ArithmeticException on a quotient that
        // does not terminate. At scale 2, "1"/"3" gives "0.33" and "2"/"3" gives "0.67". A zero
        // divisor still throws ArithmeticException.
        return b1.divide(b2, scale, RoundingMode.HALF_UP).toString();
    }

    public static double divideDoubleScaled(double value1, double value2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }
        // Double.toString keeps 0.1 as "0.1", whereas new BigDecimal(0.1) would carry its long
        // binary expansion into the division.
        BigDecimal bigDecimal1 = new BigDecimal(Double.toString(value1));
        BigDecimal bigDecimal2 = new BigDecimal(Double.toString(value2));
        BigDecimal result = bigDecimal1.divide(bigDecimal2, scale, RoundingMode.HALF_UP);
        // The rounded quotient is converted to the nearest double, so 10 divided by 3 at scale 2
        // returns 3.33.
        return result.doubleValue();
    }

    /**
     * 加法运算
     *
     * @param scale 指精确到小数点以后几位
     */
    public static String addString(String value1, String value2, int scale)
            throws IllegalAccessException {
        // Unlike divideString, a negative scale here raises the checked IllegalAccessException,
        // which callers must catch or declare.
        if (scale < 0) {
            throw new IllegalAccessException(
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }
        BigDecimal b1 = new BigDecimal(value1);
        BigDecimal b2 = new BigDecimal(value2);
        // setScale rounds or pads the exact sum. At scale 2, "1.005" plus "0" gives "1.01" and "1"
        // plus "2" gives "3.00".
        return b1.add(b2).setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * 减法运算
     *
     * @param scale 指精确到小数点以后几位
     */
    public static String subtractString(String value1, String value2,
                                        int scale) throws IllegalAccessException {
        if (scale < 0) {
            throw new IllegalAccessException(
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }
        BigDecimal b1 = new BigDecimal(value1);
        BigDecimal b2 = new BigDecimal(value2);
        return b1.subtract(b2).setScale(scale, BigDecimal.ROUND_HALF_UP)
                .toString();
    }

    /**
     * 乘法运算
     */
    public static String multiplyString(String value1, String value2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }
        BigDecimal b1 = new BigDecimal(value1);
        BigDecimal b2 = new BigDecimal(value2);
        return b1.multiply(b2).setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * 求余运算
     */
    public static String remainderString(String value1, String value2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }
        BigDecimal b1 = new BigDecimal(value1);
        BigDecimal b2 = new BigDecimal(value2);
        // remainder keeps the dividend's sign, so "-7" rem "3" is -1 and becomes "-1.00" at scale
        // 2. A zero divisor throws ArithmeticException.
        BigDecimal b3 = b1.remainder(b2);
        return b3.setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * 求余运算
     */
    public static BigDecimal remainderBig(BigDecimal decimal1, BigDecimal decimal2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }

        // Follows the same sign and rounding rules as remainderString, but uses the BigDecimal
        // operands as given.
        BigDecimal b3 = decimal1.remainder(decimal2);
        return b3.setScale(scale, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * 设置精度 例如 setScale("4.3254465",2) = 4.33
     *
     * @param value1 需要设置的值
     * @param scale  指精确到小数点以后几位
     */
    public static String setScaleString(String value1, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }
        BigDecimal b1 = new BigDecimal(value1);
        // In the example, the third decimal of "4.3254465" is 5, so half-up rounding to 2 places
        // gives "4.33".
        return b1.setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * 比大小
     *
     * @param greaterNum 大数
     * @param smallNum   小数
     * @return greaterNum > smallNum==true
     */
    public static boolean greaterThan(String greaterNum, String smallNum) {
        BigDecimal b1 = new BigDecimal(greaterNum);
        BigDecimal b2 = new BigDecimal(smallNum);
        // compareTo ignores scale, so "2.0" against "2" is not greater and returns false.
        return b1.compareTo(b2) > 0;
    }

    /**
     * @param max last value : (min, max)
     * @return [0, max]
     */
    public static int randomInt(int max) {
        // Both bounds are inclusive, so randomInt(3) can return 0, 1, 2 or 3.
        return randomIntInRange(0, max);
    }

    /**
     * @return [min, max]
     */
    public static int randomIntInRange(int min, int max) {
        // Equal bounds return at once without drawing a random number.
        if (max == min) {
            return max;
        }
        final double random = Math.random();
        // Math.random() lies in [0, 1), so multiplying by the span max-min+1 and truncating stays
        // within the bounds. For example, with min 2 and max 4, 0.99*3+2 = 4.97 becomes 4.
        return (int) (random * (max - min + 1) + min);
    }

    /**
     * @param count 原数
     */
    public static String formatCount(long count) {
        // Zero and negative counts get a fixed decoded text instead of a number.
        if (count <= 0) {
            return StringDecoder.decode(new byte[]{},
                    new byte[]{});
        }
        // Counts below 10,000 are shown as plain digits.
        if (count < 10 * 1000) {
            return String.valueOf(count);
        }
        // Larger counts are shown in units of 10,000 with one decimal, followed by the decoded
        // suffix. For example, 12,345 becomes 1.2345, which rounds to 1.2, and 15,000 becomes 1.5.
        double tmp = count / 10000.0;
        BigDecimal b1 = new BigDecimal(tmp);
        tmp = b1.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
        return tmp + StringDecoder.decode(new byte[]{},
                new byte[]{});
    }

    public static String addFormatted(String value1, String value2) {
        BigDecimal b1 = new BigDecimal(value1);
        BigDecimal b2 = new BigDecimal(value2);
        String format = StringDecoder.decode(new byte[]{},
                new byte[]{});


        DecimalFormat df = new DecimalFormat(format);
        // The exact BigDecimal sum is turned into a double before formatting, so DecimalFormat
        // receives the nearest double.
        double temp = b1.add(b2).doubleValue();
        return df.format(temp);
    }

    public static double addDouble(double value1, double value2) {
        //一定要用String类型的构造方法，并且采用String类型的，否则还是可能会有精度缺失。
        BigDecimal bigDecimal1 = new BigDecimal(Double.toString(value1));
        BigDecimal bigDecimal2 = new BigDecimal(Double.toString(value2));
        BigDecimal result = bigDecimal1.add(bigDecimal2);
        // For example, 0.1 plus 0.2 gives 0.3 here, where plain double addition gives
        // 0.30000000000000004.
        return result.doubleValue();
    }

    public static double subtractDouble(double value1, double value2) {
        //一定要用String类型的构造方法，并且采用String类型的，否则还是可能会有精度缺失。
        BigDecimal bigDecimal1 = new BigDecimal(Double.toString(value1));
        BigDecimal bigDecimal2 = new BigDecimal(Double.toString(value2));
        BigDecimal result = bigDecimal1.subtract(bigDecimal2);
        return result.doubleValue();
    }

    public static double multiplyDouble(double value1, double value2) {
        //一定要用String类型的构造方法，并且采用String类型的，否则还是可能会有精度缺失。
        BigDecimal bigDecimal1 = new BigDecimal(Double.toString(value1));
        BigDecimal bigDecimal2 = new BigDecimal(Double.toString(value2));
        BigDecimal result = bigDecimal1.multiply(bigDecimal2);
        return result.doubleValue();
    }

    public static double roundDouble(double value, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        BigDecimal bigDecimal = new BigDecimal(Double.toString(value));
        // 2.675 rounds to 2.68 because Double.toString gives "2.675". new BigDecimal(2.675) would
        // have produced 2.67.
        BigDecimal result = bigDecimal.setScale(scale, BigDecimal.ROUND_HALF_UP);
        return result.doubleValue();
    }

    public static double multiplyRound(double param, double mul, int scale) {
        BigDecimal bigDecimal1 = new BigDecimal(Double.toString(param));
        BigDecimal bigDecimal2 = new BigDecimal(Double.toString(mul));
        BigDecimal result = bigDecimal1.multiply(bigDecimal2);
        // The exact product is converted to a double and then rounded, so a negative scale is
        // rejected inside roundDouble only after the multiplication.
        return roundDouble(result.doubleValue(), scale);
    }

}
