/*
 * Reacts to a failed award receipt by telling the dialog view it failed, with no award, unless
 * quiet; the message is not used.
 */
package com.syvetor.drama.main

import unnamed.StringDecoder

class ReceiveAwardFailureAction(
    private val quiet: Boolean,
    private val presenter: DramaMainPresenter,
) : Function1<String, Unit> {

    override fun invoke(message: String) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        if (!quiet) {
            presenter.dialogView?.receiveAward(false, null)
        }
    }
}
