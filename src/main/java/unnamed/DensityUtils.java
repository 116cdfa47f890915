/*
 * Converts dp to pixels with the context's density, adding 0.5 so positive values round, and
 * converts pixels to dp with the system density.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

/**
 * dp 与像素换算
 */
public class DensityUtils {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static float pxToDp(float px) {
        return px / Resources.getSystem().getDisplayMetrics().density;
    }
}
