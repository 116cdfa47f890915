/*
 * Resumes the radar red-packet scan only when the action is non-null and DataCenter recognizes it
 * as a withdraw marker.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter

internal class DramaPlayActivityResumeScanRedPacked1 : Function1<String?, Unit> {
  public override operator fun invoke(action: String?) {
    if (action != null) {
      if (DataCenter.getInstance().containsWithdrawMarker(action)) {
        RadarRedPacketsCenter.getInstance().resumeScan()
      }
    }
  }
}
