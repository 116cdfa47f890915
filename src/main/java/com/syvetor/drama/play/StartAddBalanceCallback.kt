/*
 * Starts the radar red packet animation with the inverse of active. It passes a
 * StartRewardCallback that carries the added amount, cache, flag and close function, along with a
 * StartRetryCallback built on the same view.
 */
package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.ValidCache

class StartAddBalanceCallback(
    private val view: RadarRedPacketsView,
    private val active: Boolean,
    private val validCache: ValidCache,
    private val showRadarRedPacketsDialogCloseFun: Function0<Unit>
) : Function1<String, Unit> {
    override fun invoke(addBalance: String) {
        view.startRadarRedPacketAnim(
            !active,
            StartRewardCallback(
                view, addBalance, validCache, active, showRadarRedPacketsDialogCloseFun
            ),
            StartRetryCallback(view)
        )
    }
}
