/*
 * Acts on a success flag. False does nothing. True shows the home-tab page in a frame, then loads
 * one more item through ACompareLoadCenter unless the stored withdraw version counts as type 9,
 * restricted or type 10.
 */
package com.syvetor.drama.play

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import unnamed.StringDecoder
import unnamed.TabTitleResolver

internal class PreloadUnlockSuccessAdLambda(private val activity: Activity) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        if (success) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val _contains = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + TabTitleResolver.resolveHomeTabLabel()
            CPOnSPage.showInFrame(activity, TabTitleResolver.resolveHomeTabLabel())
            val userType = DataCenter.getInstance().withdrawVersion
            // All three checks must fail for the extra load to run. For example, a restricted type
            // skips the load, but the frame has already been shown.
            if (!UserUtil.isUserType9(userType) && !UserUtil.isRestrictedUserType(userType) && !UserUtil.isUserType10(userType)) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                ACompareLoadCenter.getInstance().loadSingle(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
            }
        }
    }
}
