/*
 * Shows a non-cancelable red envelope dialog whose amounts come from progressRedpackBean and whose
 * buttons hand control back through three callbacks. The caller sets the bean and callbacks before
 * showing it. init wires the buttons and builds the spin animator, onStart fills the texts from
 * the bean and starts spinning, and onStop cancels the spin.
 */
package com.syvetor.drama.play

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.TextView

import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog

import unnamed.DecimalMath
import unnamed.ProgressRedpackBean
import unnamed.StringDecoder
import unnamed.ViewBounds

class DoubleItRedEnvelopeViewDialog @JvmOverloads constructor(
    context: Context
) : NavBarColor000000Dialog(context, R.style.drama_common_animation_dialog2) {

    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_doubleit_red_envelope_dialog
    }

    /**
     * Read only in onStart, so it must be set before the dialog is shown; while it is null the
     * layout's texts stay unchanged.
     */
    var progressRedpackBean: ProgressRedpackBean? = null

    private val ivRedPack by lazy {
        findViewById<View>(
            R.id.iv_red_pack_ani
        )
    }
    private val ivRedPocket by lazy {
        findViewById<View>(
            R.id.iv_red_pocket
        )
    }
    private val tvBalanceNum by lazy {
        findViewById<TextView>(
            R.id.tv_balance_num
        )
    }
    private val tvRedEnvelopeBottom by lazy {
        findViewById<TextView>(
            R.id.tv_red_envelope_bottom
        )
    }
    private val tvGiveUup by lazy { findViewById<TextView>(R.id.give_up) }


    /**
     * Each callback runs after dismiss(), so the dialog is already closing when it is called.
     */
    var watchVideoRunnable: Function0<Unit>? = null
    var closeRunnable: Function0<Unit>? = null
    var giveUpRunnable: Function1<IntArray?, Unit>? = null

    override fun init() {
        super.init()
        // With back-press and outside-touch closing disabled, only the three click handlers below
        // close the dialog.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        findViewById<TextView>(R.id.tv_balance_unit)?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        findViewById<TextView>(R.id.give_up)?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        // Rotation uses animatedFraction times 360, so at 2.5 s of each 10 s cycle it is 90
        // degrees, and it restarts at 0 on every repeat.
        animator = ValueAnimator.ofFloat(0f, 360f).apply {
            interpolator = LinearInterpolator()
            repeatCount = ValueAnimator.INFINITE
            duration = 10_000L
            addUpdateListener {
                ivRedPack?.rotation = (it.animatedFraction * 360f)
            }
        }

        findViewById<View>(R.id.red_envelope_bottom)
            ?.setOnClickListener {
                dismiss()
                watchVideoRunnable?.invoke()
            }

        findViewById<View>(R.id.iv_close)
            ?.setOnClickListener {
                dismiss()
                closeRunnable?.invoke()

            }

        tvGiveUup?.setOnClickListener {
            // location of the red pocket view, handed to the give-up callback
            val location = ivRedPocket?.run {
                ViewBounds.getViewBounds(this)
            }
            dismiss()
            giveUpRunnable?.invoke(location)
        }

    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        progressRedpackBean?.apply {
            // Only the last amount is shown: for [0.5, 1.2], the formatted 1.2 goes into both
            // texts. A null or empty list leaves both unchanged.
            redPackInfo.amountList?.takeIf { it.isNotEmpty() }?.let { amounts ->
                DecimalMath.formatDouble(amounts.last()).let {
                    tvBalanceNum?.text = "+${it}"
                    tvGiveUup?.text = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$it"
                }
            }
            tvRedEnvelopeBottom?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + DecimalMath.formatDouble(amount)
        }
        // Started on every onStart and cancelled in onStop.
        animator?.start()
    }

    override fun onStop() {
        super.onStop()
        animator?.cancel()
    }

    private var animator: ValueAnimator? = null

}
