/*
 * Finishes an unlock after access is rechecked. On success the episode reward is delivered; on
 * failure BuyDoneEvent(1) is posted and the failure is reported. In both cases red packet scanning
 * resumes.
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.BuyDoneEvent
import unnamed.DramaInfo

internal class CanNotUserMovieTicketBuyDoneCallback(
    private val activity: DramaPlayActivity,
    private val unLockEpisode: DramaInfo.Episode
) : (Boolean) -> Unit {

    override fun invoke(success: Boolean) {
        if (success) {
            activity.dramaRewardArrived(unLockEpisode, null)
        } else {
            EventBus.getDefault().post(BuyDoneEvent(1))
            activity.dramaRewardArrivedFail(unLockEpisode)
        }
        activity.resumeScanRedPacked()
    }
}
