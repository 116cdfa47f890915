/*
 * Credits a movie ticket for an episode once a splash ad reports its ecpm, passing the ecpm
 * unchanged with the SPLASH source type.
 */
package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType
import unnamed.DramaInfo
import unnamed.StringDecoder

class WatchKpUnlockCallback(
    private val activity: DramaPlayActivity,
    private val dramaItem: DramaInfo,
    private val unLockEpisode: DramaInfo.Episode,
) : Function1<String, Unit> {
    override fun invoke(ecpm: String) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val trackExtInfo = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ecpm

        (activity.getPresenter() as DramaPlayPresenter).addMovieTicketWithCallback(
            dramaItem,
            dramaItem.getTotalEpisodeCount(),
            unLockEpisode.index.toInt(),
            ecpm,
            AInfoAdSourceType.SPLASH.type
        ) {
            // Runs whatever the result, so loading is hidden on success and failure alike.
            activity.hideLoading()
        }
    }
}
