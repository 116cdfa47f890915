/*
 * Formats the screen size from the given Resources' display metrics as width, "x", height in
 * pixels, such as "1080x2340", through one shared instance.
 */
package unnamed;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * 屏幕信息：宽 x 高（像素）
 */
public class DisplayInfoHelper {

    private static final DisplayInfoHelper instance = new DisplayInfoHelper();

    public static DisplayInfoHelper getInstance() {
        return instance;
    }

    public String getDisplayInfo(Resources resources) {
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return metrics.widthPixels + "x" + metrics.heightPixels;
    }
}
