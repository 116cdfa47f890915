/*
 * Contract for building ad loaders, showing a loaded ad, checking whether an ad source may load,
 * and building feed ad components.
 */
package com.syvetor.basis.componentprovider.ad

import android.app.Activity
import org.json.JSONObject
import unnamed.AdListener4
import unnamed.AdLoader3
import unnamed.AdRequest2
import unnamed.AdRequestParams
import unnamed.FeedAdComponent

/**
 * 广告加载器的创建与展示
 */
interface IAdProvider {

    fun createAdLoader(request: AdRequest2): AdLoader3

    /**
     * The listener may be null, in which case the loader gets none.
     */
    fun createAdLoader(request: AdRequest2, listener: AdListener4?): AdLoader3

    /**
     * 广告源是否可用
     */
    fun isSourceEnabled(source: String?): Boolean

    fun showAd(activity: Activity, params: JSONObject?, loader: AdLoader3)

    fun createFeedAd(params: AdRequestParams): FeedAdComponent
}
