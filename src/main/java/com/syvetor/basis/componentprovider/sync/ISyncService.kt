/*
 * Contract for receiving config sync outcomes: finished, timed out, or state changed.
 */
package com.syvetor.basis.componentprovider.sync

/**
 * 启动配置同步的结果
 */
interface ISyncService {

    fun onSyncFinished(success: Boolean, fromCache: Boolean)

    fun onSyncTimeout()

    fun onSyncStateChanged()
}
