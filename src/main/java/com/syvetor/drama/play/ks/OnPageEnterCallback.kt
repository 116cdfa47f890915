/*
 * Reports the open with the fragment's drama, module name and order, read when invoked; no search
 * keywords are passed.
 */
package com.syvetor.drama.play.ks

import unnamed.DramaTrackReporter

/**
 * 进入快手播放页后上报打开
 */
class OnPageEnterCallback(private val fragment: KSDramaPlayFragment) : () -> Unit {
    override fun invoke() {
        DramaTrackReporter.trackModuleOpen(fragment.dramaItem, fragment.moduleName, fragment.moduleOrder)
    }
}
