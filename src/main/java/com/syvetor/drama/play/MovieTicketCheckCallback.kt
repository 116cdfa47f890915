/*
 * Third step of the success-dialog chain: it receives the new-user red pocket result as a Boolean
 * and an Int, and asks DataCenter whether the current balance can be withdrawn. Only the Int
 * travels on, as withdrawGuideTest, to SuccessDialogCallback, together with the statistics fetched
 * in the previous step.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import unnamed.DramaInfo
import unnamed.PermissionDialog
import unnamed.TwoArgFunction
import unnamed.UserInfo2
import unnamed.UserProfile3

class MovieTicketCheckCallback(private val userStatisticalData: UserInfo2.UserStatisticalData, private val movieTicketBalanceBean: UserProfile3, private val marker: String?, private val successMovieTicketDramaDialog: PermissionDialog, private val activity: DramaPlayActivity, private val episode: DramaInfo.Episode?, private val successMovieTicketDramaDialogRunnable: (IntArray?, IntArray?) -> Unit) : TwoArgFunction<Boolean, Int, Unit> {

    override operator fun invoke(p0 : Boolean, p1 : Int): Unit {
        DataCenter.getInstance().checkCurrentBalanceCouldWithDraw(SuccessDialogCallback(userStatisticalData, p1, movieTicketBalanceBean, marker, successMovieTicketDramaDialog, activity, episode, successMovieTicketDramaDialogRunnable))
        return Unit
    }
}
