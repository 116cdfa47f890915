/*
 * Handles the automatic button click of the new-user tip. Only user type 1004 asks the presenter
 * to receive an award with true; every other type does nothing.
 */
package com.syvetor.drama.main

import com.syvetor.drama.util.UserUtil
import unnamed.StringDecoder

class DramaMainFragmentShowNewUserTipAutoBtnClickCallback(private val fragment: DramaMainFragment) :
    Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        invoke((value as Number).toInt())
        return Unit
    }

    fun invoke(type: Int) {
        if (UserUtil.isUserType1004(type)) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            fragment.presenter.receiveAward(true)
        }

    }

}
