/*
 * A ScrollView that acts as nested-scrolling parent for the list container and tab layout it finds
 * after inflation. On upward pre-scroll it scrolls itself first and leaves only the rest to the
 * child. On downward scroll it takes whatever the child could not use once the child is at its own
 * top. onMeasure makes the container as tall as the ScrollView, and setTabOnTheTop switches the
 * tab background as the ScrollView reaches or leaves the end of its range. Touch interception
 * claims vertical drags that start above the list.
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
import kotlin.math.abs
import kotlin.math.max
import unnamed.DimenConverter
import unnamed.StringDecoder

/**
 * Children处理响应的嵌套滑动事件
 * 处理Children内部嵌套滑动
 * 父布局接受嵌套滑动事件
 */
class HomeNestedScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ScrollView(context, attrs, defStyleAttr), NestedScrollingParent3 {
    val TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private var mScrollingParentHelper: NestedScrollingParentHelper? = null
    private var dramaTotalListLl: View? = null
    private var dramaTabLayout: TabLayout? = null
    private var dramaTabLayoutHeight = 0
    /**
     * Window y offset used by isTabScrolledTop and getTabCanScrollY as the line the container's
     * top is measured against.
     */
    private var mTopMargin = DimenConverter.dimenToPx(R.dimen.gz_dp_88)
    private val tabOutLocation = IntArray(2)
    private var scaledTouchSlop = 0
    private var mDownX = 0
    private var mDownY = 0
    /**
     * Set on the first MOVE after DOWN so the drag direction is judged once per gesture. Later
     * MOVEs return false at once.
     */
    private var isInSameEvent = false
    /**
     * Cached so the tab background changes only on a real transition, not on every scroll step.
     */
    private var isTabOnTheTop = false

    init {
        scaledTouchSlop =
            ViewConfiguration.get(context).scaledTouchSlop  // 系统最小滑动距离
    }

    private fun getScrollingParentHelper(): NestedScrollingParentHelper? {
        if (mScrollingParentHelper == null) {
            mScrollingParentHelper = NestedScrollingParentHelper(this)
        }
        return mScrollingParentHelper
    }

    /**
     * Accepts every nested scroll, whatever its axes and type.
     */
    override fun onStartNestedScroll(child: View, target: View, axes: Int, type: Int): Boolean {
        return true
    }

    override fun onNestedScrollAccepted(child: View, target: View, axes: Int, type: Int) {
        getScrollingParentHelper()?.onNestedScrollAccepted(child, target, axes, type)
    }

    /**
     * Clears the axes the helper recorded on accept, so getNestedScrollAxes no longer reports an
     * active scroll.
     */
    override fun onStopNestedScroll(target: View, type: Int) {
        //critical step!
        getScrollingParentHelper()?.onStopNestedScroll(target, type)
    }

    /**
     * Returning false here and in onNestedPreFling leaves all flings to the child.
     */
    override fun onNestedFling(
        target: View, velocityX: Float, velocityY: Float, consumed: Boolean
    ): Boolean {
        return false
    }

    override fun onNestedPreFling(target: View, velocityX: Float, velocityY: Float) = false

    /**
     * Left empty, because the overload below that takes consumed does the work.
     */
    override fun onNestedScroll(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int
    ) {
    }

    /**
     * 向下滚动
     */
    private fun isScrollDown(dy: Int) = dy < 0

    /**
     * 向上滚动
     */
    private fun isScrollUp(dy: Int) = dy > 0

    /**
     * canScrollVertically(1) checks movement toward the content end, which matches a finger moving
     * up. The -1 check below matches a finger moving down.
     */
    private fun viewCanScrollUp(view: View) = view.canScrollVertically(1)

    private fun viewCanScrollDown(view: View) = view.canScrollVertically(-1)

    override fun onNestedScroll(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int,
        consumed: IntArray
    ) {
        // Example: the child is at its top and leaves dyUnconsumed -30. The ScrollView scrolls
        // back by up to 30, and the negative amount is added to consumed[1].
        if (isScrollDown(dyUnconsumed)
            && !viewCanScrollDown(target)
        ) {
            //向下滚动直至view内部可上下滚动的子view禁止更一步滚动
            onNestedScrollInternal(dyUnconsumed, consumed)
            setTabOnTheTop(false)
        }
    }

    /**
     * Without the container there is nothing to pin, so the child receives the whole scroll.
     */
    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        if (dramaTotalListLl == null) {
            return
        }

