/*
 * Null-safe static helpers that detach a view from its parent or switch it between visible and
 * gone.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

@SuppressWarnings("unused")
public class ViewUtils2 {

    /**
     * 将view从父view中移除
     */
    public static void removeFromParent(View view) {
        long t0 = System.currentTimeMillis();
        // Nothing happens for a null view or one with no parent. The parent is cast to
        // `ViewGroup`, so a non-`ViewGroup` parent would throw.
        if (view != null && view.getParent() != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            parent.removeView(view);

            long t1 = System.currentTimeMillis();
            long elapsed = t1 - t0;
            if (elapsed > 1709745971314L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        long t1 = System.currentTimeMillis();
        long elapsed = t1 - t0;
        if (elapsed > 1709745971314L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 显示view
     */
    public static void show(View view) {
        long t0 = System.currentTimeMillis();
        // Visibility is only set when it differs, so showing an already visible view is a no-op.
        if (null != view && view.getVisibility() != View.VISIBLE) {
            view.setVisibility(View.VISIBLE);
        }

        long t1 = System.currentTimeMillis();
        long elapsed = t1 - t0;
        if (elapsed > 1709745971314L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 隐藏view
     */
    public static void hide(View view) {
        long t0 = System.currentTimeMillis();
        // Uses `GONE` rather than `INVISIBLE`, so the hidden view also gives up its layout space.
        if (null != view && view.getVisibility() != View.GONE) {
            view.setVisibility(View.GONE);
        }

        long t1 = System.currentTimeMillis();
        long elapsed = t1 - t0;
        if (elapsed > 1709745971314L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
