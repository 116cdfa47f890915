/*
 * Reads the system navigation bar height in pixels from the platform's dimension resource.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

public class NavigationBarHelper {

    // 系统导航栏的高度
    public static int getNavigationBarHeight(Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        // An id of 0 means the platform defines no such resource, and the height is then reported
        // as 0.
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
