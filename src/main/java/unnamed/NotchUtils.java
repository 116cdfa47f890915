/*
 * Reports whether an activity's window has a display cutout, a rough size for that cutout, the
 * status bar height, and whether a window or a view is in full-screen mode.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;

/**
 * 刘海屏与全屏状态
 */
public class NotchUtils {

    public static boolean hasNotch(Activity activity) {
        // Display cutouts are only exposed from Android P, so earlier versions always report no
        // notch.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return false;
        }
        // Root insets are null until the decor view is attached, so a call made before that
        // reports no notch.
        WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
        return insets != null && insets.getDisplayCutout() != null;
    }

    // 刘海的宽、高：高取状态栏高度，没有刘海时为 0
    public static int[] getNotchSize(Context context) {
        // A Context that is not an Activity is never checked and always gets {0, 0}; the width is
        // 0 in both branches.
        if (context instanceof Activity && hasNotch((Activity) context)) {
            return new int[]{0, getStatusBarHeight(context)};
        }
        return new int[]{0, 0};
    }

    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        // An id of 0 means the resource is absent, so the height is 0.
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    public static boolean isFullScreenActivity(Activity activity) {
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
    }

    public static boolean isViewFullScreen(View view) {
        // The window flag is checked first; if it is not set, the view's own system UI flag
        // decides.
        if (view.getContext() instanceof Activity && isFullScreenActivity((Activity) view.getContext())) {
            return true;
        }
        return (view.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_FULLSCREEN) != 0;
    }
}
