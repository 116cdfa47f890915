/*
 * Runs the view's optional hide callback, then hands the start position and stored balance to
 * handleDoubleItSuccess.
 */
package com.syvetor.drama.play

class StartWatchVideoShowCallback(val view: RadarRedPacketsView, private val addBalance: String): (IntArray?) -> Unit {
    override fun invoke(startXy: IntArray?) {
        view.hideCallback?.invoke()
        view.handleDoubleItSuccess(startXy, addBalance)
    }
}
