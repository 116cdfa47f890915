/*
 * Routes both requests through one helper, which asks the content SDK to prepare a content
 * position. The helper reports either a loader with its channel names, or two nulls on error.
 * requestChannels uses only the channel list and loadContentFragment uses only the loader; the
 * CallbackResult values the callbacks return are ignored.
 */
package com.syvetor.basis.componentprovider.news

import android.content.Context
import androidx.fragment.app.Fragment
import unnamed.AdConfig5
import unnamed.AppSystemUtils
import unnamed.CallbackResult
import unnamed.ChannelRequest
import unnamed.ContentLoadListener
import unnamed.ContentLoader
import unnamed.ContentSource
import unnamed.SdkInitializer

/**
 * 由内容 SDK 取内容位的配置：配置里的频道交给标签页，频道的内容页交给频道页
 */
internal class NewsProviderImpl : INewsProvider {

    override fun requestChannels(context: Context?, request: ChannelRequest, callback: (List<*>?) -> CallbackResult?) {
        // On a load error the callback receives null.
        load(context, request.key) { _, channels -> callback(channels) }
    }

    override fun loadContentFragment(
        context: Context?,
        contentPosId: String?,
        channel: String,
        needRefresh: Boolean,
        from: Int,
        callback: (Fragment, Runnable) -> CallbackResult?
    ) {
        load(context, contentPosId) { loader, _ ->
            val fragment = loader?.createFragment(channel) ?: return@load
            // The Runnable requests data only when the fragment is a ContentSource; otherwise it
            // does nothing.
            callback(fragment, Runnable { (fragment as? ContentSource)?.requestData() })
        }
    }

    private fun load(context: Context?, contentPosId: String?, onResult: (ContentLoader?, List<String>?) -> Unit) {
        val settings = AdConfig5.createBuilder(contentPosId)
            .setPlacement(object : ContentLoadListener {
                override fun onLoaded(loader: ContentLoader, channelArrays: List<String>?) {
                    onResult(loader, channelArrays)
                }

                override fun onLoadedError(msg: String?) {
                    onResult(null, null)
                }
            })
            .build()
        // A null context falls back to the application.
        SdkInitializer.getConfig().onAdPrepared(context ?: AppSystemUtils.getApplication(), settings)
    }
}
