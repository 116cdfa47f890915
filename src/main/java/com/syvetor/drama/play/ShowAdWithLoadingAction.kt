/*
 * Shows an animated loading indicator, then asks the presenter to show an ad, with
 * ShowAdReadyCallback handling the result for the caller's handler.
 */
package com.syvetor.drama.play

import unnamed.AdController

class ShowAdWithLoadingAction(
    private val activity: DramaPlayActivity
) : ((AdController?) -> Unit) -> Unit {

    override fun invoke(onAdReady: (AdController?) -> Unit) {
        // Loading is shown first so that ShowAdReadyCallback can hide it or replace it when the
        // result arrives.
        activity.showLoadingWithAni()
        (activity.presenter as DramaPlayPresenter).showAdWithCallback(
            ShowAdReadyCallback(activity, onAdReady)
        )
    }
}
