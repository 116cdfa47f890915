/*
 * Handles the result of adding a movie ticket on the play screen. On success it sets the
 * over-drama dialog's close and open actions and shows it. On failure with a non-zero ticket
 * balance it enables the balance bean and opens the success dialog. That dialog's grant and deny
 * callbacks both animate the balance, and deny then leaves the screen after a delay.
 */
package com.syvetor.drama.play

import com.alibaba.android.arouter.launcher.ARouter
import org.greenrobot.eventbus.EventBus
import unnamed.BuyDoneEvent
import unnamed.StringDecoder
import unnamed.ThreadUtil
import unnamed.UserProfile3

class DramaPlayActivityAddMovieTicketByOverSuccess1(
    private  val activity: DramaPlayActivity,
    private val movieTicketBalanceBean: UserProfile3
) : Function1<Boolean, Unit> {

    override fun invoke(success: Boolean) {
        if (success) {
            // Both runnables are assigned before show(), so the dialog holds them from the moment
            // it appears; closing only posts BuyDoneEvent(1), while opening routes to another page
            // and finishes the activity.
            activity.dramaOverDramaDialog.closeRunnable = Runnable { EventBus.getDefault().post(BuyDoneEvent(1)) }
            activity.dramaOverDramaDialog.openRunnable = Runnable { ARouter.getInstance()
                .build(StringDecoder.decode(byteArrayOf(),
                    byteArrayOf()))
                .withString(StringDecoder.decode(byteArrayOf(),
                    byteArrayOf()),StringDecoder.decode(byteArrayOf(),
                    byteArrayOf())).navigation()
                activity.finish()
            }
            activity.dramaOverDramaDialog.show()
        } else {
            // A zero balance ends here, with no dialog shown and flagEnabled left as it was.
            if (movieTicketBalanceBean.currMovieTicket == 0) {
                return
            }
            movieTicketBalanceBean.flagEnabled = true
            activity. successMovieTicketDramaDialog {
                it.setListener(movieTicketBalanceBean)
                it.setGrantCallback { startIds, endIds ->
                    EventBus.getDefault().post(BuyDoneEvent(1))
                    activity.dramaBalanceView.playAnimation(activity.flAni, startIds, endIds, movieTicketBalanceBean)
                }
                it.setDenyCallback { startIds, endIds ->
                    activity.dramaBalanceView.playAnimation(activity.flAni, startIds, endIds, movieTicketBalanceBean)
                    // Navigation waits 1000 ms so the balance animation started just above gets a
                    // second on screen before the activity finishes.
                    ThreadUtil.postDelayed({
                        ARouter.getInstance()
                            .build(StringDecoder.decode(byteArrayOf(),
                                byteArrayOf()))
                            .withString(StringDecoder.decode(byteArrayOf(),
                                byteArrayOf()),StringDecoder.decode(byteArrayOf(),
                                byteArrayOf())).navigation()
                        activity.finish()
                    },1000)
                }
                it.show()
            }
        }
    }
}
