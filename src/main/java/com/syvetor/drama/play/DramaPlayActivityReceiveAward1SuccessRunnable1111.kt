package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.BuyDoneEvent
import unnamed.DramaTrackReporter
import unnamed.StringDecoder

internal class DramaPlayActivityReceiveAward1SuccessRunnable1111(
    private val `this$0`: DramaPlayActivity,
) : Function1<Boolean, Unit> {
  public override operator fun invoke(flytok: Boolean) {
    DramaTrackReporter.trackModulePopup(this@DramaPlayActivityReceiveAward1SuccessRunnable1111.`this$0`.dramaItem,
        this@DramaPlayActivityReceiveAward1SuccessRunnable1111.`this$0`.moduleName,
        this@DramaPlayActivityReceiveAward1SuccessRunnable1111.`this$0`.moduleOrder,
        this@DramaPlayActivityReceiveAward1SuccessRunnable1111.`this$0`.searchKeywords,
        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
        StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    EventBus.getDefault().post(BuyDoneEvent(1))
  }
}
