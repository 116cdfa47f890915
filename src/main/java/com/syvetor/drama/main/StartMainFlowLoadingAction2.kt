/*
 * When enabled, runs a task through the main service. The task shows the second loading view,
 * records lastShowTime, and requests an inner screen ad handled by MainFlowAdSuccess2 and
 * MainFlowAdFailure2. It then starts a MainFlowTimeout2 timer.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.basis.componentprovider.ComponentManager
import unnamed.StringDecoder

class StartMainFlowLoadingAction2(
    private val presenter: DramaMainPresenter,
    private val activity: Activity,
) : Function2<Boolean, Int, Unit> {

    override fun invoke(enabled: Boolean, position: Int) {
        if (enabled) {
            val controller = ComponentManager.Companion.getInstance().getMainService()
            controller.execute {
                presenter.dialogView?.showNewUserRedPocketLoadingView2()
                presenter.lastShowTime = System.currentTimeMillis()
                presenter.loadInnerScreenAd(
                    activity,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    MainFlowAdSuccess2(presenter),
                    MainFlowAdFailure2(presenter),
                )
                // The timer is started after loadInnerScreenAd returns, within the same task.
                presenter.startTimeoutTimer(MainFlowTimeout2(presenter))
            }
        }
    }
}
