/*
 * Takes an operate mode and asks the presenter to show its pause ad on the held activity only when
 * UserUtil.isUserType2001 accepts that mode.
 */
package com.syvetor.drama.play

import android.app.Activity
import com.syvetor.drama.util.UserUtil

class ShowAOnPauseCallback(
    private val presenter: DramaPlayPresenter,
    private val activity: Activity
) : (Int) -> Unit {

    override fun invoke(operateMode: Int) {
        if (UserUtil.isUserType2001(operateMode)) {
            presenter.handleShowAdOnPause(activity)
        }
    }
}
