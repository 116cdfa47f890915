/*
 * Handles the amount returned after the big video is watched. A null amount posts a type -1 event,
 * runs the close function and resumes the radar. Otherwise it loads the amount into the success
 * dialog and wires its close and go actions to the two watch callbacks. It then reports the cached
 * award, pauses the radar and shows the dialog.
 */
package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.ValidCache
import org.greenrobot.eventbus.EventBus
import unnamed.PlayEventHandler
import unnamed.StringDecoder

/**
 * 观看大视频后的回调：没有金额时发送事件并恢复雷达，有金额时展示领奖弹窗
 */
class StartWatchBigVideoCallback(private val showRadarRedPacketsDialogCloseFun: () -> Unit, private val view: RadarRedPacketsView, private val validCache: ValidCache, private val active: Boolean) :
    (String?) -> Unit {
    override fun invoke(amount: String?) {
        // On null no dialog is shown, and the radar resumes only after the close function has run.
        if (null == amount) {
            EventBus.getDefault().post(
                PlayEventHandler().apply {
                    type = -1
                    msg = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                })
            showRadarRedPacketsDialogCloseFun.invoke()
            view.resumeRadar()
        } else {
            view.fanliSuccessDialog.awardNumber = amount
            view.fanliSuccessDialog.closeRunnable = FanliWatchVideoCallback(view, validCache, active,  showRadarRedPacketsDialogCloseFun, amount)
            view.fanliSuccessDialog.goRunnable = FanliDoubleWatchCallback(view, validCache, active,  showRadarRedPacketsDialogCloseFun, amount)
            val resultCallback = view.fanliResultCallback
            // The result callback receives the cached award value, not the amount string passed
            // in.
            if(resultCallback != null) {
                resultCallback.invoke(validCache.awardValue.toString(), active);
            }
            // The radar is paused before the dialog shows, and this method never resumes it on
            // this branch.
            view.pauseRadar()
            view.fanliSuccessDialog.show()
        }
    }
}
