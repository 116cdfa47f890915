package com.syvetor.basis.componentprovider.drama

/**
 * 短剧页面配置
 */
fun interface IDramaConfig {
    /**
     * 首页列表末尾是否显示备案号
     */
    fun isCaseNumberEnabled(): Boolean
}
