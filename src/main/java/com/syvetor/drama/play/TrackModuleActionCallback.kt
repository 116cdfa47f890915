/*
 * When a non-null state string arrives, records a module action and a module popup event with the
 * activity's tracking context. Null input reports nothing.
 */
package com.syvetor.drama.play

import unnamed.DramaTrackReporter
import unnamed.StringDecoder

class TrackModuleActionCallback(
    private val activity: DramaPlayActivity
) : (String?) -> Unit {

    override fun invoke(gridTowerState: String?) {
        // The string's content is never inspected; only its presence gates both reports.
        if (gridTowerState != null) {
            DramaTrackReporter.trackModuleAction8(
                activity.dramaItem, activity.moduleName, activity.moduleOrder,
                activity.searchKeywords
            )
            DramaTrackReporter.trackModulePopup(
                activity.dramaItem, activity.moduleName, activity.moduleOrder,
                activity.searchKeywords, StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        }
    }
}
