/*
 * Configures and shows the success dialog once the withdraw check answers. It sets the bean's
 * isAdUnlocked and isRewardClaimed flags from the guide status and user type, and records three
 * shared Ref.BooleanRef flags. It then wires the dialog's grant and deny callbacks. After the
 * dialog is shown, it asks OperateModeUtil for the mode, so the follow-up tracking and animation
 * can be chosen from those same flags.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserUtil
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus
import unnamed.BuyDoneEvent
import unnamed.DramaTrackReporter
import unnamed.PermissionDialog
import unnamed.StringDecoder
import unnamed.UserProfile3

internal class DramaPlayActivityReceiveAward1Success111(
    private val movieTicketBalanceBean: UserProfile3,
    private val withdrawGuideTest: Int,
    private val successMovieTicketDramaDialog: PermissionDialog,
    private val activity: DramaPlayActivity,
) : Function1<Boolean, Unit> {
  public override operator fun invoke(canWithdraw: Boolean) {
    // This is the default before the overrides below: it is true only when guideStatus is 2. The
    // type-2 branch and the type 4/9/6/10 branch force it to false.
    movieTicketBalanceBean.isAdUnlocked = UserUtil.guideStatus == 2
    // Ref boxes let every callback built below read the same flag values by reference.
    var isWithdrawGuideTest2 = Ref.BooleanRef()
    var isWithdrawGuideTest4 = Ref.BooleanRef()
    var isWithdrawGuideTest123 = Ref.BooleanRef()
    if (canWithdraw) {
      if (UserUtil.isUserType1(withdrawGuideTest) || UserUtil.isUserType2(withdrawGuideTest) || UserUtil.isUserType3(withdrawGuideTest)) {
        isWithdrawGuideTest123.element = true
      }
      // Type 2 also passes the type 1-3 test above. So a type-2 user with canWithdraw true ends up
      // with both isWithdrawGuideTest123 and isWithdrawGuideTest2 set.
      if (UserUtil.isUserType2(withdrawGuideTest)) {
        isWithdrawGuideTest2.element = true
        movieTicketBalanceBean.isAdUnlocked = false
        movieTicketBalanceBean.isRewardClaimed = true
      }
    }
    // This check runs whether or not canWithdraw is true. These types therefore always end with
    // isAdUnlocked false and isRewardClaimed true.
    if (UserUtil.isUserType4(withdrawGuideTest) || UserUtil.isUserType9(withdrawGuideTest) || UserUtil.isUserType6(withdrawGuideTest) || UserUtil.isUserType10(withdrawGuideTest)) {
      isWithdrawGuideTest4.element = true
      movieTicketBalanceBean.isAdUnlocked = false
      movieTicketBalanceBean.isRewardClaimed = true
    }
    successMovieTicketDramaDialog.setListener(movieTicketBalanceBean)
    var successMovieTicketDramaDialogRunnable = DramaPlayActivityReceiveAward1SuccessRunnable1(this@DramaPlayActivityReceiveAward1Success111.activity, this@DramaPlayActivityReceiveAward1Success111.movieTicketBalanceBean)
    // The grant and deny callbacks receive the same runnable instance and the same three flag
    // boxes.
    this@DramaPlayActivityReceiveAward1Success111.successMovieTicketDramaDialog.setGrantCallback(ReceiveAward1SuccessCallback(this@DramaPlayActivityReceiveAward1Success111.activity,
        isWithdrawGuideTest2, isWithdrawGuideTest4, isWithdrawGuideTest123, successMovieTicketDramaDialogRunnable))
    this@DramaPlayActivityReceiveAward1Success111.successMovieTicketDramaDialog.setDenyCallback(DramaPlayActivityReceiveAward1Success1112(this@DramaPlayActivityReceiveAward1Success111.activity,
        isWithdrawGuideTest2, isWithdrawGuideTest4, isWithdrawGuideTest123, successMovieTicketDramaDialogRunnable))
    EventBus.getDefault().post(BuyDoneEvent(0))
    DramaTrackReporter.trackModulePopup(this@DramaPlayActivityReceiveAward1Success111.activity.dramaItem, this@DramaPlayActivityReceiveAward1Success111.activity.moduleName, this@DramaPlayActivityReceiveAward1Success111.activity.moduleOrder,
        this@DramaPlayActivityReceiveAward1Success111.activity.searchKeywords, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    this@DramaPlayActivityReceiveAward1Success111.successMovieTicketDramaDialog.show()
    // This runs after show(). The mode answer, combined with the flags set above, picks which
    // tracking and balance animation follow.
    OperateModeUtil.getInstance().getOperateMode(DramaPlayActivityReceiveAward1Success1113(this@DramaPlayActivityReceiveAward1Success111.activity, this@DramaPlayActivityReceiveAward1Success111.movieTicketBalanceBean,
        isWithdrawGuideTest2, isWithdrawGuideTest4, isWithdrawGuideTest123))
  }
}
