/*
 * Wraps one AdRequest2 in an AdLoaderHolder and exposes it through the AdLoader3 operations. The
 * constructor builds a ViewState from the request and wires in an AdListenerProxy, so load, show
 * and close events flow back to the request's listener and to this wrapper. Both load entry points
 * queue their work in DeferredRunner under the placement id. That work reports failure when the
 * main business service blocks the placement or the FrequencyMonitoring interaction limit is hit,
 * and otherwise hands off to the holder. DeferredRunner is switched on while a rewarded video is
 * showing, and off when it closes, when a new show starts, or when the activity stops or pauses.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType
import com.talratra.guang.adcore.global.AdSourceType

/**
 * 广告包装类
 */
class AdWrapperController(request: AdRequest2) : AdLoader3(request) {

    /**
     * Assigned once in init and never replaced; every AdLoader3 operation below delegates to it.
     */
    private val adManager: AdLoaderHolder

    init {
        // 装配管理器
        val textHolder = TextHolder(request.placementId)

        // Holds where and how the ad is drawn: the request's container, a view-building callback
        // when view params exist, and the hidden flag. Each is set only when the request supplies
        // it.
        val viewState = ViewState()
        val adContainer = request.container
        if (adContainer != null) {
            viewState.setContainer(adContainer)
        }
        val viewParams = request.viewParams
        if (viewParams != null) {
            viewState.setCallback {
                    index: Int, context: Context?, container: ViewGroup?, nativeAd: NativeAdData<*>? ->
                buildAdView(viewParams, index, context, container, nativeAd)
            }
        }
        try {
            viewState.setHidden(request.isHidden)
        } catch (e: Throwable) {
            // 忽略设置异常
        }

        // The proxy keeps a reference to this wrapper so that show and close events can toggle
        // DeferredRunner through it.
        val listener = AdListenerProxy(request, this)
        adManager = AdLoaderHolder(request.context, textHolder, viewState, listener)
    }

    /**
     * Queues the load check in DeferredRunner keyed by placement id; AdListenerProxy releases that
     * key when the load succeeds or fails. The blocked check runs first, so a placement that is
     * both blocked and over its frequency limit reports through notifyLoadStart.
     */
    override fun loadAdAsync() {
        val loadAdRunnable: () -> Unit = {
            lll11li.li1llI1ll(byteArrayOf(), byteArrayOf())
            val logMessage = lll11li.li1llI1ll(byteArrayOf(), byteArrayOf()) + getRequest().placementId
            if (ComponentManager.getInstance().getMainBusinessService()?.isRequestBlocked(getRequest().placementId) == true) {
                lll11li.li1llI1ll(byteArrayOf(), byteArrayOf())
                val branchMessage = lll11li.li1llI1ll(byteArrayOf(), byteArrayOf()) + getRequest().placementId
                // The refusal is reported through TaskExecutor, not inside the queued work;
                // notifyLoadStart and notifyFallbackStart both end in listener.onAdFailed.
                TaskExecutor.getInstance().execute { notifyLoadStart(this) }
            } else if (FrequencyMonitoring.getInstance()
                    .checkInteractionLimit(getRequest().placementId)
            ) {
                lll11li.li1llI1ll(byteArrayOf(), byteArrayOf())
                val branchMessage = lll11li.li1llI1ll(byteArrayOf(), byteArrayOf()) + getRequest().placementId
                TaskExecutor.getInstance().execute { notifyFallbackStart(this) }
            } else {
                // Reached only when neither check stops the request.
                adManager.start()
            }
        }
        DeferredRunner.getInstance().executeKeyed(getRequest().placementId, loadAdRunnable)
    }

