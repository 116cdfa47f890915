/*
 * Stores the episode on the play activity, then asks DataCenter for the ticket balance. It spends
 * one ticket through the presenter, or hides loading and hands the episode to the member check.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import unnamed.DramaInfo
import unnamed.UserProfile3

/**
 * 解锁剧集：有影票且不是弱网、提现模式时用一张影票解锁，否则走看视频或会员解锁
 */
internal class RequestUserMovieTicketCallback(
    private val episode: DramaInfo.Episode?,
    private val presenter: DramaPlayPresenter,
    private val lastTicketBean: UserProfile3?
) : (Int) -> Unit {

    override fun invoke(operateMode: Int) {
        // If there is no episode, the host is not a DramaPlayActivity, or there is no dramaItem,
        // the method returns early: nothing is requested and loading stays as it is.
        val episode = episode ?: return
        val activity = presenter.host?.activity as? DramaPlayActivity ?: return
        val dramaItem = activity.dramaItem ?: return
        // These are set before the asynchronous request, so later steps can read them from the
        // activity; a null lastTicketBean keeps the bean already stored.
        activity.unlockingEpisode = episode
        activity.lastLockMovieTicketBalanceBean = lastTicketBean ?: activity.lastLockMovieTicketBalanceBean
        DataCenter.getInstance().requestUserMovieTicket { currentTickets, _ ->
            if (currentTickets > 0 && operateMode != OperateModeUtil.MODE_WEAK_NET && operateMode != OperateModeUtil.MODE_LOTTERY_WITHDRAW) {
                presenter.addMovieTicket(dramaItem, dramaItem.totalEpisodeCount, episode.index)
            } else {
                // Only this branch hides loading here.
                activity.hideLoading()
                DataCenter.getInstance().checkMemberUser(CanNotUserMovieTicketLoginCallback(activity, episode))
            }
        }
    }
}
