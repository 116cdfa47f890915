/*
 * Handles the result of starting a video. A non-null string hides loading and goes to the wrapped
 * callback. Null shows a loading message that hides itself after one second. Both outcomes post
 * PlayFragmentEventHandler(0) on the default EventBus.
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.PlayFragmentEventHandler
import unnamed.StringDecoder

class StartWatchVideoCallback(
    private val activity: DramaPlayActivity,
    private val callback: (String) -> Unit
) : (String?) -> Unit {

    override fun invoke(result: String?) {
        if (result == null) {
            activity.showLoading(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            // Clearing every pending message on this handler first stops an earlier delayed hide
            // from firing early, so repeated null results restart the one-second timer.
            activity.loadingV2DialogNoADHandler.removeCallbacksAndMessages(null)
            // Hide the loading dialog again after one second
            activity.loadingV2DialogNoADHandler.postDelayed({
                activity.hideLoading()
            }, 1000L)
        } else {
            activity.hideLoading()
            callback.invoke(result)
        }
        EventBus.getDefault().post(PlayFragmentEventHandler(0))
    }
}
