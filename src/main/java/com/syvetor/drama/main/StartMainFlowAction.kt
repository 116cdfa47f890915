/*
 * When enabled, runs a task through the main service. The task shows the new-user red pocket
 * loading view, stamps the presenter's lastShowTime, and requests an inner screen ad with
 * UserFlow1003ResultHandler and MainFlowAdFailure as outcome handlers. It then starts a
 * MainFlowTimeout timer.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.basis.componentprovider.ComponentManager
import unnamed.StringDecoder

class StartMainFlowAction(
    private val presenter: DramaMainPresenter,
    private val activity: Activity,
) : Function2<Boolean, Int, Unit> {

    /**
     * position is not read, and a false enabled does nothing.
     */
    override fun invoke(enabled: Boolean, position: Int) {
        if (enabled) {
            val controller = ComponentManager.Companion.getInstance().getMainService()
            controller.execute {
                presenter.dialogView?.showNewUserRedPocketLoadingView()
                presenter.lastShowTime = System.currentTimeMillis()
                presenter.loadInnerScreenAd(
                    activity,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    UserFlow1003ResultHandler(presenter, activity),
                    MainFlowAdFailure(presenter),
                )
                presenter.startTimeoutTimer(MainFlowTimeout(presenter))
            }
        }
    }
}
