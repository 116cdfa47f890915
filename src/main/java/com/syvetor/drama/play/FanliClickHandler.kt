/*
 * Sets the double-it dialog's amount and its close and watch-video actions, notifies the overlay
 * callback if one is set, pauses the radar, then shows the dialog.
 */
package com.syvetor.drama.play

class FanliClickHandler(private val view: RadarRedPacketsView) : Function1<String, Unit> {
    override fun invoke(addBalance: String) {
        view.doubleItDialog.addBalance = addBalance
        view.doubleItDialog.closeRunnable = FanliDialogCloseAction(view, addBalance)
        view.doubleItDialog.watchVideoRunnable = FanliDialogWatchVideoAction(view, addBalance)
        view.overlayCallback?.invoke(addBalance)
        // The radar is paused before the dialog appears.
        view.pauseRadar()
        view.doubleItDialog.show()
    }
}
