/*
 * Turns a boolean completion into a two-int callback: whatever the success value, it posts a task
 * that reads the center's retry count and last index and passes them on.
 */
package com.syvetor.drama.datacenter

import unnamed.ThreadUtil

internal class MovieTicketCallback(
    private val callback: (Int, Int) -> Unit,
    private val center: DataCenter
) : (Boolean) -> Unit {

    override fun invoke(success: Boolean) {
        ThreadUtil.post {
            val retryCount = DataCenter.getRetryCount(center)
            val lastIndex = DataCenter.getLastIndex(center)
            callback.invoke(retryCount, lastIndex)
        }
    }
}
