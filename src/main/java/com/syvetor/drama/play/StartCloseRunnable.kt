/*
 * Runs startCallback, then passes the ids, null included, to a new FanliWatchVideoCallback. That
 * callback gets this runnable's view, cache, flag, close function and balance.
 */
package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.ValidCache

/**
 * 雷达红包领奖弹窗关闭：红包飞回后按普通领取
 */
class StartCloseRunnable(
    private val startCallback: () -> Unit,
    private val view: RadarRedPacketsView,
    private val showRadarRedPacketsDialogCloseFun: () -> Unit,
    private val addBalance: String,
    private val validCache: ValidCache,
    private val active: Boolean
) : (IntArray?) -> Unit {
    override fun invoke(ids: IntArray?) {
        startCallback()
        // The constructor order differs from the one here, so the arguments are reordered to view,
        // validCache, active, close function, addBalance.
        FanliWatchVideoCallback(view, validCache, active, showRadarRedPacketsDialogCloseFun, addBalance).invoke(ids)
    }
}
