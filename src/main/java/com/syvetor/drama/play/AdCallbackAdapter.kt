/*
 * Ad listener for the play screen: a dismissed ad posts BuyDoneEvent(1) on EventBus, and a showing
 * ad calls the presenter's preloadAOnPause.
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus

import unnamed.AdListener4
import unnamed.BuyDoneEvent

class AdCallbackAdapter(private val activity: DramaPlayActivity) : AdListener4() {
	override fun onAdDismissed() {
		super.onAdDismissed()
		EventBus.getDefault().post(BuyDoneEvent(1))
	}

	override fun onAdShowing() {
		super.onAdShowing()
		(activity.presenter as DramaPlayPresenter).preloadAOnPause(activity)
	}
}
