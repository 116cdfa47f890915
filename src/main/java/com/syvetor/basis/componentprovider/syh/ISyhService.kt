package com.syvetor.basis.componentprovider.syh

import com.syvetor.basis.componentprovider.syh.bean.ValidCache

/**
 * 高价广告缓存查询
 */
fun interface ISyhService {
    /**
     * 广告位上有效的缓存，ecpm 从高到低，最多 count 条
     */
    fun getValidCaches(positionId: String, count: Int): List<ValidCache>
}
