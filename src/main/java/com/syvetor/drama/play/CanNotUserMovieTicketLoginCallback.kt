/*
 * Receives the member flag from a login callback and requests user statistics, handing that flag
 * and the episode to the statistics callback.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import unnamed.DramaInfo

class CanNotUserMovieTicketLoginCallback(
    private val activity: DramaPlayActivity,
    private val unLockEpisode: DramaInfo.Episode
) : Function1<Boolean, Unit> {
    override fun invoke(isMemberUser: Boolean) {
        DataCenter.getInstance().requestUserStatisticalData(CanNotUserMovieTicketStatsCallback(
            activity,
            isMemberUser,
            unLockEpisode
        ))
    }
}
