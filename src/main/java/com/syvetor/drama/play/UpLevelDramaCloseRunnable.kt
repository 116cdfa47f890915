/*
 * Reports the popup with the activity's drama, module name, order and search keywords, posts
 * BuyDoneEvent(1) on the default EventBus, then starts the ticket check for the episode.
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.BuyDoneEvent
import unnamed.DramaInfo
import unnamed.DramaTrackReporter
import unnamed.StringDecoder
import unnamed.UserProfile3

/**
 * 升级弹窗关闭：继续播放并检查下一集能否用影票解锁
 */
class UpLevelDramaCloseRunnable(
    private val activity: DramaPlayActivity,
    private val movieTicketBalanceBean: UserProfile3,
    private val episode: DramaInfo.Episode?
) : (Boolean) -> Unit {

    override fun invoke(closed: Boolean) {
        DramaTrackReporter.trackModulePopup(
            activity.dramaItem, activity.moduleName, activity.moduleOrder, activity.searchKeywords,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        EventBus.getDefault().post(BuyDoneEvent(1))
        // The cast throws if the activity's presenter is not a DramaPlayPresenter. A null episode
        // skips the ticket check, but the report and the event have already run.
        episode?.let { (activity.presenter as DramaPlayPresenter).requestUserMovieTicket(it, movieTicketBalanceBean) }
    }
}
