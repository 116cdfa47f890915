/*
 * Process-wide service locator reached through getInstance, which returns one lazily created
 * instance. Services implemented in this library are built on first request and get their
 * dependencies as lambdas, so a dependency is looked up only when its lambda is invoked and the
 * order in which services are created does not matter. Business-module services come from ARouter
 * by path through provider, which caches an instance once found and returns null when the route
 * yields nothing of the expected type. The typed third-party getters cast the SDK service to one
 * of its nested interfaces.
 */
package com.syvetor.basis.componentprovider

import android.app.Application
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.Utils
import com.syvetor.basis.componentprovider.account.AccountServiceImpl
import com.syvetor.basis.componentprovider.account.IAccountService
import com.syvetor.basis.componentprovider.account.IUserComponent
import com.syvetor.basis.componentprovider.ad.AdProviderImpl
import com.syvetor.basis.componentprovider.ad.IAdProvider
import com.syvetor.basis.componentprovider.base.BaseServiceImpl
import com.syvetor.basis.componentprovider.base.IBaseService
import com.syvetor.basis.componentprovider.basis.IBasisProvider
import com.syvetor.basis.componentprovider.config.ConfigServiceImpl
import com.syvetor.basis.componentprovider.config.IConfigService
import com.syvetor.basis.componentprovider.device.DeviceProviderImpl
import com.syvetor.basis.componentprovider.device.IDeviceProvider
import com.syvetor.basis.componentprovider.drama.IDramaConfig
import com.syvetor.basis.componentprovider.lifecycle.ILifecycleService
import com.syvetor.basis.componentprovider.lifecycle.LifecycleServiceImpl
import com.syvetor.basis.componentprovider.main.IMainBusinessService
import com.syvetor.basis.componentprovider.main.IMainService
import com.syvetor.basis.componentprovider.main.MainServiceImpl
import com.syvetor.basis.componentprovider.news.INewsProvider
import com.syvetor.basis.componentprovider.news.NewsProviderImpl
import com.syvetor.basis.componentprovider.plugin.IPluginService
import com.syvetor.basis.componentprovider.push.IPushService
import com.syvetor.basis.componentprovider.registry.IRegistry
import com.syvetor.basis.componentprovider.registry.RegistryImpl
import com.syvetor.basis.componentprovider.sdk.ISdkService
import com.syvetor.basis.componentprovider.sdk.SdkServiceImpl
import com.syvetor.basis.componentprovider.stat.IStatService
import com.syvetor.basis.componentprovider.stat.StatServiceImpl
import com.syvetor.basis.componentprovider.sync.ISyncService
import com.syvetor.basis.componentprovider.sync.SyncServiceImpl
import com.syvetor.basis.componentprovider.syh.ISyhInnerBuyService
import com.syvetor.basis.componentprovider.syh.ISyhService
import com.syvetor.basis.componentprovider.syh.SyhInnerBuyServiceImpl
import com.syvetor.basis.componentprovider.syh.SyhServiceImpl
import com.syvetor.basis.componentprovider.thread.IThreadProvider
import com.syvetor.basis.componentprovider.thridggsdk.IThirdGGSdkService
import com.syvetor.basis.componentprovider.tool.IToolService
import com.syvetor.basis.componentprovider.web.IWebBusinessService
import unnamed.AppSystemUtils
import unnamed.ClassMappingRegistrar
import unnamed.ClassRegistry
import unnamed.ModuleRegistry
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * 组件中心：一个进程一个，按需创建并交出各项服务。
 * 业务模块的服务（主页面、网页、内容 SDK）由路由表按路径给出，其余由本库实现。
 */
class ComponentManager private constructor() {

    companion object {
        const val PATH_MAIN_BUSINESS = "/main_business/service/main"
        const val PATH_WEB_BUSINESS = "/web_business/service/main"
        const val PATH_THIRD_SDK = "/thridAd/provider/thridAdSdk"

        /**
         * Kotlin lazy is synchronized by default, so concurrent first calls share one instance.
         */
        private val holder by lazy { ComponentManager() }

        @JvmStatic
        fun getInstance(): ComponentManager = holder
    }

    /**
     * Read fresh on each access rather than stored; the services below receive it when first
     * built.
     */
    private val app: Application
        get() = AppSystemUtils.getApplication()

    /**
     * Cache of route-found services keyed by path; also the lock that serializes provider.
     */
    private val providers = HashMap<String, Any>()

    /**
     * A cached pool reuses idle threads and creates new ones as tasks arrive.
     */
    private val threadPool: ExecutorService by lazy { Executors.newCachedThreadPool() }

