/*
 * Shows a non-cancelable unlock dialog with three buttons. Each button stores one of the caller's
 * Runnables and dismisses the dialog, and the stored action runs after the base dismiss logic. On
 * start it asks DataCenter for a minimum value, converts jlEcpm and kpEcpm to per-unit amounts
 * through showFanli, and writes the results into the balance and double labels. Callers must set
 * the Runnables and both ecpm fields before calling show or show2, because onStart reads them.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog
import com.syvetor.drama.datacenter.DataCenter
import unnamed.DecimalMath
import unnamed.DramaInfo
import unnamed.StringDecoder
import unnamed.TextStyleUtils

class UnlockDramaDialog3(var activity: Activity) : NavBarColor000000Dialog(activity, R.style.drama_common_animation_dialog2) {

    private val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private var dramaItem: DramaInfo? = null
    private var episode: DramaInfo.Episode? = null

    //是否需要iv_no_watch_a
    private var needIvNoWatchA = true


    private val tvBalanceNum  by lazy { findViewById<TextView>(R.id.tv_balance_num) }
    private val tvDouble  by lazy { findViewById<TextView>(R.id.tv_double) }
    private val tvTitle  by lazy { findViewById<TextView>(R.id.tv_title) }
    private val tvTitleDesc  by lazy { findViewById<TextView>(R.id.tv_title_desc) }
    private val tvBalanceNumUnitRight  by lazy { findViewById<TextView>(R.id.tv_balance_num_unit_right) }
    private val ivNoWatchA  by lazy { findViewById<ImageView>(R.id.iv_no_watch_a) }
    private val ivClose  by lazy { findViewById<View>(R.id.iv_close) }
    /**
     * Filled in by the caller before showing; if one is null, its button only dismisses the
     * dialog.
     */
    public var openRunnable :Runnable? = null
    public var doubleRunnable :Runnable? = null
    public var closeRunnable :Runnable? = null
    /**
     * Both values are divided by 1000 before display, so jlEcpm = 30.0 reaches showFanli as
     * "0.03"; zero or below selects the fallback paths in onStart.
     */
    var jlEcpm = 0.0
    var kpEcpm = 0.0
    // Action picked by the clicked button, run once the dialog is dismissed
    private var runnable :Runnable? = null
    /**
     * The base dismiss finishes before the chosen action runs, so the action sees the dialog
     * already closed.
     */
    override fun callDismiss() {
        super.callDismiss()
        runnable?.run()
    }

    override fun getLayoutResource(): Int  = R.layout.gz_drama_un_lock_drama_dialog6

    override fun init() {
        super.init()
        // Back presses and outside taps do not close the dialog, so it is normally closed through
        // one of the three buttons below.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        //iv_open
        findViewById<View>(R.id.iv_open)?.setOnClickListener {
            // The action is assigned before dismiss() so it is already chosen by the time
            // callDismiss runs it.
            runnable = openRunnable
            dismiss()
        }

        findViewById<View>(R.id.v_double_open)?.setOnClickListener {
            runnable = doubleRunnable
            dismiss()
        }
        ivClose?.setOnClickListener {
            runnable = closeRunnable
            dismiss()
        }
        tvTitle?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        tvTitleDesc?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        TextStyleUtils.applyGradientText(tvBalanceNum,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()));
        TextStyleUtils.applyGradientText(tvBalanceNumUnitRight,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()));
        tvBalanceNumUnitRight?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()

        // Labels are filled asynchronously inside this callback; `it` is the requested minimum as
        // a string and is only used when jlEcpm is not positive.
        DataCenter.instance().requestMinEcpm {
            var unlockCondition = StringDecoder.decode(byteArrayOf(), byteArrayOf())

            unlockCondition = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + jlEcpm
            // A non-positive jlEcpm falls back to the requested minimum divided by a decoded
            // divisor; otherwise jlEcpm / 1000 is shown.
            if (jlEcpm <= 0.0){
                DataCenter.instance().showFanli(
                    DecimalMath.divideStringDefault(it, StringDecoder.decode(byteArrayOf(), byteArrayOf())).toString()
                ) {
                    tvBalanceNum?.setText(it)
                }

            }else{
                DataCenter.instance().showFanli(
                    DecimalMath.divideDouble(
                        jlEcpm,
                        1000.0
                    ).toString()
                ) {
                    tvBalanceNum?.setText(it)
                }
            }

            if (!needIvNoWatchA){
                unlockCondition = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                unlockCondition = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
            //关键点
            var keypointCondition = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            keypointCondition = StringDecoder.decode(byteArrayOf(), byteArrayOf())+kpEcpm

            // A non-positive kpEcpm gets fixed text and skips showFanli entirely.
            if (kpEcpm <= 0.0){
                tvDouble?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }else{
                DataCenter.instance().showFanli(
                    DecimalMath.divideDouble(
                        kpEcpm,
                        1000.0
                    ).toString()
                ) {
                    // When the dialog was opened with show(), the showFanli result is appended
                    // unchanged; with show2() it is divided again and formatted to 4 decimal
                    // places.
                    if (needIvNoWatchA) {
                        tvDouble?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf())+it + "")
                    } else {
                        //4位小数
                        tvDouble?.setText(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            + DecimalMath.formatNumber(
                                DecimalMath.divideString(it, StringDecoder.decode(byteArrayOf(), byteArrayOf()), 4)
                            ) + ""
                        )
                    }

                }
            }

        }

        // This runs right after the request is sent and does not wait for the callback, so the
        // icon is hidden under either flag value.
        ivNoWatchA?.visibility = View.INVISIBLE
    }

    /**
     * Sets needIvNoWatchA to true, which selects the plain double-label text in onStart.
     */
    fun show(dramaItem: DramaInfo?, episode: DramaInfo.Episode?) {
        this.dramaItem = dramaItem
        this.episode = episode
        this.needIvNoWatchA = true
        show()
    }

    /**
     * Sets needIvNoWatchA to false, which makes onStart rescale the double label and format it to
     * 4 decimal places.
     */
    fun show2(dramaItem: DramaInfo?, episode: DramaInfo.Episode?) {
        this.dramaItem = dramaItem
        this.episode = episode
        this.needIvNoWatchA = false
        show()
    }



}
