/*
 * Turns AdListener4 into a single result callback. Each override runs super first; onError drops
 * the message.
 */
package com.syvetor.drama.play

import unnamed.AdController
import unnamed.AdListener4

/**
 * 广告加载成功交回控制器，失败交回 null
 */
internal class ShowAdWithCallback(
    private val onResult: (AdController?) -> Unit,
    private val controller: AdController
) : AdListener4() {

    override fun onSuccess() {
        super.onSuccess()
        onResult(controller)
    }

    override fun onError(message: String?) {
        super.onError(message)
        onResult(null)
    }
}
