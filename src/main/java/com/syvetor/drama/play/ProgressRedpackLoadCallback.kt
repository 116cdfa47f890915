/*
 * Runs a red envelope ad for the progress red pack's id, with a loading animation that each
 * presenter callback ends. A null message keeps a loading indicator up for one second; a non-null
 * one is handed to the caller's function and tracked as a red packet floating event.
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.BuyDoneEvent
import unnamed.DramaTrackReporter
import unnamed.ProgressRedpackBean
import unnamed.StringDecoder

class ProgressRedpackLoadCallback(
    private val activity: DramaPlayActivity,
    private val progressRedpackBean: ProgressRedpackBean,
) : Function1<Function1<String?, Unit>, Unit> {

    override fun invoke(startWatchVideoFunctionIt: Function1<String?, Unit>) {
        activity.showLoadingWithAni()

        (activity.presenter as DramaPlayPresenter).watchRedEnvelopeAd(
            progressRedpackBean.id,
            -2,
            {
                activity.hideLoading()
            },
            { msg ->
                if (msg == null) {
                    activity.showLoading(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    // Clearing queued messages first stops an earlier one-second timer from hiding
                    // this indicator early.
                    activity.loadingV2DialogNoADHandler.removeCallbacksAndMessages(null)
                    activity.loadingV2DialogNoADHandler.postDelayed(
                        {
                            activity.hideLoading()
                        }, 1000
                    )
                } else {
                    activity.hideLoading()
                    startWatchVideoFunctionIt(msg)

                    // 埋点
                    DramaTrackReporter.trackRedpacketFloating(
                        activity.dramaItem,
                        activity.moduleName,
                        activity.moduleOrder,
                        activity.searchKeywords,
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        msg
                    )
                }

                // BuyDoneEvent(0) is posted whether or not a message came back.
                EventBus.getDefault().post(BuyDoneEvent(0))
            }
        )
    }
}
