/*
 * Handles the withdraw-guide test group result on the failure path. A true result for a user with
 * zero added tickets records a popup click. After that, BuyDoneEvent(1) is posted, red packet
 * scanning resumes, and any stored dialog track record is reported as an extended track and
 * cleared. Last, the episode reward is reported as failed.
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.BuyDoneEvent
import unnamed.DramaInfo
import unnamed.DramaTrackReporter
import unnamed.DramaTracker
import unnamed.StringDecoder
import unnamed.UserInfo2

internal class CanNotUserMovieTicketFailCallback(
    private val userStatisticalData: UserInfo2.UserStatisticalData,
    private val activity: DramaPlayActivity,
    private val unLockEpisode: DramaInfo.Episode
) : (Boolean) -> Unit {

    override fun invoke(success: Boolean) {
        if (success && userStatisticalData.totalAddTicketTimes == 0) {
            DramaTracker.trackPopClick(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ),
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ),
                activity.dramaItem
            )
        }
        EventBus.getDefault().post(BuyDoneEvent(1))
        activity.resumeScanRedPacked()
        activity.lastUnlockDramaDialogShowTrack50Data?.let {
            val exteraData = DramaTrackReporter.ExtendedTrackData(it)
            exteraData.extraInfo = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            DramaTrackReporter.trackExtendedTrack(exteraData)
            // Clearing the record means each stored record sends its extended track at most once.
            activity.lastUnlockDramaDialogShowTrack50Data = null
        }
        activity.dramaRewardArrivedFail(unLockEpisode)
    }
}
