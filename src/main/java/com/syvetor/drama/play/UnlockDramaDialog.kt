/*
 * Shows a modal dialog that offers to unlock an episode of a drama, in one of four layouts chosen
 * by a style number. show() stores the drama, episode and style, shows the dialog and may start an
 * auto-open countdown. Each user action (open, close, back, timeout) stores its matching callback
 * in the shared runnable field before dismissing, and callDismiss stops the countdown and then
 * runs whichever callback was stored last. The member button is different: it runs its callback at
 * once and leaves the dialog open.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.app.Activity
import android.text.Html
import android.view.View
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog
import com.syvetor.drama.datacenter.DataCenter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import unnamed.DramaInfo
import unnamed.StringDecoder

class UnlockDramaDialog(var activity: Activity) :
        NavBarColor000000Dialog(activity, R.style.drama_common_animation_dialog2) {
    val TAG = StringDecoder.decode(
byteArrayOf(),
byteArrayOf()
)
    /**
     * Set by show() and read in onStart to build the title line.
     */
    private var dramaItem: DramaInfo? = null
    private var episode: DramaInfo.Episode? = null
    var closeRunnable: Runnable? = null
    var openRunnable: Runnable? = null
    var backPressedRunnable:Runnable? = null

    /**
     * The pending action for callDismiss; each exit path overwrites it, so only the last
     * assignment runs, and null means nothing runs.
     */
    private var runnable: Runnable? = null

    var openTimeOutRunnable: Runnable? = null

    var gotoMemberRunnable: Runnable? = null
    var addBalance: String? = null
    /**
     * The countdown length comes from the fetched config; countDownSecond counts the ticks already
     * consumed.
     */
    private var countDownTotalSecond = 0.0
    private var countDownSecond = 0.0
    private var isEnableStartOpenTimber = false
    /**
     * Styles 2, 3 and 4 select their own layout and texts; any other value falls back to the
     * default layout.
     */
    private var style = 1

    /**
     * Read in init to decide whether the back key may cancel the dialog.
     */
    var enableBackPressedCancel: Boolean = false

    override fun getLayoutResource(): Int {
        return if (style == 2) {
            R.layout.gz_drama_un_lock_drama_dialog2
        } else if (style == 3) {
            R.layout.gz_drama_un_lock_drama_dialog3
        } else if (style == 4) {
            R.layout.gz_drama_un_lock_drama_dialog4
        } else {
            R.layout.gz_drama_un_lock_drama_dialog
        }
    }


    /**
     * Views are looked up lazily and typed nullable because not every layout variant contains
     * every id, so each use goes through ?..
     */
    private val tvTitle by lazy {
        findViewById<TextView?>(R.id.tv_title)
    }
    private val tvSubTitle by lazy {
        findViewById<TextView?>(R.id.tv_sub_title)
    }

    private val tvUnlockitle by lazy {
        findViewById<TextView?>(R.id.tv_unlock_title)
    }

    private val tvTitleContent by lazy {
        findViewById<TextView?>(R.id.tv_title_content)
    }

    private val ivLottieAnimationView by lazy {
        findViewById<LottieAnimationView?>(R.id.iv_lottie_animation_view)
    }

    private val timberTv by lazy {
        findViewById<TextView?>(R.id.timber_tv)
    }

    private val canGetMoneyTv by lazy {
        findViewById<TextView?>(R.id.tv_can_get_money)
    }

    private val tvUnlockTitle1 by lazy {
        findViewById<TextView?>(R.id.tv_unlock_title1)
    }
    private val tvUnlockTitle2 by lazy {
        findViewById<TextView?>(R.id.tv_unlock_title2)
    }
    override fun init() {
        super.init()

        if (enableBackPressedCancel) {
            setCancelable(true)
        } else {
            setCancelable(false)
        }

        setCanceledOnTouchOutside(false)
        if (style == 2) {
            tvUnlockTitle1?.text = StringDecoder.decode(
byteArrayOf(),
byteArrayOf()
)
            tvUnlockTitle2?.text = StringDecoder.decode(
byteArrayOf(),
byteArrayOf()
)
            tvSubTitle?.text = StringDecoder.decode(
byteArrayOf(),
byteArrayOf()
)
        } else if (style == 3) {
            tvUnlockTitle1?.text = StringDecoder.decode(
byteArrayOf(),
byteArrayOf()
)
            tvUnlockTitle2?.text = StringDecoder.decode(
byteArrayOf(),
byteArrayOf()
)
        } else if (style == 4) {
            tvTitle?.text = StringDecoder.decode(
byteArrayOf(),
byteArrayOf()
)
            tvSubTitle?.text = StringDecoder.decode(
byteArrayOf(),
byteArrayOf()
)
        } else {
            tvUnlockTitle1?.text = StringDecoder.decode(
byteArrayOf(),
byteArrayOf()
)
            tvUnlockTitle2?.text = StringDecoder.decode(
byteArrayOf(),
byteArrayOf()
)
            tvSubTitle?.text = StringDecoder.decode(
byteArrayOf(),
byteArrayOf()
)
        }


        // Open and close store their callback and dismiss, leaving callDismiss to run it after the
        // dialog is gone.
        findViewById<View>(R.id.iv_open)?.setOnClickListener {
            runnable = openRunnable
            dismiss()
        }
        findViewById<View>(R.id.iv_close)?.setOnClickListener {
            runnable = closeRunnable
            dismiss()
        }
        // Clears any stored action so a later dismissal runs nothing, then runs the member
        // callback without closing the dialog.
        findViewById<View>(R.id.iv_member)?.setOnClickListener {
            runnable = null
            gotoMemberRunnable?.run()
        }

        // Fills the unlock title with the value DataCenter passes back to this callback.
        DataCenter.getInstance().getGlobalAdAwardTicket {
            tvUnlockitle?.text = it.toString()
        }
    }

    /**
     * The Android Dialog only cancels on back when it is cancelable, so with
     * enableBackPressedCancel false this callback is stored but the dialog stays open.
     */
    override fun onBackPressed() {
        runnable = backPressedRunnable
        super.onBackPressed()
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        var dramaName = dramaItem?.dramaName
        // Names longer than 8 characters keep their first 7 and get a suffix, so a 9-character
        // name shows 7 characters plus the suffix and an 8-character name is shown whole.
        if (dramaName != null && dramaName.length > 8) {
            dramaName = dramaName.substring(0, 7) + StringDecoder.decode(
byteArrayOf(),
byteArrayOf()
)
        }

        // With a null addBalance the money text is left unchanged, an empty string selects a fixed
        // text, and any other value is wrapped in decoded text and parsed as HTML.
        if (addBalance != null) {
            val tempString = if (addBalance == "") {
                StringDecoder.decode(
byteArrayOf(),
byteArrayOf()
)
            } else {
                StringDecoder.decode(
byteArrayOf(),
byteArrayOf()
) + addBalance + StringDecoder.decode(
byteArrayOf(),
byteArrayOf()
)
            }
            canGetMoneyTv?.text = Html.fromHtml(tempString)
            canGetMoneyTv?.visibility = View.VISIBLE
        }

        tvTitleContent?.apply {
            text = "$dramaName ${episode?.title}"
        }
    }

    private var openTimberDisposable: Disposable? = null
    private var pauseOpenCountDown = false
    private fun startOpenTimber() {
        StringDecoder.decode(
byteArrayOf(),
byteArrayOf()
)
        StringDecoder.decode(
byteArrayOf(),
byteArrayOf()
) + countDownTotalSecond + ""
        countDownSecond = 0.0
        // Ticks arrive every second, with the first one a second after subscribing, and are
        // handled on the main thread so the text view can be updated.
        openTimberDisposable = Observable.interval(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (!pauseOpenCountDown) {
                    StringDecoder.decode(
byteArrayOf(),
byteArrayOf()
)
                    StringDecoder.decode(
byteArrayOf(),
byteArrayOf()
) + countDownSecond
                    // With a total of 5 the initial text shows 5, then successive ticks show 4, 3,
                    // 2, 1 and 0, so the dialog closes on the fifth tick, about 5 seconds in.
                    val currentSecond = (countDownTotalSecond - 1 - countDownSecond).toInt()

                    timberTv?.apply {
                        text = currentSecond.toString() + StringDecoder.decode(
byteArrayOf(),
byteArrayOf()
)
                    }

                    if (currentSecond <= 0) {
                        //超时自动关闭了领取页面
                        openTimberDisposable?.dispose()
                        // The timeout callback is stored before dismiss() so that it is in place
                        // when callDismiss runs it.
                        runnable = openTimeOutRunnable
                        dismiss()
                    } else {
                        // This only advances on unpaused ticks, so a pause stretches the countdown
                        // without losing any seconds.
                        countDownSecond++
                    }
                }
            }
    }

    fun enableStartOpenTimber(enable: Boolean) {
        isEnableStartOpenTimber = enable
    }

    fun checkStartOpenTimber() {
        if (isEnableStartOpenTimber){
            //读取后台配置，开启倒计时
            DataCenter.getInstance().getFastAdConfig {
                it?.apply {
                  // A null config leaves the previous total, which starts at 0 and then hides the
                  // timer.
                  countDownTotalSecond = it.redPacketAutoOpenSec.toDouble()
                }

                if (countDownTotalSecond <= 0) {
                    timberTv?.apply {
                        visibility = View.GONE
                    }
                } else {
                    //开启倒计时
                    timberTv?.apply {
                        visibility = View.VISIBLE

                        text = countDownTotalSecond.toInt()
                            .toString() + StringDecoder.decode(
byteArrayOf(),
byteArrayOf()
)
                        startOpenTimber()
                    }
                }
            }
        } else{
            timberTv?.visibility = View.GONE
        }
    }


    //暂时停止计时
    fun pauseOpenTimber() {
        StringDecoder.decode(
byteArrayOf(),
byteArrayOf()
)
        StringDecoder.decode(
byteArrayOf(),
byteArrayOf()
) + countDownTotalSecond + ""
        // The interval keeps ticking while paused; each tick just skips its work until
        // resumeOpenTimber clears this flag.
        pauseOpenCountDown = true
        StringDecoder.decode(
byteArrayOf(),
byteArrayOf()
)
        StringDecoder.decode(
byteArrayOf(),
byteArrayOf()
) + countDownTotalSecond + ""
    }

    //恢复计时开始计时
    fun resumeOpenTimber() {
        StringDecoder.decode(
byteArrayOf(),
byteArrayOf()
)
        StringDecoder.decode(
byteArrayOf(),
byteArrayOf()
) + countDownTotalSecond + ""
        pauseOpenCountDown = false
        StringDecoder.decode(
byteArrayOf(),
byteArrayOf()
)
        StringDecoder.decode(
byteArrayOf(),
byteArrayOf()
) + countDownTotalSecond + ""
    }

    /**
     * Disposing here stops the countdown on every exit path before the stored action runs.
     */
    override fun callDismiss() {
        super.callDismiss()
        openTimberDisposable?.dispose()
        runnable?.run()
    }

    /**
     * The fields are set before show() because the Android Dialog calls onStart while showing, and
     * onStart reads them.
     */
    fun show(dramaItem: DramaInfo?, episode: DramaInfo.Episode?, style: Int) {
        this.dramaItem = dramaItem
        this.episode = episode
        this.style = style
        show()

        // Called after show(), so the timer view lookup works on the displayed layout.
        checkStartOpenTimber()
    }

}
