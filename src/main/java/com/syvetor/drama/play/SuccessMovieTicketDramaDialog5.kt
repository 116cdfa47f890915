/*
 * Shows a reward result dialog that cannot be closed by the back key or an outside touch, so it
 * closes only through its go button, its close button or a three-second countdown. initView binds
 * the views and click handlers. onStart fills the titles and amounts from the listener and from
 * two DataCenter callbacks, and picks either an exp-only layout or an exp-plus-balance layout.
 * onShowing and callDismiss then measure the ticket and red pocket images in window coordinates:
 * onShowing uses them to start balanceView's fly animation, and callDismiss passes them to
 * whichever callback the closing path stored in resultCallback.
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

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import unnamed.DimenConverter
import unnamed.PermissionDialog
import unnamed.StringDecoder
import unnamed.TwoArgFunction

/**
 * 观影券
 */
class SuccessMovieTicketDramaDialog5: PermissionDialog {
    /**
     * Kept so startCountdown can cancel an earlier countdown and callDismiss can stop the timer
     * once the dialog closes.
     */
    private var timerDisposable: Disposable? = null
    /**
     * Resolved lazily on first access, after initView has run; it is made visible when
     * awardBalance is positive, and its visibility decides whether the ticket and red pocket
     * rectangles are measured.
     */
    private val expBalanceGroup: Group? by lazy {
        findViewById(R.id.g_exp_balance)
    }
    /**
     * Made visible in the exp-only layout, when awardBalance is zero or less.
     */
    private val expGroup: Group? by lazy {
        findViewById(R.id.g_exp)
    }
    private var rootContainer: ViewGroup? = null
    private var balanceView: DramaBalanceView? = null
    private var aniContainer: ViewGroup? = null
    /**
     * Window rectangle as [left, top, width, height], or null when the view had no size when
     * measured; filled in onShowing and callDismiss.
     */
    private var ticketRect: IntArray? = null
    private var redPocketRect: IntArray? = null
    private var overTitleImage: ImageView? = null
    private var moveTicketImage: ImageView? = null
    private var moveTicketImage2: ImageView? = null
    private var redPocketImage: ImageView? = null
    private var titleImage: ImageView? = null
    private var ticketTitleText: TextView? = null
    private var balanceNumText: TextView? = null
    private var balanceUnitText: TextView? = null
    private var expNumText: TextView? = null
    private  var expUnitText: TextView? = null
    private var expUnit2Text: TextView? = null
    private var expNum2Text: TextView? = null
    private var balanceDescText: TextView? = null
    private var autoCloseTimeText: TextView? = null
    private var goText: TextView? = null

    /**
     * Set just before dismiss(): the grant callback on close or timeout, the deny callback on the
     * go button; callDismiss calls it with the red pocket rect first and the ticket rect second.
     */
    private var resultCallback: ((IntArray?, IntArray?) -> Unit)? = null

    constructor(activity: Activity) : super(activity)

    @SuppressLint()
    private fun startCountdown() {
        timerDisposable?.dispose() // Dispose previous timer if running
        // The first tick fires at once with 0, so the label reads 3, 2, 1, 0; on tick 3, about
        // three seconds in, the timer disposes itself and closes through dismissWithResult, the
        // same path as the close button.
        timerDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { seconds ->
                autoCloseTimeText?.text = "${3 - seconds}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}"
                if (seconds >= 3) {
                    timerDisposable?.dispose()
                    dismissWithResult()
                }
            }
    }

    override fun onShowing() {
        super.onShowing()
        // Both images are measured only in the balance layout; getViewRect gives null for any
        // image not yet laid out with a size.
        if(expBalanceGroup?.visibility == View.VISIBLE) {
            moveTicketImage?.let {
                ticketRect = getViewRect(it)
            }
            redPocketImage?.let {
                redPocketRect = getViewRect(it)
            }
        }
        // This runs after the block above, so in the balance layout ticketRect is replaced by
        // moveTicketImage2's rectangle, and in the exp-only layout it is the only rect set.
        if (expBalanceGroup?.visibility == View.VISIBLE || expGroup?.visibility == View.VISIBLE) {
            moveTicketImage2?.let {
                ticketRect = getViewRect(it)
            }
        }
        getListener()?.apply {
            // The fly animation runs only when displayName matches the decoded text, and it
            // receives the listener itself as its last argument.
            if(displayName == StringDecoder.decode(byteArrayOf(), byteArrayOf()) ) {
                aniContainer?.let {
                    balanceView?.playFlyAnimation(it, ticketRect, redPocketRect, this)
                }

            }
        }
    }

