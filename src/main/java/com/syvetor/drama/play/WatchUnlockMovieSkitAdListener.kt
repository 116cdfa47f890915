/*
 * Relays rewarded-ad events for unlocking one episode. A load reports true to the caller and lets
 * WatchUnlockOnAdLoadedCallback pick how the ad is shown; a show refreshes and preloads ads and
 * then hands off to WatchUnlockOnAdShowedCallback.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.OperateModeUtil
import unnamed.AdController
import unnamed.AdListener4
import unnamed.DramaInfo
import unnamed.StringDecoder

class WatchUnlockMovieSkitAdListener(
    private val callback: ((Boolean) -> Unit),
    private val presenter: DramaPlayPresenter,
    private val position: Int,
    private val episode: DramaInfo.Episode,
    private val adController: AdController,
    private val dramaInfo: DramaInfo
) : AdListener4() {

    override fun onAdLoaded() {
        super.onAdLoaded()
        callback(true)
        OperateModeUtil.getInstance().getOperateMode(
            WatchUnlockOnAdLoadedCallback(adController, presenter)
        )
    }

    override fun onAdRewarded() {
        super.onAdRewarded()
        // Only the reward event grants access: it adds a movie ticket for this drama, list
        // position and episode index.
        presenter.addMovieTicket(dramaInfo, position, episode.index)
    }

    override fun onAdError(error: String?) {
        super.onAdError(error)
        callback(false)
        // This call is skipped when presenter.host is null, and the callback has already been told
        // false.
        presenter.host?.addMovieTicketError(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            position,
            episode
        )
    }

    override fun onAdShowed() {
        super.onAdShowed()
        presenter.refreshAdAndPreload()
        OperateModeUtil.getInstance().getOperateMode(
            WatchUnlockOnAdShowedCallback(presenter)
        )
    }
}
