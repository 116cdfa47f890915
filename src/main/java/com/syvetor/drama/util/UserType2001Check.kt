/*
 * Wraps a Boolean callback as an Int consumer, calling it once with whether
 * UserUtil.isUserType2001 matches the given type.
 */
package com.syvetor.drama.util

internal class UserType2001Check(private val callback: (Boolean) -> Unit) : (Int) -> Unit {
    override fun invoke(type: Int) {
        if (UserUtil.isUserType2001(type)) {
            callback(true)
        } else {
            callback(false)
        }
    }
}
