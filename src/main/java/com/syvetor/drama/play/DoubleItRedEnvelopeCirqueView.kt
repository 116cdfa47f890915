/*
 * A countdown ring view: a filled circle with a gradient arc drawn over it, growing clockwise from
 * the top as a ValueAnimator runs. playRotation builds and starts the animator, each frame writes
 * sweepAngle and calls invalidate, and onDraw paints the arc from it. Centre, radius and arc
 * bounds come from onLayout, so they stay zero or null until the first layout pass. The pause,
 * resume, repeat-count and cancel methods act only on the animator made by the last playRotation
 * call, and do nothing before one.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import com.syvetor.drama.R
import unnamed.DimenConverter
import unnamed.StringDecoder

class DoubleItRedEnvelopeCirqueView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val strokeWidth: Float = DimenConverter.getDimension(R.dimen.gz_dp_3)
    private val circlePaint by lazy {
        Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            color = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())) }
    }
    private val gradientColors: IntArray = intArrayOf()
    /**
     * The lazy block runs on the first onDraw, after onLayout has set centerX and centerY. The
     * gradient centre is fixed at that moment and does not follow later size changes.
     */
    private val arcPaint by lazy {
        Paint().apply {
            isAntiAlias = true
            strokeWidth = this@DoubleItRedEnvelopeCirqueView.strokeWidth
            strokeCap = Paint.Cap.ROUND
            style = Paint.Style.STROKE
            color = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            val sweepGradient = SweepGradient(centerX, centerY, gradientColors, null)

            val matrix = Matrix().apply {
                setRotate(-90F, centerX, centerY)  // 将渐变起点旋转到顶部 (-90度，即从 270 度开始)
            }
            sweepGradient.setLocalMatrix(matrix)
            shader = sweepGradient
        }
    }

    private var radius = 0f
    private var sweepAngle =0f
    private var centerX = 0f

    private var centerY = 0f

    /**
     * 圆弧的绘制区域
     * 开始角度: 这里指定为 -90°，也就是圆形的顶部。绘制圆弧的时候，通常是从水平的右侧（0°）开始，但 -90° 将开始点转移到圆形的顶部。
     */
    private var arcRect: RectF? = null

    private var rotationAnimator: ValueAnimator? = null

    /**
     * Each cycle takes dur seconds and plays count extra times, then onEnd runs. For example, dur
     * = 3 and count = 2 gives 3000 ms per cycle and three cycles: onRepeat fires twice, then onEnd
     * once. A negative count leaves repeatCount at its default and uses a single 300 ms cycle
     * instead.
     */
    fun playRotation(dur: Int, count: Int, onRepeat: () -> Unit, onEnd: () -> Unit) {
        rotationAnimator = ValueAnimator.ofFloat(0f, 360f).apply {
            addUpdateListener {
                // fraction 是当前动画的进度，其范围通常在 0（动画开始）到 1（动画结束）之间
                sweepAngle = it.animatedFraction * 360f  // 动态更新 sweepAngle
                invalidate()  // 触发重新绘制
            }
            interpolator = LinearInterpolator() // 设置线性插值器
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    super.onAnimationEnd(animation)
                    // cancel() also triggers onAnimationEnd. The flag keeps a cancelled run from
                    // reporting completion through onEnd.
                    if (isCancelled) return
                    onEnd.invoke()
                }

                override fun onAnimationRepeat(animation: Animator?) {
                    super.onAnimationRepeat(animation)
                    if (isCancelled) return
                    onRepeat.invoke()
                }
            })
            val realDur = if (count < 0) {
                300L
            } else {
                this.repeatCount = count
                dur * 1000L
            }
            duration = realDur
            start()
        }
    }

    fun pauseAnimation() {
        rotationAnimator?.pause()
    }

    /**
     * Raising repeatCount on a running animator adds one more full cycle before onEnd.
     */
    fun addRepeat() {
        rotationAnimator?.let {
            it.repeatCount += 1
        }
    }

    fun startRotation() {
        rotationAnimator?.start()
    }
    fun resumeAnimation() {
        rotationAnimator?.resume()
    }

    /**
     * Clamped at 0 so the count never reaches a negative value. ValueAnimator treats negative
     * counts as special, for example INFINITE.
     */
    fun reduceRepeat() {
        rotationAnimator?.let {
            val c = it.repeatCount - 1
            it.repeatCount = if (c < 0) 0 else c
        }
    }

    private var isCancelled = false
    /**
     * The flag is set before cancel() so both listener callbacks already see it when cancel()
     * calls onAnimationEnd.
     */
    fun cancelRotation() {
        isCancelled = true
        rotationAnimator?.cancel()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas?.apply {
            drawCircle(centerX,centerY, radius, circlePaint)
            arcRect?.let {
                // Starts at the top of the circle and sweeps clockwise by sweepAngle. Without a
                // layout, arcRect is null and only the circle is drawn.
                drawArc(it, -90f, sweepAngle, false, arcPaint)
            }
        }
    }
    // 重写 onLayout 方法，确保在布局完成后，centerX、centerY 和 radius 才能正确设置
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // 在布局完成后设置 centerX 和 centerY，并计算 radius
        centerX = width / 2f
        centerY = height / 2f
        // The radius uses only the width, so the view is expected to be square.
        radius = width / 2f // 半径为宽度的一半（保证圆形居中）

        // 初始化 arcRect，确保它适合视图的边界
        arcRect = RectF(
            0f + strokeWidth / 2,
            0f + strokeWidth / 2,
            width - strokeWidth / 2,
            height - strokeWidth / 2
        )
    }
}
