/*
 * Hands one ad load's outcome to a callback: success passes the controller given at construction,
 * while an error passes null and then posts a presenter refresh and preload.
 */
package com.syvetor.drama.play

import unnamed.AdController
import unnamed.AdListener4
import unnamed.ThreadUtil

internal class AdResultCallback(
    private val onResult: (AdController?) -> Unit,
    private val presenter: DramaPlayPresenter,
    private val controller: AdController
) : AdListener4() {

    override fun onSuccess() {
        super.onSuccess()
        onResult(controller)
    }

    override fun onError(message: String?) {
        super.onError(message)
        // Null tells the caller that this attempt produced no usable controller.
        onResult(null)
        ThreadUtil.post { resumeAfterAd(presenter) }
    }

    companion object {
        private fun resumeAfterAd(presenter: DramaPlayPresenter) {
            presenter.refreshAdAndPreload()
        }
    }
}
