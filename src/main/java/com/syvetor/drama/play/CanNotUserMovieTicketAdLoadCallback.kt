/*
 * Handles the result of loading an ad for unlocking an episode and chooses between a rebate offer
 * and the plain unlock dialog. When an ad with ad info is loaded, its ecpm goes to
 * DataCenter.showFanli together with a CanNotUserMovieTicketAddBalanceCallback, which opens the
 * dialog later. Otherwise this class builds the tracking record itself, stores it on the activity,
 * reports it and shows the dialog with an empty balance.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserGroupTestManager
import unnamed.AdController
import unnamed.DecimalMath
import unnamed.DramaInfo
import unnamed.DramaTrackReporter
import unnamed.StringDecoder

internal class CanNotUserMovieTicketAdLoadCallback(
    private val activity: DramaPlayActivity,
    private val unLockEpisode: DramaInfo.Episode
) : (AdController?) -> Unit {

    override fun invoke(adController: AdController?) {
        activity.hideLoading()
        // The controller and its ad info must both be present; a null controller or missing ad
        // info falls through to the plain dialog.
        if (adController != null && adController.adResponse.adInfo != null) {
            val ecpm = adController.adResponse.ecpm
            // showFanli gets the ecpm divided by 1000 as text, while the balance callback keeps
            // the raw ecpm.
            DataCenter.getInstance().showFanli(
                DecimalMath.divideDouble(
                    ecpm,
                    1000.0
                ).toString(),
                CanNotUserMovieTicketAddBalanceCallback(
                    activity,
                    unLockEpisode,
                    ecpm
                )
            )
            // Returning here leaves showing the dialog to the balance callback.
            return
        }
        val lastUnlockDramaDialogShowTrack50Data = DramaTrackReporter.TrackData()
        val dramaIndex = DataCenter.getInstance().cachedDramaIndex
        val ticketTimes = dramaIndex?.userStatisticalData?.totalAddTicketTimes
        lastUnlockDramaDialogShowTrack50Data.dramaItem = activity.dramaItem
        lastUnlockDramaDialogShowTrack50Data.moduleName = activity.moduleName
        lastUnlockDramaDialogShowTrack50Data.moduleOrder = activity.moduleOrder
        lastUnlockDramaDialogShowTrack50Data.searchKeywords = activity.searchKeywords
        lastUnlockDramaDialogShowTrack50Data.popName = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        lastUnlockDramaDialogShowTrack50Data.popButton = ""
        lastUnlockDramaDialogShowTrack50Data.enabled = false
        // Missing drama index or statistics count as 1, so null gives 2 and 3 added tickets give
        // 4.
        lastUnlockDramaDialogShowTrack50Data.actionCount = (ticketTimes ?: 1) + 1
        // Kept so a later fail or status callback can send an extended track from this record and
        // then clear it.
        activity.lastUnlockDramaDialogShowTrack50Data = lastUnlockDramaDialogShowTrack50Data
        DramaTrackReporter.trackTrackData(lastUnlockDramaDialogShowTrack50Data)
        activity.unlockDramaDialog.addBalance = ""
        // Mode 2 is used when a fragment is present or the user's test group tag matches;
        // otherwise mode 1 is used.
        if (activity.ksDramaPlayFragment != null || UserGroupTestManager.getInstance()
                .isTestGroupTagMatched()
        ) {
            activity.unlockDramaDialog.show(activity.dramaItem, unLockEpisode, 2)
        } else {
            activity.unlockDramaDialog.show(activity.dramaItem, unLockEpisode, 1)
        }
    }
}
