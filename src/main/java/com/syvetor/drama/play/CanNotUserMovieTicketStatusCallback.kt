/*
 * Continues the unlock after the withdraw-guide group check by playing an unlock ad. Like
 * CanNotUserMovieTicketFailCallback, it may record a popup click for users with zero added tickets
 * and flushes the stored dialog track record. Instead of failing, it then shows a loading
 * animation and asks the presenter to play the unlock ad for this episode, and
 * CanNotUserMovieTicketUnlockCallback handles the outcome.
 */
package com.syvetor.drama.play

import unnamed.DramaInfo
import unnamed.DramaTrackReporter
import unnamed.DramaTracker
import unnamed.StringDecoder
import unnamed.UserInfo2

internal class CanNotUserMovieTicketStatusCallback(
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
        activity.lastUnlockDramaDialogShowTrack50Data?.let {
            val extraData = DramaTrackReporter.ExtendedTrackData(it)
            extraData.extraInfo = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            DramaTrackReporter.trackExtendedTrack(extraData)
            activity.lastUnlockDramaDialogShowTrack50Data = null
        }
        // With no drama item, no loading is shown and no ad is requested, but the track record has
        // already been flushed.
        val dramaItem = activity.dramaItem ?: return
        activity.showLoadingWithAni()
        val callback = CanNotUserMovieTicketUnlockCallback(activity)
        (activity.presenter as DramaPlayPresenter).watchUnlockMovieSkitAd(
            dramaItem,
            dramaItem.totalEpisodeCount,
            unLockEpisode,
            callback
        )
    }
}
