/*
 * Builds a rounded-rectangle GradientDrawable with one radius on all corners, either filled with a
 * color or drawn transparent with a colored border.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

public class RoundRectDrawables {

    public static GradientDrawable createRoundRectDrawable(int radius, int color, boolean solid, int borderWidth) {
        // setCornerRadii takes eight values, an x and a y radius for each of the four corners.
        float[] radii = new float[8];
        radii[0] = radius;
        radii[1] = radius;
        radii[2] = radius;
        radii[3] = radius;
        radii[4] = radius;
        radii[5] = radius;
        radii[6] = radius;
        radii[7] = radius;
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadii(radii);
        drawable.setColor(solid ? color : Color.TRANSPARENT);
        drawable.setStroke(solid ? 0 : borderWidth, color);
        return drawable;
    }
}
