/*
 * Wraps the KsAdSDK tube (short drama series) API so callers deal only with TubeInfo, DramaDetail
 * and GZKsContentPage types. List requests go through a KsTubePage that is built on first use and
 * cached, and SDK results pass through the companion converters before reaching the caller's
 * lambda. Each open call stores the caller's page, video and interact listeners in fields. The SDK
 * callbacks registered here read those fields when an event fires, so a later open call or
 * clearListeners redirects or silences earlier pages. openChannelPage reads the scene and
 * tubeParam that only openTubePage sets.
 */
package com.hh.pangle.loader

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsContentPage
import com.kwad.sdk.api.KsScene
import com.kwad.sdk.api.KsTubePage
import com.kwad.sdk.api.tube.KSTubeChannelData
import com.kwad.sdk.api.tube.KSTubeParam
import com.kwad.sdk.api.tube.request.KSTubeLoadListener
import com.kwad.sdk.api.tube.request.KSTubeResult
import unnamed.DeviceInfoCollector
import unnamed.DramaDetail
import unnamed.StringDecoder
import unnamed.TubeInfo

class DramaKSLoader {
    /**
     * Built once by getTubePage and reused by every list request and by openContentPage, so the
     * first call's dramaId or pageId fixes its scene for the life of this loader.
     */
    private var tubePage: KsTubePage? = null
    /**
     * scene and tubeParam are set only on the first openTubePage call; later calls with another
     * pageId, freeCount or lockCount keep the first values, and openChannelPage reuses them.
     */
    private var scene: KsScene? = null
    /**
     * The three listener fields are read at event time, not captured at registration; each open
     * call replaces them and clearListeners nulls them.
     */
    private var pageListener: GZKsContentPage.PageListener? = null
    private var videoListener: GZKsContentPage.VideoListener? = null
    private var interactListener: GZKsContentPage.InteractListener? = null
    private var tubeParam: KSTubeParam? = null

    /**
     * On first use it configures 0 free and 0 unlock episodes, hides the title bar, disables the
     * unlock tip dialog and auto-opening of the play page, and uses
     * DeviceInfoCollector.getDeviceImei as user id; on later calls c and dramaId are ignored.
     */
    private fun getTubePage(c: Context, dramaId: Long): KsTubePage? {
        if (tubePage == null) {
            val tubeScene = KsScene.Builder(dramaId).build()
            tubePage = KsAdSDK.getLoadManager().loadTubePage(
                tubeScene,
                KSTubeParam.obtain().setFreeEpisodeCount(0).setUnlockEpisodeCount(0).setShowTitleBar(false)
                    .setUserId(DeviceInfoCollector.getDeviceImei(c)).setUserName("")
                    .setDisableUnLockTipDialog(true)
                    .setDisableAutoOpenPlayPage(true)
            )
        }
        return tubePage
    }

