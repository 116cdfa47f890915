/*
 * Follows the same steps as FanliDoubleWatchCallback but reports through fanliAddCallback. A null
 * callback is skipped, while the dialog close and handleDoubleItSuccess still run.
 */
package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.ValidCache

class FanliWatchVideoCallback(
    private val view: RadarRedPacketsView,
    private val validCache: ValidCache,
    private val active: Boolean,
    private val showRadarRedPacketsDialogCloseFun: Function0<Unit>,
    private val addBalance: String
) : Function1<IntArray?, Unit> {
    override fun invoke(ids: IntArray?) {
        view.fanliAddCallback?.invoke(validCache.amount.toString(), active)
        showRadarRedPacketsDialogCloseFun.invoke()
        view.handleDoubleItSuccess(ids, addBalance)
    }
}
