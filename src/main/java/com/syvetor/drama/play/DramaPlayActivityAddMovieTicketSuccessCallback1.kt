/*
 * Runs when the movie ticket success dialog reports its start and end id arrays. It always records
 * the module popup, with a label picked by unLockDramaDialogOptimizeGroup. It then either settles
 * the purchase itself or hands the ids on to the supplied dialog callback.
 */
package com.syvetor.drama.play

import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus
import unnamed.BuyDoneEvent
import unnamed.DramaInfo
import unnamed.DramaTrackReporter
import unnamed.DramaTracker
import unnamed.StringDecoder
import unnamed.TwoArgFunction
import unnamed.UserProfile3

/**
 * isWithdrawGuideTest3 is a shared Ref, so the branch follows its value when invoke runs, not when
 * this object is built.
 */
class DramaPlayActivityAddMovieTicketSuccessCallback1(
    private val activity: DramaPlayActivity,
    private val unLockDramaDialogOptimizeGroup: Boolean,
    private val isWithdrawGuideTest3: Ref.BooleanRef,
    private val episode: DramaInfo.Episode?,
    private val movieTicketBalanceBean: UserProfile3,
    private val successMovieTicketDramaDialogRunnable: (IntArray?, IntArray?) -> Unit
) : TwoArgFunction<IntArray?, IntArray?, Unit> {

    override fun invoke(startIds: IntArray?, endIds: IntArray?) {
        activity.dramaItem.let {
            DramaTrackReporter.trackModulePopup(
                it,
                activity.moduleName,
                activity.moduleOrder,
                activity.searchKeywords,
                if (unLockDramaDialogOptimizeGroup) StringDecoder.decode(byteArrayOf(), byteArrayOf()) else StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        }
        if (isWithdrawGuideTest3.element) {
            DramaTracker.trackPopClick(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                activity.dramaItem
            )
            // This branch posts BuyDoneEvent(1) and refreshes the ticket balance through the
            // presenter, which must be a DramaPlayPresenter or the cast throws;
            // successMovieTicketDramaDialogRunnable is not called here.
            EventBus.getDefault().post(BuyDoneEvent(1))

            (activity.presenter as DramaPlayPresenter).requestUserMovieTicket(episode, movieTicketBalanceBean)
        } else {
            successMovieTicketDramaDialogRunnable.invoke(startIds, endIds)
        }
    }
}
