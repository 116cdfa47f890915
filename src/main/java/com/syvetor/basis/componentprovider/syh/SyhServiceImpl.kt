/*
 * Builds at most one ValidCache from the cached loader for a position, or returns an empty list.
 */
package com.syvetor.basis.componentprovider.syh

import com.syvetor.basis.componentprovider.syh.bean.ValidCache
import unnamed.AdLoaderCache2

/**
 * 从广告缓存中取出未过期的广告；领取金额按单次展示收益（ecpm / 1000）计
 */
internal class SyhServiceImpl : ISyhService {

    override fun getValidCaches(positionId: String, count: Int): List<ValidCache> {
        if (count <= 0) {
            // A zero or negative count gives an empty list.
            return emptyList()
        }
        val loader = AdLoaderCache2.getInstance().getLoader(positionId) ?: return emptyList()
        val ecpm = loader.ecpm
        // An ecpm of 2500 gives 2.5, used as both the amount and the award value.
        val value = ecpm / 1000.0
        // Falls back to the uuid, then to positionId.
        val adId = loader.adId ?: loader.uuid ?: positionId
        return listOf(ValidCache(adId, ecpm, value, value)).take(count)
    }
}
