/*
 * Shows a reward result dialog. Depending on the listener's info it uses either an experience-only
 * layout or an experience-plus-balance layout, picks its title art and button label, and may close
 * itself after a three-second countdown. initView binds the views once. onStart fills them from
 * getListener() and two DataCenter callbacks, and onShowing measures the visible icons and may
 * start the balance view's animation. Closing goes through dismissAndNotify or onGoClick, which
 * choose the callback that callDismiss later invokes with freshly measured icon bounds.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import unnamed.DimenConverter
import unnamed.PermissionDialog
import unnamed.StringDecoder

class SuccessMovieTicketDramaDialog2(activity: Activity) : PermissionDialog(activity) {


    private var aniContainer: ViewGroup? = null
    private var containerView: ViewGroup? = null
    private var overTitleImage: ImageView? = null
    private var titleImage: ImageView? = null
    private var ticketTitleText: TextView? = null
    private var balanceDescText: TextView? = null
    private var moveTicketImage: ImageView? = null
    private var moveTicketImage2: ImageView? = null
    private var redPocketImage: ImageView? = null
    private var expNumText: TextView? = null
    private var expUnitText: TextView? = null
    private var expNum2Text: TextView? = null
    private var expUnit2Text: TextView? = null
    private var balanceNumText: TextView? = null
    private var balanceUnitText: TextView? = null
    private var balanceView: DramaBalanceView? = null
    private var goText: TextView? = null
    private var autoCloseTimeText: TextView? = null
    /**
     * Window position and size of redPocketImage as [x, y, width, height], or null when it has not
     * been laid out; it is handed to both the animation and the dismiss callback.
     */
    private var balanceBounds: IntArray? = null
    /**
     * Same layout as balanceBounds, for whichever experience icon is visible; when expGroup is
     * visible, moveTicketImage2 overwrites any value taken from moveTicketImage.
     */
    private var expBounds: IntArray? = null
    /**
     * Disposed before a restart, when the countdown ends and in callDismiss, so no tick runs after
     * the dialog closes.
     */
    private var countdownDisposable: Disposable? = null

    /**
     * Looked up lazily on first access, so this must happen after initView has set the layout; the
     * lazy delegate caches the result, including a null result.
     */
    private val expBalanceGroup: Group? by lazy { findViewById<Group>(R.id.g_exp_balance) }
    private val expGroup: Group? by lazy { findViewById<Group>(R.id.g_exp) }

    /**
     * 关闭弹窗时调用的回调。
     */
    private var onDismissCallback: ((balanceBounds: IntArray?, expBounds: IntArray?) -> Unit)? = null

    @SuppressLint("CheckResult")
    private fun startCountdown() {
        // Cancels any earlier timer, so a repeated onStart does not run two countdowns that both
        // call dismissAndNotify.
        countdownDisposable?.dispose()

        // With an initial delay of 0 the first tick (0) arrives immediately, then one tick per
        // second. Ticks are produced on the io scheduler and observed on the main thread so the
        // TextView update is safe.
        countdownDisposable = Observable
                .interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { updateCountdown(it) }
    }

    private fun updateCountdown(currentSec: Long) {
        // Tick 0 shows 3, tick 1 shows 2, and tick 3 shows 0 and closes; later ticks never arrive
        // because the subscription is disposed.
        val remainingSec = 3L - currentSec
        autoCloseTimeText?.text = "$remainingSec${StringDecoder.decode(byteArrayOf(), byteArrayOf())}"
        if (currentSec >= 3) {
            countdownDisposable?.dispose()
            dismissAndNotify()
        }
    }

    /**
     * 获取界面元素的位置和尺寸信息。
     *
     * 用于计算特效动画的起始位置和结束位置。
     */
    private fun computeViewBounds(view: View): IntArray? {
        // 界面还未展示
        val pos = IntArray(2)
        // A zero width or height means the view is not laid out yet, so null is returned instead
        // of a zero-sized rectangle.
        return if (view.width > 0 && view.height > 0) {
            // Coordinates are relative to the window, not the screen.
            view.getLocationInWindow(pos)
            intArrayOf(pos[0], pos[1], view.width, view.height)
        } else {
            null
        }
    }

    private fun dismissAndNotify() {
        // The close button and the finished countdown both deliver the grant callback.
        onDismissCallback = getGrantCallback()
        dismiss()
    }

    private fun onCloseClick(view: View) {
        // Hides the balance view before dismissing so it is not left visible while the dialog
        // closes.
        balanceView?.visibility = View.INVISIBLE
        dismissAndNotify()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun onGoClick(view: View) {
        // The go button delivers the deny callback, unlike the close path.
        onDismissCallback = getDenyCallback()
        balanceView?.visibility = View.INVISIBLE
        dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    override fun getLayoutId(): Int {
        return R.layout.gz_drama_success_movie_ticket_drama_dialog2
    }

    override fun initView() {
        super.initView()
        // Back and outside touches do not cancel the dialog, so it closes through its buttons, the
        // countdown or an explicit dismiss.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        containerView = findViewById(R.id.container)
        overTitleImage = findViewById(R.id.iv_success_over_title)
        titleImage = findViewById(R.id.iv_title)
        moveTicketImage = findViewById(R.id.iv_move_tickect)
        moveTicketImage2 = findViewById(R.id.iv_move_tickect2)
        redPocketImage = findViewById(R.id.iv_red_pocket)
        expNumText = findViewById(R.id.tv_exp_num)
        expUnitText = findViewById(R.id.tv_exp_unit)
        expUnitText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        expUnit2Text = findViewById(R.id.tv_exp_unit2)
        expUnit2Text?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        expNum2Text = findViewById(R.id.tv_exp_num2)
        balanceNumText = findViewById(R.id.tv_balance_num)
        balanceUnitText = findViewById(R.id.tv_balance_unit)
        balanceUnitText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        ticketTitleText = findViewById(R.id.tv_tickect_title)
        balanceDescText = findViewById(R.id.tv_balance_desc)
        autoCloseTimeText = findViewById(R.id.auto_close_time_tv)
        autoCloseTimeText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        balanceView = findViewById(R.id.drama_balance_view)
        // Autoplay is off; onShowing starts the animation explicitly when the reward is claimed.
        balanceView?.setAutoPlay(false)
        aniContainer = findViewById(R.id.fl_ani)
        goText = findViewById(R.id.iv_go)
        goText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        goText?.setOnClickListener { onGoClick(it) }

        findViewById<View>(R.id.iv_close)?.setOnClickListener {
            onCloseClick(it)
        }

        // moveTicketImage2 and redPocketImage share the experience drawable, while moveTicketImage
        // gets the red pocket drawable.
        moveTicketImage2?.setImageResource(R.drawable.hh_drama_detail_exp)
        redPocketImage?.setImageResource(R.drawable.hh_drama_detail_exp)
        moveTicketImage?.setImageResource(R.drawable.hh_drama_detail_red_pocket)
    }

    override fun onShowing() {
        super.onShowing()

        // 记录不同界面的元素位置和尺寸
        val isPocket = expBalanceGroup?.visibility == View.VISIBLE
        // If both groups are visible, the expGroup check below overwrites expBounds with
        // moveTicketImage2's bounds.
        if (isPocket) {
            moveTicketImage?.let { expBounds = computeViewBounds(it) }
            redPocketImage?.let { balanceBounds = computeViewBounds(it) }
        }
        if (expGroup?.visibility == View.VISIBLE) {
            moveTicketImage2?.let { expBounds = computeViewBounds(it) }
        }

        val info = getListener()
        // The animation runs only when info exists and the reward is claimed; a missing
        // aniContainer also skips it.
        if (info != null && info.isRewardClaimed) {
            aniContainer?.apply {
                balanceView?.playAnimation(this, expBounds, balanceBounds, info)
            }
        }

    }

    override fun callDismiss() {
        // Disposing first stops the countdown from calling dismissAndNotify again during the
        // close.
        countdownDisposable?.dispose()
        // 记录不同界面的元素位置和尺寸
        val isPocket = expBalanceGroup?.visibility == View.VISIBLE
        // Bounds are measured again because the award callback in onStart can switch the layout
        // after onShowing measured it.
        if (isPocket) {
            moveTicketImage?.let { expBounds = computeViewBounds(it) }
            redPocketImage?.let { balanceBounds = computeViewBounds(it) }
        }
        if (expGroup?.visibility == View.VISIBLE) {
            moveTicketImage2?.let { expBounds = computeViewBounds(it) }
        }
        // If neither a button nor the countdown set the callback, nothing is invoked; otherwise it
        // receives the bounds before super.callDismiss runs.
        onDismissCallback?.invoke(balanceBounds, expBounds)
        super.callDismiss()
    }

    @SuppressLint("SetTextI18n")
    override fun onStart() {
        super.onStart()
        // Without info the method returns early, so the countdown, balance text, title and award
        // layout stay as initView left them.
        val info = getListener() ?: return

        if (info.isAdUnlocked) {
            autoCloseTimeText?.apply {
                visibility = View.VISIBLE
                startCountdown()
            }
        } else {
            autoCloseTimeText?.visibility = View.GONE
        }

        // 看剧余额变化
        DataCenter.getInstance().getEpisodeBalanceAward { result: Double ->
            balanceDescText?.text = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${(result * info.appConfig.gzdpDrama.totalEpisodes).toInt()}"
        }

        // isRewardClaimed is checked first and wins over flagEnabled. The claimed branch and the
        // fallback branch both use the 205dp title2 art and hide overTitleImage; only flagEnabled
        // uses the 175dp art and shows overTitleImage.
        if (info.isRewardClaimed) {
            titleImage?.run {
                layoutParams.let {
                    it.width = DimenConverter.dimenToPx(R.dimen.gz_dp_205)
                    it.height = DimenConverter.dimenToPx(R.dimen.gz_dp_40)
                }
                setImageResource(R.drawable.drama_success_movie_ticket_drama_dialog_title2)
                // The layout params are changed in place, so requestLayout is needed for the new
                // size to take effect.
                requestLayout()
            }
            goText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            overTitleImage?.visibility = View.INVISIBLE
        } else if (info.flagEnabled) {
            titleImage?.run {
                layoutParams.let {
                    it.width = DimenConverter.dimenToPx(R.dimen.gz_dp_175)
                    it.height = DimenConverter.dimenToPx(R.dimen.gz_dp_40)
                }
                setImageResource(R.drawable.drama_over_movie_ticket_drama_dialog_title)
                requestLayout()
            }
            goText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            overTitleImage?.visibility = View.VISIBLE
        } else {
            titleImage?.run {
                layoutParams.let {
                    it.width = DimenConverter.dimenToPx(R.dimen.gz_dp_205)
                    it.height = DimenConverter.dimenToPx(R.dimen.gz_dp_40)
                }
                setImageResource(R.drawable.drama_success_movie_ticket_drama_dialog_title2)
                requestLayout()
            }
            goText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            overTitleImage?.visibility = View.INVISIBLE
        }
        // 根据余额奖励切换展示布局
        DataCenter.getInstance().getAwardInfo { balanceInfo ->
            if (info.awardBalance <= 0.0) {
                // 领取经验
                moveTicketImage?.visibility = View.INVISIBLE
                redPocketImage?.visibility = View.INVISIBLE
                balanceNumText?.visibility = View.INVISIBLE
                balanceUnitText?.visibility = View.INVISIBLE
                ticketTitleText?.visibility = View.INVISIBLE
                expBalanceGroup?.visibility = View.INVISIBLE
                expUnitText?.visibility = View.INVISIBLE
                expNumText?.visibility = View.INVISIBLE
                // Only the experience group and its own icon and texts are shown; every
                // balance-related view is hidden.
                expGroup?.visibility = View.VISIBLE
                moveTicketImage2?.visibility = View.VISIBLE
                expNum2Text?.visibility = View.VISIBLE
                expUnit2Text?.visibility = View.VISIBLE
            } else {
                // 领取经验|余额布局
                ticketTitleText?.visibility = View.INVISIBLE
                moveTicketImage2?.visibility = View.INVISIBLE
                expGroup?.visibility = View.INVISIBLE
                expNum2Text?.visibility = View.INVISIBLE
                expUnit2Text?.visibility = View.INVISIBLE
                // The combined group shows both icons, so onShowing and callDismiss can measure
                // both moveTicketImage and redPocketImage.
                expBalanceGroup?.visibility = View.VISIBLE
                moveTicketImage?.visibility = View.VISIBLE
                redPocketImage?.visibility = View.VISIBLE
                balanceNumText?.visibility = View.VISIBLE
                balanceUnitText?.visibility = View.VISIBLE
                expUnitText?.visibility = View.VISIBLE
                expNumText?.visibility = View.VISIBLE
            }
            // Texts are written in both branches, whether or not their views are currently
            // visible.
            expNum2Text?.text = "+" + info.awardExp
            expNumText?.text = "+" + info.sessionKey
            expUnitText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            balanceNumText?.text = "+" + info.awardExp
            balanceUnitText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
    }

}
