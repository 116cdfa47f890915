/*
 * Answers a boolean callback once the session succeeds, using the shared loading flag and callback
 * list held by DataCenter. If isExpired holds for this request time, the caller gets true at once
 * on a posted task. Otherwise one caller wins the loading flag, queues its callback and starts a
 * refresh. When the refresh ends, every queued callback receives the refresh result and the flag
 * is released. Callers that lose the flag either get true or join the queue.
 */
package com.syvetor.drama.datacenter

import android.os.SystemClock
import unnamed.SessionCallback
import unnamed.SessionInfo
import unnamed.StringDecoder
import unnamed.ThreadUtil

internal class IndexConfigCallback(
    private val requestTime: Long,
    private val center: DataCenter,
    private val callback: (Boolean) -> Unit
) : SessionCallback {

    override fun onSuccess(sessionInfo: SessionInfo?) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + requestTime
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())

        // When isExpired returns true for this request time, no refresh starts and the callback is
        // answered with true on a posted task.
        if (DataCenter.isExpired(center, requestTime)) {
            ThreadUtil.post { replyWithCached(callback) }
            return
        }

        // compareAndSet lets only one caller at a time become the loader, and every other caller
        // takes the else branch.
        val started = DataCenter.getLoadingFlag(center).compareAndSet(false, true)
        if (started) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // The loader queues its own callback before refreshing, so it is notified together
            // with any callers queued while the refresh runs.
            DataCenter.getBooleanCallbacks(center).add(callback)
            DataCenter.refreshWithFlag(center, true) { success ->
                if (success) {
                    // The update time is recorded only on success, so a failed refresh keeps the
                    // previous time.
                    DataCenter.setLastUpdateTime(center, SystemClock.elapsedRealtime())
                }
                ThreadUtil.postOrRun({
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    // Notify every queued caller, then release the loading flag
                    val callbackList = DataCenter.getBooleanCallbacks(center)
                    // Each queued callback gets the same success value in its own posted task, and
                    // null entries are skipped.
                    for (pending in callbackList) {
                        if (pending != null) {
                            ThreadUtil.post { pending(success) }
                        }
                    }
                    // The list is cleared before the flag is released, so the next loader does not
                    // start with callbacks that were already notified.
                    callbackList.clear()
                    DataCenter.getLoadingFlag(center).set(false)
                }, true)
            }
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // A caller that lost the flag checks the state again inside postOrRun instead of on
            // the thread that delivered the session result.
            ThreadUtil.postOrRun({
                waitForConfigOrQueue(center, callback)
            }, true)
        }
    }

    /**
     * On error the callback is not called, and no flag or list state changes.
     */
    override fun onError(message: String?) {
    }

    /**
     * Always reports true, whatever the state of the data.
     */
    private fun replyWithCached(callback: (Boolean) -> Unit) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        callback(true)
    }

    private fun replyWithCachedLater(callback: (Boolean) -> Unit) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        callback(true)
    }

    // A load is already running: answer at once if it has finished, else queue the callback
    private fun waitForConfigOrQueue(center: DataCenter, callback: (Boolean) -> Unit) {
        if (!DataCenter.getLoadingFlag(center).get() && DataCenter.isExpired(center, Long.MAX_VALUE)) {
            ThreadUtil.post {
                replyWithCachedLater(callback)
            }
            return
        }

        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // The queued callback is notified when the running loader drains the list.
        DataCenter.getBooleanCallbacks(center).add(callback)
    }
}
