/*
 * Sets the top margin of ivArrow and topDramaEpisode to one shared value chosen from the show flag
 * and type.
 */
package com.syvetor.drama.play.csj

import android.widget.FrameLayout

class TopMarginUpdater(private val fragment: CSJDramaPlayFragment) :
    Function2<Boolean, Int, Unit> {
    override fun invoke(show: Boolean, type: Int) {
        // Only show true with type 2 picks dp62; for example, show false with type 2 gives dp16.
        val marginTop = if (show && type == 2) {
            fragment.dp62
        } else {
            fragment.dp16
        }
        fragment.ivArrow?.let {
            // Posted to the view's queue; the cast assumes a FrameLayout parent and throws
            // otherwise.
            it.post {
                val params = it.layoutParams as FrameLayout.LayoutParams
                params.topMargin = marginTop
                it.requestLayout()
            }
        }
        fragment.topDramaEpisode?.let {
            it.post {
                val params = it.layoutParams as FrameLayout.LayoutParams
                params.topMargin = marginTop
                it.requestLayout()
            }
        }
    }
}
