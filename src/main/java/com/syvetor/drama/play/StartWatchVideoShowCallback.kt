package com.syvetor.drama.play

class StartWatchVideoShowCallback(val view: RadarRedPacketsView, private val addBalance: String): (IntArray?) -> Unit {
    override fun invoke(view1: IntArray?) {
        view.hideCallback?.invoke()
        view.handleDoubleItSuccess(view1, addBalance)
    }
}
