/*
 * Reports every scroll change as scrolling and reports a stop once the view has not scrolled for
 * STOP_DELAY_MS. The delay is restarted on each change.
 */
package com.syvetor.drama.view

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView

/**
 * 能通知滚动中与停止滚动的滚动视图：最后一次滚动后静止一段时间即视为停止
 */
class ScrollStateScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    NestedScrollView(context, attrs, defStyleAttr) {

    interface OnScrollStateListener {
        fun onScrollStop()
        fun onScrolling()
    }

    private var onScrollStateListener: OnScrollStateListener? = null

    private val scrollStopRunnable = Runnable { onScrollStateListener?.onScrollStop() }

    fun setOnScrollStateListener(listener: OnScrollStateListener?) {
        onScrollStateListener = listener
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        onScrollStateListener?.onScrolling()
        // Removing before posting keeps one pending stop. With changes every 16 ms the stop keeps
        // moving back, and it fires 100 ms after the last one.
        removeCallbacks(scrollStopRunnable)
        postDelayed(scrollStopRunnable, STOP_DELAY_MS)
    }

    override fun onDetachedFromWindow() {
        // Removing the pending stop here means no stop callback comes after the view has left the
        // window.
        removeCallbacks(scrollStopRunnable)
        super.onDetachedFromWindow()
    }

    companion object {
        private const val STOP_DELAY_MS = 100L
    }
}
