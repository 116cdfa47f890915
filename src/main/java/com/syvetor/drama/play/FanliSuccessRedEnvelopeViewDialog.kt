/*
 * Shows a reward-success dialog with the awarded amount and the user's total balance, which it
 * fetches from DataCenter. init() sets up the static labels and the two exit buttons, and
 * onStart() fills in the amounts each time the dialog starts. Callers set awardNumber,
 * closeRunnable and goRunnable before showing it.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.TextView
import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog
import com.syvetor.drama.datacenter.DataCenter
import unnamed.DecimalMath
import unnamed.ViewBounds
import unnamed.StringDecoder

class FanliSuccessRedEnvelopeViewDialog constructor(
    context: Context,
) :
    NavBarColor000000Dialog(
        context, R.style.drama_common_animation_dialog2
    ) {
    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_doubleit_red_envelope_double_success2_dialog
    }

    /**
     * Invoked after dismiss() with the red pocket's bounds, or null when that view is missing.
     */
    var closeRunnable: ((intArray: IntArray?) -> Unit)? = null
    /**
     * Read only in onStart(), so it must be set before the dialog is shown; null keeps the
     * layout's own text.
     */
    var awardNumber: String? = null
    /**
     * Each lazy lookup resolves on first access, which happens in init() or onStart(), after the
     * layout is set.
     */
    private val ivRedPocket: View? by lazy { findViewById<View>(R.id.iv_red_pocket) }
    private val tvBalanceNum: TextView? by lazy { findViewById<TextView>(R.id.tv_balance_num) }
    private val tvTotalBalanceNum: TextView? by lazy { findViewById<TextView>(R.id.tv_total_balance_num) }
    private val tvTotalBalanceDesc: TextView? by lazy { findViewById<TextView>(R.id.tv_total_balance_desc) }
    private val tvBalanceNumDesc: TextView? by lazy { findViewById<TextView>(R.id.tv_balance_num_desc) }
    private val ivGo: TextView? by lazy { findViewById<TextView>(R.id.iv_go) }
    private val tvBalanceNumUnitRight: TextView? by lazy { findViewById<TextView>(R.id.tv_balance_num_unit_right) }
    private val tvBalanceNumUnitLeft: TextView? by lazy { findViewById<TextView>(R.id.tv_balance_num_unit_left) }
    override fun init() {
        super.init()
        // Back presses and outside taps cannot close the dialog, so every exit goes through one of
        // the two buttons and its callback.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        tvBalanceNumDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        ivGo?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceNumUnitRight?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceNumUnitLeft?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        // Both buttons hand the red pocket's bounds to their callback after dismissing
        findViewById<View>(R.id.iv_close)?.setOnClickListener {
            // The bounds are read while the dialog is still showing, before dismiss().
            val viewBounds = ivRedPocket?.let { ViewBounds.getViewBounds(it) }

            dismiss()
            closeRunnable?.invoke(viewBounds)
        }

        findViewById<View>(R.id.iv_go)?.setOnClickListener {
            val viewBounds = ivRedPocket?.let { ViewBounds.getViewBounds(it) }
            dismiss()
            goRunnable?.invoke(viewBounds)
        }


    }

    var goRunnable: ((intArray: IntArray?) -> Unit)? = null

    @SuppressLint("")
    override fun onStart() {
        super.onStart()

        if (awardNumber != null) {
            tvBalanceNum?.text = awardNumber
        }
        // Each start sends a new request, and the labels update when the callback arrives.
        DataCenter.getInstance().requestBalanceInfo {
            tvTotalBalanceNum?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it.showBalance + ""
            // Remaining amount needed to reach the withdrawal minimum: a minimum of 10 and a
            // balance of 3.5 give 6.5, while a balance of 12 gives -2.
            val subtract = DecimalMath.subtractBig(it.withdrawMinMoney.toString(), it.showBalance)
                .toDouble()
            // The hint appears only while the balance is below the minimum; otherwise it is
            // cleared.
            if (subtract > 0.0) {
                tvTotalBalanceDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                    DecimalMath.formatDouble(subtract) +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                tvTotalBalanceDesc?.text = ""

            }
        }
    }
}
