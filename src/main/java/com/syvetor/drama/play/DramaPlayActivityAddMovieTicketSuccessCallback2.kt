/*
 * Handles the same start and end id arrays as the other success callback, and both of its branches
 * record the module popup. When the shared isWithdrawGuideTest3 flag is set at call time, it also
 * records a pop click, stores the episode and balance bean on the activity and reports a status to
 * the float window. It does not post BuyDoneEvent or call the presenter in that case. Otherwise
 * the ids pass straight to successMovieTicketDramaDialogRunnable.
 */
package com.syvetor.drama.play

import com.syvetor.drama.web.DramaCommonWebView
import kotlin.jvm.internal.Ref
import unnamed.DramaInfo
import unnamed.DramaTrackReporter
import unnamed.DramaTracker
import unnamed.StringDecoder
import unnamed.TwoArgFunction
import unnamed.UserProfile3

/**
 * The episode here is only stored on the activity, never sent to the presenter by this class.
 */
class DramaPlayActivityAddMovieTicketSuccessCallback2(
    private val isWithdrawGuideTest3: Ref.BooleanRef,
    private val activity: DramaPlayActivity,
    private val unLockDramaDialogOptimizeGroup: Boolean,
    private val episode: DramaInfo.Episode?,
    private val movieTicketBalanceBean: UserProfile3,
    private val successMovieTicketDramaDialogRunnable: (IntArray?, IntArray?) -> Unit
):TwoArgFunction<IntArray?, IntArray?, Unit> {

    override fun invoke(startIds: IntArray?, endIds: IntArray?) {
        if (isWithdrawGuideTest3.element) {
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
            DramaTracker.trackPopClick(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                activity.dramaItem
            )
            // Remembered so the unlock can be finished after returning from the opened page.
            activity.isWithdrawGuideTest3CurrentEpisode = episode
            activity.isWithdrawGuideTest3CurrentMovieTicketBalanceBean = movieTicketBalanceBean
            // A null dramaId is passed as an empty id.
            DramaCommonWebView.floatWindow.reportStatus(3, 0, activity.dramaId ?: "")
        } else {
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
            // The start and end ids are forwarded unchanged, so the runnable sees exactly what the
            // dialog reported; nothing else runs in this branch after the popup tracking.
            successMovieTicketDramaDialogRunnable.invoke(startIds, endIds)
        }
    }
}
