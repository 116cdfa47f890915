/*
 * Forwards to NavigationHelper.openUrl, swapping the argument order to url then context.
 */
package unnamed;

import android.content.Context;

public class WebLauncher {

    // 在给定页面打开链接
    public static void open(Context context, String url) {
        NavigationHelper.openUrl(url, context);
    }
}
