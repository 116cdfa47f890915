/*
 * Picks which ticket panel to show from the marker: markers found by neither DataCenter check get
 * the common-user panel, while others get the lottery/withdraw panel, whose text
 * CanUserMovieTicketTextUpdater fills once the global ad award ticket count arrives.
 */
package com.syvetor.drama.play

import android.view.View
import com.syvetor.drama.datacenter.DataCenter
import unnamed.DramaInfo
import unnamed.UserProfile3

class CanUserMovieTicketTicketCallback(
    private val activity: DramaPlayActivity,
    private val episode: DramaInfo.Episode,
    private val addMovieTicketSuccessMovieTicketBalanceBean: UserProfile3?
) : Function1<String?, Unit> {
    override fun invoke(marker: String?) {
        if (!DataCenter.getInstance().containsLotteryMarker(marker) && !DataCenter.getInstance()
                .containsMarker(marker)
        ) {
            //不包含
            activity.flUseMovieTicketLotteryAndLevelWithdrawUser.setVisibility(View.INVISIBLE)
            // INVISIBLE rather than GONE keeps the hidden panel's layout space.
            activity.flUseMovieTicketCommonUser.setVisibility(View.VISIBLE)
        } else {
            //包含
            activity.flUseMovieTicketLotteryAndLevelWithdrawUser.setVisibility(View.VISIBLE)
            activity.flUseMovieTicketCommonUser.setVisibility(View.INVISIBLE)
            DataCenter.getInstance().getGlobalAdAwardTicket(
                CanUserMovieTicketTextUpdater(activity, episode, addMovieTicketSuccessMovieTicketBalanceBean))
        }

    }
}
