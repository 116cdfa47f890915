/*
 * Runs the view's optional release callback, then passes the start position and stored balance to
 * handleDoubleItSuccess.
 */
package com.syvetor.drama.play

class StartWatchVideoReleaseCallback(val view:RadarRedPacketsView, private val addBalance:String):(IntArray?) -> Unit {
    override fun invoke(startXy:IntArray?){
        view.releaseCallback?.invoke()
        view.handleDoubleItSuccess(startXy, addBalance)
    }

}
