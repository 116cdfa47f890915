/*
 * Runs after an unlock succeeds: it records the current episode as unlocked, clears a lock flag,
 * reports module entry and ends the flow for the current index.
 */
package com.syvetor.drama.play.csj

import unnamed.DramaInfo
import unnamed.DramaTrackReporter

class EpisodeUnlockCallback(
    private val fragment: CSJDramaPlayFragment,
    private val dramaItem: DramaInfo,
    private val current: Int
) : Function1<Int, Unit> {
    /**
     * The Int argument is not used.
     */
    override fun invoke(it: Int) {
        fragment.hasUnLockList.add(dramaItem.getEpisode(current))
        // Clears the flag on the episode at index episodeTotal, not at current. Nothing changes
        // when episodeTotal or that episode is null.
        dramaItem.episodeTotal?.let { total -> dramaItem.getEpisode(total.toInt()) }?.let {
            it.locked = false
        }
        DramaTrackReporter.trackModuleEntry(
            dramaItem,
            fragment.moduleName,
            fragment.moduleOrder,
            fragment.searchKeywords
        )
        fragment.dramaPlayCallBack?.viewDrama1CallFinish(current)
    }
}
