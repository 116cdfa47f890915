/*
 * Keeps one shared group of four ad wrappers and fans each load success out to registered
 * listeners. The wrappers are built in the constructor and all report through one callback, so a
 * listener learns which wrapper loaded. loadAll starts every wrapper, and getValidCaches gathers
 * cached content for their positions.
 */
package com.syvetor.drama.a

import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.syh.bean.ValidCache

import unnamed.StringDecoder

class AHighEcpmPool private constructor() {
    companion object {
        /**
         * This property and getInstance both return the same lazily created object.
         */
        val instance: AHighEcpmPool @JvmName("instanceValue") get() { return INSTANCE }

        fun getInstance(): AHighEcpmPool = INSTANCE
        private val INSTANCE by lazy { AHighEcpmPool() }
    }

    private val dramas: MutableList<AHighEcpmDramaA> = mutableListOf()

    private val listeners: MutableList<(a: AHighEcpmDramaA) -> Unit> = mutableListOf()

    /**
     * Handed to every wrapper. It calls each listener, in registration order, with the wrapper
     * that finished loading.
     */
    private val onAdLoadedCallback: (a: AHighEcpmDramaA) -> Unit = {
        for (listener in listeners) {
            listener(it)
        }
    }

    init {
        dramas.add(AHighEcpmDramaA(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                onAdLoadedCallback))
        dramas.add(AHighEcpmDramaA(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                onAdLoadedCallback))
        dramas.add(AHighEcpmDramaA(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                onAdLoadedCallback))
        dramas.add(AHighEcpmDramaA(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                onAdLoadedCallback))
    }


    fun loadAll() {
        for (it in dramas) {
            it.load()
        }
    }

    fun removeListener(listener: (a: AHighEcpmDramaA) -> Unit) {
        // Removal matches by equality, so pass the same lambda instance that was added.
        listeners.remove(listener)
    }

    fun addListener(listener: (a: AHighEcpmDramaA) -> Unit) {
        listeners.add(listener)
    }

    fun getValidCaches() : Set<ValidCache> {
        // The sorted set orders caches by ValidCache's natural ordering and merges entries that
        // compare equal, so a duplicate found under two positions appears once.
        val caches = sortedSetOf<ValidCache>()
        dramas.forEach {drama->
            val adContentCacheList = ComponentManager.getInstance().getSyhService()
                    .getValidCaches(drama.positionId, 6)
            if (adContentCacheList.isNotEmpty()){
                caches.addAll(adContentCacheList)
            }
        }
        return caches
    }
}
