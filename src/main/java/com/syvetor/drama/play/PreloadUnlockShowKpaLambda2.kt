/*
 * Takes a user type and, only when UserUtil classes it as type 2001, shows the home-tab-labelled
 * page in a frame on the held activity. Any other type does nothing.
 */
package com.syvetor.drama.play

import android.app.Activity
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.util.UserUtil
import unnamed.StringDecoder
import unnamed.TabTitleResolver

internal class PreloadUnlockShowKpaLambda2(private val activity: Activity) : (Int) -> Unit {
    override fun invoke(userType: Int) {
        if (UserUtil.isUserType2001(userType)) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val _contains = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + TabTitleResolver.resolveHomeTabLabel()
            CPOnSPage.showInFrame(activity, TabTitleResolver.resolveHomeTabLabel())
        }
    }
}
