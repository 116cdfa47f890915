/*
 * Registers session activity callbacks once and forwards initialization and visibility changes to
 * the main business service. It also derives the launcher activity's short class name from the
 * application stored by register, so that method returns null until register has run.
 */
package com.syvetor.basis.componentprovider.lifecycle

import android.app.Application
import com.syvetor.basis.componentprovider.main.IMainBusinessService
import unnamed.SessionLifecycleCallbacks
import unnamed.SessionManager

/**
 * 前后台切换交给主页面业务；页面生命周期交给会话统计
 */
internal class LifecycleServiceImpl(
    private val mainBusiness: () -> IMainBusinessService?
) : ILifecycleService {
    private var app: Application? = null
    private var registered = false

    /**
     * The stored application is replaced on each call, but the callbacks are registered only on
     * the first.
     */
    override fun register(app: Application) {
        this.app = app
        if (!registered) {
            registered = true
            app.registerActivityLifecycleCallbacks(SessionLifecycleCallbacks())
        }
    }

    override fun start() {
        SessionManager.getInstance().markInitialized()
        mainBusiness()?.onAppInit()
    }

    /**
     * With no main business service this answers true.
     */
    override fun isNavigationBlocked(): Boolean = mainBusiness()?.shouldSkipSplash() ?: true

    override fun onAppForeground() {
        mainBusiness()?.onVisibilityChanged(true)
    }

    override fun onAppBackground() {
        mainBusiness()?.onVisibilityChanged(false)
    }

    override fun getExemptActivityName(): String? {
        // Null before register, or when the package has no launch intent.
        val app = app ?: return null
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)?.component?.className
            ?: return null
        val prefix = app.packageName + "."
        // For package "a.b", launcher "a.b.Splash" gives "Splash"; a launcher class outside that
        // prefix is returned whole.
        return if (launcher.startsWith(prefix)) launcher.substring(prefix.length) else launcher
    }
}
