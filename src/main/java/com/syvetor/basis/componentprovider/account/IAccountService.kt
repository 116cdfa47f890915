/*
 * Account operations: third-party authorization, uploading its result, fetching the profile, the
 * user id, reset and a combined login. requestLogin is the single call that covers both
 * authorizing and uploading.
 */
package com.syvetor.basis.componentprovider.account

import android.content.Context
import com.android.volley.VolleyError
import org.json.JSONObject
import unnamed.AuthListener
import unnamed.AuthResult
import unnamed.UserProfileCallback

/**
 * 账号：第三方授权登录、上报授权结果、用户资料
 */
interface IAccountService {

    fun authorize(context: Context, listener: AuthListener)

    fun submitAuthResult(result: AuthResult, onSuccess: ((JSONObject?) -> Unit)?, onError: ((VolleyError?) -> Unit)?)

    /**
     * useCache 为 true 时有缓存的资料直接返回
     */
    fun requestUserInfo(callback: UserProfileCallback, useCache: Boolean)

    fun getUserId(): String?

    /**
     * 退出登录后清除登录状态
     */
    fun reset()

    /**
     * 授权并上报，结束（无论成败）后执行 onDone
     */
    fun requestLogin(context: Context, onDone: Runnable)
}
