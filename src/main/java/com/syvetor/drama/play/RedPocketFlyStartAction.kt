/*
 * Cancels the center animation and any earlier pocket animation, then hides the radar and center
 * light and shows the big red pocket image. It then moves that image along X and Y together over
 * 500 ms. The new AnimatorSet is stored in view.pocketAnimatorSet, and
 * RedPocketFlyAnimatorListener is attached to it with the view and showRadarRedPacket.
 */
package com.syvetor.drama.play

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.graphics.Color
import android.view.View
import android.view.animation.AccelerateInterpolator
import unnamed.StringDecoder

class RedPocketFlyStartAction(
    private val view: RadarRedPacketsView,
    private val ivRedPocketTempAniEndTranslationX: Float,
    private val ivRedPocketTempAniStartTranslationX: Float,
    private val ivRedPocketTempAniEndTranslationY: Float,
    private val ivRedPocketTempAniStartTranslationY: Float,
    private val showRadarRedPacket: Function0<Unit>
) : Function0<Unit> {

    override fun invoke() {
        // The background is reset only while the center set is still running, but the set is
        // cancelled in either case.
        if (view.centerAnimatorSet?.isRunning == true) {
            view.aniContainer.setBackgroundColor(Color.parseColor(StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )))
        }
        view.centerAnimatorSet?.cancel()
        view.radarLottieView?.visibility = View.INVISIBLE
        view.centerLightImage?.visibility = View.INVISIBLE
        view.bigRedPocketImage?.visibility = View.VISIBLE
        // Cancelling the previous pocket set first stops two sets from writing translation to the
        // same image at once.
        view.pocketAnimatorSet?.cancel()
        val set: AnimatorSet = AnimatorSet()
        // Moves from the End value to the Start value. AccelerateInterpolator makes the motion
        // begin slowly and speed up.
        val transX = ValueAnimator.ofFloat(
            ivRedPocketTempAniEndTranslationX,
            ivRedPocketTempAniStartTranslationX
        )
        transX.interpolator = AccelerateInterpolator()
        transX.duration = 500
        // The cast holds because the animator was built with ofFloat. If the image is null, the
        // frame is skipped.
        transX.addUpdateListener { animation: ValueAnimator ->
            view.bigRedPocketImage?.translationX = animation.animatedValue as Float
        }
        val transY = ValueAnimator.ofFloat(
            ivRedPocketTempAniEndTranslationY,
            ivRedPocketTempAniStartTranslationY
        )
        transY.interpolator = AccelerateInterpolator()
        transY.duration = 500
        transY.addUpdateListener { animation: ValueAnimator ->
            view.bigRedPocketImage?.translationY = animation.animatedValue as Float
        }
        set.playTogether(transX, transY)
        set.addListener(RedPocketFlyAnimatorListener(view, showRadarRedPacket))
        set.start()
        // Because the set is stored here, the next invocation's cancel() stops this one.
        view.pocketAnimatorSet = set
    }
}
