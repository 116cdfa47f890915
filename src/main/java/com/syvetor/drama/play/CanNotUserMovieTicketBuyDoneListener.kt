/*
 * Opens the ticket purchase route and waits for its result over EventBus. run registers this
 * object before navigating, so the BuyDoneEventArg posted on return reaches eventInnerBuyDone.
 * That handler closes the unlock dialog without animation and unregisters so that no further event
 * is handled. It then asks DataCenter.checkAllAccess to recheck access, and a
 * CanNotUserMovieTicketBuyDoneCallback receives the result.
 */
package com.syvetor.drama.play

import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.drama.datacenter.DataCenter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import unnamed.BuyDoneEventArg
import unnamed.DramaInfo
import unnamed.StringDecoder

internal class CanNotUserMovieTicketBuyDoneListener(
    private val activity: DramaPlayActivity,
    private val unLockEpisode: DramaInfo.Episode
) : Runnable {

    @Subscribe
    fun eventInnerBuyDone(buyDoneEventArg: BuyDoneEventArg) {
        activity.unlockDramaDialog.dismissNoAnimation()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        val callback = CanNotUserMovieTicketBuyDoneCallback(activity, unLockEpisode)
        DataCenter.getInstance().checkAllAccess(callback)
    }

    override fun run() {
        // The isRegistered check keeps a repeated run from registering twice, which EventBus
        // rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        ARouter.getInstance()
            .build(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
            )
            .withString(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ),
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
            )
            .navigation(activity)
    }
}
