/*
 * Contract for two-stage SDK setup, SDK version lookup, test device id, and waiting until full
 * initialization is done.
 */
package com.syvetor.basis.componentprovider.sdk

import android.app.Application
import android.content.Context
import unnamed.LaunchConfig

/**
 * 广告与内容 SDK 的初始化：隐私同意前预初始化，同意后正式初始化
 */
interface ISdkService {

    /**
     * When preInit is true, later full init calls perform only preInit.
     */
    fun setPreInitMode(app: Application, preInit: Boolean)

    fun preInit(app: Application, launchConfig: LaunchConfig)

    fun init(app: Application, launchConfig: LaunchConfig)

    fun setTestDeviceId(deviceId: String?)

    fun getSDKVersionCode(): Int

    fun getSDKVersionName(): String

    /**
     * 是否已正式初始化
     */
    fun isReady(): Boolean

    /**
     * 正式初始化完成后在主线程执行 onReady（已完成则立即执行）
     */
    fun init(context: Context, onReady: () -> Unit)
}
