/*
 * A FrameLayout that shows a radar-style red packet counter and plays the reward animations around
 * it. A ring view counts chances up to a total. RadarRedPacketsCenter scans for cached big red
 * packets, and when one is reported the view pauses the ring, shows a fanli prompt through
 * DataCenter, then flies a big packet to the centre and opens a dialog there. bindRadarData must
 * run first: it sets the counts, starts the ring and, on its first valid call only, registers the
 * center listeners and starts scanning. Reward flows end in handleDoubleItSuccess, which replays
 * the balance animation and uses up a chance. Host code supplies behaviour through callback
 * properties, and destroy cancels animators, stops scanning and clears many of those callbacks.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.basis.componentprovider.syh.bean.ValidCache
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import org.greenrobot.eventbus.EventBus
import unnamed.AdController
import unnamed.BuyDoneEvent
import unnamed.DecimalMath
import unnamed.DimenConverter
import unnamed.RadarRedpackBean
import unnamed.StringDecoder
import unnamed.ThreadUtil
import unnamed.ViewBounds

/**
 * Starts INVISIBLE and becomes visible only through bindRadarData with a type 0 bean that has
 * info, or through startRadarDemo.
 */
class RadarRedPacketsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    /**
     * Every child view below is resolved lazily from the layout inflated in init, so the lookup
     * happens on first access, after inflation, even though these properties are declared before
     * the init block.
     */
    private val radarCirqueImage by lazy {
        findViewById<ImageView>(R.id.iv_radar_red_envelope_cirque_view)
    }
    private val cirqueView by lazy {
        // The ring that drives counting: start receives the data, a remaining count and a tick
        // callback, and pause/resume freeze and continue it.
        findViewById<RadarRedPacketsCirqueView>(R.id.double_it_red_envelope_cirque_view)
    }
    private val circleText by lazy {
        findViewById<TextView>(R.id.tv_circle)
    }
    private val balanceNumText by lazy {
        findViewById<TextView>(R.id.tv_balance_num)
    }
    private val balanceAddText by lazy {
        findViewById<TextView>(R.id.tv_balance_add)
    }
    private val balanceNumLayout by lazy {
        findViewById<View>(R.id.ll_balance_num)
    }
    private val balanceAddTipLayout by lazy {
        findViewById<View>(R.id.ll_balance_add_tip)
    }
    /**
     * Host for transient animation views: showRewardAnimation clears every child here, while
     * startRadarRedPacketAnim removes only the three views it created on its previous run.
     */
    internal val aniContainer by lazy {
        findViewById<ViewGroup>(R.id.fl_ani)
    }
    private val balanceNumIcon by lazy {
        findViewById<View>(R.id.iv_balance_num)
    }
    internal val redPocketImage by lazy {
        findViewById<ImageView>(R.id.iv_red_pocket)
    }
    private val fullTipIcon by lazy {
        findViewById<View>(R.id.iv_full_tip)
    }
    private val fullTipText by lazy {
        findViewById<TextView>(R.id.tv_full_tip)
    }
    private val centerAniView by lazy {
        findViewById<View>(R.id.iv_radar_red_pocket_center_ani)
    }
    private val balanceNumUnitText by lazy {
        findViewById<TextView>(R.id.tv_balance_num_unit)
    }
    private val balanceUnitText by lazy {
        findViewById<TextView>(R.id.tv_balance_unit)
    }

    /**
     * Views whose ViewPropertyAnimator is cancelled in destroy; being a set, adding the same view
     * twice keeps one entry.
     */
    private val animatedViews = mutableSetOf<View>()
    /**
     * Starting downward offset of the "+amount" tip in showRewardAnimation, which slides it from
     * here back to 0.
     */
    private val slideDistance: Float = DimenConverter.getDimension(R.dimen.gz_dp_64)

    /**
     * Both handlers bind to the Looper of the thread that first touches them, and destroy clears
     * all of their callbacks and messages.
     */
    private val noFullTipHandler by lazy {
        Handler()
    }

    private val balanceTipHandler by lazy {
        Handler()
    }

    /**
     * The dialogs are built lazily on first use and reused afterwards, so each show overwrites the
     * runnables set on the previous one.
     */
    internal val doubleItDialog by lazy {
        DoubleItRedEnvelopeView2Dialog(context)
    }

    internal val bigViewDialog by lazy {
        RadarRedPacketsBigViewDialog(context)
    }

    internal val fanliSuccessDialog by lazy {
        FanliSuccessRedEnvelopeViewDialog(context)
    }

    /**
     * Last bound bean; startWatchBigVideo and updateBalanceData do nothing while it is null.
     */
    private var radarData: RadarRedpackBean? = null
    /**
     * Kept within 0..totalCount: clamped in bindRadarData, raised by ring ticks only while below
     * the total, and lowered by decrementChance only while above 0.
     */
    private var currentCount = 0
    private var totalCount = 0
    /**
     * Makes the center listener registration and the delayed scan start happen once per view,
     * however often bindRadarData is called.
     */
    private var hasStarted = false
    internal var fanliResultCallback: ((String, Boolean) -> Unit)? = null
    /**
     * Receives currentCount and a completion that gets an award amount, or null when there is no
     * reward.
     */
    private var startCallback: ((Int, (String?) -> Unit) -> Unit)? = null
    private var watchVideoCallback: ((String, String?, Boolean) -> Unit)? = null
    internal var redPocketCallback: ((String, String, Boolean) -> Unit)? = null
    private var rewardCallback: ((String, String, Boolean) -> Unit)? = null
    private var balanceCallback: ((String) -> Unit)? = null
    private var numberCallback: ((String) -> Unit)? = null
    /**
     * Receives a continuation that the host calls with an AdController, or null when none is
     * available.
     */
    private var fanliClickCallback: (((AdController?) -> Unit) -> Unit)? = null
    internal var overlayCallback: ((String) -> Unit)? = null
    private var textCallback: ((String) -> Unit)? = null
    private var cacheSelectedCallback: ((ValidCache) -> Unit)? = null
    private var closeListener: (() -> Unit)? = null
    internal var releaseCallback: (() -> Unit)? = null
    internal var fanliDoubleCallback: ((String, Boolean) -> Unit)? = null
    internal var hideCallback: (() -> Unit)? = null
    internal var fanliAddCallback: ((String, Boolean) -> Unit)? = null
    /**
     * Set first in destroy so the onRedPacketCheck handler ignores scan results that arrive during
     * or after teardown.
     */
    private var destroyed = false
    /**
     * Receives a setter that writes a balance string into balanceNumText.
     */
    private var showBalanceCallback: (((String) -> Unit) -> Unit)? = null
    private var clickCallback: (() -> Unit)? = null

    /**
     * Animator sets are kept so each new run, and destroy, can cancel the previous one before it
     * starts.
     */
    internal var pocketAnimatorSet: AnimatorSet? = null
    private var textAnimatorSet: AnimatorSet? = null
    private var balanceAnimatorSet: AnimatorSet? = null
    internal var centerAnimatorSet: AnimatorSet? = null

    /**
     * Views created on each startRadarRedPacketAnim run; the update listeners read these fields on
     * every frame, not local copies.
     */
    internal var radarLottieView: LottieAnimationView? = null
    internal var bigRedPocketImage: ImageView? = null
    internal var centerLightImage: ImageView? = null

    init {
        // Inflates the layout into this FrameLayout before any lazy child lookup below is used.
        View.inflate(getContext(), R.layout.gz_drama_view_doubleit_red_envelope2, this)
        visibility = View.INVISIBLE
        // The full-tip icon and the ring image share one click path, and the SensorsData call
        // records each click.
        fullTipIcon.setOnClickListener {
            onFullTipClick()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        radarCirqueImage.setOnClickListener {
            onFullTipClick()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // Unit labels and the full-tip text are filled once here from StringDecoder.
        balanceNumUnitText.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        balanceUnitText.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        fullTipText.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * Pixel side of the square centre light image added in startRadarRedPacketAnim.
     */
    private val redPocketSize = DimenConverter.getDimenPx(R.dimen.gz_dp_638)

    /**
     * Checks in priority order. A pending big red packet in the center wins and re-triggers a scan
     * check. Otherwise, with at least one chance left, the host is asked for an ad. An ad with a
     * priceText shows the fanli prompt with ecpm divided by 1000 (ecpm 2500 gives 2.5) and starts
     * the video on confirm; no ad resumes the ring. With 0 chances and nothing pending, the click
     * does nothing. Both live branches first undo the 0.6 fade from fullTipRunnable.
     */
    private fun onFullTipClick() {
        RadarRedPacketsCenter.getInstance().let { center ->
            if (center.hasRedPacketToShow()) {
                alpha = 1f
                center.checkScanRedPacked(true)
            } else if (currentCount > 0) {
                alpha = 1f
                fanliClickCallback?.invoke { adController ->
                    if (adController != null && adController.adResponse?.priceText != null) {
                        DataCenter.getInstance()
                                .showFanli(
                                        DecimalMath.divideDouble(adController.adResponse.ecpm(), 1000.0).toString()
                                ) {
                                    startWatchVideo()
                                }
                    } else {
                        resumeRadar()
                    }
                }
            }
        }
    }

    /**
     * resumeRadar and pauseRadar pair the ring state with a BuyDoneEvent posted on the default
     * EventBus: 1 on resume, 0 on pause.
     */
    internal fun resumeRadar() {
        cirqueView.resume()
        EventBus.getDefault().post(BuyDoneEvent(1))
    }

    internal fun pauseRadar() {
        cirqueView.pause()
        EventBus.getDefault().post(BuyDoneEvent(0))
    }

    /**
     * Hands currentCount to the host. A null award only resumes the ring. An award sets up the
     * success dialog: close resumes the ring, and go runs handleDoubleItSuccess starting from the
     * red pocket's bounds at that moment. The close listener is invoked and the radar paused
     * before the dialog shows.
     */
    internal fun startWatchVideo() {
        startCallback?.run {
            this.invoke(currentCount) { awardNumber ->
                if (awardNumber == null) {
                    resumeRadar()
                } else {
                    fanliSuccessDialog.awardNumber = awardNumber
                    fanliSuccessDialog.closeRunnable = {
                        resumeRadar()
                    }
                    fanliSuccessDialog.goRunnable = {
                        handleDoubleItSuccess(ViewBounds.getViewBounds(redPocketImage), awardNumber)
                    }
                    closeListener?.invoke()
                    pauseRadar()
                    fanliSuccessDialog.show()
                }
            }
        }
    }

    /**
     * Needs radarData and uses the top activity from ActivityUtils. When the center reports the
     * video done, it plays the fly-to-centre animation, whose end shows bigViewDialog at the
     * centre view's bounds. The go and close buttons both lead to the runnable passed in, because
     * startRadarRedPacketAnim hands postRunnable for both.
     */
    private fun startWatchBigVideo(cache: ValidCache, isLast: Boolean, runnable: () -> Unit) {
        radarData?.let { data ->
            val center = RadarRedPacketsCenter.getInstance()
            val topActivity: Activity = ActivityUtils.getTopActivity()
            center.startWatchBigVideo(topActivity, cache, data.redpackId, currentCount) {
                startRadarRedPacketAnim(isLast, { position, onClose, onGo ->
                    bigViewDialog.apply {
                        goRunnable = { onGo() }
                        closeRunnable = { onClose() }
                        xy(position)
                        show()
                    }
                }, runnable)
            }
        }
    }

    /**
     * Teardown order: the destroyed flag goes first, then view animators, the text and balance
     * sets, container children, the ring, scanning, handler messages and callbacks, and finally
     * the pocket and centre sets. Cancelling the centre set is what stops its endlessly repeating
     * rotation.
     */
    fun destroy() {
        destroyed = true

        animatedViews.forEach { v ->
            v.animate()?.cancel()
        }
        animatedViews.clear()
        textAnimatorSet?.cancel()
        balanceAnimatorSet?.cancel()
        aniContainer.removeAllViews()
        aniContainer.setBackgroundColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        cirqueView.destory()
        RadarRedPacketsCenter.getInstance().stopScan()
        noFullTipHandler.removeCallbacksAndMessages(null)
        balanceTipHandler.removeCallbacksAndMessages(null)
        startCallback = null
        clickCallback = null
        fanliClickCallback = null
        showBalanceCallback = null
        numberCallback = null
        balanceCallback = null
        overlayCallback = null
        closeListener = null
        releaseCallback = null
        hideCallback = null
        pocketAnimatorSet?.cancel()
        centerAnimatorSet?.cancel()
    }

    /**
     * Only a type 0 bean with non-null info changes anything; any other bean is stored but leaves
     * the view untouched. Counts are clamped first: current -2 with total 5 becomes 0, and current
     * 7 becomes 5, showing "5/5" with the full tip visible and the counter hidden. Below the
     * total, the full tip is hidden and the view fades to 0.6 after 15 seconds.
     */
    @SuppressLint("")
    fun bindRadarData(radarData: RadarRedpackBean?) {
        this.radarData = radarData

        if (radarData != null && radarData.type == 0) {
            radarData.info?.let { info ->
                visibility = View.VISIBLE
                totalCount = info.total
                currentCount = info.current
                if (currentCount < 0) {
                    currentCount = 0
                }
                if (currentCount > info.total) {
                    currentCount = info.total
                }
                circleText.text = "$currentCount/$totalCount"
                circleText.visibility = View.VISIBLE
                if (currentCount >= totalCount) {
                    fullTipIcon.alpha = 1f
                    fullTipText.alpha = 1f
                    fullTipIcon.visibility = View.VISIBLE
                    fullTipText.visibility = View.VISIBLE
                    circleText.visibility = View.INVISIBLE
                } else {
                    fullTipIcon.alpha = 0f
                    fullTipText.alpha = 0f
                    fullTipIcon.visibility = View.INVISIBLE
                    fullTipText.visibility = View.INVISIBLE
                    alpha = 1f
                    ThreadUtil.runDelayed({
                        fullTipRunnable()
                    }, 15000L)
                }
                // The second argument is the remaining chance count minus one: 2 of 5 gives 2, and
                // a full 5 of 5 gives -1. Each tick adds a chance. Reaching the total hides the
                // counter, fades the full tip in over 300 ms and schedules the 15 second fade
                // again.
                cirqueView.start(info.data, totalCount - currentCount - 1) {
                    if (currentCount < totalCount) {
                        currentCount++
                        updateBalanceData(info)
                        circleText.visibility = View.VISIBLE
                        if (currentCount == totalCount) {
                            alpha = 1f
                            ThreadUtil.runDelayed({
                                fullTipRunnable()
                            }, 15000L)
                            circleText.visibility = View.INVISIBLE
                            fullTipIcon.alpha = 0f
                            fullTipText.alpha = 0f
                            fullTipIcon.visibility = View.VISIBLE
                            fullTipText.visibility = View.VISIBLE
                            animatedViews.add(fullTipIcon)
                            fullTipIcon.animate().setDuration(300).alpha(1f).start()
                            fullTipText.animate().setDuration(300).alpha(1f).start()
                        }
                    }
                }
                // On the first valid bind, the listeners are wired into the shared center. The
                // scan list swaps the pocket between the small and big icons. A reported packet
                // pauses the ring, posts BuyDoneEvent(0) and shows a fanli prompt with the cache
                // ecpm scaled down, then starts the big video on confirm.
                if (!hasStarted) {
                    RadarRedPacketsCenter.getInstance().let { center ->
                        center.onScanListChanged = { cacheSet ->
                            if (cacheSet.isEmpty()) {
                                redPocketImage.setImageResource(R.drawable.hh_drama_detail_red_pocket)
                            } else {
                                redPocketImage.setImageResource(R.drawable.hh_drama_detail_big_red_pocket)
                            }
                        }
                        // cacheSelectedCallback is copied to the center only here, so setting it
                        // after the first bind never reaches the center.
                        center.onCacheSelected = cacheSelectedCallback
                        center.onRedPacketCheck = setOnRedPacketCheck@{ isLast, cache, runnable ->
                            if (destroyed) {
                                return@setOnRedPacketCheck
                            }
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            cirqueView.pause()
                            EventBus.getDefault().post(BuyDoneEvent(0))
                            DataCenter.getInstance()
                                    .showFanli(
                                            DecimalMath.divideStringDefault(
                                                    cache.ecpm.toString(),
                                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                            ).toString()
                                    ) {
                                        startWatchBigVideo(cache, isLast, runnable)
                                    }
                        }
                    }
                    // Scanning starts 1 second after the listeners above are attached, so the
                    // first results find them in place.
                    ThreadUtil.runDelayed({
                        RadarRedPacketsCenter.getInstance().startScanRedPacked()
                    }, 1000L)
                    hasStarted = true
                }
            }
        }
    }

    /**
     * Runs the full animation with the entry bounce outside any scan. Both dialog buttons run the
     * trailing lambda, which switches the pocket to the big icon.
     */
    fun startRadarDemo() {
        visibility = View.VISIBLE
        startRadarRedPacketAnim(true, { position, onClose, onGo ->
            bigViewDialog.apply {
                addBalance = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                goRunnable = {
                    onGo()
                }
                closeRunnable = {
                    onClose()
                }
                xy(position)
                show()
            }
        }) {
            redPocketImage.setImageResource(R.drawable.hh_drama_detail_big_red_pocket)
        }
    }

    @SuppressLint("")
    private fun updateBalanceData(info: RadarRedpackBean.Info) {
        radarData ?: return
        showBalanceCallback?.invoke { balance ->
            balanceNumText.text = balance
        }
        circleText.text = "$currentCount/$totalCount"
    }

    /**
     * Fades the whole view to 0.6; onFullTipClick and bindRadarData set it back to 1.
     */
    private fun fullTipRunnable() {
        alpha = 0.6f
    }

    /**
     * Bounds arrays are used as x, y, width, height. If either bound is null, it returns after
     * resetting the icon, without animating or calling postRunnable. The end point centres the
     * start-sized image over the target. For example, start width 100 and target x 300 with width
     * 60 give endX = 300 - (100 - 60) / 2 = 280.
     */
    internal fun startRadarRedPacketAnim(isFill: Boolean, animEnd: (IntArray, () -> Unit, () -> Unit) -> Unit, postRunnable: () -> Unit) {
        aniContainer.setBackgroundColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        pocketAnimatorSet?.cancel()
        centerAnimatorSet?.cancel()

        redPocketImage.setImageResource(R.drawable.hh_drama_detail_red_pocket)
        val startXy = ViewBounds.getViewBounds(redPocketImage)
        val endXy = ViewBounds.getViewBounds(centerAniView)
        if (startXy == null || endXy == null) {
            return
        }
        val startX = startXy[0].toFloat()
        val endX = endXy[0].toFloat() - (startXy[2].toFloat() - endXy[2].toFloat()) / 2f
        val startY = startXy[1].toFloat()
        val endY = endXy[1].toFloat() - (startXy[3].toFloat() - endXy[3].toFloat()) / 2f

        // The previous run's views are taken out before new ones are added, so repeated runs do
        // not stack overlays. A view that showRewardAnimation already removed is no longer a
        // child, and any exception from removal is swallowed.
        bigRedPocketImage?.let {
            try {
                aniContainer.removeView(it)
            } catch (e: Exception) {
            }
        }
        radarLottieView?.let {
            try {
                aniContainer.removeView(it)
            } catch (e: Exception) {
            }
        }
        centerLightImage?.let {
            try {
                aniContainer.removeView(it)
            } catch (e: Exception) {
            }
        }

        centerAnimatorSet?.cancel()
        // The big pocket is laid out at the start size and moved to the start point by
        // translation, which the flight animators then change.
        val bigImage = ImageView(context).also {
            it.scaleType = ImageView.ScaleType.FIT_XY
            it.setImageResource(R.drawable.hh_drama_detail_big_red_pocket)
            aniContainer.addView(it, FrameLayout.LayoutParams(startXy[2], startXy[3]))
            it.translationX = startX
            it.translationY = startY
        }
        val animList = mutableListOf<Animator>()
        // With isFill, two bounce passes (scale 0 to 1 to 1.2 to 1) and two ±15 degree wobbles run
        // for 700 ms each, the second pair starting at 850 ms. Both end by 1550 ms, and the flight
        // waits 1700 ms.
        val enterDelay = if (isFill) 1700L else 0L
        if (isFill) {
            bigImage.scaleX = 0f
            bigImage.scaleY = 0f

            animList.add(ValueAnimator.ofFloat(0f, 1f, 1.2f, 1f).apply {
                interpolator = LinearInterpolator()
                duration = 700
                addUpdateListener {
                    bigRedPocketImage?.also { image ->
                        image.scaleX = it.animatedValue as Float
                        image.scaleY = it.animatedValue as Float
                    }
                }
            })
            animList.add(ValueAnimator.ofFloat(0f, 1f, 1.2f, 1f).apply {
                interpolator = LinearInterpolator()
                duration = 700
                startDelay = 850
                addUpdateListener {
                    bigRedPocketImage?.also { image ->
                        image.scaleX = it.animatedValue as Float
                        image.scaleY = it.animatedValue as Float
                    }
                }
            })
            animList.add(ValueAnimator.ofFloat(0f, -15f, 15f, -15f, 15f, 0f).apply {
                interpolator = LinearInterpolator()
                duration = 700
                addUpdateListener {
                    bigRedPocketImage?.run {
                        rotation = it.animatedValue as Float
                    }
                }
            })
            animList.add(ValueAnimator.ofFloat(0f, -15f, 15f, -15f, 15f, 0f).apply {
                interpolator = LinearInterpolator()
                duration = 700
                startDelay = 850
                addUpdateListener {
                    bigRedPocketImage?.run {
                        rotation = it.animatedValue as Float
                    }
                }
            })
        }
        // The flight takes 500 ms with acceleration on both axes, so with isFill it ends around
        // 2200 ms, and without it at 500 ms.
        animList.add(ValueAnimator.ofFloat(startX, endX).apply {
            interpolator = AccelerateInterpolator()
            duration = 500
            startDelay = enterDelay
            addUpdateListener {
                bigRedPocketImage?.run {
                    translationX = it.animatedValue as Float
                }
            }
        })
        animList.add(ValueAnimator.ofFloat(startY, endY).apply {
            interpolator = AccelerateInterpolator()
            duration = 500
            startDelay = enterDelay
            addUpdateListener {
                bigRedPocketImage?.run {
                    translationY = it.animatedValue as Float
                }
            }
            // At flight end the big pocket hides and the Lottie view plays. After 800 ms the light
            // scales in over 300 ms while spinning once every 10 s with no end. When the scale-in
            // finishes, animEnd gets the centre bounds and postRunnable for both close and go. The
            // total is about 3300 ms with isFill and 1600 ms without.
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    super.onAnimationEnd(animation)
                    aniContainer.setBackgroundColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                    bigRedPocketImage?.visibility = View.INVISIBLE
                    radarLottieView?.visibility = View.VISIBLE
                    radarLottieView?.setImageAssetsFolder(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    radarLottieView?.setAnimation(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    radarLottieView?.playAnimation()

                    centerAnimatorSet?.cancel()
                    centerAnimatorSet = AnimatorSet().apply {
                        playTogether(ValueAnimator.ofFloat(0f, 1f).apply {
                            interpolator = LinearInterpolator()
                            duration = 300
                            addUpdateListener {
                                centerLightImage?.run {
                                    scaleX = it.animatedValue as Float
                                    scaleY = it.animatedValue as Float
                                }
                            }
                            addListener(object : AnimatorListenerAdapter() {
                                override fun onAnimationEnd(animation: Animator?) {
                                    super.onAnimationEnd(animation)
                                    animEnd(endXy, postRunnable, postRunnable)
                                }
                            })
                        },
                                ValueAnimator.ofFloat(0f, 360f).apply {
                                    interpolator = LinearInterpolator()
                                    repeatCount = ValueAnimator.INFINITE
                                    duration = 10000
                                    addUpdateListener {
                                        centerLightImage?.run {
                                            rotation = it.animatedValue as Float
                                        }
                                    }
                                })
                        startDelay = 800
                        start()
                    }
                }
            })
        })
        // All enter and flight animators start together; their own start delays set the sequence.
        // The view fields are reassigned right after start, and the listeners read those fields
        // per frame, so later frames drive the views created in this run.
        pocketAnimatorSet = AnimatorSet().apply {
            playTogether(animList)
            start()
        }
        bigRedPocketImage = bigImage
        // The centre light is a centred square of redPocketSize, starting at scale 0 until the
        // centre set grows it.
        centerLightImage = ImageView(context).also {
            it.scaleX = 0f
            it.scaleY = 0f
            it.scaleType = ImageView.ScaleType.FIT_XY
            it.setImageResource(R.drawable.gz_drama_radar_red_packets_big_dialog_light)
            aniContainer.addView(it, FrameLayout.LayoutParams(redPocketSize, redPocketSize).apply {
                gravity = Gravity.CENTER
            })
        }
        // The Lottie view covers the whole container and stays invisible until the flight ends.
        radarLottieView = LottieAnimationView(context).also {
            aniContainer.addView(it, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
            it.visibility = View.INVISIBLE
        }
    }

    /* 小红包从起点飞向终点并缩小消失 */
    private fun flyRedPocket(view: RadarRedPacketsView, startXy: IntArray, endXy: IntArray, overshootTension: Float, flyStartDelay: Long) {
        // Each call adds its own small pocket image to aniContainer at the start size. Over 500 ms
        // it moves linearly on Y, moves on X with an OvershootInterpolator of the given tension,
        // and shrinks from 1 to 0, after flyStartDelay. The image stays in the container at scale
        // 0 until the next showRewardAnimation or destroy clears it.
        val image = ImageView(view.getContext()).also {
            it.scaleType = ImageView.ScaleType.FIT_XY
            it.setImageResource(R.drawable.hh_drama_detail_red_pocket)
            view.aniContainer.addView(it, FrameLayout.LayoutParams(startXy[2], startXy[3]))
        }
        val startY = startXy[1].toFloat()
        val endY = endXy[1].toFloat() - (startXy[3].toFloat() - endXy[3].toFloat()) / 2f
        val startX = startXy[0].toFloat()
        val endX = endXy[0].toFloat() - (startXy[2].toFloat() - endXy[2].toFloat()) / 2f
        val animatorSet = AnimatorSet()
        image.translationY = startY
        image.translationX = startX

        animatorSet.playTogether(ValueAnimator.ofFloat(startY, endY).apply {
            interpolator = LinearInterpolator()
            duration = 500
            addUpdateListener {
                image.translationY = it.animatedValue as Float
            }
        }, ValueAnimator.ofFloat(startX, endX).apply {
            interpolator = OvershootInterpolator(overshootTension)
            duration = 500
            addUpdateListener {
                image.translationX = it.animatedValue as Float
            }
        }, ValueAnimator.ofFloat(1f, 0f).apply {
            interpolator = LinearInterpolator()
            duration = 500
            addUpdateListener {
                image.scaleX = it.animatedValue as Float
                image.scaleY = it.animatedValue as Float
            }
        })
        animatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator?) {
                super.onAnimationEnd(animation)
            }
        })
        animatorSet.startDelay = flyStartDelay
        animatorSet.start()
    }

    /**
     * 金额变动提示和余额数字动画
     */
    internal fun showRewardAnimation(newBalance: String, addBalance: String, oldXy: IntArray?, time: Float) {
        // Shows newBalance as the starting number, meaning the balance before the addition, and
        // the tip as "+" plus the amount, for example "+0.50".
        balanceNumText.text = newBalance
        balanceAddText.text = "+$addBalance"
        animatedViews.add(balanceNumLayout)
        textAnimatorSet?.cancel()
        // 蹦字动画
        balanceNumLayout.alpha = 0f
        balanceNumLayout.visibility = View.VISIBLE
        // The number layout fades in over 150 ms, then fades out from 1150 ms, so it is fully
        // hidden at 1300 ms.
        textAnimatorSet = AnimatorSet().apply {
            playTogether(ValueAnimator.ofFloat(0f, 1f).apply {
                interpolator = LinearInterpolator()
                duration = 150
                addUpdateListener {
                    balanceNumLayout.alpha = it.animatedValue as Float
                }
            }, ValueAnimator.ofFloat(1f, 0f).apply {
                interpolator = LinearInterpolator()
                startDelay = 1150
                duration = 150
                addUpdateListener {
                    balanceNumLayout.alpha = it.animatedValue as Float
                }
            })
        }
        textAnimatorSet?.start()

        balanceAnimatorSet?.cancel()
        balanceAddTipLayout.alpha = 0f
        balanceAddTipLayout.visibility = View.VISIBLE
        balanceAddTipLayout.translationY = slideDistance
        // After a 400 ms delay, the tip plays in sequence: it fades in over 100 ms, slides up from
        // slideDistance to 0 over 1000 ms, then fades out over 100 ms. That is 1600 ms of motion.
        balanceAnimatorSet = AnimatorSet().apply {
            playSequentially(ValueAnimator.ofFloat(0f, 1f).apply {
                interpolator = LinearInterpolator()
                duration = 100
                addUpdateListener {
                    balanceAddTipLayout.alpha = it.animatedValue as Float
                }
            }, ValueAnimator.ofFloat(slideDistance, 0f).apply {
                interpolator = LinearInterpolator()
                duration = 1000
                addUpdateListener {
                    balanceAddTipLayout.translationY = it.animatedValue as Float
                }
            }, ValueAnimator.ofFloat(1f, 0f).apply {
                interpolator = LinearInterpolator()
                duration = 100
                addUpdateListener {
                    balanceAddTipLayout.alpha = it.animatedValue as Float
                }
            })
            startDelay = 400
        }
        balanceAnimatorSet?.start()
        // 取余额数字位置
        val blueXy = ViewBounds.getViewBounds(balanceNumIcon)
        aniContainer.setBackgroundColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        aniContainer.removeAllViews()
        // Only when both bounds are known, three pockets fly to the icon 100 ms apart. After 500
        // ms the icon pulses 1 to 1.2 to 1 twice, with repeatCount 1 at 100 ms each, while the
        // number counts up over 200 ms.
        if (oldXy != null && blueXy != null) {
            // 红包飞向余额图标
            flyRedPocket(this, oldXy, blueXy, time, 0L)
            flyRedPocket(this, oldXy, blueXy, time, 100L)
            flyRedPocket(this, oldXy, blueXy, time, 200L)
            // 余额增加动画
            AnimatorSet().apply {
                playTogether(ValueAnimator.ofFloat(1f, 1.2f, 1f).apply {
                    interpolator = LinearInterpolator()
                    repeatCount = 1
                    duration = 100
                    addUpdateListener {
                        balanceNumIconOrText(it)
                    }
                }, ValueAnimator.ofFloat(0f, 1f).apply {
                    interpolator = LinearInterpolator()
                    duration = 200
                    addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator?) {
                            // The end value is the full sum with no trimming, so it may be longer
                            // than newBalance, for example when the sum gains an integer digit.
                            balanceNumText.text = DecimalMath.addFormatted(newBalance, addBalance)
                        }
                    })
                    // Each frame shows newBalance plus addBalance times the fraction, then forces
                    // the length of newBalance. With newBalance "10.00", a text of "10.2" is
                    // padded to "10.20" and "10.250" is cut to "10.25". An equal length passes
                    // through substring unchanged.
                    addUpdateListener {
                        var text = DecimalMath.addFormatted(
                                newBalance,
                                DecimalMath.multiplyBig(addBalance, it.animatedValue.toString()).toString()
                        )
                        val missing = newBalance.length - text.length
                        if (missing > 0) {
                            for (i in 0 until missing) {
                                text += "0"
                            }
                        } else {
                            text = text.substring(0, newBalance.length)
                        }
                        balanceNumText.text = text
                    }
                })
                startDelay = 500
                start()
            }
        }
    }

    /**
     * Pulses the balance icon; both axes take the animator value, such as 1.2 at the peak.
     */
    private fun balanceNumIconOrText(valueAnimator: ValueAnimator) {
        balanceNumIcon.scaleX = valueAnimator.animatedValue as Float
        balanceNumIcon.scaleY = valueAnimator.animatedValue as Float
    }

    @SuppressLint("")
    private fun decrementChance() {
        if (currentCount == totalCount) {
            clickCallback?.invoke()
        } else {
            if (currentCount > 0) {
                currentCount--
                circleText.text = "$currentCount/$totalCount"
            }
            cirqueView.resume()
        }
    }

    /* doubleIt 加一倍回调 */
    internal fun handleDoubleItSuccess(startXy: IntArray?, addBalance: String) {
        resumeRadar()
        DataCenter.getInstance().requestUserInfo { userInfo ->
            // 先显示增加前的余额
            val balanceBefore = DecimalMath.formatNumber(
                    DecimalMath.subtractBig(
                            userInfo.showBalance,
                            addBalance
                    ).toString()
            )
            showRewardAnimation(balanceBefore, addBalance, startXy, 1.0f)
        }
        decrementChance()
        RadarRedPacketsCenter.getInstance().checkScanRedPacked()
    }

    /**
     * Only stores the callback; the accessors below read or replace fields and register nothing
     * with RadarRedPacketsCenter.
     */
    fun setCloseListener(listener: (() -> Unit)?) {
        closeListener = listener
    }

    fun getCloseListener(): (() -> Unit)? {
        return closeListener
    }

    fun getStartCallback(): ((Int, (String?) -> Unit) -> Unit)? {
        return startCallback
    }

    fun setStartCallback(callback: ((Int, (String?) -> Unit) -> Unit)?) {
        startCallback = callback
    }

    fun getTextCallback(): ((String) -> Unit)? {
        return textCallback
    }

    fun setWatchVideoCallback(callback: ((String, String?, Boolean) -> Unit)?) {
        watchVideoCallback = callback
    }

    fun getWatchVideoCallback(): ((String, String?, Boolean) -> Unit)? {
        return watchVideoCallback
    }

    fun setTextCallback(callback: ((String) -> Unit)?) {
        textCallback = callback
    }

    /**
     * pauseCirque and resumeCirque only pause and resume the ring, unlike pauseRadar and
     * resumeRadar, which also post BuyDoneEvent.
     */
    fun pauseCirque() {
        cirqueView.pause()
    }

    fun resumeCirque() {
        cirqueView.resume()
    }

    fun setClickCallback(callback: (() -> Unit)?) {
        clickCallback = callback
    }

    fun getClickCallback(): (() -> Unit)? {
        return clickCallback
    }

    fun setNumberCallback(cb: ((String) -> Unit)?) {
        numberCallback = cb
    }

    fun getFanliAddCallback(): ((String, Boolean) -> Unit)? {
        return fanliAddCallback
    }

    fun setFanliAddCallback(callback: ((String, Boolean) -> Unit)?) {
        fanliAddCallback = callback
    }

    fun getFanliResultCallback(): ((String, Boolean) -> Unit)? {
        return fanliResultCallback
    }

    fun setFanliResultCallback(callback: ((String, Boolean) -> Unit)?) {
        fanliResultCallback = callback
    }

    fun getFanliClickCallback(): (((AdController?) -> Unit) -> Unit)? {
        return fanliClickCallback
    }

    fun setReleaseCallback(callback: (() -> Unit)?) {
        releaseCallback = callback
    }

    fun setHideCallback(callback: (() -> Unit)?) {
        hideCallback = callback
    }

    fun getNumberCallback(): ((String) -> Unit)? {
        return numberCallback
    }

    fun getReleaseCallback(): (() -> Unit)? {
        return releaseCallback
    }

    fun setBalanceCallback(callback: ((String) -> Unit)?) {
        balanceCallback = callback
    }

    fun setFanliClickCallback(callback: (((AdController?) -> Unit) -> Unit)?) {
        fanliClickCallback = callback
    }

    fun getShowBalanceCallback(): (((String) -> Unit) -> Unit)? {
        return showBalanceCallback
    }

    fun setShowBalanceCallback(callback: (((String) -> Unit) -> Unit)?) {
        showBalanceCallback = callback
    }

    fun getFanliDoubleCallback(): ((String, Boolean) -> Unit)? {
        return fanliDoubleCallback
    }

    fun setFanliDoubleCallback(callback: ((String, Boolean) -> Unit)?) {
        fanliDoubleCallback = callback
    }

    fun getRedPocketCallback(): ((String, String, Boolean) -> Unit)? {
        return redPocketCallback
    }

    fun getHideCallback(): (() -> Unit)? {
        return hideCallback
    }

    fun getBalanceCallback(): ((String) -> Unit)? {
        return balanceCallback
    }

    fun setRedPocketCallback(cb: ((String, String, Boolean) -> Unit)?) {
        redPocketCallback = cb
    }

    fun getRewardCallback(): ((String, String, Boolean) -> Unit)? {
        return rewardCallback
    }

    fun setRewardCallback(cb: ((String, String, Boolean) -> Unit)?) {
        rewardCallback = cb
    }

    fun getOverlayCallback(): ((String) -> Unit)? {
        return overlayCallback
    }

    fun setOverlayCallback(callback: ((String) -> Unit)?) {
        overlayCallback = callback
    }

    fun getCacheSelectedCallback(): ((ValidCache) -> Unit)? {
        return cacheSelectedCallback
    }

    /**
     * The value reaches the center only when the first valid bindRadarData copies it, so call this
     * before that bind.
     */
    fun setCacheSelectedCallback(callback: ((ValidCache) -> Unit)?) {
        cacheSelectedCallback = callback
    }
}
