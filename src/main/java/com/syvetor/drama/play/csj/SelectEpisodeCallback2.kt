/*
 * Only reports action 8 for the drama, with the fragment's module name, order and search keywords,
 * read when invoked rather than when built.
 */
package com.syvetor.drama.play.csj

import unnamed.DramaInfo
import unnamed.DramaTrackReporter

/**
 * 选集弹窗里点了“去领影票”
 */
class SelectEpisodeCallback2(
    private val fragment: CSJDramaPlayFragment,
    private val dramaItem: DramaInfo
) : () -> Unit {
    override fun invoke() {
        DramaTrackReporter.trackModuleAction8(dramaItem, fragment.moduleName, fragment.moduleOrder, fragment.searchKeywords)
    }
}