    /**
     * Uses the same gate as loadAdAsync. It reports the two refusal cases through
     * notifyFallbackDone and notifyFallbackFailed, and calls adManager.stop() when the request is
     * allowed.
     */
    override fun loadAd() {
        val isAllowedRunnable: () -> Unit = {
            lll11li.li1llI1ll(byteArrayOf(), byteArrayOf())
            val logMessage = lll11li.li1llI1ll(byteArrayOf(), byteArrayOf()) + getRequest().placementId
            if (ComponentManager.getInstance().getMainBusinessService()?.isRequestBlocked(getRequest().placementId) == true) {
                lll11li.li1llI1ll(byteArrayOf(), byteArrayOf())
                val branchMessage = lll11li.li1llI1ll(byteArrayOf(), byteArrayOf()) + getRequest().placementId
                TaskExecutor.getInstance().execute { notifyFallbackDone(this) }
            } else if (FrequencyMonitoring.getInstance()
                    .checkInteractionLimit(getRequest().placementId)
            ) {
                lll11li.li1llI1ll(byteArrayOf(), byteArrayOf())
                val branchMessage = lll11li.li1llI1ll(byteArrayOf(), byteArrayOf()) + getRequest().placementId
                TaskExecutor.getInstance().execute { notifyFallbackFailed(this) }
            } else {
                adManager.stop()
            }
        }
        DeferredRunner.getInstance().executeKeyed(getRequest().placementId, isAllowedRunnable)
    }

    /**
     * False until the holder has a loader; after that, whatever the loader reports.
     */
    override fun isAdReady(): Boolean {
        val loader = adManager.adLoader
        if (loader != null) {
            return loader.isReady()
        }
        return false
    }

    override fun refreshAd() {
        adManager.destroy()
    }

    override fun playAd() {
        adManager.resume()
    }

    override fun resumeAd() {
        adManager.reset()
    }

    override fun stopAd() {
        adManager.recycle()
    }

    /**
     * The request parameter shadows the constructor's request. The view state below comes from
     * this show-time request, while the log text and the reward-video checks use getRequest().
     */
    override fun showAd(activity: Activity?, request: AdRequest2) {
        lll11li.li1llI1ll(byteArrayOf(), byteArrayOf())
        val logMessage = lll11li.li1llI1ll(byteArrayOf(), byteArrayOf()) + getRequest().placementId +
            lll11li.li1llI1ll(byteArrayOf(), byteArrayOf())
        // Switches DeferredRunner off if the current ad is a rewarded video, before the new view
        // state reaches the holder.
        releaseRewardVideo()
        // A fresh ViewState, built as in init but with buildAdViewForOrder, so the show-time
        // container, params and hidden flag replace the constructor's.
        val viewState = ViewState()
        val adContainer = request.container
        if (adContainer != null) {
            viewState.setContainer(adContainer)
        }
        val viewParams = request.viewParams
        if (viewParams != null) {
            viewState.setCallback(
                ({ index, context, container, nativeAd ->
                    buildAdViewForOrder(viewParams, index, context, container, nativeAd)
                })
            )
        }
        try {
            viewState.setHidden(request.isHidden)
        } catch (e: Throwable) {
            // 忽略设置异常
        }
        adManager.show(activity, viewState)
    }

    /**
     * Builds a new snapshot on each call. Fields stay unset when the holder has no loader or no ad
     * info, so adSourceType is null until ad info with a source type exists.
     */
    override fun getAdInfo(): AdInfoHolder {
        val info = AdInfoHolder()

        // 0.设置加载相关
        val adLoader = adManager.adLoader
        if (adLoader != null) {
            val baseLoader = adLoader.getAdSource()
            info.sdkKey = if (baseLoader == null) null else baseLoader.sdkKey
            info.slotId = adLoader.slotId
            info.isCached = adLoader.positionId
            info.loadTime = adLoader.loadTime
        }

        // 1.设置广告相关
        val adInfo = adManager.adInfo
        if (adInfo != null) {
            info.label = adInfo.label
            val adSourceType = adInfo.adSourceType
            if (adSourceType != null) {
                // Kotlin requires this when expression to cover every AdSourceType constant, so
                // adding a constant breaks compilation until it is mapped here.
                val type = when (adSourceType) {
                    AdSourceType.ERROR -> AInfoAdSourceType.ERROR
                    AdSourceType.OTHER -> AInfoAdSourceType.OTHER
                    AdSourceType.REWARD_VIDEO -> AInfoAdSourceType.REWARD_VIDEO
                    AdSourceType.FULL_VIDEO -> AInfoAdSourceType.FULL_VIDEO
                    AdSourceType.FEED -> AInfoAdSourceType.FEED
                    AdSourceType.INTERACTION -> AInfoAdSourceType.INTERACTION
                    AdSourceType.SPLASH -> AInfoAdSourceType.SPLASH
                    AdSourceType.BANNER -> AInfoAdSourceType.BANNER
                    AdSourceType.NOTIFICATION -> AInfoAdSourceType.NOTIFICATION
                }
                info.adSourceType = type
            }
        }
        return info
    }

