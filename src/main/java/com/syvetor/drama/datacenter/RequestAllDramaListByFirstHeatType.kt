/*
 * Takes a received drama list and, on TaskExecutor3, builds at most one DramaItem from the first
 * entry of the center's playInfo.dramaTypeConfigs. The result goes to the callback on the main
 * thread. The class is itself the function that gets called with the list, and
 * startElapsedRealtime serves to measure time since the request began.
 */
package com.syvetor.drama.datacenter

import android.os.SystemClock
import unnamed.DramaInfo
import unnamed.DramaItem
import unnamed.StringDecoder
import unnamed.TaskExecutor3
import unnamed.ThreadUtil

class RequestAllDramaListByFirstHeatType internal constructor(
    private val startElapsedRealtime: Long,
    private val center: DataCenter,
    private val cacheTime: Long,
    private val callback: (list: List<DramaItem>) -> Unit
) : (List<DramaInfo>) -> Unit {

    override fun invoke(list: List<DramaInfo>) {
        // Elapsed-time log text is built but not emitted
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val costLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                (SystemClock.elapsedRealtime() - startElapsedRealtime)
        TaskExecutor3.getInstance().execute {
            val result: MutableList<DramaItem> = ArrayList()
            val playInfo = center.playInfo
            // With no playInfo, a null config list or an empty one, nothing is added, but the
            // callback still runs with an empty list.
            if (playInfo != null && playInfo.dramaTypeConfigs != null && !playInfo.dramaTypeConfigs!!.isEmpty()) {
                val config = playInfo.dramaTypeConfigs!![0]
                val item = DramaItem()
                item.type = config.type
                item.typeName = config.typeName
                // buildTypeDramas decides which dramas go into this item, from the config's
                // exclusions, type and special index settings, cacheTime, and the received list.
                item.dramaInfos = center.buildTypeDramas(
                    cacheTime,
                    config.excludeIds,
                    config.type,
                    config.typeName, config.specialIdxConfigs, list
                )
                result.add(item)
            }
            ThreadUtil.runOnMainThread {
                // Total elapsed-time log text is built but not emitted
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val totalCostLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                        (SystemClock.elapsedRealtime() - startElapsedRealtime)
                callback.invoke(result)
            }
        }
    }
}