    /**
     * Walks pages of 30 in order, asking for the next page only from inside the previous page's
     * callback, and stops at the first empty page. Since TubeListCallback answers errors with an
     * empty list, an error also ends the walk and delivers what was gathered so far. Example:
     * pages 1 and 2 return 30 and 12 items and page 3 returns none, so callBack gets 42 items
     * after three requests. If getTubePage yields null, nothing is requested and callBack is never
     * called.
     */
    private fun requestAllKSDrama(
        context: Context,
        posID: Long,
        page: Int,
        allGZdpDramas: MutableList<TubeInfo>,
        callBack: ((List<TubeInfo>) -> Unit)?
    ) {
        requestTubePage(context, posID, page, 30) { list ->
            if (list.isEmpty()) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + allGZdpDramas
                callBack?.invoke(allGZdpDramas)
                Unit
            } else {
                // The same accumulator instance is threaded through every recursive call and is
                // the list finally handed to callBack.
                allGZdpDramas.addAll(list)
                requestAllKSDrama(context, posID, page + 1, allGZdpDramas, callBack)
                Unit
            }
        }
    }

    /**
     * Starts at page 1 with a fresh list; dramaId becomes the scene id only if the tube page is
     * not yet cached.
     */
    fun loadDramas(c: Context, dramaId: Long, callback: ((List<TubeInfo>) -> Unit)?) {
        requestAllKSDrama(c, dramaId, 1, java.util.ArrayList(), callback)
    }

    /**
     * Loads a new KsTubePage from the stored scene and tubeParam on every call rather than using
     * the cached tubePage, then opens the content page for the KSTubeChannelData that
     * toChannelItem kept in the channel; a null channel passes null.
     */
    fun openChannelPage(
        channel: TubeInfo?,
        pListener: GZKsContentPage.PageListener?,
        vListener: GZKsContentPage.VideoListener?,
        iListener: GZKsContentPage.InteractListener?
    ): GZKsContentPage.Page {
        pageListener = pListener
        videoListener = vListener
        interactListener = iListener

        val kp = KsAdSDK.getLoadManager().loadTubePage(scene, tubeParam) // Use the stored tubeParam
        val contentPage = kp?.loadTubeContentPage(channel?.kSTubeDetailParam)

        // When loading fails no listeners are attached and the wrapper holds null, so it serves an
        // empty Fragment.
        if (contentPage != null) {
            // Every forwarded event goes through toDramaItem, which gives null for items without
            // tubeData, so caller listeners must accept null.
            contentPage.setPageListener(object : KsContentPage.PageListener {
                override fun onPageEnter(item: KsContentPage.ContentItem?) { pageListener?.onPageEnter(toDramaItem(item)) }
                override fun onPageLeave(item: KsContentPage.ContentItem?) { pageListener?.onPageLeave(toDramaItem(item)) }
                override fun onPagePause(item: KsContentPage.ContentItem?) { pageListener?.onPagePause(toDramaItem(item)) }
                override fun onPageResume(item: KsContentPage.ContentItem?) { pageListener?.onPageResume(toDramaItem(item)) }
            })
            contentPage.setVideoListener(object : KsContentPage.VideoListener {
                override fun onVideoPlayCompleted(item: KsContentPage.ContentItem?) { videoListener?.onVideoPlayCompleted(toDramaItem(item)) }
                override fun onVideoPlayError(item: KsContentPage.ContentItem?, what: Int, extra: Int) { videoListener?.onVideoPlayError(toDramaItem(item), what, extra) }
                override fun onVideoPlayPaused(item: KsContentPage.ContentItem?) { videoListener?.onVideoPlayPaused(toDramaItem(item)) }
                override fun onVideoPlayResume(item: KsContentPage.ContentItem?) { videoListener?.onVideoPlayResume(toDramaItem(item)) }
                override fun onVideoPlayStart(item: KsContentPage.ContentItem?) { videoListener?.onVideoPlayStart(toDramaItem(item)) }
            })
        }

        return LoadedContentPageWrapper(contentPage)
    }

    /**
     * Tolerates a null page: getFragment then creates a new empty Fragment on each call and
     * onBackPressed reports false.
     */
    class LoadedContentPageWrapper(private val page: KsContentPage?) : GZKsContentPage.Page {
        override fun getFragment(): Fragment {
            return page?.fragment ?: Fragment()
        }

        override fun onBackPressed(): Boolean {
            return page?.onBackPressed() ?: false
        }
    }

    /**
     * Channel clicks go to the channelListener fixed at construction, while block and ad decisions
     * go through loader.interactListener read at call time, so they follow whichever listener the
     * latest open call set.
     */
    class TubeInteractAdapter(
        private val channelListener: GZKsContentPage.TubeChannelListener,
        private val loader: DramaKSLoader
    ) : KsTubePage.InteractListener {
        override fun isNeedBlock(contentItem: KsContentPage.ContentItem?): Boolean {
            // With no interact listener, nothing is blocked.
            return loader.interactListener?.isNeedBlock(toDramaItem(contentItem)) ?: false
        }

        override fun onTubeChannelClick(ksTubeChannelData: KSTubeChannelData?) {
            channelListener.onTubeChannelClick(toChannelItem(ksTubeChannelData))
        }

        /**
         * With no interact listener the SDK's rewardCallback is never invoked.
         */
        override fun showAdIfNeeded(activity: Activity?, contentItem: KsContentPage.ContentItem?, rewardCallback: KsTubePage.RewardCallback?) {
            loader.interactListener?.showAdIfNeeded(activity, toDramaItem(contentItem), RewardCallbackAdapter(rewardCallback))
        }

        /**
         * Passes the caller's reward outcome back to the SDK callback; a null callback makes both
         * methods no-ops.
         */
        class RewardCallbackAdapter(private val callback: KsTubePage.RewardCallback?) : GZKsContentPage.InteractListener.RewardCallback {
            override fun onRewardArrived() {
                callback?.onRewardArrived()
            }

            override fun onRewardFail(code: Int) {
                callback?.onRewardFail(code)
            }
        }
    }

    /**
     * The SDK listeners stay registered on pages already opened but forward nothing until the next
     * open call sets new listeners.
     */
    fun clearListeners() {
        this.pageListener = null
        this.videoListener = null
        this.interactListener = null
    }

    /**
     * Looks up one drama through requestDramasByIds and returns the first match or null.
     * TubeListQuietCallback stays silent on errors and on a null tubeList, so callBack may never
     * be called.
     */
    fun requestKSDrama(
        c: Context,
        pageId: Long,
        tubeId: Long,
        callBack: ((TubeInfo?) -> Unit)?
    ) {
        val ids = java.util.ArrayList<Long>()
        ids.add(tubeId)
        requestDramasByIds(c, pageId, ids) { list ->
            if (list.isNotEmpty()) {
                callBack?.invoke(list[0])
            } else {
                callBack?.invoke(null)
            }
            Unit
        }
    }

    /**
     * Unlike openChannelPage, this uses the cached tubePage from getTubePage, so the content page
     * carries that page's 0 free / 0 unlock setup.
     */
    fun openContentPage(
        c: Context,
        pageId: Long,
        channelData: TubeInfo?,
        pListener: GZKsContentPage.PageListener?,
        vListener: GZKsContentPage.VideoListener?,
        iListener: GZKsContentPage.InteractListener?
    ): GZKsContentPage.Page {
        val tp = getTubePage(c, pageId)
        pageListener = pListener
        videoListener = vListener
        interactListener = iListener
        
        val contentPage = tp?.loadTubeContentPage(channelData?.kSTubeDetailParam)

        if (contentPage != null) {
            contentPage.setPageListener(object : KsContentPage.PageListener {
                override fun onPageEnter(item: KsContentPage.ContentItem?) { pageListener?.onPageEnter(toDramaItem(item)) }
                override fun onPageLeave(item: KsContentPage.ContentItem?) { pageListener?.onPageLeave(toDramaItem(item)) }
                override fun onPagePause(item: KsContentPage.ContentItem?) { pageListener?.onPagePause(toDramaItem(item)) }
                override fun onPageResume(item: KsContentPage.ContentItem?) { pageListener?.onPageResume(toDramaItem(item)) }
            })
            contentPage.setVideoListener(object : KsContentPage.VideoListener {
                override fun onVideoPlayCompleted(item: KsContentPage.ContentItem?) { videoListener?.onVideoPlayCompleted(toDramaItem(item)) }
                override fun onVideoPlayError(item: KsContentPage.ContentItem?, what: Int, extra: Int) { videoListener?.onVideoPlayError(toDramaItem(item), what, extra) }
                override fun onVideoPlayPaused(item: KsContentPage.ContentItem?) { videoListener?.onVideoPlayPaused(toDramaItem(item)) }
                override fun onVideoPlayResume(item: KsContentPage.ContentItem?) { videoListener?.onVideoPlayResume(toDramaItem(item)) }
                override fun onVideoPlayStart(item: KsContentPage.ContentItem?) { videoListener?.onVideoPlayStart(toDramaItem(item)) }
            })
        }
        
        // ContentPageWrapper behaves the same as LoadedContentPageWrapper when the page is null.
        return ContentPageWrapper(contentPage)
    }

    class ContentPageWrapper(private val page: KsContentPage?) : GZKsContentPage.Page {
        override fun getFragment(): Fragment {
            return page?.fragment ?: Fragment()
        }

        override fun onBackPressed(): Boolean {
            return page?.onBackPressed() ?: false
        }
    }

    /**
     * Same null handling, but wraps the whole tube list page instead of a single content page.
     */
    class TubePageWrapper(private val page: KsTubePage?) : GZKsContentPage.Page {
        override fun getFragment(): Fragment {
            return page?.fragment ?: Fragment()
        }

        override fun onBackPressed(): Boolean {
            return page?.onBackPressed() ?: false
        }
    }

    fun openTubePage(
        c: Context?,
        pageId: Long,
        freeCount: Int,
        lockCount: Int,
        channelListener: GZKsContentPage.TubeChannelListener
    ): GZKsContentPage.Page {
        if (tubeParam == null) {
            tubeParam = KSTubeParam.obtain().setFreeEpisodeCount(freeCount).setUnlockEpisodeCount(lockCount)
                .setShowTitleBar(false).setUserId(DeviceInfoCollector.getDeviceImei(c)).setUserName("")
                .setDisableUnLockTipDialog(true)
                .setDisableAutoOpenPlayPage(true)
        }
        if (scene == null) {
            scene = KsScene.Builder(pageId).build()
        }
        // A new page and interact adapter are made on each call and not stored in tubePage, so
        // list requests keep using getTubePage's separate configuration.
        val tp = KsAdSDK.getLoadManager().loadTubePage(scene, tubeParam)
        tp?.setPageInteractListener(TubeInteractAdapter(channelListener, this))
        
        return TubePageWrapper(tp)
    }

    /**
     * Passes pageNo and pageSize through unchanged; when the tube page is null the request is
     * skipped and callback is not called.
     */
    fun requestTubePage(
        c: Context,
        pageId: Long,
        pageNo: Int,
        pageSize: Int,
        callback: ((List<TubeInfo>) -> Unit)?
    ) {
        val tp = getTubePage(c, pageId)
        tp?.requestTube(pageNo, pageSize, TubeListCallback(callback))
    }

    /**
     * Uses the quiet callback, so errors produce no answer at all.
     */
    fun requestDramasByIds(
        c: Context,
        pageId: Long,
        ids: List<Long>,
        callback: ((List<TubeInfo>) -> Unit)?
    ) {
        val tp = getTubePage(c, pageId)
        tp?.requestTube(ids, TubeListQuietCallback(callback))
    }

    /**
     * Acts on the SDK's current player globally, not on a page opened by this loader.
     */
    fun pausePlayer() {
        KsAdSDK.pauseCurrentPlayer()
    }

    fun resumePlayer() {
        KsAdSDK.resumeCurrentPlayer()
    }

    /**
     * Answers exactly once per SDK result: an empty list on error or on a null tubeList, otherwise
     * the mapped entries. Null entries are dropped by toChannelItem, so tubeList [a, null, b]
     * yields two TubeInfo.
     */
    class TubeListCallback(private val callback: ((List<TubeInfo>) -> Unit)?) : KSTubeLoadListener {
        override fun onError(code: Int, msg: String) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + code + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + msg
            callback?.invoke(java.util.ArrayList())
        }

        override fun onSuccess(res: KSTubeResult) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + res
            val tubeList: List<KSTubeChannelData?>? = res.tubeList
            if (tubeList != null) {
                val list: MutableList<TubeInfo> = java.util.ArrayList()
                for (d in tubeList) {
                    toChannelItem(d)?.let { list.add(it) }
                }
                callback?.invoke(list)
            } else {
                callback?.invoke(java.util.ArrayList())
            }
        }
    }

    /**
     * Same mapping as TubeListCallback, but errors and a null tubeList leave the callback
     * uncalled.
     */
    class TubeListQuietCallback(private val callback: ((List<TubeInfo>) -> Unit)?) : KSTubeLoadListener {
        override fun onError(code: Int, msg: String) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + code + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + msg
        }

        override fun onSuccess(res: KSTubeResult) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + res
            val tubeList: List<KSTubeChannelData?>? = res.tubeList
            if (tubeList != null) {
                val list: MutableList<TubeInfo> = java.util.ArrayList()
                for (d in tubeList) {
                    toChannelItem(d)?.let { list.add(it) }
                }
                callback?.invoke(list)
            }
        }
    }

    companion object {
        /**
         * Returns null for a null item or one without tubeData. Otherwise id, position and
         * duration go onto the DramaDetail, the tube fields go into a DramaDetailBuilder attached
         * as detail.builder, and the SDK item is kept in contentItem.
         */
        fun toDramaItem(item: KsContentPage.ContentItem?): DramaDetail? {
            if (item == null) return null
            val data = item.tubeData
            if (data != null) {
                val detail = DramaDetail()
                detail.id = item.id
                detail.position = item.position
                detail.videoDuration = item.videoDuration
                val builder = DramaDetail.DramaDetailBuilder()
                builder.authorId = data.authorId
                builder.authorName = data.authorName
                builder.tubeId = data.tubeId
                builder.tubeName = data.tubeName
                builder.episodeNumber = data.episodeNumber
                builder.totalEpisodeCount = data.totalEpisodeCount
                builder.playCount = data.playCount
                builder.coverUrl = data.coverUrl
                builder.isFinished = data.isFinished
                builder.isLocked = data.isLocked
                builder.freeEpisodeCount = data.freeEpisodeCount
                builder.unlockEpisodeCount = data.unlockEpisodeCount
                detail.builder = builder
                detail.contentItem = item
                return detail
            } else {
                return null
            }
        }

        /**
         * Copies the channel fields, with no episode number or lock flag, and keeps the SDK object
         * in kSTubeDetailParam so openChannelPage and openContentPage can hand it back to
         * loadTubeContentPage.
         */
        fun toChannelItem(channel: KSTubeChannelData?): TubeInfo? {
            if (channel == null) return null
            val info = TubeInfo()
            info.authorId = channel.authorId
            info.authorName = channel.authorName
            info.tubeId = channel.tubeId
            info.tubeName = channel.tubeName
            info.totalEpisodeCount = channel.totalEpisodeCount
            info.playCount = channel.playCount
            info.coverUrl = channel.coverUrl
            info.isFinished = channel.isFinished
            info.freeEpisodeCount = channel.freeEpisodeCount
            info.unlockEpisodeCount = channel.unlockEpisodeCount
            info.kSTubeDetailParam = channel
            return info
        }
    }
}
