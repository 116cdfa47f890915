/*
 * Picks which ad or promotion work to start for the hosting activity, based on the index of the
 * tab just selected. The class is itself a function of Int, so it can be passed wherever an
 * Int-taking callback is expected and is then invoked with the new index. Index 1 hands off to
 * DataCenter with a DramaPreLoadCallback. Index 4 chains two asynchronous checks before it loads a
 * single ad, opens CPOnSPage, shows through CIntLoadCenter or schedules a tab-switch preload.
 * Index 5 schedules that preload only for one withdraw version.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.TabSwitchUtil
import unnamed.CIntLoadCenter
import unnamed.StringDecoder
import unnamed.TabTitleResolver
import unnamed.ThreadUtil

/**
 * The activity given here is reused by every branch, including the delayed tasks, so it is kept as
 * long as this callback and its pending work are.
 */
class PreLoadDramaCallback(private val activity: Activity) : (Int) -> Unit {


    /**
     * Only indexes 1, 4 and 5 start any work; every other index falls to the empty else branch.
     */
    override fun invoke(currentTabIndex: Int) {
        when (currentTabIndex) {
            1 -> {
                DataCenter.getInstance().getWithdrawGuideTest(DramaPreLoadCallback(activity))
            }

            4 -> {
                // Only userTypeValue is read, and isCheck is ignored; a value of 2 takes the
                // red-pocket path, and any other value takes the new-user check.
                DataCenter.getInstance().isLotteryAndLevelWithdrawVersion { isCheck, userTypeValue ->
                    if (userTypeValue == 2) {
                        com.syvetor.drama.util.UserUtil.needShowNewUserRedPocket { show, userType ->
                            if (!CIntLoadCenter.getInstance().isAllow(userType)) {
                                // Types 5, 9, 3, 6 and 8 share one path and type 7 only schedules
                                // the preload. Any other type that is not allowed does nothing.
                                if (com.syvetor.drama.util.UserUtil.isUserType5(userType) || com.syvetor.drama.util.UserUtil.isUserType9(
                                        userType
                                    ) || com.syvetor.drama.util.UserUtil.isUserType3(userType) || com.syvetor.drama.util.UserUtil.isUserType6(
                                        userType
                                    ) || com.syvetor.drama.util.UserUtil.isUserType8(userType)
                                ) {
                                    if (show) {
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                        val newSourceId =
                                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + TabTitleResolver.resolveChannelLabel()
                                        val adInstance = ACompareLoadCenter.getInstanceHolder()
                                        adInstance.loadSingle(
                                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                            activity
                                        )
                                        // Opens CPOnSPage with the same channel label used when
                                        // building the source id, and null as the third argument.
                                        CPOnSPage.start(activity, TabTitleResolver.resolveChannelLabel(), null)
                                        // When the page was opened, the tab-switch preload waits
                                        // 30000 ms rather than the 3000 ms used when show is
                                        // false.
                                        ThreadUtil.runDelayed({
                                            TabSwitchUtil.getInstance().preLoadTabSwitchAd(activity)
                                        }, 30000)
                                    } else {
                                        ThreadUtil.runDelayed({
                                            TabSwitchUtil.getInstance().preLoadTabSwitchAd(activity)
                                        }, 3000)
                                    }
                                } else if (com.syvetor.drama.util.UserUtil.isUserType7(userType)) {
                                    ThreadUtil.runDelayed({
                                        TabSwitchUtil.getInstance().preLoadTabSwitchAd(activity)
                                    }, 3000)
                                }
                            } else {
                                // Allowed types with show false get no ad and no preload.
                                if (show) {
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                    CIntLoadCenter.getInstance().show(
                                        activity,
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                    )
                                }
                            }
                        }
                    } else {
                        // Only new users trigger the single ad load; existing users get nothing on
                        // this path.
                        com.syvetor.drama.util.UserUtil.checkNewUser { isNewUser ->
                            if (isNewUser) {
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                val adInstance = ACompareLoadCenter.getInstanceHolder()
                                adInstance.loadSingle(
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity
                                )
                            }
                        }
                    }
                }
            }

            5 -> {
                val withdrawVersion = DataCenter.getInstance().withdrawVersion
                // Reads the withdraw version synchronously, unlike index 4, and schedules the
                // preload only when isUserType2001 accepts that version.
                if (com.syvetor.drama.util.UserUtil.isUserType2001(withdrawVersion)) {
                    ThreadUtil.runDelayed({
                        TabSwitchUtil.getInstance().preLoadTabSwitchAd(activity)
                    }, 3000)
                }
            }

            else -> {

            }
        }
    }
}
