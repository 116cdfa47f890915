/*
 * Records a floating red-packet event with the activity's tracking context, a decoded label and
 * the given red-packet id.
 */
package com.syvetor.drama.play

import unnamed.DramaTrackReporter
import unnamed.StringDecoder

class TrackRedpacketFloatingCallback(
    private val activity: DramaPlayActivity
) : (String?) -> Unit {

    override fun invoke(redpacketId: String?) {
        // A null id skips the report entirely.
        if (redpacketId != null) {
            DramaTrackReporter.trackRedpacketFloating(
                activity.dramaItem, activity.moduleName, activity.moduleOrder,
                activity.searchKeywords, StringDecoder.decode(byteArrayOf(), byteArrayOf()), redpacketId
            )
        }
    }
}
