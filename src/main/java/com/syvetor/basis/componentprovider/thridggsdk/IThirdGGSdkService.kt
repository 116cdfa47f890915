/*
 * Contract for the third-party content SDK service, fetched as an ARouter provider, with nested
 * interfaces for news pages, Draw video and two drama sources. Within this document,
 * SdkServiceImpl calls registerProvider and then initContentSdk during full initialization.
 * BaseServiceImpl reports getSdkName and getSdkVersionCode, and ConfigServiceImpl treats the mere
 * presence of this service as the video module switch.
 */
package com.syvetor.basis.componentprovider.thridggsdk

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.template.IProvider
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage
import unnamed.ContentRequest
import unnamed.DramaDetailListener
import unnamed.DramaDetailWidget
import unnamed.DramaInfo2
import unnamed.DrawPageEvents
import unnamed.TubeInfo

/**
 * 第三方内容 SDK（穿山甲短剧、资讯、Draw 视频，快手短剧）的接入服务
 */
interface IThirdGGSdkService : IProvider {

    /**
     * ARouter calls this once when it first creates the provider.
     */
    override fun init(context: Context?)

    fun getSdkName(): String

    fun getSdkSource(): String

    fun getSdkVersionCode(): Int

    fun prepare(context: Context?, id: Long)

    fun initContentSdk(context: Context?)

    fun registerProvider()

    fun getPersonRec(): Boolean

    /**
     * Sets the value that getPersonRec returns.
     */
    fun setPersonalRec(personalRec: Boolean)

    /**
     * 资讯页面
     */
    interface NewsService {
        // Results arrive through the optional callback rather than as a return value; a null
        // callback receives nothing.
        fun buildNewsTabs(context: Context?, request: ContentRequest?, callback: ((Fragment) -> Unit)?)

        fun buildNewsOneTab(context: Context?, channelCategory: String?, request: ContentRequest?, callback: ((Fragment) -> Unit)?)

        fun configureFragment(fragment: Fragment, flag: Boolean, index: Int)
    }

    /**
     * Draw 视频页面
     */
    interface DrawService {
        /**
         * The callback gets both the widget fragment and the PageCallback belonging to events.
         */
        fun buildDrawWidget(
            context: Context?,
            flag: Boolean,
            index: Int,
            events: DrawPageEvents,
            callback: ((Fragment, DrawPageEvents.PageCallback) -> Unit)?
        )
    }

    /**
     * 快手短剧
     */
    interface DramaKSService {
        /**
         * Returns the page directly; channel results go to the listener.
         */
        fun createKsContentPage(
            context: Context?,
            id: Long,
            page: Int,
            pageSize: Int,
            listener: GZKsContentPage.TubeChannelListener
        ): GZKsContentPage.Page

        /**
         * Results arrive through the optional callback as TubeInfo values.
         */
        fun fetchDramaRange(context: Context, startId: Long, endId: Long, callback: ((TubeInfo) -> Unit)?)

        fun disposeDramaKsLoader()

        fun resetDramaKsLoader()

        fun buildKsDramaPage(
            tube: TubeInfo?,
            info: GZKsContentPage.PageListener?,
            page: GZKsContentPage.VideoListener?,
            listener: GZKsContentPage.InteractListener?
        ): GZKsContentPage.Page
    }

    /**
     * 穿山甲短剧
     */
    interface DramaService {
        fun createDramaDetail(
            context: Context,
            info: DramaInfo2,
            index: Int,
            countdown: Int,
            coverListener: View.OnClickListener?,
            listener: DramaDetailListener,
            callback: (DramaDetailWidget) -> Unit
        )

        /**
         * Each request in this interface delivers its result through the callback rather than a
         * return value.
         */
        fun requestAllDrama(context: Context, callback: (List<DramaInfo2>) -> Unit)

        fun requestDramasByIds(context: Context, list: List<Long>, callback: (List<DramaInfo2>) -> Unit)

        fun requestDrama(context: Context, id: Long, callback: (DramaInfo2) -> Unit)

        fun requestDramaEpisodes(context: Context, id: Long, list: List<Long>, callback: ((List<TubeInfo>) -> Unit)?)

        fun requestDramaEpisodeList(context: Context, id: Long, callback: ((List<TubeInfo>) -> Unit)?)

        fun requestDramaList(context: Context, id: Long, page: Int, pageSize: Int, callback: (List<TubeInfo>) -> Unit)

        fun requestAllDramaPage(context: Context, page: Int, pageSize: Int, callback: (List<DramaInfo2>) -> Unit)

        /**
         * Clears the drama data cached by the requests above.
         */
        fun clearDramaCache()
    }
}
