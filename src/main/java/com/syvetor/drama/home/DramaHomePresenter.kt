/*
 * Presenter for the drama home screen that forwards DataCenter results (drama lists, balance, user
 * mode) to DramaHomeView and runs the login flow. requestUserLogin checks a permission, then
 * authorizes through the account service. A non-null result goes to fetchUserInfo, whose success
 * calls refreshUserInfo(false). That method requests the profile, stores it in KeyValueCache and
 * hands it to handleUserInfo. handleUserInfo reports bind info to the view and sets
 * userBindInfoLoaded, which makes later login requests return early.
 */
package com.syvetor.drama.home

import android.content.Context
import android.text.TextUtils

import com.alibaba.fastjson.JSON
import com.android.volley.VolleyError
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.datacenter.DataCenter

import org.json.JSONObject

import unnamed.AppSystemUtils
import unnamed.AuthListener
import unnamed.AuthResult
import unnamed.BasePresenter
import unnamed.DramaHomeView
import unnamed.KeyValueCache
import unnamed.StringDecoder
import unnamed.ToastHelper
import unnamed.UserProfile
import unnamed.UserProfileCallback

class DramaHomePresenter : BasePresenter {

    /**
     * Each callback goes through this nullable reference, so results that arrive after destroy
     * reach no screen.
     */
    var view: DramaHomeView? = null

    override fun resume() {
    }

    override fun pause() {
    }

    override fun destroy() {
        view = null
    }

    fun requestAllDramaListByHeatType() {
        DataCenter.getInstance().fetchDramaList {
            view?.allDramaListByHeatTypeCallback(it)
        }
    }

    fun requestDramaListHistory() {
        DataCenter.getInstance().requestDramaList {
            view?.dramaListHistoryCallback(it)
        }
    }

    fun requestBalanceInfo() {
        DataCenter.getInstance().requestBalanceInfo {
            view?.balanceInfoCallback(it)
        }
    }

    /**
     * Passes the checkLotteryWithdraw result straight to userModeCallback;
     * checkAndRefreshUserLevel calls this again after a withdraw check.
     */
    fun requestUserMode() {
        DataCenter.getInstance().checkLotteryWithdraw {
            view?.userModeCallback(it)
        }
    }

    /**
     * Becomes true once non-empty bind info is reported; while true, requestUserLogin returns at
     * once and handleUserInfo skips repeat reports. It is reset only by a profile with empty bind
     * info.
     */
    private var userBindInfoLoaded = false

    fun requestUserLogin() {
        if(userBindInfoLoaded) {
            return
        }
        // Without the permission, a toast is shown and authorize is never called.
        if (!AppSystemUtils.isPermissionGrantedIn(AppSystemUtils.getApplication())) {
            ToastHelper.showToast(
                AppSystemUtils.getApplication(),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            return
        }
        ComponentManager.getInstance().getAccountService().authorize(AppSystemUtils.getApplication(),
            object : AuthListener {
                override fun onSuccess(result: AuthResult?) {
                    // A null result ends the flow with a toast; only a non-null result is
                    // submitted.
                    if (result == null) {
                        ToastHelper.showToast(AppSystemUtils.getApplication(),
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    } else {
                        fetchUserInfo(AppSystemUtils.getApplication(), result)
                    }

                }
                override fun onCancel() {
                    ToastHelper.showToast(AppSystemUtils.getApplication(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }

                override fun onError(errorMsg: String?) {
                    ToastHelper.showToast(AppSystemUtils.getApplication(),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
            })
    }

    fun checkAndRefreshUserLevel() {
        DataCenter.getInstance().checkLotteryWithdraw { lotteryWithdrawId ->
            if (DataCenter.getInstance().containsLotteryMarker(lotteryWithdrawId)) {
                // Runs only when the id from checkLotteryWithdraw is a known lottery marker. Both
                // values from checkNextWithdraw are ignored, and the user mode is requested again
                // so the view gets a fresh userModeCallback.
                DataCenter.getInstance().checkNextWithdraw { _, _ -> requestUserMode() }
            }
        }
    }

    /**
     * sync user info with the auth result, refresh the profile on success
     */
    private fun fetchUserInfo(context: Context, authResult: AuthResult) {
        // The success response is not read; it only triggers refreshUserInfo(false), which skips
        // the cache and asks the account service. Failure shows a toast.
        ComponentManager.getInstance().getAccountService()
            .submitAuthResult(authResult,
                { response -> DramaHomePresenter.onLoginStateChanged(this, response) },
                { error -> DramaHomePresenter.showErrorToast(context, error) }
            )
    }


    private fun handleUserInfo(userProfile: UserProfile) {
        val bindInfo: String? = userProfile.bindInfo
        // Null or empty bind info always reports an empty string and clears the flag, so a later
        // non-empty profile is reported again.
        if (bindInfo.isNullOrEmpty()) {
            if (userBindInfoLoaded) {
                userBindInfoLoaded = false
            }

            view?.userBindInfoCallback("")
        } else if (!userBindInfoLoaded) {
            userBindInfoLoaded = true
            val ctx: String? = userProfile.nickname
            view?.userBindInfoCallback(
                if (TextUtils.isEmpty(ctx)) userProfile.fallbackName else ctx
            )
        }

    }

    /**
     * load the user profile, reading the cache first when forceRefresh is set,
     * and cache the fetched profile
     */
    fun refreshUserInfo(forceRefresh: Boolean) {
        // attempt to read user info from cache
        if(forceRefresh)  {
            // Looked up with a one-entry JSON key object; a missing or empty value, or one that
            // parses to null, falls through to the request below.
            val cachePara: String? = KeyValueCache.getValue(
                JSONObject().apply {
                    put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                })
            if (!TextUtils.isEmpty(cachePara)) {
                val userProfileCache: UserProfile? = JSON.parseObject(cachePara, UserProfile::class.java)
                if (userProfileCache != null) {
                    // view callback
                    handleUserInfo(userProfileCache)
                    return
                }
            }
        }


        // Reached when forceRefresh is false or the cache gave nothing; forceRefresh is passed on
        // to requestUserInfo as well.
        ComponentManager.getInstance().getAccountService().requestUserInfo(
            object : UserProfileCallback {
                override fun onSuccess(response: UserProfile?) {
                    // A null profile, like an error, leaves both the cache and the view unchanged.
                    if (response == null) {
                        return
                    }

                    // The stored object holds a decoded key entry plus the profile serialized with
                    // fastjson, and it is written before the view is updated.
                    KeyValueCache.putValue(JSONObject().apply {
                        put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), JSONObject(JSON.toJSONString(response)))
                    })
                    handleUserInfo(response)
                }

                override fun onError(errorMsg: String?) {
                    return
                }
            }
            , forceRefresh)

    }

    companion object {
        /**
         * handling for a successful user info sync
         */
        private fun onLoginStateChanged(presenter: DramaHomePresenter, response: JSONObject?) {
            // The response body is never read; a successful sync only triggers a profile reload.
            presenter.refreshUserInfo(false)
        }

        private fun showErrorToast(context: Context, error: VolleyError?) {
            // The error details are not shown; the toast always uses one fixed decoded message.
            ToastHelper.showToast(context, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }
}
