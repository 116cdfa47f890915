/*
 * Floating double-reward red-envelope widget. start() reads a ProgressRedpackBean and drives the
 * cirque view's rotation; each rotation tick raises currentCount, claims that step through
 * DataCenter.fetchData and may play a balance-add animation. A tap shows a fading tip while
 * currentCount is below totalCount, and once they match it opens DoubleItRedEnvelopeViewDialog,
 * whose give-up and watch-video paths credit money and replay the same animation.
 * playBalanceAddAnimation is the shared end point for every credit path. The host sets the
 * callbacks before start(), and reset() cancels the running animations and pending handler
 * messages and drops most callbacks.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import org.greenrobot.eventbus.EventBus
import unnamed.BuyDoneEvent
import unnamed.DecimalMath
import unnamed.DimenConverter
import unnamed.ProgressRedpackBean
import unnamed.StringDecoder
import unnamed.ThreadUtil
import unnamed.ViewBounds

/**
 *  加倍红包
 */
class DoubleItRedEnvelopeView : FrameLayout {

    constructor(context: Context) : this(context, null)
    /**
     * Inflates the layout into this frame and starts INVISIBLE; only start() makes it visible, and
     * only for a status-0 bean that has a progress. The full tip image and the cirque view both
     * route taps to clickDoubleView, and each tap is also reported to the Sensors Data auto-track
     * helper.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflate(getContext(), R.layout.gz_drama_view_doubleit_red_envelope, this)
        visibility = View.INVISIBLE
        //初始化
        ivFullTip.setOnClickListener(object:View.OnClickListener{
            @SensorsDataInstrumented
            override fun onClick(v: View) {
                clickDoubleView()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }

        })
        doubleItRedEnvelopeCirqueView.setOnClickListener(object :OnClickListener{
            @SensorsDataInstrumented
            override fun onClick(v: View) {
                clickDoubleView()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }

        })
        tvBalanceNumUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceAddUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvFullTip.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * Pixel offset below the rest position from which the "+amount" tip starts its upward slide.
     */
    private val slideDistance = DimenConverter.getDimension(R.dimen.gz_dp_64)

    private val doubleItRedEnvelopeCirqueView: DoubleItRedEnvelopeCirqueView by lazy { findViewById(R.id.double_it_red_envelope_cirque_view) }
    private val tvCircle: TextView by lazy { findViewById(R.id.tv_circle) }
    private val tvNoFullTip: TextView by lazy { findViewById(R.id.tv_no_full_tip) }
    internal val tvBalanceNum: TextView by lazy { findViewById(R.id.tv_balance_num) }
    private val tvBalanceAdd: TextView by lazy { findViewById(R.id.tv_balance_add) }
    private val llBalanceNum: View by lazy { findViewById(R.id.ll_balance_num) }
    private val llBalanceAddTip: View by lazy { findViewById(R.id.ll_balance_add_tip) }
    private val flAni: ViewGroup by lazy { findViewById(R.id.fl_ani) }

    private val ivBalanceNum: View by lazy { findViewById(R.id.iv_balance_num) }
    private val ivRedPocket: View by lazy { findViewById(R.id.iv_red_pocket) }
    private val tvNoFullTipArrow: View by lazy { findViewById(R.id.tv_no_full_tip_arrow) }
    private val ivFullTip: View by lazy { findViewById(R.id.iv_full_tip) }
    private val ivFullTipBg: View by lazy { findViewById(R.id.iv_full_tip_bg) }
    private val tvFullTip: TextView by lazy { findViewById(R.id.tv_full_tip) }
    /**
     * Owns the delayed hide of the not-full tip; clickDoubleView clears it before posting again,
     * so repeated taps restart the 3 s window rather than stacking hides.
     */
    private val noFullTipHandler by lazy { Handler() }
    private val llBalanceNumHandler by lazy { Handler() }
    /**
     * Each dialog is created once per view and reused; clickDoubleView and startWatchVideo
     * overwrite its bean and runnables on every use.
     */
    private val doubleItRedEnvelopeViewDialog by lazy { DoubleItRedEnvelopeViewDialog(context) }
    private val doubleItSuccessRedEnvelopeViewDialog by lazy { DoubleItSuccessRedEnvelopeViewDialog(context) }
    /**
     * Held so that a new playBalanceAddAnimation call, or reset(), can cancel the previous run
     * before two runs write alpha and translation to the same views.
     */
    private var pocketAnimator: AnimatorSet? = null
    private var fadeAnimator: AnimatorSet? = null
    private val tvBalanceNumUnit: TextView by lazy { findViewById(R.id.tv_balance_num_unit) }
    private val tvBalanceAddUnit: TextView by lazy { findViewById(R.id.tv_balance_add_unit) }
    /**
     * Views animated through ViewPropertyAnimator, kept so reset() can cancel each one; as a set,
     * a view added again on repeated taps is stored only once.
     */
    private val animatingViews: LinkedHashSet<View> = LinkedHashSet()

