/*
 * Answers remote and local switches from state held elsewhere: lists stored by ConfigLoader, a
 * debug property in MediaStoreConfig, and whether the main business and third-party SDK services
 * exist. refresh only starts a load; the switches see its result once ConfigLoader has stored it.
 */
package com.syvetor.basis.componentprovider.config

import android.app.Application
import com.syvetor.basis.componentprovider.main.IMainBusinessService
import com.syvetor.basis.componentprovider.thridggsdk.IThirdGGSdkService
import unnamed.ConfigLoader
import unnamed.DebugConfig
import unnamed.MediaStoreConfig
import unnamed.StringDecoder

/**
 * 远程配置：服务端的名单由配置加载器拉取，开关按它存下的结果回答
 */
internal class ConfigServiceImpl(
    private val app: Application,
    private val mainBusiness: () -> IMainBusinessService?,
    private val thirdSdk: () -> IThirdGGSdkService?
) : IConfigService {

    override fun refresh() {
        // The completion callback is empty; results are read later through ConfigLoader.
        ConfigLoader.getInstance().loadConfig(app) { }
    }

    /**
     * True only when the key appears in ConfigLoader's validHosts.
     */
    override fun isEnabled(key: String?): Boolean = ConfigLoader.getInstance().validHosts.contains(key)

    /**
     * Gives true when a URL is selected and null otherwise; it never gives false.
     */
    override fun getRemoteSwitch(): Boolean? = ConfigLoader.getInstance().selectedUrl?.let { true }

    override fun getDevEnvironmentOverride(): Boolean? {
        if (!DebugConfig.isDebug()) {
            return null
        }
        // Non-debug builds always get null. In debug builds, a stored "true" in any letter case
        // gives true, any other stored text gives false, and a missing value gives null.
        return MediaStoreConfig.getInstance().getProperty(KEY_DEV_ENVIRONMENT, null)?.toBoolean()
    }

    override fun getRetryCode(): Int = AD_SHOW_NOT_READY

    /**
     * False when the main business service is absent.
     */
    override fun isAdEnabled(): Boolean = mainBusiness()?.isMainFeatureEnabled() ?: false

    override fun isVideoModuleEnabled(): Boolean = thirdSdk() != null

    private companion object {
        // 调试页的开关（DramaDebug.saveDebugSwitch）写在这个键下
        val KEY_DEV_ENVIRONMENT: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        /**
         * 广告尚未就绪时展示失败的状态码
         */
        const val AD_SHOW_NOT_READY = 509
    }
}
