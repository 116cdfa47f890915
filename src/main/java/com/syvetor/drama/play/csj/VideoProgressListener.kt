/*
 * Turns each progress update into a delayed episode-list request. The progress is converted to
 * elapsed milliseconds, the earlier pending runnable is cancelled, and a new one is scheduled with
 * that elapsed time as its delay. Because currentViewFinishEpisode and viewDramaFinishRunnable
 * live on the fragment, only the latest schedule stays pending.
 */
package com.syvetor.drama.play.csj

import com.syvetor.drama.datacenter.DataCenter
import unnamed.DramaInfo
import unnamed.ThreadUtil

class VideoProgressListener(
    private val fragment: CSJDramaPlayFragment,
    private val videoDuration: Int,
    private val dramaItem: DramaInfo,
    private val current: Int
) : Function1<Double, Unit> {

    override fun invoke(it: Double) {
        fragment.apply {
            // For example, it 0.5, videoDuration 60 and cumulativeViewsMiss 2000 give 28000 ms,
            // and finishSeconds becomes 28.
            currentViewFinishEpisode = (it * videoDuration * 1000L).toLong() - cumulativeViewsMiss
            val finishSeconds = currentViewFinishEpisode!! / 1000 //单集播放流程第几秒
            if (viewDramaFinishRunnable != null) {
                // Cancelling the earlier runnable keeps at most one request pending.
                ThreadUtil.remove(viewDramaFinishRunnable)
            }
            currentViewFinishEpisode?.let { viewFinishEpisode ->
                viewDramaFinishRunnable = Runnable {
                    // Cleared when the runnable fires.
                    currentViewFinishEpisode = null
                    // Nothing is requested when gzdpDrama is null, and request errors are ignored.
                    dramaItem.gzdpDrama?.let { gzdpDrama ->
                        DataCenter.getInstance().requestDramaList(
                            dramaItem,
                            gzdpDrama.dramaId,
                            current,
                            2,
                            gzdpDrama.title,
                            gzdpDrama.type,
                            1,
                            DramaEpisodeListCallback(dramaItem, current, fragment, finishSeconds),
                            {
                                //忽略错误
                            }
                        )
                    }

                }
                ThreadUtil.postDelayed(viewDramaFinishRunnable!!, viewFinishEpisode)
            }

        }
    }
}
