/*
 * Hands the first DramaInfo of a list result to the callback on the main thread, or null when the
 * list is null or empty.
 */
package com.syvetor.drama.datacenter

import unnamed.DramaInfo
import unnamed.ThreadUtil

class RequestDramaDetailSuccess internal constructor(
    private val successCallback: (response: DramaInfo?) -> Unit
) : (List<DramaInfo>?) -> Unit{
    override fun invoke(response: List<DramaInfo>?) {
        ThreadUtil.runOnMainThread {
            if (null == response || response.isEmpty()) {
                successCallback.invoke(null)
            } else {
                successCallback.invoke(response[0])
            }
        }
    }
}
