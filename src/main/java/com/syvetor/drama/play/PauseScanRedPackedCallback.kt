/*
 * Pauses the radar red-packet scan for a non-null string that DataCenter reports as a withdraw
 * marker; null or any other string does nothing.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter

object PauseScanRedPackedCallback : (String?) -> Unit {
    override fun invoke(t: String?) {
        t?.apply {
            if (DataCenter.getInstance().containsWithdrawMarker(this)) {
                RadarRedPacketsCenter.getInstance().pauseScan()
            }
        }
    }
}
