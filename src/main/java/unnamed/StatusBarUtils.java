/*
 * Adjusts an activity window for display cutouts and caches the status bar height. applyCompat
 * first requests short-edge cutout layout on API 28 and later. It then runs a reflective
 * window-flag call that happens only on API 26 or 27, for one brand, when a system property
 * matches an expected value. The height is fetched from NotchUtils once and then reused.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Method;

public class StatusBarUtils {
    public static final int FLAG_FULLSCREEN = 0x0400;
    public static final int FLAG_LAYOUT_FULLSCREEN = 0x0200;
    public static final int FLAG_LAYOUT_STABLE = 0x0100;
    /**
     * A value of -1 means the height has not been measured yet; once set, it is kept for the life
     * of the process and never recomputed.
     */
    private static int statusBarHeight = -1;

    public static void applyDisplayFix(Window window) {
        applyDisplayFix2(window);
    }

    public static void setCutoutMode(Activity activity) {
        setCutoutMode(activity.getWindow());
    }

    public static void applyDisplayFix2(Window window) {
        int sdkInt = Build.VERSION.SDK_INT;	
        if (sdkInt == 26 || sdkInt == 27) {
            // getSystemProperty returns the given default when the reflective lookup fails, so a
            // failure still ends in a plain string comparison rather than an exception.
            if (Build.BRAND.equals(StringDecoder.decode(new byte[]{},new byte[]{})) && getSystemProperty(StringDecoder.decode(new byte[]{},new byte[]{}),StringDecoder.decode(new byte[]{},new byte[]{})).equals(StringDecoder.decode(new byte[]{},new byte[]{}))) {	
				try {
					Method method = Window.class.getMethod(StringDecoder.decode(new byte[]{},new byte[]{}), int.class);
					// The value 0x0100 | 0x0200 is 0x0300, the same bits as FLAG_LAYOUT_STABLE
					// plus FLAG_LAYOUT_FULLSCREEN. Any reflection failure is printed and ignored.
					method.invoke(window, 0x0100 | 0x0200);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

    public static void applyDisplayFix(Activity activity) {
        applyDisplayFix2(activity.getWindow());
    }

	public static int getStatusBarHeight(Activity activity) {
        // A null activity returns 0 without reading or filling the cache.
        if (activity == null){return 0;}
        if (statusBarHeight == -1) {statusBarHeight = NotchUtils.getStatusBarHeight(activity);
        }
		return statusBarHeight;
    }

	public static void setCutoutMode(Window window) {
        if (Build.VERSION.SDK_INT >= 28) {
            final WindowManager.LayoutParams lp = window.getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(lp);
        }
    }

    public static boolean hasNotch(Activity activity) {
        return NotchUtils.hasNotch(activity);
    }

    public static void applyCompat(Activity activity) {
        setCutoutMode(activity);
        applyDisplayFix(activity);
    }

    private static String getSystemProperty(String property, String defaultValue) {
		try {
            Class<?> clazz = Class.forName(StringDecoder.decode(new byte[]{},new byte[]{}));
            Method method = clazz.getMethod(StringDecoder.decode(new byte[]{},new byte[]{}), String.class, String.class);
			return (String) method.invoke(clazz, property, defaultValue);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return defaultValue;
	}
}
