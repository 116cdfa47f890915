/*
 * Runs the view's hide callback if one is set, then starts watching the video.
 */
package com.syvetor.drama.play

/**
 * 返利弹窗“看视频翻倍”：收起弹窗提示并开始看视频
 */
class FanliDialogWatchVideoAction(
    private val view: RadarRedPacketsView,
    private val addBalance: String
) : () -> Unit {
    override fun invoke() {
        view.hideCallback?.invoke()
        view.startWatchVideo()
    }
}
