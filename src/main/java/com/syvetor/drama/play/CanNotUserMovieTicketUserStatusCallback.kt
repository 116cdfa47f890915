/*
 * Passes the user statistics, activity and episode into a CanNotUserMovieTicketStatusCallback,
 * then starts UserUtil.checkWithdrawGuideTestGroup, so the ad path waits for the group check.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.UserUtil
import unnamed.DramaInfo
import unnamed.UserInfo2

internal class CanNotUserMovieTicketUserStatusCallback(
    private val activity: DramaPlayActivity,
    private val unLockEpisode: DramaInfo.Episode
) : (UserInfo2.UserStatisticalData) -> Unit {

    override fun invoke(userStatisticalData: UserInfo2.UserStatisticalData) {
        val callback = CanNotUserMovieTicketStatusCallback(userStatisticalData, activity, unLockEpisode)
        UserUtil.checkWithdrawGuideTestGroup(callback)
    }
}
