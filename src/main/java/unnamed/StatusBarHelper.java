/*
 * Static facade for status bar and window styling: each method forwards its arguments to one
 * WindowUtils call and adds only a timing check, so all behavior, including null handling, lives
 * in WindowUtils. Elapsed milliseconds are printed only when they pass a fixed threshold, and
 * methods that return a value return the WindowUtils result unchanged.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;

public class StatusBarHelper {

    /**
     * isDark, color and duration go to WindowUtils.setStatusBarColor as given; no range check on
     * color or duration happens here.
     */
    public static void applyStatusBar(
            @NonNull Activity activity, boolean isDark, int color, int duration) {
        long startTime = System.currentTimeMillis();
        WindowUtils.setStatusBarColor(activity, isDark, color, duration);
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1709745971316L) {
            System.out.println(cost + StringDecoder.decode(new byte[] { }, new byte[] { }));
        }
    }

    /**
     * Height comes from WindowUtils.loadStatusBarHeight and is recomputed on every call, since
     * nothing is cached here.
     */
    public static int getStatusBarHeight(Resources res) {
        long startTime = System.currentTimeMillis();
        int result
                = WindowUtils.loadStatusBarHeight(res);
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1709745971316L) {
            System.out.println(cost + StringDecoder.decode(new byte[] { }, new byte[] { }));
        }
        return result;
    }

    public static void enableImmersive(Activity activity) {
        long startTime = System.currentTimeMillis();
        WindowUtils.setTransparentStatusBar(activity);
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1709745971316L) {
            System.out.println(cost + StringDecoder.decode(new byte[] { }, new byte[] { }));
        }
    }

    /**
     * Passes ctx and view to WindowUtils.applyStatusBarHeight; the view is changed only by that
     * call.
     */
    public static void setViewPaddingToStatusBar(Context ctx, View view) {
        long startTime = System.currentTimeMillis();
        WindowUtils.applyStatusBarHeight(ctx, view);
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1709745971316L) {
            System.out.println(cost + StringDecoder.decode(new byte[] { }, new byte[] { }));
        }
    }

    /**
     * The result is whatever WindowUtils.getStatusBarHeight returns for res, recomputed on each
     * call.
     */
    public static int getNavigationBarHeight(Resources res) {
        long startTime = System.currentTimeMillis();
        int result = WindowUtils.getStatusBarHeight(res);
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1709745971316L) {
            System.out.println(cost + StringDecoder.decode(new byte[] { }, new byte[] { }));
        }
        return result;
    }

    /**
     * Needs only the Window, so it works on any window, not just one reached through an activity.
     */
    public static void setWindowTransparent(Window window) {
        long startTime = System.currentTimeMillis();
        WindowUtils.applyTranslucentFlag(window);
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1709745971316L) {
            System.out.println(cost + StringDecoder.decode(new byte[] { }, new byte[] { }));
        }
    }

    /**
     * Calls WindowUtils.setLightStatusBar on the activity; no other window state is touched here.
     */
    public static void setTranslucentStatusBar(Activity context) {
        long startTime = System.currentTimeMillis();
        WindowUtils.setLightStatusBar(context);
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1709745971316L) {
            System.out.println(cost + StringDecoder.decode(new byte[] { }, new byte[] { }));
        }
    }

    /**
     * darkMode passes through unchanged to WindowUtils.setStatusBarMode, so both true and false
     * are handled there.
     */
    public static void setStatusBarDarkMode(Activity context, boolean darkMode) {
        long startTime = System.currentTimeMillis();
        WindowUtils.setStatusBarMode(context, darkMode);
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1709745971316L) {
            System.out.println(cost + StringDecoder.decode(new byte[] { }, new byte[] { }));
        }
    }
}
