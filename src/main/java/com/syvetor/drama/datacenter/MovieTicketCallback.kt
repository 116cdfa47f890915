package com.syvetor.drama.datacenter

import unnamed.ThreadUtil

internal class MovieTicketCallback(
    private val callback: (Int, Int) -> Unit,
    private val center: DataCenter
) : (Boolean) -> Unit {

    override fun invoke(success: Boolean) {
        ThreadUtil.post {
            val r = DataCenter.getRetryCount(center)
            val i = DataCenter.getLastIndex(center)
            callback.invoke(r, i)
        }
    }
}
