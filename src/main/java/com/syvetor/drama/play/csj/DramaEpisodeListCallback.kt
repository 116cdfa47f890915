/*
 * Marks the episode at current as finished when the drama has one there, then reports
 * finishSeconds with the fragment's module name, order and keywords.
 */
package com.syvetor.drama.play.csj

import unnamed.DramaInfo
import unnamed.DramaTrackReporter

/**
 * 单集看到完播进度后上报成功：记下这集看完，并上报观看时长
 */
class DramaEpisodeListCallback(
    private val dramaItem: DramaInfo,
    private val current: Int,
    private val fragment: CSJDramaPlayFragment,
    private val finishSeconds: Long
) : (Int) -> Unit {
    override fun invoke(currentTickets: Int) {
        dramaItem.getEpisode(current)?.finished = true
        // This report runs even when getEpisode finds no episode.
        DramaTrackReporter.trackModuleViewTime(dramaItem, fragment.moduleName, fragment.moduleOrder, fragment.searchKeywords, finishSeconds)
    }
}
