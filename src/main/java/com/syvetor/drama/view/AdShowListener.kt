/*
 * Reacts to ad-load callbacks for a NewUserTipView. A success or item callback hides the loading
 * state and shows the ad in the view's activity. A timeout or error hides loading and switches the
 * view to its fallback.
 */
package com.syvetor.drama.view

import unnamed.AdController
import unnamed.AdListener4
import unnamed.ItemInfo
import unnamed.StringDecoder

internal class AdShowListener(private val tipView: NewUserTipView, private val adController: AdController) : AdListener4() {
    override fun onSuccess() {
        super.onSuccess()
        tipView.hideLoading()
        adController.showAdIn(tipView.getActivity())
    }

    override fun onTimeout() {
        super.onTimeout()
        tipView.hideLoading()
        tipView.showFallback()
    }

    override fun onError(msg: String?) {
        super.onError(msg)
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val errMsg = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + msg
        tipView.hideLoading()
        tipView.showFallback()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onItem(item: ItemInfo?) {
        super.onItem(item)
        tipView.hideLoading()
        // onItem takes the same path as onSuccess, so either callback alone leads to the ad being
        // shown.
        adController.showAdIn(tipView.getActivity())
    }
}
