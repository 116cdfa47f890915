/*
 * Receives reward ids plus start and end actions. It sets up the big reward dialog with the amount
 * and its go and close runnables, reports to redPocketCallback, pauses the radar and shows the
 * dialog. The go runnable is given endCallback and the close runnable is given startCallback, so
 * each button's runnable holds a different one of the two actions.
 */
package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.ValidCache

class StartRewardCallback(
    private val view: RadarRedPacketsView,
    private val addBalance: String,
    private val validCache: ValidCache,
    private val active: Boolean,
    private val showRadarRedPacketsDialogCloseFun: Function0<Unit>
) : Function3<IntArray, Function0<Unit>, Function0<Unit>, Unit> {

    override fun invoke(
        rewardIds: IntArray, startCallback: Function0<Unit>,
        endCallback: Function0<Unit>
    ) {
        view.bigViewDialog.addBalance = addBalance

        view.bigViewDialog.goRunnable = StartGoRunnable(
                endCallback,
                view,
                validCache,
                active,
                showRadarRedPacketsDialogCloseFun,
                addBalance
            )
        view.bigViewDialog.closeRunnable = StartCloseRunnable(
                startCallback,
                view,
                showRadarRedPacketsDialogCloseFun,
                addBalance,
                validCache,
                active
            )
        // The reward ids are handed to the dialog before show() is called.
        view.bigViewDialog.xy(rewardIds)

        // The amount is sent as addBalance, the cached amount as a string, and the active flag.
        // The call is skipped if no callback is set.
        view.redPocketCallback?.invoke(addBalance, validCache.amount.toString(), active)

        view.pauseRadar()
        view.bigViewDialog.show()
    }
}
