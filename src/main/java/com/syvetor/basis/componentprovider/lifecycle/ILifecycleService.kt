/*
 * Contract for registering activity callbacks, starting business modules, reporting foreground and
 * background changes, and naming the launcher activity exempt from counting.
 */
package com.syvetor.basis.componentprovider.lifecycle

import android.app.Application

/**
 * 应用前后台与页面生命周期
 */
interface ILifecycleService {

    fun register(app: Application)

    /**
     * SDK 正式初始化后启动业务模块
     */
    fun start()

    /**
     * 回到前台时是否不再跳转开屏
     */
    fun isNavigationBlocked(): Boolean

    fun onAppForeground()

    fun onAppBackground()

    /**
     * 不参与前后台统计的页面（启动页）的类名
     */
    fun getExemptActivityName(): String?
}
