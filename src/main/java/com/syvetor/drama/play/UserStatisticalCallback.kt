/*
 * Second step of the success-dialog chain: it receives the user's statistical data and asks
 * UserUtil whether a new-user red pocket should show. It passes a MovieTicketCheckCallback
 * carrying those statistics, the dialog, bean, marker, episode and runnable on to the withdraw
 * check.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.UserUtil
import unnamed.DramaInfo
import unnamed.PermissionDialog
import unnamed.UserInfo2
import unnamed.UserProfile3

class UserStatisticalCallback(private val movieTicketBalanceBean: UserProfile3, private val marker: String?, private val successMovieTicketDramaDialog: PermissionDialog, private val activity: DramaPlayActivity, private val episode: DramaInfo.Episode?, private val successMovieTicketDramaDialogRunnable: (IntArray?, IntArray?) -> Unit) : Function1<UserInfo2.UserStatisticalData, Unit> {

    override operator fun invoke(p0 : UserInfo2.UserStatisticalData): Unit {
        UserUtil.needShowNewUserRedPocket(MovieTicketCheckCallback(p0, movieTicketBalanceBean, marker, successMovieTicketDramaDialog, activity, episode, successMovieTicketDramaDialogRunnable))
        return Unit
    }
}
