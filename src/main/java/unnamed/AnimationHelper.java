/*
 * Static helpers that build and start animations for Android views: view-tween sets for zooming,
 * sliding and slow scaling, animator-based effects that resize a view's height, rotate and grow a
 * text view, or shake a view, plus a bundle for a shared-element activity transition. The methods
 * share no mutable state, only two reusable interpolators. Methods returning an AnimationSet only
 * configure it, so the caller must start it on a view, while the others start their animation
 * before returning.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.IntEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.BounceInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;

import java.util.ArrayList;
import java.util.List;

/**
 * Cannot be instantiated; every member is static.
 */
public class AnimationHelper {
    private static BounceInterpolator bounceInterpolator = new BounceInterpolator();
    private static AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator();
    /**
     * Tension 4 makes the overshoot past the end value stronger than the default; shared by both
     * grow animators in playTextViewAnimation.
     */
    private static OvershootInterpolator overshootInterpolator = new OvershootInterpolator(4);

    public AnimationHelper() {
        // Throws on construction so the class is only used through its static methods.
        throw new UnsupportedOperationException(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static AnimationSet createZoomInAnimation(Context context) {
        AnimationSet set = new AnimationSet(context, null);

        Animation alphaAnim = new AlphaAnimation(0f, 1f);
        // Scales from 80% to full size around the view's centre, since both pivots are half of the
        // view's own size.
        Animation scaleAnim = new ScaleAnimation(0.8f, 1f, 0.8f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);

        // Fade and scale run together but the fade ends first, at 100 ms against 150 ms.
        alphaAnim.setDuration(100);
        scaleAnim.setDuration(150);

        set.addAnimation(alphaAnim);
        set.addAnimation(scaleAnim);

        BounceInterpolator bounceInterpolator = new BounceInterpolator();

        set.setInterpolator(bounceInterpolator);

        return set;
    }

    public static AnimationSet slideInFromBottom(Context context) {
        AnimationSet set = new AnimationSet(context, null);

        // Y runs from one full view height below its laid-out position up to that position, so the
        // view rises into place over 250 ms.
        Animation translateAnim = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f
        );

        translateAnim.setDuration(250);

        set.addAnimation(translateAnim);

        return set;
    }

    public static AnimationSet createZoomOutAnimation(Context context) {
        AnimationSet set = new AnimationSet(context, null);

        Animation alphaAnim = new AlphaAnimation(1f, 0f);
        Animation scaleAnim = new ScaleAnimation(1f, 0.8f, 1f, 0.8f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);

        alphaAnim.setDuration(100);
        scaleAnim.setDuration(150);

        set.addAnimation(alphaAnim);
        set.addAnimation(scaleAnim);

        OvershootInterpolator interpolator = new OvershootInterpolator();

        set.setInterpolator(interpolator);

        return set;
    }

    public static AnimationSet createSlowScaleAnimation(Context context) {
        AnimationSet set = new AnimationSet(context, null);

        Animation alphaAnim = new AlphaAnimation(0f, 1f);
        Animation scaleAnim = new ScaleAnimation(0.5f, 1f, 0.5f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);

        // Only the scale is added to the set; it grows from half size over 3 seconds with a
        // bounce, and fill-after keeps the view at full size once it ends.
        scaleAnim.setDuration(3000);

        scaleAnim.setFillAfter(true);
        scaleAnim.setFillBefore(false);

        BounceInterpolator interpolator = new BounceInterpolator();
        scaleAnim.setInterpolator(interpolator);

        set.addAnimation(scaleAnim);

        return set;
    }

    /**
     * Animates the view's layout-params height from its current measured height to targetHeight,
     * relaying the view out on every frame; the optional listener receives the animator's
     * lifecycle callbacks.
     */
    public static void animateHeight(final View view, final int targetHeight, long duration, Animator.AnimatorListener listener) {

        // Captured once before starting, so every frame interpolates from the same starting
        // height.
        final int startHeight = view.getHeight();

        ValueAnimator va = ValueAnimator.ofInt(1, 100);
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animation) {
                // The animated value runs 1..100, so the fraction runs 0.01..1.0; with start 200
                // and target 400, a value of 50 gives 0.5 and a height of 300.
                float fraction = (float) (Integer)  animation.getAnimatedValue() / 100f;
                IntEvaluator evaluator = new IntEvaluator();

                view.getLayoutParams().height = evaluator.evaluate(fraction, startHeight, targetHeight);
                view.requestLayout();
            }
        });
        if (listener != null) va.addListener(listener);
        va.setDuration(duration).start();
    }

    public static AnimationSet slideInFromTop(Context context) {
        AnimationSet set = new AnimationSet(context, null);

        // Y runs from the view's own position down by one full view height over 250 ms.
        Animation translateAnim = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f
        );

        translateAnim.setDuration(250);

        set.addAnimation(translateAnim);

        return set;
    }

    /**
     * Wraps the view and its transition name in a pair for ActivityOptionsCompat; when view is
     * null the array is empty and the bundle carries no shared element.
     */
    public static Bundle makeSceneTransitionBundle(Activity activity, View view, String transionImage) {
        List<Pair<View, String>> pairs = new ArrayList<>();

        if (view != null) {
            Pair pair = Pair.create(view, transionImage);
            pairs.add(pair);
        }

        return ActivityOptionsCompat.makeSceneTransitionAnimation(activity,
                pairs.toArray(new Pair[pairs.size()])).toBundle();
    }

    /**
     * Plays a 250 ms accelerating spin from 0 to 360, then two 250 ms overshooting grow animators
     * from 0.2 to 1 at the same time, for 500 ms in all.
     */
    public static void playTextViewAnimation(TextView view, AnimatorListenerAdapter listener) {
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator spin = ObjectAnimator.ofFloat(view, StringDecoder.decode(new byte[]{}, new byte[]{}), 0f, 360f);

        spin.setDuration(250);
        spin.setInterpolator(accelerateInterpolator);

        ObjectAnimator growAnimator = ObjectAnimator.ofFloat(view, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.2f, 1f);

        growAnimator.setDuration(250);
        growAnimator.setInterpolator(overshootInterpolator);

        ObjectAnimator growAnimatorWithListener = ObjectAnimator.ofFloat(view, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.2f, 1f);

        growAnimatorWithListener.setDuration(250);
        growAnimatorWithListener.setInterpolator(overshootInterpolator);

        // Only one of the parallel grow animators holds the listener, so its callbacks fire once
        // rather than twice.
        growAnimatorWithListener.addListener(listener);

        set.play(growAnimator)
                .with(growAnimatorWithListener)
                .after(spin);

        set.start();

    }

    public static void shake(View view) {
        // Moves the view 5 px left and back: a repeat count of 3 in reverse mode gives four 100 ms
        // passes, out, back, out, back, ending where it started.
        TranslateAnimation shake = new TranslateAnimation(0, -5, 0, 0);

        shake.setInterpolator(new OvershootInterpolator());
        shake.setDuration(100);
        shake.setRepeatCount(3);
        shake.setRepeatMode(Animation.REVERSE);

        view.startAnimation(shake);

    }
}
