/*
 * Success handler for adding a movie ticket. It overwrites the profile's displayName with a
 * decoded string and sets appConfig to the drama. It then reports true to the callback and tells
 * the host, if set, of success with the episode at unLockCurrent.
 */
package com.syvetor.drama.play

import unnamed.DramaInfo
import unnamed.StringDecoder
import unnamed.UserProfile3

internal class DramaPlayPresenterAddMovieTicket5Success(
    private val dramaItem: DramaInfo,
    private val unLockCurrent: Int,
    private val addMovieTicketCallBack: (Boolean) -> Unit,
    private val presenter: DramaPlayPresenter,
    private val current: Int
) : (UserProfile3) -> Unit {
    override fun invoke(userProfile3: UserProfile3) {
        userProfile3.displayName = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )

        userProfile3.appConfig = dramaItem
        val episode = dramaItem.getEpisode(unLockCurrent)
        addMovieTicketCallBack(true)/* 数据请求成功，通知回调 */
        presenter.host?.addMovieTicketSuccess(userProfile3, current, episode)
    }
}
