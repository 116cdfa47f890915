/*
 * Single-method contract returning the product identifier.
 */
package com.syvetor.basis.componentprovider.basis

/**
 * 产品标识
 */
fun interface IBasisProvider {
    fun getProductId(): String
}
