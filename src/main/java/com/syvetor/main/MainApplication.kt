package com.syvetor.main

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.util.Log
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import androidx.startup.Initializer
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.basis.componentprovider.ComponentManager
import unnamed.AppHolder
import unnamed.AppInitializer2
import unnamed.ApplicationHolder
import unnamed.DebugInfoProvider
import unnamed.LaunchConfig
import unnamed.ModuleRegistry
import unnamed.ReportConfig
import unnamed.SdkConstants2

/**
 * The app: hands itself to the module, registers the route tables that the build generates, and runs the
 * module's own start-up code; the rest of the start waits for the agreement that AppInitializer3 reports.
 */
class MainApplication : Application() {

    companion object {
        const val TAG = "MainApplication"

        /** The route tables that ARouter's compiler writes for this module ("drama") and for ARouter itself. */
        private val ROUTE_TABLES = listOf("drama", "arouterapi").flatMap { module ->
            listOf("Root", "Providers", "Interceptors").map { "com.alibaba.android.arouter.routes.ARouter$$$it$$$module" }
        }
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        AppHolder.getInstance().setApplication(this)
        // the module that the statistics queue and the log writer ask for as the application's holder
        ModuleRegistry.register(ApplicationHolder::class.java.canonicalName, DebugInfoProvider::class.java)
    }

    override fun onCreate() {
        super.onCreate()
        runStartupInitializers()
        step("routes") {
            registerRoutes()
            ARouter.init(this)
        }
        val starter = AppInitializer2.getInstance()
        step("startup") { starter.onStartup() }
        step("attach") { starter.attach(LaunchConfig()) }
        step("modules") { ComponentManager.getInstance().getPluginService().load() }
        step("crash report") { ReportConfig().init(this) }
        step("agreement") {
            ModuleRegistry.getModule(SdkConstants2::class.java)?.let {
                it.reset(this)
                it.queryAgreement { agreed -> if (agreed == true) step("start") { starter.start() } }
            }
        }
        step("content sdk") { ComponentManager.getInstance().getThirdGGSdkService()?.initContentSdk(this) }
    }

    /**
     * One step of the start. The module's code names its services, keys and system services by hidden strings,
     * which are empty here: a step that stops at one is logged, and the app comes up with the others.
     */
    private fun step(name: String, block: () -> Unit) {
        try {
            block()
        } catch (e: RuntimeException) {
            Log.w(TAG, "start step '$name' stopped", e)
        }
    }

    /**
     * What the platform does on a device before onCreate, through androidx.startup's provider: each initializer that
     * the manifest names on InitializationProvider runs, once (AppInitializer keeps what it has run).
     */
    private fun runStartupInitializers() {
        val provider = ComponentName(this, InitializationProvider::class.java)
        val names = packageManager.getProviderInfo(provider, PackageManager.GET_META_DATA).metaData ?: return
        for (name in names.keySet().filter { names.getString(it) == "androidx.startup" }) {
            @Suppress("UNCHECKED_CAST")
            step(name) { AppInitializer.getInstance(this).initializeComponent(Class.forName(name) as Class<out Initializer<Any>>) }
        }
    }

    /**
     * What ARouter's register plugin does in an Android build: the tables are named, not found by scanning dex
     * files, which the JVM does not have.
     */
    private fun registerRoutes() {
        val register = LogisticsCenter::class.java.getDeclaredMethod("register", String::class.java)
        register.isAccessible = true
        for (name in ROUTE_TABLES) {
            try {
                Class.forName(name)
            } catch (e: ClassNotFoundException) {
                continue
            }
            register.invoke(null, name)
        }
    }
}
