/*
 * Second step of the chain. Once the new-user check reports back, it asks DataCenter whether the
 * current balance can be withdrawn. It carries the dialog, bean, activity and group value forward
 * to the step that configures the dialog.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import unnamed.PermissionDialog
import unnamed.UserProfile3

internal class DramaPlayActivityReceiveAward1Success11(
    private val movieTicketBalanceBean: UserProfile3,
    private val successMovieTicketDramaDialog: PermissionDialog,
    private val activity: DramaPlayActivity,
) : Function2<Boolean, Int, Unit> {
  /**
   * Only withdrawGuideTest is carried forward, so the next step can classify the user. That step
   * gets its own Boolean from checkCurrentBalanceCouldWithDraw.
   */
  public override operator fun invoke(canWithdraw: Boolean, withdrawGuideTest: Int) {
    DataCenter.getInstance().checkCurrentBalanceCouldWithDraw(DramaPlayActivityReceiveAward1Success111(this@DramaPlayActivityReceiveAward1Success11.movieTicketBalanceBean,
        withdrawGuideTest, this@DramaPlayActivityReceiveAward1Success11.successMovieTicketDramaDialog, this@DramaPlayActivityReceiveAward1Success11.activity))
  }
}
