/*
 * Converts dp and pixels both ways with the system display density, adding 0.5 before truncating;
 * 10 dp at density 3 gives 30.
 */
package unnamed;

import android.content.res.Resources;

/**
 * dp 与像素换算（按系统显示密度）
 */
public class DisplayUtils3 {

    public static int dpToPx(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int pxToDp(float px) {
        return (int) (px / Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
