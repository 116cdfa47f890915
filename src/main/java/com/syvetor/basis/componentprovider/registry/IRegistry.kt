/*
 * Contract for registering content source ids and reading a registration receipt.
 */
package com.syvetor.basis.componentprovider.registry

/**
 * 已登记的内容提供方
 */
interface IRegistry {

    fun register(sourceId: Int)

    /**
     * 下发的备案号；本包未下发时为空
     */
    fun getRegistReceipt(): String?
}
