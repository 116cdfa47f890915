/*
 * Builds a UserProfile3 from the drama, its episode at episodeIndex and the ticket count, then
 * hands it to the play activity's result flow.
 */
package com.syvetor.drama.play

import unnamed.DramaInfo
import unnamed.UserProfile3

/**
 * 整部剧看完后的上报结果：没有得到影票时展示看完弹窗，得到影票时展示领取成功弹窗
 */
internal class AddMovieTicketByOverCallback(
    private val dramaItem: DramaInfo,
    private val presenter: DramaPlayPresenter,
    private val episodeIndex: Int
) : (Int) -> Unit {

    override fun invoke(currentTickets: Int) {
        val activity = presenter.host?.activity as? DramaPlayActivity ?: return
        val bean = UserProfile3()
        bean.appConfig = dramaItem
        bean.configItem = dramaItem.getEpisode(episodeIndex)
        bean.currMovieTicket = currentTickets
        // True is passed only when currentTickets is 0.
        DramaPlayActivityAddMovieTicketByOverSuccess1(activity, bean).invoke(currentTickets == 0)
    }
}
