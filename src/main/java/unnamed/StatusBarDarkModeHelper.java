/*
 * Switches status bar content between light and dark using activity methods, a layout-params field
 * and a View flag, all resolved once by reflection in the static block. A member that cannot be
 * found stays null, or 0 for the flag, and the code falls through to the next route. setTintColor
 * is the main entry: it calls the tint method when present, or else judges darkness with
 * colorLuminance and applies it through applyDarkMode and the window flags.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class StatusBarDarkModeHelper {
    private static Method tintColorMethod;
    private static Method darkModeMethod;
    private static Field extraFlagsField;
    private static int lightStatusBarFlag;

    static {
        try {
            tintColorMethod = Activity.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), int.class);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

        try {
            darkModeMethod = Activity.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), boolean.class);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

        try {
            extraFlagsField = WindowManager.LayoutParams.class.getField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        try {
            // getInt(null) works because the field is static; if lookup fails the mask stays 0,
            // and setLightSystemUi then leaves the visibility unchanged.
            lightStatusBarFlag = View.class.getField(StringDecoder.decode(new byte[]{}, new byte[]{})).getInt(null);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    public static void setDarkMode(Activity activity, boolean darkMode) {
        applyDarkMode(activity, darkMode, true);
    }

    public static boolean isLuminanceBelow(int color, int threshold) {
        return colorLuminance(color) < threshold;
    }

    /**
     * Prefers the reflected dark-mode method; without it, the window route is taken only when
     * fallbackToWindow is true, and otherwise nothing happens.
     */
    private static void applyDarkMode(Activity activity, boolean darkMode, boolean fallbackToWindow) {
        Method t = darkModeMethod;
        if (t != null) {
            try {
                t.invoke(activity, darkMode);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else if (fallbackToWindow) {
            setWindowDarkMode(activity.getWindow(), darkMode);
        }
    }

    public static void setTintColor(Activity activity, int n) {
        Method t = tintColorMethod;
        if (t != null) {
            try {
                t.invoke(activity, n);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else {
            // Threshold on colorLuminance's 0-255 scale: pure blue 0x0000FF gives 29 and counts as
            // dark, while pure red 0xFF0000 gives 75 and does not.
            boolean isDark = isLuminanceBelow(n, 50);
            if (extraFlagsField != null) {
                // Passing isDark as the fallback flag takes the window route only for dark colors;
                // the color itself is then written into the extra flags field.
                applyDarkMode(activity, isDark, isDark);
                applyWindowFlags(activity.getWindow(), n);
            } else {
                setDarkMode(activity, isDark);
            }
        }
    }

    /**
     * Below API 23 darkMode sets or clears a named bit mask in the layout params' flags; from API
     * 23 it toggles the decor view's light status bar bit and resets the extra flags field to 0.
     */
    public static void setWindowDarkMode(Window window, boolean darkMode) {
        if (Build.VERSION.SDK_INT < 23) {
            setFlagBits(window.getAttributes(), StringDecoder.decode(new byte[]{}, new byte[]{}), darkMode);
        } else {
            View decorView = window.getDecorView();
            if (decorView != null) {
                setLightSystemUi(decorView, darkMode);
                setExtraFlags(window, 0);
            }
        }
    }

    private static void setExtraFlags(Window window, int flags) {
        WindowManager.LayoutParams section = window.getAttributes();
        Field f = extraFlagsField;
        if (f != null) {
            try {
                // Writes and calls setAttributes only when the value differs, so repeating the
                // same flags does not push the params to the window again.
                if (f.getInt(section) != flags) {
                    extraFlagsField.set(section, flags);
                    window.setAttributes(section);
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    public static void applyWindowFlags(Window window, int color) {
        try {
            setExtraFlags(window, color);
            if (Build.VERSION.SDK_INT > 22) {
                setLightSystemUi(window.getDecorView(), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static boolean setFlagBits(WindowManager.LayoutParams params, String name, boolean set) {
        boolean r = false;
        try {
            Field f = params.getClass().getDeclaredField(name);
            f.setAccessible(true);
            // Reads the mask from the field called name, then sets or clears those bits in a
            // second flags field: flags 0b0101 with mask 0b0010 become 0b0111 when set and stay
            // 0b0101 when cleared, so only the first case writes and returns true.
            int flagBits = f.getInt(params);
            Field flagsField = params.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            flagsField.setAccessible(true);
            int flags = flagsField.getInt(params);
            int newFlags;
            if (set) {
                newFlags = flagBits | flags;
            } else {
                newFlags = ~flagBits & flags;
            }
            if (flags != newFlags) {
                flagsField.setInt(params, newFlags);
                r = true;
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return r;
    }

    private static void setLightSystemUi(View sysUi, boolean light) {
        int systemUiVisibility = sysUi.getSystemUiVisibility();
        int newVisibility;
        if (light) {
            newVisibility = lightStatusBarFlag | systemUiVisibility;
        } else {
            newVisibility = ~lightStatusBarFlag & systemUiVisibility;
        }
        if (newVisibility != systemUiVisibility) {
            sysUi.setSystemUiVisibility(newVisibility);
        }
    }

    // weighted RGB sum scaled down by 128
    public static int colorLuminance(int color) {
        // The weights sum to 128, so the result stays in 0-255: white gives 255*128>>7 = 255, and
        // 0x336699 gives (51*38+102*75+153*15)>>7 = 11883>>7 = 92. Alpha bits are masked off.
        return (((color & 0xFF0000) >> 16) * 38 + ((color & 0xFF00) >> 8) * 75 + (color & 0xFF) * 15) >> 7;
    }
}
