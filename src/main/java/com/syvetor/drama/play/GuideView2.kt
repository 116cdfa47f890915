/*
 * Draws a dark mask over the whole view with a rectangular hole over the holder's target, widened
 * by its padding, and recomputes the hole from screen positions on every draw. setHolder does not
 * redraw, so it belongs before show; touches inside the hole fall through.
 */
package com.syvetor.drama.play

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import unnamed.GuideHolder

/**
 * 余额引导蒙层：遮住整页，只露出引导的余额区域（按四边留白扩大）
 */
class GuideView2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    /**
     * Alpha 0xB3 is 179 of 255, which makes the black about 70% opaque.
     */
    private val maskPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.argb(0xB3, 0, 0, 0) }
    private val targetRect = RectF()
    private val maskPath = Path()
    private var holder: GuideHolder? = null

    init {
        // FrameLayout skips onDraw unless this flag is cleared.
        setWillNotDraw(false)
    }

    fun setHolder(holder: GuideHolder) {
        this.holder = holder
    }

    fun show() {
        visibility = View.VISIBLE
        invalidate()
    }

    private fun updateTargetRect() {
        targetRect.setEmpty()
        val target = holder?.targetView ?: return
        // A target that is not measured yet leaves the rect empty, so the whole view is masked and
        // every touch is consumed.
        if (target.width <= 0 || target.height <= 0) return
        val targetOnScreen = IntArray(2)
        val selfOnScreen = IntArray(2)
        target.getLocationOnScreen(targetOnScreen)
        getLocationOnScreen(selfOnScreen)
        // Padding is read as left, top, right, bottom, and missing entries count as 0; for
        // example, {8, 8} widens only the left and top sides.
        val padding = holder?.padding ?: IntArray(4)
        val left = (targetOnScreen[0] - selfOnScreen[0]).toFloat()
        val top = (targetOnScreen[1] - selfOnScreen[1]).toFloat()
        targetRect.set(
            left - padding.getOrElse(0) { 0 },
            top - padding.getOrElse(1) { 0 },
            left + target.width + padding.getOrElse(2) { 0 },
            top + target.height + padding.getOrElse(3) { 0 }
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        updateTargetRect()
        maskPath.reset()
        // EVEN_ODD makes the inner rectangle a hole in the outer one.
        maskPath.fillType = Path.FillType.EVEN_ODD
        maskPath.addRect(0f, 0f, width.toFloat(), height.toFloat(), Path.Direction.CW)
        if (!targetRect.isEmpty) {
            maskPath.addRect(targetRect, Path.Direction.CW)
        }
        canvas.drawPath(maskPath, maskPaint)
    }

    // 引导期间蒙层吃掉点击，露出的区域交给下面的视图
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return !targetRect.contains(event.x, event.y)
    }
}
