/*
 * An image view that shows a radar ring drawable and drives two linear animators. A counting
 * animator runs one round per `second` seconds and calls `onReapt` at each round boundary, while a
 * spin animator rotates the view six times per round. `start` must run first, `addCircle` and
 * `subCircle` change the counting animator's remaining repeats, and `destory` cancels both and
 * silences further callbacks.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.syvetor.drama.R
import kotlin.jvm.JvmOverloads
import kotlin.math.max

class RadarRedPacketsCirqueView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var animator: ValueAnimator? = null

    private var onlyRotation: ValueAnimator? =
        null    //控件自转的动画效果

    /**
     * Holds the last angle written by the spin animator, which is also applied as the view's
     * rotation.
     */
    private var sweepAngle = 0f

    /**
     * Set by destory so listener callbacks that arrive after cancel return early.
     */
    private var isDestory = false

    init {
        scaleType = ImageView.ScaleType.FIT_XY
        setImageResource(R.drawable.radar_red_packets_cirque_view_ani) // radar_red_packets_cirque_view_ani 雷达红包背景图
    }

    // second：红包时间/秒
    private fun startScanMode(second: Int) {
        // Cancels any earlier spin animator so that repeated starts never leave two of them
        // rotating the view.
        onlyRotation?.cancel()

        rotation = 0f
        visibility = View.VISIBLE

        // One turn lasts a sixth of a round, so second = 30 gives 30000 / 6 = 5000 ms per turn.
        val duration = second * 1000 / 6L //动画的持续时间
        val animator = ValueAnimator.ofFloat(0f, 360f).apply {
            addUpdateListener {
                sweepAngle = it.animatedFraction * 360
                rotation = sweepAngle
            }
            interpolator = LinearInterpolator()
            repeatCount = ValueAnimator.INFINITE
            this.duration = duration
            start()
        }
        onlyRotation = animator
    }

    fun addCircle() {
        animator?.apply {
            this.repeatCount += 1
            start()
        }
    }

    fun destory() {
        onlyRotation?.cancel()
        animator?.cancel()
        isDestory = true
    }

    fun pause() {
        onlyRotation?.pause()
        animator?.pause()
    }

    fun resume() {
        onlyRotation?.resume()
        animator?.resume()
    }

    /**
     * @param second 红包时间/秒，每转一圈回调一次 onReapt
     */
    fun start(second: Int, thud: Int, onReapt: () -> Unit) {
        val animator = ValueAnimator.ofFloat(0f, 360f)
        animator.interpolator = LinearInterpolator()
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator?) {
                super.onAnimationEnd(animation)
                if (isDestory) {
                    return
                }
            }

            override fun onAnimationRepeat(animation: Animator?) {
                super.onAnimationRepeat(animation)
                if (isDestory) {
                    return
                }
                onReapt.invoke()
            }
        })
        // With thud = 2 the repeat count is 3, so there are four rounds and three onReapt calls.
        animator.repeatCount = thud + 1
        visibility = View.VISIBLE
        animator.setDuration(second * 1000L).start()
        this.animator = animator
        startScanMode(second)
    }

    fun subCircle() {
        animator?.apply {
            // The clamp keeps the count from reaching -1, which ValueAnimator treats as INFINITE.
            repeatCount = max(repeatCount - 1, 0)
        }
    }

}
