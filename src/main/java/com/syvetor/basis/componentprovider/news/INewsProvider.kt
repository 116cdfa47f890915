/*
 * Contract for fetching a content position's channel list and building one channel's content
 * fragment, with results delivered through callbacks.
 */
package com.syvetor.basis.componentprovider.news

import android.content.Context
import androidx.fragment.app.Fragment
import unnamed.CallbackResult
import unnamed.ChannelRequest

/**
 * 资讯内容：内容位的频道列表，与一个频道的内容页
 */
interface INewsProvider {

    fun requestChannels(context: Context?, request: ChannelRequest, callback: (List<*>?) -> CallbackResult?)

    /**
     * The callback gets the fragment and a Runnable that asks it for data.
     */
    fun loadContentFragment(
        context: Context?,
        contentPosId: String?,
        channel: String,
        needRefresh: Boolean,
        from: Int,
        callback: (Fragment, Runnable) -> CallbackResult?
    )
}
