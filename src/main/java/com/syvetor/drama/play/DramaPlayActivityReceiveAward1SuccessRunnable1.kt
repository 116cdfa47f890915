/*
 * Balance-animation step that the success dialog's grant callback receives directly. It animates
 * the bean's balance from the given position and resolution, then asks for the operate mode to
 * decide whether a withdraw prompt follows.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.OperateModeUtil
import unnamed.UserProfile3

internal class DramaPlayActivityReceiveAward1SuccessRunnable1(
    private val activity: DramaPlayActivity,
    private val movieTicketBalanceBean: UserProfile3,
) : Function2<IntArray?, IntArray?, Unit> {
  public override operator fun invoke(position: IntArray?, resolution: IntArray?) {
    this@DramaPlayActivityReceiveAward1SuccessRunnable1.activity.dramaBalanceView.showBalanceAnimation(this@DramaPlayActivityReceiveAward1SuccessRunnable1.activity.flAni, position, resolution,
        this@DramaPlayActivityReceiveAward1SuccessRunnable1.movieTicketBalanceBean)
    // The mode request is made right after the animation call. Its answer goes to the next step
    // together with the same bean.
    OperateModeUtil.getInstance().getOperateMode(DramaPlayActivityReceiveAward1SuccessRunnable11(this@DramaPlayActivityReceiveAward1SuccessRunnable1.movieTicketBalanceBean,
        this@DramaPlayActivityReceiveAward1SuccessRunnable1.activity))
  }
}
