/*
 * Static helpers that make the status bar transparent or colored, toggle its light-content bit,
 * and size or offset views by the status bar height. Each height-based helper goes through
 * getStatusBarHeight, which fills a process-wide cache on first use from the decor view's visible
 * frame top, or from a system dimension resource when that is not positive. Color changes branch
 * on API level: direct window calls from 21, light icons only from 23, and a SystemBarTintManager
 * overlay on 19 and 20. A null activity is ignored.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

public class StatusBarUtils2 {
    /**
     * 0 means not yet measured; a positive value is kept for the life of the process and shared by
     * every activity.
     */
    private static int cachedStatusBarHeight = 0;

    public static void setViewPaddingTop(Activity activity, View view) {
        if (activity == null) {
            return;
        }
        try {
            int statusBarHeight = getStatusBarHeight(activity);
            // Replaces only the top padding; repeated calls do not stack because the value is
            // assigned, not added.
            view.setPadding(view.getPaddingLeft(), statusBarHeight, view.getPaddingRight(), view.getPaddingBottom());
            view.requestLayout();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setStatusBarColorCompat(Activity activity, boolean lightStatusBar, int color, int fallbackColor) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= 21) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // setSystemUiVisibility replaces all flags, so a light status bar bit set earlier is
            // cleared here unless lightStatusBar restores it below.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (Build.VERSION.SDK_INT >= 23) {
                window.setStatusBarColor(color);
                if (lightStatusBar) {
                    setLightStatusBar(activity);
                    return;
                }
                return;
            }
            // On API 21 and 22 fallbackColor is used instead of color, and lightStatusBar has no
            // effect.
            window.setStatusBarColor(fallbackColor);
        } else if (Build.VERSION.SDK_INT >= 19) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            try {
                // API 19 and 20 combine a translucent bar with a tint overlay; failures here are
                // swallowed without logging.
                SystemBarTintManager systemBarTintManager = new SystemBarTintManager(activity);
                systemBarTintManager.setStatusBarVisible(true);
                systemBarTintManager.setStatusBarColor(fallbackColor);
            } catch (Exception e) {
            }
        }
    }

    public static void setStatusBarColor2(Activity activity, int color) {
        if (activity == null) {
            return;
        }
        // Below API 19 nothing is changed.
        if (Build.VERSION.SDK_INT >= 19) {
            if (Build.VERSION.SDK_INT >= 21) {
                activity.getWindow().setStatusBarColor(color);
                return;
            }
            try {
                SystemBarTintManager systemBarTintManager = new SystemBarTintManager(activity);
                systemBarTintManager.setStatusBarVisible(true);
                systemBarTintManager.setAllBarsColor(color);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void clearContentTopMargin(Activity activity) {
        if (activity == null) {
            return;
        }
        int statusBarHeight = getStatusBarHeight(activity);
        View findViewById = activity.findViewById(android.R.id.content);
        if (findViewById instanceof ViewGroup) {
            View childAt = ((ViewGroup) findViewById).getChildAt(0);
            if (childAt != null) {
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) childAt.getLayoutParams();
                // Stops when the margin is below the height, so it never goes negative: a margin
                // of 80 with a height of 63 becomes 17, while 50 is left alone. The cast requires
                // FrameLayout.LayoutParams on the child.
                if (layoutParams == null || layoutParams.topMargin < statusBarHeight) {
                    return;
                }
                layoutParams.topMargin -= statusBarHeight;
                childAt.setLayoutParams(layoutParams);
            }
        }
    }

    public static void setViewHeightByStatusBar(Activity activity, View view) {
        setViewHeightWithOffset(activity, view, 0);
    }

    public static void setLightStatusBar(Activity activity) {
        if (activity == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= 23) {
            View decorView = activity.getWindow().getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    public static <T extends ViewGroup.MarginLayoutParams> void setViewTopMarginToStatusBar(Activity activity, View view) {
        if (activity == null) {
            return;
        }
        try {
            // The margin is written in place without setLayoutParams or requestLayout, so it shows
            // on the next layout pass; null or non-margin params end in the catch.
            int statusBarHeight = getStatusBarHeight(activity);
            ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).topMargin = statusBarHeight;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void clearLightStatusBar(Activity activity) {
        if (activity == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= 23) {
            View decorView = activity.getWindow().getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    public static void setTransparentStatusBar(Activity activity) {
        if (activity == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= 19) {
            if (Build.VERSION.SDK_INT >= 21) {
                Window window = activity.getWindow();
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                // Color 0 is fully transparent ARGB, and the fullscreen layout flags let content
                // draw behind the bar.
                window.setStatusBarColor(0);
                return;
            }
            try {
                // On API 19 and 20 only the tint overlay is hidden; no window flags are changed.
                new SystemBarTintManager(activity).setStatusBarVisible(false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void loadStatusBarHeight(Activity activity) {
        if (activity == null) {
            return;
        }
        if (cachedStatusBarHeight <= 0) {
            Rect rect = new Rect();
            activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
            // A top of 0 or less triggers the resource fallback; if that also gives 0, the cache
            // stays unset and the next call measures again.
            cachedStatusBarHeight = rect.top;
            if (cachedStatusBarHeight <= 0) {
                Resources resources = activity.getResources();
                cachedStatusBarHeight = resources.getDimensionPixelSize(resources.getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
        }
    }

    public static void setViewHeightWithOffset(Activity activity, View view, int offset) {
        if (activity == null) {
            return;
        }
        try {
            int statusBarHeight = getStatusBarHeight(activity);
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            // Height is status bar height plus offset, e.g. 63 + 20 = 83; null layout params end
            // in the catch.
            layoutParams.height = statusBarHeight + offset;
            view.setLayoutParams(layoutParams);
            view.requestLayout();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean isLightStatusBarSet(Activity activity) {
        if (activity == null) {
            return false;
        }
        // Always false below API 23.
        return Build.VERSION.SDK_INT >= 23 && (activity.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) == View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
    }

    public static void setContentTopMargin(Activity activity) {
        if (activity == null) {
            return;
        }
        int statusBarHeight = getStatusBarHeight(activity);
        View findViewById = activity.findViewById(android.R.id.content);
        if (findViewById instanceof ViewGroup) {
            View childAt = ((ViewGroup) findViewById).getChildAt(0);
            if (childAt != null) {
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) childAt.getLayoutParams();
                // Assigns rather than subtracts, so repeated calls leave the margin equal to the
                // height.
                layoutParams.topMargin = statusBarHeight;
                childAt.setLayoutParams(layoutParams);
            }
        }
    }

    public static int getStatusBarHeight(Activity activity) {
        // With a null activity and an empty cache this returns 0, since loadStatusBarHeight
        // returns early.
        if (cachedStatusBarHeight <= 0) {
            loadStatusBarHeight(activity);
        }
        return cachedStatusBarHeight;
    }
}
