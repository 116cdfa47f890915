/*
 * Reports the eCPM held in a ValidCache, together with the activity's drama item, module name,
 * module order and search keywords.
 */
package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.ValidCache
import unnamed.DramaTrackReporter

class TrackAdEcpmCallback18(
    private val activity: DramaPlayActivity
) : (ValidCache) -> Unit {

    override fun invoke(cache: ValidCache) {
        DramaTrackReporter.trackAdEcpm(
            activity.dramaItem, activity.moduleName, activity.moduleOrder,
            activity.searchKeywords, cache.ecpm
        )
    }
}
