/*
 * Keeps registered source ids in a concurrent set and supplies no receipt.
 */
package com.syvetor.basis.componentprovider.registry

import java.util.concurrent.CopyOnWriteArraySet

internal class RegistryImpl : IRegistry {
    private val sources = CopyOnWriteArraySet<Int>()

    override fun register(sourceId: Int) {
        // Adding an id that is already registered leaves the set unchanged.
        sources.add(sourceId)
    }

    /**
     * Always null here.
     */
    override fun getRegistReceipt(): String? = null
}
