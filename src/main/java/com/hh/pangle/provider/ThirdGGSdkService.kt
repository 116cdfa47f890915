/*
 * Exposes news feeds, draw-video pages and short-drama content to the rest of the app as a routed
 * provider, with nearly every call handed to the shared PangleContentADHelper singleton. Content
 * setup runs through initContentSdk, which prepares the helper and then the SDK, but only when
 * AppSettings allows it. News calls first turn the caller's ContentRequest into a ContentConfig,
 * send a tracking event with it, and then let the helper build the fragment and hand it back
 * through the callback. Drama and Ks page calls are forwarded to the helper unchanged, so their
 * loaders and cache live there.
 */
package com.hh.pangle.provider

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.bytedance.sdk.dp.DPUpdate
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.thridggsdk.IThirdGGSdkService
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage
import com.hh.pangle.center.PangleContentADHelper
import com.talratra.guang.content.base.model.ContentConfig
import unnamed.AppConstants6
import unnamed.AppSettings
import unnamed.AppSystemUtils
import unnamed.ContentRequest
import unnamed.DebugConfig
import unnamed.DramaDetailListener
import unnamed.DramaDetailWidget
import unnamed.DramaInfo2
import unnamed.DrawPageEvents
import unnamed.EventTracker
import unnamed.FragmentBuilder
import unnamed.Options
import unnamed.SdkInitializer
import unnamed.StringDecoder
import unnamed.TubeInfo

/**
 * ARouter registers this provider under this path string, so changing it breaks every lookup that
 * uses the old path.
 */
