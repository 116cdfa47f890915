/*
 * Given an index and a start handler, shows animated loading and asks the presenter to play the
 * red-envelope ad for the bound RadarRedpackBean's id.
 */
package com.syvetor.drama.play

import unnamed.RadarRedpackBean

class WatchRedEnvelopeAdAction(
    private val activity: DramaPlayActivity,
    private val radarRedpackBean: RadarRedpackBean
) : (Int, (String) -> Unit) -> Unit {

    override fun invoke(index: Int, onStartWatchVideo: (String) -> Unit) {
        // Loading starts before the request. StartWatchVideoCallback hides it on a result and
        // forwards only non-null strings to onStartWatchVideo.
        activity.showLoadingWithAni()
        (activity.presenter as DramaPlayPresenter).watchRedEnvelopeAd(
            radarRedpackBean.redpackId, index,
            HideLoadingAction(activity),
            StartWatchVideoCallback(activity, onStartWatchVideo)
        )
    }
}
