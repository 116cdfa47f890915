package com.syvetor.basis.componentprovider.config

/**
 * 远程配置与开关
 */
interface IConfigService {

    /**
     * 重新拉取服务端地址配置
     */
    fun refresh()

    /**
     * 下发的开关：名单中本机装有的一项为开
     */
    fun isEnabled(key: String?): Boolean

    /**
     * 总开关：下发的名单选中了一项为开；未选中为 null
     */
    fun getRemoteSwitch(): Boolean?

    /**
     * 调试包中手动指定的测试环境；未指定为 null
     */
    fun getDevEnvironmentOverride(): Boolean?

    /**
     * 广告展示失败时表示“稍后重试展示”的错误码
     */
    fun getRetryCode(): Int

    /**
     * 广告总开关
     */
    fun isAdEnabled(): Boolean

    /**
     * 内容视频模块是否可用
     */
    fun isVideoModuleEnabled(): Boolean
}
