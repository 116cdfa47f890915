/*
 * Routes a user-type code after the new-user red-pocket dialog: type 8 goes to the guide check,
 * and every other type goes to the new-user tip.
 */
package com.syvetor.drama.main

import com.syvetor.drama.util.UserUtil

class DramaMainFragmentShowNewUserRedPocketDialogCallback(private val fragment: DramaMainFragment) :
    Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        invoke((value as Number).toInt())
        return Unit
    }

    fun invoke(type: Int) {
        if (UserUtil.isUserType8(type)) {
            fragment.checkShowGuide()
            return
        }
        fragment.showNewUserTip(true)
    }
}
