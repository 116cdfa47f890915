/*
 * Extends RecyclerView and overrides the nested-scrolling dispatch methods, the nested-scrolling
 * enable flag and touch interception. Each override passes its arguments straight to the
 * RecyclerView implementation and returns that result unchanged. Alongside each call it assembles
 * a local string from its arguments or the result, and that string does not alter the value
 * returned. Scrolling, flinging and interception therefore behave as in the base class.
 */
package com.syvetor.drama.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import com.syvetor.drama.R
import kotlin.jvm.JvmOverloads
import unnamed.DimenConverter
import unnamed.StringDecoder

class NestedRecyclerView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    /**
     * Resolved once per instance during construction from the gz_dp_84 dimension resource through
     * DimenConverter.
     */
    private var minTop: Int = DimenConverter.dimenToPx((R.dimen.gz_dp_84))

    override fun dispatchNestedFling(velocityX: Float, velocityY: Float, consumed: Boolean): Boolean {
        return super.dispatchNestedFling(velocityX, velocityY, consumed)
    }

    override fun dispatchNestedPreFling(velocityX: Float, velocityY: Float): Boolean {
        return super.dispatchNestedPreFling(velocityX, velocityY)
    }

    override fun dispatchNestedPreScroll(dx: Int, dy: Int, consumed: IntArray?, offsetInWindow: IntArray?, type: Int): Boolean {
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dx +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dy +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + type

        // consumed may be null when the caller does not ask for the parent's consumption. Its two
        // slots are read only when the array is present, and they are read before super runs, so
        // they show what the caller passed in rather than what the parent consumed.
        if (consumed != null) {
            val consumedMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + consumed[0] +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + consumed[1]
        }
        // The parent chain writes its consumed distances into consumed here. The Boolean, which is
        // true when a parent took part of the scroll, is passed back untouched.
        val dispatchNestedPreScroll = super.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, type)
        val resultMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dispatchNestedPreScroll
        return dispatchNestedPreScroll
    }

    /**
     * This overload has no type argument and forwards to the matching untyped super overload
     * rather than to the typed one below, so any difference between the two is left to
     * RecyclerView.
     */
    override fun dispatchNestedScroll(dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, offsetInWindow: IntArray?): Boolean {
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dxConsumed +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dyConsumed +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dxUnconsumed +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dyUnconsumed

        return super.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow).also {
            val resultMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it
        }
    }

    /**
     * type separates touch-driven scrolling from non-touch scrolling such as a fling, using the
     * ViewCompat TYPE_TOUCH and TYPE_NON_TOUCH values, and is forwarded as given.
     */
    override fun dispatchNestedScroll(dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, offsetInWindow: IntArray?, type: Int): Boolean {
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dxConsumed +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dyConsumed +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dxUnconsumed +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dyUnconsumed +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + type

        val dispatchNestedScroll = super.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, type)
        val resultMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dispatchNestedScroll
        return dispatchNestedScroll
    }

    override fun isNestedScrollingEnabled(): Boolean {
        val isNestedScrollingEnabled = super.isNestedScrollingEnabled()
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + isNestedScrollingEnabled
        return isNestedScrollingEnabled
    }

    override fun setNestedScrollingEnabled(enabled: Boolean) {
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + "$enabled"
        super.setNestedScrollingEnabled(enabled)
    }


    override fun startNestedScroll(axes: Int, type: Int): Boolean {
        // The also block runs after super returns, so the result it sees already tells whether a
        // cooperating parent accepted the nested scroll for these axes.
        return super.startNestedScroll(axes, type).also {
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + axes +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + type +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // super makes the interception decision before the also block runs, and the block cannot
        // change it.
        return super.onInterceptTouchEvent(ev).also { intercepted ->
            ev?.also {
                // actionMasked strips the pointer index, so multi-touch events compare correctly.
                // ACTION_CANCEL, pointer down/up and other actions match no branch and do nothing.
                when (it.actionMasked) {

                    MotionEvent.ACTION_DOWN -> {
                        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + intercepted
                    }

                    MotionEvent.ACTION_MOVE -> {
                        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + intercepted
                    }

                    MotionEvent.ACTION_UP -> {
                        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + intercepted
                    }
                }
            }
        }
    }
}
