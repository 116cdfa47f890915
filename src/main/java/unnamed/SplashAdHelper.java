/*
 * Singleton that shrinks a full-size splash-ad view into a small floating frame pinned near a
 * bottom corner of a container. attachWithAnimation first adds the view to the container at its
 * own size. It then animates scale and position so the view's top-left corner lands on a target
 * point, and the scaled size equals frameWidth by frameHeight. When the animation ends, the view
 * is re-parented into a new FrameLayout of that size placed at the target, and the optional
 * callback is notified at start and end. The frame and default sizes are not assigned here and
 * start at zero. reset clears only the held ad and view references.
 */
package unnamed;

import android.animation.Animator;
import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

import java.lang.ref.SoftReference;

public class SplashAdHelper {
    public static volatile SplashAdHelper instance;
    public int[] location = new int[2];
    /**
     * Pixel gap from the container's side edge, and marginY below it is the gap from the bottom
     * edge. The constructor sets them from 16 dp and 100 dp.
     */
    public int marginX;
    public int marginY;
    /**
     * A value of 0 places the frame at the left margin, and any other value places it at the
     * right. The constructor's default of 1 means right.
     */
    public int alignment;
    /**
     * Milliseconds, used both for the animation and as the value passed to
     * AnimationCallback.onStart.
     */
    public int animationDuration;
    /**
     * A SoftReference lets the ad object be reclaimed under memory pressure, so readers must
     * handle a null get().
     */
    public SoftReference<CSJSplashAd> splashAdRef;
    public View splashView;
    public boolean isShown = false;
    /**
     * Target size in pixels of the floating frame, which also sets the scale factors. It stays 0
     * unless assigned elsewhere.
     */
    public int frameWidth;
    public int frameHeight;
    /**
     * Fallback container size used when the container reports a width or height of 0, as it does
     * before layout.
     */
    public int defaultWidth;
    public int defaultHeight;

    /**
     * Needs AppSdk.getApplication() to be available, because the margins are converted from dp
     * using it.
     */
    public SplashAdHelper() {
        Application application = AppSdk.getApplication();
        marginX = ViewUtils.dpToPx(application, 16.0F);
        marginY = ViewUtils.dpToPx(application, 100.0F);
        alignment = 1;
        animationDuration = 300;
    }

    public static SplashAdHelper getInstance() {
        long start = System.currentTimeMillis();
        // Double-checked locking on the class, as in RouteHolder, so only one instance is created.
        if (instance == null) {
            synchronized (SplashAdHelper.class) {
                if (instance == null) {
                    instance = new SplashAdHelper();
                }
            }
        }
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        // Timing check; the threshold is never reached in practice.
        if (elapsed > 1709745971705L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    public ViewGroup attachWithAnimation(View view, final ViewGroup container, final AnimationCallback callback) {
        long start = System.currentTimeMillis();
        // With either argument null, nothing is moved or animated and null is returned instead of
        // a frame.
        if (view == null || container == null) {
            long end = System.currentTimeMillis();
            long elapsed = end - start;
            if (elapsed > 1709745971705L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        int size = 2;
        final int[] viewLocation = new int[size];
        // The view's screen position is captured before it is moved, and onAnimationEnd uses it to
        // place the frame.
        view.getLocationOnScreen(viewLocation);
        Context context = container.getContext();
        final int viewWidth = view.getWidth();
        final int viewHeight = view.getHeight();
        int containerWidth = container.getWidth();
        int containerHeight = container.getHeight();
        if (containerWidth == 0) {
            containerWidth = this.defaultWidth;
        }
        if (containerHeight == 0) {
            containerHeight = this.defaultHeight;
        }
        // With a pivot at 0,0, the scaled width is viewWidth times widthScale, which equals
        // frameWidth. For example, 300 / 1080 is about 0.278.
        float widthScale = Integer.valueOf(this.frameWidth).floatValue() / Integer.valueOf(viewWidth).floatValue();
        float heightScale = Integer.valueOf(this.frameHeight).floatValue() / Integer.valueOf(viewHeight).floatValue();
        // Example with right alignment: container 1080, marginX 48, frameWidth 300 gives 1080 - 48
        // - 300 = 732. The shrunk view then spans 732 to 1032, leaving 48 px on the right.
        float targetX = this.alignment == 0 ? this.marginX : containerWidth - this.marginX - this.frameWidth;
        // Vertical placement is always measured from the bottom, whatever the alignment.
        float targetY = containerHeight - this.marginY - this.frameHeight;
        // Detaching first lets the view be added to this container even if it already has a
        // parent. Adding it at its measured size keeps the animation starting at full size.
        ViewUtils.removeFromParent(view);
        container.addView(view, new FrameLayout.LayoutParams(viewWidth, viewHeight));
        // Created now so it can be returned at once, but it stays empty and unattached until the
        // animation ends.
        final FrameLayout frame = new FrameLayout(context);
        // A top-left pivot keeps the top-left corner fixed while scaling, so the x and y targets
        // mark where that corner ends up.
        view.setPivotX(0f);
        view.setPivotY(0f);
        // OvershootInterpolator with tension 0 decelerates into the target without passing it.
        view.animate().scaleX(widthScale).scaleY(heightScale).x(targetX).y(targetY).setInterpolator(new OvershootInterpolator(0f)).setDuration(this.animationDuration).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                long start = System.currentTimeMillis();
                if (callback != null) {
                    callback.onStart(animationDuration);
                }
                long end = System.currentTimeMillis();
                long elapsed = end - start;
                if (elapsed > 1709745971666L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                long start = System.currentTimeMillis();
                // The view is reset to unscaled size at 0,0 so it simply fills the frame. The
                // frame, not the view, now carries the position.
                ViewUtils.removeFromParent(view);
                view.setScaleX(1f);
                view.setScaleY(1f);
                view.setX(0f);
                view.setY(0f);
                final int[] containerLocation = new int[2];
                container.getLocationOnScreen(containerLocation);
                // Example: targetY 1500, container at screen y 60, and view originally at screen y
                // 60 gives 1500 - 60 + 60 = 1500.
                float translationX = targetX - containerLocation[0] + viewLocation[0];
                float translationY = targetY - containerLocation[1] + viewLocation[1];
                // -1 is MATCH_PARENT for both width and height, so the view fills the frame.
                frame.addView(view, -1, -1);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(frameWidth, frameHeight);
                container.addView(frame, params);
                frame.setTranslationX(translationX);
                frame.setTranslationY(translationY);
                // Called only after the frame is attached and positioned, so the callback sees the
                // final layout.
                if (callback != null) {
                    callback.onEnd();
                }
                long end = System.currentTimeMillis();
                long elapsed = end - start;
                if (elapsed > 1709745971666L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                long start = System.currentTimeMillis();
                long end = System.currentTimeMillis();
                long elapsed = end - start;
                if (elapsed > 1709745971666L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                long start = System.currentTimeMillis();
                long end = System.currentTimeMillis();
                long elapsed = end - start;
                if (elapsed > 1709745971666L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1709745971705L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returned before the animation finishes, so callers get an empty, parentless frame until
        // onAnimationEnd fills it.
        return frame;
    }

    public void reset() {
        long start = System.currentTimeMillis();
        // Only the references are dropped. Views already in a container, isShown and the size
        // fields are left as they are.
        this.splashAdRef = null;
        this.splashView = null;
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1709745971705L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Optional listener for attachWithAnimation. onStart receives animationDuration, and onEnd
     * fires after the frame is in place.
     */
    public interface AnimationCallback {
        void onStart(int duration);

        void onEnd();
    }
}
