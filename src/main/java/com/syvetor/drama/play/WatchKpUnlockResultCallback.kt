/*
 * Hides the activity's loading when a ticket request finishes, ignoring whether it succeeded.
 */
package com.syvetor.drama.play

class WatchKpUnlockResultCallback(
    private val activity: DramaPlayActivity
) : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        activity.hideLoading()
    }
}
