package com.syvetor.drama.play

class FanliClickHandler(private val view: RadarRedPacketsView) : Function1<String, Unit> {
    override fun invoke(addBalance: String) {
        view.fanliDialog.setAddBalance(addBalance)
        view.fanliDialog.setCloseRunnable(FanliDialogCloseAction(view, addBalance))
        view.fanliDialog.setWatchVideoRunnable(FanliDialogWatchVideoAction(view, addBalance))
        view.fanliDialogShowCallback?.invoke(addBalance)
        view.pauseRadarView()
        view.fanliDialog.show()
    }
}
