/*
 * Unlocks the episode the builder numbers, in the fragment's drama list, then calls
 * onRewardArrived on the Kuaishou callback.
 */
package com.syvetor.drama.play.ks

import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage
import unnamed.DramaDetail

/**
 * 快手剧集解锁上报成功：这集已解锁，通知快手播放器继续播放
 */
class DramaRewardArrivedCallback(
    private val callback: GZKsContentPage.InteractListener.RewardCallback,
    private val fragment: KSDramaPlayFragment,
    private val drama: DramaDetail
) : (Int) -> Unit {
    override fun invoke(currentTickets: Int) {
        // A missing builder, dramaItem or episode only skips the unlock; the callback on the next
        // line still runs.
        drama.builder?.let { fragment.dramaItem?.getEpisode(it.episodeNumber)?.locked = false }
        callback.onRewardArrived()
    }
}
