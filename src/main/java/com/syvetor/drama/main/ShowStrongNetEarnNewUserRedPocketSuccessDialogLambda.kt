/*
 * Sets up the grant and deny callbacks of the fragment's new-user red-packet success dialog, then
 * shows the dialog inside a task run by the main service. Only the deny callback also gets the
 * withdraw flag, the fragment and the refer name. The pop-show event is tracked only when the
 * withdraw-guide test group check reports true.
 */
package com.syvetor.drama.main

import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.main.IMainService
import com.syvetor.drama.util.UserUtil
import org.greenrobot.eventbus.EventBus
import unnamed.DramaInfo
import unnamed.DramaTracker
import unnamed.HomeEventHandler
import unnamed.StringDecoder
import unnamed.ThreadUtil

/**
 * 展示强拉出金新用户 红包领取成功弹窗
 */
class ShowStrongNetEarnNewUserRedPocketSuccessDialogLambda(
    val fragment: DramaMainFragment,
    val isCanWithdraw: Boolean
) : (DramaInfo, String) -> Unit {

    override fun invoke(info: DramaInfo, referName: String) {
        // Both callbacks are attached before show() is called, so the dialog's actions already
        // have handlers once it is visible.
        fragment.newUserRedPocketSuccessDialog.setGrantCallback { p1, p2 -> DramaMainFragmentStrongNetEarnTwoArgCallback(info).invoke(p1, p2) }
        fragment.newUserRedPocketSuccessDialog.setDenyCallback { p1, p2 -> DramaMainFragmentStrongNetEarnWithdrawCallback(isCanWithdraw, info, fragment, referName).invoke(p1, p2) }
        val mainService: IMainService = ComponentManager.getInstance().getMainService()
        mainService.execute {
            UserUtil.checkWithdrawGuideTestGroup { isTrue ->
                if (isTrue) {
                    DramaTracker.trackPopShow(StringDecoder.decode(byteArrayOf(), byteArrayOf()), info)
                }
            }
            fragment.newUserRedPocketSuccessDialog.show()
            ThreadUtil.postDelayed({
                EventBus.getDefault().post(HomeEventHandler())
            }, 300L)
        }
    }

}
