/*
 * Contract for analytics: setup reporting, counting a launch, reporting the current user and
 * sending named events.
 */
package com.syvetor.basis.componentprovider.stat

import android.app.Application
import org.json.JSONObject

/**
 * 统计
 */
interface IStatService {

    /**
     * 统计 SDK 就绪后上报安装与设备属性
     */
    fun init(app: Application)

    /**
     * 记一次启动（每个进程一次）
     */
    fun openApp()

    /**
     * 上报当前用户
     */
    fun reportUserState()

    fun trackEvent(eventName: String, data: JSONObject?)
}
