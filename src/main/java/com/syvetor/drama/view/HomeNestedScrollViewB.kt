/*
 * Splits vertical scrolling between this ScrollView, which holds a header area, and a nested
 * scrolling list inside the view found as drama_total_list_ll. Drags that start above that view
 * are intercepted, so this view scrolls itself. Drags from the list go through the nested scroll
 * callbacks. An upward pre-scroll moves this view first. Downward distance the list did not use
 * moves this view once the list is at its top. The shared isTabOnTheTop flag switches the tab bar
 * background when this view has no more room to scroll.
 */
package com.syvetor.drama.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ScrollView

import androidx.core.view.NestedScrollingParent3
import androidx.core.view.NestedScrollingParentHelper

import com.google.android.material.tabs.TabLayout
import com.syvetor.drama.R

import kotlin.jvm.JvmOverloads
import kotlin.math.abs
import kotlin.math.max

import unnamed.DimenConverter
import unnamed.StringDecoder

/**
 * 首页的嵌套滑动容器b
 */
class HomeNestedScrollViewB @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ScrollView(context, attrs, defStyleAttr),
    NestedScrollingParent3 {
    /**
     * Created lazily by getScrollingParentHelper on the first accepted nested scroll.
     */
    private var mScrollingParentHelper: NestedScrollingParentHelper? = null
    val TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private var dramaTotalListLl: View? = null

    private var dramaTabLayoutHeight = 0

    private var dramaTabLl: View? = null

    private var dramaTabLayout: TabLayout? = null

    //用于获取列表区域在窗口中的位置
    private val tabOutLocation = IntArray(2)

    /**
     * Remembers the last background state, so setTabOnTheTop changes the background only when the
     * state flips.
     */
    private var isTabOnTheTop = false

    /**
     * Pixel offset from the window top that the list's top is compared against.
     */
    private var mTopMargin = DimenConverter.toPixels(R.dimen.gz_dp_88)

    private var scaledTouchSlop: Int

    private var mDownY: Int = 0
    private var mDownX: Int = 0

    /**
     * True after the first ACTION_MOVE of a gesture has been judged. It is reset on ACTION_DOWN
     * and ACTION_UP.
     */
    private var isInSameEvent = false

    init {
        scaledTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop()
    }

    private fun getScrollingParentHelper(): NestedScrollingParentHelper? {
        if (mScrollingParentHelper == null) {
            mScrollingParentHelper = NestedScrollingParentHelper(this)
        }
        return mScrollingParentHelper
    }

    /**
     * Distance the list's top still sits below mTopMargin, floored at 0. For example, a window y
     * of 500 with a margin of 264 gives 236, and a window y of 200 gives 0.
     */
    private fun getTabCanScrollY(): Int {
        return max(getTabTopToWindow() - mTopMargin, 0)
    }

    /**
     * Fills the reused tabOutLocation array and returns its y entry. It returns 0 when the list
     * container was not found.
     */
    private fun getTabTopToWindow(): Int {
        dramaTotalListLl?.apply {
            this.getLocationInWindow(tabOutLocation)
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + tabOutLocation.get(1)
            return tabOutLocation.get(1)
        }
        return 0
    }

    /**
     * Needs a found list container, so a missing view never counts as being at the top.
     */
    private fun isTabScrolledTop(): Boolean {
        return dramaTotalListLl != null && getTabTopToWindow() <= mTopMargin
    }

    /**
     * 实际整个区域都可以滑动
     * @return 本次滑动消耗的距离
     */
    private fun onNestedScrollInternal(
        dy: Int, consumed: IntArray?
    ): Int {
        // ScrollView clamps scrollBy to its scroll range, so the real movement is measured from
        // scrollY. For example, at scrollY 400 with a maximum of 450, dy 100 moves only 50. That
        // 50 is added to consumed[1], and the child receives the remaining 50.
        val oldY = getScrollY()
        scrollBy(0, dy)
        val myConsumed = getScrollY() - oldY
        consumed?.apply {
            this[1] = this[1] + myConsumed
        }
        return myConsumed
    }

    /**
     * Applies the on-top background or clears it, only when the requested state differs from the
     * stored one.
     */
    private fun setTabOnTheTop(onTheTop: Boolean) {
        if (isTabOnTheTop != onTheTop) {
            isTabOnTheTop = onTheTop
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + isTabOnTheTop
            if (onTheTop) {
                dramaTabLl?.setBackgroundResource(R.drawable.drama_tab_on_top_bg)
            } else {
                dramaTabLl?.setBackground(null)
            }
        }
    }

    /**
     * canScrollVertically(-1) is true while the view can still move its content toward its start
     * (top).
     */
    private fun viewCanScrollDown(view: View): Boolean {
        return view.canScrollVertically(-1)
    }

    private fun viewCanScrollUp(view: View): Boolean {
        return view.canScrollVertically(1)
    }

    /**
     * Resolves the three child views by id once inflation has finished; all later logic skips work
     * when they are null.
     */
    public override fun onFinishInflate() {
        super.onFinishInflate()
        dramaTotalListLl = findViewById(R.id.drama_total_list_ll)
        dramaTabLayout = findViewById(R.id.drama_tab_layout)
        dramaTabLl = findViewById(R.id.drama_tab_ll)
    }

    /**
     * Decides interception only on the first move of each gesture. A mostly vertical drag whose
     * start point, in content coordinates, lies above the list's top is taken by this view.
     * Horizontal drags and drags that start on the list stay with the children.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        var ret = false
        ev?.let {
            val curX = it.x.toInt()
            val curY = it.y.toInt()
            when (it.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    mDownY = curY
                    mDownX = curX
                    isInSameEvent = false
                    // Lets ScrollView record its own down-event state; its return value is not
                    // used here.
                    super.onInterceptTouchEvent(ev)
                }

                MotionEvent.ACTION_UP -> {
                    isInSameEvent = false
                }

                MotionEvent.ACTION_MOVE -> {
                    //每次手势只在第一次移动时判断是否拦截
                    if (!isInSameEvent) {
                        val dy = curY - mDownY
                        val dx = curX - mDownX
                        if (abs(dy) > abs(dx)) {
                            dramaTotalListLl?.run {
                                val message = StringDecoder.decode(
                                    byteArrayOf(),
                                    byteArrayOf()
                                ) + this@HomeNestedScrollViewB.scrollY + StringDecoder.decode(
                                    byteArrayOf(), byteArrayOf()
                                ) + curY + StringDecoder.decode(
                                    byteArrayOf(),
                                    byteArrayOf()
                                ) + this.top
                                // Example: with scrollY 120, a touch at y 300 and a list top of
                                // 500, 420 is below 500, so the drag is intercepted. A touch at y
                                // 400 gives 520 and is left to the list.
                                if (this@HomeNestedScrollViewB.scrollY + curY < this.top) {
                                    ret = true
                                }
                            }
                        }
                        isInSameEvent = true
                    }
                }

                else -> {}
            }
        }
        return ret
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        dramaTotalListLl?.run {
            val layoutParams = this.layoutParams
            // Makes the list container exactly as tall as this view. The guard avoids setting
            // layoutParams again on every measure pass.
            if (layoutParams.height != this@HomeNestedScrollViewB.measuredHeight) {
                layoutParams.height = this@HomeNestedScrollViewB.measuredHeight
                this.layoutParams = layoutParams
                val message = StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ) + this@HomeNestedScrollViewB.measuredHeight
            }
        }

        dramaTabLayout?.run {
            dramaTabLayoutHeight = this.measuredHeight
        }

        StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
    }

    override fun onNestedPreScroll(
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int
    ) {
        if (dramaTotalListLl == null) {
            return
        }
        // For positive dy this view scrolls before the list.
        if (isScrollUp(dy)) {
            val scrollY = onNestedScrollInternal(dy, consumed)
            // Zero consumed means this view cannot scroll further, so the tab is marked as on top
            // and all of dy passes to the list.
            if (scrollY <= 0) {
                setTabOnTheTop(true)
            }
        }
    }

    /**
     * Fling callbacks return false, so flings are left to the child.
     */
    override fun onNestedFling(target: View, velocityX: Float, velocityY: Float, consumed: Boolean): Boolean {
        return false
    }

    override fun onNestedPreFling(target: View, velocityX: Float, velocityY: Float): Boolean {
        return false
    }

    override fun onNestedScroll(
        target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int,
        dyUnconsumed: Int, type: Int
    ) {
    }

    override fun onNestedScroll(
        target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int,
        dyUnconsumed: Int, type: Int, consumed: IntArray
    ) {
        // Negative leftover dy moves this view only after the list can no longer scroll toward its
        // top; the tab then leaves the on-top state.
        if (isScrollDown(dyUnconsumed)) {
            if (!viewCanScrollDown(target)) {
                onNestedScrollInternal(dyUnconsumed, consumed)
                setTabOnTheTop(false)
            }
        }
    }

    /**
     * Accepts every nested scroll, for any axes and input type.
     */
    override fun onStartNestedScroll(
        child: View,
        target: View,
        axes: Int,
        type: Int
    ): Boolean {
        return true
    }

    override fun onNestedScrollAccepted(child: View, target: View, axes: Int, type: Int) {
        getScrollingParentHelper()?.onNestedScrollAccepted(child, target, axes, type)
    }

    override fun onStopNestedScroll(target: View, type: Int) {
        getScrollingParentHelper()?.onStopNestedScroll(target, type)
    }

    /**
     * Negative dy means scrolling toward the content's start.
     */
    private fun isScrollDown(dy: Int): Boolean {
        return dy < 0
    }

    private fun isScrollUp(dy: Int): Boolean {
        return dy > 0
    }
}
