/*
 * Error handler for adding a movie ticket. It reports false to the callback, then passes the
 * message, current and the episode at unLockCurrent to the host if one is set.
 */
package com.syvetor.drama.play

import unnamed.DramaInfo

internal class DramaPlayPresenterAddMovieTicket4(
    private val dramaItem: DramaInfo,
    private val unLockCurrent: Int,
    private val addMovieTicketCallBack: (Boolean) -> Unit,
    private val presenter: DramaPlayPresenter,
    private val current: Int
) : (String) -> Unit {
    override fun invoke(it: String) {
        val episode = dramaItem.getEpisode(unLockCurrent)
        addMovieTicketCallBack(false)
        presenter.host?.addMovieTicketError(
            it,
            current,
            episode
        )
    }
}
