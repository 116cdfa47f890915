/*
 * Static helpers for Android screen geometry, unit conversion, window fullscreen flags, locale,
 * connectivity, package and system-setting queries. The height helpers chain together:
 * getActivityHeight and getViewHeight go through getHeightInternal, and the content-height helpers
 * go through getContentHeight. Both start from getScreenSize, then subtract navigation-bar or
 * notch sizes depending on orientation, API level, the RomChecker results and Settings values.
 * Several lookups resolve class, method, resource or setting names at run time through reflection
 * or getIdentifier, swallowing failures and falling back to a default. The only mutable shared
 * state is the lazily filled system-feature cache.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.KeyCharacterMap;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Locale;

public class DisplayUtils2 {


    private static final String spareStringKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Setting names are decoded once when the class loads; every Settings lookup below passes 0 as
     * the default, so an unset setting behaves exactly like one stored as 0.
     */
    private static final String secureEnabledKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String secureDisabledKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String globalDisabledKey = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String globalSettingKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Captured from system resources at class load, so dpToPx(int) and pxToDp(float) ignore any
     * per-context density; the Context overloads read density from the given context instead.
     */
    public static final float density = Resources.getSystem().getDisplayMetrics().density;

    /**
     * Null until hasAnySystemFeature first runs; afterwards it holds that result for the life of
     * the process, whatever context later calls pass.
     */
    private static Boolean hasSystemFeatureCache = null;

    /**
     * The navigation-bar dimension resource is added to the metrics height only when
     * RomChecker.isManufacturerMatch and the global setting are both true; otherwise the metrics
     * height is returned as is.
     */
    public static int getScreenHeightWithNavBar(Context context) {
        DisplayMetrics displayMetrics = getDisplayMetrics2(context);
        int height = displayMetrics.heightPixels;
        return RomChecker.isManufacturerMatch() && isGlobalSettingEnabled(context)
                ? height + getNavBarResourceHeight(context) : height;
    }

    /**
     * True when the secure setting is 0 or not set, because 0 is the default passed to getInt.
     */
    public static boolean isSecureSettingDisabled(Context context) {
        return Settings.Secure.getInt(context.getContentResolver(), secureDisabledKey, 0) == 0;
    }

    public static float getScaledDensity(Context context) {
        return context.getResources().getDisplayMetrics().scaledDensity;
    }

    /**
     * A context that is not an Activity has no window to inspect and is reported as not
     * fullscreen; otherwise the FLAG_FULLSCREEN bit of the window attributes decides.
     */
    public static boolean isNotFullScreen(Context context) {
        if (!(context instanceof Activity)) {
            return true;
        }
        Activity activity = (Activity) context;
        int flagFullscreen = WindowManager.LayoutParams.FLAG_FULLSCREEN;
        return (activity.getWindow().getAttributes().flags & flagFullscreen) != flagFullscreen;
    }

    public static boolean isInRegion(Context context) {
        Configuration config = context.getResources().getConfiguration();
        Locale locale;
        // From API 24 the configuration holds a locale list whose first entry is the primary
        // locale; older releases expose a single locale field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = config.getLocales().get(0);
        } else {
            locale = config.locale;
        }
        String country = locale.getCountry();
        // Case-insensitive comparison of the country code with a decoded constant.
        return country.equalsIgnoreCase(StringDecoder.decode(new byte[]{},
                new byte[]{}));
    }

    /**
     * Only landscape is corrected. When isFullScreenCheck is false, pre-O devices passing
     * RomChecker.isBrandMatch lose twice the navigation-bar height. When it is true, devices
     * passing isBrandOrHardware lose the second notch dimension unless the secure setting reads 0.
     * Portrait returns the first screenSize element unchanged.
     */
    public static int getContentHeight(Context context, boolean isFullScreenCheck) {
        int[] screenSize = getScreenSize(context);
        int fullHeight = screenSize[0];
        boolean isLandscape = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        int result = fullHeight;
        if (!isFullScreenCheck) {
            if (isLandscape && RomChecker.isBrandMatch()) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    // Example: a first dimension of 1920 and a 96 px bar give 1920 - 192 = 1728.
                    result = fullHeight - (NavigationBarHelper.getNavigationBarHeight(context) * 2);
                }
            }
        } else {
            // isFullScreenCheck is true
            if (isLandscape && RomChecker.isBrandOrHardware()) {
                boolean isDevDisabled = isSecureSettingDisabled(context);
                // isSecureSettingDisabled is true for 0 or unset, so the notch is subtracted only
                // when the setting holds a nonzero value.
                if (!isDevDisabled) {
                    result = fullHeight - NotchUtils.getNotchSize(context)[1];
                }
            }
        }
        return result;
    }

    public static boolean isLollipopOrAbove() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    @SuppressLint("MissingPermission")
    public static boolean isNetworkAvailable(Context context) {
        // Any non-null active NetworkInfo counts as available; its connected state is not
        // consulted. getActiveNetworkInfo requires the network-state permission, and the
        // annotation silences lint's check for it.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null) {
            return true;
        }
        return false;
    }

    /**
     * Uses the height element of getScreenSize. getHeightInternal corrects it for portrait
     * navigation bars when NotchUtils reports the activity as not fullscreen.
     */
    public static int getActivityHeight(Activity activity) {
        return getHeightInternal(activity, NotchUtils.isFullScreenActivity(activity));
    }

    /**
     * Adding 0.5 before the int cast rounds positive results to nearest: scaledDensity 1.5 and 7
     * sp give 10.5 + 0.5 = 11.0, cast to 11.
     */
    public static int spToPx(Context context, int sp) {
        return (int)(getScaledDensity(context) * sp + 0.5);
    }

    /**
     * Settings.Global exists from API 17, hence the target annotation; true when the value is 0 or
     * unset.
     */
    @TargetApi(android.os.Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static boolean isGlobalSettingDisabled(Context context) {
        return Settings.Global.getInt(context.getContentResolver(), globalDisabledKey, 0) == 0;
    }

    /**
     * Uses the system-wide density field; with density 3.0, 100 px gives 33.33 + 0.5 = 33.83, cast
     * to 33.
     */
    public static int pxToDp(float px) {
        return (int)(px / density + 0.5f);
    }

    /**
     * Returns 0 whenever a permanent menu key or a hardware back key exists; otherwise it prefers
     * the navigation-bar dimension resource.
     */
    public static int getNavBarHeight(Context context) {
        if (!hasNoPermanentMenuKey(context)) {
            return 0;
        }
        int resourceHeight = getNavBarResourceHeight(context);
        // getNavBarResourceHeight signals a missing resource with -1, so any negative value takes
        // the fallback.
        if (resourceHeight < 0) {
            // no dimension resource: derive from the difference between real and usable height
            return (getScreenSize(context)[1] - getScreenHeightWithNavBar(context));
        } else {
            return resourceHeight;
        }
    }

    /**
     * Truncation after adding 0.5 rounds positive results to nearest, while negative input moves
     * toward zero: -3 dp at density 1.5 gives -4.5 + 0.5 = -4.
     */
    public static int dpToPx(int dp) {
        return (int)(dp * density + 0.5f);
    }

    /**
     * Inverse of spToPx with the same rounding: scaledDensity 1.5 and 20 px give 13.33 + 0.5, cast
     * to 13.
     */
    public static int pxToSp(Context context, int px) {
        return (int)(px / getScaledDensity(context) + 0.5);
    }

    /**
     * True for any nonzero value; unset reads as 0 and therefore as false.
     */
    public static boolean isSecureSettingEnabled(Context context) {
        return Settings.Secure.getInt(context.getContentResolver(), secureEnabledKey, 0) != 0;
    }

    public static boolean isFullScreen(Activity activity) {
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN)
                == WindowManager.LayoutParams.FLAG_FULLSCREEN;
    }

    /**
     * A failed or false reflective check returns false first. After that, only devices matched by
     * RomChecker.isBrandOrDevice consult the secure setting, and all others report true.
     */
    public static boolean isDeveloperOptionsEnabled(Context context) {
        if (!isReflectionCheckPassed()) {
            return false;
        }
        if (RomChecker.isBrandOrDevice()) {
            return isSecureSettingEnabled(context);
        }
        return true;
    }

    /**
     * Releases 11 to 13 fall through to false; from 14 on, ViewConfiguration reports whether a
     * physical menu key exists.
     */
    public static boolean hasMenuKey(Context context) {
        int i = Build.VERSION.SDK_INT;
        if (i < 11) {
            // 3.0以下，一般软件导航键不会启用
            return true;
        } else if (i >= 14) {
            return ViewConfiguration.get(context).hasPermanentMenuKey();
        }
        return false;
    }

    /**
     * Only the first call queries PackageManager for the two decoded feature names; later calls
     * reuse whether either was present.
     */
    public static final boolean hasAnySystemFeature(Context context) {
        if (hasSystemFeatureCache == null) {
            PackageManager p = context.getPackageManager();
            boolean hasFirstFeature = p.hasSystemFeature(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            boolean hasSecondFeature = p.hasSystemFeature(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            hasSystemFeatureCache = hasFirstFeature || hasSecondFeature;
        }
        return hasSystemFeatureCache;
    }

    /**
     * The decoded constant is the receiver of equals, so a null storage state yields false rather
     * than an exception.
     */
    public static boolean isExternalStorageInExpectedState() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{}).equals(Environment.getExternalStorageState());
    }

    public static boolean isGlobalSettingEnabled(Context context) {
        return Settings.Global.getInt(context.getContentResolver(), globalSettingKey, 0) != 0;
    }

    /**
     * Width comes from the context's resource metrics, which can differ from the real display
     * width that getScreenSize returns.
     */
    public static int getScreenWidth(Context context) {
        return getDisplayMetrics2(context).widthPixels;
    }

    /**
     * Calls a decoded static no-arg factory on a decoded class, then a no-arg method on the
     * returned object, and casts that result to Boolean. Any failure is printed and leaves false,
     * including a missing class or method or a null result during unboxing.
     */
    private static boolean isReflectionCheckPassed() {
        boolean result = false;
        try {
            Class<?> clazz = Class.forName(StringDecoder.decode(new byte[]{},
                    new byte[]{}));

            Method factoryMethod = clazz.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            factoryMethod.setAccessible(true);
            Object instance = factoryMethod.invoke(null);

            Method flagMethod = instance.getClass().getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            flagMethod.setAccessible(true);
            result = (Boolean) flagMethod.invoke(instance);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Resolves the theme's actionBarSize attribute and converts its dimension with the context's
     * metrics; returns 0 when the theme does not define it.
     */
    public static int getActionBarHeight(Context context) {
        TypedValue tv = new TypedValue();
        int px;
        if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            px = TypedValue.complexToDimensionPixelSize(tv.data, context.getResources().getDisplayMetrics());
        } else {
            px = 0;
        }
        return px;
    }

    /**
     * Looks up a dimension resource by decoded name, type and package. getIdentifier returns 0
     * when nothing matches, which leaves the -1 sentinel that getNavBarHeight tests for.
     */
    private static int getNavBarResourceHeight(Context context) {
        int result = -1;
        int resourceId = context.getResources().getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{},
                new byte[]{}));
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Same rounding as dpToPx(int), but using the density of the given context's resources.
     */
    public static int dpToPx(Context context, int dp) {
        return (int)(dp * getDensity(context) + 0.5);
    }

    /**
     * True only when the device has neither a permanent menu key nor a hardware back key, the case
     * in which getNavBarHeight assumes an on-screen bar.
     */
    public static boolean hasNoPermanentMenuKey(Context context) {
        boolean hasPermanentMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey();
        boolean canBack = KeyCharacterMap.deviceHasKey(android.view.KeyEvent.KEYCODE_BACK);
        return (!hasPermanentMenuKey) && (!canBack);
    }

    /**
     * getPackageInfo throws NameNotFoundException for an unknown package, which maps to false;
     * flags 0 request no extra detail.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            return packageInfo != null ? true : false;
        } catch (PackageManager.NameNotFoundException ignored) {
            return false;
        }
    }

    public static int getViewContentHeight(View view) {
        return getContentHeight(view.getContext(), NotchUtils.isViewFullScreen(view));
    }

    /**
     * Returns {width, height} in pixels, taken from the real display size when it can be read.
     */
    public static int[] getScreenSize(Context context) {
        return getScreenSizeInternal(context);
    }

    public static int getContentHeightOfActivity(Activity activity) {
        return getContentHeight(activity, NotchUtils.isFullScreenActivity(activity));
    }

    public static DisplayMetrics getDisplayMetrics2(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    /**
     * There are two lookup paths. On RomChecker.isManufacturerMatch devices the dimension id comes
     * from getIdentifier. Elsewhere it is read by reflection from a public field of a decoded
     * class instance and parsed as an int. Either path yields 0 when no positive id is found, and
     * the reflective path also yields 0 when any step throws.
     */
    public static int getStatusBarHeight(Context context) {
        int result = 0;
        if (RomChecker.isManufacturerMatch()) {
            int resourceId = context.getResources().getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            if (resourceId > 0) {
                result = context.getResources().getDimensionPixelSize(resourceId);
            }
            return result;
        }
        try {
            Class<?> c = Class.forName(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            Object obj = c.newInstance();
            Field field = c.getField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            int resourceId = Integer.parseInt(field.get(obj).toString());
            if (resourceId > 0) {
                result = context.getResources().getDimensionPixelSize(resourceId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Starts from getMetrics, then lets two reflective no-arg Display getters overwrite those
     * values. On API 17 and later, getRealSize fills a Point that replaces them. Each reflective
     * failure is ignored and keeps the previous values.
     */
    private static int[] getScreenSizeInternal(Context context) {
        int[] result = new int[2];
        WindowManager wm = (WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Display display = wm.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        try {
            screenWidth = (Integer) Display.class.getMethod(StringDecoder.decode(new byte[]{},
                    new byte[]{})).invoke(display);
            screenHeight = (Integer) Display.class.getMethod(StringDecoder.decode(new byte[]{},
                    new byte[]{})).invoke(display);
        } catch (Exception ignored) {
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            try {
                Point realSize = new Point();
                display.getRealSize(realSize);
                Class<?>[] paramTypes = new Class[1];
                paramTypes[0] = Point.class;
                // This reflective call runs after getRealSize has already filled realSize. If it
                // throws, the assignments below are skipped and the earlier width and height
                // stand.
                Display.class.getMethod(StringDecoder.decode(new byte[]{},
                        new byte[]{}), paramTypes).invoke(display, realSize);
                screenWidth = realSize.x;
                screenHeight = realSize.y;
            } catch (Exception ignored) {
            }
        }
        result[0] = screenWidth;
        result[1] = screenHeight;
        return result;
    }

    /**
     * Adds FLAG_LAYOUT_NO_LIMITS, letting the window extend past screen decorations, then
     * FLAG_FULLSCREEN, the bit that isFullScreen and isNotFullScreen test.
     */
    public static void enableFullScreen(Activity activity) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    /**
     * Clears the same two flags that enableFullScreen sets.
     */
    public static void disableFullScreen(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    /**
     * Portrait counterpart of getContentHeight's non-fullscreen branch. It starts from the height
     * element and, on pre-O RomChecker.isBrandMatch devices, subtracts twice the navigation-bar
     * height. Fullscreen or landscape returns the raw height.
     */
    private static int getHeightInternal(Context context, boolean isFullScreenCheck) {
        int[] screenSize = getScreenSize(context);
        int fullHeight = screenSize[1];
        boolean isPortrait = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        if (!isFullScreenCheck) {
            if (isPortrait && RomChecker.isBrandMatch()) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    return fullHeight - (NavigationBarHelper.getNavigationBarHeight(context) * 2);
                }
            }
        }
        return fullHeight;
    }

    public static int pxToDp(Context context, int px) {
        return (int)(px / getDensity(context) + 0.5);
    }

    /**
     * Joins language and country with a decoded separator; when the locale has no country, the
     * result ends with that separator.
     */
    public static String getLocaleTag(Context context) {
        Configuration config = context.getResources().getConfiguration();
        Locale locale;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = config.getLocales().get(0);
        } else {
            locale = config.locale;
        }
        String language = locale.getLanguage();
        String country = locale.getCountry();

        return language + StringDecoder.decode(new byte[]{}, new byte[]{}) + country;
    }

    /**
     * Same calculation as getActivityHeight, with the fullscreen state judged from the view by
     * NotchUtils.
     */
    public static int getViewHeight(View view) {
        return getHeightInternal(view.getContext(), NotchUtils.isViewFullScreen(view));
    }

}
