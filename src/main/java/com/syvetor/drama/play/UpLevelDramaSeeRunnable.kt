/*
 * Reports the popup the same way as the close handler. It then either marks the activity to go to
 * the withdraw page or posts BuyDoneEvent(1), and in both cases starts the ticket check for the
 * episode.
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.BuyDoneEvent
import unnamed.DramaInfo
import unnamed.DramaTrackReporter
import unnamed.StringDecoder
import unnamed.UserProfile3

/**
 * 升级弹窗“我知道了”：需要提现引导时回到页面后去提现，否则继续播放并检查下一集
 */
class UpLevelDramaSeeRunnable(
    private val activity: DramaPlayActivity,
    private val episode: DramaInfo.Episode?,
    private val movieTicketBalanceBean: UserProfile3
) : (Boolean) -> Unit {

    override fun invoke(needShowMoneyGuide: Boolean) {
        DramaTrackReporter.trackModulePopup(
            activity.dramaItem, activity.moduleName, activity.moduleOrder, activity.searchKeywords,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        // For example, when true the flag is set and no event is posted; the request on the last
        // line runs either way.
        if (needShowMoneyGuide) {
            activity.whenCanUserMovieTicketGotoWithdrawPage = true
        } else {
            EventBus.getDefault().post(BuyDoneEvent(1))
        }
        episode?.let { (activity.presenter as DramaPlayPresenter).requestUserMovieTicket(it, movieTicketBalanceBean) }
    }
}
