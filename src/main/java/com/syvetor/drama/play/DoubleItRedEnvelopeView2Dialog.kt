/*
 * A non-cancellable reward dialog that shows an added balance over a slowly spinning red-pack
 * image. init wires two buttons, each of which dismisses the dialog and then calls its callback.
 * onStart fills the texts and starts the spin, and onStop cancels it. addBalance and the callbacks
 * must be set before the dialog starts to take effect.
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
import unnamed.StringDecoder

class DoubleItRedEnvelopeView2Dialog(context: Context) :
    NavBarColor000000Dialog(context, R.style.drama_common_animation_dialog2) {

    /**
     * When null, onStart leaves both balance texts as the layout defines them.
     */
    var addBalance: String? = null

    var closeRunnable: (()-> Unit)? = null;

    var watchVideoRunnable: (()-> Unit)? = null

    private val ivRedPack by lazy { findViewById<View>(R.id.iv_red_pack_ani) }
    private val ivRedPocket by lazy { findViewById<View>(R.id.iv_red_pocket) }
    private val tvBalanceNum by lazy { findViewById<TextView>(R.id.tv_balance_num) }
    private val tvRedEnvelopeBottom by lazy { findViewById<TextView>(R.id.tv_red_envelope_bottom) }

    private var animator: ValueAnimator? = null

    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_doubleit_red_envelope2_dialog
    }

    override fun init() {
        super.init()

        // These disable both back-press and outside-touch dismissal, so the dialog closes only
        // through the two buttons.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        findViewById<TextView>(R.id.tv_balance_unit)?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        animator = ValueAnimator.ofFloat(0f, 360f)
        animator?.apply {
            interpolator = LinearInterpolator()
            repeatCount = ValueAnimator.INFINITE
            // One turn per 10 seconds, which is 36 degrees per second, repeating until onStop
            // cancels it.
            duration = 10 * 1000L
            addUpdateListener {
                // fraction 是当前动画的进度，其范围通常在 0（动画开始）到 1（动画结束）之间
                ivRedPack?.rotation = it.animatedFraction * 360f
            }
        }

        // dismiss() runs before the callback, so any screen the callback opens appears after the
        // dialog closes.
        findViewById<View>(R.id.red_envelope_bottom)?.setOnClickListener {
            dismiss()
            watchVideoRunnable?.invoke()
        }

        findViewById<View>(R.id.iv_close)?.setOnClickListener {
            dismiss()
            closeRunnable?.invoke()
        }
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()

        addBalance?.let { balanceNum ->
            tvRedEnvelopeBottom?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // A value of "5" is shown as "+5".
            tvBalanceNum?.text = "+$balanceNum"
        }

        // This restarts from 0 degrees each time the dialog starts again, because onStop cancels
        // the animator.
        animator?.start()
    }

    override fun onStop() {
        super.onStop()
        animator?.cancel()
    }
}
