/*
 * Read side of the login session: the current session, login state and token, plus listeners told
 * true or false after each session refresh.
 */
package com.syvetor.basis.componentprovider.account

import unnamed.BooleanCallback
import unnamed.SessionInfo

/**
 * 当前登录会话
 */
interface IUserComponent {

    /**
     * 当前会话，未登录时为空会话
     */
    val userInfo: SessionInfo

    fun isLoggedIn(): Boolean

    fun getAccessToken(): String?

    /**
     * 会话刷新后回调：true 刷新成功
     */
    fun addCallback(callback: BooleanCallback<Boolean>)

    fun removeCallback(callback: BooleanCallback<Boolean>)
}
