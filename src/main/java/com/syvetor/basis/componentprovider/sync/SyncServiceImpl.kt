/*
 * Writes each sync event to the info log under the ConfigSync tag and keeps no state.
 */
package com.syvetor.basis.componentprovider.sync

import android.util.Log

/**
 * 记录启动配置同步的结果
 */
internal class SyncServiceImpl : ISyncService {

    override fun onSyncFinished(success: Boolean, fromCache: Boolean) {
        Log.i(TAG, "sync finished: success=$success fromCache=$fromCache")
    }

    override fun onSyncTimeout() {
        Log.i(TAG, "sync timeout")
    }

    override fun onSyncStateChanged() {
        Log.i(TAG, "sync state changed")
    }

    private companion object {
        const val TAG = "ConfigSync"
    }
}
