/*
 * Error handler for adding a movie ticket. The callback gets false before the host, if set,
 * receives the error message, current and the episode looked up at unLockCurrent.
 */
package com.syvetor.drama.play

import unnamed.DramaInfo

internal class DramaPlayPresenterAddMovieTicket5Error(
    private val dramaItem: DramaInfo,
    private val unLockCurrent: Int,
    private val addMovieTicketCallBack: (Boolean) -> Unit,
    private val presenter: DramaPlayPresenter,
    private val current: Int
) : (String) -> Unit {
    override fun invoke(it: String) {
        val episode = dramaItem.getEpisode(unLockCurrent)
        addMovieTicketCallBack(false)/* 数据请求失败，通知回调 */
        presenter.host?.addMovieTicketError(
            it,
            current,
            episode
        )
    }
}
