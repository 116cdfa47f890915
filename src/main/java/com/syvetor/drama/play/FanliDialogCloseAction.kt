/*
 * Runs the view's release callback if one is set, then resumes the radar.
 */
package com.syvetor.drama.play

/**
 * 返利弹窗关闭：通知外部并恢复雷达
 */
class FanliDialogCloseAction(
    private val view: RadarRedPacketsView,
    private val addBalance: String
) : () -> Unit {
    override fun invoke() {
        view.releaseCallback?.invoke()
        view.resumeRadar()
    }
}
