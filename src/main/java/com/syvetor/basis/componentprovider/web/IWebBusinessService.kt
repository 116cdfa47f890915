/*
 * ARouter provider that hands out the WebInterface object injected into web pages; as an
 * IProvider, init receives a possibly null Context when the provider is created.
 */
package com.syvetor.basis.componentprovider.web

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider
import unnamed.WebInterface

/**
 * 网页业务：给出注入网页的 JS 接口
 */
interface IWebBusinessService : IProvider {

    override fun init(context: Context?)

    fun getWebInterface(): WebInterface
}
