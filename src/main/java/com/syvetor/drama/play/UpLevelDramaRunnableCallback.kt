/*
 * Ad listener that runs the base handler on close, load failure or show failure. It then re-posts
 * the activity's up-level drama dialog runnable with a 1 ms delay.
 */
package com.syvetor.drama.play

import unnamed.AdListener4
import unnamed.ItemInfo
import unnamed.ThreadUtil

/*
*  Reschedules the up-level drama dialog whenever the ad flow ends.
* */
class UpLevelDramaRunnableCallback(private val activity: DramaPlayActivity) : AdListener4() {

    override fun onAdClosed() {
        super.onAdClosed()
        // Removing any pending post before posting again avoids stacking duplicate runs when
        // several end events arrive.
        ThreadUtil.removeCallbacks(activity.upLevelDramaDialogRunnable)
        ThreadUtil.postDelayed(activity.upLevelDramaDialogRunnable, 1L)
    }

    override fun onAdFailed(reason: String?) {
        super.onAdFailed(reason)
        ThreadUtil.removeCallbacks(activity.upLevelDramaDialogRunnable)
        ThreadUtil.postDelayed(activity.upLevelDramaDialogRunnable, 1L)
    }

    override fun onAdShowFailed(itemInfo: ItemInfo?) {
        super.onAdShowFailed(itemInfo)
        ThreadUtil.removeCallbacks(activity.upLevelDramaDialogRunnable)
        ThreadUtil.postDelayed(activity.upLevelDramaDialogRunnable, 1L)
    }

}
