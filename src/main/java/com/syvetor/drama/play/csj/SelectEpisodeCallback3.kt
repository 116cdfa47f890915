/*
 * Only reports event 54 for the drama, with the fragment's module name, order and search keywords,
 * read when invoked rather than when built.
 */
package com.syvetor.drama.play.csj

import unnamed.DramaInfo
import unnamed.DramaTrackReporter

/**
 * 选集弹窗里切换了剧集分段
 */
class SelectEpisodeCallback3(
    private val dramaItem: DramaInfo,
    private val fragment: CSJDramaPlayFragment
) : () -> Unit {
    override fun invoke() {
        DramaTrackReporter.trackModuleEvent54(dramaItem, fragment.moduleName, fragment.moduleOrder, fragment.searchKeywords)
    }
}
