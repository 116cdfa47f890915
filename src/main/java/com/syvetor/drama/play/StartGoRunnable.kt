/*
 * Runs endCallback, then passes the ids to a new FanliDoubleWatchCallback. Its arguments follow
 * the same order StartCloseRunnable uses, even though this constructor lists them differently.
 */
package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.ValidCache

/**
 * 雷达红包领奖弹窗“去翻倍”：结束飞入动画后按翻倍领取
 */
class StartGoRunnable(
    private val endCallback: () -> Unit,
    private val view: RadarRedPacketsView,
    private val validCache: ValidCache,
    private val active: Boolean,
    private val showRadarRedPacketsDialogCloseFun: () -> Unit,
    private val addBalance: String
) : (IntArray?) -> Unit {
    override fun invoke(ids: IntArray?) {
        endCallback()
        FanliDoubleWatchCallback(view, validCache, active, showRadarRedPacketsDialogCloseFun, addBalance).invoke(ids)
    }
}
