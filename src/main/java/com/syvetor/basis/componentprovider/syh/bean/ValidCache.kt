/*
 * Cached ad entry with its ecpm and amounts, ordered by ecpm from high to low.
 */
package com.syvetor.basis.componentprovider.syh.bean

/**
 * 一条仍在有效期内的高价广告缓存；按 ecpm 从高到低排序
 */
class ValidCache(
    val adId: String,
    val ecpm: Double,
    val amount: Double,
    val awardValue: Double
) : Comparable<ValidCache> {

    override fun compareTo(other: ValidCache): Int {
        // The operands are reversed, so ecpm 300 sorts before 200; an equal ecpm falls back to
        // adId in ascending order.
        val byEcpm = other.ecpm.compareTo(ecpm)
        return if (byEcpm != 0) byEcpm else adId.compareTo(other.adId)
    }

    override fun toString(): String = "$adId:$ecpm"
}
