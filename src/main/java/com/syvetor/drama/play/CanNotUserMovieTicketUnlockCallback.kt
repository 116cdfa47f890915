/*
 * Ends the unlock ad's loading state. Success only hides the indicator, while failure shows an
 * auto-hiding loading message with a decoded text.
 */
package com.syvetor.drama.play

import unnamed.StringDecoder

internal class CanNotUserMovieTicketUnlockCallback(
    private val activity: DramaPlayActivity
) : (Boolean) -> Unit {

    override fun invoke(status: Boolean) {
        if (status) {
            activity.hideLoading()
        } else {
            activity.showLoadingAutoHide(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
            )
        }
    }
}
