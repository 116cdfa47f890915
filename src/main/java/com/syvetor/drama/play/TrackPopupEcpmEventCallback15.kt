/*
 * Reports a module popup eCPM event with the activity's drama item, module name, order and search
 * keywords, one decoded label, and the given ecpm.
 */
package com.syvetor.drama.play

import unnamed.DramaTrackReporter
import unnamed.StringDecoder

class TrackPopupEcpmEventCallback15(
    private val activity: DramaPlayActivity
) : (String, Boolean) -> Unit {

    /**
     * Activity fields are read when the callback runs, not when it is built, so later changes to
     * the activity are reflected.
     */
    override fun invoke(ecpm: String, flag: Boolean) {
        if (flag) {
            DramaTrackReporter.trackModulePopupEcpmEvent(
                activity.dramaItem, activity.moduleName, activity.moduleOrder,
                activity.searchKeywords, StringDecoder.decode(byteArrayOf(), byteArrayOf()), ecpm
            )
        } else {
            DramaTrackReporter.trackModulePopupEcpmEvent(
                activity.dramaItem, activity.moduleName, activity.moduleOrder,
                activity.searchKeywords, StringDecoder.decode(byteArrayOf(), byteArrayOf()), ecpm
            )
        }
    }
}