    /**
     * 获取 View 在窗口中的矩形区域。
     * @param view 需要获取矩形区域的 View。
     * @return 包含 [left, top, width, height] 的 IntArray，如果 View 的宽高无效，则返回 null。
     */
    private fun getViewRect(view: View): IntArray? {
        // getLocationInWindow fills location with the view's top-left corner relative to the
        // window, e.g. a 120x80 view at (40, 600) gives [40, 600, 120, 80].
        var rect: IntArray? = null
        val location = IntArray(2)
        // A zero width or height means the view has no laid-out size yet, so null is returned
        // rather than a rect with no area.
        if (view.width > 0 && view.height > 0) {
            view.getLocationInWindow(location)
            val left = location[0]
            val top = location[1]
            val width = view.width
            val height = view.height
            rect = intArrayOf(left, top, width, height)
        }
        return rect
    }

    /**
     * 关闭弹窗
     */
    private fun dismissWithResult() {
        // Storing the grant callback before dismiss() lets callDismiss report this close through
        // the grant path.
        resultCallback = getGrantCallback()
        dismiss()
    }

    override fun getLayoutId(): Int {
        return R.layout.gz_drama_success_movie_ticket_drama_dialog5
    }

    override fun initView() {
        super.initView()
        // With the back key and outside touches disabled, only the go button, the close button or
        // the countdown can close the dialog.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        rootContainer = findViewById(R.id.container)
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
        balanceView?.setBalanceEnabled(false)
        aniContainer = findViewById(R.id.fl_ani)

        goText = findViewById(R.id.iv_go)
        goText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        goText?.setOnClickListener {
            // The go button stores the deny callback, unlike close and the timeout, and hides
            // balanceView before dismissing.
            resultCallback = getDenyCallback()
            balanceView?.visibility = View.INVISIBLE
            dismiss()
        }
        findViewById<View>(R.id.iv_close)?.setOnClickListener {
            balanceView?.visibility = View.INVISIBLE
            dismissWithResult()
        }
        moveTicketImage2?.setImageResource(R.drawable.hh_drama_detail_exp)
        redPocketImage?.setImageResource(R.drawable.hh_drama_detail_exp)
        moveTicketImage?.setImageResource(R.drawable.hh_drama_detail_red_pocket)
    }

    override fun callDismiss() {
        // The countdown is stopped first so a later tick cannot call dismissWithResult again while
        // the dialog is closing.
        timerDisposable?.dispose()
        // The rectangles are measured again here so the callback gets the positions of the layout
        // as it stands at close, which may differ from what onShowing saw if the balance callback
        // changed visibilities afterwards.
        if(expBalanceGroup?.visibility == View.VISIBLE) {
            moveTicketImage?.let {
                ticketRect = getViewRect(it)
            }
            redPocketImage?.let {
                redPocketRect = getViewRect(it)
            }
        }
        if (expBalanceGroup?.visibility == View.VISIBLE || expGroup?.visibility == View.VISIBLE) {
            moveTicketImage2?.let {
                ticketRect = getViewRect(it)
            }
        }
        // Arguments go in (redPocketRect, ticketRect) order, the reverse of the playFlyAnimation
        // call; either may be null if its image had no size.
        resultCallback?.invoke(redPocketRect, ticketRect)
        super.callDismiss()
    }

