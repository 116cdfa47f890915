/*
 * Once the unlock ad is showing, modes 5 and 4 may show a toast on the host activity and schedule
 * the presenter's cancel runnable; other modes do nothing. Mode 5 checks DataCenter's withdraw
 * version with isUserType2001 and mode 4 checks it with checkSpecialUser, and both modes also
 * require a non-null host.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import unnamed.ThreadUtil
import unnamed.ToastHelper
import unnamed.StringDecoder

class WatchUnlockOnAdShowedCallback(
    private val presenter: DramaPlayPresenter
) : (Int) -> Unit {

    override fun invoke(operateMode: Int) {
        when (operateMode) {
            5 -> {
                val withdrawVersion = DataCenter.getInstance().getWithdrawVersion()
                if (UserUtil.isUserType2001(withdrawVersion) && presenter.host != null) {
                    // cancelToastRunnable is copied into a local and posted before the toast is
                    // shown, and each post runs the value read at that moment.
                    val cancelToastRunnable = presenter.cancelToastRunnable
                    ThreadUtil.post { cancelToastRunnable() }
                    ToastHelper.show(
                        presenter.host?.activity,
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                    val delayedCancelToastRunnable = presenter.cancelToastRunnable
                    // The cancel runnable is read again from the presenter and posted with a 3000
                    // ms delay.
                    ThreadUtil.postDelayed(
                        { delayedCancelToastRunnable() },
                        3000L
                    )
                }
            }
            4 -> {
                val checkVersion = DataCenter.getInstance().getWithdrawVersion()
                if (presenter.checkSpecialUser(checkVersion) && presenter.host != null) {
                    val cancelToastRunnable = presenter.cancelToastRunnable
                    ThreadUtil.post { cancelToastRunnable() }
                    ToastHelper.show(
                        presenter.host?.activity,
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                    val delayedCancelToastRunnable = presenter.cancelToastRunnable
                    ThreadUtil.postDelayed(
                        { delayedCancelToastRunnable() },
                        3000L
                    )
                }
            }
        }
    }
}
