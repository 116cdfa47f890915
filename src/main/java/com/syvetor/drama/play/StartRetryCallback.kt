/*
 * Holds only the view and resumes its radar each time it is invoked.
 */
package com.syvetor.drama.play

/**
 * 雷达红包动画没能开始（红包位置还没量好）时恢复雷达
 */
class StartRetryCallback(private val view: RadarRedPacketsView) : () -> Unit {
    override fun invoke() {
        view.resumeRadar()
    }
}
