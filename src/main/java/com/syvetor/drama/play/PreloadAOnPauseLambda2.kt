/*
 * Takes a user type and checks it with the presenter's checkSpecialUser. On a match, it shows the
 * mine-labelled page in a frame on the held activity; otherwise it does nothing.
 */
package com.syvetor.drama.play

import android.app.Activity
import com.syvetor.drama.a.style.CPOnSPage
import unnamed.StringDecoder
import unnamed.TabTitleResolver

internal class PreloadAOnPauseLambda2(private val presenter: DramaPlayPresenter, private val activity: Activity) : (Int) -> Unit {
    override fun invoke(userType: Int) {
        if (presenter.checkSpecialUser(userType)) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val _contains = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + TabTitleResolver.resolveMineLabel()
            CPOnSPage.showInFrame(activity, TabTitleResolver.resolveMineLabel())
        }
    }
}
