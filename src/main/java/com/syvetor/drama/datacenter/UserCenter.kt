/*
 * Provides one lazily created shared instance that loads the user profile, either from a key-value
 * cache or from the account service. The login flow first checks a permission and asks the account
 * service to authorize. It then submits the authorization result and calls loadUserInfo with
 * caching off, so the profile is fetched fresh and written back to the cache. Profiles move as
 * JSON: fastjson parses a cached string into UserProfile and turns a fetched profile into an
 * org.json object before it is stored.
 */
package com.syvetor.drama.datacenter

import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.syvetor.basis.componentprovider.ComponentManager
import org.json.JSONObject
import unnamed.AppSystemUtils
import unnamed.AuthListener
import unnamed.AuthResult
import unnamed.KeyValueCache
import unnamed.UserProfileCallback
import unnamed.StringDecoder
import unnamed.ToastHelper
import unnamed.UserProfile

class UserCenter {

    companion object {
        const val MODE_CACHED = 1
        const val MODE_NETWORK = 2
        private val cacheKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        private const val CACHE_EXPIRE_MS = 10 * 60 * 1000L
        private const val TIMEOUT_MS = 30 * 1000L
        private const val MAX_TIME = Long.MAX_VALUE
        private const val MIN_TIME = Long.MIN_VALUE

        /**
         * lazy with its default synchronized mode builds a single UserCenter on first access. Both
         * instance and getInstance read that one value; the JvmName stops the property getter from
         * clashing with getInstance on the JVM.
         */
        private val dataCenterHolder = lazy { UserCenter() }

        val instance: UserCenter
            @JvmName("instanceValue") get() = resolveInstance()

        fun getInstance(): UserCenter = resolveInstance()

        private fun resolveInstance(): UserCenter {
            return dataCenterHolder.value
        }
    }

    /**
     * With useCache true, a non-empty cached string short-circuits: it is parsed and handed to the
     * callback without any network request. An empty or missing value falls through to the account
     * service, which also receives useCache.
     */
    fun loadUserInfo(useCache: Boolean, callback: ((UserProfile?) -> Unit)?) {
        if (useCache) {
            val options = JSONObject()
            options.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            val cached = KeyValueCache.getValue(options)
            if (!TextUtils.isEmpty(cached)) {
                val profile = JSON.parseObject(cached, UserProfile::class.java)
                callback?.invoke(profile)
                return
            }
        }
        ComponentManager.getInstance().getAccountService().requestUserInfo(object : UserProfileCallback {
            override fun onSuccess(profile: UserProfile?) {
                // A null profile returns here, so nothing is cached and the callback is not
                // called.
                if (profile == null) return
                val options = JSONObject()
                options.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                // The profile goes through a fastjson string into an org.json JSONObject so it can
                // be nested inside the options passed to KeyValueCache.putValue.
                options.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), JSONObject(JSON.toJSONString(profile)))
                KeyValueCache.putValue(options)
                callback?.invoke(profile)
            }

            override fun onError(errorMessage: String?) {

            }

        }, useCache)
    }

    fun loadUserInfoAfterLogin(callback: ((UserProfile?) -> Unit)?) {
        // Without the permission, only a toast is shown and the callback is not invoked.
        if (!AppSystemUtils.isPermissionGrantedIn(AppSystemUtils.getApplication())) {
            ToastHelper.show(AppSystemUtils.getApplication(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            return
        }
        ComponentManager.getInstance().getAccountService().authorize(AppSystemUtils.getApplication(), object : AuthListener{
            override fun onSuccess(result: AuthResult?) {
                if (result == null) {
                    ToastHelper.show(AppSystemUtils.getApplication(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    return
                }
                ComponentManager.getInstance().getAccountService().submitAuthResult(result, {
                    // Once the result is accepted, the profile is fetched with useCache false,
                    // which also refreshes the cached copy.
                    loadUserInfo(false, callback)
                }, {
                    ToastHelper.show(AppSystemUtils.getApplication(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                })
            }

            // Cancel and error both pass null to the callback, while a null result or a failed
            // submit only shows a toast.
            override fun onCancel() {
                ToastHelper.show(AppSystemUtils.getApplication(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                callback?.invoke(null)
            }

            override fun onError(errorMessage: String?) {
                ToastHelper.show(AppSystemUtils.getApplication(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                callback?.invoke(null)
            }
        })
    }
}
