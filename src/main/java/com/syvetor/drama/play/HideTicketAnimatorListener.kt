/*
 * When a ticket animation finishes, this listener detaches itself and cancels the view's animator.
 * It then replaces any pending hide task stored on DramaPlayActivity with a new one and resumes
 * the red-packet scan.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/**
 * Schedules the movie ticket view to slide out two seconds after its animation ends.
 */
class HideTicketAnimatorListener(private val playActivity: DramaPlayActivity): AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator?) {
        super.onAnimationEnd(animation)
        // The view's animator keeps its listener across animations, so clearing it stops the later
        // slide-out from calling this method again.
        playActivity.flUseMovieTicket.animate().setListener(null)
        playActivity.flUseMovieTicket.animate().cancel()

        val flUseMovieTicket = playActivity.flUseMovieTicket
        val handler = flUseMovieTicket.handler
        var hideRunnable = playActivity.flUseMovieTicketHideRunnable

        // A null handler means the view is not attached, so no hide is scheduled, but the scan
        // still resumes below.
        if (null != handler) {
            if (null != hideRunnable) {
                handler.removeCallbacks(hideRunnable)
            }
            hideRunnable = Runnable { slideOutMovieTicket(playActivity) }
            playActivity.flUseMovieTicketHideRunnable = hideRunnable
            handler.postDelayed(hideRunnable!!, 2000)
        }
        playActivity.resumeScanRedPacked()
    }

    companion object {
        @JvmStatic
        private fun slideOutMovieTicket(playActivity: DramaPlayActivity) {
            playActivity.flUseMovieTicket.animate()
                .translationY(playActivity.flUseMovieTicket.height.toFloat())
                .setDuration(300)
                .start()
        }
    }
}
