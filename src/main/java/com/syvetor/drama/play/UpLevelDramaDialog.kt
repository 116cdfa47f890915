/*
 * A non-cancelable level-up dialog shows the user's current level and, once withdraw info is
 * supplied, the withdrawal amount and the level that unlocks it. Callers register a close callback
 * and a confirm callback. A click stores one of them in `runnable` and dismisses the dialog.
 * `callDismiss` then invokes it with `gotoWithdrawPage`. `refreshWithdrawInfo` has to run before
 * `onStart` for the amount and target to appear.
 */
package com.syvetor.drama.play

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.syvetor.basis.base.dialog.AnimationDialog
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import unnamed.StringDecoder
import unnamed.TextStyleUtils
import unnamed.UserInfo2

class UpLevelDramaDialog : AnimationDialog {
    private var ivClose: View? = null
    var activity: Activity
    private var closeRunnable: ((Boolean) -> Unit)? = null
    /**
     * Holds whichever callback the last click picked; `callDismiss` reads it.
     */
    private var runnable: ((Boolean) -> Unit)? = null
    private var iSeeRunnable: ((Boolean) -> Unit)? = null

    constructor(context: Activity) : super(
        context,
        R.style.drama_common_animation_dialog2
    ) {
        activity = context
    }

    fun setCloseRunnable(closeRunnable: ((Boolean) -> Unit)?) {
        this.closeRunnable = closeRunnable
    }

    fun getCloseRunnable(): ((Boolean) -> Unit)? {
        return closeRunnable
    }

    fun setISeeRunnable(iSeeRunnable: ((Boolean) -> Unit)?) {
        this.iSeeRunnable = iSeeRunnable
    }

    fun getISeeRunnable(): ((Boolean) -> Unit)? {
        return iSeeRunnable
    }

    override fun getLayoutResource(): Int {
         return R.layout.up_level_drama_dialog
    }

    private var tvLevel: TextView? = null
    internal var tvTargetLevel: TextView? = null
    /**
     * True only when the current level has reached the first withdraw condition's target; handed
     * to the chosen callback on dismiss.
     */
    internal var gotoWithdrawPage = false
    internal var tvISee: TextView? = null
    private var tvTargetQian: TextView? = null
    private var tvTargetQianUnit: TextView? = null
    /**
     * Set by `refreshWithdrawInfo`. While null, `onStart` fills in only the level.
     */
    private var withdrawInfo: UserInfo2.WithdrawInfo? = null
    internal var tvDesc: TextView? = null

    override fun init() {
        // Back press and outside taps do not close the dialog, so the user leaves through the
        // close icon or the confirm text.
        setCancelable(false)
        tvLevel = findViewById<TextView>(R.id.tv_level)
        TextStyleUtils.applyGradientText(
            tvLevel,
            StringDecoder.decode( byteArrayOf(), byteArrayOf()),
            StringDecoder.decode( byteArrayOf(), byteArrayOf())
        )

        tvTargetLevel = findViewById<TextView>(R.id.tv_target_level)
        tvTargetQian = findViewById(R.id.tv_target_qian)
        tvDesc = findViewById(R.id.tv_desc)
        tvISee = findViewById(R.id.tv_i_see)
        tvTargetQianUnit = findViewById(R.id.tv_target_qian_unit)
        ivClose = findViewById(R.id.iv_close)
        tvISee?.text = StringDecoder.decode( byteArrayOf(), byteArrayOf())
        tvTargetQianUnit?.text = StringDecoder.decode( byteArrayOf(), byteArrayOf())
        if (ivClose != null) {
            // The callback is stored before `dismiss()` so that `callDismiss` can see which button
            // was pressed.
            ivClose!!.setOnClickListener { v: View ->
                runnable = closeRunnable
                dismiss()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        }
        if (tvISee != null) {
            tvISee!!.setOnClickListener { v: View ->
                runnable = iSeeRunnable
                dismiss()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        }
    }

    fun refreshWithdrawInfo(info: UserInfo2.WithdrawInfo) {
        withdrawInfo = info
    }

    override fun onStart() {
        super.onStart()
        // Reset on each show so that a `true` from an earlier display cannot carry over when no
        // condition is found.
        gotoWithdrawPage = false
        DataCenter.getInstance().checkNextWithdraw { currentCoins, level ->
            tvLevel?.text = "$level"
        }
        withdrawInfo?.let { info ->
            tvTargetQian?.text = "${info.amount}"

            DataCenter.getInstance().checkNextWithdraw { currentCoins, level ->
                val nextCondition = info.withdrawConditions?.getOrNull(0)
                nextCondition?.let { next ->
                    tvTargetLevel?.text = StringDecoder.decode( byteArrayOf(), byteArrayOf()) + next.targetNum
                    // For example, with targetNum 5 and level 3, the description shows 2 levels
                    // remaining and the flag stays false. At level 5 or above the flag becomes
                    // true.
                    if (level >= next.targetNum) {
                        tvDesc?.text =
                            StringDecoder.decode( byteArrayOf(), byteArrayOf()) + info.amount
                        tvISee?.text = StringDecoder.decode( byteArrayOf(), byteArrayOf())
                        gotoWithdrawPage = true
                    } else {
                        tvISee?.text = StringDecoder.decode( byteArrayOf(), byteArrayOf())
                        gotoWithdrawPage = false
                        tvDesc?.text =
                            StringDecoder.decode( byteArrayOf(), byteArrayOf()) + (next.targetNum - level) + StringDecoder.decode( byteArrayOf(), byteArrayOf()) + info.amount
                    }
                }
            }
        }
    }


    override fun callDismiss() {
        // The callback runs before the base dismissal, using the flag as last set. If no click
        // stored a callback, nothing is invoked.
        runnable?.invoke(gotoWithdrawPage)
        super.callDismiss()
    }
}
