/*
 * Chooses which unlock dialog to show for an episode once the fast-ad config arrives. The config
 * decides between show2 and show and sets a shared flag to match. The withdraw version decides
 * between dialog 3 and dialog 2.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import kotlin.jvm.internal.Ref
import unnamed.DramaInfo
import unnamed.StringDecoder
import unnamed.UserInfo2

class UnLockDramaGuideTest5Callback(
    private val watchVideoFlag: Ref.BooleanRef,
    private val activity: DramaPlayActivity,
    private val unLockEpisode: DramaInfo.Episode
) : (UserInfo2.FastAdConfig?) -> Unit {
    override fun invoke(fastAdConfig: UserInfo2.FastAdConfig?) {
        val withdrawVersion = DataCenter.getInstance().getWithdrawVersion()


        if (CanNotUserMovieTicketStatsAction.checkWatchVideo(fastAdConfig)) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // The flag is a Ref held by whoever created this callback, so that holder can read
            // which path was taken after invoke returns.
            watchVideoFlag.element = true
            // Only type-3 users get dialog 3; every other withdraw version falls back to dialog 2,
            // on both branches.
            if (UserUtil.isUserType3(withdrawVersion)) {
                activity.unlockDramaDialog3.show2(
                    activity.dramaItem,
                    unLockEpisode
                )
            } else {
                activity.unlockDramaDialog2.show2(
                    activity.dramaItem,
                    unLockEpisode
                )
            }
        } else {
            watchVideoFlag.element = false
            if (UserUtil.isUserType3(withdrawVersion)) {
                activity.unlockDramaDialog3.show(
                    activity.dramaItem,
                    unLockEpisode
                )
            } else {
                activity.unlockDramaDialog2.show(
                    activity.dramaItem,
                    unLockEpisode
                )
            }
        }
    }
}
