/*
 * Callable taking a user type that sends the held fragment either to its guide check or to its
 * new-user tip.
 */
package com.syvetor.drama.main

import com.syvetor.drama.util.UserUtil

class CloseOrGoCallback(fragment: DramaMainFragment) : (Int) -> Unit {
    val fragment: DramaMainFragment

    init {
        this.fragment = fragment
    }

    override fun invoke(userType: Int) {
        if (UserUtil.isUserType8(userType)) {
            this.fragment.checkShowGuide()
        } else {
            this.fragment.showNewUserTip(true)
        }
    }

}
