/*
 * Close handler for the withdraw-info dialog. It reports the module pop-up with the activity's
 * drama, module and search context, then posts BuyDoneEvent(1).
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.BuyDoneEvent
import unnamed.DramaTrackReporter
import unnamed.StringDecoder

internal class DramaPlayActivityReceiveAward1SuccessRunnable1111(
    private val activity: DramaPlayActivity,
) : Function1<Boolean, Unit> {
  public override operator fun invoke(flytok: Boolean) {
    DramaTrackReporter.trackModulePopup(this@DramaPlayActivityReceiveAward1SuccessRunnable1111.activity.dramaItem,
        this@DramaPlayActivityReceiveAward1SuccessRunnable1111.activity.moduleName,
        this@DramaPlayActivityReceiveAward1SuccessRunnable1111.activity.moduleOrder,
        this@DramaPlayActivityReceiveAward1SuccessRunnable1111.activity.searchKeywords,
        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
        StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    // This is posted after tracking on every close, so it ends the flow like the other finishing
    // paths of this chain.
    EventBus.getDefault().post(BuyDoneEvent(1))
  }
}
