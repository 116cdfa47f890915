/*
 * Chooses what follows the shown success dialog once the operate mode is known. The first matching
 * case wins, in this order: lottery-withdraw mode, the type-2 flag, the type 4/9/6/10 flag, then
 * the type 1-3 flag. The first three cases track the pop-up and play the balance animation with
 * null position and resolution; the last only tracks.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.OperateModeUtil
import kotlin.jvm.internal.Ref
import unnamed.DramaTracker
import unnamed.StringDecoder
import unnamed.UserProfile3

internal class DramaPlayActivityReceiveAward1Success1113(
    private val activity: DramaPlayActivity,
    private val movieTicketBalanceBean: UserProfile3,
    private val isWithdrawGuideTest2: Ref.BooleanRef,
    private val isWithdrawGuideTest4: Ref.BooleanRef,
    private val isWithdrawGuideTest123: Ref.BooleanRef,
) : Function1<Int, Unit> {
  public override operator fun invoke(operateMode: Int) {
    // The mode is checked first, so in lottery-withdraw mode the flags are never consulted.
    if (operateMode == OperateModeUtil.MODE_LOTTERY_WITHDRAW) {
      DramaTracker.trackPopShow(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
          this@DramaPlayActivityReceiveAward1Success1113.activity.dramaItem)
      this@DramaPlayActivityReceiveAward1Success1113.activity.dramaBalanceView.showBalanceAnimation(
          this@DramaPlayActivityReceiveAward1Success1113.activity.flAni, null, null,
          this@DramaPlayActivityReceiveAward1Success1113.movieTicketBalanceBean)
    } else  if (this@DramaPlayActivityReceiveAward1Success1113.isWithdrawGuideTest2.element) {
      DramaTracker.trackPopShow(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
          this@DramaPlayActivityReceiveAward1Success1113.activity.dramaItem)
      this@DramaPlayActivityReceiveAward1Success1113.activity.dramaBalanceView.showBalanceAnimation(
          this@DramaPlayActivityReceiveAward1Success1113.activity.flAni, null, null,
          this@DramaPlayActivityReceiveAward1Success1113.movieTicketBalanceBean)
    } else  if (this@DramaPlayActivityReceiveAward1Success1113.isWithdrawGuideTest4.element) {
      this@DramaPlayActivityReceiveAward1Success1113.activity.dramaBalanceView.showBalanceAnimation(
          this@DramaPlayActivityReceiveAward1Success1113.activity.flAni, null, null,
          this@DramaPlayActivityReceiveAward1Success1113.movieTicketBalanceBean)
      DramaTracker.trackPopShow(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
          this@DramaPlayActivityReceiveAward1Success1113.activity.dramaItem)
    } else  if (this@DramaPlayActivityReceiveAward1Success1113.isWithdrawGuideTest123.element) {
      DramaTracker.trackPopShow(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
          this@DramaPlayActivityReceiveAward1Success1113.activity.dramaItem)
    }
  }
}
