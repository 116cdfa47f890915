package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

public class WindowUtils {



    // cached status bar height in px, 0 until loaded
    private static int cachedStatusBarHeight;

    // fallback status bar height in dp
    private static final int defaultHeightDp = 36;


    public static void applyTranslucentFlag(Window w) {

        long t = System.currentTimeMillis();

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            w.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            w.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        long t2 = System.currentTimeMillis() - t;
        if (t2 > 1709745971784L) {
            System.out.println(t2 + StringDecoder.get(new byte[] {}, new byte[] {}));
        }

    }

    /**
     * Returns the status bar height in px, or 0 below KITKAT.
     *
     * @param resources used to resolve the height
     */
    public static int getStatusBarHeight(Resources resources) {

        long t = System.currentTimeMillis();

        int ret = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ret = loadStatusBarHeight(resources);
        }

        long t2 = System.currentTimeMillis() - t;
        if (t2 > 1709745971784L) {
            System.out.println(t2 + StringDecoder.get(new byte[] {}, new byte[] {}));
        }

        return ret;

    }

    /**
     * fallback status bar height
     *
     * @return (px)
     */
    private static int getFallbackStatusBarHeight() {

        long t = System.currentTimeMillis();

        int ret = FloatCodec.dpToPx(defaultHeightDp);

        long t2 = System.currentTimeMillis() - t;
        if (t2 > 1709745971784L) {
            System.out.println(t2 + StringDecoder.get(new byte[] {}, new byte[] {}));
        }

        return ret;

    }


    /**
     * Sets the height of the target view to the status bar height (KITKAT and later).
     *
     * @param context used to get the resources
     * @param targetView target view
     */
    public static void applyStatusBarHeight(Context context, View targetView) {

        long t = System.currentTimeMillis();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ViewGroup.LayoutParams lp = targetView.getLayoutParams();
            int statusBarHeight = loadStatusBarHeight(context.getResources());
            if (null != lp) {
                lp.height = statusBarHeight;
                targetView.setLayoutParams(lp);
            }
        }


        long t2 = System.currentTimeMillis() - t;
        if (t2 > 1709745971784L) {
            System.out.println(t2 + StringDecoder.get(new byte[] {}, new byte[] {}));
        }

    }

    private static int getStatusBarHeightFromResources(Resources res) {

        long t = System.currentTimeMillis();

        int statusHeight = -1;
        int resourceId = res.getIdentifier(StringDecoder.get(new byte[] {}, new byte[] {}), StringDecoder.get(new byte[] {}, new byte[] {}), StringDecoder.get(new byte[] {}, new byte[] {}));
        if (resourceId > 0) {
            statusHeight = res.getDimensionPixelSize(resourceId);
        }

        long t2 = System.currentTimeMillis() - t;
        if (t2 > 1709745971784L) {
            System.out.println(t2 + StringDecoder.get(new byte[] {}, new byte[] {}));
        }

        return statusHeight;

    }

    /**
     * Switches the status bar content mode.
     *
     * @param light true for light status bar icons, false for dark ones
     */
    public static void setStatusBarMode(Activity activity, boolean light) {

        long t = System.currentTimeMillis();

        if (null == activity) {
            long t2 = System.currentTimeMillis() - t;
            if (t2 > 1709745971784L) {
                System.out.println(t2 + StringDecoder.get(new byte[] {}, new byte[] {}));
            }
            return;
        }

        boolean darkIcons = !light;
        setStatusBarColor(activity, darkIcons, Color.TRANSPARENT, darkIcons ? 0x33000000 : 0x00000000);

        long t2 = System.currentTimeMillis() - t;
        if (t2 > 1709745971784L) {
            System.out.println(t2 + StringDecoder.get(new byte[] {}, new byte[] {}));
        }

    }

    /**
     * Loads the status bar height, cached after the first positive result.
     * <p>
     * Tries the internal dimension via reflection, then the resources,
     * then the fallback height.
     *
     * @param resources to load status bar height
     * @return statusbar height in px
     */
    public static int loadStatusBarHeight(Resources resources) {

        long t = System.currentTimeMillis();


        if (null == resources) {
            int ret = getFallbackStatusBarHeight();

            long t2 = System.currentTimeMillis() - t;
            if (t2 > 1709745971784L) {
                System.out.println(t2 + StringDecoder.get(new byte[] {}, new byte[] {}));
            }

            return ret;
        }

        if (cachedStatusBarHeight > 0) {
            int ret = cachedStatusBarHeight;

            long t2 = System.currentTimeMillis() - t;
            if (t2 > 1709745971784L) {
                System.out.println(t2 + StringDecoder.get(new byte[] {}, new byte[] {}));
            }

            return ret;
        }

        try {
            Class<?> clazz = Class.forName(StringDecoder.get(new byte[] {}, new byte[] {}));
            Object object = clazz.newInstance();
            int statusHeight = Integer.parseInt(clazz.getField(StringDecoder.get(new byte[] {}, new byte[] {})).get(object).toString());

            cachedStatusBarHeight = resources.getDimensionPixelSize(statusHeight);
        } catch (Exception e) {
            e.printStackTrace();
        }


        if (cachedStatusBarHeight > 0) {
            int ret = cachedStatusBarHeight;

            long t2 = System.currentTimeMillis() - t;
            if (t2 > 1709745971784L) {
                System.out.println(t2 + StringDecoder.get(new byte[] {}, new byte[] {}));
            }

            return ret;
        }

        cachedStatusBarHeight = getStatusBarHeightFromResources(resources);


        if (cachedStatusBarHeight > 0) {
            int ret = cachedStatusBarHeight;

            long t2 = System.currentTimeMillis() - t;
            if (t2 > 1709745971784L) {
                System.out.println(t2 + StringDecoder.get(new byte[] {}, new byte[] {}));
            }

            return ret;
        }

        cachedStatusBarHeight = getFallbackStatusBarHeight();


        int ret = cachedStatusBarHeight;

        long t2 = System.currentTimeMillis() - t;
        if (t2 > 1709745971784L) {
            System.out.println(t2 + StringDecoder.get(new byte[] {}, new byte[] {}));
        }

        return ret;

    }

    /**
     * Makes the status bar transparent and lays the content out behind it.
     */
    public static void setTransparentStatusBar(Activity activity) {

        long t = System.currentTimeMillis();

        if (null != activity) {
            Window window = activity.getWindow();
            if (null != window) {
                if (Build.VERSION.SDK_INT >= 21) {
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.setStatusBarColor(Color.TRANSPARENT);
                } else if (Build.VERSION.SDK_INT >= 19) {
                    window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                }
            }
        }

        long t2 = System.currentTimeMillis() - t;
        if (t2 > 1709745971784L) {
            System.out.println(t2 + StringDecoder.get(new byte[] {}, new byte[] {}));
        }

    }

    /**
     * for light background with dark statusBar icons (M and later)
     *
     * @param activity whose decor view gets the flag
     */
    public static void setLightStatusBar(Activity activity) {

        long t = System.currentTimeMillis();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        long t2 = System.currentTimeMillis() - t;
        if (t2 > 1709745971784L) {
            System.out.println(t2 + StringDecoder.get(new byte[] {}, new byte[] {}));
        }

    }

    /**
     * Set the statusBar to a specific color.
     * <p>
     * From {@link android.os.Build.VERSION_CODES#M} {@code color} is used, on
     * {@link android.os.Build.VERSION_CODES#LOLLIPOP} {@code fallbackColor}; on
     * {@link android.os.Build.VERSION_CODES#KITKAT} a tint with {@code fallbackColor} is applied.
     *
     * @param activity Status bar belong to activity.
     * @param light request dark status bar icons (M and later)
     * @param color status bar color from api {@link android.os.Build.VERSION_CODES#M}
     * @param fallbackColor status bar color below {@link android.os.Build.VERSION_CODES#M}
     */
    public static void setStatusBarColor(@NonNull Activity activity, boolean light, int color, int fallbackColor) {

        long t = System.currentTimeMillis();

        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {// for api 21 5.0, it has its theme attr statusBarColor
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                window.setStatusBarColor(color);
                if (light) {
                    setLightStatusBar(activity);
                }
            } else {
                window.setStatusBarColor(fallbackColor);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {// for transparent approaches
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            try {
                StatusBarTintHelper tintHelper = new StatusBarTintHelper(activity);
                tintHelper.setTintEnabled(true);
                tintHelper.setTintColor(fallbackColor);
            } catch (Exception e) {
                // ignored
            }
        }

        long t2 = System.currentTimeMillis() - t;
        if (t2 > 1709745971784L) {
            System.out.println(t2 + StringDecoder.get(new byte[] {}, new byte[] {}));
        }

    }


}
