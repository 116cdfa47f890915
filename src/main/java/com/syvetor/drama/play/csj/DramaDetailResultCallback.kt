/*
 * Handles the result for the episode about to play. It signals that play finished, reports a
 * module visit and posts BuyDoneEvent(1). It then sends a locked episode to the movie-ticket check
 * and an unlocked one to ready playback.
 */
package com.syvetor.drama.play.csj

import com.syvetor.drama.util.UserGroupTestManager
import org.greenrobot.eventbus.EventBus
import unnamed.BuyDoneEvent
import unnamed.DramaInfo
import unnamed.DramaTrackReporter

class DramaDetailResultCallback(
    private val fragment: CSJDramaPlayFragment,
    private val dramaItem: DramaInfo
) : Function1<DramaInfo.Episode?, Unit> {

    /**
     * 返回的结果是，当前准备播放的剧集的信息
     */
    override fun invoke(episode: DramaInfo.Episode?) {
        fragment.dramaPlayCallBack?.onDramaPlayFinished()
        //上报埋点信息
        DramaTrackReporter.trackModuleVisit(
            dramaItem,
            fragment.moduleName,
            fragment.moduleOrder,
            fragment.searchKeywords
        )
        // Posted on every call, including when the episode is null.
        EventBus.getDefault().post(BuyDoneEvent(1))
        // Both branches route episodes the same way. In the matched test group the widget index is
        // set before the lock check, so it is set even for locked episodes; otherwise it is set
        // only for unlocked ones.
        if (UserGroupTestManager.getInstance().isTestGroupTagMatched()) {
            // A null episode skips all routing; the report and event above have already happened.
            episode?.let { ep ->
                fragment.gzDPWidget?.setCurrentDramaIndex(episode.index)
                if (ep.locked) {
                    //未解锁
                    fragment.dramaPlayCallBack?.checkUseMovieTicket(ep)
                } else {
                    //直接播放视频
                    fragment.dramaPlayCallBack?.onDramaPlayReady()
                }
            }
        } else if (episode != null) {
            if (episode.locked) {
                //未解锁
                fragment.dramaPlayCallBack?.checkUseMovieTicket(episode)
            } else {
                //直接播放视频
                fragment.gzDPWidget?.setCurrentDramaIndex(episode.index)
                fragment.dramaPlayCallBack?.onDramaPlayReady()
            }
        }
    }
}
