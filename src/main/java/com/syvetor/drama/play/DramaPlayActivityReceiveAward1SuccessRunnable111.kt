/*
 * Handles the withdraw lookup result. With no info, it finishes by posting BuyDoneEvent(1);
 * otherwise it prepares the activity's upLevelDramaDialog and schedules the activity's dialog
 * runnable.
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.BuyDoneEvent
import unnamed.ThreadUtil
import unnamed.UserInfo2

internal class DramaPlayActivityReceiveAward1SuccessRunnable111(
    private val activity: DramaPlayActivity,
) : Function1<UserInfo2.WithdrawInfo?, Unit> {
  public override operator fun invoke(withdrawInfo: UserInfo2.WithdrawInfo?) {
    // A null result ends the flow the same way as the modes that skip the lookup.
    if (withdrawInfo == null) {
      EventBus.getDefault().post(BuyDoneEvent(1))
    } else {
      this@DramaPlayActivityReceiveAward1SuccessRunnable111.activity.upLevelDramaDialog.setCloseRunnable(DramaPlayActivityReceiveAward1SuccessRunnable1111(this@DramaPlayActivityReceiveAward1SuccessRunnable111.activity))
      this@DramaPlayActivityReceiveAward1SuccessRunnable111.activity.upLevelDramaDialog.setISeeRunnable(DramaPlayActivityReceiveAward1SuccessRunnable1112(this@DramaPlayActivityReceiveAward1SuccessRunnable111.activity))
      this@DramaPlayActivityReceiveAward1SuccessRunnable111.activity.upLevelDramaDialog.refreshWithdrawInfo(withdrawInfo)
      // Removing first keeps at most one pending post. A repeated result restarts the 800 ms delay
      // instead of queuing a second run.
      ThreadUtil.remove(this@DramaPlayActivityReceiveAward1SuccessRunnable111.activity.upLevelDramaDialogRunnable)
      ThreadUtil.postDelayed(this@DramaPlayActivityReceiveAward1SuccessRunnable111.activity.upLevelDramaDialogRunnable, 800)
    }
  }
}
