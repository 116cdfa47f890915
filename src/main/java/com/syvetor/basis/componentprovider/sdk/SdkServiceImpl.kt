/*
 * Tracks whether full initialization has happened and queues readiness waiters until it does. In
 * pre-init mode, init(app, config) delegates to preInit. Otherwise it runs the SDK's own setup
 * once, then the third-party and business hooks, then sets ready and posts every queued waiter to
 * the main thread. The pending list is the lock shared with the waiting init(context, onReady).
 */
package com.syvetor.basis.componentprovider.sdk

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.syvetor.basis.componentprovider.main.IMainBusinessService
import com.syvetor.basis.componentprovider.thridggsdk.IThirdGGSdkService
import unnamed.AdConfig4
import unnamed.AdReporter
import unnamed.AppConstants6
import unnamed.AppSdk
import unnamed.BlackBoxHelper
import unnamed.ConfigService
import unnamed.LaunchConfig
import unnamed.SdkFactory
import unnamed.SdkInitializer
import unnamed.WorkScheduler

/**
 * 正式初始化时登记内容 SDK 服务并初始化内容 SDK 与业务 SDK，然后通知等待者
 */
internal class SdkServiceImpl(
    private val thirdSdk: () -> IThirdGGSdkService?,
    private val mainBusiness: () -> IMainBusinessService?
) : ISdkService {
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Waiters queued before ready; guarded by synchronizing on the list itself.
     */
    private val pending = mutableListOf<() -> Unit>()

    /**
     * Volatile so isReady can read it without the lock.
     */
    @Volatile
    private var ready = false
    private var preInitMode = false
    private var launchConfig: LaunchConfig? = null
    private var testDeviceId: String? = null

    override fun setPreInitMode(app: Application, preInit: Boolean) {
        preInitMode = preInit
    }

    override fun preInit(app: Application, launchConfig: LaunchConfig) {
        this.launchConfig = launchConfig
        // 把宿主知道的设置（启动页、应用名）交给广告 SDK
        AppSdk.init(app, AdConfig4().apply {
            setLaunchActivity(launchConfig.mainActivity)
            setAppName(AppConstants6.APP_NAME)
        })
    }

    override fun init(app: Application, launchConfig: LaunchConfig) {
        // In pre-init mode ready stays false, so waiters keep waiting.
        if (preInitMode) {
            preInit(app, launchConfig)
            return
        }
        this.launchConfig = launchConfig
        // Runs only while not yet ready, so a repeated call skips this block; the steps after it
        // run on every call.
        if (!ready) {
            // SDK 自身的部分：设备风险、设备标识（会话的触发 3、4）、数盟账号、状态报告与广告位预加载
            BlackBoxHelper.initialize(app)
            WorkScheduler.getInstance(app).requestDeviceId(app, null)
            // With no config from AppSdk, the factory init, status report and preload are skipped,
            // yet ready still becomes true.
            AppSdk.getConfig()?.let {
                SdkFactory.getInstance().init(app, it)
                AdReporter.reportStatus(it)
                ConfigService.getInstance().startPreloadAll()
            }
        }
        thirdSdk()?.let {
            // registerProvider runs before initContentSdk.
            it.registerProvider()
            it.initContentSdk(app)
        }
        mainBusiness()?.initSdk()
        val waiting: List<() -> Unit>
        // Setting ready and draining the list under the same lock as the waiter check means each
        // waiter is either queued and drained here or sees ready as true; none is lost.
        synchronized(pending) {
            ready = true
            waiting = pending.toList()
            pending.clear()
        }
        // Posted outside the lock, so waiters run later on the main thread rather than inside
        // init.
        waiting.forEach { handler.post(it) }
    }

    override fun setTestDeviceId(deviceId: String?) {
        testDeviceId = deviceId
    }

    override fun getSDKVersionCode(): Int = SdkInitializer.getSdkVersionCode()

    override fun getSDKVersionName(): String = SdkInitializer.getSdkText()

    override fun isReady(): Boolean = ready

    override fun init(context: Context, onReady: () -> Unit) {
        synchronized(pending) {
            if (!ready) {
                pending.add(onReady)
                return
            }
        }
        // Even when already ready, onReady is posted to the main thread, not run inline.
        handler.post(onReady)
    }
}
