/*
 * Reports durationSeconds, fixed when built, against the fragment's current drama, module name,
 * order and keywords; nothing else changes.
 */
package com.syvetor.drama.play.ks

import unnamed.DramaTrackReporter

/**
 * 快手剧集看到完播进度上报成功：上报观看时长（秒）
 */
class PlayProgressCallback(
    private val fragment: KSDramaPlayFragment,
    private val durationSeconds: Long
) : (Int) -> Unit {
    override fun invoke(currentTickets: Int) {
        DramaTrackReporter.trackModuleViewTime(fragment.dramaItem, fragment.moduleName, fragment.moduleOrder, fragment.searchKeywords, durationSeconds)
    }
}
