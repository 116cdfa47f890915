/*
 * Handles a successful award receipt. It clears the cached red pocket flag, reports the award
 * price in a task run by the main service, and then either passes the award to the presenter's
 * dialog view or, in quiet mode, posts a HomeEventHandler event instead.
 */
package com.syvetor.drama.main

import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.util.UserUtil
import org.greenrobot.eventbus.EventBus
import unnamed.DramaTracker
import unnamed.HomeEventHandler
import unnamed.ReceiveAwardBean
import unnamed.ThreadUtil

class ReceiveAwardAction(
    private val quiet: Boolean,
    private val presenter: DramaMainPresenter,
) : Function1<ReceiveAwardBean, Unit> {

    override fun invoke(award: ReceiveAwardBean) {
        // The flag is cleared first, before tracking or any UI work, whatever the quiet setting.
        UserUtil.cachedRedPocketFlag = false
        val redPacketService = ComponentManager.Companion.getInstance().getMainService()
        redPacketService.execute {
            DramaTracker.trackRedpacketPrice(award.price)
        }
        if (!quiet) {
            presenter.dialogView?.receiveAward(true, award)
        } else {
            // In quiet mode no dialog is shown; the event reaches EventBus subscribers after a 300
            // ms delay through ThreadUtil.postDelayed.
            ThreadUtil.postDelayed({ EventBus.getDefault().post(HomeEventHandler()) }, 300L)
        }
    }
}
