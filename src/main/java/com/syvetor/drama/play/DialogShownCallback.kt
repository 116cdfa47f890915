/*
 * Starts the success-dialog chain once the dialog is given. It fetches the user's statistical data
 * and passes the dialog, balance bean, marker, episode and runnable to UserStatisticalCallback,
 * which continues the chain.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import unnamed.DramaInfo
import unnamed.PermissionDialog
import unnamed.UserProfile3

class DialogShownCallback(private val movieTicketBalanceBean: UserProfile3, private val marker: String?, private val activity: DramaPlayActivity, private val episode: DramaInfo.Episode?, private val successMovieTicketDramaDialogRunnable: (IntArray?, IntArray?) -> Unit) : Function1<PermissionDialog, Unit> {

    override operator fun invoke(p0 : PermissionDialog): Unit {
        DataCenter.getInstance().requestUserStatisticalData(UserStatisticalCallback(movieTicketBalanceBean, marker, p0, activity, episode, successMovieTicketDramaDialogRunnable))
        return Unit
    }
}