    @SuppressLint()
    override fun onStart() {
        super.onStart()
        getListener()?.apply {
            // The countdown label and auto-close run only when isAdUnlocked is true; otherwise the
            // label is GONE and the dialog waits for a button.
            if(isAdUnlocked) {
                autoCloseTimeText?.run {
                    visibility = View.VISIBLE
                    startCountdown()
                }
            }else {
                autoCloseTimeText?.visibility = View.GONE
            }
            // The description shows totalEpisodes times the per-episode award, truncated to an
            // Int: for example, 80 episodes at 0.25 give 20.
            DataCenter.getInstance().getEpisodeBalanceAward {  realBalance ->
                balanceDescText?.text = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${(appConfig.gzdpDrama.totalEpisodes * realBalance).toInt()}" + ""

            }

            // The first and last branches set the same 205x40 title image; only the flagEnabled
            // branch uses the 175x40 title and shows overTitleImage.
            if(isRewardClaimed) {
                titleImage?.let { img ->
                    img.layoutParams.width = DimenConverter.dimenToPx(R.dimen.gz_dp_205)
                    img.layoutParams.height = DimenConverter.dimenToPx(R.dimen.gz_dp_40)
                    img.setImageResource(R.drawable.drama_success_movie_ticket_drama_dialog_title2)
                    img.requestLayout()
                }
                goText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                overTitleImage?.visibility = View.INVISIBLE
            }else if (flagEnabled) {
                titleImage?.let { img ->
                    img.layoutParams.width = DimenConverter.dimenToPx(R.dimen.gz_dp_175)
                    img.layoutParams.height = DimenConverter.dimenToPx(R.dimen.gz_dp_40)
                    img.setImageResource(R.drawable.drama_over_movie_ticket_drama_dialog_title)
                    img.requestLayout()
                }
                goText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                overTitleImage?.visibility = View.VISIBLE
            }else {
                titleImage?.let { img ->
                    img.layoutParams.width = DimenConverter.dimenToPx(R.dimen.gz_dp_205)
                    img.layoutParams.height = DimenConverter.dimenToPx(R.dimen.gz_dp_40)
                    img.setImageResource(R.drawable.drama_success_movie_ticket_drama_dialog_title2)
                    img.requestLayout()
                }
                goText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                overTitleImage?.visibility = View.INVISIBLE
            }
            DataCenter.getInstance().requestBalanceInfo { userBalance ->
                if(awardBalance <= 0.0) {
                    moveTicketImage?.visibility = View.INVISIBLE
                    redPocketImage?.visibility = View.INVISIBLE
                    balanceNumText?.visibility = View.INVISIBLE
                    balanceUnitText?.visibility = View.INVISIBLE
                    ticketTitleText?.visibility = View.INVISIBLE
                    expBalanceGroup?.visibility = View.INVISIBLE

                    expUnitText?.visibility = View.INVISIBLE
                    expNumText?.visibility = View.INVISIBLE
                    expGroup?.visibility = View.VISIBLE
                    moveTicketImage2?.visibility = View.VISIBLE
                    expNum2Text?.visibility = View.VISIBLE
                    expUnit2Text?.visibility = View.VISIBLE
                }else {
                    // ticketTitleText stays hidden in both layouts.
                    ticketTitleText?.visibility = View.INVISIBLE
                    moveTicketImage2?.visibility = View.INVISIBLE
                    expGroup?.visibility = View.INVISIBLE
                    expNum2Text?.visibility = View.INVISIBLE
                    expUnit2Text?.visibility = View.INVISIBLE
                    expBalanceGroup?.visibility = View.VISIBLE
                    moveTicketImage?.visibility = View.VISIBLE
                    redPocketImage?.visibility = View.VISIBLE
                    balanceNumText?.visibility = View.VISIBLE
                    balanceUnitText?.visibility = View.VISIBLE

                    expUnitText?.visibility = View.VISIBLE
                    expNumText?.visibility = View.VISIBLE
                }
                // expNum2Text and balanceNumText both show awardExp with a plus sign, e.g. 5 as
                // "+5", while expNumText shows sessionKey; these texts are set in both layouts,
                // whether or not the views are visible.
                expNum2Text?.text = "+${awardExp}"
                expNumText?.text = "+${sessionKey}"
                expUnitText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                balanceNumText?.text = "+${awardExp}"
                balanceUnitText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }
    }
}
