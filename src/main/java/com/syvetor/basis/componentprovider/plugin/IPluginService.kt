/*
 * Single-method contract that loads and registers feature modules.
 */
package com.syvetor.basis.componentprovider.plugin

/**
 * 功能模块的登记与加载
 */
fun interface IPluginService {
    fun load()
}