@Route(path = "/thridAd/provider/thridAdSdk")
class ThirdGGSdkService : IThirdGGSdkService, IThirdGGSdkService.NewsService,
    IThirdGGSdkService.DrawService, IThirdGGSdkService.DramaKSService,
    IThirdGGSdkService.DramaService {
    companion object {
        /**
         * Passed to ComponentManager.register in registerProvider as the id this provider is
         * registered under.
         */
        private const val sourceId = 1000006
    }

    override fun getSdkName(): String {
        return StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    override fun getSdkSource(): String {
        return StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    override fun getSdkVersionCode() = 3010003

    override fun init(context: Context?) {

    }

    override fun prepare(context: Context?, id: Long) {
    }

    override fun initContentSdk(context: Context?) {
        // If the settings check fails or the context is null, nothing is set up: neither the
        // helper nor SdkInitializer runs.
        if (AppSettings.getInstance().isEligibleForPrompt()) {
            context?.let {
                PangleContentADHelper.getInstance().initPangleContent(it)
                // The SDK option's enabled flag follows DebugConfig.isDebug(), so it differs
                // between debug and release builds.
                val options = Options.newBuilder().withEnabled(DebugConfig.isDebug()).build()
                SdkInitializer.init(
                    AppSystemUtils.getApplication(), options
                )
            }
        }
    }

    override fun registerProvider() {
        // The manager's own registry is registered again under sourceId.
        ComponentManager.getInstance()
            .register(ComponentManager.getInstance().getRegistry(), sourceId)
    }

    override fun getPersonRec(): Boolean {
        // Reads the personal-recommendation switch straight from DPUpdate; setPersonalRec below
        // writes the same switch.
        return DPUpdate.getPersonRec()
    }

    override fun setPersonalRec(personalRec: Boolean) {
        DPUpdate.setPersonalRec(personalRec)
    }

    /**
     * Copies position, channel and session fields from the request, so a null request leaves all
     * four null, while prdId is always the AppConstants6 value.
     */
    private fun buildContentConfig(request: ContentRequest?): ContentConfig {
        val config: ContentConfig = ContentConfig()
        config.contentPosId = request?.contentPosId
        config.contentPosName = request?.contentPosName
        config.prdId = AppConstants6.PRD_ID
        config.channelIds = request?.channelIds
        config.setSessionId(request?.sessionId)
        return config
    }

    override fun buildNewsTabs(
        context: Context?,
        request: ContentRequest?,
        callback: ((Fragment) -> Unit)?
    ) {
        // With a null context or callback the call returns silently and no fragment is ever
        // delivered.
        if (context != null && callback != null) {
            // Overwrites the caller's channel list with an empty one before the config is built,
            // so the request object is changed as a side effect; a null request skips this.
            request?.channelIds = ArrayList<String>()
            val contentConfig: ContentConfig = buildContentConfig(request)
            // The tracking event is sent before the widget is built, so it fires even if building
            // later fails.
            EventTracker.newBuilder(StringDecoder.decode(byteArrayOf(), byteArrayOf())).withContent(
                contentConfig
            ).send()
            PangleContentADHelper.getInstance().buildNewsTabsWidget(context, contentConfig, callback)
        }
    }

    override fun buildNewsOneTab(
        context: Context?,
        channelCategory: String?,
        request: ContentRequest?,
        callback: ((Fragment) -> Unit)?
    ) {
        if (context != null && channelCategory != null && callback != null) {
            // Narrows the request to exactly one channel, for example category "c" gives
            // channelIds ["c"], again mutating the caller's request.
            request?.channelIds = ArrayList<String>().apply { add(channelCategory) }
            val contentConfig: ContentConfig = buildContentConfig(request)
            EventTracker.newBuilder(StringDecoder.decode(byteArrayOf(), byteArrayOf())).withContent(
                contentConfig
            ).send()
            PangleContentADHelper.getInstance().buildNewsOneTabWidget(context, channelCategory, contentConfig, callback)
        }
    }

    override fun configureFragment(fragment: Fragment, flag: Boolean, index: Int) {
        FragmentBuilder.create(fragment, flag, index).build()
    }

    override fun buildDrawWidget(
        context: Context?,
        flag: Boolean,
        index: Int,
        events: DrawPageEvents,
        callback: ((Fragment, DrawPageEvents.PageCallback) -> Unit)?
    ) {
        if (context != null && callback != null) {
            // Null context or callback makes this a no-op, as with the news builders.
            PangleContentADHelper.getInstance()
                .buildDrawWidget(context, flag, index, events, callback)
        }
    }

    override fun createKsContentPage(
        context: Context?,
        id: Long,
        page: Int,
        pageSize: Int,
        listener: GZKsContentPage.TubeChannelListener
    ): GZKsContentPage.Page {
        // Unlike the builders above, a null context is passed straight to the helper without a
        // check.
        return PangleContentADHelper.getInstance()
            .createKsContentPage(context, id, page, pageSize, listener)
    }

    override fun fetchDramaRange(
        context: Context,
        startId: Long,
        endId: Long,
        callback: ((TubeInfo) -> Unit)?
    ) {
        PangleContentADHelper.getInstance()
            .fetchDramaRange(context, startId, endId, callback?.let { cb -> { info: TubeInfo? -> if (info != null) cb(info) } })
    }

    /**
     * Dispose and reset act on the Ks drama loader kept inside the helper, which fetchDramaRange
     * and the Ks page builders also rely on.
     */
    override fun disposeDramaKsLoader() {
        PangleContentADHelper.getInstance().disposeDramaKsLoader()
    }

    override fun resetDramaKsLoader() {
        PangleContentADHelper.getInstance().resetDramaKsLoader()
    }

    override fun createDramaDetail(
        context: Context,
        info: DramaInfo2,
        index: Int,
        countdown: Int,
        coverListener: View.OnClickListener?,
        listener: DramaDetailListener,
        callback: (DramaDetailWidget) -> Unit
    ) {
        PangleContentADHelper.getInstance()
            .createDramaDetail(context, info, index, countdown, coverListener, listener, callback)
    }

    override fun buildKsDramaPage(
        tube: TubeInfo?, info: GZKsContentPage.PageListener?,
        page: GZKsContentPage.VideoListener?,
        listener: GZKsContentPage.InteractListener?
    ): GZKsContentPage.Page {
        // The listener arguments are passed to the helper in the same order and may all be null.
        return PangleContentADHelper.getInstance().createKsDramaPage(tube, info, page, listener)
    }

    override fun requestAllDrama(context: Context, callback: (List<DramaInfo2>) -> Unit) {
        PangleContentADHelper.getInstance().requestAllDrama(context, callback)
    }

    override fun requestDramasByIds(
        context: Context,
        list: List<Long>,
        callback: (List<DramaInfo2>) -> Unit
    ) {
        // Uses the helper's list overload of requestDrama, while requestDrama below uses the
        // single-id overload; both return DramaInfo2 data through the callback.
        PangleContentADHelper.getInstance().requestDrama(context, list, callback)
    }

    override fun requestDrama(
        context: Context,
        id: Long,
        callback: (DramaInfo2) -> Unit
    ) {
        PangleContentADHelper.getInstance().requestDrama(context, id, callback)
    }

    override fun requestDramaEpisodes(
        context: Context,
        id: Long,
        list: List<Long>,
        callback: ((List<TubeInfo>) -> Unit)?
    ) {
        // The episode callback may be null and is forwarded as is.
        PangleContentADHelper.getInstance().requestDramaEpisodes(context, id, list, callback)
    }

    override fun requestDramaEpisodeList(
        context: Context,
        id: Long,
        callback: ((List<TubeInfo>) -> Unit)?
    ) {
        PangleContentADHelper.getInstance().requestDramaEpisodeList(context, id, callback)
    }

    override fun requestDramaList(
        context: Context,
        id: Long,
        page: Int,
        pageSize: Int,
        callback: (List<TubeInfo>) -> Unit
    ) {
        PangleContentADHelper.getInstance()
            .requestDramaList(context, id, page, pageSize, callback)
    }

    override fun requestAllDramaPage(
        context: Context,
        page: Int,
        pageSize: Int,
        callback: (List<DramaInfo2>) -> Unit
    ) {
        // Calls the paged overload of requestAllDrama, while requestAllDrama above uses the
        // unpaged one.
        PangleContentADHelper.getInstance()
            .requestAllDrama(context, page, pageSize, callback)
    }

    override fun clearDramaCache() {
        // Clears the drama cache held by the helper.
        PangleContentADHelper.getInstance().clearDramaCache()
    }
}
