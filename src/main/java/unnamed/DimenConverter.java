/*
 * Turns dimension resource ids into pixels through the application's Resources, and raw dp values
 * into pixels through its display metrics. Every int-returning id method forwards to
 * getDimensionPixelSize, and getDimenPxValue forwards to getDimension, so each alias returns what
 * its target returns.
 */
package unnamed;

import android.content.res.Resources;
import android.util.TypedValue;

/**
 * dimen 资源与 dp 到像素的换算（按应用的显示参数）
 */
public class DimenConverter {

    /**
     * Fetched anew on each call from the application held by AppSystemUtils; nothing is cached
     * here.
     */
    private static Resources resources() {
        return AppSystemUtils.getApplication().getResources();
    }

    public static float getDimension(int dimenId) {
        return resources().getDimension(dimenId);
    }

    public static float getDimenPxValue(int dimenId) {
        return getDimension(dimenId);
    }

    /**
     * Resources.getDimensionPixelSize rounds the value to whole pixels, while getDimension keeps
     * the fraction.
     */
    public static int getDimensionPixelSize(int dimenId) {
        return resources().getDimensionPixelSize(dimenId);
    }

    public static int getDimen(int dimenId) {
        return getDimensionPixelSize(dimenId);
    }

    public static int getDimenPx(int dimenId) {
        return getDimensionPixelSize(dimenId);
    }

    public static int dimenToPx(int dimenId) {
        return getDimensionPixelSize(dimenId);
    }

    public static int toPx(int dimenId) {
        return getDimensionPixelSize(dimenId);
    }

    public static int toPixels(int dimenId) {
        return getDimensionPixelSize(dimenId);
    }

    public static int convert(int dimenId) {
        return getDimensionPixelSize(dimenId);
    }

    /**
     * Takes a dimension resource id, not a dp amount, and returns the same result as
     * getDimensionPixelSize; dp2px is the method for a raw dp value.
     */
    public static int dpToPx(int dimenId) {
        return getDimensionPixelSize(dimenId);
    }

    /**
     * Scales dp by the display density, then adds 0.5 before the cast, so positive values round to
     * nearest: 3 dp at density 1.5 gives 4.5 + 0.5 = 5.0, cast to 5.
     */
    public static int dp2px(float dp) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources().getDisplayMetrics()) + 0.5f);
    }
}
