/*
 * Builds a viewing-history list from the center's dramaList by matching each entry against the
 * response through buildItem. The entry's last viewed episode, view time, unlocked and finished
 * episodes and view order are copied onto the built DramaInfo. This runs on TaskExecutor3, and the
 * list goes to the callback on the main thread.
 */
package com.syvetor.drama.datacenter

import unnamed.DramaInfo
import unnamed.TaskExecutor3
import unnamed.ThreadUtil

class RequestDramaListHistoryResult internal constructor(
    private val center: DataCenter,
    private val callback: (response: List<DramaInfo>) -> Unit
) : (List<DramaInfo>) -> Unit{

    override fun invoke(response: List<DramaInfo>) {
        TaskExecutor3.getInstance().execute(Runnable {
                val result: MutableList<DramaInfo> = ArrayList()
                // A null dramaList gives an empty result. Order follows dramaList, and entries
                // whose buildItem returns null are skipped without counting toward the limit.
                center.dramaList?.forEachIndexed(action@{ index, item ->
                    // At most 8 history entries are collected
                    if (result.size >= 8) return@action
                    val dramaInfo = center.buildItem(item.id, response)
                    if (dramaInfo != null) {
                        dramaInfo.gzdpDrama.currentEpisode = item.lastViewNo
                        dramaInfo.lastViewNo = item.lastViewNo
                        dramaInfo.lastViewTime = item.lastViewTime
                        dramaInfo.unlockEpisodes = item.unLockEpisodes
                        dramaInfo.finishEpisodes = item.finishEpisodes
                        dramaInfo.viewOrder = item.viewOrder
                        result.add(dramaInfo)
                    }
                })
                ThreadUtil.runOnMainThread { callback.invoke(result) }
            })
    }

}
