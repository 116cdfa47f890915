/*
 * Wraps a Boolean callback as an Int consumer: the type passed to invoke is tested against seven
 * UserUtil checks, and the callback gets true on the first match or false if none match.
 */
package com.syvetor.drama.util

internal class NeedShowCheck(private val callback: (Boolean) -> Unit) : (Int) -> Unit {
    override fun invoke(type: Int) {
        // 判断是否为需要显示广告的用户类型
        when {
            UserUtil.isUserType5(type) -> callback(true)
            UserUtil.isUserType6(type) -> callback(true)
            UserUtil.isUserType7(type) -> callback(true)
            UserUtil.isUserType8(type) -> callback(true)
            UserUtil.isUserType9(type) -> callback(true)
            UserUtil.isUserType3(type) -> callback(true)
            UserUtil.isUserType10(type) -> callback(true)
            else -> callback(false)
        }
    }
}
