/*
 * Deny handler for the success dialog. It fetches the current operate mode and passes the shared
 * flags, the balance-animation runnable and the dialog's reported position and resolution arrays
 * to ReceiveAward1SuccessWithdrawCallback.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.OperateModeUtil
import kotlin.jvm.internal.Ref

internal class DramaPlayActivityReceiveAward1Success1112(
    private val activity: DramaPlayActivity,
    private val isWithdrawGuideTest2: Ref.BooleanRef,
    private val isWithdrawGuideTest4: Ref.BooleanRef,
    private val isWithdrawGuideTest123: Ref.BooleanRef,
    private val successMovieTicketDramaDialogRunnable: Function2<IntArray?, IntArray?, Unit>,
) : Function2<IntArray?, IntArray?, Unit> {
  /**
   * Both arrays may be null. They are forwarded unchanged and are not checked here.
   */
  public override fun invoke(position: IntArray?, resolution: IntArray?) {
    OperateModeUtil.getInstance().getOperateMode(
        ReceiveAward1SuccessWithdrawCallback(
        this@DramaPlayActivityReceiveAward1Success1112.activity,
        this@DramaPlayActivityReceiveAward1Success1112.isWithdrawGuideTest2,
        this@DramaPlayActivityReceiveAward1Success1112.isWithdrawGuideTest4,
        this@DramaPlayActivityReceiveAward1Success1112.isWithdrawGuideTest123,
        this@DramaPlayActivityReceiveAward1Success1112.successMovieTicketDramaDialogRunnable,
        position,
        resolution))
  }
}
