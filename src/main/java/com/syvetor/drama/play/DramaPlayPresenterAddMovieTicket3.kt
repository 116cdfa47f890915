/*
 * Success handler for adding a movie ticket. It attaches the drama to the returned profile,
 * reports true to the callback, then tells the host, if set, with the episode at unLockCurrent.
 */
package com.syvetor.drama.play

import unnamed.DramaInfo
import unnamed.UserProfile3

internal class DramaPlayPresenterAddMovieTicket3(
    private val dramaItem: DramaInfo,
    private val unLockCurrent: Int,
    private val addMovieTicketCallBack: (Boolean) -> Unit,
    private val presenter: DramaPlayPresenter,
    private val current: Int
) : (UserProfile3) -> Unit {
    override fun invoke(userProfile3: UserProfile3) {
        userProfile3.appConfig = dramaItem
        val episode = dramaItem.getEpisode(unLockCurrent)
        addMovieTicketCallBack(true)
        presenter.host?.addMovieTicketSuccess(userProfile3, current, episode)
    }
}
