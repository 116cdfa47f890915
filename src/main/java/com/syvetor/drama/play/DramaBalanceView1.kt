/*
 * A FrameLayout overlay that shows a reward result as two rows, each with an icon, an amount and a
 * unit, plus a "+award" tip under each row; the views come from one inflated layout and are looked
 * up lazily. showSuccessMovieTicketAni is the entry point. It asks OperateModeUtil for the operate
 * mode, fills the rows with either ticket and balance figures or balance and experience figures,
 * and runs a count-up tip animation on each row whose award is positive. When given an overlay
 * container, it also flies reward icons from given screen spots to the row icons. showTipAnimation
 * stores each AnimatorSet in animatorMap keyed by view, so a repeat call cancels the earlier run
 * on that view, and detaching cancels them all.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.syvetor.drama.R
import com.syvetor.drama.util.OperateModeUtil
import org.greenrobot.eventbus.EventBus
import unnamed.DecimalMath
import unnamed.DramaBalanceView2
import unnamed.PlayActivityEventHandler
import unnamed.StringDecoder
import unnamed.UserProfile3
import unnamed.ViewBounds

class DramaBalanceView1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), DramaBalanceView2 {

    /**
     * 64 dp in pixels, taken from the system display metrics rather than this view's context; at
     * density 3.0 it is 192 px. It is the downward starting offset from which a "+award" tip
     * slides up to rest.
     */
    private val dp64 by lazy {
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 64f, Resources.getSystem().displayMetrics)
    }

    /**
     * Each view below is found on first access and the result is cached, so none may be read
     * before init has inflated the layout.
     */
    private val llTicketNum by lazy {
        findViewById<ViewGroup>(R.id.ll_ticket_num)
    }
    private val ivTicketNum by lazy {
        findViewById<ImageView>(R.id.iv_ticket_num)
    }
    private val tvTicketNum by lazy {
        findViewById<TextView>(R.id.tv_ticket_num)
    }
    private val tvTicketNumUnit by lazy {
        findViewById<TextView>(R.id.tv_ticket_num_unit)
    }

    /**
     * The balance row and its tip mirror the ticket row; which figures each row shows depends on
     * the operate mode chosen in showSuccessMovieTicketAni.
     */
    private val llBalanceNum by lazy {
        findViewById<ViewGroup>(R.id.ll_balance_num)
    }
    private val llBalanceAddTip by lazy {
        findViewById<View>(R.id.ll_balance_add_tip)
    }
    private val llExpAddTip by lazy {
        findViewById<View>(R.id.ll_exp_add_tip)
    }
    private val ivExpAdd by lazy {
        findViewById<ImageView>(R.id.iv_exp_add)
    }
    private val tvExpAdd by lazy {
        findViewById<TextView>(R.id.tv_exp_add)
    }
    private val tvExpAddUnit by lazy {
        findViewById<TextView>(R.id.tv_exp_add_unit)
    }
    private val tvBalanceAddUnit by lazy {
        findViewById<TextView>(R.id.tv_balance_add_unit)
    }
    private val ivBalanceAdd by lazy {
        findViewById<ImageView>(R.id.iv_balance_add)
    }
    private val ivBalanceNum by lazy {
        findViewById<ImageView>(R.id.iv_balance_num)
    }
    private val tvBalanceNum by lazy {
        findViewById<TextView>(R.id.tv_balance_num)
    }
    private val tvBalanceNumUnit by lazy {
        findViewById<TextView>(R.id.tv_balance_num_unit)
    }
    private val tvBalanceAdd by lazy {
        findViewById<TextView>(R.id.tv_balance_add)
    }

    /**
     * Holds the latest AnimatorSet started per view: a tip row or its "+award" offset view.
     * Entries are replaced, not removed, so the next call on the same view can cancel the previous
     * run before starting its own.
     */
    private val animatorMap = HashMap<View, AnimatorSet>()

    init {
        // Inflation must come before the unit labels below are touched, because each lazy lookup
        // runs once and keeps whatever findViewById returned.
        inflate(context, R.layout.gz_drama_balance_1, this)
        // Default unit labels from StringDecoder; showSuccessMovieTicketAni rewrites them for each
        // operate mode.
        tvTicketNumUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvExpAddUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceNumUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceAddUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * Does nothing here; display updates come only from showSuccessMovieTicketAni.
     */
    override fun refresh() {

    }

    /**
     * Plays one row's reward timeline. The row fades in, its icon pulses, and updateTextView
     * counts from num1 up to num1 plus num2 with suffix appended. If offsetView is given, it rises
     * into place and fades out. Both amounts are decimal strings handed to DecimalMath, and num1's
     * length fixes the width of the intermediate text.
     */
    private fun showTipAnimation(
        tipView: View,
        animatorView: View,
        updateTextView: TextView,
        num1: String,
        num2: String,
        offsetView: View?,
        suffix: String
    ) {
        // Cancelling a running set also ends its text animator, whose end listener writes that
        // run's final sum. The new set's start listener then replaces it with the new num1, so two
        // overlapping runs never write to the same text at once.
        val animatorSet = animatorMap[tipView]
        animatorSet?.cancel()
        val newAnimatorSet = AnimatorSet()
        // The alpha is not reset here; the appear animator sets it to 0 on its first frame.
        tipView.visibility = View.VISIBLE
        // Runs from 0 to 150 ms of the set and fades the row from transparent to opaque.
        val appearAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            interpolator = LinearInterpolator()
            duration = 150L
            addUpdateListener {
                applyAlphaPulse(tipView, it)
            }
        }

        // Starts at 500 ms. Each 100 ms pass scales the icon 1 → 1.2 → 1, and repeatCount 1 adds a
        // second pass, so the pulse ends at 700 ms.
        val scaleAnimator = ValueAnimator.ofFloat(1f, 1.2f, 1f).apply {
            interpolator = LinearInterpolator()
            repeatCount = 1
            startDelay = 500L
            duration = 100L
            addUpdateListener {
                applyScale(animatorView, it)
            }
        }

        // The count-up runs over the first 200 ms; each frame adds num2 times the animated
        // fraction to num1 through updateAmountText.
        val updateTextAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            interpolator = LinearInterpolator()
            duration = 200L
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    updateTextView.text = num1 + suffix
                }

                // On end, the exact formatted sum replaces the length-clamped intermediate text,
                // so the final text may be longer or shorter than num1.
                override fun onAnimationEnd(animation: Animator) {
                    updateTextView.text = DecimalMath.addFormatted(num1, num2) + suffix
                }
            })
            addUpdateListener {
                updateAmountText(
                    num1,
                    num2,
                    updateTextView,
                    suffix,
                    it
                )
            }
        }
        // Fades the row out from 1800 to 1950 ms. The view stays VISIBLE at alpha 0 rather than
        // being hidden.
        val disappearAnimator = ValueAnimator.ofFloat(1f, 0f).apply {
            interpolator = LinearInterpolator()
            startDelay = 1800L
            duration = 150L
            addUpdateListener {
                applyAlpha(tipView, it)
            }
        }
        // Under playTogether each child starts with the set, so the start delays above are
        // measured from the moment start() is called.
        newAnimatorSet.playTogether(
            appearAnimator,
            scaleAnimator,
            updateTextAnimator,
            disappearAnimator
        )
        animatorMap[tipView] = newAnimatorSet
        newAnimatorSet.start()
        // With no offset view, the row animation alone is played.
        if (offsetView == null) {
            return
        }
        // The offset view is placed transparent and 64 dp below its rest position before the
        // delayed set begins, so it does not show at rest during the 400 ms wait.
        offsetView.alpha = 0f
        offsetView.visibility = View.VISIBLE
        offsetView.translationY = dp64
        val offsetAnimatorSet = animatorMap[offsetView]
        offsetAnimatorSet?.cancel()
        val offsetNewAnimatorSet = AnimatorSet()

        val appearAnimator2 = ValueAnimator.ofFloat(0f, 1f).apply {
            interpolator = LinearInterpolator()
            duration = 100L
            addUpdateListener {
                applyAlphaFrame(offsetView, it)
            }
        }

        // Slides up from dp64 to its layout position over one second.
        val moveAnimator2 = ValueAnimator.ofFloat(dp64, 0f).apply {
            interpolator = LinearInterpolator()
            duration = 1000L
            addUpdateListener {
                applyTranslationY(offsetView, it)
            }
        }

        val disappearAnimator2 = ValueAnimator.ofFloat(1f, 0f).apply {
            interpolator = LinearInterpolator()
            duration = 100L
            addUpdateListener {
                applyAlphaFade(offsetView, it)
            }
        }
        // In sequence the fade-in, slide and fade-out take 100 + 1000 + 100 ms. After the 400 ms
        // delay, the tip is visible from 400 to 1600 ms, ending before the row itself fades at
        // 1800 ms.
        offsetNewAnimatorSet.playSequentially(appearAnimator2, moveAnimator2, disappearAnimator2)
        offsetNewAnimatorSet.startDelay = 400L
        animatorMap[offsetView] = offsetNewAnimatorSet
        offsetNewAnimatorSet.start()

    }

    /**
     * The apply* helpers copy the animator's current value onto one property; the Float casts hold
     * because every animator in this class is built with ofFloat.
     */
    private fun applyAlphaPulse(view: View, value: ValueAnimator) {
        view.alpha = value.animatedValue as Float
    }

    /**
     * Sets both axes to the same factor. The flying icons also use it, with values 1 → 0, to
     * shrink to nothing as they arrive.
     */
    private fun applyScale(view: View, value: ValueAnimator) {
        view.scaleX = value.animatedValue as Float
        view.scaleY = value.animatedValue as Float
    }

    private fun applyAlpha(view: View, value: ValueAnimator) {
        view.alpha = value.animatedValue as Float
    }

    private fun applyTranslationY(view: View, value: ValueAnimator) {
        view.translationY = value.animatedValue as Float
    }

    private fun applyTranslationX(view: View, value: ValueAnimator) {
        view.translationX = value.animatedValue as Float
    }

    private fun applyAlphaFrame(view: View, value: ValueAnimator) {
        view.alpha = value.animatedValue as Float
    }

    private fun applyAlphaFade(view: View, value: ValueAnimator) {
        view.alpha = value.animatedValue as Float
    }

    /**
     * Computes the text for one frame: num1 plus num2 scaled by the animated fraction. For
     * example, with num2 "20" at fraction 0.25 the added part is 5. The result is then forced to
     * num1's character count so the width of the number does not jump between frames.
     */
    private fun updateAmountText(
        num1: String,
        num2: String,
        updateTextView: TextView,
        suffix: String,
        it: ValueAnimator
    ) {
        var fff = DecimalMath.addFormatted(
            num1,
            DecimalMath.multiplyBig(num2, it.animatedValue.toString()).toString()
        )
        // Keep the text as long as the start value: pad with zeros or cut off
        val diff = num1.length - fff.length
        // For num1 "12.50", a sum returned as "14.1" gains one zero to become "14.10", and a sum
        // returned as "13.755" is cut to "13.75".
        if (diff > 0) {
            repeat(diff) {
                fff += "0"
            }
        } else if (diff < 0) {
            fff = fff.substring(0, num1.length)
        }
        updateTextView.text = fff + suffix
    }

    /**
     * Always reports false; this view takes no action on the back key.
     */
    override fun onBackPressed(): Boolean {
        return false
    }

    override fun onVisibilityChanged(visible: Boolean) {
    }

    /**
     * Fills both rows from movieTicketBalanceBean and starts their tip animations. The location
     * arrays are read as x, y, width and height, and give where the flying icons start; with a
     * null array, that icon does not fly. flAni is the container that hosts the flying icons; when
     * it is null, only the rows animate.
     */
    override fun showSuccessMovieTicketAni(
        flAni: ViewGroup?,
        ivMoveTickectLocation: IntArray?,
        ivRedPocketLocation: IntArray?,
        movieTicketBalanceBean: UserProfile3
    ) {
        // The event is posted before any view work and regardless of whether the mode callback
        // runs.
        if (movieTicketBalanceBean.hasShownGuide) {
            EventBus.getDefault().post(PlayActivityEventHandler())
        }

        // Target bounds of the two row icons. The mode callback fills them and sets one back to
        // null when that row has no award, which switches off the flying icon aimed at it.
        var ivTicketNumViewLocation: IntArray? = null
        var ivBalanceNumViewLocation: IntArray? = null
        // Builds the flying icons for one wave. It reads the two target locals at call time, so it
        // must run after the mode branch has set them.
        fun startIvMoveTickectBalanceAni(
            ivMoveTickectLocation: IntArray?,
            ivRedPocketLocation: IntArray?,
            currentContext: ViewGroup,
            flAni: ViewGroup,
            delayTime: Long
        ) {
            // The ticket or experience icon flies only when both its start spot and its target are
            // known.
            if (ivMoveTickectLocation != null && ivTicketNumViewLocation != null) {
                // The mode is asked again here only to choose the flying icon's drawable, matching
                // the swap of rows.
                OperateModeUtil.getInstance().getOperateMode { operateMode ->
                    val ivMoveTickect = ImageView(currentContext.context)
                    // Index 2 is width and index 3 is height; indices 0 and 1 are the x and y
                    // start point.
                    val lp = LayoutParams(ivMoveTickectLocation[2], ivMoveTickectLocation[3])
                    ivMoveTickect.scaleType = ImageView.ScaleType.FIT_XY
                    if (operateMode == OperateModeUtil.MODE_WEAK_NET || operateMode == OperateModeUtil.MODE_LOTTERY_WITHDRAW) {
                        ivMoveTickect.setImageResource(R.drawable.hh_drama_detail_exp)
                    } else {
                        ivMoveTickect.setImageResource(R.drawable.hh_drama_detail_move_tickect)
                    }
                    flAni.addView(ivMoveTickect, lp)
                    val startX = ivMoveTickectLocation[0].toFloat()
                    // Centres the icon on the target. With target x 100 and width 40 and an icon
                    // 60 wide, endX = 100 − (60 − 40) / 2 = 90, so both centres land at 120.
                    val endX =
                        ivTicketNumViewLocation!![0].toFloat() - (ivMoveTickectLocation[2] - ivTicketNumViewLocation!![2]) / 2f
                    val startY = ivMoveTickectLocation[1].toFloat()
                    val endY =
                        ivTicketNumViewLocation!![1].toFloat() - (ivMoveTickectLocation[3] - ivTicketNumViewLocation!![3]) / 2f
                    // The icon sits at flAni's top-left corner, so its translation acts as its
                    // position within flAni.
                    ivMoveTickect.translationX = startX
                    ivMoveTickect.translationY = startY
                    val animatorSet = AnimatorSet()
                    // Only the horizontal motion overshoots; the vertical motion is linear, so the
                    // path bends past the target and settles back.
                    val xValueAnimator = ValueAnimator.ofFloat(startX, endX).apply {
                        interpolator = OvershootInterpolator()
                        duration = 800L
                        addUpdateListener {
                            applyTranslationX(ivMoveTickect, it)
                        }
                    }
                    val yValueAnimator = ValueAnimator.ofFloat(startY, endY).apply {
                        interpolator = LinearInterpolator()
                        duration = 800L
                        addUpdateListener {
                            applyTranslationY(ivMoveTickect, it)
                        }
                    }
                    // Despite the animator's name, the icon is scaled from full size to zero over
                    // the flight and is not faded.
                    val alphaValueAnimator = ValueAnimator.ofFloat(1f, 0f).apply {
                        interpolator = LinearInterpolator()
                        duration = 800L
                        addUpdateListener {
                            applyScale(ivMoveTickect, it)
                        }
                    }
                    animatorSet.playTogether(xValueAnimator, yValueAnimator, alphaValueAnimator)
                    // The delay staggers this wave against the other two calls.
                    animatorSet.startDelay = delayTime
                    animatorSet.start()
                }
            }
            // The red-pocket icon follows the same rules as the ticket icon, with a fixed drawable
            // and a shorter 500 ms flight.
            if (ivRedPocketLocation != null && ivBalanceNumViewLocation != null) {
                val ivRedPocket = ImageView(currentContext.context)
                val lp = LayoutParams(ivRedPocketLocation[2], ivRedPocketLocation[3])
                ivRedPocket.scaleType = ImageView.ScaleType.FIT_XY
                ivRedPocket.setImageResource(R.drawable.hh_drama_detail_red_pocket)
                flAni.addView(ivRedPocket, lp)
                val startX = ivRedPocketLocation[0].toFloat()
                val endX =
                    ivBalanceNumViewLocation!![0].toFloat() - (ivRedPocketLocation[2] - ivBalanceNumViewLocation!![2]) / 2f
                val startY = ivRedPocketLocation[1].toFloat()
                val endY =
                    ivBalanceNumViewLocation!![1].toFloat() - (ivRedPocketLocation[3] - ivBalanceNumViewLocation!![3]) / 2f
                ivRedPocket.translationX = startX
                ivRedPocket.translationY = startY
                val animatorSet = AnimatorSet()
                val xValueAnimator = ValueAnimator.ofFloat(startX, endX).apply {
                    interpolator = OvershootInterpolator()
                    duration = 500L
                    addUpdateListener {
                        applyTranslationX(ivRedPocket, it)
                    }
                }
                val yValueAnimator = ValueAnimator.ofFloat(startY, endY).apply {
                    interpolator = LinearInterpolator()
                    duration = 500L
                    addUpdateListener {
                        applyTranslationY(ivRedPocket, it)
                    }
                }
                val alphaValueAnimator = ValueAnimator.ofFloat(1f, 0f).apply {
                    interpolator = LinearInterpolator()
                    duration = 500L
                    addUpdateListener {
                        applyScale(ivRedPocket, it)
                    }
                }
                animatorSet.playTogether(xValueAnimator, yValueAnimator, alphaValueAnimator)
                animatorSet.startDelay = delayTime
                animatorSet.start()
            }
        }

        OperateModeUtil.getInstance()
            .getOperateMode { operateMode ->
                // Modes 4 and 5 swap the rows: the ticket row shows the balance, the balance row shows experience
                if (operateMode == OperateModeUtil.MODE_WEAK_NET || operateMode == OperateModeUtil.MODE_LOTTERY_WITHDRAW) {
                    // The flight targets swap with the rows: the red pocket heads for the
                    // ticket-row icon, and the experience icon heads for the balance-row icon.
                    ivBalanceNumViewLocation = ViewBounds.getViewBounds(ivTicketNum)
                    ivTicketNumViewLocation = ViewBounds.getViewBounds(ivBalanceNum)
                    ivTicketNum.setImageResource(R.drawable.hh_drama_detail_red_pocket)
                    ivExpAdd.setImageResource(R.drawable.hh_drama_detail_red_pocket)
                    // The ticket row shows phoneNumber, and its tip shows sessionKey with a
                    // leading "+".
                    tvTicketNum.text = "${movieTicketBalanceBean.phoneNumber}"
                    tvTicketNumUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    tvExpAdd.text = "+" + movieTicketBalanceBean.sessionKey
                    tvExpAddUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    ivBalanceNum.setImageResource(R.drawable.hh_drama_detail_exp)
                    ivBalanceAdd.setImageResource(R.drawable.hh_drama_detail_exp)
                    tvBalanceAdd.text = "+" + movieTicketBalanceBean.awardExp
                    // Color.parseColor throws IllegalArgumentException if the decoded text is not
                    // a colour format it accepts.
                    tvBalanceAdd.setTextColor(
                        Color.parseColor(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        )
                    )
                    // Shows the value before the award; for userExp 120 and awardExp 20, the row
                    // starts at 100 and counts up by 20.
                    tvBalanceNum.text =
                        "${movieTicketBalanceBean.userExp - movieTicketBalanceBean.awardExp}"
                    tvBalanceNumUnit.text = ""
                    tvBalanceAddUnit.text = ""
                    if (movieTicketBalanceBean.awardExp > 0) {
                        showTipAnimation(
                            llBalanceNum,
                            ivBalanceNum,
                            tvBalanceNum,
                            "${movieTicketBalanceBean.userExp - movieTicketBalanceBean.awardExp}",
                            "${movieTicketBalanceBean.awardExp}",
                            llBalanceAddTip,
                            ""
                        )
                    } else {
                        // With no experience award, nothing flies to the balance row.
                        ivTicketNumViewLocation = null
                    }
                    if (movieTicketBalanceBean.awardBalance > 0) {
                        // The starting figure is phoneNumber minus sessionKey, passed through a
                        // Double before formatting, so it carries double precision. The count-up
                        // then adds sessionKey back.
                        val diff = DecimalMath.subtractBig(
                            movieTicketBalanceBean.phoneNumber,
                            movieTicketBalanceBean.sessionKey
                        ).toDouble()
                        val beforeAwardStr = DecimalMath.formatDouble(diff)
                        val awardStr = movieTicketBalanceBean.sessionKey
                        showTipAnimation(
                            llTicketNum,
                            ivTicketNum,
                            tvTicketNum,
                            beforeAwardStr,
                            awardStr,
                            llExpAddTip,
                            ""
                        )
                    } else {
                        // With no balance award, the red pocket has no target and does not fly.
                        ivBalanceNumViewLocation = null
                    }
                } else {
                    // In the default layout each icon flies to the row of its own kind: tickets to
                    // the ticket row, the red pocket to the balance row.
                    ivTicketNumViewLocation = ViewBounds.getViewBounds(ivTicketNum)
                    ivBalanceNumViewLocation = ViewBounds.getViewBounds(ivBalanceNum)
                    tvBalanceNum.text = "${movieTicketBalanceBean.phoneNumber}"
                    tvBalanceNumUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    tvBalanceAdd.text = "+" + movieTicketBalanceBean.sessionKey
                    tvBalanceAddUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    tvBalanceAdd.setTextColor(
                        Color.parseColor(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        )
                    )
                    ivBalanceNum.setImageResource(R.drawable.hh_drama_detail_red_pocket)
                    ivTicketNum.setImageResource(R.drawable.hh_drama_detail_move_tickect)
                    ivExpAdd.setImageResource(R.drawable.hh_drama_detail_move_tickect)
                    tvExpAdd.text = "+" + movieTicketBalanceBean.awardMovieTicket
                    // The experience tip's unit is made visible only in this branch.
                    tvExpAddUnit.visibility = View.VISIBLE
                    tvTicketNum.text =
                        "${movieTicketBalanceBean.currMovieTicket - movieTicketBalanceBean.awardMovieTicket}"
                    tvTicketNumUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    // Shows tickets before the award and counts up to currMovieTicket; with zero
                    // award, no tip plays and the ticket flyer is switched off below.
                    if (movieTicketBalanceBean.awardMovieTicket > 0) {
                        showTipAnimation(
                            llTicketNum,
                            ivTicketNum,
                            tvTicketNum,
                            "${movieTicketBalanceBean.currMovieTicket - movieTicketBalanceBean.awardMovieTicket}",
                            "${movieTicketBalanceBean.awardMovieTicket}",
                            llExpAddTip,
                            ""
                        )
                    } else {
                        ivTicketNumViewLocation = null
                    }
                    if (movieTicketBalanceBean.awardBalance > 0) {
                        val diff = DecimalMath.subtractBig(
                            movieTicketBalanceBean.phoneNumber,
                            movieTicketBalanceBean.sessionKey
                        ).toDouble()
                        val beforeAwardStr = DecimalMath.formatDouble(diff)
                        val awardStr = movieTicketBalanceBean.sessionKey
                        showTipAnimation(
                            llBalanceNum,
                            ivBalanceNum,
                            tvBalanceNum,
                            beforeAwardStr,
                            awardStr,
                            llBalanceAddTip,
                            ""
                        )
                    } else {
                        ivBalanceNumViewLocation = null
                    }
                }
                // The flying icons need a host container; without one, only the row animations
                // run.
                if (flAni != null) {
                    val ivMoveTickectLocationTemp = ivMoveTickectLocation
                    val ivRedPocketLocationTemp = ivRedPocketLocation
                    // Finished icons are never removed after their flight and remain at scale
                    // zero, so the next call clears them here before adding new ones.
                    flAni.removeAllViews()
                    // Three waves launched 0, 100 and 200 ms apart make a short trail of copies
                    // for each flying icon.
                    startIvMoveTickectBalanceAni(
                        ivMoveTickectLocationTemp,
                        ivRedPocketLocationTemp,
                        flAni,
                        flAni,
                        0L
                    )
                    startIvMoveTickectBalanceAni(
                        ivMoveTickectLocationTemp,
                        ivRedPocketLocationTemp,
                        flAni,
                        flAni,
                        100L
                    )
                    startIvMoveTickectBalanceAni(
                        ivMoveTickectLocationTemp,
                        ivRedPocketLocationTemp,
                        flAni,
                        flAni,
                        200L
                    )
                }
            }
    }

    /**
     * Stops every set recorded in animatorMap so no listener writes to these views after detach.
     * The flying-icon sets live only in local variables and are not cancelled here.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animatorMap.forEach {
            it.value.cancel()
        }
    }

    /**
     * Nothing to do when shown; the rows are filled by showSuccessMovieTicketAni.
     */
    override fun onShow() {

    }
}
