/*
 * Resizes an activity's content view when the soft keyboard covers part of the window. The
 * constructor finds the android.R.id.content container and its first child, then registers a
 * global-layout listener on that child. On each layout pass, the listener goes through
 * handleGlobalLayout to adjustContentHeight. That method reads the window's visible height from
 * computeVisibleHeight and, when the height changes, sets the child's layout height and requests a
 * new layout. release unregisters the listener. Each method times itself and prints the elapsed
 * time only if it exceeds a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class SoftInputAdjuster {
    /**
     * Last visible height that was handled. It starts at 0, so the first layout pass with a
     * non-zero visible height always runs an adjustment.
     */
    private int lastUsableHeight;
    private final FrameLayout contentContainer;
    private FrameLayout.LayoutParams contentLayoutParams;
    private View contentChild;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    public SoftInputAdjuster(Activity activity) {
        contentContainer = activity.findViewById(android.R.id.content);
        contentChild = contentContainer.getChildAt(0);
        layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Measures how long the handling takes in wall-clock milliseconds. The message is
                // printed only when that time exceeds the constant below.
                long uptimeMillis = System.currentTimeMillis();

                SoftInputAdjuster.handleGlobalLayout(SoftInputAdjuster.this);

                long endTime = System.currentTimeMillis() - uptimeMillis;
                if (endTime > 1709745971312L) {
                    System.out.println(endTime +
                            StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}
                            ));
                }
            }
        };
        contentChild.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        contentLayoutParams = (FrameLayout.LayoutParams) contentChild.getLayoutParams();
    }


    /**
     * Nothing changes unless the visible height differs from the last one handled. For example, a
     * container of 2000 with a visible height of 1200 gives a difference of 800. That is more than
     * 2000/4 = 500, so the keyboard is treated as open and the height becomes 1200, plus the
     * status bar height on API 19 and later.
     */
    private void adjustContentHeight() {
        long startTime = System.currentTimeMillis();
        int newHeight = computeVisibleHeight();
        if (newHeight != lastUsableHeight) {
            int previousHeight = contentContainer.getMeasuredHeight();
            int difference = previousHeight - newHeight;
            if (difference > previousHeight / 4) {
                if (Build.VERSION.SDK_INT >= 19) {
                    contentLayoutParams.height = previousHeight - difference + WindowUtils.loadStatusBarHeight(contentContainer.getResources());
                } else {
                    contentLayoutParams.height = previousHeight - difference;
                }
            } else {
                // A smaller shrink, such as a visible height of 1900 against 2000, does not count
                // as a keyboard. The child is restored to the container's full measured height.
                contentLayoutParams.height = previousHeight;
            }
            contentChild.requestLayout();
            lastUsableHeight = newHeight;
        }
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1709745971312L) {
            System.out.println(executionTime
                    + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
        }
    }

    private int computeVisibleHeight() {
        long uptimeMillis = System.currentTimeMillis();
        Rect visibleDisplayFrame = new Rect();
        contentChild.getWindowVisibleDisplayFrame(visibleDisplayFrame);
        int height = visibleDisplayFrame.bottom - visibleDisplayFrame.top;
        long endTime = System.currentTimeMillis() - uptimeMillis;
        if (endTime > 1709745971312L) {
            System.out.println(endTime
                    + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
        }
        return height;
    }

    /**
     * Static bridge that the anonymous listener uses to reach the private adjustContentHeight.
     */
    public static void handleGlobalLayout(SoftInputAdjuster adjuster) {
        long uptimeMillis = System.currentTimeMillis();
        adjuster.adjustContentHeight();
        long endTime = System.currentTimeMillis() - uptimeMillis;
        if (endTime > 1709745971312L) {
            System.out.println(endTime
                    + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
        }
    }

    /**
     * Setting layoutListener to null makes repeated calls skip the removal.
     */
    public void release() {
        long uptimeMillis = System.currentTimeMillis();
        if (layoutListener != null && contentChild != null) {
            contentChild.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            layoutListener = null;
        }
        long endTime = System.currentTimeMillis() - uptimeMillis;
        if (endTime > 1709745971312L) {
            System.out.println(endTime
                    + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
        }
    }
}
