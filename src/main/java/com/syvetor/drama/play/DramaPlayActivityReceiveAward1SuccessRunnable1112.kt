package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.BuyDoneEvent
import unnamed.DramaTrackReporter
import unnamed.StringDecoder

internal class DramaPlayActivityReceiveAward1SuccessRunnable1112(
    private val activity: DramaPlayActivity,
) : Function1<Boolean, Unit> {
  public override operator fun invoke(needShowMoneyGuide: Boolean) {
    // When a money guide is needed, no BuyDoneEvent is posted here. The activity flag
    // whenCanUserMovieTicketGotoWithdrawPage is set instead.
    if (needShowMoneyGuide) {
      DramaTrackReporter.trackModulePopup(this@DramaPlayActivityReceiveAward1SuccessRunnable1112.activity.dramaItem,
          this@DramaPlayActivityReceiveAward1SuccessRunnable1112.activity.moduleName,
          this@DramaPlayActivityReceiveAward1SuccessRunnable1112.activity.moduleOrder,
          this@DramaPlayActivityReceiveAward1SuccessRunnable1112.activity.searchKeywords,
          StringDecoder.decode(byteArrayOf(), byteArrayOf()),
          StringDecoder.decode(byteArrayOf(), byteArrayOf()))
      this@DramaPlayActivityReceiveAward1SuccessRunnable1112.activity.whenCanUserMovieTicketGotoWithdrawPage = true
    } else {
      DramaTrackReporter.trackModulePopup(this@DramaPlayActivityReceiveAward1SuccessRunnable1112.activity.dramaItem,
          this@DramaPlayActivityReceiveAward1SuccessRunnable1112.activity.moduleName,
          this@DramaPlayActivityReceiveAward1SuccessRunnable1112.activity.moduleOrder,
          this@DramaPlayActivityReceiveAward1SuccessRunnable1112.activity.searchKeywords,
          StringDecoder.decode(byteArrayOf(), byteArrayOf()),
          StringDecoder.decode(byteArrayOf(), byteArrayOf()))
      // Without the guide, the flow ends just as in the close handler, after a tracking call with
      // its own arguments.
      EventBus.getDefault().post(BuyDoneEvent(1))
    }
  }
}
