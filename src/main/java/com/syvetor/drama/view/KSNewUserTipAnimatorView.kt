/*
 * Draws a rounded-rectangle outline just inside the view's bounds and moves a dashed stroke around
 * it in an endless loop. On the first layout, onLayout builds the path with buildPath, computes
 * the perimeter into pathLength and a four-entry dash pattern, then calls startAnimator. Each
 * animator frame puts its value into a new DashPathEffect on the shared paint as the dash phase
 * and invalidates, and onDraw strokes the stored path with that paint. The stroke takes its color
 * from a bitmap shader, not a flat color, and detaching from the window cancels the animator.
 */
package com.syvetor.drama.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

import com.blankj.utilcode.util.SizeUtils
import com.syvetor.drama.R

import unnamed.StringDecoder
import unnamed.dimenPx

class KSNewUserTipAnimatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleRes: Int = 0
) : View(context, attrs, defStyleRes) {
    private val paint = Paint()
    private val cornerRadius = (0 + R.dimen.gz_dp_20).dimenPx

    /**
     * Lengths for DashPathEffect in on, off, on, off order, set in onLayout; while it is null,
     * animator updates leave the paint untouched.
     */
    private var dashPattern: FloatArray? = null
    /**
     * Perimeter of the path; 0 means not yet measured, and onLayout relies on that to run its
     * setup only once.
     */
    private var pathLength = 0f
    private var path: Path? = null

    private var animator: ValueAnimator? = null
    val text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    val strokeWidth = SizeUtils.dp2px(6f).toFloat()

    init {
        paint.isAntiAlias = true
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = strokeWidth
        paint.strokeCap = Paint.Cap.ROUND;
        paint.strokeJoin = Paint.Join.ROUND;
        val bitmap = BitmapFactory.decodeResource(resources, com.syvetor.drama.R.drawable.new_user_tip_color_bg)
        // CLAMP repeats the bitmap's edge pixels past its bounds, so stroke segments outside the
        // bitmap's area still get a color.
        paint.shader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
    }

    /**
     * Traces the outline counterclockwise on screen, starting at the top of the left edge: down,
     * along the bottom, up the right side, back along the top, with a quarter arc of radius
     * cornerRadius at each corner. Every coordinate is inset by half the stroke width so the whole
     * stroke stays inside the view. Does nothing while path is null.
     */
    private fun buildPath(h: Int, w: Int) {
        path?.apply {
            val bounds = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + left +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + top +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + right +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + bottom
            this.moveTo(strokeWidth / 2, cornerRadius + strokeWidth / 2)
            this.lineTo(strokeWidth / 2, h - cornerRadius - strokeWidth / 2)
            arcTo(RectF(strokeWidth / 2, h - strokeWidth / 2 - cornerRadius * 2,
                strokeWidth / 2 + cornerRadius * 2, h - strokeWidth / 2), 180f, -90f)
            lineTo(w - strokeWidth / 2 - cornerRadius, h - strokeWidth / 2)
            arcTo(RectF(w - strokeWidth / 2 - cornerRadius * 2, h - strokeWidth / 2 - cornerRadius * 2,
                w - strokeWidth / 2, h - strokeWidth / 2), 90f, -90f)
            lineTo(w - strokeWidth / 2, cornerRadius + strokeWidth / 2)
            arcTo(RectF(w - strokeWidth / 2 - cornerRadius * 2, strokeWidth / 2,
                w - strokeWidth / 2, strokeWidth / 2 + cornerRadius * 2), 0f, -90f)
            this.lineTo(cornerRadius + strokeWidth / 2, strokeWidth / 2)
            arcTo(RectF(strokeWidth / 2, strokeWidth / 2, strokeWidth / 2 + cornerRadius * 2,
                strokeWidth / 2 + cornerRadius * 2), 270f, -90f)
        }
    }

    private fun startAnimator() {
        if (animator == null) {
            // The phase runs from 0 to the full perimeter in 3 s. The dash lengths add up to
            // pathLength, so the pattern at the end matches the start and RESTART loops without a
            // jump.
            animator = ValueAnimator.ofFloat(0f, pathLength).apply {
                duration = 3000L
                interpolator = LinearInterpolator()
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ValueAnimator.RESTART
                addUpdateListener {
                    dashPattern?.apply {
                        // A DashPathEffect's phase is fixed when it is built, so each frame needs
                        // a new one.
                        paint.pathEffect = DashPathEffect(this, it.animatedValue as Float)
                        invalidate()
                    }
                }
            }
        }
        animator?.start()
    }

    private fun stopAnimator() {
        animator?.cancel()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopAnimator()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        path?.apply {
            canvas?.drawPath(this, paint)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Path and length are computed only on the first layout; a later size change keeps the
        // first geometry.
        if (path == null) {
            path = Path()
            buildPath(bottom - top, right - left)
        }
        if (pathLength == 0f) {
            // Straight edge lengths without the corners. For example, at 300 by 200 px with stroke
            // 18 and radius 60, h = 62 and w = 162.
            val h = bottom - top - strokeWidth - cornerRadius * 2
            val w = right - left - strokeWidth - cornerRadius * 2
            // The four quarter arcs make one full circle, about 377 for radius 60, so pathLength
            // is about 825 in that example.
            val arc = Math.PI * 2 * cornerRadius
            pathLength = ((h * 2 + w * 2 + arc).toFloat())
            val one = arc / 4
            // Dash then gap, twice. The h parts sum to 2h, the w parts to 2w and the four quarter
            // arcs to arc, so one pattern cycle covers the perimeter exactly.
            dashPattern = floatArrayOf((3 * h / 4 + one + 3 * w / 4).toFloat(), (w / 4 + one + h / 2).toFloat(), (h / 2 + one + w / 3).toFloat(), (2 * w / 3 + one + h / 4).toFloat())
            startAnimator()
        }

    }

}
