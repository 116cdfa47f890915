/*
 * Per-channel arithmetic on packed ARGB ints: blending two colors, replacing or scaling the alpha
 * byte, and hex formatting through a pattern from StringDecoder.
 */
package unnamed;

import android.graphics.Color;

import androidx.annotation.ColorInt;
import androidx.core.math.MathUtils;

public class ColorUtils {

    /**
     * Each channel moves from color1 toward color2 by the clamped ratio and truncates toward zero,
     * e.g. alpha 0 to 255 at 0.5 gives 127.
     */
    public static int blendColors(@ColorInt int color1, @ColorInt int color2, float ratio) {
        float clampedRatio = MathUtils.clamp(ratio, 0.0F, 1.0F);
        int alpha = Color.alpha(color1);
        int a = (int) ((Color.alpha(color2) - alpha) * clampedRatio) + alpha;
        int red = Color.red(color1);
        int r = (int) ((Color.red(color2) - red) * clampedRatio) + red;
        int green = Color.green(color1);
        int g = (int) ((Color.green(color2) - green) * clampedRatio) + green;
        int blue = Color.blue(color1);
        return Color.argb(a, r, g, (int) ((Color.blue(color2) - blue) * clampedRatio) + blue);
    }

    public static int withAlpha(@ColorInt int color, float alpha) {
        return applyAlpha(color, alpha, true);
    }

    public static String toHexString(@ColorInt int color) {
        return String.format(
                StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                color
        );
    }

    /**
     * Keeps the RGB bits and sets alpha to 255, or the current alpha, times the factor: current
     * alpha 128, factor 0.5, not absolute gives 64. The factor is unclamped, so only the product's
     * low byte survives the shift: 2.0 absolute gives 510, stored as 254.
     */
    public static int applyAlpha(@ColorInt int color, float alpha, boolean absolute) {
        return (color & 0x00FFFFFF) | ((int) ((absolute ? 0xFF : (color >> 24) & 0xFF) * alpha) << 24);
    }

}
