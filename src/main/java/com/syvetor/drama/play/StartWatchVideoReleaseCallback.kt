package com.syvetor.drama.play

class StartWatchVideoReleaseCallback(val view:RadarRedPacketsView, private val addBalance:String):(IntArray?) -> Unit {
    override fun invoke(view1:IntArray?){
        view.releaseCallback?.invoke()
        view.handleDoubleItSuccess(view1, addBalance)
    }

}
