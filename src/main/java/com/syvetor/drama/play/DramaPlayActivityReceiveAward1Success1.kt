/*
 * Continues the reward-success chain when this is invoked with the success dialog. It passes the
 * balance bean, that dialog and the activity on to the next callback, which
 * UserUtil.needShowNewUserRedPocket receives.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.UserUtil
import unnamed.PermissionDialog
import unnamed.UserProfile3

internal class DramaPlayActivityReceiveAward1Success1(
    private val movieTicketBalanceBean: UserProfile3,
    private val activity: DramaPlayActivity,
) : Function1<PermissionDialog, Unit> {
  public override operator fun invoke(successMovieTicketDramaDialog: PermissionDialog) {
    UserUtil.needShowNewUserRedPocket(DramaPlayActivityReceiveAward1Success11(this@DramaPlayActivityReceiveAward1Success1.movieTicketBalanceBean,
        successMovieTicketDramaDialog, this@DramaPlayActivityReceiveAward1Success1.activity))
  }
}
