/*
 * Builds ready-made view animations and starts a few animations directly on views. The create
 * methods return new, unstarted AnimationSet objects built from alpha, scale and translate steps,
 * which the caller starts on a view. animateHeight, animateSpinIn and shakeView start their
 * animations at once, and makeSceneTransitionBundle returns an activity options bundle instead of
 * an animation. Interpolators made once in the static block are reused only by animateSpinIn; the
 * other methods create their own. Every method records a start time and runs the same elapsed-time
 * check before it returns.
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
 * Holds only static members; each call builds fresh animation objects, so two views never share
 * one running animation.
 */
public class AnimationUtils {

    private static BounceInterpolator bounceInterpolator;
    /**
     * Reused by every animateSpinIn call instead of a new instance per call.
     */
    private static AccelerateInterpolator accelerateInterpolator;
    /**
     * Reused for both grow animators in animateSpinIn.
     */
    private static OvershootInterpolator overshootInterpolator;

    /**
     * Throws on any attempt to create an instance, so the class is used only through its static
     * methods.
     */
    public AnimationUtils() {
        throw new UnsupportedOperationException(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
    }

    static {
        bounceInterpolator = new BounceInterpolator();
        accelerateInterpolator = new AccelerateInterpolator();
        // A tension of 4 is twice the default of 2, so the value swings further past its end
        // before it settles.
        overshootInterpolator = new OvershootInterpolator(4);
    }

    /**
     * Returns a new bounce in animation.
     */
    public static AnimationSet createBounceInAnimation(Context context) {
        // Start time for the elapsed-time check just before the return.
        long start = System.currentTimeMillis();

        // No duration is set on the set itself, so the children keep their own durations: the fade
        // ends at 100 ms and the scale at 150 ms.
        AnimationSet set = new AnimationSet(context, null);

        AlphaAnimation alpha = new AlphaAnimation(0, 1);

        // The pivot is half of the view's own width and height, so the view grows from its centre;
        // a 200 px wide view starts 160 px wide, still centred on x = 100.
        ScaleAnimation scale = new ScaleAnimation(
            0.8f, 1.0f, 0.8f, 1.0f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f);

        alpha.setDuration(100);
        scale.setDuration(150);

        set.addAnimation(alpha);
        set.addAnimation(scale);

        set.setInterpolator(new BounceInterpolator());

        // Prints the elapsed time if it exceeds the threshold.
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709745971789L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }

        // The set is not started here; the caller passes it to View.startAnimation.
        return set;

    }

    /**
     * Returns a new slide up animation. The view moves from one own height below its
     * position up into its original position.
     */
    public static AnimationSet createSlideUpAnimation(Context context) {
        long start = System.currentTimeMillis();

        AnimationSet set = new AnimationSet(context, null);

        // Translate vertically from one view height below to the original position.
        TranslateAnimation trans = new TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
            Animation.RELATIVE_TO_SELF, 1.0f,
            Animation.RELATIVE_TO_SELF, 0.0f
        );

        // No interpolator is set, so the Animation default curve applies.
        trans.setDuration(250);

        set.addAnimation(trans);

