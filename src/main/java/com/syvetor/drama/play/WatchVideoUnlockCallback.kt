/*
 * Handles a video unlock result: it clears the attempt counter and hides loading on success, or
 * shows a self-hiding message on failure.
 */
package com.syvetor.drama.play

import unnamed.AppPrefsStore
import unnamed.StringDecoder

/**
 * 看视频解锁回调
 */
class WatchVideoUnlockCallback(
    private val activity: DramaPlayActivity
) : (Boolean) -> Unit {

    override operator fun invoke(success: Boolean) {
        if (success) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())

            // Resets the counter that watchKPUnlock increments, so the count starts again after
            // each successful unlock.
            AppPrefsStore.resetCounter()
            activity.hideLoading()
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            activity.showLoadingAutoHide(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }
}
