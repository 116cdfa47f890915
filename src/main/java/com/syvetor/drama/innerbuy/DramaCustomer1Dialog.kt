/*
 * A full-screen overlay with two stacked panels: the first slides up from the bottom holding a web
 * fragment, and its button swaps in the second panel, which shows a rules fragment for the chosen
 * goods item and a button locked behind a three-second countdown. showOneFragment must run before
 * show, since it stores the host activity that show and the hide animations use to attach
 * fragments and recolor the navigation bar. show resets both panels and animates the first in,
 * while hideWithAnimation slides out whichever panel is visible and then hides the whole view. The
 * stored item and tracking id are passed to TrackingHelper on entry, on switching panels and on
 * the final close, where closeCallback also runs.
 */
package com.syvetor.drama.innerbuy

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.syvetor.drama.R
import com.syvetor.drama.constant.DramaRouterPath
import kotlin.jvm.JvmOverloads
import unnamed.DimenConverter
import unnamed.StringDecoder
import unnamed.TrackingHelper
import unnamed.UserInfo2

@SuppressLint("")
class DramaCustomer1Dialog @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    /**
     * Views resolve on first use, so none may be read before the layout is inflated at the start
     * of init.
     */
    private val viewTwo: View by lazy { findViewById(R.id.view_two) }
    private val twoVClose: View by lazy { findViewById(R.id.two_v_close) }
    private val viewOne: View by lazy { findViewById(R.id.view_one) }
    private val viewTwoButton: TextView by lazy { findViewById(R.id.view_two_button) }
    private val viewOneTitle: TextView by lazy { findViewById(R.id.view_one_title) }
    private val viewOneButton: TextView by lazy { findViewById(R.id.view_one_button) }
    private val oneVClose: View by lazy { findViewById(R.id.one_v_close) }
    private val viewTwoTitle: TextView by lazy { findViewById(R.id.view_two_title) }

    private var activity: FragmentActivity?= null
    private var countdownSeconds = 3
    /**
     * Bound to the main looper so countdown ticks run on the UI thread and may update the button.
     */
    private val countdownHandler by lazy {
        Handler(Looper.getMainLooper())
    }

    init {
        inflate(context, R.layout.gz_dialog_drama_customer_1, this)

        // Makes the overlay consume taps so they don't fall through to views beneath it while it
        // is shown.
        isClickable = true

        // 绑定关闭
        oneVClose.setOnClickListener {
            hideWithAnimation()
        }

        viewOneButton.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Switching panels restarts the countdown from 3 with the button dimmed to half opacity.
        viewOneButton.setOnClickListener{
            viewOne.visibility = View.INVISIBLE
            viewTwo.visibility = View.VISIBLE

            TrackingHelper.trackPageView(currentItem, trackingId)

            // 初始化倒计时
            countdownSeconds = 3
            viewTwoButton.alpha = 0.5f
            updateCountdown()
        }


        // Taps do nothing until the countdown reaches 0; then the overlay hides at once without
        // animation, closeCallback runs and the exit is tracked.
        viewTwoButton.setOnClickListener {
            if (countdownSeconds == 0) {
                visibility = View.INVISIBLE
                closeCallback?.run()
                TrackingHelper.trackPageExit(currentItem, trackingId)
            }
        }
        
        // 绑定第二面板关闭
        twoVClose.setOnClickListener {
            hideWithAnimation()
        }


        val appName = AppUtils.getAppName()
        viewOneTitle.text = appName + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + appName + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        viewTwoTitle.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        viewTwoButton.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        
        // 默认隐藏整个视图
        visibility = View.INVISIBLE
    }

    /**
     * These are declared after init, so their null initializers run after it; init must not assign
     * them or the values would be overwritten.
     */
    private var closeCallback: Runnable? = null

    private var currentItem: UserInfo2.MemberInfo.MemberGoods? = null
    private var trackingId:String? = null

    /**
     * Keeps the activity that later calls rely on and loads the first panel's web fragment for
     * DramaRouterPath.mainUrl; commitAllowingStateLoss lets the replace go through even after the
     * activity has saved its state.
     */
    fun showOneFragment(activity: FragmentActivity, closeCallback: Runnable) {
        this.closeCallback = closeCallback
        this.activity = activity

        val fragment: Fragment =  ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), DramaRouterPath.mainUrl)
            .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false).navigation() as Fragment

        activity.supportFragmentManager.beginTransaction().replace(R.id.view_one_webView, fragment).commitAllowingStateLoss()
    }

    /**
     * When item is null no rules fragment is attached, but the overlay is still shown and the
     * entry tracked; without an earlier showOneFragment the activity is null and the fragment and
     * bar color steps are skipped.
     */
    fun show(item: UserInfo2.MemberInfo.MemberGoods?,trackingId:String) {
        this.currentItem = item
        this.trackingId = trackingId


        if (item != null) {
            val fragment: Fragment = ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), DramaRouterPath.buildRulesUrl(item.commodityId))
                    .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false).navigation() as Fragment

            activity?.supportFragmentManager?.beginTransaction()?.replace(R.id.view_two_webView, fragment)?.commitAllowingStateLoss()
        }
        
        // 设置初始状态
        visibility = View.VISIBLE
        // The first panel starts the gz_dp_400 dimension below its place and slides up to 0 over
        // 300 ms; viewTwo is reset to 0 because a previous hide left it shifted down by its own
        // height.
        viewOne.translationY = DimenConverter.getDimension(R.dimen.gz_dp_400).toFloat()
        viewOne.visibility = View.VISIBLE
        viewTwo.translationY = 0f
        viewTwo.visibility = View.INVISIBLE
        
        activity?.let {
            BarUtils.setNavBarColor(it, ContextCompat.getColor(context, R.color.color_ffffff))
        }
        // 底部动画显示viewOne
        viewOne.animate().cancel()
        // ViewPropertyAnimator keeps its listener between animations, so clearing it stops an
        // earlier hide's end callback from making the overlay invisible right after it is shown.
        viewOne.animate().setListener(null)
        viewOne.animate()
                .translationY(0f)
                .setDuration(300)
                .start()

        TrackingHelper.trackPageEntry(currentItem, this.trackingId)

    }
    
    /**
     * 隐藏当前显示的面板
     * @return 是否成功隐藏
     */
    fun hideWithAnimation(): Boolean {
        // Returns true when a hide animation was started and false when the overlay or both panels
        // were already hidden.
        if (visibility == VISIBLE) {
            // viewTwo is checked first because the first panel is made invisible when the second
            // appears; either branch slides the panel down, then hides the overlay and sets the
            // navigation bar back to black.
            if (viewTwo.visibility == VISIBLE) {
                // 如果第二面板显示，则隐藏它
                viewTwo.animate().cancel()
                viewTwo.animate().setListener(null)
                viewTwo.animate()
                        .translationY(viewTwo.height.toFloat())
                        .setDuration(300)
                        .setListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator?) {
                                super.onAnimationEnd(animation)
                                visibility = View.INVISIBLE
                                activity?.let {
                                    BarUtils.setNavBarColor(it, ContextCompat.getColor(context, R.color.color_000000))
                                }
                            }
                        })
                        .start()
                return true
            } else if (viewOne.visibility == VISIBLE) {
                // 如果webview面板显示，则隐藏它
                viewOne.animate().cancel()
                viewOne.animate().setListener(null)
                viewOne.animate()
                        .translationY(DimenConverter.getDimension(R.dimen.gz_dp_400).toFloat())
                        .setDuration(300)
                        .setListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator?) {
                                super.onAnimationEnd(animation)
                                visibility = View.INVISIBLE
                                activity?.let {
                                    BarUtils.setNavBarColor(it, ContextCompat.getColor(context, R.color.color_000000))
                                }
                            }
                        })
                        .start()
                return true
            }
        }
        return false
    }
    
    /**
     * Example: starting at 3 the button shows text with 3, then 2 and 1 a second apart; the fourth
     * call, at 0, sets the final text and full opacity. Removing pending callbacks first keeps a
     * restarted countdown from running two chains of ticks at once.
     */
    private fun updateCountdown() {
        if (countdownSeconds == 0) {
            viewTwoButton.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            viewTwoButton.alpha = 1f
        } else {
            viewTwoButton.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + countdownSeconds + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            countdownHandler.removeCallbacksAndMessages(null)

            countdownHandler.postDelayed({
                countdownSeconds--

                updateCountdown()
            }, 1000)
        }
    }

}
