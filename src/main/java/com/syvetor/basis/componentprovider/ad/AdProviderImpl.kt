/*
 * Creates ad loaders and feed ad components, shows ads, and decides whether an ad source may load.
 * The main business service is looked up through the supplied function on every check, so it may
 * be absent at any call.
 */
package com.syvetor.basis.componentprovider.ad

import android.app.Activity
import com.syvetor.basis.componentprovider.main.IMainBusinessService
import org.json.JSONObject
import unnamed.AdListener4
import unnamed.AdLoader3
import unnamed.AdRequest2
import unnamed.AdRequestParams
import unnamed.AdWrapperController
import unnamed.FeedAdComponent

/**
 * 每个广告请求由一个广告包装控制器加载与展示
 */
internal class AdProviderImpl(private val mainBusiness: () -> IMainBusinessService?) : IAdProvider {

    override fun createAdLoader(request: AdRequest2): AdLoader3 = AdWrapperController(request)

    /**
     * A new controller is built on each call; a null listener leaves the loader with none
     * attached.
     */
    override fun createAdLoader(request: AdRequest2, listener: AdListener4?): AdLoader3 {
        val loader = AdWrapperController(request)
        if (listener != null) {
            loader.setListener(listener)
        }
        return loader
    }

    /**
     * A null or empty source gives false. Otherwise the result is false only when the main
     * business service exists and reports the source blocked, so source "x" with no service gives
     * true.
     */
    override fun isSourceEnabled(source: String?): Boolean =
        !source.isNullOrEmpty() && mainBusiness()?.isRequestBlocked(source) != true

    override fun showAd(activity: Activity, params: JSONObject?, loader: AdLoader3) {
        loader.showAd(activity)
    }

    override fun createFeedAd(params: AdRequestParams): FeedAdComponent = FeedAdComponent(params)
}
