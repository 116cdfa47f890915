/*
 * Collapses the notification shade by calling collapsePanels through reflection on the status bar
 * system service.
 */
package unnamed;

import android.content.Context;

public class NotificationPermissionHelper {

    // 收起通知栏
    public static void collapseStatusBar(Context context) {
        try {
            Object statusBar = context.getSystemService("statusbar");
            if (statusBar != null) {
                // The method is looked up by name at run time; if it is absent or the call is
                // refused, the exception is swallowed below.
                statusBar.getClass().getMethod("collapsePanels").invoke(statusBar);
            }
        } catch (Exception ignored) {
            // 系统不允许时保持原样
        }
    }
}
