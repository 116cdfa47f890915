/*
 * Shows a non-cancelable unlock dialog whose three buttons each pick one of three caller-supplied
 * Runnables; the picked one runs from callDismiss after dismissal. show() and show2() set
 * needIvNoWatchA before showing, and onStart reads that flag to toggle the not-watched image and
 * to choose which ECPM fills the balance text. onStart asks DataCenter for a minimum ECPM and, in
 * its callback, fills the balance and double texts from kpEcpm, jlEcpm or the returned value.
 * Callers should set the ECPMs and Runnables before calling show() or show2().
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
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import unnamed.DecimalMath
import unnamed.DramaInfo
import unnamed.StringDecoder
import unnamed.TextStyleUtils

class UnlockDramaDialog2(activity: Activity) :
    NavBarColor000000Dialog(activity, R.style.drama_common_animation_dialog2) {
    var activity: Activity = activity
    private var dramaItem: DramaInfo? = null
    private var episode: DramaInfo.Episode? = null
    var jlEcpm = 0.0
    var kpEcpm = 0.0
    private val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    var openRunnable: Runnable? = null
    var closeRunnable: Runnable? = null
    var doubleRunnable: Runnable? = null
    /**
     * Holds the action chosen by the last button tap; it stays null until a button is tapped, so
     * callDismiss then has nothing to run.
     */
    private var runnable: Runnable? = null
    private val tvBalanceNum: TextView? by lazy { findViewById<TextView>(R.id.tv_balance_num) }
    private val tvDouble: TextView? by lazy { findViewById<TextView>(R.id.tv_double) }
    private val tvTitle: TextView? by lazy { findViewById<TextView>(R.id.tv_title) }
    private val tvTitleDesc: TextView? by lazy { findViewById<TextView>(R.id.tv_title_desc) }
    private val tvBalanceNumUnitRight: TextView? by lazy { findViewById<TextView>(R.id.tv_balance_num_unit_right) }

    //是否需要展示：视频未观看
    private var needIvNoWatchA = true
    private val ivNoWatchA: ImageView? by lazy { findViewById<ImageView>(R.id.iv_no_watch_a) }

    private val ivClose: View? by lazy { findViewById<View>(R.id.iv_close) }


    /**
     * The parent's dismissal work runs first, so the chosen action starts only after the dialog
     * has begun closing.
     */
    override fun callDismiss() {
        super.callDismiss()
        runnable?.run()
    }

    override fun init() {
        super.init()
        // The back key and outside taps cannot close the dialog, so a user leaves it through one
        // of the three buttons.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        // Each listener stores its Runnable before dismiss(), because dismiss leads to
        // callDismiss, which reads runnable; the reverse order would run the previous choice or
        // nothing.
        findViewById<View>(R.id.iv_open)?.setOnClickListener {
            runnable = openRunnable
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        findViewById<View>(R.id.v_double_open)?.setOnClickListener {
            runnable = doubleRunnable
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        ivClose?.setOnClickListener {
            runnable = closeRunnable
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        tvTitle?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvTitleDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        TextStyleUtils.applyGradientText(
            tvBalanceNum,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        TextStyleUtils.applyGradientText(
            tvBalanceNumUnitRight,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        tvBalanceNumUnitRight?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    }

    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_un_lock_drama_dialog5
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        // The callback's s is the fallback source for the balance whenever the relevant ad ECPM is
        // zero or negative.
        DataCenter.instance().requestMinEcpm { s ->
            //福利部分 分为两种情况
            if (needIvNoWatchA) { //没看过激励视频
                //的人群里面 商业化的显示逻辑不一样 大致如下
                //解码结果未被使用
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val kpMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + kpEcpm
                // If kpEcpm is not positive, the balance comes from s divided by a decoded
                // divisor; otherwise kpEcpm is scaled per thousand, e.g. kpEcpm 2500 gives "2.5"
                // to showFanli.
                if (kpEcpm <= 0) {
                    DataCenter.instance().showFanli(
                        DecimalMath.divideStringDefault(
                            s,
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        ).toString()
                    ) { tvBalanceNum?.text = it }
                } else { //显示kp
                    DataCenter.instance()
                        .showFanli(DecimalMath.divideDouble(kpEcpm, 1000.0).toString()) { tvBalanceNum?.text = it }
                }
            } else {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }

            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val jlMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + jlEcpm
            // With no positive jlEcpm, the double text gets a fixed decoded string, and only in
            // show2 mode does the balance fall back to s.
            if (jlEcpm <= 0) {
                tvDouble?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                if (!needIvNoWatchA) {
                    DataCenter.instance().showFanli(
                        DecimalMath.divideStringDefault(
                            s,
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        ).toString()
                    ) { tvBalanceNum?.text = it }
                }

            } else {
                // jlEcpm 3000 passes "3.0" to showFanli; in show2 mode the result jbBalanceNum,
                // divided by a decoded divisor at scale 4 and formatted, becomes the balance,
                // while the double text always shows it after a decoded prefix.
                DataCenter.instance().showFanli(DecimalMath.divideDouble(jlEcpm, 1000.0).toString()) { jbBalanceNum ->
                    if (!needIvNoWatchA) {
                        tvBalanceNum?.setText(
                            DecimalMath.formatNumber(
                                DecimalMath.divideString(
                                    jbBalanceNum,
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                    4
                                )
                            )
                        )
                    }
                    tvDouble?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + jbBalanceNum + ""
                }
            }
        }

        // INVISIBLE rather than GONE keeps the image's space, so the layout does not shift between
        // the two modes.
        if (needIvNoWatchA) {
            ivNoWatchA?.visibility = View.VISIBLE
        } else {
            ivNoWatchA?.visibility = View.INVISIBLE
        }
    }

    /**
     * Opens the variant for viewers who have not watched the incentive video; the flag must be set
     * before show() because onStart reads it.
     */
    fun show(dramaItem: DramaInfo?, episode: DramaInfo.Episode?) {
        this.dramaItem = dramaItem
        this.episode = episode
        needIvNoWatchA = true
        show()
    }

    /**
     * Opens the other variant, where the balance follows jlEcpm or s instead of kpEcpm and the
     * not-watched image is hidden.
     */
    fun show2(dramaItem: DramaInfo?, episode: DramaInfo.Episode?) {
        this.dramaItem = dramaItem
        this.episode = episode
        needIvNoWatchA = false
        show()
    }


}
