/*
 * Bridges the statistics request to the withdraw-guide group check: once statistics arrive, they
 * are wrapped with the activity, member flag and episode into a CanNotUserMovieTicketStatsAction.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.UserUtil
import unnamed.DramaInfo
import unnamed.UserInfo2

class CanNotUserMovieTicketStatsCallback(
    private val activity: DramaPlayActivity,
    private val isMemberUser: Boolean,
    private val unLockEpisode: DramaInfo.Episode
) : Function1<UserInfo2.UserStatisticalData, Unit> {
    override fun invoke(userStatisticalData: UserInfo2.UserStatisticalData) {
        UserUtil.checkWithdrawGuideTestGroup(CanNotUserMovieTicketStatsAction(userStatisticalData,activity,isMemberUser,unLockEpisode))
    }
}
