/*
 * A FrameLayout that decides, inside onInterceptTouchEvent, which gestures it takes from its
 * children. ACTION_DOWN records the start point. Each ACTION_MOVE compares the step since the last
 * move against the touch slop and sets the intercepting flag, but always lets the move pass
 * through. ACTION_UP measures the total offset from the down point: a tap runs tapAction, mostly
 * horizontal drags are consumed, and vertical swipes longer than verticalThreshold go to the
 * child. The fields carry state from one event of a gesture to the next, so events must arrive in
 * order.
 */
package com.syvetor.drama.play.csj

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import com.blankj.utilcode.util.ScreenUtils
import kotlin.math.abs
import unnamed.StringDecoder

class CsjPlayView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    /**
     * The platform's scaled touch slop in pixels, compared against the weighted offsets below.
     */
    private var touchSlop: Int
    private var downX = 0f
    private var downY = 0f
    /**
     * Runs on ACTION_UP when neither weighted offset from the down point exceeds the slop; that UP
     * is then consumed.
     */
    var tapAction: Runnable? = null
    /**
     * Set on each move and reset on down. It is read only at UP, and only for short swipes where
     * the vertical offset outweighs the horizontal one.
     */
    private var intercepting = false
    private var lastX = 0f
    private var lastY = 0f
    /**
     * A quarter of the screen height until the first layout replaces it with a quarter of this
     * view's height.
     */
    private var verticalThreshold = ScreenUtils.getScreenHeight() / 4

    init {
        val configuration = ViewConfiguration.get(context)
        touchSlop = configuration.scaledTouchSlop
    }

    // Taps run tapAction and are consumed; drags are intercepted unless they are clearly vertical
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if (ev == null) {
            return false
        }
        when (ev.action) {
            // Clearing the flag and both point pairs starts each gesture fresh.
            MotionEvent.ACTION_DOWN -> {
                intercepting = false
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                downX = ev.x
                downY = ev.y
                lastX = ev.x
                lastY = ev.y
            }

            // This branch never returns true; it falls through to return false, so children keep
            // getting the moves and only the flag is recorded.
            MotionEvent.ACTION_MOVE -> {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                // The step is measured from the previous move, not from the down point.
                val duX = ev.x - lastX
                val duY = ev.y - lastY
                // Horizontal movement is weighted at half
                val slopeX = abs(duX) * 0.5f
                val slopeY = abs(duY) * 1f

                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + touchSlop
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + duX
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + slopeX
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + duY
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + slopeY

                // The last point is updated before the checks so the next move measures only its
                // own step.
                lastX = ev.x
                lastY = ev.y

                // Example with touchSlop 16: a step of dx 40, dy 10 gives slopeX 20, slopeY 10, so
                // 10 < 60 sets intercepting. A step of dx 20, dy 40 gives slopeX 10, slopeY 40;
                // that is not above 50 and not below 30, and slopeX 10 < 16, so it is cleared.
                if (slopeX > touchSlop || slopeY > touchSlop) {
                    if (slopeY > 5 * slopeX) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        intercepting = false
                    } else if (slopeY < slopeX * 3) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        intercepting = true
                    } else if (slopeY < slopeX) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        intercepting = true
                    } else if (slopeX < touchSlop) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        intercepting = false
                    } else if (slopeX > touchSlop * 1.5) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        intercepting = true
                    } else {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        intercepting = false
                    }
                } else {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    // A step inside the slop on both axes marks the gesture interceptable, so a
                    // gesture whose last move was this small is consumed at UP if it is a short
                    // vertical swipe.
                    intercepting = true
                }
            }

            MotionEvent.ACTION_UP -> {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                // Total offset since ACTION_DOWN
                val duX = ev.x - downX
                val duY = ev.y - downY
                val slopeX = abs(duX) * 0.5f
                val slopeY = abs(duY) * 1f
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + touchSlop
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + duX
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + slopeX
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + duY
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + slopeY
                // Example with slop 16: dx 10, dy 8 gives slopeX 5, slopeY 8, so this is a tap; dx
                // 60, dy 20 gives slopeX 30, slopeY 20, so it returns true.
                if (slopeX > touchSlop || slopeY > touchSlop) {
                    if (slopeY > slopeX) {
                        // Long vertical swipes go to the child view
                        if (slopeY > verticalThreshold) {
                            // With a view 2000px tall, the threshold is 500, so a 600px vertical
                            // swipe is left to the child.
                            return false
                        }
                        // Shorter vertical swipes follow whatever the last move decided.
                        return intercepting
                    }
                    return true
                } else {
                    tapAction?.run()
                    return true
                }
            }
        }
        // Cancel and any other action never intercept.
        return false
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // This runs after super lays out the children, so height holds the current size; for
        // example, 1600 gives a threshold of 400.
        verticalThreshold = height / 4
    }
}
