/*
 * Routes the flow by operate mode after the balance animation.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import org.greenrobot.eventbus.EventBus
import unnamed.BuyDoneEvent
import unnamed.UserProfile3

internal class DramaPlayActivityReceiveAward1SuccessRunnable11(
    private val movieTicketBalanceBean: UserProfile3,
    private val activity: DramaPlayActivity,
) : Function1<Int, Unit> {
  public override fun invoke(operateMode: Int) {
    // Weak-net and lottery-withdraw modes look up the largest withdraw info for the bean. Every
    // other mode ends the flow at once by posting BuyDoneEvent(1).
    if (operateMode == OperateModeUtil.MODE_WEAK_NET || operateMode == OperateModeUtil.MODE_LOTTERY_WITHDRAW) {
      DataCenter.getInstance().findCurrentMaxWithdrawInfo(this@DramaPlayActivityReceiveAward1SuccessRunnable11.movieTicketBalanceBean, DramaPlayActivityReceiveAward1SuccessRunnable111(this@DramaPlayActivityReceiveAward1SuccessRunnable11.activity))
    } else {
      EventBus.getDefault().post(BuyDoneEvent(1))
    }
  }
}
