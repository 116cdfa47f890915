/*
 * Paints colored views behind a translucent status bar and navigation bar by adding them to an
 * activity's decor view. The constructor works out which bars are translucent from the theme
 * attributes and window flags. It then builds a SystemBarConfig that measures bar sizes from
 * system resources, and adds one tint view per available bar, hidden and filled with a dark scrim.
 * The setters change visibility, color, drawable or alpha only for bars found available, so calls
 * for a missing bar do nothing. SystemBarConfig also gives padding values a layout can apply so
 * its content clears the bars.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.lang.reflect.Method;

public class SystemBarTintManager {
    /**
     * Black at alpha 0x99, which is 153 of 255 or about 60% opaque; it is the starting background
     * of both tint views.
     */
    public static final int SCRIM_COLOR =
            0x99000000;

    /**
     * Stays null below API 19 or when the reflective read fails; checkHasNavBar compares it with
     * two decoded values to force the answer either way.
     */
    private static String navBarOverride = null;

    // Reads, via reflection, a value that can force the navigation bar on or off.
    static {
        if (Build.VERSION.SDK_INT >= 19) {
            try {
                Class<?> targetClass =
                        Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                Method method =
                        targetClass.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                String.class);
                // The looked-up method may not be public, so access checks are turned off before
                // invoking it statically with a null receiver.
                method.setAccessible(true);
                navBarOverride =
                        (String) method.invoke(null,
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
            } catch (Throwable e) {
                // Catching Throwable covers a missing class or method, access errors and
                // exceptions from the invoked method alike.
                navBarOverride = null;
            }
        }
    }

    private final SystemBarConfig systemBarConfig;
    /**
     * Guards every status-bar setter, because mStatusBarTintView is created only when this is true
     * and stays null otherwise.
     */
    private boolean mStatusBarAvailable;
    /**
     * May start true from the theme or window flags and is later cleared when the config finds no
     * navigation bar.
     */
    private boolean mNavBarAvailable;
    private View mStatusBarTintView;
    private View mNavBarTintView;
    /**
     * Keeps the last requested visibility even when the bar is unavailable and no view changes.
     */
    private boolean statusBarVisible;
    private boolean navBarVisible;

    @TargetApi(19)
    public SystemBarTintManager(Activity activity) {
        Window win = activity
                .getWindow();
        ViewGroup decorViewGroup =
                (ViewGroup) win.getDecorView();
        // Below API 19 both availability flags stay false, so no tint views are added and every
        // setter is a no-op.
        if (Build.VERSION.SDK_INT >= 19) {
            TypedArray a = activity
                    .obtainStyledAttributes(new int[]{
                            android.R.attr.windowTranslucentStatus,
                            android.R.attr.windowTranslucentNavigation
                    });
            try {
                // Indexes 0 and 1 follow the order of the attribute array above; a theme that
                // leaves them unset yields false.
                mStatusBarAvailable = a
                        .getBoolean(0, false);
                mNavBarAvailable = a
                        .getBoolean(1, false);
            } finally {
                // Recycling in finally returns the TypedArray to the pool even if reading it
                // throws.
                a.recycle();
            }

            WindowManager.LayoutParams winParams = win.getAttributes();
            final int statusBarFlag =
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            final int navBarFlag =
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;
            // A flag set on the window in code also counts, so either the theme or the window flag
            // makes a bar available.
            if ((winParams.flags & statusBarFlag) != 0) {
                mStatusBarAvailable = true;
            }
            if ((winParams.flags & navBarFlag) != 0) {
                mNavBarAvailable = true;
            }
        }

        systemBarConfig = new SystemBarConfig(activity,
                mStatusBarAvailable,
                mNavBarAvailable);

        // A navigation bar measured at zero height would otherwise get a tint view and setters
        // that act on nothing visible.
        if (!systemBarConfig.isHasNavBar()) {
            mNavBarAvailable = false;
        }

        // This runs after the navigation correction above because addStatusBarView reads
        // mNavBarAvailable to decide its right margin.
        if (mStatusBarAvailable) {
            addStatusBarView(activity, decorViewGroup);
        }
        if (mNavBarAvailable) {
            addNavBarView(activity, decorViewGroup);
        }
    }

    public static String getNavBarOverride() {
        return navBarOverride;
    }

    private void addStatusBarView(Context context,
                                  ViewGroup decorViewGroup) {
        mStatusBarTintView = new View(context);
        FrameLayout.LayoutParams statusBarItemLayoutParams
                = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                systemBarConfig.getStatusBarHeight());
        statusBarItemLayoutParams.gravity = Gravity.TOP;
        // When not in tablet layout the navigation tint sits on the right edge, so the status tint
        // stops short by the navigation bar's width to avoid overlapping it.
        if (mNavBarAvailable && !(systemBarConfig
                .isTablet())) {
            statusBarItemLayoutParams.rightMargin = systemBarConfig.getNavBarWidth();
        }
        mStatusBarTintView.setLayoutParams(statusBarItemLayoutParams);
        mStatusBarTintView.setBackgroundColor(SCRIM_COLOR);
        mStatusBarTintView.setVisibility(View.GONE);
        decorViewGroup.addView(mStatusBarTintView);
    }

    private void addNavBarView(Context context, ViewGroup decorViewGroup) {
        mNavBarTintView = new View(context);
        FrameLayout.LayoutParams navBarTintViewLayoutParams;
        // isTablet is true for any portrait orientation or a smallest width of 600dp or more; then
        // the navigation tint is a full-width strip at the bottom, otherwise a full-height strip
        // on the right.
        if (systemBarConfig.isTablet()) {
            navBarTintViewLayoutParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    systemBarConfig.getNavBarHeight());
            navBarTintViewLayoutParams.gravity = Gravity.BOTTOM;
        } else {
            navBarTintViewLayoutParams = new FrameLayout.LayoutParams(
                    systemBarConfig.getNavBarWidth(),
                    ViewGroup.LayoutParams.MATCH_PARENT
            );
            navBarTintViewLayoutParams.gravity = Gravity.RIGHT;
        }
        mNavBarTintView
                .setLayoutParams(navBarTintViewLayoutParams);
        mNavBarTintView
                .setBackgroundColor(SCRIM_COLOR);
        mNavBarTintView
                .setVisibility(View.GONE);
        decorViewGroup.addView(mNavBarTintView);
    }

    public SystemBarConfig getConfig() {
        return systemBarConfig;
    }

    public void setStatusBarVisible(
            boolean visible) {
        statusBarVisible = visible;
        // Without this check the view would be null when the status bar is not translucent.
        if (mStatusBarAvailable)
            mStatusBarTintView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public boolean getStatusBarVisible() {
        return statusBarVisible;
    }

    public void setNavBarVisible(boolean visible) {
        navBarVisible = visible;
        if (mNavBarAvailable)
            mNavBarTintView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public boolean getNavBarVisible() {
        return navBarVisible;
    }

    public void setStatusBarResource(int resId) {
        if (mStatusBarAvailable)
            mStatusBarTintView.setBackgroundResource(resId);
    }

    public void setStatusBarColor(int color) {
        if (mStatusBarAvailable)
            mStatusBarTintView.setBackgroundColor(color);
    }

    @TargetApi(11)
    public void setStatusBarAlpha(float alpha) {
        // View.setAlpha exists only from API 11, so older devices keep full opacity.
        if (mStatusBarAvailable && Build.VERSION.SDK_INT >= 11) {
            mStatusBarTintView.setAlpha(alpha);
        }
    }

    public void setNavBarResource(int resId) {
        if (mNavBarAvailable)
            mNavBarTintView.setBackgroundResource(resId);
    }

    public void setNavBarColor(int color) {
        if (mNavBarAvailable)
            mNavBarTintView.setBackgroundColor(color);
    }

    @TargetApi(11)
    public void setNavBarAlpha(float alpha) {
        if (mNavBarAvailable && Build.VERSION.SDK_INT >= 11) {
            mNavBarTintView.setAlpha(alpha);
        }
    }

    /**
     * Each forwarded call still checks its own bar's availability, so one missing bar does not
     * stop the other from changing.
     */
    public void setAllBarsResource(int resId) {
        setStatusBarResource(resId);
        setNavBarResource(resId);
    }

    public void setAllBarsColor(int color) {
        setStatusBarColor(color);
        setNavBarColor(color);
    }

    public void setAllBarsDrawable(Drawable drawable) {
        setStatusBarDrawable(drawable);
        setNavBarDrawable(drawable);
    }

    public void setStatusBarDrawable(Drawable drawable) {
        if (mStatusBarAvailable)
            mStatusBarTintView.setBackgroundDrawable(drawable);
    }

    public void setNavBarDrawable(Drawable drawable) {
        if (mNavBarAvailable)
            mNavBarTintView.setBackgroundDrawable(drawable);
    }

    public void setAllBarsAlpha(float alpha) {
        setStatusBarAlpha(alpha);
        setNavBarAlpha(alpha);
    }

    /**
     * Measures bar sizes and orientation once at construction; every field is final, so the values
     * reflect the orientation and configuration at that moment.
     */
    public static class SystemBarConfig {
        private static final String
                STATUS_BAR_HEIGHT_RES =
                StringDecoder.decode(new byte[]{}, new byte[]{});
        private static final String
                NAV_BAR_HEIGHT_RES =
                StringDecoder.decode(new byte[]{}, new byte[]{});
        private static final String
                NAV_BAR_HEIGHT_LANDSCAPE_RES =
                StringDecoder.decode(new byte[]{}, new byte[]{});
        private static final String
                NAV_BAR_WIDTH_RES =
                StringDecoder.decode(new byte[]{}, new byte[]{});
        private static final String
                SHOW_NAV_BAR_RES =
                StringDecoder.decode(new byte[]{}, new byte[]{});

        private final boolean
                translucentStatus;
        private final boolean
                translucentNav;
        private final int
                statusBarHeight;
        private final int
                actionBarHeight;
        private final boolean
                hasNavBar;
        private final int
                navBarHeight;
        private final int
                navBarWidth;
        private final boolean
                portrait;
        private final float
                smallestWidthDp;

        private SystemBarConfig(Activity activity,
                                boolean translucentStatusBar,
                                boolean translucentNavBar) {
            Resources res = activity.getResources();
            // Must be set before readNavBarHeight runs, since that method picks the portrait or
            // landscape dimension from this flag.
            portrait =
                    res
                            .getConfiguration()
                            .orientation ==
                            Configuration
                                    .ORIENTATION_PORTRAIT;
            smallestWidthDp =
                    getSmallestWidthDp(activity);

            statusBarHeight =
                    readDimension(res,
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
            actionBarHeight =
                    readActionBarHeight(activity);
            navBarHeight =
                    readNavBarHeight(activity);
            navBarWidth =
                    readNavBarWidth(activity);
            // Only the height decides presence; the width is not consulted.
            hasNavBar =
                    (navBarHeight > 0);
            translucentStatus =
                    translucentStatusBar;
            translucentNav =
                    translucentNavBar;
        }

        @SuppressLint("NewApi")
        private float getSmallestWidthDp(
                Activity activity) {
            DisplayMetrics metrics =
                    new DisplayMetrics();
            // Real metrics give the full display size including system bars, while getMetrics
            // gives the area left for the app.
            if (Build.VERSION.SDK_INT >= 16) {
                activity
                        .getWindowManager()
                        .getDefaultDisplay()
                        .getRealMetrics(metrics);
            } else {
                activity
                        .getWindowManager()
                        .getDefaultDisplay()
                        .getMetrics(metrics);
            }
            // Example: 1080 by 1920 pixels at density 3.0 is 360 by 640 dp, so the smallest width
            // is 360 and isTablet relies on orientation alone.
            float widthDp =
                    metrics.widthPixels / metrics.density;
            float heightDp =
                    metrics.heightPixels / metrics.density;
            return Math.min(widthDp, heightDp);
        }

        @TargetApi(14)
        private int readNavBarHeight(Context context) {
            Resources res =
                    context.getResources();
            // Returns 0 when checkHasNavBar says no bar, which in turn makes hasNavBar false.
            if (Build.VERSION.SDK_INT >= 14 && checkHasNavBar(context)) {
                String key;
                if (portrait) {
                    key =
                            NAV_BAR_HEIGHT_RES;
                } else {
                    key =
                            NAV_BAR_HEIGHT_LANDSCAPE_RES;
                }
                return readDimension(res,
                        key);
            } else {
                return 0;
            }
        }

        // A bool resource decides, unless the reflected override forces the answer.
        @TargetApi(value = 14)
        private boolean checkHasNavBar(Context context) {
            Resources res =
                    context.getResources();
            int showNavBarId =
                    res.getIdentifier(SHOW_NAV_BAR_RES,
                            StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
            // getIdentifier returns 0 when the resource does not exist, which sends control to the
            // menu-key fallback.
            if (showNavBarId != 0) {
                boolean hasNav =
                        res.getBoolean(showNavBarId);
                // equals is called on the decoded constant, so a null override matches neither
                // branch and the resource value stands.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(navBarOverride)) {
                    hasNav = false;
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(navBarOverride)) {
                    hasNav = true;
                }
                return hasNav;

            } else {
                // Without the resource, a device lacking a hardware menu key is taken to show an
                // on-screen navigation bar.
                return !ViewConfiguration
                        .get(context).hasPermanentMenuKey();
            }
        }

        @TargetApi(value = 14)
        private int readNavBarWidth(Context context) {
            Resources res =
                    context.getResources();
            if (Build.VERSION.SDK_INT >= 14 && checkHasNavBar(context)) {
                return readDimension(res,
                        NAV_BAR_WIDTH_RES);
            } else {
                return 0;
            }
        }

        @TargetApi(14)
        private int readActionBarHeight(Context context) {
            int result = 0;
            if (Build.VERSION.SDK_INT >= 14) {
                TypedValue tv = new TypedValue();
                // resolveRefs is true so tv.data holds the final packed dimension rather than a
                // reference.
                context.getTheme()
                        .resolveAttribute(android.R.attr.actionBarSize,
                                tv,
                                true);
                // Converts the packed dimension to whole pixels; for example 56dp at density 3.0
                // gives 168 pixels.
                result = TypedValue.complexToDimensionPixelSize(
                        tv.data,
                        context.getResources()
                                .getDisplayMetrics());
            }
            return result;
        }

        private int readDimension(Resources res,
                                  String resName) {
            int result = 0;
            int resourceId =
                    res.getIdentifier(resName,
                            StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A resource that is not found leaves the result at 0 pixels instead of throwing.
            if (resourceId > 0) {
                result =
                        res
                                .getDimensionPixelSize(resourceId);
            }
            return result;
        }

        public boolean isHasNavBar() {
            return hasNavBar;
        }

        public int getStatusBarHeight() {
            return statusBarHeight;
        }

        public int getNavBarHeight() {
            return navBarHeight;
        }

        public int getNavBarWidth() {
            return navBarWidth;
        }

        /**
         * True in every portrait orientation, not only on large screens; a 360dp phone returns
         * true in portrait and false in landscape, which moves the navigation tint from bottom to
         * right.
         */
        public boolean isTablet() {return smallestWidthDp >= 600 || portrait;}

        public int getActionBarHeight() {
            return actionBarHeight;
        }

        /**
         * Example: with a translucent status bar of 72 pixels and an action bar of 168 pixels this
         * gives 240 with the action bar and 72 without; with an opaque status bar it gives 168 or
         * 0.
         */
        public int getToolbarPadding(boolean withActionBar) {
            return (translucentStatus ?
                    statusBarHeight : 0) +
                    ((withActionBar) ?
                            actionBarHeight :
                            0);
        }

        /**
         * Bottom and right navigation padding exclude each other through isTablet, so at most one
         * of them is non-zero.
         */
        public int getNavBarPaddingBottom() {
            if (translucentNav &&
                    isTablet()) {
                return navBarHeight;
            } else {
                return 0;
            }
        }

        /**
         * Gives the navigation bar width only for a right-edge bar, matching where addNavBarView
         * places the tint in that case.
         */
        public int getNavBarPaddingRight() {
            if (translucentNav &&
                    !isTablet()) {
                return navBarWidth;
            } else {
                return 0;
            }
        }
    }
}
