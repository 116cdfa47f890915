package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.BuyDoneEvent
import unnamed.ThreadUtil
import unnamed.UserInfo2

internal class DramaPlayActivityReceiveAward1SuccessRunnable111(
    private val `this$0`: DramaPlayActivity,
) : Function1<UserInfo2.WithdrawInfo?, Unit> {
  public override operator fun invoke(withdrawInfo: UserInfo2.WithdrawInfo?) {
    if (withdrawInfo == null) {
      EventBus.getDefault().post(BuyDoneEvent(1))
    } else {
      this@DramaPlayActivityReceiveAward1SuccessRunnable111.`this$0`.upLevelDramaDialog.setCloseRunnable(DramaPlayActivityReceiveAward1SuccessRunnable1111(this@DramaPlayActivityReceiveAward1SuccessRunnable111.`this$0`))
      this@DramaPlayActivityReceiveAward1SuccessRunnable111.`this$0`.upLevelDramaDialog.setISeeRunnable(DramaPlayActivityReceiveAward1SuccessRunnable1112(this@DramaPlayActivityReceiveAward1SuccessRunnable111.`this$0`))
      this@DramaPlayActivityReceiveAward1SuccessRunnable111.`this$0`.upLevelDramaDialog.refreshWithdrawInfo(withdrawInfo)
      ThreadUtil.remove(this@DramaPlayActivityReceiveAward1SuccessRunnable111.`this$0`.upLevelDramaDialogRunnable)
      ThreadUtil.postDelayed(this@DramaPlayActivityReceiveAward1SuccessRunnable111.`this$0`.upLevelDramaDialogRunnable, 800)
    }
  }
}
