/*
 * Shows a header strip with a balance counter, a level or experience counter, an avatar and a
 * withdraw entry, and animates rewards flying into it. showAward decides whether the guide overlay
 * is shown and picks the start coordinates for the flights. It then passes to showBalanceInfo,
 * which updates the texts, pulses the counters through playHintAnimation and launches three
 * staggered waves of flying icons through playRewardAnimation. refresh loads balance, withdraw and
 * user data asynchronously and binds the avatar and withdraw click listeners. The withdraw click
 * reads the guide visibility that showAward sets and clears it through resetGuideState.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.ActivityUtils
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.datacenter.UserCenter
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.web.DramaCommonWebView
import unnamed.ChannelChecker
import unnamed.DecimalMath
import unnamed.DimenConverter
import unnamed.DramaBalanceView
import unnamed.GlideRequestProvider
import unnamed.GuideHolder
import unnamed.StringDecoder
import unnamed.UserProfile3
import unnamed.ViewBounds

class DramaBalanceView2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), DramaBalanceView {
    /**
     * Pixel value of the gz_dp_64 dimension, read through dp64 as the distance the "+N" tip slides
     * up in playHintAnimation. It must stay declared above dp64, because property initializers run
     * from top to bottom and the delegate of dp64 reads this field.
     */
    private val dp64Lazy: Lazy<Float> = lazy {
        DimenConverter.dimenToPx(com.syvetor.drama.R.dimen.gz_dp_64).toFloat()
    }
    /**
     * Maps a view to the AnimatorSet currently driving it, so a new pulse on the same view cancels
     * the old one first and detaching can cancel them. Entries are replaced per view but never
     * removed.
     */
    private val animatorMap = HashMap<View, AnimatorSet>()
    /**
     * These lazy lookups resolve children of the layout inflated in init, so none of them may be
     * read before that inflate has run.
     */
    private val ticketNumLayout: ViewGroup by lazy {
        findViewById(com.syvetor.drama.R.id.ll_ticket_num)
    }
    private val ticketNumIcon: ImageView by lazy {
        findViewById(com.syvetor.drama.R.id.iv_ticket_num)
    }
    private val ticketNumText: TextView by lazy {
        findViewById(com.syvetor.drama.R.id.tv_ticket_num)
    }
    private val balanceNumLayout: ViewGroup by lazy {
        findViewById(com.syvetor.drama.R.id.ll_balance_num)
    }
    private val balanceAddTip: View by lazy {
        findViewById(com.syvetor.drama.R.id.ll_balance_add_tip)
    }
    private val expAddTip: View by lazy {
        findViewById(com.syvetor.drama.R.id.ll_exp_add_tip)
    }
    private val expAddIcon: ImageView by lazy {
        findViewById(com.syvetor.drama.R.id.iv_exp_add)
    }
    private val expAddText: TextView by lazy {
        findViewById(com.syvetor.drama.R.id.tv_exp_add)
    }
    private val balanceAddUnitText: TextView by lazy {
        findViewById(com.syvetor.drama.R.id.tv_balance_add_unit)
    }

    private val balanceAddIcon: ImageView by lazy {
        findViewById(com.syvetor.drama.R.id.iv_balance_add)
    }
    private val balanceNumIcon: ImageView by lazy {
        findViewById(com.syvetor.drama.R.id.iv_balance_num)
    }
    private val balanceNumText: TextView by lazy {
        findViewById(com.syvetor.drama.R.id.tv_balance_num)
    }
    private val balanceNumUnitText: TextView by lazy {
        findViewById(com.syvetor.drama.R.id.tv_balance_num_unit)
    }
    private val balanceAddText: TextView by lazy {
        findViewById(com.syvetor.drama.R.id.tv_balance_add)
    }
    private val userHeadIcon: ImageView by lazy {
        findViewById(com.syvetor.drama.R.id.user_head_iv)
    }
    private val withdrawalsText: TextView by lazy {
        findViewById(com.syvetor.drama.R.id.withdrawals)
    }
    private val ticketTitleText: TextView by lazy {
        findViewById(com.syvetor.drama.R.id.tv_ticket_title)
    }
    private val nextWithdrawHintLeftText: TextView by lazy {
        findViewById(com.syvetor.drama.R.id.tv_next_withdraw_hint_left)
    }
    private val nextWithdrawHintRightText: TextView by lazy {
        findViewById(com.syvetor.drama.R.id.tv_next_withdraw_hint_right)
    }
    private val nextWithdrawHintLayout: ViewGroup by lazy {
        findViewById(com.syvetor.drama.R.id.rl_next_withdraw_hint)
    }
    private val nextWithdrawHintMiddleLayout: LinearLayout by lazy {
        findViewById(com.syvetor.drama.R.id.ll_next_withdraw_hint_middle)
    }
    private val guideView: GuideView2 by lazy {
        findViewById(com.syvetor.drama.R.id.guide_view2)
    }
    private val balanceNumView: View by lazy {
        findViewById(com.syvetor.drama.R.id.v_balance_num)
    }
    private val fingerGuideView: LottieAnimationView by lazy {
        findViewById(com.syvetor.drama.R.id.finger_guide_view)
    }
    private val aniLeftView: View by lazy {
        findViewById(com.syvetor.drama.R.id.iv_ani_left)
    }
    private val aniRightView: View by lazy {
        findViewById(com.syvetor.drama.R.id.iv_ani_right)
    }
    /**
     * Digit image sizes for showWithdrawHint: 7 px wide for a decimal point, 14 px wide for any
     * other character, and 22 px tall for all of them.
     */
    private val dp7 = DimenConverter.dimenToPx(com.syvetor.drama.R.dimen.gz_dp_7)
    private val dp14 = DimenConverter.dimenToPx(com.syvetor.drama.R.dimen.gz_dp_14)
    private val dp22 = DimenConverter.dimenToPx(com.syvetor.drama.R.dimen.gz_dp_22)
    /**
     * Set through setWithdrawEnabled; while false, taps on the withdraw text are ignored. It
     * starts as true.
     */
    private var clickEnabled = true
    /**
     * Guide target passed to GuideView2 in showAward, wrapping balanceNumLayout. The four pixel
     * values come from the 8, 26, 8 and 26 dp dimensions, in that order.
     */
    private val dramaHolderBUIDone2: GuideHolder by lazy {
        GuideHolder(
            balanceNumLayout,
            intArrayOf(
                DimenConverter.dimenToPx(com.syvetor.drama.R.dimen.gz_dp_8),
                DimenConverter.dimenToPx(com.syvetor.drama.R.dimen.gz_dp_26),
                DimenConverter.dimenToPx(com.syvetor.drama.R.dimen.gz_dp_8),
                DimenConverter.dimenToPx(com.syvetor.drama.R.dimen.gz_dp_26)
            )
        )
    }
    /**
     * Becomes true once refresh or the post-login callback loads a remote avatar; while it is
     * true, taps on the avatar do nothing.
     */
    private var hasUserHead = false
    /**
     * Created once and then reused, so removeCallbacks in showWithdrawHint can match and cancel
     * the fade-out that is still pending.
     */
    private var hideHintRunnable: Runnable? = null

    init {
        // Attaches the layout to this FrameLayout; every lazy view lookup below depends on this
        // running first.
        View.inflate(context, com.syvetor.drama.R.layout.gz_drama_balance_2, this)
        // 运营模式为 5 时隐藏 ticket 数量
        OperateModeUtil.getInstance().getOperateMode { operateMode ->
            if (operateMode == OperateModeUtil.MODE_LOTTERY_WITHDRAW) {
                // INVISIBLE rather than GONE keeps the counter's space reserved in the layout.
                ticketNumLayout.visibility = INVISIBLE
            } else {
                ticketNumLayout.visibility = VISIBLE
            }
        }
        balanceNumUnitText.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        balanceAddUnitText.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        withdrawalsText.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        ticketTitleText.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        nextWithdrawHintLeftText.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        nextWithdrawHintRightText.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    override fun showWithdrawHint() {
        // When the next withdrawable amount arrives as null, the hint is left unchanged. Otherwise
        // each character of the amount string becomes one ImageView; for example, "1.5" gives
        // three images 14, 7 and 14 px wide, each 22 px tall.
        DataCenter.getInstance().nextBalanceCouldWithdraw {
            it?.let {
                val hahaha = it.amount.toCharArray()
                // Clears the digits from the previous call so the new amount is not appended after
                // them.
                nextWithdrawHintMiddleLayout.removeAllViews()
                hahaha.forEach {
                    nextWithdrawHintMiddleLayout.addView(ImageView(context).apply {
                        layoutParams = LinearLayout.LayoutParams(
                            if (it == '.') dp7 else dp14,
                            dp22
                        )
                        scaleType = ImageView.ScaleType.FIT_XY
                        setImageResource(getDigitDrawable(it))
                    })
                }
                // Each call restarts the timer, because the earlier post is removed before
                // reposting. The hint therefore fades out over 300 ms, starting 3000 ms after the
                // most recent call.
                if (hideHintRunnable == null) {
                    hideHintRunnable = Runnable {
                        nextWithdrawHintLayout
                            .animate()
                            .alpha(0f)
                            .setDuration(300)
                            .start()
                    }
                }
                // Posting and removal go through the same view and the same Runnable instance,
                // which is what lets removeCallbacks find the earlier post.
                nextWithdrawHintMiddleLayout.removeCallbacks(hideHintRunnable)
                nextWithdrawHintMiddleLayout.postDelayed(hideHintRunnable, 3000)
                nextWithdrawHintLayout
                    .animate()
                    .alpha(1f)
                    .setDuration(300)
                    .start()
            }
        }
    }

    @DrawableRes
    private fun getDigitDrawable(digit: Char): Int {
        return when (digit) {
            '0' -> com.syvetor.drama.R.drawable.drama_next_withdraw_hint_0
            '1' -> com.syvetor.drama.R.drawable.drama_next_withdraw_hint_1
            '2' -> com.syvetor.drama.R.drawable.drama_next_withdraw_hint_2
            '3' -> com.syvetor.drama.R.drawable.drama_next_withdraw_hint_3
            '4' -> com.syvetor.drama.R.drawable.drama_next_withdraw_hint_4
            '5' -> com.syvetor.drama.R.drawable.drama_next_withdraw_hint_5
            '6' -> com.syvetor.drama.R.drawable.drama_next_withdraw_hint_6
            '7' -> com.syvetor.drama.R.drawable.drama_next_withdraw_hint_7
            '8' -> com.syvetor.drama.R.drawable.drama_next_withdraw_hint_8
            '9' -> com.syvetor.drama.R.drawable.drama_next_withdraw_hint_9
            '.' -> com.syvetor.drama.R.drawable.drama_next_withdraw_hint_point
            else -> com.syvetor.drama.R.drawable.drama_next_withdraw_hint_point
        }
    }

    override fun setWithdrawEnabled(enabled: Boolean) {
        // Gates only the withdraw text click; the avatar click is not affected by this flag.
        this.clickEnabled = enabled
    }

    override fun showAward(
        viewGroup: ViewGroup?,
        rightExpBackgroundLocation: IntArray?,
        balanceIconLocation: IntArray?,
        userProfile: UserProfile3
    ) {

        // When hasShownGuide is true, the guide and the finger animation become visible at once,
        // and an event is sent to the floating web window. After 300 ms the highlight background
        // is set, the holder is attached and the Lottie animation plays. During that 300 ms the
        // guide is already VISIBLE, so onBackPressed already consumes back presses.
        if (userProfile.hasShownGuide) {
            balanceNumLayout.isClickable = true
            guideView.visibility = View.VISIBLE
            fingerGuideView.visibility = View.VISIBLE
            DramaCommonWebView.getFloatWindow().sendEvent("")
            guideView.postDelayed({
                balanceNumView.setBackgroundResource(com.syvetor.drama.R.drawable.drama_detail_top_ticket_blance_hint3)
                guideView.setHolder(dramaHolderBUIDone2)
                guideView.show()
                fingerGuideView.playAnimation()
            }, 300)
        } else {
            // Otherwise the default background is restored and the guide is removed from layout.
            balanceNumView.setBackgroundResource(com.syvetor.drama.R.drawable.drama_detail_top_ticket_blance_hint2)
            guideView.visibility = View.GONE
        }
        var rightLocation: IntArray? = rightExpBackgroundLocation
        var balanceLocation: IntArray? = balanceIconLocation
        // When the caller passes neither location and the user is logged in, the on-screen bounds
        // of aniRightView and aniLeftView serve as start points. If only one location is null, it
        // passes through as null, and playRewardAnimation skips that flight.
        if (rightExpBackgroundLocation == null && balanceIconLocation == null && userProfile.isLoggedIn) {
            rightLocation =
                ViewBounds.getViewBounds(aniRightView)
            balanceLocation = ViewBounds.getViewBounds(aniLeftView)
        }
        showBalanceInfo(
            viewGroup,
            rightLocation,
            balanceLocation,
            userProfile
        )
    }

    override fun onBackPressed(): Boolean {
        // Consumes back presses while the guide is visible. Nothing here hides the guide, so back
        // stays consumed until resetGuideState runs.
        if (guideView.visibility == View.VISIBLE) {
            return true
        }
        return false
    }

    private fun showBalanceInfo(
        viewGroup: ViewGroup?,
        rightExpBackgroundLocation: IntArray?,
        balanceIconLocation: IntArray?,
        userProfile: UserProfile3
    ) {
        // Bounds of the two counter icons, captured before any change, serve as the landing
        // targets of the experience and balance flights.
        val fromLocation = ViewBounds.getViewBounds(ticketNumIcon)
        val toLocation = ViewBounds.getViewBounds(balanceNumIcon)
        // The counter shows userProfile.phoneNumber, and the "+" tip shows userProfile.sessionKey;
        // the balance roll below starts from their difference.
        balanceNumText.text = userProfile.phoneNumber.toString()
        balanceNumUnitText.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        balanceAddText.text = "+" + userProfile.sessionKey
        balanceAddUnitText.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        balanceAddText.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        balanceNumIcon.setImageResource(com.syvetor.drama.R.drawable.hh_drama_detail_red_pocket)
        ticketNumIcon.setImageResource(com.syvetor.drama.R.drawable.hh_drama_detail_exp)
        expAddIcon.setImageResource(com.syvetor.drama.R.drawable.hh_drama_detail_exp)
        expAddText.text = "+" + userProfile.awardExp
        ticketNumText.text = userProfile.userLevel.toString()
        // All animation needs a non-null container. With null, only the texts and icons above are
        // updated.
        viewGroup?.let {
            // A target exists only when awardExp is above zero. currentNum is empty here, so the
            // level text does not roll; only the icon pulses and the "+exp" tip slides.
            var expLocation = if (userProfile.awardExp > 0L) {
                ticketNumLayout.visibility = View.VISIBLE
                playHintAnimation(
                    ticketNumLayout,
                    ticketNumIcon,
                    null,
                    "",
                    userProfile.awardExp.toString(),
                    expAddTip,
                    ""
                )
                fromLocation
            } else {
                null
            }
            // The roll starts from phoneNumber minus sessionKey and climbs by sessionKey times the
            // animation fraction. For example, 10.5 and 0.3 start the roll at 10.2 and end it near
            // 10.5.
            var balanceLocation = if (userProfile.awardBalance > 0.00) {
                playHintAnimation(
                    balanceNumLayout,
                    balanceNumIcon,
                    balanceNumText,
                    DecimalMath.formatDouble(
                        DecimalMath.subtractBig(
                            userProfile.phoneNumber,
                            userProfile.sessionKey
                        ).toDouble()
                    ),
                    userProfile.sessionKey,
                    balanceAddTip,
                    ""
                )
                toLocation
            } else {
                null
            }
            // Clears the icons left by an earlier award; playRewardAnimation adds views to this
            // container but never removes them.
            it.removeAllViews()
            // The three calls differ only in start delay (0, 100 and 200 ms), so each path shows a
            // trail of three icons.
            playRewardAnimation(
                rightExpBackgroundLocation,
                balanceIconLocation,
                expLocation,
                it,
                it,
                balanceLocation,
                0
            )
            playRewardAnimation(
                rightExpBackgroundLocation,
                balanceIconLocation,
                expLocation,
                it,
                it,
                balanceLocation,
                100
            )
            playRewardAnimation(
                rightExpBackgroundLocation,
                balanceIconLocation,
                expLocation,
                it,
                it,
                balanceLocation,
                200
            )
        }
    }

    /**
     * Cancels any running set for bgView, then plays two animators together. The icon scales 1 →
     * 1.2 → 1 over 100 ms after a 500 ms delay and, with repeatCount 1, runs twice. The number
     * rolls over 200 ms. If expAddView is given, the tip then fades in, slides up and fades out.
     */
    private fun playHintAnimation(
        bgView: View,
        iconView: View,
        textView: TextView?,
        currentNum: String,
        addNum: String,
        expAddView: View?,
        symbol: String
    ) {
        animatorMap.get(bgView)?.cancel()
        AnimatorSet().apply {
            playTogether(
                ValueAnimator.ofFloat(1f, 1.2f, 1f).apply {
                    interpolator = LinearInterpolator()
                    repeatCount = 1
                    startDelay = 500
                    duration = 100
                    addUpdateListener {
                        iconView.scaleX = it.animatedValue as Float
                        iconView.scaleY = it.animatedValue as Float
                    }
                },
                ValueAnimator.ofFloat(0f, 1f).apply {
                    interpolator = LinearInterpolator()
                    duration = 200
                    addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {

                        }
                    })
                    addUpdateListener {
                        // newNum is currentNum plus addNum times the fraction, forced to
                        // currentNum's length. With currentNum "10.20", a result of "10.3" is
                        // padded to "10.30", and "10.345" is cut to "10.34". An empty currentNum
                        // skips the roll entirely.
                        if (!TextUtils.isEmpty(currentNum)) {
                            var newNum = DecimalMath.addFormatted(
                                currentNum,
                                DecimalMath.multiplyBig(
                                    addNum,
                                    it.animatedValue.toString()
                                )
                                    .toString()
                            )
                            // 补零或截断，保持与原数字相同的位数
                            if (currentNum.length - newNum.length > 0) {
                                for (i in 0 until (currentNum.length - newNum.length)) {
                                    newNum += "0"
                                }
                            } else {
                                newNum =
                                    newNum.substring(0, currentNum.length)
                            }
                            textView?.text = newNum + symbol
                        }
                    }
                }
            )
            // Stored so that the next call for the same bgView, and onDetachedFromWindow, can
            // cancel it.
            animatorMap.put(bgView, this)
            start()
        }
        // Reset before each run so a cancelled earlier run leaves no stale alpha or offset. After
        // 400 ms the tip fades in over 100 ms, rises dp64 → 0 over 1000 ms and fades out over 100
        // ms. It then stays VISIBLE at alpha 0.
        expAddView?.let {
            it.alpha = 0f
            it.visibility = VISIBLE
            it.translationY = dp64
            animatorMap.get(expAddView)?.cancel()
            AnimatorSet().apply {
                playSequentially(
                    ValueAnimator.ofFloat(0f, 1f).apply {
                        interpolator = LinearInterpolator()
                        duration = 100
                        addUpdateListener {
                            expAddView.alpha =
                                it.animatedValue as Float
                        }
                    },
                    ValueAnimator.ofFloat(dp64, 0f).apply {
                        interpolator = LinearInterpolator()
                        duration = 1000
                        addUpdateListener {
                            expAddView.translationY =
                                it.animatedValue as Float
                        }
                    },
                    ValueAnimator.ofFloat(1f, 0f).apply {
                        interpolator = LinearInterpolator()
                        duration = 100
                        addUpdateListener {
                            expAddView.alpha =
                                it.animatedValue as Float
                        }
                    },

                    )
                startDelay = 400
                animatorMap.put(expAddView, this)
                start()
            }
        }
    }

    private val dp64 by dp64Lazy

    /**
     * Reads each IntArray as x, y, width, height. The icon is positioned by translation from
     * itemLayout's top-left corner, so the bounds are used as if they were in that layout's
     * coordinate space. rewardAnimationLayout only supplies the Context; showBalanceInfo passes
     * the same container for both layouts.
     */
    private fun playRewardAnimation(
        ticketLocation: IntArray?,
        pocketLocation: IntArray?,
        ticketNumPosition: IntArray?,
        rewardAnimationLayout: ViewGroup,
        itemLayout: ViewGroup,
        pocketNumPosition: IntArray?,
        startDelay: Long
    ) {
        if (null != ticketLocation && null != ticketNumPosition) {
            // The ticket flight is built inside the operate-mode callback, so it may start later
            // than the pocket flight below. MODE_WEAK_NET and MODE_LOTTERY_WITHDRAW use the
            // experience icon; any other mode uses the ticket icon.
            OperateModeUtil.getInstance().getOperateMode { operateMode ->
                val ticketView: ImageView = ImageView(rewardAnimationLayout.context)
                val ticketParams =
                    FrameLayout.LayoutParams(ticketLocation[2], ticketLocation[3])
                ticketView.scaleType = ImageView.ScaleType.FIT_XY
                if (operateMode == OperateModeUtil.MODE_WEAK_NET || operateMode == OperateModeUtil.MODE_LOTTERY_WITHDRAW) {
                    ticketView.setImageResource(com.syvetor.drama.R.drawable.hh_drama_detail_exp)
                } else {
                    ticketView.setImageResource(com.syvetor.drama.R.drawable.hh_drama_detail_move_tickect)
                }
                itemLayout.addView(ticketView, ticketParams)

                val fromX = ticketLocation[0].toFloat()
                // Offsets the end point by half the size difference so the centers meet. For
                // example, a 60 px icon aimed at a 40 px target at x 300 ends at 300 − 10 = 290.
                // Scaling to 0 around the default center pivot then collapses it onto the target's
                // center.
                val toNumX =
                    ticketNumPosition[0].toFloat() - (ticketLocation[2] - ticketNumPosition[2]) / 2f
                val fromY = ticketLocation[1].toFloat()
                val toNumY =
                    ticketNumPosition[1].toFloat() - (ticketLocation[3] - ticketNumPosition[3]) / 2f
                ticketView.translationX = fromX
                ticketView.translationY = fromY
                AnimatorSet().apply {
                    val dx =
                        ValueAnimator.ofFloat(fromX, toNumX).apply {
                        // A strong overshoot on x against a linear y makes the icon swing past the
                        // target horizontally before settling. The pocket flight uses a milder 1f
                        // over 500 ms.
                        interpolator = OvershootInterpolator(20f)
                        duration = 800
                        addUpdateListener {
                            ticketView.translationX =
                                it.animatedValue as Float
                        }
                    }
                    val dy = ValueAnimator.ofFloat(fromY, toNumY).apply {
                        interpolator = LinearInterpolator()
                        duration = 800
                        addUpdateListener {
                            ticketView.translationY =
                                it.animatedValue as Float
                        }
                    }
                    val scale = ValueAnimator.ofFloat(1f, 0f).apply {
                        interpolator = LinearInterpolator()
                        duration = 800
                        addUpdateListener {
                            ticketView.scaleX =
                                it.animatedValue as Float
                            ticketView.scaleY =
                                it.animatedValue as Float
                        }
                    }
                    playTogether(
                        dx, dy, scale
                    )
                    // Qualified with this because the startDelay parameter shadows the AnimatorSet
                    // property.
                    this.startDelay = startDelay
                    start()
                }
            }
        }
        // The same center-aligned flight as the ticket branch, but it runs immediately without a
        // mode lookup and always uses the red pocket icon.
        if (null != pocketLocation && null != pocketNumPosition) {
            val pocketView: ImageView = ImageView(rewardAnimationLayout.context)
            val pocketParams =
                FrameLayout.LayoutParams(pocketLocation[2], pocketLocation[3])
            pocketView.scaleType = ImageView.ScaleType.FIT_XY
            pocketView.setImageResource(com.syvetor.drama.R.drawable.hh_drama_detail_red_pocket)
            itemLayout.addView(pocketView, pocketParams)

            val fromX = pocketLocation[0].toFloat()
            val toNumX =
                pocketNumPosition[0].toFloat() - (pocketLocation[2] - pocketNumPosition[2]) / 2f
            val fromY = pocketLocation[1].toFloat()
            val toNumY =
                pocketNumPosition[1].toFloat() - (pocketLocation[3] - pocketNumPosition[3]) / 2f
            pocketView.translationX = fromX
            pocketView.translationY = fromY
            AnimatorSet().apply {
                playTogether(
                    ValueAnimator.ofFloat(fromX, toNumX).apply {
                        interpolator = OvershootInterpolator(1f)
                        duration = 500
                        addUpdateListener {
                            pocketView.translationX =
                                it.animatedValue as Float
                        }
                    },
                    ValueAnimator.ofFloat(fromY, toNumY).apply {
                        interpolator = LinearInterpolator()
                        duration = 500
                        addUpdateListener {
                            pocketView.translationY =
                                it.animatedValue as Float
                        }
                    },
                    ValueAnimator.ofFloat(1f, 0f).apply {
                        interpolator = LinearInterpolator()
                        duration = 500
                        addUpdateListener {
                            pocketView.scaleX =
                                it.animatedValue as Float
                            pocketView.scaleY =
                                it.animatedValue as Float
                        }
                    }
                )
                this.startDelay = startDelay
                start()
            }
        }
    }

    /**
     * Starts three independent asynchronous loads, so the fields update in whatever order the
     * callbacks arrive. Both click listeners are set again on every call, replacing the previous
     * ones.
     */
    override fun refresh() {
        DataCenter.getInstance().requestBalanceInfo {
            balanceNumText.text = it.showBalance
            balanceNumUnitText.text =
                StringDecoder.decode(byteArrayOf(), byteArrayOf())

        }
        // Here the ticket counter shows withdrawBalance, whereas showBalanceInfo writes userLevel
        // into the same text.
        DataCenter.getInstance().checkNextWithdraw { _, withdrawBalance ->
            ticketNumText.text = withdrawBalance.toString()
        }
        UserCenter.getInstance().loadUserInfo(true) {
            it?.let {
                // A non-empty headUrl decides the branch. The image loaded is avatarUrl when
                // non-empty, otherwise defaultAvatarUrl, cropped to a circle.
                if (it.headUrl?.isNotEmpty() == true) {
                    hasUserHead = true
                    GlideRequestProvider.getRequestManager(userHeadIcon.context)
                        .load(it.avatarUrl?.takeIf { it.isNotEmpty() }
                            ?: it.defaultAvatarUrl)
                        .apply(RequestOptions.bitmapTransform(CircleCrop()))
                        .into(userHeadIcon)
                } else {
                    hasUserHead = false
                    userHeadIcon.setImageResource(com.syvetor.drama.R.drawable.drama_user_head_default_icon)
                }
            }
        }
        userHeadIcon.setOnClickListener {
            // Once a remote avatar is shown, tapping it does nothing.
            if (hasUserHead) {
                return@setOnClickListener
            }
            val promotionChnnel =
                ComponentManager.getInstance().getBaseService().getActivityChannel()
            // In the primary channel with a matching activity channel, the tap ends here without
            // starting the login flow.
            if (ChannelChecker.isPrimaryChannel(context)
                && StringDecoder.decode(byteArrayOf(), byteArrayOf()) == promotionChnnel
            ) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                return@setOnClickListener
            }
            // Otherwise the login flow runs. Only a returned user with a non-empty headUrl loads
            // the avatar and sets hasUserHead; any other result leaves the view unchanged.
            UserCenter.getInstance()
                .loadUserInfoAfterLogin {
                    it?.takeIf {
                        it.headUrl?.isNotEmpty() == true
                    }?.apply {
                        GlideRequestProvider.getRequestManager(userHeadIcon.context)
                            .load(avatarUrl?.takeIf { it.isNotEmpty() }
                                ?: defaultAvatarUrl)
                            .apply(RequestOptions.bitmapTransform(CircleCrop()))
                            .into(userHeadIcon)
                        hasUserHead = true
                    }

                }
        }
        withdrawalsText.setOnClickListener {
            // Requires clickEnabled and an Activity resolved from the context. While the guide is
            // visible, the guided withdraw route is opened and the guide is reset, so later taps
            // take the default route and back presses are no longer consumed.
            if (!clickEnabled) {
                return@setOnClickListener
            }
            ActivityUtils.getActivityByContext(context)?.let {
                if (guideView.visibility == View.VISIBLE) {
                    DramaRouterPath.jumpToWithDrawShowGuide(it, true)
                    resetGuideState()
                } else {
                    DramaRouterPath.jumpToWithdrawDefault(it)
                }
            }
        }
    }

    /**
     * Undoes the guide branch of showAward: it hides the overlay and finger, stops the Lottie
     * animation, restores the default background and makes the balance layout unclickable again.
     */
    private fun resetGuideState() {
        guideView.visibility = View.GONE
        fingerGuideView.cancelAnimation()
        fingerGuideView.visibility = View.GONE
        balanceNumView.setBackgroundResource(com.syvetor.drama.R.drawable.drama_detail_top_ticket_blance_hint2)
        balanceNumLayout.isClickable = false
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancels every set kept in animatorMap, which holds the counter pulses and tips; the
        // fly-in sets from playRewardAnimation are not kept there.
        animatorMap.forEach { (key, value) -> value.cancel() }
    }
}
