package com.syvetor.drama.play

class StartWatchVideoShowCallback(val view: RadarRedPacketsView, private val addBalance: String): (IntArray?) -> Unit {
    override fun invoke(view1: IntArray?) {
        view.mHideCallback?.invoke()
        view.showDoubleItSuccess(view1, addBalance)
    }
}
