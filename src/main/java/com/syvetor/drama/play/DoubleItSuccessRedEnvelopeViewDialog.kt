/*
 * Shows a dialog with a doubled red envelope amount, the user's total balance and, when the
 * balance is under the withdrawal minimum, the shortfall. Callers set progressRedpackBean,
 * goTvText, closeRunnable and goRunnable before showing, because onStart reads them. Both buttons
 * capture the red pocket's screen bounds, dismiss, and then pass those bounds to their callback.
 * The balance lines are filled in by an asynchronous DataCenter request on every start.
 */
package com.syvetor.drama.play

import android.content.Context
import android.view.View
import android.widget.TextView
import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog
import com.syvetor.drama.datacenter.DataCenter
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import unnamed.DecimalMath
import unnamed.ProgressRedpackBean
import unnamed.StringDecoder
import unnamed.ViewBounds

class DoubleItSuccessRedEnvelopeViewDialog(context: Context) : NavBarColor000000Dialog(context, R.style.drama_common_animation_dialog2) {

    /**
     * Its bounds are the point handed to both callbacks; if the view is absent the point is null.
     */
    private val ivRedPocket by lazy { findViewById<View>(R.id.iv_red_pocket) }
    private val tvBalanceNum: TextView? by lazy { findViewById<TextView>(R.id.tv_balance_num) }
    private val tvTotalBalanceNum: TextView? by lazy { findViewById<TextView>(R.id.tv_total_balance_num) }
    private val tvTotalBalanceDesc: TextView? by lazy { findViewById<TextView>(R.id.tv_total_balance_desc) }

    private val tvBalanceNumUnitLeft: TextView? by lazy { findViewById<TextView>(R.id.tv_balance_num_unit_left) }
    private val tvBalanceNumUnitRight: TextView? by lazy { findViewById<TextView>(R.id.tv_balance_num_unit_right) }
    private val tvBalanceNumDesc: TextView? by lazy { findViewById<TextView>(R.id.tv_balance_num_desc) }
    private val ivGo: TextView? by lazy { findViewById<TextView>(R.id.iv_go) }

    /**
     * The amount text is only set when this is non-null; otherwise the layout's text stays.
     */
    var progressRedpackBean: ProgressRedpackBean? = null
    /**
     * Empty keeps the label set in init; a non-empty value replaces it on each start.
     */
    var goTvText = ""

    var closeRunnable : ((point: IntArray?) -> Unit)? = null

    var goRunnable : ((point: IntArray?) -> Unit)? = null

    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_doubleit_red_envelope_double_success_dialog
    }

    override fun init() {
        super.init()
        // Back presses and outside touches do not close the dialog.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        tvBalanceNumUnitLeft?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        tvBalanceNumUnitRight?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        tvBalanceNumDesc?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        ivGo?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        findViewById<View>(R.id.iv_close)?.setOnClickListener { v ->

            val point = ivRedPocket?.let { it1 -> ViewBounds.getViewBounds(it1) }

            // The bounds are read before dismiss so they describe the view while the dialog is
            // still on screen.
            dismiss()

            // The callback runs after dismissal.
            closeRunnable?.invoke(point)
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }

        findViewById<View>(R.id.iv_go)?.setOnClickListener { v ->

            val point = ivRedPocket?.let { it1 -> ViewBounds.getViewBounds(it1) }

            dismiss()

            goRunnable?.invoke(point)
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }

    }

    override fun onStart() {
        super.onStart()

        // onStart runs on every show, so this override wins over the text set in init.
        if (goTvText.isNotEmpty()) {
            val goTv = findViewById<TextView>(R.id.iv_go)
            goTv?.text = goTvText
        }

        progressRedpackBean?.apply {
            tvBalanceNum?.text = DecimalMath.formatDouble(this.amount).toString()
        }

        // The texts below change only when this callback returns, not during onStart itself.
        DataCenter.getInstance().requestBalanceInfo {
            tvTotalBalanceNum?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +it.showBalance+""
            // The shortfall is withdrawMinMoney minus showBalance, computed from strings; for a
            // minimum of 0.3 and a balance of 0.1 it is 0.2 and is shown, while a balance of 0.5
            // gives -0.2 and clears the text.
            val dValue = DecimalMath.subtractBig(it.withdrawMinMoney.toString(), it.showBalance).toDouble()
            //需要赚多少
            if (dValue > 0) {
                tvTotalBalanceDesc?.text =
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) +DecimalMath.formatDouble(dValue) + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                tvTotalBalanceDesc?.text = ""
            }
        }

    }
}
