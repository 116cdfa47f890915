/*
 * Handles the callbacks for one comparison load request started on ACompareLoadCenter's shared
 * instance. On success it opens the compare result for that request and then clears its loads.
 * onStart shows an ad prompt, while a timeout, an error or an item callback hides loading and
 * falls back.
 */
package com.syvetor.drama.view

import com.syvetor.drama.a.ACompareLoadCenter
import unnamed.AdListener4
import unnamed.ItemInfo
import unnamed.StringDecoder

internal class CompareLoadListener(private val tipView: NewUserTipView, private val request: ACompareLoadCenter.LoadRequest) : AdListener4() {
    override fun onSuccess() {
        super.onSuccess()
        tipView.hideLoading()
        ACompareLoadCenter.instance.openCompare(request)
        // Clearing runs after openCompare, so the request's loads are dropped only once its result
        // has been opened.
        ACompareLoadCenter.instance.clearLoads(request)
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
        tipView.showAdPrompt()
    }

    override fun onItem(item: ItemInfo?) {
        super.onItem(item)
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val itemId = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + item?.name
        // Unlike in AdShowListener, an item callback here counts as a failure, not a success.
        tipView.hideLoading()
        tipView.showFallback()
    }
}
