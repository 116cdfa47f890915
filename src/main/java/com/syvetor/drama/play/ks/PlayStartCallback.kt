/*
 * Unlocks the episode the builder numbers, reports entry, then passes that episode number to
 * dramaPlayCallBack, in that order.
 */
package com.syvetor.drama.play.ks

import unnamed.DramaDetail
import unnamed.DramaTrackReporter

/**
 * 快手剧集开播上报成功：这集已解锁，上报进入并通知播放页
 */
class PlayStartCallback(
    private val fragment: KSDramaPlayFragment,
    private val drama: DramaDetail
) : (Int) -> Unit {
    override fun invoke(currentTickets: Int) {
        // Without a builder nothing happens: no unlock, no report, no notice.
        val episodeNumber = drama.builder?.episodeNumber ?: return
        fragment.dramaItem?.getEpisode(episodeNumber)?.locked = false
        DramaTrackReporter.trackModuleEntry(fragment.dramaItem, fragment.moduleName, fragment.moduleOrder, fragment.searchKeywords)
        fragment.dramaPlayCallBack?.viewDrama1CallFinish(episodeNumber)
    }
}
