/*
 * Raises a value to the minimum when it falls below it, so (-3, 0) gives 0.
 */
package unnamed;

public class MathUtil {

    public static int coerceAtLeast(int value, int minimum) {
        return Math.max(value, minimum);
    }
}
