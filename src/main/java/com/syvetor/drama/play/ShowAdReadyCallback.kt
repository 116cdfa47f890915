/*
 * Receives an ad controller result, adjusts the activity's loading UI to match, and forwards the
 * result to the wrapped callback.
 */
package com.syvetor.drama.play

import unnamed.AdController
import unnamed.StringDecoder

class ShowAdReadyCallback(
    private val activity: DramaPlayActivity,
    private val callback: (AdController?) -> Unit
) : (AdController?) -> Unit {

    override fun invoke(adController: AdController?) {
        // On a null controller, a self-hiding loading message replaces the indicator, and the
        // callback still receives null.
        if (adController == null) {
            activity.showLoadingAutoHide(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            callback.invoke(null)
            return
        }
        activity.hideLoading()
        callback.invoke(adController)
    }
}
