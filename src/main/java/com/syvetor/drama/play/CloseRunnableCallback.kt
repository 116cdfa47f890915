/*
 * Reacts to the user-statistics result after an unlock attempt: it posts a purchase-done event,
 * resumes the red-packet scan, reports any pending dialog-show tracking data once, and then tells
 * the activity that the reward failed for the given episode.
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.BuyDoneEvent
import unnamed.DramaInfo
import unnamed.DramaTrackReporter
import unnamed.StringDecoder
import unnamed.UserInfo2

class CloseRunnableCallback(
    private val activity: DramaPlayActivity,
    private val unLockEpisode: DramaInfo.Episode
) : (UserInfo2.UserStatisticalData) -> Unit {
    override fun invoke(statisticalData: UserInfo2.UserStatisticalData) {
        EventBus.getDefault().post(BuyDoneEvent(1))

        activity.resumeScanRedPacked()

        val trackData = activity.lastUnlockDramaDialog2ShowTrack50Data
        if (trackData != null) {
            DramaTrackReporter.trackExtendedTrack(
                DramaTrackReporter.ExtendedTrackData(trackData).apply {
                    extraInfo = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
            )

            // Cleared after reporting so the same show-tracking data is not sent a second time.
            activity.lastUnlockDramaDialog2ShowTrack50Data = null
        }

        activity.dramaRewardArrivedFail(unLockEpisode)
    }
}