    /**
     * Releases the reward-video state first, then passes the activity to the holder.
     */
    override fun onActivityStopped(activity: Activity?) {
        lll11li.li1llI1ll(byteArrayOf(), byteArrayOf())
        val logMessage = lll11li.li1llI1ll(byteArrayOf(), byteArrayOf()) + getRequest().placementId +
            lll11li.li1llI1ll(byteArrayOf(), byteArrayOf())
        releaseRewardVideo()
        adManager.bindActivity(activity)
    }

    override fun onActivityPaused(activity: Activity?) {
        lll11li.li1llI1ll(byteArrayOf(), byteArrayOf())
        val logMessage = lll11li.li1llI1ll(byteArrayOf(), byteArrayOf()) + getRequest().placementId +
            lll11li.li1llI1ll(byteArrayOf(), byteArrayOf())
        releaseRewardVideo()
        adManager.showInActivity(activity)
    }

    companion object {
        /**
         * All four notify helpers end the same way: the request's listener, if present, gets
         * onAdFailed with a message from lll11li.
         */
        private fun notifyFallbackStart(wrapper: AdWrapperController) {
            val listener = wrapper.getRequest().listener
            if (listener != null) {
                listener.onAdFailed(lll11li.li1llI1ll(byteArrayOf(), byteArrayOf()))
            }
        }

        /**
         * Builds the view from the context, container and params only; index and nativeAdData are
         * not passed to AdViewFactory2.
         */
        private fun buildAdView(
            adViewParams: AdViewParams,
            index: Int,
            context: Context?,
            container: ViewGroup?,
            nativeAdData: NativeAdData<*>?
        ): AdView2 {
            return AdViewFactory2(context, container, adViewParams).create()
        }

        private fun buildAdViewForOrder(
            adViewParams: AdViewParams,
            index: Int,
            context: Context?,
            container: ViewGroup?,
            nativeAdData: NativeAdData<*>?
        ): AdView2 {
            return AdViewFactory2(context, container, adViewParams).create()
        }

        private fun notifyFallbackDone(wrapper: AdWrapperController) {
            val listener = wrapper.getRequest().listener
            if (listener != null) {
                listener.onAdFailed(lll11li.li1llI1ll(byteArrayOf(), byteArrayOf()))
            }
        }

        private fun notifyFallbackFailed(wrapper: AdWrapperController) {
            val listener = wrapper.getRequest().listener
            if (listener != null) {
                listener.onAdFailed(lll11li.li1llI1ll(byteArrayOf(), byteArrayOf()))
            }
        }

        private fun notifyLoadStart(wrapper: AdWrapperController) {
            val listener = wrapper.getRequest().listener
            if (listener != null) {
                listener.onAdFailed(lll11li.li1llI1ll(byteArrayOf(), byteArrayOf()))
            }
        }

        /**
         * Called from AdListenerProxy on onAdClosed and onRewardClose.
         */
        fun onRewardAdClosed(wrapper: AdWrapperController) {
            wrapper.releaseRewardVideo()
        }

        fun onRewardAdShown(wrapper: AdWrapperController) {
            wrapper.acquireRewardVideo()
        }
    }

    /**
     * Reads the type from a fresh getAdInfo snapshot; any other type, or no ad info yet, leaves
     * DeferredRunner unchanged.
     */
    private fun releaseRewardVideo() {
        val type = getAdInfo().adSourceType
        if (type != null && type == AInfoAdSourceType.REWARD_VIDEO) {
            DeferredRunner.getInstance().setEnabled(false)
        }
    }

    /**
     * Counterpart of releaseRewardVideo, reached from AdListenerProxy.onAdShowed.
     */
    private fun acquireRewardVideo() {
        val type = getAdInfo().adSourceType
        if (type != null && type == AInfoAdSourceType.REWARD_VIDEO) {
            DeferredRunner.getInstance().setEnabled(true)
        }
    }
}
