/*
 * Final step of the success-dialog chain. Given whether the balance can be withdrawn, it picks the
 * balance popup that goes with the unlock-success dialog, wires the dialog's grant and deny
 * callbacks, posts a purchase-done event with 0, logs the popup and shows the dialog. Two flags
 * steer the outcome, a new-user red pocket flag and a lottery flag, and red pocket wins when both
 * are set. After showing, it asks the presenter whether an unlock-success ad should follow.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserGroupTestManager
import com.syvetor.drama.util.UserUtil
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus
import unnamed.BuyDoneEvent
import unnamed.DramaInfo
import unnamed.DramaTrackReporter
import unnamed.DramaTracker
import unnamed.PermissionDialog
import unnamed.StringDecoder
import unnamed.UserInfo2
import unnamed.UserProfile3

class SuccessDialogCallback(private val userStatisticalData: UserInfo2.UserStatisticalData, private val withdrawGuideTest: Int, private val movieTicketBalanceBean: UserProfile3, private val marker: String?, private val successMovieTicketDramaDialog: PermissionDialog, private val activity: DramaPlayActivity, private val episode: DramaInfo.Episode?, private val successMovieTicketDramaDialogRunnable: (IntArray?, IntArray?) -> Unit) : Function1<Boolean, Unit> {

    override operator fun invoke(p0 : Boolean): Unit {
        // A mutable holder, so both dialog callbacks built below receive the same flag object.
        val newUserRedPocketTest = Ref.BooleanRef()

        // Red pocket needs all three: at most one ticket add so far (0 or 1), a withdrawable
        // balance, and user type 3 for the guide test value; totalAddTicketTimes 2 skips it
        // whatever the rest.
        if (userStatisticalData.totalAddTicketTimes <= 1 && p0) {
            if (UserUtil.isUserType3(withdrawGuideTest)) {
                newUserRedPocketTest.element = true
                movieTicketBalanceBean.isRewardClaimed = true
            }
        }

        // The lottery marker check runs first, so containsMarker is consulted only when it fails,
        // and a flag can only turn true when displayName equals the decoded constant.
        var lotteryInfo = false
        if (DataCenter.getInstance().containsLotteryMarker(marker)) {
            val withdrawVersion = DataCenter.getInstance().withdrawVersion
            // Lottery markers accept four withdraw versions, while plain markers accept only type
            // 2001.
            if (UserUtil.isUserType5(withdrawVersion) || UserUtil.isUserType7(withdrawVersion) || UserUtil.isUserType9(withdrawVersion) || UserUtil.isLotteryUserType(withdrawVersion)) {
                if (movieTicketBalanceBean.displayName == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
                    lotteryInfo = true
                }
            }
        } else if (DataCenter.getInstance().containsMarker(marker)) {
            val withdrawVersion = DataCenter.getInstance().withdrawVersion
            if (UserUtil.isUserType2001(withdrawVersion)) {
                if (movieTicketBalanceBean.displayName == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
                    lotteryInfo = true
                }
            }
        }
        // Listener and both callbacks are attached before show() is called further down.
        successMovieTicketDramaDialog.setListener(movieTicketBalanceBean)
        val taskTestInfo = UserGroupTestManager.getInstance().isTestGroupTagMatched()
        successMovieTicketDramaDialog.setGrantCallback(DramaPlayActivityAddMovieTicketSuccessCallback1(activity, taskTestInfo, newUserRedPocketTest, episode, movieTicketBalanceBean, successMovieTicketDramaDialogRunnable))
        successMovieTicketDramaDialog.setDenyCallback(DramaPlayActivityAddMovieTicketSuccessCallback2(newUserRedPocketTest, activity, taskTestInfo, episode, movieTicketBalanceBean, successMovieTicketDramaDialogRunnable))
        EventBus.getDefault().post(BuyDoneEvent(0))
        // The popup log label follows the same test-group match that both dialog callbacks
        // received.
        DramaTrackReporter.trackModulePopup(
            activity.dramaItem,
            activity.moduleName,
            activity.moduleOrder,
            activity.searchKeywords,
            if (taskTestInfo) StringDecoder.decode(byteArrayOf(), byteArrayOf()) else StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        successMovieTicketDramaDialog.show()
        // The balance view animates into flAni for red pocket, or for lottery only when
        // displayName still matches; each branch logs its own popup-show event.
        if (newUserRedPocketTest.element) {
            activity.dramaBalanceView.showBalance(activity.flAni, null, null, movieTicketBalanceBean)
            DramaTracker.trackPopShow(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity.dramaItem)
        } else if (lotteryInfo) {
            if (movieTicketBalanceBean.displayName == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
                activity.dramaBalanceView.showBalance(activity.flAni, null, null, movieTicketBalanceBean)
            }
            DramaTracker.trackPopShow(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity.dramaItem)
        } else {
            DramaTracker.trackPopShow(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity.dramaItem)
        }
        (activity.presenter as DramaPlayPresenter).checkShowUnlockSuccessAd()
        return Unit
    }
}
