/*
 * Converts between pixels and density-independent pixels using the system display density, which
 * is read once when the class loads.
 */
package unnamed;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public class FloatCodec {
    private static float density = 1.0f;

    static {
        Resources resources = Resources.getSystem();
        // If getSystem returns null, density keeps its default of 1.0, so both conversions reduce
        // to rounding the input.
        if (resources != null) {
            DisplayMetrics displayMetrics = resources.getDisplayMetrics();
            density = displayMetrics.density;
        }
    }

    /**
     * px转换成dp
     *
     * @param pxValue px值
     * @return dp值
     */
    public static int pxToDp(float pxValue) {
        long startTime = System.currentTimeMillis();
        // Adding 0.5 before the int cast rounds halves up for positive input: at density 2.75,
        // 100px gives 36.36 + 0.5 = 36.86, so 36. Negative input moves toward zero instead, so
        // -1.2 becomes 0.
        int result = (int) (pxValue / density + 0.5f);
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1709745971784L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * dp转换成px
     *
     * @param dpValue dp值
     * @return px值
     */
    public static int dpToPx(float dpValue) {
        long startTime = System.currentTimeMillis();
        // Same rounding: 16dp at density 2.75 gives 44.0 + 0.5 = 44.5, so 44.
        int result = (int) (dpValue * density + 0.5f);
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1709745971784L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
