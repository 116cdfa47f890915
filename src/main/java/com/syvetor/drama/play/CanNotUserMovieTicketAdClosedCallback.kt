/*
 * Hides the activity's loading indicator when the ad closes, whatever the outcome.
 */
package com.syvetor.drama.play

internal class CanNotUserMovieTicketAdClosedCallback(
    private val activity: DramaPlayActivity
) : (Boolean) -> Unit {

    override fun invoke(success: Boolean) {
        activity.hideLoading()
    }
}