        // 向上滚动
        if (isScrollUp(dy)) {
            //ScrollView 需要继续滚动，若无法继续滚动，则表明父结构未真正消费此次向上滚动事件
            val scrollDistance = onNestedScrollInternal(dy, consumed)
            // Example: dy 40 with 15 px of ScrollView range left consumes 15, and the child gets
            // 25. Once no range is left, 0 comes back and the tab is marked as on top.
            if (scrollDistance <= 0) {
                //ScrollView 无法继续向上滚动时，表示列表处于顶部
                setTabOnTheTop(true)
            }
        }
    }

    /**
     * 自身滚动 dy，并把实际滚动的距离累加到 consumed[1]
     */
    private fun onNestedScrollInternal(dy: Int, consumed: IntArray?): Int {
        // scrollBy clamps to the scroll range, so the real movement is read from scrollY and may
        // be smaller than dy, or 0.
        val oldScrollY = scrollY
        scrollBy(0, dy)
        val myConsumed = scrollY - oldScrollY
        consumed?.let { it[1] += myConsumed }
        return myConsumed
    }

    /**
     * Returns the container's y in the window, or 0 when there is no container. tabOutLocation is
     * reused to avoid allocating an array on each call.
     */
    private fun getTabTopToWindow(): Int {
        dramaTotalListLl?.let { total ->
            total.getLocationInWindow(tabOutLocation)
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + tabOutLocation[1]
            return tabOutLocation[1]
        }
        return 0
    }

    private fun isTabScrolledTop(): Boolean {
        return dramaTotalListLl != null && getTabTopToWindow() <= mTopMargin
    }

    /**
     * Distance left before the container's top reaches mTopMargin, never below 0. Example: top 300
     * and margin 88 gives 212.
     */
    private fun getTabCanScrollY(): Int {
        return max(getTabTopToWindow() - mTopMargin, 0)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Looked up once. If an id is missing the field stays null, and every feature that needs
        // it is skipped.
        dramaTotalListLl = findViewById(R.id.drama_total_list_ll)
        dramaTabLayout = findViewById(R.id.drama_tab_layout)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        ev?.let {
            val x = ev.x.toInt()
            val y = ev.y.toInt()
            when (ev.actionMasked) {
                // The super call lets ScrollView record its own DOWN state. Its result is
                // discarded, so DOWN is never intercepted here.
                MotionEvent.ACTION_DOWN -> {
                    mDownY = y
                    mDownX = x
                    isInSameEvent = false
                    // 把它传给父类处理。
                    super.onInterceptTouchEvent(ev)
                }

                MotionEvent.ACTION_MOVE -> {
                    if (isInSameEvent) {
                        return false
                    }
                    isInSameEvent = true
                    val yD = y - mDownY
                    val xD = x - mDownX

                    // 判断滑动方向
                    if (abs(yD) > abs(xD)) {
                        dramaTotalListLl?.let { total ->
                            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + scrollY +
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + y +
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + total.top
                            // scrollY + y turns the touch into content coordinates. Example:
                            // scrollY 100, y 150 and total.top 400 gives 250 < 400, so the drag
                            // began above the list and the ScrollView takes it.
                            if (scrollY + y < total.top) {
                                // 触摸点在列表顶部之上，直接拦截
                                return true
                            }
                        }
                    }
                }

                MotionEvent.ACTION_UP -> {
                    isInSameEvent = false
                    return false
                }
            }
        }
        // Other actions such as CANCEL, and horizontal or in-list drags, go to the children.
        return false
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        //让列表高度与 ScrollView 的测量高度一致
        dramaTotalListLl?.let { total ->
            val layoutParams = total.layoutParams
            // Assigning layoutParams requests a new layout, so checking for a change first keeps
            // each measure pass from starting another one.
            if (layoutParams.height != measuredHeight) {
                layoutParams.height = measuredHeight
                total.layoutParams = layoutParams
                val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + measuredHeight
            }
        }

        dramaTabLayout?.let {
            dramaTabLayoutHeight = it.measuredHeight
        }

        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    private fun setTabOnTheTop(onTheTop: Boolean) {
        if (isTabOnTheTop != onTheTop) {
            isTabOnTheTop = onTheTop
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + isTabOnTheTop
            if (onTheTop) {
                dramaTabLayout?.setBackgroundResource(R.drawable.drama_tab_on_top_bg)
            } else {
                dramaTabLayout?.background = null
            }
        }
    }
}
