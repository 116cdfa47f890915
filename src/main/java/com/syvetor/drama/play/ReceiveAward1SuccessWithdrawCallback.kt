/*
 * Chooses what follows a successful first award claim from a withdraw guide style and three shared
 * flags, checked in order: style 5, test2, test4, then the fallback. Every branch reports a module
 * popup before acting. Style 5 opens the default withdraw page and posts BuyDoneEvent(1). Test2
 * reports a status to the common web view's float window, and test4 shows that window. The
 * fallback hands the icon locations fixed at construction to the ticket success dialog runnable.
 */
package com.syvetor.drama.play

import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.web.DramaCommonWebView
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus
import unnamed.BuyDoneEvent
import unnamed.DramaTrackReporter
import unnamed.DramaTracker
import unnamed.StringDecoder

/**
 * Unlike ReceiveAward1SuccessCallback, the two locations are captured when this object is built,
 * since invoke receives only the style; the flags are still read from their Ref holders at each
 * call.
 */
class ReceiveAward1SuccessWithdrawCallback(
    private val playActivity: DramaPlayActivity,
    private val isWithdrawGuideTest2: Ref.BooleanRef,
    private val isWithdrawGuideTest4: Ref.BooleanRef,
    private val isWithdrawGuideTest123: Ref.BooleanRef,
    private val successMovieTicketDramaDialogRunnable: (IntArray?, IntArray?) -> Unit,
    private val ivMoveTickectLocation: IntArray?,
    private val ivRedPocketLocation: IntArray?
) : (Int) -> Unit {

    override fun invoke(withdrawGuideStyle: Int) {
        // Style 5 wins over the flags: with style 5 and test4 both true, the user goes to the
        // withdraw page and no float window appears.
        if (withdrawGuideStyle == 5) {
            DramaTrackReporter.trackModulePopup(
                playActivity.dramaItem,
                playActivity.moduleName,
                playActivity.moduleOrder,
                playActivity.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            DramaTracker.trackPopClick(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                playActivity.dramaItem
            )
            // Navigation needs the context to resolve to an Activity; the event is posted
            // regardless.
            ActivityUtils.getActivityByContext(playActivity)?.let { context ->
                DramaRouterPath.jumpToWithdrawDefault(context)
            }
            EventBus.getDefault().post(BuyDoneEvent(1))
        } else if (isWithdrawGuideTest2.element) {
            DramaTrackReporter.trackModulePopup(
                playActivity.dramaItem,
                playActivity.moduleName,
                playActivity.moduleOrder,
                playActivity.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            DramaTracker.trackPopClick(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                playActivity.dramaItem
            )
            // A null dramaId is replaced by an empty string, so the status report is still sent.
            DramaCommonWebView.getFloatWindow()
                .reportStatus(2, 1, playActivity.dramaId ?: "")
        } else if (isWithdrawGuideTest4.element) {
            DramaTrackReporter.trackModulePopup(
                playActivity.dramaItem,
                playActivity.moduleName,
                playActivity.moduleOrder,
                playActivity.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            DramaTracker.trackPopClick(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                playActivity.dramaItem
            )
            // Unlike the test2 branch, this one shows the float window on the play activity
            // instead of only reporting a status.
            DramaCommonWebView.getFloatWindow().show(playActivity)
        } else {
            DramaTrackReporter.trackModulePopup(
                playActivity.dramaItem,
                playActivity.moduleName,
                playActivity.moduleOrder,
                playActivity.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            // Only the test123 group records a pop click here; the dialog runnable runs either
            // way.
            if (isWithdrawGuideTest123.element) {
                DramaTracker.trackPopClick(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    playActivity.dramaItem
                )
            }
            successMovieTicketDramaDialogRunnable(ivMoveTickectLocation, ivRedPocketLocation)
        }
    }
}
