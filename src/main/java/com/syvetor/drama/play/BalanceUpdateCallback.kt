/*
 * Handles a Boolean result for a locked episode by logging a module popup and then taking one of
 * two paths. It either shows the balance guide in place, or posts a purchase-done event and asks
 * the presenter to spend a movie ticket on the episode. In the guide path the bean is marked shown
 * and stored on the activity as the last locked bean before the balance view displays it.
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.BuyDoneEvent
import unnamed.DramaInfo
import unnamed.DramaTrackReporter
import unnamed.StringDecoder
import unnamed.UserProfile3

class BalanceUpdateCallback(private val activity: DramaPlayActivity, private val movieTicketBalanceBean: UserProfile3, private val episode: DramaInfo.Episode) : Function1<Boolean, Unit> {


    override operator fun invoke(p0 : Boolean): Unit {
        DramaTrackReporter.trackModulePopup(
            activity.dramaItem,
            activity.moduleName,
            activity.moduleOrder,
            activity.searchKeywords,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        // When the guide test says to show the guide, no ticket is requested here, and the bean
        // carries the episode in configItem.
        if (activity.withdrawGuideTest8ShowGuide()) {
            movieTicketBalanceBean.hasShownGuide = true
            movieTicketBalanceBean.configItem = episode
            activity.lastLockMovieTicketBalanceBean = movieTicketBalanceBean
            activity.dramaBalanceView.showBalance(null, null, null, movieTicketBalanceBean)
        } else {
            EventBus.getDefault().post(BuyDoneEvent(1))

            (activity.presenter as DramaPlayPresenter).requestUserMovieTicket(episode, movieTicketBalanceBean)
        }
        return Unit
    }
}
