/*
 * Reports a module popup event for the activity's current drama when invoked as a no-argument
 * function, passing its module name, module order, search keywords and a decoded label.
 */
package com.syvetor.drama.play

import unnamed.DramaTrackReporter
import unnamed.StringDecoder

internal class ApplyRadarRedpackBean9(
    private val activity: DramaPlayActivity
) : () -> Unit {

    override fun invoke() {
        DramaTrackReporter.trackModulePopup(
            activity.dramaItem,
            activity.moduleName,
            activity.moduleOrder,
            activity.searchKeywords,
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
        )
    }
}
