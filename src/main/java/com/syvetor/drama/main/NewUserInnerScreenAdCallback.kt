/*
 * Works as a callback for a fast-ad config. It compares the controller's ad eCPM with the config's
 * minimum and reports the outcome to showAdCallback, and it shows the ad in the activity only when
 * that minimum is met. Both outcomes first wait out whatever is left of the presenter's timeout
 * since its last show, or run at once if that time has already passed.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.blankj.utilcode.util.TimeUtils
import unnamed.AdController
import unnamed.StringDecoder
import unnamed.ThreadUtil
import unnamed.UserInfo2

class NewUserInnerScreenAdCallback(
    private val dramaA: AdController,
    private val presenter: DramaMainPresenter,
    private val showAdCallback: ((Boolean) -> Unit)?,
    private val activity: Activity
) : (UserInfo2.FastAdConfig?) -> Unit {


    override fun invoke(firstAdMinEcpm: UserInfo2.FastAdConfig?) {
        // A null config falls back to a minimum of 0.0, so any eCPM of at least zero passes.
        val minEcpm = firstAdMinEcpm?.firstAdMinEcpm ?: 0.0
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val maxShowTime =
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dramaA.adResponse.ecpm() +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + minEcpm
        val startShowTime = System.currentTimeMillis()
        // This is the remaining wait: a 5000 ms timeout with the last show 3000 ms ago gives 2000
        // ms, while a last show 6000 ms ago gives -1000, so the branch below runs at once.
        val delayMillis =
            presenter.timeoutMillis - (System.currentTimeMillis() - presenter.lastShowTime)
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val needShowTime =
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                    TimeUtils.millis2String(presenter.lastShowTime) +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                    TimeUtils.millis2String(startShowTime) +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + delayMillis +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
        if (dramaA.adResponse.ecpm() >= minEcpm) {
            if (delayMillis > 0) {
                // The controller and activity are captured here and used only when the scheduled
                // delay fires.
                ThreadUtil.scheduleDelayed({
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val showAdTimeMsg = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dramaA.adParams.placementId
                    // The caller receives true before showAdIn is called.
                    showAdCallback?.invoke(true)
                    dramaA.showAdIn(activity)
                }, delayMillis)
            } else {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val showAdTimeMsg = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dramaA.adParams.placementId
                showAdCallback?.invoke(true)
                dramaA.showAdIn(activity)
            }
        } else {
            // Below the minimum no ad is shown, yet the false result still waits out the same
            // remaining delay.
            if (delayMillis > 0) {
                ThreadUtil.scheduleDelayed({
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    showAdCallback?.invoke(false)
                }, delayMillis)
            } else {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                showAdCallback?.invoke(false)
            }
        }
    }
}
