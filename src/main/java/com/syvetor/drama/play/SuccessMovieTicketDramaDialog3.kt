/*
 * Shows a non-cancelable reward dialog and reports the ticket image's window rectangle to a grant
 * or deny callback when it closes. initView wires the go button to the deny callback and the close
 * icon to the grant callback. onStart fills the title, button text, balance description and amount
 * from the listener and DataCenter, and onShowing binds the balance view to the ticket rectangle.
 * Each close path sets onDismissCallback before dismiss, and callDismiss stops the countdown,
 * measures the ticket again and passes startRect and ticketRect on.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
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

/**
 * 观影券成功弹窗
 */
class SuccessMovieTicketDramaDialog3(activity: Activity) : PermissionDialog(activity) {

    /**
     * Grant for the close icon or countdown, deny for the go button; read once in callDismiss.
     */
    private var onDismissCallback: ((IntArray?, IntArray?) -> Unit)? = null
    private var container: ViewGroup? = null
    private var ticketImage: ImageView? = null
    private var aniContainer: ViewGroup? = null
    private var balanceView: DramaBalanceView? = null
    private var expNumText: TextView? = null
    private var expUnitText: TextView? = null
    private var balanceDescText: TextView? = null
    private var goText: TextView? = null
    private var startRect: IntArray? = null
    /**
     * Ticket bounds as [x, y, width, height] in window coordinates, or null while the image has no
     * size.
     */
    private var ticketRect: IntArray? = null

    private var autoCloseTimeText: TextView? = null
    /**
     * Kept so a restart or a dismissal can cancel the running timer.
     */
    private var countdownDisposable: Disposable? = null

    private var titleImage: ImageView? = null
    private var successOverTitle: ImageView? = null

    @SuppressLint("")
    private fun startCountdown() {
        // Disposing first leaves only one timer updating the label.
        countdownDisposable?.dispose()
        // Ticks 0, 1, 2, 3 one second apart, the first at once, observed on the main thread so the
        // label can be set.
        countdownDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Remaining seconds are 3 minus the tick: tick 0 shows 3, tick 2 shows 1, tick 3
                // shows 0.
                autoCloseTimeText?.text = "${3 - it}" + StringDecoder.decode(byteArrayOf(), byteArrayOf())

                // At tick 3 the timer stops itself and the dialog closes through the grant path.
                if (it >= 3) {
                    countdownDisposable?.dispose()
                    dismissWithCallback()
                }
            }
    }

    private fun dismissWithCallback() {
        // Set before dismiss so callDismiss finds the grant callback.
        this.onDismissCallback = getGrantCallback()
        dismiss()
    }

    /**
     * A 120x80 view at window (40, 300) gives [40, 300, 120, 80]; a zero-sized view gives null.
     */
    private fun getViewRect(view: View): IntArray? {
        val location = IntArray(2)
        return if (view.width > 0 && view.height > 0) {
            view.getLocationInWindow(location)
            intArrayOf(location[0], location[1], view.width, view.height)
        } else null
    }

    override fun onShowing() {
        super.onShowing()
        // If the image still has no size here, ticketRect stays null and bindBalance receives
        // null.
        ticketImage?.let { ticketRect = getViewRect(it) }
        getListener()?.let {
            // Either condition binds the balance view; when both hold, bindBalance runs twice with
            // the same arguments.
            if (it.isSignedIn) {
                aniContainer?.let { it1 -> balanceView?.bindBalance(it1, null, ticketRect, it) }
            }

            if (it.displayName == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
                aniContainer?.let { it1 -> balanceView?.bindBalance(it1, null, ticketRect, it) }
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.gz_drama_success_movie_ticket_drama_dialog3

    override fun initView() {
        super.initView()
        // Back press and outside touch cannot close it, so closing goes through paths that set
        // onDismissCallback first.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        container = findViewById(R.id.container)
        successOverTitle = findViewById(R.id.iv_success_over_title)
        titleImage = findViewById(R.id.iv_title)
        ticketImage = findViewById(R.id.iv_move_tickect2)
        expUnitText = findViewById(R.id.tv_exp_unit2)
        expUnitText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        expNumText = findViewById(R.id.tv_exp_num2)

        balanceDescText = findViewById(R.id.tv_balance_desc)

        autoCloseTimeText = findViewById(R.id.auto_close_time_tv)
        autoCloseTimeText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        balanceView = findViewById(R.id.drama_balance_view)
        balanceView?.setAnimationEnabled(false)
        aniContainer = findViewById(R.id.fl_ani)

        goText = findViewById(R.id.iv_go)
        goText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // The go button picks the deny callback and hides the balance view before closing.
        goText?.setOnClickListener {
            this.onDismissCallback = getDenyCallback()
            balanceView?.visibility = View.INVISIBLE
            dismiss()
        }
        val closeImage = findViewById<View>(R.id.iv_close)
        // The close icon hides the balance view and closes through the grant path, like the
        // countdown.
        closeImage?.setOnClickListener {
            balanceView?.visibility = View.INVISIBLE
            dismissWithCallback()
        }

        ticketImage?.setImageResource(R.drawable.hh_drama_detail_red_pocket)
    }

    // 关闭时把图标位置回传给回调
    override fun callDismiss() {
        countdownDisposable?.dispose()
        // Re-measured at close so the callback gets the image's current bounds, or null if it has
        // no size.
        ticketImage?.let { ticketRect = getViewRect(it) }
        // If no path set a callback, nothing is reported.
        onDismissCallback?.`invoke`(startRect, ticketRect)
        super.callDismiss()
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()

        getListener()?.let {
            DataCenter.getInstance().getEpisodeBalanceAward { balanceAward ->
                balanceDescText?.apply {
                    // The description shows the per-episode award times total episodes, cut to an
                    // integer: 0.5 × 11 = 5.5 shows 5.
                    text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (balanceAward * it.appConfig.gzdpDrama.totalEpisodes).toInt() + ""
                }
            }
            // When the flag is on, the title is 175 wide; otherwise it is 205. Both are 40 high,
            // and requestLayout applies the new size.
            if (it.flagEnabled) {
                titleImage?.apply {
                    layoutParams.width = DimenConverter.toPx(R.dimen.gz_dp_175)
                    layoutParams.height = DimenConverter.toPx(R.dimen.gz_dp_40)
                    setImageResource(R.drawable.drama_over_movie_ticket_drama_dialog_title)
                    requestLayout()
                }
                goText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                successOverTitle?.visibility = View.VISIBLE
            } else {
                titleImage?.apply {
                    layoutParams.width = DimenConverter.toPx(R.dimen.gz_dp_205)
                    layoutParams.height = DimenConverter.toPx(R.dimen.gz_dp_40)
                    setImageResource(R.drawable.drama_success_movie_ticket_drama_dialog_title2)
                    requestLayout()
                }
                // The button text depends on sign-in state only when the flag is off.
                if (it.isSignedIn) {
                    goText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                } else {
                    goText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
                successOverTitle?.visibility = View.INVISIBLE
            }
            // 查询
            DataCenter.getInstance().requestBalanceInfo { balanceInfo ->
                ticketImage?.visibility = View.VISIBLE
                // These views are revealed only inside the balance-info callback.
                expNumText?.visibility = View.VISIBLE
                expUnitText?.visibility = View.VISIBLE
                // The amount is the listener's sessionKey with a leading plus, so 30 shows as +30.
                expNumText?.text = "+${it.sessionKey}"
                expUnitText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }
    }

}
