package com.syvetor.basis.componentprovider.config

import android.app.Application
import com.syvetor.basis.componentprovider.main.IMainBusinessService
import com.syvetor.basis.componentprovider.thridggsdk.IThirdGGSdkService
import unnamed.ConfigLoader
import unnamed.DebugConfig
import unnamed.MediaStoreConfig

/**
 * 远程配置：服务端地址由配置加载器拉取；本包没有下发的开关，按未下发处理
 */
internal class ConfigServiceImpl(
    private val app: Application,
    private val mainBusiness: () -> IMainBusinessService?,
    private val thirdSdk: () -> IThirdGGSdkService?
) : IConfigService {

    override fun refresh() {
        ConfigLoader.getInstance().loadConfig(app) { }
    }

    override fun isEnabled(key: String?): Boolean = false

    override fun getRemoteSwitch(): Boolean? = null

    override fun getDevEnvironmentOverride(): Boolean? {
        if (!DebugConfig.isDebug()) {
            return null
        }
        return MediaStoreConfig.getInstance().getProperty(KEY_DEV_ENVIRONMENT, null)?.toBoolean()
    }

    override fun getRetryCode(): Int = AD_SHOW_NOT_READY

    override fun isAdEnabled(): Boolean = mainBusiness()?.isMainFeatureEnabled() ?: false

    override fun isVideoModuleEnabled(): Boolean = thirdSdk() != null

    private companion object {
        const val KEY_DEV_ENVIRONMENT = "debug_dev_environment"

        /**
         * 广告尚未就绪时展示失败的状态码
         */
        const val AD_SHOW_NOT_READY = 509
    }
}