    private val mainServiceImpl: IMainService by lazy { MainServiceImpl() }
    private val accountServiceImpl by lazy { AccountServiceImpl() }
    /**
     * The account service and the two SDK services are passed as lambdas, so building this one
     * neither builds nor looks them up.
     */
    private val baseServiceImpl by lazy {
        BaseServiceImpl(app, { accountServiceImpl }, { getSdkService() }, { getThirdGGSdkService() })
    }
    private val sdkServiceImpl: ISdkService by lazy {
        SdkServiceImpl({ getThirdGGSdkService() }, { getMainBusinessService() })
    }
    private val syhServiceImpl: ISyhService by lazy { SyhServiceImpl() }
    /**
     * The user id is read each time the lambda is invoked, not once at creation.
     */
    private val syhInnerBuyServiceImpl: ISyhInnerBuyService by lazy { SyhInnerBuyServiceImpl(app) { accountServiceImpl.getUserId() } }
    private val deviceProviderImpl: IDeviceProvider by lazy { DeviceProviderImpl(app) }
    private val statServiceImpl: IStatService by lazy { StatServiceImpl { accountServiceImpl } }
    private val configServiceImpl: IConfigService by lazy {
        ConfigServiceImpl(app, { getMainBusinessService() }, { getThirdGGSdkService() })
    }
    private val lifecycleServiceImpl: ILifecycleService by lazy { LifecycleServiceImpl { getMainBusinessService() } }
    private val syncServiceImpl: ISyncService by lazy { SyncServiceImpl() }
    private val adProviderImpl: IAdProvider by lazy { AdProviderImpl { getMainBusinessService() } }
    private val registryImpl: IRegistry by lazy { RegistryImpl() }
    /**
     * Compiles only because every member of the interface has a default, so this object adds no
     * behavior.
     */
    private val pushServiceImpl: IPushService by lazy { object : IPushService {} }
    private val newsProviderImpl: INewsProvider by lazy { NewsProviderImpl() }

    /**
     * 路由表登记的服务，找不到（路由未初始化或未登记）时为空，找到后缓存
     */
    private fun <T> provider(path: String, type: Class<T>): T? {
        synchronized(providers) {
            // A cache hit returns without touching ARouter; a path is cached only after passing
            // the type check below.
            providers[path]?.let { return type.cast(it) }
            val found = try {
                // Any exception during lookup is treated as not found.
                ARouter.getInstance().build(path).navigation()
            } catch (e: Exception) {
                null
            }
            // isInstance is false for null, so a missing route and a wrong type both return null
            // without caching, and the next call looks the path up again.
            if (!type.isInstance(found)) {
                return null
            }
            // found is non-null here because the isInstance check passed.
            providers[path] = found!!
            return type.cast(found)
        }
    }

    fun getMainBusinessService(): IMainBusinessService? =
        provider(PATH_MAIN_BUSINESS, IMainBusinessService::class.java)

    fun getWebBusinessService(): IWebBusinessService? =
        provider(PATH_WEB_BUSINESS, IWebBusinessService::class.java)

    fun getThirdGGSdkService(): IThirdGGSdkService? =
        provider(PATH_THIRD_SDK, IThirdGGSdkService::class.java)

    /**
     * This getter and the three below cast the looked-up service, so a null result or one lacking
     * the nested interface throws instead of returning null.
     */
    fun getDrawService(): IThirdGGSdkService.DrawService =
        getThirdGGSdkService() as IThirdGGSdkService.DrawService

    fun getContentProvider(): IThirdGGSdkService.NewsService =
        getThirdGGSdkService() as IThirdGGSdkService.NewsService

    fun getDramaKSService(): IThirdGGSdkService.DramaKSService =
        getThirdGGSdkService() as IThirdGGSdkService.DramaKSService

    fun getDramaService(): IThirdGGSdkService.DramaService =
        getThirdGGSdkService() as IThirdGGSdkService.DramaService

    fun getNewsProvider(): INewsProvider = newsProviderImpl

    fun getMainService(): IMainService = mainServiceImpl

    /**
     * Each call returns a new thin wrapper, and every wrapper submits to the same thread pool.
     */
    fun getThreadProvider(): IThreadProvider = IThreadProvider { threadPool.execute(it) }

    fun getSdkService(): ISdkService = sdkServiceImpl

    fun getSyhService(): ISyhService = syhServiceImpl

    fun getSyhInnerBuyService(): ISyhInnerBuyService = syhInnerBuyServiceImpl

    /**
     * baseServiceImpl also backs dramaConfig and getBaseService, so these three share one object
     * and its state.
     */
    fun getBasisProvider(): IBasisProvider = baseServiceImpl

    val dramaConfig: IDramaConfig
        get() = baseServiceImpl

    fun getBaseService(): IBaseService = baseServiceImpl

    fun getAccountService(): IAccountService = accountServiceImpl

    /**
     * The same object as getAccountService, seen through the session interface.
     */
    val userComponent: IUserComponent
        get() = accountServiceImpl

    fun getDeviceProvider(): IDeviceProvider = deviceProviderImpl

    fun getStatService(): IStatService = statServiceImpl

    fun getConfigService(): IConfigService = configServiceImpl

    fun getLifecycleService(): ILifecycleService = lifecycleServiceImpl

    fun getSyncService(): ISyncService = syncServiceImpl

    fun getAdProvider(): IAdProvider = adProviderImpl

    fun getPushService(): IPushService = pushServiceImpl

    /**
     * Each call returns a new wrapper that passes its argument to Utils.init.
     */
    fun getToolService(): IToolService = IToolService { Utils.init(it) }

    /**
     * Each invocation runs the two class registrations and then module initialization with the
     * application, in that order.
     */
    fun getPluginService(): IPluginService = IPluginService {
        ClassRegistry.registerAll()
        ClassMappingRegistrar.registerAll()
        ModuleRegistry.initModules(app)
    }

    fun getRegistry(): IRegistry = registryImpl

    /**
     * 登记内容提供方
     */
    fun register(registry: IRegistry, sourceId: Int) {
        // Forwards to the registry passed in, not to registryImpl.
        registry.register(sourceId)
    }
}