    /**
     * Set by start(); totalCount and currentCount are copied from its progress, and rotation ticks
     * advance currentCount from there.
     */
    private var redEnvelopeInfo: ProgressRedpackBean? = null
    private var currentCount = 0
    private var totalCount = 0

    /**
     * Host-supplied video launcher; it receives a callback that it must call with the credited
     * amount, or with null, which startWatchVideo ignores.
     */
    var watchVideoLauncher: ((openWatchVideoCallback: (addBalance: String?) -> Unit) -> Unit)? = null

    var onRedEnvelopeShown: ((progressRedpackBean: ProgressRedpackBean?) -> Unit)? = null
    var onRedEnvelopeClosed: ((progressRedpackBean: ProgressRedpackBean?) -> Unit)? = null
    var giveUpCallback: ((progressRedpackBean: ProgressRedpackBean?) -> Unit)? = null
    var onWatchVideoClick: ((progressRedpackBean: ProgressRedpackBean?) -> Unit)? = null
    var readyCallback :(()->Unit)? = null
    var onShownCallback: (() -> Unit)? = null
    var onDismissCallback: (() -> Unit)? = null
    var watchDoneCallback: (() -> Unit)? = null
    var balanceCallback :((balance:String?)->Unit)? = null

    /**
     * Adds one red-pocket image to flAni at the start size and, over 500 ms, moves it toward the
     * end bounds while shrinking it to zero. Bounds are read as [x, y, width, height], and
     * translation positions the image, which is added at the frame origin. The targets keep the
     * start-sized image centred over the end rect: end x 200, start width 100, end width 60 gives
     * targetX = 200 - 20 = 180. Only X uses the overshoot interpolator, so a higher tension swings
     * the path sideways past the target.
     */
    private fun spawnRedPocket(startBounds: IntArray, endBounds: IntArray, overshootTension: Float, delay: Long) {
        val ivBalanceAdd = ImageView(context)

        ivBalanceAdd.scaleType = ImageView.ScaleType.FIT_XY
        ivBalanceAdd.setImageResource(R.drawable.hh_drama_detail_red_pocket)
        //加入到视图当中
        flAni.addView(ivBalanceAdd, FrameLayout.LayoutParams(startBounds[2], startBounds[3]))
        val targetY = endBounds[1] - (startBounds[3] - endBounds[3]) / 2f

        val startY = startBounds[1].toFloat()
        val startX = startBounds[0].toFloat()
        val targetX = endBounds[0] - (startBounds[2] - endBounds[2]) / 2f

        val animatorSet = AnimatorSet()

        // The image is placed at its start before the delayed start, so it never sits at the
        // origin while waiting up to 200 ms.
        ivBalanceAdd.translationY = startY
        ivBalanceAdd.translationX = startX

        val translationYAnimator = ValueAnimator.ofFloat(startY, targetY).apply {
            interpolator = LinearInterpolator()
            duration = 500
            addUpdateListener { animation ->
                val value = animation.animatedValue as Float
                ivBalanceAdd.translationY = value
            }
        }


        val translationXAnimator = ValueAnimator.ofFloat(startX, targetX).apply {
            interpolator = OvershootInterpolator(overshootTension)
            duration = 500
            addUpdateListener { animation ->
                val value = animation.animatedValue as Float
                ivBalanceAdd.translationX = value
            }
        }


        val scaleAnimator = ValueAnimator.ofFloat(1f, 0f).apply {
            interpolator = LinearInterpolator()
            duration = 500
            addUpdateListener { animation ->
                val value = animation.animatedValue as Float
                ivBalanceAdd.scaleX = value
                ivBalanceAdd.scaleY = value
            }
        }


        // The finished image stays in flAni at scale 0; the next playBalanceAddAnimation or
        // reset() removes it through removeAllViews.
        animatorSet.playTogether(translationYAnimator, translationXAnimator, scaleAnimator)
        animatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator?) {
                super.onAnimationEnd(animation)

            }
        })
        animatorSet.startDelay = delay
        animatorSet.start()
    }


    private fun startWatchVideo() {
        // Only a non-null amount leads anywhere: the success dialog gets the bean, both of its
        // buttons finish through doubleItSuccessRedEnvelopeViewDone with that amount, and
        // readyCallback fires before the dialog shows.
        watchVideoLauncher?.invoke { addBalance ->
            if (addBalance != null) {
                doubleItSuccessRedEnvelopeViewDialog.progressRedpackBean = redEnvelopeInfo
                doubleItSuccessRedEnvelopeViewDialog.closeRunnable = { ivRedPocketPosition ->
                    doubleItSuccessRedEnvelopeViewDone(this@DoubleItRedEnvelopeView, ivRedPocketPosition, addBalance)
                }
                doubleItSuccessRedEnvelopeViewDialog.goRunnable = { ivRedPocketPosition ->
                    doubleItSuccessRedEnvelopeViewDone(this@DoubleItRedEnvelopeView, ivRedPocketPosition, addBalance)
                }
                readyCallback?.invoke()
                doubleItSuccessRedEnvelopeViewDialog.show()
            }
        }

    }


    /**
     * Ends the dialog phase with BuyDoneEvent(1) and refetches the balance. The animation starts
     * from showBalance minus the credit, so 12.50 and 2.50 animate from 10.00 up by 2.50.
     * watchDoneCallback is called as soon as the request is issued, not from inside its callback.
     */
    private fun doubleItSuccessRedEnvelopeViewDone(view: DoubleItRedEnvelopeView, ivRedPocketPosition: IntArray?, addBalance: String) {
        EventBus.getDefault().post(BuyDoneEvent(1))
        //播放一个动画
        DataCenter.instance.requestBalanceInfo { config ->
            //增加前的余额
            DecimalMath.subtractBig(
                config.showBalance, addBalance
            ).toString().apply {
                //播放动画
                view.playBalanceAddAnimation(this, addBalance, ivRedPocketPosition, 1.0f)
            }
        }
        watchDoneCallback?.invoke()
    }

    /**
     * 执行点击红包的操作 显示当前的现金
     */
    @SuppressLint("")
    private fun showBalanceNum(progressBean: ProgressRedpackBean.Progress?) {
        // With no bean, only the labels refresh. Otherwise the step is always claimed through
        // fetchData with currentCount, and the result goes to balanceCallback. The animated
        // credit, at tension 8.0 from the red pocket icon, runs only while currentCount is still
        // below totalCount, so the step that fills the ring is claimed but not animated here.
        if (progressBean != null) {
            if (currentCount < totalCount) {
                //请求当前的钱是多少
                DataCenter.instance.requestBalanceInfo { currentBalance ->
                    alpha = 0.6f
                    // The tick has already incremented currentCount, so the first step reads index
                    // 0 of balanceInfos.
                    val endBalance = progressBean.balanceInfos.get(currentCount - 1)

                    //执行动画
                    DataCenter.instance.showBalance(endBalance.toString()) { animationBalance ->
                        playBalanceAddAnimation(
                            currentBalance.showBalance,
                            animationBalance,
                            ViewBounds.getViewBounds(ivRedPocket),
                            8.0f
                        )
                    }
                }
            }
            //领取 点击领取了钱
            redEnvelopeInfo?.let { info ->
                DataCenter.instance.fetchData(info.id, currentCount, 0) { config ->  balanceCallback?.invoke(config) }
            }
        }
        // The labels refresh even when progressBean is null; with total 5 and current 3 the circle
        // reads 3/5, and 2 is placed between the two decoded tip fragments.
        tvCircle.text = "$currentCount/$totalCount"
        tvNoFullTip.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                (totalCount - currentCount) +
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    private fun clickDoubleView() {
        // Equal counts mean the ring is full, so a tap opens the double dialog. Each runnable is
        // rebound to the current redEnvelopeInfo before the dialog shows.
        if (currentCount == totalCount) {
            //召唤双倍红包
            alpha = 1.0f
            doubleItRedEnvelopeViewDialog.progressRedpackBean = redEnvelopeInfo
            //标志着在玩对话框
            EventBus.getDefault().post(BuyDoneEvent(0))
            // A plain close posts BuyDoneEvent(1) to balance the BuyDoneEvent(0) above and credits
            // nothing.
            doubleItRedEnvelopeViewDialog.closeRunnable = {
                EventBus.getDefault().post(BuyDoneEvent(1))
                onRedEnvelopeClosed?.invoke(redEnvelopeInfo)
            }
            // Giving up claims with step -1; a non-null amount refetches the balance, and
            // ClickDoubleViewBalanceCallback animates the credit from the dialog's red pocket
            // position.
            doubleItRedEnvelopeViewDialog.giveUpRunnable = { ivRedPocketPosition ->
                EventBus.getDefault().post(BuyDoneEvent(1))
                //点击了放弃
                giveUpCallback?.invoke(redEnvelopeInfo)
                redEnvelopeInfo?.let { info ->
                    DataCenter.instance.fetchData(info.id, -1, 0) { addBalance ->
                        if (addBalance != null) {
                            DataCenter.instance.requestBalanceInfo(
                                ClickDoubleViewBalanceCallback(this@DoubleItRedEnvelopeView, addBalance, ivRedPocketPosition)
                            )
                        }
                    }
                }
            }
            // Reports the click before startWatchVideo, so the host hears about it even when the
            // launcher is unset or returns null.
            doubleItRedEnvelopeViewDialog.watchVideoRunnable = {
                //点击看视频的按钮
                onWatchVideoClick?.invoke(redEnvelopeInfo)
                //观看视频
                startWatchVideo()
            }
            // 展现红包
            onRedEnvelopeShown?.invoke(redEnvelopeInfo)
            doubleItRedEnvelopeViewDialog.show()
        } else {
            alpha = 1.0f
            // Drops any pending hide from an earlier tap, so the tip now stays up the full 3000
            // ms.
            noFullTipHandler.removeCallbacksAndMessages(null)

            //未满时显示提示
            animatingViews.add(tvNoFullTip)
            // The running fade is cancelled first so that a half-done fade-out cannot override the
            // alpha reset to 0 that follows.
            tvNoFullTip.animate().cancel()
            tvNoFullTip.alpha = 0f
            tvNoFullTip.visibility = View.VISIBLE
            tvNoFullTip.animate().setDuration(300).alpha(1f).start()

            animatingViews.add(tvNoFullTipArrow)
            tvNoFullTipArrow.animate().cancel()
            tvNoFullTipArrow.alpha = 0f
            tvNoFullTipArrow.visibility = View.VISIBLE
            tvNoFullTipArrow.animate().setDuration(300).alpha(1f).start()
            //三秒后消失
            noFullTipHandler.postDelayed(Runnable { dimViews() }, 3000)
        }
    }

    /**
     * The tips fade to alpha 0 but stay VISIBLE, and the whole widget returns to its dimmed 0.6
     * alpha.
     */
    private fun dimViews() {
        //消失
        tvNoFullTip.animate().setDuration(300).alpha(0f).start()
        tvNoFullTipArrow.animate().setDuration(300).alpha(0f).start()
        alpha = 0.6f
    }


    fun startCirqueAnimation() {
        doubleItRedEnvelopeCirqueView.pauseAnimation()
    }

    fun stopCirqueAnimation() {
        doubleItRedEnvelopeCirqueView.resumeAnimation()
    }


    /**
     * Stores the bean and shows the pocket and cirque views before any checks, so those two become
     * visible even when a null bean or non-zero status makes it return early.
     */
    @SuppressLint("")
    fun start(redEnvelopeInfo: ProgressRedpackBean?) {
        this.redEnvelopeInfo = redEnvelopeInfo
        ivRedPocket.visibility = View.VISIBLE
        doubleItRedEnvelopeCirqueView.visibility = View.VISIBLE
        if (this.redEnvelopeInfo == null || this.redEnvelopeInfo!!.status != 0) {
            return
        }
        val info = redEnvelopeInfo?.progress
        info?.let { progressInfo ->
            visibility = View.VISIBLE
            totalCount = progressInfo.total
            currentCount = progressInfo.current
            tvCircle.text = "$currentCount/$totalCount"
            tvNoFullTip.text =
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (totalCount - currentCount) + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            tvCircle.visibility = View.VISIBLE
            ivFullTip.alpha = 0f
            ivFullTipBg.alpha = 0f
            tvFullTip.alpha = 0f
            ivFullTip.visibility = View.INVISIBLE
            ivFullTipBg.visibility = View.INVISIBLE
            tvFullTip.visibility = View.INVISIBLE
            //开始执行动画展开
            val startCount: Int = totalCount - currentCount - 1
            // The rotation gets the progress id and startCount = total - current - 1, for example
            // 5 - 2 - 1 = 2. The first lambda runs per tick and the second on completion.
            doubleItRedEnvelopeCirqueView.playRotation(progressInfo.id, startCount, {
                //执行动画 点击红包执行动画 增加红包现金
                currentCount++
                showBalanceNum(progressInfo)
                tvCircle.visibility = View.VISIBLE
            }, {
                // Completion forces a full ring even if fewer ticks arrived; that final
                // showBalanceNum claims the step but skips the animation because the counts are
                // now equal.
                if (currentCount != totalCount) {
                    currentCount = totalCount
                    showBalanceNum(progressInfo)
                }
                alpha = 1.0f
                // The widget stays fully opaque for 15 s after filling and then dims to 0.6;
                // reset() does not cancel this delayed runnable.
                ThreadUtil.runInUiThreadDelayed(Runnable { alpha = 0.6f }, 15000)
                //执行完成
                tvCircle.visibility = View.INVISIBLE
                tvNoFullTip.visibility = View.INVISIBLE
                this@DoubleItRedEnvelopeView.ivFullTip.alpha = 0f
                this@DoubleItRedEnvelopeView.ivFullTipBg.alpha = 0f
                this@DoubleItRedEnvelopeView.tvFullTip.alpha = 0f
                this@DoubleItRedEnvelopeView.ivFullTip.visibility = View.VISIBLE
                this@DoubleItRedEnvelopeView.ivFullTipBg.visibility = View.VISIBLE
                this@DoubleItRedEnvelopeView.tvFullTip.visibility = View.VISIBLE
                animatingViews.add(this@DoubleItRedEnvelopeView.ivFullTip)
                this@DoubleItRedEnvelopeView.ivFullTip.animate().setDuration(300).alpha(1f).start()
                this@DoubleItRedEnvelopeView.tvFullTip.animate().setDuration(300).alpha(1f).start()
                this@DoubleItRedEnvelopeView.ivFullTipBg.animate().setDuration(300).alpha(1f).start()
            })
        }

    }

    /**
     * 播放余额动画
     *
     * @param currentBalanceStr 当前余额字符串
     * @param addBalanceStr     要增加的金额字符串
     */
    fun playBalanceAddAnimation(
        currentBalanceStr: String, addBalanceStr: String,
        ivRedPocket: IntArray?, overshootTension: Float
    ) {

        //设置当前的钱值
        tvBalanceNum.text = currentBalanceStr
        //添加了多少钱
        tvBalanceAdd.text = "+$addBalanceStr"

        //播放钱恭喜获得钱
        animatingViews.add(llBalanceNum)
        // Timeline from the call: the balance row fades in over 0 to 150 ms and out over 1150 to
        // 1300 ms, the "+amount" tip runs from 400 to 1600 ms, the pockets fly from 0 to 700 ms,
        // and the icon pulse and count-up run from 500 to 700 ms.
        fadeAnimator?.cancel()
        llBalanceNum.alpha = 0f
        llBalanceNum.visibility = View.VISIBLE
        val fadeAnimatorSet = AnimatorSet()
        val fadeIn = ValueAnimator.ofFloat(0f, 1f).apply {
            interpolator = LinearInterpolator()
            duration = 150
            addUpdateListener { animation ->
                llBalanceNum.alpha = animation.animatedValue as Float
            }
        }

        val fadeOut = ValueAnimator.ofFloat(1f, 0f).apply {
            interpolator = LinearInterpolator()
            startDelay = 1150
            duration = 150
            addUpdateListener { animation ->
                llBalanceNum.alpha = animation.animatedValue as Float
            }
        }

        // fadeOut's own 1150 ms delay still counts inside playTogether, so the row holds full
        // alpha for about 1000 ms between the fades.
        fadeAnimatorSet.playTogether(fadeIn, fadeOut)
        fadeAnimator = fadeAnimatorSet
        fadeAnimatorSet.start()

        // 播放向上滑动的 IV_BALANCE_ADD_TIP
        pocketAnimator?.cancel()

        llBalanceAddTip.alpha = 0f
        llBalanceAddTip.visibility = View.VISIBLE
        llBalanceAddTip.translationY = slideDistance // 从底部开始


        val pocketAnimatorSet = AnimatorSet()
        // 阶段1: 渐变显现 (0-100ms)
        val fadeInAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            interpolator = LinearInterpolator()
            duration = 100
            addUpdateListener { animation ->
                llBalanceAddTip.alpha = animation.animatedValue as Float
            }
        }

        // 阶段2: 向上滑动 (100-1100ms，持续1000ms)
        val slideUpAnimator = ValueAnimator.ofFloat(slideDistance, 0f).apply {
            interpolator = LinearInterpolator()
            duration = 1000
            addUpdateListener { animation ->
                llBalanceAddTip.translationY = animation.animatedValue as Float
            }
        }
        // 阶段3: 渐变消失 (1100-1200ms)
        val fadeOutAnimator = ValueAnimator.ofFloat(1f, 0f).apply {
            interpolator = LinearInterpolator()
            duration = 100
            addUpdateListener { animation ->
                llBalanceAddTip.alpha = animation.animatedValue as Float
            }
        }


        pocketAnimatorSet.playSequentially(fadeInAnimator, slideUpAnimator, fadeOutAnimator)
        // With this 400 ms set delay, the three phases land at 400 to 500, 500 to 1500 and 1500 to
        // 1600 ms after the call.
        pocketAnimatorSet.startDelay = 400
        pocketAnimator = pocketAnimatorSet
        pocketAnimatorSet.start()


        val balanceNumBounds = ViewBounds.getViewBounds(ivBalanceNum)

        // 移除旧的飞入动画
        flAni.removeAllViews()
        // Without both bounds there are no flying pockets and no count-up, and tvBalanceNum keeps
        // showing currentBalanceStr.
        if (ivRedPocket != null && balanceNumBounds != null) {

            // Three pockets staggered by 100 ms each, all from the same start bounds to the
            // balance icon.
            spawnRedPocket(ivRedPocket, balanceNumBounds, overshootTension, 0)
            spawnRedPocket(ivRedPocket, balanceNumBounds, overshootTension, 100)
            spawnRedPocket(ivRedPocket, balanceNumBounds, overshootTension, 200)

            // iv_balance_num 的缩放和数值动画
            val finalValueAnimatorSet = AnimatorSet()

            // 缩放动画: 1.0 -> 1.2 -> 1.0 (0-100ms)
            // 缩放动画现在需要播放2次 (1.0 -> 1.2 -> 1.0) * 2
            val scaleAnimator = ValueAnimator.ofFloat(1f, 1.2f, 1f).apply {
                interpolator = LinearInterpolator()
                repeatCount = 1 // 1次重复 = 总共2次执行 (1.0 -> 1.2 -> 1.0 -> 1.2 -> 1.0)
                duration = 100
                addUpdateListener { animation ->
                    val scale = animation.animatedValue as Float
                    ivBalanceNum.scaleX = scale
                    ivBalanceNum.scaleY = scale
                }
            }

            // 数值渐变动画 (0-200ms)
            // 为了在0-200ms内平滑过渡数字，我们使用0到1的动画值
            val numberAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
                interpolator = LinearInterpolator()
                duration = 200
                addListener(BalanceAddEndListener(currentBalanceStr, addBalanceStr, this@DoubleItRedEnvelopeView))
                addUpdateListener { animation ->
                    // 获取当前动画进度 (0.0 到 1.0)
                    val progress = animation.animatedValue.toString()
                    // 计算当前增加的金额
                    var currentAdd = DecimalMath.multiplyBig(addBalanceStr, progress)
                    // 将基础余额和当前增加的金额相加

                    var current = DecimalMath.addFormatted(currentBalanceStr, currentAdd.toString())
                    // Every frame is cut or padded to the length of currentBalanceStr. With
                    // "1.20", a sum of "1.4" becomes "1.40" and "1.453" becomes "1.45".
                    if (currentBalanceStr.toString().length - current.length > 0) {
                        for (i in 0 until currentBalanceStr.toString().length - current.length) {
                            current += "0"
                        }
                    } else {
                        current = current.substring(0, currentBalanceStr.length)
                    }

                    // 保持与当前余额相同的长度
                    tvBalanceNum.text = current
                }
            }

            // 将缩放和数值动画并行播放
            finalValueAnimatorSet.playTogether(scaleAnimator, numberAnimator)
            // The 500 ms delay starts the count-up and pulse just as the first pocket, which flies
            // from 0 to 500 ms, reaches the icon.
            finalValueAnimatorSet.startDelay = 500
            finalValueAnimatorSet.start()
        }
    }

    /**
     * Cancels all running and pending work in this view and clears the listener callbacks;
     * watchVideoLauncher, redEnvelopeInfo and the counts keep their values, so start() must be
     * called again before reuse.
     */
    fun reset(){
        animatingViews.forEach {
            it.animate()?.cancel()
        }
        animatingViews.clear()
        fadeAnimator?.cancel()
        pocketAnimator?.cancel()
        flAni.removeAllViews()
        doubleItRedEnvelopeCirqueView.cancelRotation()
        noFullTipHandler.removeCallbacksAndMessages(null)
        llBalanceNumHandler.removeCallbacksAndMessages(null)
        onRedEnvelopeShown = null
        onRedEnvelopeClosed = null
        giveUpCallback = null
        onWatchVideoClick = null
        readyCallback = null
        onShownCallback = null
        onDismissCallback = null
        watchDoneCallback = null
        balanceCallback = null
    }

    /**
     * Shows the widget and runs the cirque rotation with fixed arguments, with no bean, counts or
     * completion work.
     */
    fun test() {
        visibility = View.VISIBLE
        doubleItRedEnvelopeCirqueView.playRotation(3, 1000, {
            tvCircle.visibility = View.VISIBLE
        }, {

        })
    }


}
