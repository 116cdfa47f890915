/*
 * Reacts to a Boolean result for a locked episode. On true it logs the popup, flags the activity
 * to go to the withdraw page when a movie ticket can be used, and requests the ticket for the
 * episode. On false it follows the same steps as BalanceUpdateCallback: it shows the guide on the
 * balance view if the guide test allows it, and otherwise logs, posts a purchase-done event with 1
 * and requests the ticket.
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.BuyDoneEvent
import unnamed.DramaInfo
import unnamed.DramaTrackReporter
import unnamed.StringDecoder
import unnamed.UserProfile3

class WithdrawPageCallback(private val activity: DramaPlayActivity, private val episode: DramaInfo.Episode, private val movieTicketBalanceBean: UserProfile3) : Function1<Boolean, Unit> {


    override operator fun invoke(p0 : Boolean): Unit {
        if (p0) {
            DramaTrackReporter.trackModulePopup(
                activity.dramaItem,
                activity.moduleName,
                activity.moduleOrder,
                activity.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            // Only the true branch raises this flag; the false branches leave it as it was.
            activity.whenCanUserMovieTicketGotoWithdrawPage = true
            (activity.presenter as DramaPlayPresenter).requestUserMovieTicket(episode, movieTicketBalanceBean)
        } else {
            // In the guide branch no ticket is requested; the bean is marked shown, tied to the
            // episode and kept on the activity as the last locked bean before display.
            if (activity.withdrawGuideTest8ShowGuide()) {
                movieTicketBalanceBean.hasShownGuide = true
                movieTicketBalanceBean.configItem = episode
                activity.lastLockMovieTicketBalanceBean = movieTicketBalanceBean
                activity.dramaBalanceView.showBalance(null, null, null, movieTicketBalanceBean)
            } else {
                DramaTrackReporter.trackModulePopup(
                    activity.dramaItem,
                    activity.moduleName,
                    activity.moduleOrder,
                    activity.searchKeywords,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                EventBus.getDefault().post(BuyDoneEvent(1))
                (activity.presenter as DramaPlayPresenter).requestUserMovieTicket(episode, movieTicketBalanceBean)
            }

        }
        return Unit
    }
}
