/*
 * Reports a module popup eCPM value with the activity's tracking context and two decoded labels,
 * branching on the boolean flag.
 */
package com.syvetor.drama.play

import unnamed.DramaTrackReporter
import unnamed.StringDecoder

class TrackPopupEcpmCallback17(
    private val activity: DramaPlayActivity
) : (String, Boolean) -> Unit {

    /**
     * The ecpm string is passed through unchanged as the last argument. All activity fields are
     * read at call time, so the report uses their current values.
     */
    override fun invoke(ecpm: String, flag: Boolean) {
        if (flag) {
            DramaTrackReporter.trackModulePopupEcpm(
                activity.dramaItem, activity.moduleName, activity.moduleOrder,
                activity.searchKeywords, StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()), ecpm
            )
        } else {
            DramaTrackReporter.trackModulePopupEcpm(
                activity.dramaItem, activity.moduleName, activity.moduleOrder,
                activity.searchKeywords, StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()), ecpm
            )
        }
    }
}
