/*
 * Turns a user type code into a yes/no answer for its callback: false if any of the seven UserUtil
 * type checks matches, true for every other code.
 */
package com.syvetor.drama.view

import com.syvetor.drama.util.UserUtil

internal class NeedAdLambda(private val callback: (Boolean) -> kotlin.Unit) : Function1<Int, kotlin.Unit> {
    override fun invoke(p1: Int) {
        if (UserUtil.isUserType1001(p1) || UserUtil.isUserType1003(p1) || UserUtil.isUserType1005(p1) || UserUtil.isUserType5(p1) || UserUtil.isUserType6(p1) || UserUtil.isUserType7(p1) || UserUtil.isUserType8(p1)) {
            callback(false)
        } else {
            callback(true)
        }
    }
}
