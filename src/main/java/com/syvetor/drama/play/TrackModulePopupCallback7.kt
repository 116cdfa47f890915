/*
 * Records a module popup event with the activity's drama item, module name, order and search
 * keywords, plus two decoded labels.
 */
package com.syvetor.drama.play

import unnamed.DramaTrackReporter
import unnamed.StringDecoder

class TrackModulePopupCallback7(
    private val activity: DramaPlayActivity
) : (String?) -> Unit {

    /**
     * The result argument is not read, so the event is reported even when it is null.
     */
    override fun invoke(result: String?) {
        DramaTrackReporter.trackModulePopup(
            activity.dramaItem, activity.moduleName, activity.moduleOrder,
            activity.searchKeywords, StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
    }
}
