/*
 * Turns a batch response into DramaInfo objects, one per requested id that resolves, in dramaId
 * order. For each id the center builds an item from the response. Items that have gzdpDrama get an
 * episodes list covering 1 to totalEpisodes plus any unlocked numbers. Entries listed in
 * unlockEpisodes or up to indexUnlock are created with false instead of true, and finished flags
 * come from finishEpisodes. The work runs on TaskExecutor3, and the list reaches successCallback
 * on the main thread.
 */
package com.syvetor.drama.datacenter

import unnamed.DramaInfo
import unnamed.DramaInfo.Episode
import unnamed.SetFactory
import unnamed.TaskExecutor3
import unnamed.ThreadUtil

class RequestDramaDetailBatch internal constructor(
    private val dramaId: List<String>,
    private val center: DataCenter,
    private val successCallback: (response: List<DramaInfo>) -> Unit
) : (List<DramaInfo?>) -> Unit{

    override fun invoke(response: List<DramaInfo?>) {
        TaskExecutor3.getInstance().execute(Runnable {
                val list: MutableList<DramaInfo> = ArrayList()
                for (fl in dramaId) {
                    val dramaInfo = center.buildItem(fl.toString(), response)
                    // Ids whose item is null or lacks gzdpDrama are left out of the result
                    // entirely.
                    if (dramaInfo != null && dramaInfo.gzdpDrama != null) {
                        val allEpisodes = SetFactory.newTreeSet<Episode>()
                        val totalEpisodes = dramaInfo.gzdpDrama.totalEpisodes
                        for (i in 1..totalEpisodes) {
                            allEpisodes.add(Episode.create(i, true))
                        }
                        val unlockSet = SetFactory.newTreeSet<Episode>()
                        val unlockEpisodes = dramaInfo.unlockEpisodes
                        if (unlockEpisodes != null) {
                            for (s in unlockEpisodes) {
                                val ar = s.split(*arrayOf<String>())
                                if (ar.isEmpty()) continue
                                // A value that does not parse as an integer is skipped by the
                                // empty catch, and the remaining entries still apply.
                                try {
                                    if (ar.size > 1) {
                                        val start = ar[0].toString().toInt()
                                        val end = ar[1].toString().toInt()
                                        for (i in start..end) {
                                            unlockSet.add(Episode.create(i, false))
                                        }
                                    } else {
                                        unlockSet.add(Episode.create(ar[0].toString().toInt(), false))
                                    }
                                } catch (e: Exception) {
                                }
                            }
                        }
                        val unlockTo = dramaInfo.indexUnlock
                        // Every episode from 1 to indexUnlock is also unlocked; zero or a negative
                        // value adds nothing, since 1..0 is empty.
                        for (i in 1..unlockTo) {
                            unlockSet.add(Episode.create(i, false))
                        }

                        // Adding an element that a set already holds keeps the existing one.
                        // Removing first lets the unlockSet entries replace their equal
                        // counterparts.
                        allEpisodes.removeAll(unlockSet)
                        allEpisodes.addAll(unlockSet)
                        dramaInfo.episodes = ArrayList()
                        // The list follows the set's iteration order. Finished flags below index
                        // it by number minus one, so an entry of 2 marks position 1.
                        dramaInfo.episodes.addAll(allEpisodes)
                        val finishEpisodes = dramaInfo.finishEpisodes
                        if (finishEpisodes != null) {
                            for (s in finishEpisodes) {
                                val ar = s.split(*arrayOf<String>())
                                if (ar.isEmpty()) continue
                                try {
                                    if (ar.size > 1) {
                                        val start = ar[0].toString().toInt()
                                        val end = ar[1].toString().toInt()
                                        for (i in start..end) {
                                            // A number past the end of episodes throws here, and
                                            // the catch swallows it, dropping the rest of that
                                            // entry.
                                            dramaInfo.episodes[i - 1].finished = true
                                        }
                                    } else {
                                        dramaInfo.episodes[ar[0].toString().toInt() - 1].finished =
                                            true
                                    }
                                } catch (e: Exception) {
                                }
                            }
                        }
                        // fillItem runs only after episodes and their finished flags are in place.
                        center.fillItem(dramaInfo)
                        list.add(dramaInfo)
                    }
                }
                // The callback always fires, with an empty list if no id resolved.
                ThreadUtil.runOnMainThread { successCallback.invoke(list) }
            })
    }

}
