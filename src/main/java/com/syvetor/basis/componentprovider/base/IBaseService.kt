/*
 * Contract for the app's user id, channel, account preload, app info JSON and SDK version string.
 */
package com.syvetor.basis.componentprovider.base

import org.json.JSONObject

/**
 * 应用基础信息
 */
interface IBaseService {

    fun getUserId(): String?

    /**
     * 投放渠道
     */
    fun getActivityChannel(): String

    /**
     * 预读本地缓存的账号数据
     */
    fun preload()

    /**
     * 包名、版本与渠道
     */
    fun getAppInfo(): JSONObject

    /**
     * 各 SDK 版本
     */
    fun getComponentInfo(): String
}
