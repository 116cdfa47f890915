/*
 * Decides what to show once an ad step ends, given whether that step timed out and its ad type. A
 * timeout with a skip type clears the cached new-user flag and hands over to the presenter's tip
 * check. A timeout with a red pocket, video or reward type runs the new-user red pocket flow
 * through the main service. Every other case shows the new-user tip, first running
 * UserUtil.checkNewUser when the type needs it.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.main.IMainService
import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.util.UserUtil
import unnamed.DramaTracker
import unnamed.StringDecoder
import unnamed.TabTitleResolver
import unnamed.ThreadUtil

internal class StartMainFlowCallback(
    private val presenter: DramaMainPresenter,
    private val activity: Activity,
) : (Boolean, Int) -> Unit {
    override fun invoke(lastIsTimeout: Boolean, adType: Int) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adType
        // This is checked first, so a type that is both a skip type and a red pocket type takes
        // this branch.
        if (lastIsTimeout && UserUtil.isSkipNewUserType(adType)) {
            UserUtil.cachedNewUser = false
            presenter.checkNewUserTip()
            return
        }
        if (lastIsTimeout && (UserUtil.isNewUserRedPocketType(adType)
                    || UserUtil.isNewUserVideoType(adType)
                    || UserUtil.isNewUserRewardType(adType))
        ) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val service: IMainService = ComponentManager.getInstance().getMainService()
            // The work is queued on the main service, and invoke returns right after, so none of
            // the code below it runs for these types.
            service.execute {
                presenter.dialogView?.showNewUserRedPocketLoadingView()
                // Stores on the presenter when the loading view was shown.
                presenter.lastShowTime = System.currentTimeMillis()
                // The first lambda hides the loading view; the second shows the dialog and moves
                // the presenter to its next flow step after a 200 ms delay.
                presenter.loadNewUserRedPocket(
                    activity,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    {
                        presenter.dialogView?.dismissNewUserRedPocketLoadingView()
                    },
                    {
                        presenter.dialogView?.showNewUserRedPocketDialog(true)
                        // Give the dialog a moment before the flow moves on
                        ThreadUtil.postDelayed({ presenter.nextFlowStep() }, 200L)
                    }
                )
                // Runs once the red pocket flow is finished
                presenter.setRedPocketFinishCallback {
                    // This is registered after loadNewUserRedPocket has started. When it runs, it
                    // logs the page leave, swaps the loading view for the dialog, loads the
                    // regular red pocket for the resolved channel label, and loads two single
                    // slots.
                    DramaTracker.trackPageLeave()
                    presenter.dialogView?.dismissNewUserRedPocketLoadingView()
                    presenter.dialogView?.showNewUserRedPocketDialog(true)
                    presenter.loadRedPocket(
                        activity,
                        TabTitleResolver.resolveChannelLabel(),
                        true
                    )
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    ACompareLoadCenter.instance().loadSingle(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
                    ACompareLoadCenter.instance().loadSingle(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
                }
            }
            return
        }
        // Reached when there was no timeout, or when the type matched neither timeout branch.
        if (UserUtil.needNewUserCheck(adType)) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // The tip is shown only from checkNewUser's callback, so it waits on that check.
            UserUtil.checkNewUser {
                presenter.dialogView?.showNewUserTip(false)
            }
        } else {
            presenter.dialogView?.showNewUserTip(false)
        }
    }
}
