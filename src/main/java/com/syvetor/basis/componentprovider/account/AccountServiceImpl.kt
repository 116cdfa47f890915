/*
 * Implements both account interfaces on top of the login manager, the account API and the account
 * manager. A login runs authorize, then submitAuthResult uploads the result and, on success,
 * refreshes the session. Each refresh tells every registered BooleanCallback whether a session
 * came back, and reset and failed refreshes report false to the same callbacks.
 */
package com.syvetor.basis.componentprovider.account

import android.content.Context
import com.android.volley.VolleyError
import org.json.JSONObject
import unnamed.AccountApi
import unnamed.AccountManager
import unnamed.AuthListener
import unnamed.AuthResult
import unnamed.BooleanCallback
import unnamed.LoginManager
import unnamed.SessionCallback
import unnamed.SessionInfo
import unnamed.UserProfileCallback
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 账号与会话：登录走登录管理，资料与会话走账号管理
 */
internal class AccountServiceImpl : IAccountService, IUserComponent {
    /**
     * Copy-on-write, so callbacks may add or remove listeners while notifyCallbacks iterates.
     */
    private val callbacks = CopyOnWriteArrayList<BooleanCallback<Boolean>>()

    override fun authorize(context: Context, listener: AuthListener) {
        LoginManager.getInstance().loginWithCallback(context, listener)
    }

    override fun submitAuthResult(
        result: AuthResult,
        onSuccess: ((JSONObject?) -> Unit)?,
        onError: ((VolleyError?) -> Unit)?
    ) {
        try {
            AccountApi.getInstance().uploadUserInfo(result, { json ->
                refreshSession()
                onSuccess?.invoke(json)
            }, { error ->
                onError?.invoke(error)
            })
        } catch (e: Exception) {
            // Exceptions thrown while starting the upload reach onError wrapped in a VolleyError.
            onError?.invoke(VolleyError(e))
        }
    }

    override fun requestUserInfo(callback: UserProfileCallback, useCache: Boolean) {
        // With useCache false, or no cached profile, the profile is fetched from the account
        // manager.
        val cached = if (useCache) AccountManager.getInstance().userProfile else null
        if (cached != null) {
            callback.onSuccess(cached)
        } else {
            AccountManager.getInstance().fetchUserProfile(callback)
        }
    }

    override fun getUserId(): String? = AccountManager.getInstance().sessionInfo?.userId

    override fun reset() {
        notifyCallbacks(false)
    }

    override fun requestLogin(context: Context, onDone: Runnable) {
        authorize(context, object : AuthListener {
            override fun onSuccess(authResult: AuthResult?) {
                // Every outcome ends in onDone: a null result, cancel, error, and upload success
                // or failure.
                if (authResult == null) {
                    onDone.run()
                } else {
                    submitAuthResult(authResult, { onDone.run() }, { onDone.run() })
                }
            }

            override fun onCancel() {
                onDone.run()
            }

            override fun onError(msg: String?) {
                onDone.run()
            }
        })
    }

    override val userInfo: SessionInfo
        get() = AccountManager.getInstance().sessionInfo ?: SessionInfo()

    /**
     * Logged in means the current session has a non-empty user id.
     */
    override fun isLoggedIn(): Boolean = !getUserId().isNullOrEmpty()

    override fun getAccessToken(): String? = AccountManager.getInstance().sessionInfo?.token

    override fun addCallback(callback: BooleanCallback<Boolean>) {
        callbacks.add(callback)
        // Starts a refresh whose result goes to every registered callback, not just the new one.
        refreshSession()
    }

    override fun removeCallback(callback: BooleanCallback<Boolean>) {
        callbacks.remove(callback)
    }

    private fun refreshSession() {
        AccountManager.getInstance().getSession(object : SessionCallback {
            override fun onSuccess(sessionInfo: SessionInfo?) {
                // A successful call that returns a null session counts as failure.
                notifyCallbacks(sessionInfo != null)
            }

            override fun onError(message: String?) {
                notifyCallbacks(false)
            }
        })
    }

    private fun notifyCallbacks(result: Boolean) {
        for (callback in callbacks) {
            callback.onResult(result)
        }
    }
}