        // Same elapsed-time check as in createBounceInAnimation; the set is returned either way.
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709745971789L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }

        return set;
    }

    /**
     * Returns a new scale out animation. The view fades out while shrinking to 80% of its size.
     */
    public static AnimationSet createScaleOutAnimation(Context context) {
        long start = System.currentTimeMillis();

        AnimationSet set = new AnimationSet(context, null);

        // The fade to 0 ends at 100 ms while the shrink to 0.8 runs on until 150 ms.
        AlphaAnimation alpha = new AlphaAnimation(1, 0);
        ScaleAnimation scale = new ScaleAnimation(
            1.0f, 0.8f, 1.0f, 0.8f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f);

        alpha.setDuration(100);
        scale.setDuration(150);

        set.addAnimation(alpha);
        set.addAnimation(scale);

        // Uses the default tension, not the shared tension-4 instance from the static block.
        set.setInterpolator(new OvershootInterpolator());

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709745971789L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }

        // Fill-after is not set, so once the set ends the view is drawn at full size and opacity
        // again unless the caller hides it.
        return set;
    }

    /**
     * Returns a new pulse animation. The view scales from half its size to full size with a bounce.
     */
    public static AnimationSet createPulseAnimation(Context context) {
        long start = System.currentTimeMillis();

        AnimationSet set = new AnimationSet(context, null);

        AlphaAnimation alpha = new AlphaAnimation(0, 1);

        ScaleAnimation scale = new ScaleAnimation(
            0.5f, 1.0f, 0.5f, 1.0f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f);

        // At 3000 ms this runs twelve times longer than the slide animations.
        scale.setDuration(3000);
        scale.setFillAfter(true);
        scale.setFillBefore(false);
        scale.setInterpolator(new BounceInterpolator());

        set.addAnimation(scale);

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709745971789L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }

        return set;
    }

    /**
     * Animates the height of a View. Provide a duration and the height to animate to. You can
     * optionally specify an AnimatorListener if you want to be notified about the animation.
     */
    public static void animateHeight(final View view, final int listItemHeight, final long duration, Animator.AnimatorListener listener) {
        long start = System.currentTimeMillis();
        // The height is read once, before any frame runs, so each frame interpolates from the
        // height at call time; a view not yet laid out reports 0 and grows from zero.
        final int startingHeight = view.getHeight();
        // Values 1 to 100 give fractions from 0.01 to 1.0, so the last frame lands exactly on
        // listItemHeight.
        ValueAnimator animator = ValueAnimator.ofInt(1, 100);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                long updateStart = System.currentTimeMillis();
                // Example: starting height 200, target 100, value 50 gives fraction 0.5 and height
                // 200 + 0.5 × (100 − 200) = 150.
                float fraction = ((int) animation.getAnimatedValue()) / 100f;
                IntEvaluator evaluator = new IntEvaluator();
                // The view must already have layout parameters; requestLayout makes the parent
                // measure the view again with the new height.
                view.getLayoutParams().height = evaluator.evaluate(fraction, startingHeight, listItemHeight);
                view.requestLayout();
                long updateElapsed = System.currentTimeMillis() - updateStart;
                if (updateElapsed > 1709745971789L) {
                    System.out.println(updateElapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
                }
            }
        });
        // The listener is optional; null just skips it.
        if (listener != null) {
            animator.addListener(listener);
        }
        // Duration is in milliseconds and applies to the whole 1 to 100 run; ValueAnimator must be
        // started on a thread with a Looper.
        animator.setDuration(duration).start();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709745971789L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    /**
     * Returns a new slide down animation. The view moves from its position down by its own height.
     */
    public static AnimationSet createSlideDownAnimation(Context context) {
        long start = System.currentTimeMillis();

        AnimationSet set = new AnimationSet(context, null);


        // Moves from the view's own position down by 100% of its own height; a 48 px tall view
        // ends 48 px lower.
        TranslateAnimation trans = new TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
            Animation.RELATIVE_TO_SELF, 0.0f,
            Animation.RELATIVE_TO_SELF, 1.0f
        );

        // Matches the 250 ms of createSlideUpAnimation, so the two can pair as show and hide.
        trans.setDuration(250);

        set.addAnimation(trans);

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709745971789L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }

        return set;
    }

    /**
     * Creates a transition bundle.
     */
    public static Bundle makeSceneTransitionBundle(Activity activity, View view, String transitionName) {
        long start = System.currentTimeMillis();
        // A null view leaves the list empty, so the bundle carries no shared element.
        List<Pair<View, String>> participants = new ArrayList<>();
        if (view != null) {
            participants.add(Pair.create(view, transitionName));
        }
        // The transition name must match the one given to the view in the started activity for the
        // shared element to be paired.
        Bundle bundle = ActivityOptionsCompat.makeSceneTransitionAnimation(
            activity,
            participants.toArray(new Pair[participants.size()])
        ).toBundle();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709745971789L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return bundle;
    }

    /**
     * Spins the text view, then plays two overshooting animations on it together. The listener
     * is attached to the last of them.
     */
    public static void animateSpinIn(final TextView theText, final AnimatorListenerAdapter listener) {
        long start = System.currentTimeMillis();
        AnimatorSet theAnim = new AnimatorSet();
        // Animates a float property from 0 to 360 over 250 ms with the accelerating curve.
        ObjectAnimator theSpinAnim = ObjectAnimator.ofFloat(theText, StringDecoder.decode(new byte[] {  }, new byte[] {  }), 0, 360);
        theSpinAnim.setDuration(250);
        theSpinAnim.setInterpolator(accelerateInterpolator);
        ObjectAnimator theFirstGrowAnim = ObjectAnimator.ofFloat(theText, StringDecoder.decode(new byte[] {  }, new byte[] {  }), (float) 0.2, 1f);
        theFirstGrowAnim.setDuration(250);
        theFirstGrowAnim.setInterpolator(overshootInterpolator);
        // Runs alongside the first grow animator with the same range, duration and curve, but on
        // its own property.
        ObjectAnimator theSecondGrowAnim = ObjectAnimator.ofFloat(theText, StringDecoder.decode(new byte[] {  }, new byte[] {  }), (float) 0.2, 1f);
        theSecondGrowAnim.setDuration(250);
        theSecondGrowAnim.setInterpolator(overshootInterpolator);
        // Both grow animators start together and last 250 ms, so this listener's end callback
        // comes when the whole 500 ms sequence ends.
        theSecondGrowAnim.addListener(listener);
        // The two grow animators start together once the spin has finished.
        theAnim.play(theFirstGrowAnim).with(theSecondGrowAnim).after(theSpinAnim);
        theAnim.start();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709745971789L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    /**
     * Shakes a view horizontally by moving it 5 pixels to the left and back, repeated three times.
     */
    public static void shakeView(View view) {
        long start = System.currentTimeMillis();

        // The offsets are absolute pixels, not fractions of the view size.
        TranslateAnimation shake = new TranslateAnimation(0.0f, -5.0f, 0.0f, 0.0f);
        shake.setInterpolator(new OvershootInterpolator());
        shake.setDuration(100);
        // Three repeats in reverse mode give four 100 ms runs (left, back, left, back), 400 ms in
        // all, ending where the view started.
        shake.setRepeatCount(3);
        shake.setRepeatMode(Animation.REVERSE);
        // Starts at once and replaces any animation already set on the view.
        view.startAnimation(shake);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709745971789L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }


}
