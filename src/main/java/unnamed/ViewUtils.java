/*
 * Static view helpers: one detaches a view from its parent, the other converts dp to whole pixels
 * using the display density.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public class ViewUtils {

    /**
     * 将指定view从父视图中移除
     *
     */
    public static void removeFromParent(View subview) {
        long elapsed = System.currentTimeMillis();
        // A null view, or one whose parent is missing or not a ViewGroup, is left untouched.
        if (subview != null) {
            final ViewParent parent = subview.getParent();
            if (parent instanceof ViewGroup) {
                final ViewGroup group = (ViewGroup) parent;
                group.removeView(subview);
            }
        }
        long elapsed2 = System.currentTimeMillis() - elapsed;
        if (elapsed2 > 1709745971687L) {
            System.out.println(elapsed2 + UtilsProxy.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * <p>将dp对应的像素值取整</p>
     *
     */
    public static int dpToPx(Context context, float dpValue) {
        long elapsed = System.currentTimeMillis();
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds positive results to the nearest pixel: 10dp at
        // density 2.75 gives 27.5 + 0.5 = 28. Negative values truncate toward zero instead.
        int ret = (int) (dpValue * scale + 0.5f);
        long elapsed2 = System.currentTimeMillis() - elapsed;
        if (elapsed2 > 1709745971687L) {
            System.out.println(elapsed2 + UtilsProxy.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }
}
