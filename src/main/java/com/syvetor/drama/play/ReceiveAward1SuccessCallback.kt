/*
 * Handles a successful first award claim by asking OperateModeUtil for the current operate mode
 * and branching inside its callback, so nothing runs until a mode is delivered. Every branch first
 * reports a module popup. Lottery-withdraw mode opens the default withdraw page and posts
 * BuyDoneEvent(1). The test2 or test4 flags post the event without navigating. Otherwise the
 * ticket success dialog runnable takes over with the two icon locations.
 */
package com.syvetor.drama.play

import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.util.OperateModeUtil
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus
import unnamed.BuyDoneEvent
import unnamed.DramaTrackReporter
import unnamed.DramaTracker
import unnamed.StringDecoder

/**
 * The Ref.BooleanRef flags are shared holders read at invoke time, so changes made by their owner
 * after construction still decide the branch.
 */
class ReceiveAward1SuccessCallback(private val playActivity: DramaPlayActivity, private val isWithdrawGuideTest2: Ref.BooleanRef, private val isWithdrawGuideTest4: Ref.BooleanRef, private val isWithdrawGuideTest123: Ref.BooleanRef, private val successMovieTicketDramaDialogRunnable: (IntArray?, IntArray?) -> Unit) : (IntArray?, IntArray?) -> Unit {

    override fun invoke(ivMoveTickectLocation: IntArray?, ivRedPocketLocation: IntArray?) {
        OperateModeUtil.getInstance().getOperateMode {
            DramaTrackReporter.trackModulePopup(
                playActivity.dramaItem,
                playActivity.moduleName,
                playActivity.moduleOrder,
                playActivity.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            // The mode is checked before any flag: in lottery-withdraw mode with test2 also true,
            // only the withdraw-page branch runs.
            if (it == OperateModeUtil.MODE_LOTTERY_WITHDRAW) {
                DramaTracker.trackPopClick(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    playActivity.dramaItem
                )
                // Navigation happens only if the activity context resolves to an Activity;
                // BuyDoneEvent is posted either way.
                ActivityUtils.getActivityByContext(playActivity)?.let { context ->
                    DramaRouterPath.jumpToWithdrawDefault(context)
                }
                EventBus.getDefault().post(BuyDoneEvent(1))
            } else if (isWithdrawGuideTest2.element) {
                DramaTracker.trackPopClick(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    playActivity.dramaItem
                )
                EventBus.getDefault().post(BuyDoneEvent(1))
            } else if (isWithdrawGuideTest4.element) {
                DramaTracker.trackPopClick(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    playActivity.dramaItem
                )
                EventBus.getDefault().post(BuyDoneEvent(1))
            } else {
                // The fallback path records a pop click only for the test123 group but always
                // reaches the dialog runnable.
                if(isWithdrawGuideTest123.element) {
                    DramaTracker.trackPopClick(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        playActivity.dramaItem
                    )
                }
                // Both locations pass through unchanged, nulls included.
                successMovieTicketDramaDialogRunnable(ivMoveTickectLocation, ivRedPocketLocation)
            }
        }
    }
}
