/*
 * Contract for the business module behind the main page, fetched as an ARouter provider. Within
 * this document, LifecycleServiceImpl calls onAppInit, onVisibilityChanged and shouldSkipSplash,
 * AdProviderImpl calls isRequestBlocked, ConfigServiceImpl calls isMainFeatureEnabled, and
 * SdkServiceImpl calls initSdk during full initialization. Every caller here treats the service as
 * possibly missing.
 */
package com.syvetor.basis.componentprovider.main

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.facade.template.IProvider
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.talratra.guang.debugtools.model.DebugModel
import org.json.JSONObject
import unnamed.BooleanCallback
import unnamed.DialogConfig
import unnamed.PendingAction
import unnamed.RouteCallback
import unnamed.RouteInfo
import unnamed.TrackingRecord

/**
 * 主页面业务：由业务模块以路由服务提供，主页面在各生命周期节点调用
 */
interface IMainBusinessService : IProvider {

    /**
     * 主页面内容加载完成时交回页面
     */
    fun interface FragmentCallback {
        /**
         * Receives the fragment produced by loadMainFragment.
         */
        fun onFragmentLoaded(fragment: LayoutBaseFragment)
    }

    /**
     * ARouter calls this once when it first creates the provider.
     */
    override fun init(context: Context?)

    fun isChannelMatched(): Boolean

    fun isNewMainUi(): Boolean?

    fun isDramaChannel(): Boolean

    fun getMainPageFragmentPath(): String

    fun createFragment(routeInfo: RouteInfo?): LayoutBaseFragment?

    fun shouldShowGuide(): Boolean

    fun requestPermissionIfNeeded(callback: RouteCallback?)

    /**
     * SensorMainBusinessService flushes queued analytics events here.
     */
    fun onMainStart()

    fun onMainStop()

    fun getPendingAction(): PendingAction?

    fun scheduleMainJump(): Boolean

    fun loadMainFragment(activity: Activity?, routeInfo: RouteInfo?, listener: FragmentCallback?)

    fun shouldInterceptLaunch(): Boolean

    fun onConfigLoaded(configJSONObject: JSONObject?)

    fun isAlternateUi(): Boolean?

    fun initSdk()

    fun onMainReady(activity: Activity?)

    fun applyDialogConfig(config: DialogConfig?)

    fun getLaunchCallback(): BooleanCallback<Boolean>?

    fun onSplashActivityResult(requestCode: Int, resultCode: Int, data: Intent?)

    /**
     * ConfigServiceImpl reports ads as enabled only when this returns true.
     */
    fun isMainFeatureEnabled(): Boolean

    fun getTrackingRecord(): TrackingRecord?

    fun getDebugModel(): DebugModel?

    /**
     * 为 true 时该请求（广告位）不加载
     */
    fun isRequestBlocked(requestTag: String?): Boolean

    /**
     * LifecycleServiceImpl passes true on foreground and false on background.
     */
    fun onVisibilityChanged(show: Boolean)

    fun onActivityResumed(activity: Activity?)

    fun onMainCreated(activity: Activity?, savedInstanceState: Bundle?)

    fun applyTransparentStatusBar(activity: Activity)

    fun hideStatusBar(activity: Activity)

    fun runWithActivity(activity: Activity, runnable: Runnable)

    fun prepareFirstLaunch(activity: Activity?, run: Runnable?, secondRunnable: Runnable?)

    fun onMainIntent(activity: Activity?, intent: Intent?)

    fun postPendingUrl(activity: Activity?)

    fun updateComplianceState(json: JSONObject?)

    fun updateUserGroup(json: JSONObject?)

    /**
     * LifecycleServiceImpl treats an absent service as if this had returned true.
     */
    fun shouldSkipSplash(): Boolean

    fun resetTracker()

    fun onMainActivityResult(requestCode: Int, resultCode: Int, data: Intent?)

    /**
     * Called from LifecycleServiceImpl.start after SessionManager is marked initialized.
     */
    fun onAppInit()

    fun shouldDelayInit(): Boolean
}
