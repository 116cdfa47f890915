/*
 * Maps an integer code to a set of ACompareLoadCenter.loadSingle requests bound to the activity.
 * Codes 1001 to 1005 first ask UserUtil.needShowNewUserRedPocket and act inside its callback,
 * while any other code asks UserUtil.checkNewUser instead. Only code 1005 also does work when the
 * check comes back false, scheduling delayed tasks that re-check the activity before using it.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.util.TabSwitchUtil
import com.syvetor.drama.util.UserUtil
import unnamed.PlatformUtils
import unnamed.StringDecoder
import unnamed.TabTitleResolver
import unnamed.ThreadUtil

// Preloads ads for the given withdraw-guide test group once the matching user check passes.
class DramaPreLoadCallback(private val activity : Activity) :
    Function1<Int, Unit> {
    /**
     * tabIndex only selects the branch and is not passed on to any request.
     */
    override fun invoke(tabIndex: Int) {
        when (tabIndex) {
            // Codes 1001 and 1004 share one branch and get identical requests.
            1001, 1004 -> {
                // Requests are issued only inside this callback, so nothing loads until UserUtil
                // answers, and a false answer leaves this code with no effect.
                UserUtil.needShowNewUserRedPocket { b, s ->
                    if(b){
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        // Three loads are started one after another with decoded keys, each tied
                        // to this activity.
                        ACompareLoadCenter.instance.loadSingle(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            activity
                        )

                        ACompareLoadCenter.instance.loadSingle(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            activity
                        )

                        ACompareLoadCenter.instance.loadSingle(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            activity
                        )
                    }
                }
            }

            // Code 1002 starts four loads after a true check, more than any other code.
            1002 -> {
                UserUtil.needShowNewUserRedPocket { b, s ->
                    if(b){
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())

                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())

                        ACompareLoadCenter.instance.loadSingle(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            activity
                        )

                        ACompareLoadCenter.instance.loadSingle(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            activity
                        )

                        ACompareLoadCenter.instance.loadSingle(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            activity
                        )

                        ACompareLoadCenter.instance.loadSingle(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            activity
                        )
                    }

                }
            }
            // Code 1003 starts two loads after a true check.
            1003 -> {
                UserUtil.needShowNewUserRedPocket { b, s ->
                    if(b){
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())

                        ACompareLoadCenter.instance.loadSingle(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            activity
                        )
                        ACompareLoadCenter.instance.loadSingle(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            activity
                        )
                    }
                }
            }
            // Code 1005 acts on both outcomes. A true check loads one key, shows CPOnSPage and
            // waits 30 seconds before the follow-up, while a false check runs only the follow-up
            // after 3 seconds.
            1005 ->{
                UserUtil.needShowNewUserRedPocket { b, s ->
                    if(b) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())

                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        val uniqueKey =StringDecoder.decode(byteArrayOf(), byteArrayOf()) + TabTitleResolver.resolveChannelLabel()
                        ACompareLoadCenter.instance.loadSingle(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            activity
                        )
                        CPOnSPage.showInFrame(activity, TabTitleResolver.resolveChannelLabel())

                        // 30 * 1000L is 30 000 ms, and the L suffix keeps the product a Long.
                        ThreadUtil.postDelayed({
                            // The runnable holds the activity and may fire after it closes, so it
                            // stops if the activity is finishing or destroyed before reporting or
                            // preloading.
                            if (activity.isFinishing || activity.isDestroyed) return@postDelayed
                            PlatformUtils.reportEvent(activity, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            // In both delayed tasks the event report comes before the tab-switch
                            // preload.
                            TabSwitchUtil.instance.preLoadTabSwitchAd(activity)
                        },30 * 1000L)
                    } else{
                        // Same guarded follow-up as the true path, started after 3000 ms instead
                        // of 30 000 ms.
                        ThreadUtil.postDelayed({
                            if (activity.isFinishing || activity.isDestroyed) return@postDelayed
                            PlatformUtils.reportEvent(activity, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            TabSwitchUtil.instance.preLoadTabSwitchAd(activity)
                        },3000L)
                    }
                }
            }
            else -> {
                // Unknown codes use checkNewUser, whose callback passes a single flag, rather than
                // the red-pocket check.
                UserUtil.checkNewUser {
                    if (it) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())

                        StringDecoder.decode(byteArrayOf(), byteArrayOf())

                        // One load is started only when that flag is true, and a false flag does
                        // nothing.
                        ACompareLoadCenter.instance.loadSingle(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            activity
                        )

                    }
                }
            }
        }
    }
}
